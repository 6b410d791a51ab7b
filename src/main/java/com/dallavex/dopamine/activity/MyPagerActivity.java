/*
 * Shows a user's profile page. onCreate reads the target user and whether this is the viewer's own
 * page from the intent extras. It then loads the profile summary, and only after that succeeds
 * does it load the sport totals for the selected period. The profile response fills the counters,
 * fills the header through initDataUI and stores objectData, which later click handlers pass on.
 * The sport response fills the totals and the horizontal list adapter. Period tabs change weekType
 * and reload only the sport totals, a follow button sends a follow request for another user's
 * page, and own-page navigation is gated on intType being 1.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.PersonalHDataAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.entity.bean.PersonalDataBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.SportDataTypeBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.HorizontalListView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
* 描述：个人主页
*/
public class MyPagerActivity extends BaseActivity {


    @BindView(R.id.my_pager_back_img_rl)
    RelativeLayout myPagerBackImgRl;
    @BindView(R.id.my_pager_title_name_tv)
    TextView myPagerTitlename;

    @BindView(R.id.activity_my_pager_title)
    RelativeLayout activityMyPagerTitle;
    @BindView(R.id.activity_my_pager_title_img)
    CirclePhotoView activityMyPagerTitleImg;  //头像
    @BindView(R.id.activity_my_pager_title_id)
    TextView activityMyPagerTitleId;           //ID
    @BindView(R.id.activity_my_pager_title_qi)
    TextView activityMyPagerTitleQi;
    @BindView(R.id.activity_my_pager_title_qi_tv)  //签名
    TextView activityMyPagerTitleQiTv;
    @BindView(R.id.activity_my_pager_title_gz)
    TextView activityMyPagerTitleGz;
    @BindView(R.id.activity_my_pager_title_guz)
    TextView activityMyPagerTitleGuz;
    @BindView(R.id.activity_my_pager_title_dt_tv) //古力
    TextView activityMyPagerTitleDtTv;
    @BindView(R.id.activity_my_pager_title_dt)
    TextView activityMyPagerTitleDt;
    @BindView(R.id.activity_my_pager_title_fs)
    TextView activityMyPagerTitleFs;
    @BindView(R.id.activity_my_pager_title_gz_tv)
    TextView activityMyPagerTitleGzTv;      //关注
    @BindView(R.id.activity_my_pager_title_fs_tv)
    TextView activityMyPagerTitleFsTv;     //粉丝
    @BindView(R.id.activity_my_pager_title_guz_tv)
    TextView activityMyPagerTitleGuzTv;
    @BindView(R.id.activity_my_pager_title_fs_rl)
    RelativeLayout activityMyPagerMyDataBoFcRl;
    @BindView(R.id.activity_my_pager_title_gz_rl)
    RelativeLayout activityMyPagerMyDataBoGzRl;
    @BindView(R.id.activity_my_pager_username)
    TextView activityMyPagerUsername;
    @BindView(R.id.activity_my_pager_userxin)
    TextView activityMyPagerUserxin;
    @BindView(R.id.activity_my_pager_content_sex_tv)
    ImageView activityMyPagerContentSexTv;
    @BindView(R.id.activity_my_pager_content_bean)
    TextView activityMyPagerContentBean;
    @BindView(R.id.activity_my_pager_content_bean_tv)  //多巴币
    TextView activityMyPagerContentBeanTv;
    @BindView(R.id.activity_my_pager_my_data_tv)    //我的数据
    TextView activityMyPagerMyDataTv;
    @BindView(R.id.activity_my_pager_my_data_view)
    View activityMyPagerMyDataView;
    @BindView(R.id.activity_my_pager_my_data_all_tv)
    TextView activityMyPagerMyDataAllTv;    //全部
    @BindView(R.id.activity_my_pager_my_data_all_rl)
    RelativeLayout activityMyPagerMyDataAllRl;
    @BindView(R.id.activity_my_pager_my_data_all_view)
    View activityMyPagerMyDataAllView;
    @BindView(R.id.activity_my_pager_my_data_mouth_tv)  //月
    TextView activityMyPagerMyDataMouthTv;
    @BindView(R.id.activity_my_pager_my_data_mouth_rl)
    RelativeLayout activityMyPagerMyDataMouthRl;
    @BindView(R.id.activity_my_pager_my_data_mouth_view)
    View activityMyPagerMyDataMouthView;
    @BindView(R.id.activity_my_pager_my_data_week_tv)  //周
    TextView activityMyPagerMyDataWeekTv;
    @BindView(R.id.activity_my_pager_my_data_week_rl)
    RelativeLayout activityMyPagerMyDataWeekRl;
    @BindView(R.id.activity_my_pager_my_data_week_view)
    View activityMyPagerMyDataWeekView;
    @BindView(R.id.activity_my_pager_my_data_years_tv)  //年
    TextView activityMyPagerMyDataYearsTv;
    @BindView(R.id.activity_my_pager_my_data_years_rl)
    RelativeLayout activityMyPagerMyDataYearsRl;
    @BindView(R.id.activity_my_pager_my_data_years_view)
    View activityMyPagerMyDataYearsView;
    @BindView(R.id.activity_my_pager_my_data_bo_fc_image)  //爆发
    ImageView activityMyPagerMyDataBoFcImage;
    @BindView(R.id.activity_my_pager_my_data_bo_fc)
    RelativeLayout activityMyPagerMyDataBoFc;
    @BindView(R.id.activity_my_pager_my_data_bo_jp_image) //巨屁
    ImageView activityMyPagerMyDataBoJpImage;
    @BindView(R.id.activity_my_pager_my_data_bo_jp)
    RelativeLayout activityMyPagerMyDataBoJp;
    @BindView(R.id.activity_my_pager_my_data_mi_rl)  //米
    RelativeLayout activityMyPagerMyDataMiRl;

    @BindView(R.id.activity_my_pager_my_data_bo_rl)
    LinearLayout activityMyPagerMyDataBoRl;
    //横向列表
    @BindView(R.id.activity_my_pager_my_data_number_listview)
    HorizontalListView activityMyPagerMyDataNumberListview;
    @BindView(R.id.activity_my_pager_my_data_wek_ll)
    LinearLayout activityMyPagerMyDataWekLl;
    @BindView(R.id.activity_my_pager_my_data_number_ll)
    LinearLayout activityMyPagerMyDataNumberLl;
    @BindView(R.id.activity_my_pager_my_data_number_all)  //运动总长度
    TextView activityMyPagerMyDataNumberAll;
    @BindView(R.id.activity_my_pager_my_data_number_time) //运动总时间
    TextView activityMyPagerMyDataNumberTime;
    @BindView(R.id.activity_my_pager_my_data_number_count)  //运动总次数
    TextView activityMyPagerMyDataNumberCount;

    //我的主页
    @BindView(R.id.activity_my_pager_my_pager)
    TextView activityMyPagerMyPager;

    //查看他的数据
    @BindView(R.id.activity_my_pager_other_ll)  //查看他的数据 线性
    LinearLayout activityMyPagerOtherLl;

    @BindView(R.id.activity_my_pager_other_add)  //添加
    RelativeLayout activityMyPagerOtherAddRl;
    @BindView(R.id.activity_my_pager_other_add_tv)
    TextView activityMyPagerOtherAddTv;

    @BindView(R.id.activity_my_pager_other_show_tv)  //当前运动状态
    TextView activityMyPagerOtherTv;


    @BindView(R.id.activity_my_pager_title_top)
    RelativeLayout activityMyPagerTitleTop;

    @BindView(R.id.activity_my_pager_title_message)
            RelativeLayout activityMyPagerTitleMessage;

    /**
     * Created once in initAdapter and reused for the activity's lifetime; each successful
     * sport-data response hands it a new list through setListDate.
     */
    private PersonalHDataAdapter mHAdapter;   //横向listview
    /**
     * Rebuilt from scratch on every successful sport-data response, so switching period tabs
     * replaces the old entries instead of appending to them.
     */
    private List<PersonalDataBean.ObjectBean.SportDataBean> mSportListBean;

    private int dataType, intType; //dataType 2未关注，其他已关注；intType 1是我，2是他
    private String userId;  //用户ID
    /**
     * Holds "0" to "3" for all, week, month and year. onCreate sets it to "0", only the tab clicks
     * change it, and getNetData sends it as the weekType query parameter.
     */
    private String weekType;   //全部，周  月  年
    /**
     * Stays null until the homepage request succeeds, which is why the elegant-data click checks
     * it before opening the next screen.
     */
    private HomePageBean.PageBean objectData;   //主页数据，也传给运动详情页

    /**
     * Shared by getNetData and the follow request; each callback dismisses whatever dialog the
     * field holds when that callback runs.
     */
    private LoadingDialog loadingDialog;  //网络请求时的加载框


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pager);
        // Binding must come before initUi and initAdapter, because both touch bound views that
        // would still be null otherwise.
        ButterKnife.bind(this);
        // Selects the all-time period before the first sport request can read weekType.
        weekType = "0";
        initUi();
        initAdapter();
        Intent intent = getIntent();

        // Without this extra, intType stays 0, so neither title branch below runs and every
        // own-page-only click handler stays inactive.
        if (intent.hasExtra("userIdTypeMyPager")) {
            intType = intent.getIntExtra("userIdTypeMyPager", 0);
        }
        if (intType == 1) {
            myPagerTitlename.setText("我的主页");
            activityMyPagerOtherLl.setVisibility(View.GONE);
        }
        if (intType == 2) {
            myPagerTitlename.setText("他的主页");
            activityMyPagerOtherLl.setVisibility(View.VISIBLE);
            // The follow label mirrors the caller's state. A value of 2 shows the add text in
            // text_color, and any other value shows the already-followed text in grey. If the
            // extra is missing, the layout's default text remains.
            if (intent.hasExtra("dataTypeMyPager")) {  //dataType 2未关注
                dataType = intent.getIntExtra("dataTypeMyPager", 0);
                if (dataType == 2) {
                    activityMyPagerOtherAddTv.setText(getResources().getString(R.string.my_pager_other_add_tvs));
                    activityMyPagerOtherAddTv.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    activityMyPagerOtherAddTv.setText(getResources().getString(R.string.my_pager_other_old_add_tvs));
                    activityMyPagerOtherAddTv.setTextColor(getResources().getColor(R.color.black_color9));
                }
            }
        }
        // userId must be read before getMessageData, which sends it as the query parameter; a
        // missing extra leaves it null.
        if (intent.hasExtra("userIdMyPager")) {
            userId = intent.getStringExtra("userIdMyPager");
        }
        // Starts the chained loading; the sport-totals request is fired from inside this request's
        // success callback, not from here.
        getMessageData();
        initListener();
    }

    @Override
    public void initUi() {
        super.initUi();
        // One typeface is loaded from assets and shared by the five numeric counters: following,
        // coins, fans, watch count and guli count.
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        activityMyPagerTitleGzTv.setTypeface(mtypeface);
        activityMyPagerContentBeanTv.setTypeface(mtypeface);
        activityMyPagerTitleFsTv.setTypeface(mtypeface);
        activityMyPagerTitleGuzTv.setTypeface(mtypeface);
        activityMyPagerTitleDtTv.setTypeface(mtypeface);
    }

    @Override
    public void initListener() {
        super.initListener();
        //横向列表点击事件
        activityMyPagerMyDataNumberListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //按索引打开对应的运动类型
                if (intType == 1) {
                    // Only acts on the viewer's own page. Each index maps to a sportType code for
                    // RunningSportActivity: 0 gives "1", 1 gives "3", 2 gives "2" and 3 gives "5".
                    // Index 4, the fifth entry the list always holds, opens nothing.
                    if (position == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sportType", "1");
                        BaseActivity.showActivity(MyPagerActivity.this, RunningSportActivity.class, bundle);
                    } else if (position == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sportType", "3");
                        BaseActivity.showActivity(MyPagerActivity.this, RunningSportActivity.class, bundle);
                    } else if (position == 2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sportType", "2");
                        BaseActivity.showActivity(MyPagerActivity.this, RunningSportActivity.class, bundle);
                    } else if (position == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putString("sportType", "5");
                        BaseActivity.showActivity(MyPagerActivity.this, RunningSportActivity.class, bundle);
                    }
                }
            }
        });
    }

    //获取主页数据
    private void getMessageData() {
        // Without a connection only a toast appears, and the sport totals are never requested
        // either, since that request starts from this one's callback.
        if (isNetConn(MyPagerActivity.this)) {
            // LinkedHashMap iterates in insertion order, so the parameters are handed over in the
            // order they are put.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", userId);
            String url = "http://api.sportapp.example:9030/dopamine/iUser/homepage?";
            HttpRequestUtils.getInstance().requestGet(params, this, url, new FastCallback<HomePageBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), MyPagerActivity.this);
                }

                @Override
                public void onResponse(HomePageBean bean, int id) {
                    // A null bean or an unsuccessful result leaves every counter at its layout
                    // default and skips the sport request entirely.
                    if (bean != null) {
                        String msg = bean.getMsg();
                        if (bean.isSuccess()) {
                            // Kept in a field so the elegant-data click can later forward the
                            // whole page object to SportElegantActivity.
                            objectData = bean.getObjectData(); //在此获取到所有数据
                            activityMyPagerTitleGzTv.setText(String.valueOf(objectData.getAttention()));   //关注
                            activityMyPagerContentBeanTv.setText(String.valueOf(objectData.getDbaScore()));  //多巴币
                            activityMyPagerTitleFsTv.setText(String.valueOf(objectData.getFans()));  //粉丝
                            activityMyPagerTitleGuzTv.setText(String.valueOf(objectData.getWatchCount())); //看过
                            activityMyPagerTitleDtTv.setText(String.valueOf(objectData.getGuliCount()));
                            activityMyPagerOtherTv.setText(objectData.getCurSportStsDesc());   //当前运动状态
                            initDataUI(objectData.getUser());
                            // This is the only call site on first load, so the sport totals always
                            // follow a populated header; later tab clicks call getNetData directly
                            // with the same userId.
                            getNetData();
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(MyPagerActivity.this, "请检查网络~");
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The adapter starts empty; getNetData supplies its list after each successful response.
        mHAdapter = new PersonalHDataAdapter(this);
        activityMyPagerMyDataNumberListview.setAdapter(mHAdapter);
    }

    //初始化数据UI
    private void initDataUI(User user) {
        // A null user leaves the whole header untouched, including the ID, sex icon and signature.
        if (user != null) {
            String userType = user.getLastLoginType();   //获取用户类型
            // lastLoginType chooses the name and head-image fallbacks. A value of 1 uses only the
            // app's own nickname and image, 2 falls back to the Wc fields, and 3 falls back to the
            // Qq fields. Any other number skips name and image but still sets constellation, sex,
            // ID and signature below.
            if (Integer.parseInt(userType) == 1) {
                if (!TextUtils.isEmpty(user.getUserNickname())) {  //呢称
                    activityMyPagerUsername.setText(user.getUserNickname());
                }
                String userimgStr = user.getUserHeadImage();
                if (!StringCheck.StringNull(userimgStr)) {
                    // Glide ties the load to this activity and fills the circular header view once
                    // the image arrives, so the method returns before the picture is shown.
                    Glide.with(this).load(userimgStr).into(activityMyPagerTitleImg);
                }
            }
            if (Integer.parseInt(userType) == 2) {
                if (!TextUtils.isEmpty(user.getUserNickname())) {  //呢称2
                    activityMyPagerUsername.setText(user.getUserNickname());
                } else if (!TextUtils.isEmpty(user.getWcNickname())) {
                    activityMyPagerUsername.setText(user.getWcNickname());
                }
                String userimgStr2 = user.getUserHeadImage();
                if (!StringCheck.StringNull(userimgStr2)) {
                    Glide.with(this).load(userimgStr2).into(activityMyPagerTitleImg);
                } else {   //微信端头像
                    String imgStr = user.getWcHeadimg();
                    if (!StringCheck.StringNull(imgStr)) {
                        Glide.with(this).load(imgStr).into(activityMyPagerTitleImg);
                    }
                }
            }
            if (Integer.parseInt(userType) == 3) {
                if (!TextUtils.isEmpty(user.getUserNickname())) {  //呢称3
                    activityMyPagerUsername.setText(user.getUserNickname());
                } else if (!TextUtils.isEmpty(user.getQqNickname())) {
                    activityMyPagerUsername.setText(user.getQqNickname());
                }
                String userimgStr3 = user.getUserHeadImage();
                if (!StringCheck.StringNull(userimgStr3)) {
                    Glide.with(this).load(userimgStr3).into(activityMyPagerTitleImg);
                } else {
                    String imgStr = user.getQqHeadimg();
                    if (!StringCheck.StringNull(imgStr)) {
                        Glide.with(this).load(imgStr).into(activityMyPagerTitleImg);
                    }
                }
            }
            activityMyPagerUserxin.setText(user.getConstellation()); //星座
            //性别显示
            if (TextUtils.equals(user.getUserSex(), "0")) {
                activityMyPagerContentSexTv.setBackgroundResource(R.mipmap.sex_icon_woman);
            } else {
                activityMyPagerContentSexTv.setBackgroundResource(R.mipmap.sex_icon_man);
            }
            //用户ID
            activityMyPagerTitleId.setText("ID:" + user.getUserNum());
            //个人签名
            if (!TextUtils.isEmpty(user.getSignature())) {
                activityMyPagerTitleQiTv.setText(user.getSignature());
            } else {
                // An empty or null signature is replaced by the share_content_tv string, so the
                // signature line is never blank.
                activityMyPagerTitleQiTv.setText(getResources().getString(R.string.share_content_tv));
            }

        }
    }

    //获取数据底部  运动的所有消息
    private void getNetData() {
        // Runs on first load and again after each period tab click; every run opens a fresh
        // loading dialog.
        if (isNetConn(MyPagerActivity.this)) {
            // Both callbacks dismiss this dialog first, so it closes whether the request fails,
            // returns null or reports an error.
            loadingDialog = showLoadingDialog(this, "请求中...", true);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", userId);
            // weekType picks the period the totals cover; the tab handlers in onViewClicked set
            // its four values.
            params.put("weekType", weekType);
            String url = "http://api.sportapp.example:9030/dopamine/iUser/getSportData?";
            HttpRequestUtils.getInstance().requestGet(params, this, url, new FastCallback<SportDataTypeBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), MyPagerActivity.this);
                }

                @Override
                public void onResponse(SportDataTypeBean bean, int id) {
                    disLoadingDialog(loadingDialog);
                    if (bean != null) {
                        String msg = bean.getMsg();
                        if (bean.isSuccess()) {
                            // The response carries a single summary object rather than a list of
                            // per-sport records.
                            PersonalDataBean.ObjectBean.SportDataBean sportDataBeans = bean.getObjectData();   //获取到所有数据
                            activityMyPagerMyDataNumberAll.setText(String.valueOf(sportDataBeans.getSportCountLength())); //运动总长度
                            activityMyPagerMyDataNumberTime.setText(String.valueOf(sportDataBeans.getSportCountTime()));  //运动总时间
                            activityMyPagerMyDataNumberCount.setText(String.valueOf(sportDataBeans.getSportCount()));   //训练总次数
                            // The adapter receives five entries that all reference this one
                            // summary object. The item click handler maps only the first four
                            // positions to sport types.
                            mSportListBean = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                mSportListBean.add(sportDataBeans);
                            }
                            mHAdapter.setListDate(mSportListBean);
                        } else {
                            // A reported failure shows the server's message; a null bean shows
                            // nothing at all.
                            DDToast.makeText(MyPagerActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(MyPagerActivity.this, "请检查网络~");
        }
    }

    /**
     * Every bound clickable funnels into this one handler and is dispatched by view ID: back, the
     * four period tabs, follow, fans, following, the account header and the elegant-data entry.
     */
    @OnClick({R.id.my_pager_back_img_rl, R.id.activity_my_pager_my_data_all_rl, R.id.activity_my_pager_my_data_week_rl, R.id.activity_my_pager_my_data_mouth_rl, R.id.activity_my_pager_my_data_years_rl, R.id.activity_my_pager_other_add, R.id.activity_my_pager_my_data_bo_fc, R.id.activity_my_pager_title_fs_rl, R.id.activity_my_pager_title_gz_rl, R.id.activity_my_pager_title_top})
    public void onViewClicked(View view) {
        // Each period tab runs the same sequence: set weekType, clear all highlights with
        // clearType, highlight the chosen tab, then reload. clearType has to run before the
        // highlight, or it would reset the tab just marked.
        switch (view.getId()) {
            case R.id.my_pager_back_img_rl:
                finish();
                break;
            case R.id.activity_my_pager_my_data_all_rl:
                // weekType values are "0" for all, "1" for week, "2" for month and "3" for year,
                // sent as-is by getNetData.
                weekType = "0";
                clearType();
                activityMyPagerMyDataAllTv.setTextColor(getResources().getColor(R.color.black_color1));
                activityMyPagerMyDataAllView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_my_pager_my_data_week_rl:
                weekType = "1";
                clearType();
                activityMyPagerMyDataWeekTv.setTextColor(getResources().getColor(R.color.black_color1));
                activityMyPagerMyDataWeekView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_my_pager_my_data_mouth_rl:
                weekType = "2";
                clearType();
                activityMyPagerMyDataMouthTv.setTextColor(getResources().getColor(R.color.black_color1));
                activityMyPagerMyDataMouthView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_my_pager_my_data_years_rl:
                weekType = "3";
                clearType();
                activityMyPagerMyDataYearsTv.setTextColor(getResources().getColor(R.color.black_color1));
                activityMyPagerMyDataYearsView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_my_pager_other_add: //关注他
                // Sends the viewer's ID from MyApp, the viewed userId and the nickname currently
                // shown. If the homepage has not loaded yet, the nickname is whatever text the
                // layout holds.
                if (isNetConn(this)) {
                    loadingDialog = showLoadingDialog(this, "请求中...", true);
                    Map<String, String> params = new LinkedHashMap<>();
                    params.put("curUserId", MyApp.getInstance().getCurrentUserId());
                    params.put("userId", userId);   //他们
                    params.put("userNickName", activityMyPagerUsername.getText().toString());
                    String url = "http://api.sportapp.example:9030/dopamine/iUser/addAttention?";
                    // Uses request rather than requestGet, unlike the two loading calls above.
                    HttpRequestUtils.getInstance().request(params, this, url, new FastCallback<ResponseMsg>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            disLoadingDialog(loadingDialog);
                            ErrorHelper.getMessage(id, e.getMessage(), MyPagerActivity.this);
                        }

                        @Override
                        public void onResponse(ResponseMsg bean, int id) {
                            disLoadingDialog(loadingDialog);
                            if (bean != null) {
                                String msg = bean.getMsg();
                                // Success switches the label to the followed text in grey, the
                                // same look onCreate gives an already-followed user; the dataType
                                // field is left unchanged.
                                if (bean.isSuccess()) {
                                    activityMyPagerOtherAddTv.setText(getResources().getString(R.string.my_pager_other_old_add_tvs));
                                    activityMyPagerOtherAddTv.setTextColor(getResources().getColor(R.color.black_color9));
                                } else {
                                    DDToast.makeText(MyPagerActivity.this, msg);
                                }
                            }
                        }
                    });
                } else {
                    DDToast.makeText(MyPagerActivity.this, "请检查网络~");
                }
                break;
            case R.id.activity_my_pager_other_show:  //正在干嘛
                if (objectData != null) {
                    TextUtils.equals(objectData.getCurSportPlaySts(), "0");
                }
                break;
            case R.id.activity_my_pager_title_fs_rl: //粉丝
                // The fans and following lists open only on the viewer's own page. Here
                // myMessageDataKey 2 means fans, and the next case uses 1 for following.
                if (intType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("myMessageDataKey", 2);
                    showActivity(this, MyMessageDataActivity.class, bundle);
                }
                break;
            case R.id.activity_my_pager_title_gz_rl: //关注
                if (intType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("myMessageDataKey", 1);
                    showActivity(this, MyMessageDataActivity.class, bundle);
                }
                break;
            case R.id.activity_my_pager_title_top: //我的数据跳转
                if (intType == 1) {
                    // With no current user ID the login screen opens; otherwise UpdateActivity
                    // opens. Both options apply only on the viewer's own page.
                    if (StringCheck.StringNull(MyApp.getInstance().getCurrentUserId())) {
                        showActivity(this, LoginActivity.class);
                    } else {
                        showActivity(this, UpdateActivity.class);
                    }
                }
                break;
            case R.id.activity_my_pager_my_data_bo_fc:
                // Does nothing until the homepage response has set objectData. intType is
                // forwarded under the same key that onCreate reads it from.
                if (objectData != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("sportElegantKey", objectData);
                    bundle.putInt("userIdTypeMyPager", intType);
                    showActivity(this, SportElegantActivity.class, bundle);//爆发
                }
                break;
        }
    }

    /**
     * Resets all four period tabs to the unselected black_color9 text and hides their underlines.
     * Every caller then highlights one tab, so exactly one stays marked.
     */
    private void clearType() {
        /**全部*/
        activityMyPagerMyDataAllTv.setTextColor(getResources().getColor(R.color.black_color9));
        activityMyPagerMyDataAllView.setVisibility(View.GONE);
        /**周*/
        activityMyPagerMyDataWeekTv.setTextColor(getResources().getColor(R.color.black_color9));
        activityMyPagerMyDataWeekView.setVisibility(View.GONE);
        /**月*/
        activityMyPagerMyDataMouthTv.setTextColor(getResources().getColor(R.color.black_color9));
        activityMyPagerMyDataMouthView.setVisibility(View.GONE);
        /**年*/
        activityMyPagerMyDataYearsTv.setTextColor(getResources().getColor(R.color.black_color9));
        activityMyPagerMyDataYearsView.setVisibility(View.GONE);
    }
}
