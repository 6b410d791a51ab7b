/*
 * Hosts the four main pages in a pager that changes only through the bottom tab bar. selectTab
 * keeps the pager position and the tab highlight in step. onCreate binds views before initUi,
 * because initUi uses the bound pager and tab views. It also registers with EventBus, so a
 * LoginOutEvent delivered on the main thread ends the session; onDestroy unregisters. The static
 * instance lets other code reach the live home screen.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.LoginOutEvent;
import com.dallavex.dopamine.fragment.BaseFragment;
import com.dallavex.dopamine.fragment.MainAMapFragment;
import com.dallavex.dopamine.fragment.PersonalFragment;
import com.dallavex.dopamine.fragment.SearchFragment;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.MainViewPagerDis;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面: four tabs (search, run, star, personal) in a pager that does not swipe; a forced logout
 * from the server (LoginOutEvent) ends the session here and goes back to the login screen.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Set in onCreate and cleared in onDestroy only while it still equals this activity, so an
     * older HomeActivity closing late does not wipe a newer one's entry.
     */
    public static HomeActivity instance;

    /**
     * These are pager positions, so they must match the order in which initUi adds the fragments.
     */
    private static final int TAB_SEARCH = 0;
    private static final int TAB_RUN = 1;
    private static final int TAB_STAR = 2;
    private static final int TAB_PERSONAL = 3;

    @BindView(R.id.home_viewpager)
    MainViewPagerDis homeViewpager;
    @BindView(R.id.activity_home_search)
    RelativeLayout activityHomeSearch;
    @BindView(R.id.activity_home_personal)
    RelativeLayout activityHomePersonal;
    @BindView(R.id.activity_home_run)
    RelativeLayout activityHomeRun;
    @BindView(R.id.activity_home_star)
    RelativeLayout activityHomeStar;
    @BindView(R.id.activity_home_search_img)
    ImageView mHomeSearchImg;
    @BindView(R.id.activity_home_run_img)
    ImageView mHomeRunImg;
    @BindView(R.id.activity_home_star_img)
    ImageView mHomeStarImg;
    @BindView(R.id.activity_home_personal_img)
    ImageView mHomePersonalImg;
    @BindView(R.id.activity_home_search_tv)
    TextView mHomeSearchTv;
    @BindView(R.id.activity_home_run_tv)
    TextView mHomeRunTv;
    @BindView(R.id.activity_home_star_tv)
    TextView mHomeStarTv;
    @BindView(R.id.activity_home_personal_tv)
    TextView mHomePersonalTv;

    /**
     * Filled once in initUi; the adapter hands back these same instances instead of creating new
     * ones.
     */
    private List<Fragment> mFragments;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Published before binding and setup; another class reading it this early sees views that
        // are not bound yet.
        instance = this;
        // Must come before initUi, or homeViewpager and the tab views are still null there.
        ButterKnife.bind(this);
        // Without this registration onLoginOutEvent never fires; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        mFragments = new ArrayList<>();
        mFragments.add(new SearchFragment());
        mFragments.add(MainAMapFragment.newInstance("", ""));
        // 星球: nothing in the app says what this tab shows, so it stays an empty page.
        mFragments.add(new BaseFragment());
        mFragments.add(new PersonalFragment());
        homeViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Every page stays alive, so the personal page loads and caches the user at once.
        homeViewpager.setOffscreenPageLimit(mFragments.size() - 1);
        // The run page is the one shown first, not the first page in the list.
        selectTab(TAB_RUN);
    }

    @OnClick({R.id.activity_home_search, R.id.activity_home_personal, R.id.activity_home_run, R.id.activity_home_star})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_home_search:
                selectTab(TAB_SEARCH);
                break;
            case R.id.activity_home_run:
                selectTab(TAB_RUN);
                break;
            case R.id.activity_home_star:
                selectTab(TAB_STAR);
                break;
            case R.id.activity_home_personal:
                selectTab(TAB_PERSONAL);
                break;
        }
    }

    /**
     * Shows the page and marks its tab icon and text as selected.
     */
    private void selectTab(int index) {
        // Passing false turns off the scroll animation, so the switch is instant.
        homeViewpager.setCurrentItem(index, false);
        // Each pair is selected only when its constant matches, so exactly one tab is lit; for
        // example, selectTab(2) selects only the star image and text.
        mHomeSearchImg.setSelected(index == TAB_SEARCH);
        mHomeSearchTv.setSelected(index == TAB_SEARCH);
        mHomeRunImg.setSelected(index == TAB_RUN);
        mHomeRunTv.setSelected(index == TAB_RUN);
        mHomeStarImg.setSelected(index == TAB_STAR);
        mHomeStarTv.setSelected(index == TAB_STAR);
        mHomePersonalImg.setSelected(index == TAB_PERSONAL);
        mHomePersonalTv.setSelected(index == TAB_PERSONAL);
    }

    /**
     * 登录失效: the session is cleared as SettingActivity's logout does, every screen closes and the
     * login screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent event) {
        // An event that arrives after this screen has started closing is ignored, so the login
        // screen is not opened a second time.
        if (isFinishing()) {
            return;
        }
        // The toast is shown only when the event carries a message.
        if (!StringCheck.StringNull(event.getMessage())) {
            DDToast.makeText(this, event.getMessage());
        }
        // The session must be cleared before LoginActivity starts, because its onCreate forwards
        // straight back to HomeActivity while MyApp reports a login.
        SettingActivity.clearLogin(this);
        MyApp.getInstance().finishAllActivities();
        showActivity(this, LoginActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
    }
}
