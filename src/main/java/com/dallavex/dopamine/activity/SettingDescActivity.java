/*
 * Shows four guide pages in a swipeable pager, with a back image that finishes the activity.
 * initUi inflates the four page layouts once into list and sets an adapter. The adapter adds and
 * removes those same view objects as the pager asks, so no page is inflated again while paging.
 * Each page view is its own key, which isViewFromObject matches by identity.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.GuideViewPager;

import java.util.ArrayList;
import java.util.List;

public class SettingDescActivity extends BaseActivity {

    @BindView(R.id.activity_setting_desc_back_img)
    ImageView mDescBackImg;
    @BindView(R.id.vp_set)
    GuideViewPager vp;

    private List<View> list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_desc);
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        // A limit of 4 with four pages keeps every page attached once created; from page 0, pages
        // 1 to 3 are all within the limit.
        vp.setOffscreenPageLimit(4);
        list = new ArrayList<View>();
        // If any inflate throws, the pages added before it are still shown, and the page-change
        // listener is not set.
        try {
            // Inflating with a null parent means the layout_ attributes on each page layout's root
            // are not applied.
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page2, null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page3, null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page4, null));
            list.add(LayoutInflater.from(this).inflate(R.layout.guide_view_page5, null));

            vp.setOnPageChangeListener(new OnPageChangeListeners());
        } catch (Exception e) {
        }
        // The adapter reads list directly, so it is set only after list has been filled.
        vp.setAdapter(new GuidePageAdapter());


    }


    @OnClick(R.id.activity_setting_desc_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_desc_back_img:
                finish();
                break;
            default:
                break;
        }
    }


    // viewpager切换监听事件
    private class OnPageChangeListeners implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * 辅助内部类
     */
    private class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Four when every inflate succeeded, fewer if one threw.
            return list.size();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {// 销毁viewpager页卡
            ((ViewPager) container).removeView(list.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) { // 创建viewpager页卡
            // Detaches the page from the pager's parent, if the pager has one, before adding it to
            // the pager.
            ViewGroup parent = (ViewGroup) container.getParent();
            if (parent != null) {
                parent.removeView(list.get(position));
            }
            ((ViewPager) container).addView(list.get(position));
            // The page view itself is returned as the key, which is what isViewFromObject compares
            // against.
            return list.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The identity check works because instantiateItem returns the very view it added.
            return arg0 == arg1;
        }
    }
}
