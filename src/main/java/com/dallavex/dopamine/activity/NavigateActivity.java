/*
 * Runs the first-launch guide: four pages are inflated once into list, and GuidePageAdapter
 * attaches and detaches those same view objects as the user swipes. Leaving the guide has two
 * triggers. One is a tap on view_j. The other is a tap on the splash image, whose listener is
 * attached only once the last page is selected. Both store the current app version code under the
 * "version" preference, open LoginActivity and finish with a custom animation. Several hardware
 * keys, including Back, are swallowed while the guide is showing.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:引导页
 */
public class NavigateActivity extends BaseActivity {

    //定义ViewPager对象
    private ViewPager viewPager; 
    //定义一个ArrayList来存放View
    private List<View> list;
    private ImageView imageView;
    private ViewGroup group;
    private View view;

    public static final int FLAG_HOMEKEY_DISPATCHED = 0x80000000;
    /**
     * Preference key under which saveVersion writes the version code read in onCreate.
     */
    public static final String ISFIRST = "version";//标识是否第一次登陆
    private String version;//当前应用版本号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any listener exists, so version is already set when either exit path calls
        // saveVersion.
        readVersion();//读取当前版本号
        setContentView(R.layout.navigate);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        //将viewpager的缓存个数设为四个
        viewPager.setOffscreenPageLimit(4);

        view = findViewById(R.id.view_j);
        // Tapping view_j leaves the guide the same way the last page's splash tap does.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存当前版本号
                saveVersion();
                //跳转至登录页
                showActivity(NavigateActivity.this, LoginActivity.class);
                finish();
                // Applies the splash in/out animations to the transition that showActivity and
                // finish just started.
                overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
            }
        });
        list = new ArrayList<View>();
        // Inflation and listener registration share one try. If an inflate throws, list keeps only
        // the pages added before it and no page-change listener is set, so the last-page exit is
        // never wired.
        try {
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page2, null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page3, null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page4,  null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page5,  null));
            viewPager.setOnPageChangeListener(new OnPageChangeListeners());
        }catch(Exception e){

        }
        /**
         * 适配器在list数据添加之后设置
         */
        viewPager.setAdapter(new GuidePageAdapter());

    }

    //读取当前版本号
    private void readVersion(){
        // Cached in the version field for saveVersion.
        version = PhoneInfo.getAppVersionCode(this);
    }

    //保存当前版本号
    private void saveVersion(){
        // Stores the version as a string under ISFIRST.
        PreferenceUtils.setPrefString(this,ISFIRST,version);
    }

    /**
     *  ViewPager的PagerAdapter
     *
     */
    private class GuidePageAdapter extends PagerAdapter {

        //获得size
        @Override
        public int getCount() {
            // Page count follows the inflated list: normally 4, fewer if inflation failed partway.
            return list.size();
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(View view, int position) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(list.get(position));
            }
            ((ViewPager) view).addView(list.get(position));
            // Returns the view itself as the page key, which is what lets isViewFromObject compare
            // by identity.
            return list.get(position);
        }
        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity comparison is valid only because instantiateItem returns the page view
            // itself.
            return arg0 == arg1;
        }
    }


    /**
     *  ViewPager的监听事件
     */
    private class OnPageChangeListeners implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * position 当前页面， 及你点击滑动的页面
         * 每个item的position从0开始算起，集合的大小为list.size
         */
        @Override
        public void onPageSelected(int position) {
            try {
                // With four pages the last position is 3. findViewById searches the attached
                // pages, so the splash image is found once its page is in the pager, and the
                // listener is reattached each time that page is selected.
                if (position == list.size() -1) {
                    ((ImageView) findViewById(R.id.splash)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                //保存当前版本号
                                saveVersion();
                                //跳转至登录页
                                showActivity(NavigateActivity.this, LoginActivity.class);
                                finish();
                                overridePendingTransition(R.anim.splash_animation_in, R.anim.splash_animation_out);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }catch(Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 屏蔽导航页上的部分按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the default handling does not run; every other key
        // goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_STAR:
                return true;
            case KeyEvent.KEYCODE_SYM:
                return true;
            case KeyEvent.KEYCODE_MENU:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
