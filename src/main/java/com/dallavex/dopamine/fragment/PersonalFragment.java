/*
 * Drives the personal tab: the profile header, the follow and fan counts, sport totals per period,
 * and links to my other pages. onCreateView binds the views, shows the user cached in preferences,
 * then calls loadData. loadData fires three independent requests: profile, home page counts, and
 * sport totals for the chosen period. Each callback writes to views only while unbinder is
 * non-null, because a response can arrive after onDestroyView. weekType is the shared period
 * choice: selectWeekType sets it and getNetData sends it. A receiver registered on the host
 * activity reloads or clears the screen and is removed in onDestroyView.
 */
package com.dallavex.dopamine.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.ActivesActivity;
import com.dallavex.dopamine.activity.LoginActivity;
import com.dallavex.dopamine.activity.MyMessageDataActivity;
import com.dallavex.dopamine.activity.MyPagerActivity;
import com.dallavex.dopamine.activity.RelayActivity;
import com.dallavex.dopamine.activity.RunningSportActivity;
import com.dallavex.dopamine.activity.SettingActivity;
import com.dallavex.dopamine.activity.SportElegantActivity;
import com.dallavex.dopamine.activity.UpdateActivity;
import com.dallavex.dopamine.adapter.PersonalHDataAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.entity.bean.PersonalDataBean;
import com.dallavex.dopamine.tools.entity.bean.SportDataTypeBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.entity.bean.UserDataBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.HorizontalListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的: the personal tab of the home screen. Shows my profile, counts and sport totals (as
 * MyPagerActivity's own page does) and links to my pages and settings. Reloads on
 * REFREASH_MESSAGE_RECEIVER_KEY (also caching the user as "SAVE_USER"+userId) and clears on
 * EXIT_REFREASH_MESSAGE_RECEIVER_KEY.
 */
public class PersonalFragment extends BaseFragment {

    @BindView(R.id.activity_home_personal_set)
    ImageView mPersonalSet;
    @BindView(R.id.activity_home_personal_title_img)
    CirclePhotoView mPersonalTitleImg;  //头像
    @BindView(R.id.activity_home_personal_username)
    TextView mPersonalUsername;
    @BindView(R.id.activity_home_personal_content_bean_tv)
    TextView mHomePersonalContentBean;  //多巴胺豆
    @BindView(R.id.activity_home_personal_content_sex_tv)
    ImageView mPersonalContentSex;
    @BindView(R.id.activity_home_personal_title_id)
    TextView mPersonalContentId;
    @BindView(R.id.activity_home_personal_listview)
    ListView mPersonalListview;
    @BindView(R.id.activity_home_personal_userxin)
    TextView mPersonalUserXing;  //星座
    @BindView(R.id.activity_home_personal_title_qi_tv)
    TextView mPersonalQi;  //签名
    @BindView(R.id.activity_home_personal_my_pager)
    TextView mPersonalMyPager;
    @BindView(R.id.activity_home_personal_title_gz_tv)
    TextView mPersonalGz;  //关注
    @BindView(R.id.activity_home_personal_title_fs_tv)
    TextView mPersonalFs;  //粉丝
    @BindView(R.id.activity_home_personal_title_guz_tv)
    TextView mPersonalGuz;  //看过
    @BindView(R.id.activity_home_personal_title_dt_tv)
    TextView mPersonalGl;  //谷粒
    @BindView(R.id.activity_home_personal_my_data_all_rl)
    RelativeLayout mPersonalAllRl;
    @BindView(R.id.activity_home_personal_my_data_all_tv)
    TextView mPersonalAllTv;
    @BindView(R.id.activity_home_personal_my_data_week_rl)
    RelativeLayout mPersonalWeekRl;
    @BindView(R.id.activity_home_personal_my_data_week_tv)
    TextView mPersonalWeekTv;
    @BindView(R.id.activity_home_personal_my_data_mouth_rl)
    RelativeLayout mPersonalMouthRl;
    @BindView(R.id.activity_home_personal_my_data_mouth_tv)
    TextView mPersonalMouthTv;
    @BindView(R.id.activity_home_personal_my_data_years_rl)
    RelativeLayout mPersonalYearsRl;
    @BindView(R.id.activity_home_personal_my_data_years_tv)
    TextView mPersonalYearsTv;
    @BindView(R.id.activity_home_personal_my_data_number_all)
    TextView mPersonalNumberAll;  //运动总长度
    @BindView(R.id.activity_home_personal_my_data_number_time)
    TextView mPersonalNumberTime;  //运动总时间
    @BindView(R.id.activity_home_personal_my_data_number_count)
    TextView mPersonalNumberCount;  //运动总次数
    @BindView(R.id.activity_home_personal_my_data_number_listview)
    HorizontalListView mPersonalNumberListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_home_personal_my_data_all_view)
    View mPersonalAllView;
    @BindView(R.id.activity_home_personal_my_data_week_view)
    View mPersonalWeekView;
    @BindView(R.id.activity_home_personal_my_data_mouth_view)
    View mPersonalMouthView;
    @BindView(R.id.activity_home_personal_my_data_years_view)
    View mPersonalYearsView;
    /**
     * Non-null exactly while the views are bound; callbacks and the receiver test it before
     * touching any view, and onDestroyView sets it back to null.
     */
    Unbinder unbinder;

    private PersonalHDataAdapter mHAdapter;   //横向listview
    /**
     * The period sent with the sport totals request: "0" all, "1" week, "2" month, "3" year,
     * matching the four tabs in onViewClicked. Only selectWeekType sets it, and it is kept across
     * reloads.
     */
    private String weekType = "0";   //全部，周  月  年
    /**
     * Filled by a successful home page response and reset by clearData; the 精彩 link does nothing
     * while it is null.
     */
    private HomePageBean.PageBean objectData;   //主页数据，也传给精彩页
    /**
     * Set only when getNetData is asked to show a dialog; the same call's callback dismisses it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Held so onDestroyView can unregister it; null once that has happened.
     */
    private MyBroadcastReceiver mReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must come first, because initUi, initAdapter and initListener all use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        initAdapter();
        initListener();
        registerReceiver();
        //先显示缓存的用户
        String userString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        if (!StringCheck.StringNull(userString)) {
            initDataUI(FastJsonTools.parseObject(userString, User.class));
        }
        loadData();
        return view;
    }

    private void initUi() {
        // Loaded from the app's assets on every view creation and applied only to the five number
        // fields of the header.
        Typeface mtypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/DINCondensedBold.ttf");
        mPersonalGz.setTypeface(mtypeface);
        mHomePersonalContentBean.setTypeface(mtypeface);
        mPersonalFs.setTypeface(mtypeface);
        mPersonalGuz.setTypeface(mtypeface);
        mPersonalGl.setTypeface(mtypeface);
    }

    private void initAdapter() {
        mHAdapter = new PersonalHDataAdapter(getActivity());
        // The horizontal list shows the sport totals; getNetData fills it and clearData empties
        // it.
        mPersonalNumberListView.setAdapter(mHAdapter);
    }

    private void initListener() {
        // Only pull-to-refresh is used, and pulling runs the same loadData as the first display.
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        //横向列表点击事件：按索引打开对应的运动类型
        mPersonalNumberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to a sport type string: 0 to "1", 1 to "3", 2 to "2", 3 to "5"; a
                // tap at any later position opens nothing. E.g. tapping the second item opens
                // RunningSportActivity with sportType "3".
                String sportType = null;
                if (position == 0) {
                    sportType = "1";
                } else if (position == 1) {
                    sportType = "3";
                } else if (position == 2) {
                    sportType = "2";
                } else if (position == 3) {
                    sportType = "5";
                }
                if (sportType != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sportType", sportType);
                    showActivity(getActivity(), RunningSportActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Reloads the user, the home page counts and the sport totals; with no user everything is
     * cleared.
     */
    private void loadData() {
        String userId = MyApp.getInstance().getCurrentUserId();
        // Without a logged-in user nothing is requested: the screen is reset and the refresh
        // spinner is stopped here, since no callback would stop it.
        if (StringCheck.StringNull(userId)) {
            clearData();
            refreshLayout.finishRefresh();
            return;
        }
        // The three requests run side by side and their callbacks may return in any order; only
        // the profile request ends the pull-to-refresh animation.
        getUserData(userId);
        getMessageData(userId);
        getNetData(userId, false);
    }

    //获取用户信息并缓存
    private void getUserData(final String userId) {
        // isNetConn comes from BaseFragment and gates every request; without a connection the
        // spinner is stopped here and a toast is shown.
        if (isNetConn(getActivity())) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", userId);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), InterFaceConst.GET_USER_MESSAGE_URL, new FastCallback<UserDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    finishRefresh();
                    // A failure also ends the refresh animation before ErrorHelper reports it.
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(UserDataBean bean, int id) {
                    finishRefresh();
                    if (bean != null && bean.isSuccess() && bean.getObjectData() != null) {
                        // The cache is written even when the view is gone, so the next
                        // onCreateView still starts with the fresh profile read under the same
                        // key.
                        PreferenceUtils.setPrefString("SAVE_USER" + userId, FastJsonTools.toObject(bean.getObjectData()));
                        // After onDestroyView the bound fields are null, so the UI update is
                        // skipped.
                        if (unbinder != null) {
                            initDataUI(bean.getObjectData());
                        }
                    }
                }
            });
        } else {
            refreshLayout.finishRefresh();
            DDToast.makeText(getActivity(), "请检查网络~");
        }
    }

    //获取主页数据
    private void getMessageData(String userId) {
        // With no connection this request is skipped silently, because getUserData has already
        // shown the network toast.
        if (isNetConn(getActivity())) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", userId);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.sportapp.example:9030/dopamine/iUser/homepage?", new FastCallback<HomePageBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(HomePageBean bean, int id) {
                    // The counts change only on a successful response while the views are bound; a
                    // failed or late response leaves objectData and the numbers as they were.
                    if (bean != null && bean.isSuccess() && unbinder != null) {
                        // The whole page object is kept for the 精彩 link, not only the counts shown
                        // here.
                        objectData = bean.getObjectData();
                        mPersonalGz.setText(String.valueOf(objectData.getAttention()));   //关注
                        mHomePersonalContentBean.setText(String.valueOf(objectData.getDbaScore()));  //多巴胺豆
                        mPersonalFs.setText(String.valueOf(objectData.getFans()));  //粉丝
                        mPersonalGuz.setText(String.valueOf(objectData.getWatchCount())); //看过
                        mPersonalGl.setText(String.valueOf(objectData.getGuliCount()));  //谷粒
                    }
                }
            });
        }
    }

    //获取运动数据：全部，周  月  年
    private void getNetData(String userId, final boolean showLoading) {
        // Sends the current weekType, so a pull refresh reloads whichever period tab is selected.
        if (isNetConn(getActivity())) {
            // showLoading is true only when called from selectWeekType; a pull refresh passes
            // false because the refresh header already shows progress.
            if (showLoading) {
                loadingDialog = showLoadingDialog(getActivity(), "请求中...", true);
            }
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", userId);
            params.put("weekType", weekType);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.sportapp.example:9030/dopamine/iUser/getSportData?", new FastCallback<SportDataTypeBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed in both callbacks, so a failed request does not
                    // leave it on screen.
                    if (showLoading) {
                        disLoadingDialog(loadingDialog);
                    }
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(SportDataTypeBean bean, int id) {
                    if (showLoading) {
                        disLoadingDialog(loadingDialog);
                    }
                    // A response that arrives after the view is destroyed is dropped; an
                    // unsuccessful one shows the server's message instead.
                    if (bean != null && unbinder != null) {
                        if (bean.isSuccess()) {
                            PersonalDataBean.ObjectBean.SportDataBean sportDataBeans = bean.getObjectData();
                            // The totals are shown as the raw returned values, with no unit or
                            // formatting.
                            mPersonalNumberAll.setText(String.valueOf(sportDataBeans.getSportCountLength())); //运动总长度
                            mPersonalNumberTime.setText(String.valueOf(sportDataBeans.getSportCountTime()));  //运动总时间
                            mPersonalNumberCount.setText(String.valueOf(sportDataBeans.getSportCount()));   //训练总次数
                            List<PersonalDataBean.ObjectBean.SportDataBean> sportList = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                sportList.add(sportDataBeans);
                            }
                            mHAdapter.setListDate(sportList);
                        } else {
                            DDToast.makeText(getActivity(), bean.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(getActivity(), "请检查网络~");
        }
    }

    private void finishRefresh() {
        // Guarded because the callbacks that call it may run after onDestroyView, when
        // refreshLayout is null.
        if (unbinder != null) {
            refreshLayout.finishRefresh();
        }
    }

    //显示用户信息
    private void initDataUI(User user) {
        // A null user leaves the current display untouched.
        if (user == null) {
            return;
        }
        //呢称：手机注册的昵称，没有时用微信/QQ的
        mPersonalUsername.setText(User.shownName(user));
        //头像
        String imgStr = User.shownHeadImage(user);
        if (!StringCheck.StringNull(imgStr)) {
            // Glide.with(this) ties the load to this fragment's lifecycle; without an image the
            // default user icon is used.
            Glide.with(this).load(imgStr).into(mPersonalTitleImg);
        } else {
            mPersonalTitleImg.setImageResource(R.mipmap.icon_user);
        }
        mPersonalUserXing.setText(user.getConstellation()); //星座
        //性别显示
        if (TextUtils.equals(user.getUserSex(), "0")) {
            mPersonalContentSex.setBackgroundResource(R.mipmap.sex_icon_woman);
        } else {
            mPersonalContentSex.setBackgroundResource(R.mipmap.sex_icon_man);
        }
        // Shown with an ID: prefix, e.g. a user number 10086 reads ID:10086.
        mPersonalContentId.setText("ID:" + user.getUserNum());
        //个人签名
        if (!StringCheck.StringNull(user.getSignature())) {
            mPersonalQi.setText(user.getSignature());
        } else {
            // An empty signature falls back to the placeholder text from resources.
            mPersonalQi.setText(getResources().getString(R.string.activity_home_personal_title_qi_tvs));
        }
    }

    //退出登录：清空显示的数据
    private void clearData() {
        // Dropping objectData also disables the 精彩 link until the next home page load.
        objectData = null;
        mPersonalUsername.setText("");
        // Every header field goes back to blank text or 0, and the avatar goes back to the default
        // icon.
        mPersonalTitleImg.setImageResource(R.mipmap.icon_user);
        mPersonalUserXing.setText("");
        mPersonalContentId.setText("");
        mPersonalQi.setText("");
        mPersonalGz.setText("0");
        mHomePersonalContentBean.setText("0");
        mPersonalFs.setText("0");
        mPersonalGuz.setText("0");
        mPersonalGl.setText("0");
        mPersonalNumberAll.setText("0");
        mPersonalNumberTime.setText("0");
        mPersonalNumberCount.setText("0");
        // A new empty list clears the horizontal totals strip.
        mHAdapter.setListDate(new ArrayList<PersonalDataBean.ObjectBean.SportDataBean>());
    }

    @OnClick({R.id.activity_home_personal_set, R.id.activity_home_personal_username, R.id.activity_home_personal_my_pager, R.id.activity_home_personal_my_data_all_rl, R.id.activity_home_personal_my_data_week_rl, R.id.activity_home_personal_my_data_mouth_rl, R.id.activity_home_personal_my_data_years_rl, R.id.activity_home_personal_title_top, R.id.activity_home_personal_my_data_activity_rl, R.id.activity_home_personal_my_data_setting_rl, R.id.activity_home_personal_my_data_order_rl, R.id.activity_home_personal_title_gz_rl, R.id.activity_home_personal_title_fs_rl, R.id.activity_home_personal_my_elegant_rl, R.id.activity_home_personal_my_data_relay_rl})
    public void onViewClicked(View view) {
        // Read once per click; the login check and the my-page bundle below both use it.
        String userId = MyApp.getInstance().getCurrentUserId();
        switch (view.getId()) {
            case R.id.activity_home_personal_set:
            case R.id.activity_home_personal_my_data_setting_rl: //设置
                showActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.activity_home_personal_username:
            case R.id.activity_home_personal_title_top: //修改资料
                // Without a user, the header opens login instead of the edit screen.
                if (StringCheck.StringNull(userId)) {
                    showActivity(getActivity(), LoginActivity.class);
                } else {
                    showActivity(getActivity(), UpdateActivity.class);
                }
                break;
            case R.id.activity_home_personal_my_pager: //我的主页
                Bundle pagerBundle = new Bundle();
                // Passes the current user id, with userIdTypeMyPager set to 1 as in the 精彩 branch.
                pagerBundle.putInt("userIdTypeMyPager", 1);
                pagerBundle.putString("userIdMyPager", userId);
                showActivity(getActivity(), MyPagerActivity.class, pagerBundle);
                break;
            case R.id.activity_home_personal_my_data_all_rl:
                // Each period tab passes its weekType code along with its own label and underline
                // for highlighting.
                selectWeekType("0", mPersonalAllTv, mPersonalAllView);
                break;
            case R.id.activity_home_personal_my_data_week_rl:
                selectWeekType("1", mPersonalWeekTv, mPersonalWeekView);
                break;
            case R.id.activity_home_personal_my_data_mouth_rl:
                selectWeekType("2", mPersonalMouthTv, mPersonalMouthView);
                break;
            case R.id.activity_home_personal_my_data_years_rl:
                selectWeekType("3", mPersonalYearsTv, mPersonalYearsView);
                break;
            case R.id.activity_home_personal_my_data_activity_rl: //我的活动
                showActivity(getActivity(), ActivesActivity.class);
                break;
            case R.id.activity_home_personal_my_data_relay_rl: //我的接力
                showActivity(getActivity(), RelayActivity.class);
                break;
            case R.id.activity_home_personal_title_gz_rl: //关注
                Bundle gzBundle = new Bundle();
                // The same screen serves both links; only myMessageDataKey differs, 1 here and 2
                // for 粉丝.
                gzBundle.putInt("myMessageDataKey", 1);
                showActivity(getActivity(), MyMessageDataActivity.class, gzBundle);
                break;
            case R.id.activity_home_personal_title_fs_rl: //粉丝
                Bundle fsBundle = new Bundle();
                fsBundle.putInt("myMessageDataKey", 2);
                showActivity(getActivity(), MyMessageDataActivity.class, fsBundle);
                break;
            case R.id.activity_home_personal_my_elegant_rl: //精彩
                // Opens nothing until a home page response has stored objectData, which is passed
                // on whole as a Serializable.
                if (objectData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sportElegantKey", objectData);
                    bundle.putInt("userIdTypeMyPager", 1);
                    showActivity(getActivity(), SportElegantActivity.class, bundle);
                }
                break;
        }
    }

    private void selectWeekType(String type, TextView typeTv, View typeView) {
        // weekType changes before the reload, so getNetData sends the new period.
        weekType = type;
        // All four tabs turn grey with hidden underlines first, then only the chosen one is
        // highlighted, so exactly one tab looks selected.
        mPersonalAllTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalAllView.setVisibility(View.GONE);
        mPersonalWeekTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalWeekView.setVisibility(View.GONE);
        mPersonalMouthTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalMouthView.setVisibility(View.GONE);
        mPersonalYearsTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalYearsView.setVisibility(View.GONE);
        typeTv.setTextColor(getResources().getColor(R.color.black_color1));
        typeView.setVisibility(View.VISIBLE);
        String userId = MyApp.getInstance().getCurrentUserId();
        // Without a user only the tab changes; the stored weekType is used by the next load after
        // login.
        if (!StringCheck.StringNull(userId)) {
            getNetData(userId, true);
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFREASH_MESSAGE_RECEIVER_KEY");
        filter.addAction("EXIT_REFREASH_MESSAGE_RECEIVER_KEY");
        mReceiver = new MyBroadcastReceiver();
        // Registered on the host activity rather than the fragment, so it outlives the view unless
        // onDestroyView unregisters it.
        getActivity().registerReceiver(mReceiver, filter);
    }

    /**
     * REFREASH_MESSAGE_RECEIVER_KEY reloads everything, EXIT_REFREASH_MESSAGE_RECEIVER_KEY clears it.
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts while the views are unbound, since loadData and clearData both
            // write to them.
            if (unbinder == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), "REFREASH_MESSAGE_RECEIVER_KEY")) {
                loadData();
            } else if (TextUtils.equals(intent.getAction(), "EXIT_REFREASH_MESSAGE_RECEIVER_KEY")) {
                clearData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with registerReceiver in onCreateView, so a recreated view
        // registers exactly one new receiver.
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            // Nulling it keeps a repeated onDestroyView from unregistering the same receiver
            // twice.
            mReceiver = null;
        }
        // unbind throws if called twice; setting unbinder to null afterwards is also the signal
        // every pending callback checks.
        unbinder.unbind();
        unbinder = null;
    }
}
