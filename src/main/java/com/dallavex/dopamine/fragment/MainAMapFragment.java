/*
 * Runs the home map screen: an AMap view that follows the device's location, tabs for five sport
 * types, readouts for today's steps and total distance, and entry points to group activities,
 * relays, live runs, photos and settings. onCreateView binds the views, sets up the map and the
 * location client, and starts two fetches: the current group activity and the free relay count. It
 * also registers a map-type broadcast receiver and an EventBus subscriber for step counts, then
 * starts the step service; onResume fetches again. The fields objectData, freeObjectData and
 * traRelayId cache server answers, so click handlers can still act offline or after a failed
 * request; traRelayId goes to one run screen and is then cleared. A background Runnable posts a
 * tick each second to a main-thread Handler, which counts dataLongTime down in the notice bar, and
 * teardown is split between onDestroyView and onDestroy.
 */
package com.dallavex.dopamine.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.GroupActivity;
import com.dallavex.dopamine.activity.GroupParticipantActivity;
import com.dallavex.dopamine.activity.LiveBroadcastRunSetActivity;
import com.dallavex.dopamine.activity.LoginActivity;
import com.dallavex.dopamine.activity.RegisterActivity;
import com.dallavex.dopamine.activity.RunningSportActivity;
import com.dallavex.dopamine.activity.SetRunJurisdictionActivity;
import com.dallavex.dopamine.activity.SettingRunActivity;
import com.dallavex.dopamine.activity.StartRunningActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.StepCountEvent;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.lib.TodayStepService;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.CurActivesBean;
import com.dallavex.dopamine.tools.entity.bean.FreeRelayBean;
import com.dallavex.dopamine.tools.entity.bean.FreeRelayDataBean;
import com.dallavex.dopamine.tools.entity.bean.StartRunningMsg;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastClickUtils;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.NetUtil;
import com.dallavex.dopamine.tools.utils.PermissionPageUtils;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  地图主页面
 */
public class MainAMapFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keys under which newInstance stores its two strings in the arguments bundle and onCreate
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the camera intent sent by startCapture; onActivityResult matches on it to
     * ask the media scanner to index the new photo.
     */
    private static final int TAKE_PHOTOS = 5;
    /**
     * The what value that MyThreadImpl puts on each tick message; handleMessage acts on no other
     * value.
     */
    protected static final int TIME_THREAD_MESSAGE_KEY = 1;

    private String mParam1;
    private String mParam2;

    /**
     * 修改昵称
     */
    @BindView(R.id.home_updata_name_layout)                          RelativeLayout homeUpdateNameRl;
    /**
     * 开始跑步点击事件
     */
    @BindView(R.id.home_start_btn)                                   Button homeStartBtn;
    /**
     * 顶部公告信息
     */
    @BindView(R.id.home_main_step_content_top_notice_rl)             RelativeLayout homeNoticeRl;
    /**
     * 顶部公告信息
     */
    @BindView(R.id.home_main_step_content_top_notice_tv)             TextView homeNoticeTv;
    /**
     * 顶部 运动类型
     */
    @BindView(R.id.home_main_step_content_top_data_type_tv)          TextView topTypeTv;
    /**
     * 顶部统计运动里程
     */
    @BindView(R.id.home_main_step_content_top_data_count_tv)          TextView topCountTv;
    /**
     * 顶部圈子 点击事件
     */
    @BindView(R.id.home_main_step_content_top_btn_group)             ImageView homeGroupImg;
    /**
     * 顶部接力 点击事件
     */
    @BindView(R.id.home_main_step_content_top_btn_relay)             ImageView homeRelayImg;
    /**
     * 顶部统计步数
     */
    @BindView(R.id.home_main_step_count_tv)                          TextView homeCountTV;
    /**
     * 底部拍照点击事件
     */
    @BindView(R.id.home_main_step_content_bottom_photograph_rl)      RelativeLayout bottomPhotograph;
    /**
     * 底部设置点击事件
     */
    @BindView(R.id.home_main_step_content_bottom_set_rl)            RelativeLayout bottomSet;

    /**
     * 1, 户外跑 run。
     * 2, 健走 walking。
     * 3, 越野跑 cross country running
     * 4, 室内跑 (室内机封装)
     * 5, 骑行（riding）。
     */
    @BindView(R.id.home_main_step_outdoor_rl)                        RelativeLayout homeMainStepOutdoorRl;
    @BindView(R.id.home_main_step_healthy_rl)                        RelativeLayout homeMainStepHealthyRl;
    @BindView(R.id.home_main_step_cross_rl)                          RelativeLayout homeMainStepCrossRl;
    @BindView(R.id.home_main_step_indoor_rl)                         RelativeLayout homeMainStepIndoorRl;
    @BindView(R.id.home_main_step_riding_rl)                         RelativeLayout homeMainStepRidingRl;

    /**
     * Tab labels. The selected tab gets black_color1 and the top_category_scroll_view_item_text1
     * style; selectType gives every other tab black_color9 and the plain style.
     */
    @BindView(R.id.home_main_step_outdoor)                         TextView homeMainStepOutdoor;
    @BindView(R.id.home_main_step_healthy)                         TextView homeMainStepHealthy;
    @BindView(R.id.home_main_step_cross)                           TextView homeMainStepCross;
    @BindView(R.id.home_main_step_indoor)                          TextView homeMainStepIndoor;
    @BindView(R.id.home_main_step_riding)                          TextView homeMainStepRiding;

    /**
     * Underline views under each tab, visible only under the selected sport type.
     */
    @BindView(R.id.home_main_step_outdoor_view)                         View homeMainStepOutdoorView;
    @BindView(R.id.home_main_step_healthy_view)                         View homeMainStepHealthyView;
    @BindView(R.id.home_main_step_cross_view)                           View homeMainStepCrossView;
    @BindView(R.id.home_main_step_indoor_view)                          View homeMainStepIndoorView;
    @BindView(R.id.home_main_step_riding_view)                          View homeMainStepRidingView;

    /**
     * 秀场运动  点击事件
     */
    @BindView(R.id.home_live_broadcast_btn)                           Button homeLiveBroadcastBtn;

    /**
     * The MapView needs each lifecycle call forwarded to it: onCreate in onCreateView, then
     * onResume, onPause, onSaveInstanceState and onDestroy in the matching fragment methods.
     */
    @BindView(R.id.map)                     MapView mMapView;

    /**
     * Returned by ButterKnife.bind. Its unbind in onDestroyView sets the bound view fields back to
     * null, which is why some network callbacks check a view such as homeGroupImg before touching
     * it.
     */
    Unbinder unbinder;
    private UiSettings mUiSettings;//定义一个UiSettings对象

    /**
     * Created in initMapData, stopped and destroyed in onDestroy. initMapData also tears down any
     * earlier instance first, so a second call replaces the client instead of leaving two running.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private AMap aMap;
    private MyLocationStyle myLocationStyle;

    /**
     * Sent as sportType on the activity and distance fetches. It is reset to "1" on each view
     * creation and changed by the five tab clicks.
     */
    private String runningType;//1,户外跑 run;2，健走 walking;3,越野跑 cross country running;4,室内跑 (室内机封装);5,骑行（riding）

    /**
     * Null until the first countdown is needed. Once set it stays non-null, and that is what stops
     * a second tick thread from starting.
     */
    private MyThreadImpl myThread;

    private Typeface fontFace;

    private LoadingDialog loadingDialog;

    /**
     * 创建人（他人）允许加入的活动
     */
    private CurActivesBean.ObjectDataBean objectData;
    /**
     * 免费接力次数
     */
    private FreeRelayBean.ObjectDataBean  freeObjectData;
    /**
     * 当前接力ID
     */
    private String traRelayId;
    /**
     * 修改昵称 对话框
     */
    private Dialog dialog;
    /**
     * Reassigned each time showUpdateName inflates a new dialog; onClick reads these fields, so
     * they always point at the most recently shown dialog.
     */
    private EditText dialogNameEt,dialogNumberEt;
    private TextView dialogQx,dialogSure;
    /**
     * The run screen gets these as startKey and startNumberKey. onCreateView sets the default name
     * and an empty number, and onResume resets only the name. The nickname dialog replaces a value
     * only when its field is non-empty.
     */
    private String dialogName,dialogNumber;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates the
     * fragment, the main thread here. So handleMessage runs on the UI thread and can touch views
     * and dataLongTime, which MyThreadImpl never reads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_THREAD_MESSAGE_KEY:
                    // MyThreadImpl outlives the view: once onDestroyView has unbound it, the tick
                    // has nothing to show.
                    if (homeNoticeTv == null) {
                        break;
                    }
                    // Worked example with dataLongTime 5000: four ticks show 4000, 3000, 2000 and
                    // 1000 ms left, storing each value. On the fifth tick 1000 is not above 1000,
                    // so the text becomes "活动已开始". TimeUtil.getSignHourAndMin formats the
                    // remaining time.
                    if (dataLongTime > 1000){
                        homeNoticeTv.setText("距离组队活动开始还有 "+ TimeUtil.getSignHourAndMin(dataLongTime-1000));
                        dataLongTime = dataLongTime - 1000;
                    }else {
                        homeNoticeTv.setText("活动已开始");
                        // removeCallbacks only drops queued posts of this Runnable on this
                        // Handler. MyThreadImpl runs on its own Thread and loops until onDestroy, so
                        // this message arrives again every second and the "started" text keeps
                        // being set.
                        handler.removeCallbacks(myThread);
                    }
                    break;
            }
        }
    };
    /**
     * Milliseconds until the group activity starts, as returned by TimeUtil.getDataLongTime.
     * initDataNet treats 0 and 1 as special cases, and each tick takes 1000 off.
     */
    private long dataLongTime;
    /**
     * Created once by registerReceiverRefreash and reused on later calls; registered in
     * onCreateView and unregistered in onDestroy.
     */
    private MyBroadcastReciver      mBroadcastReciver;

    public MainAMapFragment() {
        // Required empty public constructor
    }

    /**
     * Factory that packs the two strings into the arguments bundle, so they come back through
     * onCreate after the system recreates the fragment.
     */
    public static MainAMapFragment newInstance(String param1, String param2) {
        MainAMapFragment fragment = new MainAMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor instead of
        // newInstance; the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_amap, container, false);
        // Binding must come first: mMapView and every other @BindView field is null until this
        // call.
        unbinder = ButterKnife.bind(this, view);

        // Hands the saved state to the map so it restores its own state; it must run before getMap
        // and any camera or style setup.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写

        aMap = mMapView.getMap();

        // Typeface.createFromAsset throws a RuntimeException if the font asset is missing. The
        // typeface is applied only to the distance readout.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/DINCondensedBold.ttf");
        topCountTv.setTypeface(fontFace);

        // A new view always opens on the outdoor tab, so the stored preference is written to match
        // the tab shown.
        runningType = "1";
        dialogName = "多巴胺运动";
        dialogNumber = "";
        PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);

        // initMapData needs aMap from getMap above. The two network fetches run after it, and
        // their callbacks update views that are already bound.
        initMapData();
        initDataNet();
        registerReceiverRefreash();
        // Today's steps come from the step service as sticky StepCountEvents.
        EventBus.getDefault().register(this);
        // Starting an already running service does not create a second instance; it only delivers
        // another start command, so calling this on every view creation is harmless.
        getActivity().startService(new Intent(getActivity(), TodayStepService.class));
        return view;
    }

    /**
     * Fires two independent GET requests: the user's current group activity for runningType, and
     * the free relay count. Both results are cached in fields. When there is no network nothing is
     * sent, and the icons keep whatever state they already had.
     */
    private void initDataNet() {
        if (isNetConn(getActivity())){
            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportType", runningType);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.example:9030/dopamine/iActive/getCurActive?", new FastCallback<CurActivesBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(CurActivesBean response, int id) {
                    // The answer is cached in objectData before the view check, so click handlers
                    // see fresh data even if the view has been unbound.
                    if (response != null && response.isSuccess()){
                        DDToast.makeText(getActivity(), response.getMsg());
                        objectData = response.getObjectData();
                        if (homeGroupImg == null){
                            return;
                        }
                        if (objectData != null){
                            homeGroupImg.setImageResource(R.mipmap.home_group_icon_click);

                            String activeStartDt = objectData.getActiveStartDt();
                            // The countdown logic runs only when TimeUtil.getDateCompareDay
                            // accepts the start date; otherwise the notice bar is left as it was.
                            boolean dateCompareDay = TimeUtil.getDateCompareDay(activeStartDt);

                            if (dateCompareDay){
                                dataLongTime = TimeUtil.getDataLongTime(activeStartDt);
                                // 0 means the activity has already started and 1 hides the notice.
                                // Any other value is treated as milliseconds remaining, shown once
                                // now and then counted down by the tick thread.
                                if (dataLongTime == 0){
                                    homeNoticeRl.setVisibility(View.VISIBLE);
                                    homeNoticeTv.setText("活动已开始");
                                }else if (dataLongTime == 1){
                                    homeNoticeRl.setVisibility(View.GONE);
                                }else {
                                    homeNoticeRl.setVisibility(View.VISIBLE);
                                    homeNoticeTv.setText("距离组队活动开始还有 "+ TimeUtil.getSignHourAndMin(dataLongTime));
                                    if (myThread == null){
                                        // This guard makes only one countdown thread start per
                                        // fragment instance, however often initDataNet runs from
                                        // onCreateView and onResume. The thread is stopped in
                                        // onDestroy.
                                        myThread = new MyThreadImpl();
                                        new Thread(myThread).start();
                                    }
                                }
                            }
                        }else {
                            homeGroupImg.setImageResource(R.mipmap.home_group_icon_def);
                            homeNoticeRl.setVisibility(View.GONE);
                        }
                    }
                }
            });

            /*
             * 接力
             */
            Map<String, String> params_2 = new HashMap<>();
            // Free relay fetch with an empty parameter map. The relay icon shows the active image
            // only when the count is non-zero: for example 0 gives home_relay_icon_def and 2 gives
            // home_relay_icon_click.
            HttpRequestUtils.getInstance().requestGet(params_2, getActivity(), "http://api.example:9030/dopamine/iRelay/getFreeRelay?", new FastCallback<FreeRelayBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(FreeRelayBean response, int id) {
                    if (response != null && response.isSuccess()){
                        DDToast.makeText(getActivity(), response.getMsg());
                        freeObjectData = response.getObjectData();
                        if (freeObjectData != null){
                            if (freeObjectData.getFreeRelayCount() == 0){
                                homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                            }else {
                                homeRelayImg.setImageResource(R.mipmap.home_relay_icon_click);
                            }
                        }else {
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the total distance for the current runningType and shows it in the top counter. It
     * runs on every resume and after every tab click.
     */
    private void initNetDate() {
        if (isNetConn(getActivity())){

            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportType", runningType);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.example:9030/dopamine/iSport/getSportLengthByType?", new FastCallback<StartRunningMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(StartRunningMsg response, int id) {
                    if (response != null && response.isSuccess()){

                        String objectData = response.getObjectData();
                        // The payload must be a numeric string; it is shown with two decimals in
                        // the default locale, for example "3.456" becomes "3.46".
                        topCountTv.setText(String.format("%.2f", Double.parseDouble(objectData)));
                        DDToast.makeText(getActivity(), response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerReceiverRefreash() {
        IntentFilter filter = new IntentFilter();
        // Only broadcasts with exactly this action reach MyBroadcastReciver, so the sender has to
        // use the same string.
        filter.addAction("REFREASH_MESSAGE_MAP_KEY");

        if (mBroadcastReciver == null) {
            mBroadcastReciver = new MyBroadcastReciver();
        }
        if (mBroadcastReciver != null) {
            getActivity().registerReceiver(mBroadcastReciver, filter);
        }
    }

    /**
     * Handles just the cancel and confirm buttons of the nickname dialog, which showUpdateName
     * wires to this listener; the screen's own views go through onViewClicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.home_dialog_update_qx:
                dialog.dismiss();
                break;
            case R.id.home_dialog_update_sure:

                // An empty field keeps the earlier name, so confirming a blank dialog changes
                // nothing.
                if (!TextUtils.isEmpty(dialogNameEt.getText().toString())){
                    dialogName = dialogNameEt.getText().toString();
                    DDLog.d("dialogNameEt ---- "+dialogNameEt.getText().toString());
                }

                if (!TextUtils.isEmpty(dialogNumberEt.getText().toString())){
                    dialogNumber = dialogNumberEt.getText().toString();
                }

                dialog.dismiss();
                break;
        }
    }

    /**
     * 注销广播接收器
     */
    private void unregisterReceiverRefreash() {
        // Pairs with the registration in onCreateView. It is guarded by the null check because the
        // receiver only exists once registerReceiverRefreash has run.
        if (mBroadcastReciver != null) {
            getActivity().unregisterReceiver(mBroadcastReciver);
        }
    }

    /**
     * 初始化地图数据
     */
    private void initMapData() {

        // The map shows the scale bar but hides the default zoom and locate buttons.
        mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);//设置默认缩放按钮是否显示
        mUiSettings.setMyLocationButtonEnabled(false);//不显示默认的定位按钮
        mUiSettings.setScaleControlsEnabled(true);// 控制比例尺控件是否显示

        // Stops and destroys any earlier client so a repeated call leaves only one active client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // The client starts here with the SignIn purpose preset. Further fields are then set on
        // the same option object, which is handed to the client again before location starts once
        // more.
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if(null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(30000L);
        mLocationOption.setNeedAddress(true);//是否返回地址信息
        mLocationOption.setMockEnable(true);//是否允许模拟位置
        // A network request for a location gives up after 20 000 ms.
        mLocationOption.setHttpTimeOut(20000);//单位是毫秒
        mLocationOption.setLocationCacheEnable(false);//关闭缓存机制
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        myLocationStyle = new MyLocationStyle();

        // This 2000 ms interval drives the map's blue-dot layer and is separate from
        // mLocationClient's 30-second interval.
        myLocationStyle.interval(2000);//定位间隔，2秒1次定位
        //定位、且将视角移动到地图中心点，定位点依照设备方向旋转，并且会跟随设备移动。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_inv));//设置小蓝点的图标
        // An alpha of 0 in both colours makes the accuracy circle around the location icon
        // invisible.
        myLocationStyle.strokeColor(Color.argb(0,0,0,0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0,0,0,0));//设置圆形的填充颜色

        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);//设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位

        // Opens at zoom level 15 without animation.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // The stored user JSON sits under "SAVE_USER" plus the user id. Its mapType picks the map
        // style: "1" normal, "2" satellite, "3"–"5" one of the custom style files. An empty or
        // unknown value leaves the map unchanged.
        String prefString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        if (!StringCheck.StringNull(prefString)){
            User user = FastJsonTools.parseObject(prefString, User.class);
            String mapType = user.getMapType();
            if (!StringCheck.StringNull(mapType)){
                if (TextUtils.equals(mapType, "1")){
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }else if (TextUtils.equals(mapType, "2")){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }else if (TextUtils.equals(mapType, "3")){
                    setMapCustomStyleFile();
                }else if (TextUtils.equals(mapType, "4")){
                    setMapCustomStyleMistFile();
                }else if (TextUtils.equals(mapType, "5")){
                    setMapCustomStyleSkyBlueFile();
                }
            }
        }
    }

    /**
     * Receives results from mLocationClient. A success is only read, and a failure is logged; only
     * a permission failure shows a dialog.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener(){

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    amapLocation.getLatitude();//获取纬度
                    amapLocation.getLongitude();//获取经度
                    amapLocation.getAccuracy();//获取精度信息
                    amapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果,网络定位结果中会有地址信息，GPS定位结果中不会有地址信息。
                    amapLocation.getCountry();//国家信息
                    amapLocation.getProvince();//省信息
                    amapLocation.getCity();//城市信息
                    amapLocation.getDistrict();//城区信息
                    amapLocation.getStreet();//街道信息
                    amapLocation.getStreetNum();//街道门牌号信息
                    amapLocation.getCityCode();//城市编码
                    amapLocation.getAdCode();//地区编码
                    amapLocation.getAoiName();//获取当前定位点的AOI信息
                    amapLocation.getBuildingId();//获取当前室内定位的建筑物Id
                    amapLocation.getFloor();//获取当前室内定位的楼层
                    amapLocation.getGpsAccuracyStatus();//获取GPS的当前状态
                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(amapLocation.getTime());
                    df.format(date);

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    DDLog.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());

                    // Only the location-permission error prompts the user; every other error code
                    // is just logged above.
                    if (amapLocation.getErrorCode()==AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION){

                        new CommomDialog(getActivity(), R.style.dialog, "请在设备的设置中开启app的定位权限", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // Opens the system list of all installed apps, where the user
                                    // can find this one and grant the permission.
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    }
                }
            }
        }
    };

    /**
     * 设置自定义样式
     */
    private void setMapCustomStyleFile() {
        // Copies the style.data asset to external storage and points the map at that copy, because
        // setCustomMapStylePath takes a file path rather than an asset. The two variants below
        // repeat these steps with their own asset and file names.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filePath = null;
        try {
            inputStream = getResources().getAssets().open("style.data");
            // The buffer is sized from available() and filled by a single read call.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            // Each user gets a separate amapStyle folder under the app's directory on external
            // storage, keyed by user id.
            filePath = Environment.getExternalStorageDirectory() + "/dopamine/"+ MyApp.getInstance().getCurrentUserId() +"/" + "amapStyle";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                }
            }
            // mkdirs creates the folder chain if it is missing, before the style file is created
            // in it.
            file.mkdirs();
            String fileName = filePath + "/style.data";
            File styleFile = new File(fileName);
            if (styleFile.exists()) {
                styleFile.delete();
            }
            styleFile.createNewFile();
            outputStream = new FileOutputStream(styleFile);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 设置自定义样式
        aMap.setCustomMapStylePath(filePath+"/style.data");
        // 设置自定义样式是否可用
        aMap.setMapCustomEnable(true);
        // Turns map labels on so they draw on top of the custom style.
        aMap.showMapText(true);
    }

    /**
     * 设置薄雾自定义样式
     */
    private void setMapCustomStyleMistFile() {
        // Same copy-then-apply steps as setMapCustomStyleFile, using the miststyle.data asset and
        // file.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filePath = null;
        try {
            inputStream = getResources().getAssets().open("miststyle.data");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = Environment.getExternalStorageDirectory() + "/dopamine/"+ MyApp.getInstance().getCurrentUserId() +"/" + "amapStyle";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                }
            }
            file.mkdirs();
            String fileName = filePath + "/miststyle.data";
            File styleFile = new File(fileName);
            if (styleFile.exists()) {
                styleFile.delete();
            }
            styleFile.createNewFile();
            outputStream = new FileOutputStream(styleFile);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 设置自定义样式
        aMap.setCustomMapStylePath(filePath+"/miststyle.data");
        // 设置自定义样式是否可用
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
    }

    /**
     * 设置天蓝自定义样式
     */
    private void setMapCustomStyleSkyBlueFile() {
        // Same copy-then-apply steps as setMapCustomStyleFile, using the skybluestyle.data asset
        // and file.
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        String filePath = null;
        try {
            inputStream = getResources().getAssets().open("skybluestyle.data");
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);

            filePath = Environment.getExternalStorageDirectory() + "/dopamine/"+ MyApp.getInstance().getCurrentUserId() +"/" + "amapStyle";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2L);
                } catch (InterruptedException e) {
                }
            }
            file.mkdirs();
            String fileName = filePath + "/skybluestyle.data";
            File styleFile = new File(fileName);
            if (styleFile.exists()) {
                styleFile.delete();
            }
            styleFile.createNewFile();
            outputStream = new FileOutputStream(styleFile);
            outputStream.write(b);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 设置自定义样式
        aMap.setCustomMapStylePath(filePath+"/skybluestyle.data");
        // 设置自定义样式是否可用
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
    }

    /**
     * 点击屏幕截图事件
     */
    public static Bitmap convertViewToBitmap(View v) {
        // An UNSPECIFIED spec with size 0 lets the view take its own wanted size. It is then laid
        // out at the origin so the drawing cache has real dimensions to draw into.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        int height = v.getMeasuredHeight();
        int width = v.getMeasuredWidth();
        v.layout(0, 0, width, height);
        v.buildDrawingCache();
        return v.getDrawingCache();
    }

    /**
     * Tick source for the countdown: it runs on its own Thread and only sends messages, leaving
     * all view and counter work to handler on the main thread.
     */
    public class MyThreadImpl implements Runnable
    {
        /**
         * Written by onDestroy on the main thread and read by the worker thread; volatile makes
         * the write visible, so the loop ends after its current sleep.
         */
        private volatile boolean running = true;

        @Override
        public void run()
        {
            // The loop runs until onDestroy clears running, and an interrupt is caught and logged
            // rather than ending it. The thread keeps posting TIME_THREAD_MESSAGE_KEY once a
            // second after the activity has started.
            while(running)
            {
                try
                {
                    // The sleep comes before the send, so the first tick arrives one second after
                    // the thread starts.
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = TIME_THREAD_MESSAGE_KEY;
                    // A Handler accepts messages from any thread and delivers them on its own
                    // looper, here the main one.
                    handler.sendMessage(msg);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus throws if an already registered subscriber registers again, so this pairing
        // lets the next onCreateView register cleanly.
        EventBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // From here on every @BindView field is null, which async callbacks must expect.
        unbinder.unbind();
    }

    /**
     * 顶部统计步数: today's steps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(StepCountEvent event) {
        // Because the subscription is sticky, registering in onCreateView delivers the latest
        // StepCountEvent at once, so the count shows without waiting for a new event.
        homeCountTV.setText(String.valueOf(event.getStepCount()));
    }

    /**
     * ButterKnife wires these ids to onViewClicked during bind; the nickname dialog's buttons are
     * separate and use onClick.
     */
    @OnClick({R.id.home_live_broadcast_btn,   //秀场运动 点击事件
            R.id.home_main_step_content_top_set_rl,
            R.id.home_main_step_outdoor_rl,
            R.id.home_main_step_healthy_rl,
            R.id.home_main_step_cross_rl,
            R.id.home_main_step_indoor_rl,
            R.id.home_main_step_riding_rl,
            R.id.home_main_step_content_top_btn_relay,       //接力
            R.id.home_main_step_content_top_btn_group,      //圈子
            R.id.home_updata_name_layout,      //编辑昵称
            R.id.home_main_step_content_top_data_rl,      //运动详情
            R.id.home_main_step_content_bottom_photograph_rl,     //拍照
            R.id.home_main_step_content_bottom_set_rl,           //设置
            R.id.home_start_btn})                             //开始跑步
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_updata_name_layout:                   //显示编辑昵称框
                showUpdateName();
                break;
            case R.id.home_main_step_content_top_set_rl:
                showActivity(getActivity(), SetRunJurisdictionActivity.class);
                break;
            case R.id.home_main_step_content_top_btn_relay:  //接力点击事件
                //参与，创建
                getRelayData();
                break;
            case R.id.home_main_step_content_top_btn_group: //圈子点击事件
                // Swallows a second tap that comes too soon after the first, so one double tap
                // does not start two fetches or two screens.
                if (FastClickUtils.isFastClick()) {
                    return;
                }
                // Users without a bound phone go to RegisterActivity with startType 4 and
                // startRunningKey 1. Otherwise a cached activity opens its participant screen, and
                // without one getGroupActivity fetches first.
                if (MyApp.getInstance().getIsBindingPhone()) {
                    if (objectData != null){

                        homeGroupImg.setImageResource(R.mipmap.home_group_icon_click);

                        Bundle bundle = new Bundle();
                        bundle.putString("createActivesIdKey",objectData.getActiveId());
                        showActivity(getActivity(), GroupParticipantActivity.class,bundle);
                    }else {
                        getGroupActivity();
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("startType", 4);
                    bundle.putInt("startRunningKey", 1);
                    showActivity(getActivity(), RegisterActivity.class, bundle);
                }
                break;
            case R.id.home_main_step_content_bottom_photograph_rl:
                startCapture();
                break;
            case R.id.home_main_step_content_bottom_set_rl:
                showActivity(getActivity(), SettingRunActivity.class);
                break;
            // Each of the five tab cases sets runningType and the header text, saves the type to
            // the preference, and resets all tabs with selectType before highlighting its own; the
            // reverse order would clear the new highlight. It then fetches that type's distance.
            case R.id.home_main_step_outdoor_rl:    //户外跑 点击事件
                runningType = "1";
                topTypeTv.setText("户外跑");
                PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);
                selectType();
                homeMainStepOutdoor.setTextColor(getResources().getColor(R.color.black_color1));
                homeMainStepOutdoor.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text1);
                homeMainStepOutdoorView.setVisibility(View.VISIBLE);
                initNetDate();
                break;
            case R.id.home_main_step_healthy_rl:  //健走 点击事件
                runningType = "2";
                topTypeTv.setText("健走");
                PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);
                selectType();
                homeMainStepHealthy.setTextColor(getResources().getColor(R.color.black_color1));
                homeMainStepHealthy.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text1);
                homeMainStepHealthyView.setVisibility(View.VISIBLE);
                initNetDate();
                break;
            case R.id.home_main_step_cross_rl://越野跑 点击事件
                runningType = "3";
                topTypeTv.setText("越野跑");
                PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);
                selectType();
                homeMainStepCross.setTextColor(getResources().getColor(R.color.black_color1));
                homeMainStepCross.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text1);
                homeMainStepCrossView.setVisibility(View.VISIBLE);
                initNetDate();
                break;
            case R.id.home_main_step_indoor_rl://室内跑 点击事件
                runningType = "4";
                topTypeTv.setText("室内跑");
                PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);
                selectType();
                homeMainStepIndoor.setTextColor(getResources().getColor(R.color.black_color1));
                homeMainStepIndoor.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text1);
                homeMainStepIndoorView.setVisibility(View.VISIBLE);
                initNetDate();
                break;
            case R.id.home_main_step_riding_rl://骑行 点击事件
                runningType = "5";
                topTypeTv.setText("骑行");
                PreferenceUtils.setPrefString("SAVE_RUNNING_TYPE_DATA_KEY", runningType);
                selectType();
                homeMainStepRiding.setTextColor(getResources().getColor(R.color.black_color1));
                homeMainStepRiding.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text1);
                homeMainStepRidingView.setVisibility(View.VISIBLE);
                initNetDate();
                break;
            case R.id.home_start_btn://开始跑步 点击事件

                if (MyApp.getInstance().getIsLogin()) { //当前用户已经登录
                    // checkGPSIsOpen is asked once per branch: 0 leads to the GPS settings prompt,
                    // 2 to the permission page prompt, and 1 lets the run start. Any other value
                    // does nothing.
                    if (NetUtil.checkGPSIsOpen(getActivity()) == 0) {
                        new CommomDialog(getActivity(), R.style.dialog, "请在设备的设置中开启GPS的定位功能", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    } else if (NetUtil.checkGPSIsOpen(getActivity()) == 2) {
                        new CommomDialog(getActivity(), R.style.dialog, "请在设备的设置中开启app的定位权限", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {

                                    PermissionPageUtils permissionPageUtils = new PermissionPageUtils(getActivity());
                                    permissionPageUtils.jumpPermissionPage();

                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    } else if (NetUtil.checkGPSIsOpen(getActivity()) == 1) {


                        // With a cached activity id, a non-empty preference stored under that id
                        // blocks the start with a toast asking the user to turn off location
                        // sharing; otherwise the run screen opens with the activity and relay ids.
                        if (objectData != null && !TextUtils.isEmpty(objectData.getActiveId())){
                            String prefString = PreferenceUtils.getPrefString(getActivity(),objectData.getActiveId(), "");
                            if (TextUtils.isEmpty(prefString)){
                                Bundle bundleMap = new Bundle();
                                bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
                                bundleMap.putString("startKey",dialogName);//秀场宝名字
                                bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号
                                bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                                bundleMap.putString("createRelayIdKey",traRelayId);
                                showActivity(getActivity(), StartRunningActivity.class,bundleMap);

                                // The relay id is cleared once handed over, so it goes to just one
                                // run screen.
                                traRelayId = "";
                            }else{
                                DDToast.makeText(getActivity(),"请关闭当前活动的位置共享！");
                            }
                        }else {
                            // With no cached activity, getGroupActivityRun asks the server first
                            // and decides from its answer.
                            getGroupActivityRun();
                    }
                    }
                } else {
                    showActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.home_live_broadcast_btn:  //秀场运动 点击事件
                if (MyApp.getInstance().getIsLogin()) { //当前用户已经登录
                    if (MyApp.getInstance().getIsBindingPhone()) { //绑定秀场宝
                        // For result: the set screen answers 1011 with the live run's name and
                        // flags, which start the run (onActivityResult). Its name field is
                        // read-only, so the name goes with the call.
                        Bundle liveBundle = new Bundle();
                        liveBundle.putString("startKey", dialogName);
                        showActivityForResultHere(getActivity(), LiveBroadcastRunSetActivity.class, liveBundle, IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("startType", 4);
                        bundle.putInt("startRunningKey", 1);
                        showActivity(getActivity(), RegisterActivity.class, bundle);
                    }
                } else {
                    showActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.home_main_step_content_top_data_rl://运动详情 点击事件
                // Opens the sport details screen for the currently selected sport type.
                Bundle bundle = new Bundle();
                bundle.putString("sportType", runningType);
                showActivity(getActivity(), RunningSportActivity.class,bundle);
                break;
        }
    }


    /**
     * Refreshes the free relay count and then asks the user to create a relay when the count is 0
     * or unknown, or to join one otherwise. On a request error or with no network, the decision
     * falls back to the last cached freeObjectData.
     */
    private void getRelayData() {

        if (isNetConn(getActivity())){
            Map<String, String> params = new HashMap<>();
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.example:9030/dopamine/iRelay/getFreeRelay?", new FastCallback<FreeRelayBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                    // The cached count from the last successful fetch still drives the choice, so
                    // the user gets a prompt even when the request fails.
                    if (freeObjectData != null){
                        if (freeObjectData.getFreeRelayCount() == 0){
                            askCreateRelay();
                        }else {
                            askJoinRelay();
                        }
                    }else {
                        askCreateRelay();
                    }
                }

                @Override
                public void onResponse(FreeRelayBean response, int id) {
                    if (response != null && response.isSuccess()){
                        DDToast.makeText(getActivity(), response.getMsg());
                        freeObjectData = response.getObjectData();
                        if (freeObjectData != null){
                            if (freeObjectData.getFreeRelayCount() == 0){
                                homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                                askCreateRelay();
                            }else {
                                homeRelayImg.setImageResource(R.mipmap.home_relay_icon_click);
                                askJoinRelay();
                            }
                        }else {
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                            askCreateRelay();
                        }
                    }
                }
            });
        }else {
            // Offline path: the same choice made from the cached data without any request.
            if (freeObjectData != null){
                if (freeObjectData.getFreeRelayCount() == 0){
                    askCreateRelay();
                }else {
                    askJoinRelay();
                }
            }else {
                askCreateRelay();
            }
        }
    }

    /**
     * Confirm-then-act dialog; createRelay runs only after the user confirms, and either button
     * dismisses the dialog.
     */
    private void askCreateRelay() {
        new CommomDialog(getActivity(), R.style.dialog, "是否创建接力活动？",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            createRelay();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").show();
    }

    /**
     * Confirm-then-act dialog for joining; joinRelay runs only on confirm.
     */
    private void askJoinRelay() {
        new CommomDialog(getActivity(), R.style.dialog, "当前有接力活动是否加入？",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            joinRelay();
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").show();
    }

    /**
     * 加入接力
     */
    private void joinRelay() {
        // Sends userId with request rather than requestGet. On success the returned relay id is
        // stored in traRelayId for the next run start, and the relay icon turns active; on failure
        // it goes back to default.
        if (isNetConn(getActivity())){
            Map<String, String> params = new HashMap<>();
            params.put("userId",MyApp.getInstance().getCurrentUserId());
            HttpRequestUtils.getInstance().request(params, getActivity(), "http://api.example:9030/dopamine/iRelay/joinRelay?", new FastCallback<FreeRelayDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(FreeRelayDataBean response, int id) {
                    if (response != null){
                        if (response.isSuccess()){
                            DDToast.makeText(getActivity(), response.getMsg());
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_click);
                            traRelayId = response.getObjectData().getTraId();
                        }else {
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                        }
                    }
                }
            });
        }
    }

    /***
     * 创建接力
     */
    private void createRelay() {
        // Same flow as joinRelay against the create endpoint: on success the new relay id is
        // stored in traRelayId and the relay icon turns active.
        if (isNetConn(getActivity())){

            Map<String, String> params = new HashMap<>();
            params.put("userId",MyApp.getInstance().getCurrentUserId());
            HttpRequestUtils.getInstance().request(params, getActivity(), "http://api.example:9030/dopamine/iRelay/createRelay?", new FastCallback<FreeRelayDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                }

                @Override
                public void onResponse(FreeRelayDataBean response, int id) {
                    if (response != null){
                        if (response.isSuccess()){
                            DDToast.makeText(getActivity(), response.getMsg());
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_click);
                            traRelayId = response.getObjectData().getTraId();
                        }else {
                            homeRelayImg.setImageResource(R.mipmap.home_relay_icon_def);
                        }
                    }
                }
            });
        }
    }

    /**
     * Refetches the current activity before a run and opens StartRunningActivity in every branch
     * except one: an activity with an id whose location-sharing preference is non-empty, which
     * shows a toast instead. Each launch passes the nickname, number, any activity id and any
     * relay id, then clears traRelayId.
     */
    private void getGroupActivityRun() {
        if (isNetConn(getActivity())){

            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportType", runningType);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.example:9030/dopamine/iActive/getCurActive?", new FastCallback<CurActivesBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a request error the run still starts, using whatever activity data was
                    // cached earlier.
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                    Bundle bundleMap = new Bundle();
                    bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
                    bundleMap.putString("startKey",dialogName);//秀场宝名字
                    bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号

                    if (objectData != null){
                        if (!TextUtils.isEmpty(objectData.getActiveId())){
                            bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                        }
                    }
                    if (!TextUtils.isEmpty(traRelayId)){
                        bundleMap.putString("createRelayIdKey",traRelayId);
                    }
                    showActivity(getActivity(), StartRunningActivity.class,bundleMap);
                    traRelayId = "";
                }

                @Override
                public void onResponse(CurActivesBean response, int id) {
                    if (response != null ){
                        if (response.isSuccess()){
                            // The fresh answer replaces the cache, null included, before the
                            // branch reads it.
                            objectData = response.getObjectData();

                            // With no activity, or one with an empty id, nothing blocks the start
                            // and no activity id is added to the bundle.
                            if (objectData == null || TextUtils.isEmpty(objectData.getActiveId())){

                                Bundle bundleMap = new Bundle();
                                bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
                                bundleMap.putString("startKey",dialogName);//秀场宝名字
                                bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号

                                if (objectData != null){
                                    if (!TextUtils.isEmpty(objectData.getActiveId())){
                                        bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                                    }
                                }

                                if (!TextUtils.isEmpty(traRelayId)){
                                    bundleMap.putString("createRelayIdKey",traRelayId);
                                }

                                showActivity(getActivity(), StartRunningActivity.class,bundleMap);
                                traRelayId = "";
                            }else {
                                // Location sharing is tracked per activity as a preference keyed
                                // by the activity id; any non-empty value blocks the start.
                                String prefString = PreferenceUtils.getPrefString(getActivity(),objectData.getActiveId(), "");
                                if (TextUtils.isEmpty(prefString)){

                                    Bundle bundleMap = new Bundle();
                                    bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
                                    bundleMap.putString("startKey",dialogName);//秀场宝名字
                                    bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号

                                    if (objectData != null){
                                        if (!TextUtils.isEmpty(objectData.getActiveId())){
                                            bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                                        }
                                    }

                                    if (!TextUtils.isEmpty(traRelayId)){
                                        bundleMap.putString("createRelayIdKey",traRelayId);
                                    }

                                    showActivity(getActivity(), StartRunningActivity.class,bundleMap);
                                    traRelayId = "";
                                }else{
                                    DDToast.makeText(getActivity(),"请关闭当前活动的位置共享！");
                                }
                            }
                        }else {
                            // When the server reports failure the cache is kept, so an activity id
                            // from an earlier fetch can still go to the run screen.
                            Bundle bundleMap = new Bundle();
                            bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
                            bundleMap.putString("startKey",dialogName);//秀场宝名字
                            bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号

                            if (objectData != null){
                                if (!TextUtils.isEmpty(objectData.getActiveId())){
                                    bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                                }
                            }

                            if (!TextUtils.isEmpty(traRelayId)){
                                bundleMap.putString("createRelayIdKey",traRelayId);
                            }

                            showActivity(getActivity(), StartRunningActivity.class,bundleMap);
                            traRelayId = "";
                        }
                    }
                }
            });
        }else {
            // Offline, the run starts at once from cached data, following the same bundle rules as
            // the other branches.
            Bundle bundleMap = new Bundle();
            bundleMap.putInt("isBroadcastKey",1);//是否开启秀场宝
            bundleMap.putString("startKey",dialogName);//秀场宝名字
            bundleMap.putString("startNumberKey",dialogNumber);//秀场宝构号

            if (objectData != null){
                if (!TextUtils.isEmpty(objectData.getActiveId())){
                    bundleMap.putString("createActivesIdKey",objectData.getActiveId());
                }
            }

            if (!TextUtils.isEmpty(traRelayId)){
                bundleMap.putString("createRelayIdKey",traRelayId);
            }

            showActivity(getActivity(), StartRunningActivity.class,bundleMap);
            traRelayId = "";
        }
    }

    /**
     * 获取圈子活动
     *
     */
    private void getGroupActivity() {
        // Fetches the current activity for the selected sport type. If one exists, its participant
        // screen opens; if there is none, or the request fails, or the device is offline,
        // GroupActivity opens with runningTypeKey. A failed-but-answered response opens nothing.
        if (isNetConn(getActivity())){

            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportType", runningType);
            HttpRequestUtils.getInstance().requestGet(params, getActivity(), "http://api.example:9030/dopamine/iActive/getCurActive?", new FastCallback<CurActivesBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), getActivity());
                    Bundle bundle = new Bundle();
                    bundle.putString("runningTypeKey", runningType);
                    showActivity(getActivity(), GroupActivity.class, bundle);
                }

                @Override
                public void onResponse(CurActivesBean response, int id) {
                    if (response != null && response.isSuccess()){
                        DDToast.makeText(getActivity(), response.getMsg());
                        objectData = response.getObjectData();
                        if (objectData != null){

                            homeGroupImg.setImageResource(R.mipmap.home_group_icon_click);

                            Bundle bundle = new Bundle();
                            bundle.putString("createActivesIdKey",objectData.getActiveId());
                            showActivity(getActivity(), GroupParticipantActivity.class,bundle);
                        }else {
                            homeGroupImg.setImageResource(R.mipmap.home_group_icon_def);
                            Bundle bundle = new Bundle();
                            bundle.putString("runningTypeKey", runningType);
                            showActivity(getActivity(), GroupActivity.class, bundle);
                        }
                    }
                }
            });
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("runningTypeKey", runningType);
            showActivity(getActivity(), GroupActivity.class, bundle);
        }
    }

    /****
     * 修改昵称弹出框
     */
    private void showUpdateName(){

        // Builds a fresh full-screen dialog from its layout on each call and shows it before
        // looking up its fields, which replace the ones from any earlier dialog.
        View inflate = getLayoutInflater().inflate(R.layout.home_update_name_dialog, null);
        dialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        //获取窗口对象
        Window window = dialog.getWindow();
        //设置窗口的动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //获取窗口对象的参数
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置窗口显示在底部
        wl.x = 0;
        // Setting y to the display height pushes the window toward the bottom edge, where the
        // animation style slides it in.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口的高宽
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置生效
        dialog.onWindowAttributesChanged(wl);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        //显示dialog
        dialog.show();

        // Looked up from the dialog's own layout, since ButterKnife binding does not cover this
        // dialog.
        dialogNameEt = (EditText) inflate.findViewById(R.id.home_dialog_update_name);
        dialogNumberEt = (EditText) inflate.findViewById(R.id.home_dialog_update_number);

        dialogQx = (TextView) inflate.findViewById(R.id.home_dialog_update_qx);
        dialogSure = (TextView) inflate.findViewById(R.id.home_dialog_update_sure);

        dialogQx.setOnClickListener(this);
        dialogSure.setOnClickListener(this);
    }

    /**
     * Output URI of the pending photo, kept so onActivityResult can pass it to the media scanner.
     */
    private Uri mOriginUri;

    /**
     * 拍照
     */
    private void startCapture() {
        int requestCode = TAKE_PHOTOS;

        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Example: user id "42" and time 123 give "/dopamine/42123.png" under external storage.
        // The id and timestamp run together, so the file lands directly in the dopamine folder,
        // which the next line creates.
        String outPath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + String.valueOf(System.currentTimeMillis()) + ".png";
        new File(outPath).getParentFile().mkdirs();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mOriginUri = FileProvider.getUriForFile(MyApp.getInstance(), MyApp.getInstance().getPackageName() + ".FileProvider", new File(outPath));
        } else {
            mOriginUri = Uri.fromFile(new File(outPath));
        }

        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, mOriginUri);
        // Calling the fragment's own startActivityForResult sends the result back to this
        // fragment's onActivityResult.
        startActivityForResult(takeIntent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTOS:
                // The scan request goes out whatever the resultCode, so a cancelled capture also
                // sends it.
                getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", mOriginUri));
                break;
            case IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY:
                // The live settings were confirmed: start the live run with them.
                if (resultCode == IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY && data != null) {
                    Bundle liveRun = data.getExtras();
                    liveRun.putString("startNumberKey", dialogNumber);//秀场宝构号, as for a run
                    showActivity(getActivity(), StartRunningActivity.class, liveRun);
                }
                break;
        }
    }

    /**
     * Puts all five tabs in the unselected look: black_color9, the plain text style and a hidden
     * underline. Callers then highlight just the chosen tab.
     */
    private void selectType() {
        homeMainStepCross.setTextColor(getResources().getColor(R.color.black_color9));
        homeMainStepCross.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        homeMainStepCrossView.setVisibility(View.GONE);

        homeMainStepHealthy.setTextColor(getResources().getColor(R.color.black_color9));
        homeMainStepHealthy.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        homeMainStepHealthyView.setVisibility(View.GONE);

        homeMainStepOutdoor.setTextColor(getResources().getColor(R.color.black_color9));
        homeMainStepOutdoor.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        homeMainStepOutdoorView.setVisibility(View.GONE);

        homeMainStepIndoor.setTextColor(getResources().getColor(R.color.black_color9));
        homeMainStepIndoor.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        homeMainStepIndoorView.setVisibility(View.GONE);

        homeMainStepRiding.setTextColor(getResources().getColor(R.color.black_color9));
        homeMainStepRiding.setTextAppearance(getActivity(), R.style.top_category_scroll_view_item_text);
        homeMainStepRidingView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if(null != mLocationClient){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        if (myThread != null) {
            // Stops the tick loop within about a second; the thread may post one last message,
            // which handleMessage skips if the view is gone.
            myThread.running = false;
        }
        unregisterReceiverRefreash();
    }

    @Override
    public void onResume() {
        // Forwards resume to the map and fetches both the distance and the activity and relay data
        // again, so returning from another screen shows fresh values.
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onResume();
        }
        // The nickname goes back to the default on every resume, so a name from the dialog lasts
        // only until the fragment next resumes.
        dialogName = "多巴胺运动";

        initNetDate();
        initDataNet();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        // As a pager page the view can be gone (unbound) while the fragment is saved.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Applies a mapType sent in the broadcast extras, using the same values as
            // initMapData, so a setting changed elsewhere shows without recreating the view.
            if (intent.getAction().equals("REFREASH_MESSAGE_MAP_KEY")){
                String mapType = intent.getStringExtra("mapType");
                if (TextUtils.equals(mapType, "1")){
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                }else if (TextUtils.equals(mapType, "2")){
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                }else if (TextUtils.equals(mapType, "3")){
                    setMapCustomStyleFile();
                }else if (TextUtils.equals(mapType, "4")){
                    setMapCustomStyleMistFile();
                }else if (TextUtils.equals(mapType, "5")){
                    setMapCustomStyleSkyBlueFile();
                }
            }
        }
    }

}
