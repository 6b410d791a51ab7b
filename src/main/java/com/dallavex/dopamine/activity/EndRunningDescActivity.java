/*
 * Shows the summary of one run. It loads the run from the server by sport id, or falls back to the
 * figures the running screen passed in, then fills the figure texts, cheer counts, comments,
 * splits and photos and draws the route on the AMap view. getIntentData must run before initUi and
 * getNetData, because startType, sportId and stopRun decide what is visible and whether a fallback
 * exists. initDateUI stores the loaded run in the static objectData, which sharing, playback, the
 * activity button and the photo picker read. While an unended run is followed, a Handler loop
 * polls reactions every five seconds and reloads the whole run every third tick.
 */
package com.dallavex.dopamine.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.CommListRecyclerAdapter;
import com.dallavex.dopamine.adapter.EndGridViewAdapter;
import com.dallavex.dopamine.adapter.SpeedsAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.dialog.Share_Dialog;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapPathBean;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.entity.bean.StartRunningMsg;
import com.dallavex.dopamine.tools.entity.bean.StopRunBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.overlay.MyPointOverlay;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.ShareUtil;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.MonIndicator;
import com.dallavex.dopamine.tools.view.MyGridView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 运动详情: the summary of one run (after stopping it, from the run list) or, with startType 3,
 * someone's run being watched. Figures, route, cheers, comments, kilometre splits and photos; the
 * viewer can cheer and comment, the runner can import and upload photos. While the run is still
 * going the screen follows it.
 */
public class EndRunningDescActivity extends BaseActivity {

    /**
     * The share link is this base followed by the sport id and an isFinish flag, assembled in
     * share().
     */
    private static final String SHARE_URL = "http://api.runclub.example:9030/dopamine/page/appLogin?sportId=";
    /** Watching someone else's run. */
    private static final int START_TYPE_WATCH = 3;
    /**
     * Message code of the refresh loop. Any other code that reaches mHandler is treated as a share
     * target and passed to share().
     */
    private static final int REFRESH_MESSAGE_KEY = 1;
    /** Reactions are asked for every REFRESH_DELAY, the whole run every third time. */
    private static final long REFRESH_DELAY = 5000;

    /**
     * The run last shown; TrackPlaybackActivity draws it without asking the server again.
     */
    public static SportsOverviewBean.ObjectDataBean objectData;

    /**
     * These views are bound by ButterKnife.bind in onCreate, so none of them may be touched before
     * that call.
     */
    @BindView(R.id.end_run_end_title_layout)
    RelativeLayout titleLayout;
    /**
     * Child 0 holds the map and child 1 the picture shown instead; drawTrack and showLocalRun pick
     * between them.
     */
    @BindView(R.id.start_run_viewSwitcher)
    ViewSwitcher mViewSwitcher;
    /**
     * This banner is made visible only in watch mode, with the description taken from the intent.
     */
    @BindView(R.id.end_is_voice_title_rl)
    RelativeLayout endIsVoiceTitleRl;
    @BindView(R.id.end_is_voice_title_tv)
    TextView endIsVoiceTitleTv;
    /**
     * The comment box is visible on tab 2, and always when watching.
     */
    @BindView(R.id.end_is_voice_content_middle_comm_rl)
    RelativeLayout endIsComm;
    @BindView(R.id.end_is_voice_content_middle_comm_et)
    EditText endIsCommEt;
    @BindView(R.id.end_is_voice_content_middle_comm_btn)
    TextView endIsCommBtn;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.end_run_end_title_layout_back)
    RelativeLayout mBack;
    @BindView(R.id.start_run_end_layout)
    NestedScrollView mScrollView;
    /**
     * The distance text is also read back as data by share() and openAlbum(), so whatever is
     * displayed here is what gets shared or passed on.
     */
    @BindView(R.id.start_run_content_title_number)
    TextView endNumber;
    @BindView(R.id.start_run_content_title_name)
    TextView endTitleName;
    @BindView(R.id.end_run_title_share_rl)
    RelativeLayout shareBtn;
    @BindView(R.id.start_run_content_name)
    TextView endUserName;
    @BindView(R.id.start_run_content_icon)
    CirclePhotoView endImg;
    @BindView(R.id.start_run_content_date_time_tv)
    TextView endDate;
    /**
     * The average pace and run time texts are read back the same way by share() and openAlbum().
     */
    @BindView(R.id.start_run_content_lines_p_time)
    TextView endPTime;
    @BindView(R.id.start_run_content_lines_u_time)
    TextView endUTime;
    @BindView(R.id.start_run_content_lines_s_time)
    TextView endSTime;
    @BindView(R.id.start_run_content_lines_b_time)
    TextView endBTime;
    @BindView(R.id.start_run_content_lines_pb_time)
    TextView endPBTime;
    @BindView(R.id.start_run_content_lines_bf_time)
    TextView endBFTime;
    /**
     * The watch count, cheer count and the eight reaction counters below are all filled by
     * showGuli.
     */
    @BindView(R.id.start_run_content_title_middle_tv1)
    TextView endShowUserCount;
    @BindView(R.id.start_run_content_title_middle_tv3)
    TextView endUserCount;
    @BindView(R.id.start_run_content_title_middle_count_tv)
    TextView endGCount;
    @BindView(R.id.start_run_content_title_middle_count_tv1)
    TextView endWCount;
    @BindView(R.id.start_run_content_title_middle_count_tv2)
    TextView endCCount;
    @BindView(R.id.start_run_content_title_middle_count_tv3)
    TextView endDCount;
    @BindView(R.id.start_run_content_title_middle_two_count_tv)
    TextView endTCount;
    @BindView(R.id.start_run_content_title_middle_two_count_tv1)
    TextView endPCount;
    @BindView(R.id.start_run_content_title_middle_two_count_tv2)
    TextView endJCount;
    @BindView(R.id.start_run_content_title_middle_two_count_tv3)
    TextView endKaiCount;
    /**
     * Shown as "+N" followed by the bean label; N falls back to 0 when the score is empty.
     */
    @BindView(R.id.start_run_content_title_middle_bean_count)
    TextView endAddBeanCount;
    @BindView(R.id.start_run_content_title_middle_bean_tvs)
    TextView endBeanTV;
    /**
     * Holds the half and full marathon times composed by showMarathon.
     */
    @BindView(R.id.start_run_content_title_down_tv1)
    TextView endOneMaraTV;
    @BindView(R.id.start_run_content_middle_recyclerview)
    RecyclerView endMiddleRecyclerView;
    @BindView(R.id.start_run_content_middle_listview_rl)
    LinearLayout endMiddleListViewRl;
    @BindView(R.id.start_run_content_title_down_ll)
    LinearLayout endDownLayout;
    @BindView(R.id.start_run_content_title_middle)
    RelativeLayout middleRl;
    @BindView(R.id.start_run_content_ping_rl)
    LinearLayout pingRl;
    /**
     * The four cheer buttons; onViewClicked maps each of them, and its second-row twin, to cheer
     * types 1 to 4.
     */
    @BindView(R.id.end_content_middle_geili_rl)
    RelativeLayout mGuli;
    @BindView(R.id.end_content_middle_jiangpai_rl)
    RelativeLayout mJiangpai;
    @BindView(R.id.end_content_middle_dajitui_rl)
    RelativeLayout mDajitui;
    @BindView(R.id.end_content_middle_feiwen_rl)
    RelativeLayout mFeiwen;
    @BindView(R.id.start_run_content_img)
    ImageView mZhiboImage;
    /**
     * The loading indicator; only getNetData(true) shows it, and every outcome of that load hides
     * it again.
     */
    @BindView(R.id.end_run_monindicator_layout)
    RelativeLayout monindicatorLayout;
    @BindView(R.id.start_run_content_title_middle_tv_rl)
    RelativeLayout middleTitleRLayout;
    @BindView(R.id.monIndicator)
    MonIndicator mDicator;
    @BindView(R.id.start_run_content_peisu_ll)
    LinearLayout mPeisuLl;
    @BindView(R.id.start_run_content_fengcai_rl)
    RelativeLayout mfengcaiRl;
    @BindView(R.id.start_run_content_peisu)
    RelativeLayout peisuRl;
    @BindView(R.id.start_run_content_peisu_tv)
    TextView peisuTv;
    @BindView(R.id.start_run_content_fengcai)
    RelativeLayout fengcaiRl;
    @BindView(R.id.start_run_content_fengcai_tv)
    TextView fengcaiTv;
    @BindView(R.id.start_run_content_jiayou)
    RelativeLayout jiayouRl;
    @BindView(R.id.start_run_content_jiayou_tv)
    TextView jiayouTv;
    /**
     * The import and upload photo buttons are shown only when own is true.
     */
    @BindView(R.id.start_run_content_fengcai_btn_input)
    TextView fengcaiInputTv;
    @BindView(R.id.start_run_content_fengcai_btn_update)
    TextView fengcaiUpdateTv;
    /**
     * Shown only when the loaded run carries an active id.
     */
    @BindView(R.id.end_run_title_active_rl)
    RelativeLayout activeRl;
    @BindView(R.id.end_run_title_play_rl)
    RelativeLayout playRl;
    @BindView(R.id.start_run_content_fengcai_gridview)
    MyGridView gridView;
    /**
     * Underline views for the three tabs, toggled by selectTab.
     */
    @BindView(R.id.start_run_content_view1)
    View linesView;
    @BindView(R.id.start_run_content_peisu_view)
    View peisuView;
    @BindView(R.id.start_run_content_fengcai_view)
    View fengcaiView;
    @BindView(R.id.start_run_content_jiayou_view)
    View jiayouView;

    /**
     * Taken from the MapView in onCreate right after mMapView.onCreate, and before initUi
     * configures it.
     */
    private AMap aMap;
    /**
     * Dialog of the last request started by sendGuli, sendComment or uploadPhotos; their callbacks
     * dismiss it.
     */
    private LoadingDialog loadingDialog;
    private SpeedsAdapter speedsAdapter;
    private EndGridViewAdapter gridAdapter;
    private CommListRecyclerAdapter commAdapter;
    private MyBroadcastReciver mBroadcastReciver;
    /**
     * Server id of the run. When it is empty, the run never reached the server: loading falls back
     * to local figures, and sharing, cheering, commenting and photo import are refused.
     */
    private String sportId;
    /**
     * Only the value "1" matters: together with a run that has no end time, it turns on following.
     */
    private String runningType;
    /**
     * A value of 3 means watch mode; it is 0 when the extra is missing.
     */
    private int startType;
    /**
     * The running screen's own figures, present only when it handed the run over; showLocalRun
     * displays them as the fallback.
     */
    private StopRunBean stopRun;
    /**
     * Marathon times handed over by the running screen; marathonTime formats them as seconds when
     * they parse as numbers.
     */
    private String halfMarathonTime;
    private String allMarathonTime;
    /**
     * True for the runner. It is set from stopRun, then from the loaded user id, and once true it
     * stays true because of the own || check.
     */
    private boolean own;
    /**
     * Whether the refresh loop is running; it also stops onRestart from adding a reload of its
     * own.
     */
    private boolean following;
    /**
     * Counts refresh ticks and is never reset, so every third tick overall triggers a full reload.
     */
    private int refreshCount;

    /**
     * Created during construction on the UI thread, so its messages are handled there and may
     * touch views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // At a 5 s delay, ticks 1 and 2 only check for new reactions and tick 3 reloads
            // everything, which gives a full reload every 15 s.
            if (msg.what == REFRESH_MESSAGE_KEY) {
                refreshCount++;
                if (refreshCount % 3 == 0) {
                    // Set before the reload, which resets it on an answer: a failed reload keeps following.
                    sendEmptyMessageDelayed(REFRESH_MESSAGE_KEY, REFRESH_DELAY);
                    // Through initDateUI, an answered reload removes the tick just queued and
                    // queues a new one only if the run is still followed; once the run has an end
                    // time, the loop stops.
                    getNetData(false);
                } else {
                    // checkGuli only asks whether anything is new; getGuliData does the actual
                    // reload of reactions.
                    checkGuli();
                    sendEmptyMessageDelayed(REFRESH_MESSAGE_KEY, REFRESH_DELAY);
                }
                return;
            }
            // Messages other than the refresh code carry the share target chosen in Share_Dialog.
            share(msg.what);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_running_desc);
        ButterKnife.bind(this);
        // The MapView needs its onCreate with the saved state before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        // Clears a run left in the static field by an earlier screen, so showLocalRun and the
        // playback and share checks do not act on it before this run loads.
        objectData = null;
        // Must come first, because initUi and selectTab read startType and getNetData reads
        // sportId and stopRun.
        getIntentData();
        initUi();
        initAdapter();
        initListener();
        // The receiver registered here is unregistered in onDestroy.
        registerReceiverRefreash();
        getNetData(true);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // May be null or empty for a run that was never uploaded; getNetData then shows the local
        // figures.
        sportId = intent.getStringExtra("startSportId");
        runningType = intent.getStringExtra("runningType");
        startType = intent.getIntExtra("startType", 0);
        if (intent.hasExtra("stopRunDataKey")) {
            stopRun = (StopRunBean) intent.getSerializableExtra("stopRunDataKey");
        }
        halfMarathonTime = intent.getStringExtra("halfMarathonTime");
        allMarathonTime = intent.getStringExtra("allMarathonTime");
        // A run handed over by the running screen is always the user's own.
        own = stopRun != null;
        if (startType == START_TYPE_WATCH) {
            endIsVoiceTitleRl.setVisibility(View.VISIBLE);
            String desc = intent.getStringExtra("startSportIsVoiceDesc");
            // An empty description falls back to the default banner text.
            endIsVoiceTitleTv.setText(StringCheck.StringNull(desc) ? "正在观看直播" : desc);
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        // The figure texts use this font from the app's assets.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        endNumber.setTypeface(fontFace);
        endPTime.setTypeface(fontFace);
        endUTime.setTypeface(fontFace);
        endSTime.setTypeface(fontFace);
        endBTime.setTypeface(fontFace);
        endPBTime.setTypeface(fontFace);
        endBFTime.setTypeface(fontFace);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScaleControlsEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // The map type comes from the user's stored settings; a value other than "2" gives the
        // normal map.
        setMapType(userMapType());
        // The activity button and the marathon line stay hidden until the loaded run shows they
        // apply.
        activeRl.setVisibility(View.GONE);
        endDownLayout.setVisibility(View.GONE);
        // The cheer row is shown only to someone watching.
        findViewById(R.id.end_run_cheer_ll).setVisibility(startType == START_TYPE_WATCH ? View.VISIBLE : View.GONE);
        // The screen starts on the splits tab.
        selectTab(0);
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        speedsAdapter = new SpeedsAdapter(this);
        ((ListView) findViewById(R.id.end_run_speeds_listview)).setAdapter(speedsAdapter);
        gridAdapter = new EndGridViewAdapter(this);
        gridView.setAdapter(gridAdapter);
        commAdapter = new CommListRecyclerAdapter(this);
        endMiddleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the list scrolls with the surrounding NestedScrollView
        // instead of scrolling inside it.
        endMiddleRecyclerView.setNestedScrollingEnabled(false);
        endMiddleRecyclerView.setAdapter(commAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping a photo opens the pager at that index with the adapter's whole list; the cast to
        // Serializable requires that list to be serializable.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("image_index", position);
                bundle.putSerializable("image_urls", (Serializable) gridAdapter.getListDate());
                showActivity(EndRunningDescActivity.this, ImagePagerActivity.class, bundle);
            }
        });
    }

    /**
     * Loads the run; with showLoading the loading indicator shows until it is there.
     */
    private void getNetData(boolean showLoading) {
        // Both this branch and the offline branch fall back to the handed-over figures, which
        // showLocalRun skips once server data has been shown.
        if (StringCheck.StringNull(sportId)) {
            // The run never reached the server: what the running screen measured.
            monindicatorLayout.setVisibility(View.GONE);
            showLocalRun();
            return;
        }
        if (!isNetConn(this)) {
            monindicatorLayout.setVisibility(View.GONE);
            DDToast.makeText(this, "请检查网络哦~");
            showLocalRun();
            return;
        }
        // Reloads driven by the refresh loop or by onRestart pass false, so the indicator does not
        // flash on every poll.
        if (showLoading) {
            monindicatorLayout.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.RUNNING_DESC_URL, new FastCallback<SportsOverviewBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                monindicatorLayout.setVisibility(View.GONE);
                ErrorHelper.getMessage(id, e.getMessage(), EndRunningDescActivity.this);
                showLocalRun();
            }

            @Override
            public void onResponse(SportsOverviewBean response, int id) {
                monindicatorLayout.setVisibility(View.GONE);
                // A null response leaves the screen as it is.
                if (response == null) {
                    return;
                }
                if (response.isSuccess() && response.getObjectData() != null) {
                    // Only a successful answer that carries data replaces the screen's contents;
                    // otherwise the server's message is shown.
                    initDateUI(response.getObjectData());
                } else {
                    DDToast.makeText(EndRunningDescActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * Shows the figures the running screen handed over, when the server has no copy of the run.
     */
    private void showLocalRun() {
        // Does nothing once server data exists, so a later failed reload cannot overwrite the
        // server's figures, and nothing can be shown without stopRun.
        if (stopRun == null || objectData != null) {
            return;
        }
        endTitleName.setText(stopRun.getSportTitle());
        endNumber.setText(stopRun.getSportLength());
        endPTime.setText(stopRun.getSportAvgSpeed());
        endUTime.setText(stopRun.getSportTime());
        endBTime.setText(stopRun.getSportFoot());
        endUserName.setText(MyApp.getInstance().getUserName());
        // The date shown is the current time, since the handed-over figures carry no start date.
        endDate.setText(TimeUtil.getDate2(System.currentTimeMillis()));
        // Shows the picture, because there is no route to draw.
        mViewSwitcher.setDisplayedChild(1);
    }

    private void initDateUI(SportsOverviewBean.ObjectDataBean data) {
        // Stored before anything else so that share, playback and openAlbum see this run.
        objectData = data;
        SportsOverviewBean.ObjectDataBean.SUserBean sUser = data.getSUser();
        if (sUser != null) {
            endUserName.setText(sUser.getNickName());
            // Keeps own true if it was already set; otherwise compares the runner's id with the
            // current user's id.
            own = own || TextUtils.equals(sUser.getUserId(), MyApp.getInstance().getCurrentUserId());
            if (!StringCheck.StringNull(sUser.getUserImage())) {
                Glide.with(this).load(sUser.getUserImage()).into(endImg);
            } else {
                // A runner without an image gets the default icon.
                endImg.setImageResource(R.mipmap.icon_user);
            }
        }
        // Only the runner may import or upload photos.
        fengcaiInputTv.setVisibility(own ? View.VISIBLE : View.GONE);
        fengcaiUpdateTv.setVisibility(own ? View.VISIBLE : View.GONE);

        SportsOverviewBean.ObjectDataBean.SportBean sport = data.getSport();
        if (sport != null) {
            endTitleName.setText(sport.getSportTitle());
            endDate.setText(TimeUtil.getFormatChangeTime2(sport.getSportStartDt()));
            endNumber.setText(sport.getSportLength());
            endPTime.setText(sport.getSportAveSpeed());//平均配速
            endUTime.setText(sport.getSportTime());//运动时间
            endSTime.setText(sport.getNowSpeed());//运动速度
            endBTime.setText(sport.getSportFoot());//步数
            endPBTime.setText(sport.getSportAvgFootRate());//平均步频
            endBFTime.setText(sport.getSportAvgFootLength());//平均步长
            activeRl.setVisibility(StringCheck.StringNull(sport.getActiveId()) ? View.GONE : View.VISIBLE);
            showMarathon(sport);
        }
        showGuli(data);

        List<SportsOverviewBean.ObjectDataBean.SpeedsBean> speeds = new ArrayList<>();
        if (data.getSpeeds() != null) {
            // Each split arrives as its own JSON string and is parsed separately.
            for (String s : data.getSpeeds()) {
                speeds.add(FastJsonTools.parseObject(s, SportsOverviewBean.ObjectDataBean.SpeedsBean.class));
            }
        }
        speedsAdapter.setFastSpeedId(data.getFastSpeedId());
        speedsAdapter.setListDate(speeds);

        List<PicListBean> pics = new ArrayList<>();
        if (data.getPicList() != null) {
            for (String s : data.getPicList()) {
                pics.add(FastJsonTools.parseObject(s, PicListBean.class));
            }
        }
        // The photo list is replaced as a whole on every load, so photos added through the album
        // appear after the reload in onRestart.
        gridAdapter.setListDate(pics);

        // Drawn last, once own has its final value, because drawTrack decides from own whether the
        // route may be shown.
        drawTrack(data);

        // A run still going is followed: new cheers, comments and figures every few seconds.
        mHandler.removeMessages(REFRESH_MESSAGE_KEY);
        // The removeMessages call above keeps at most one tick pending. For example, watching a
        // run with an empty end date, or one's own run with runningType "1", starts following; the
        // first reload after the end date is set stops it.
        following = sport != null && StringCheck.StringNull(sport.getSportEndDt())
                && (startType == START_TYPE_WATCH || TextUtils.equals(runningType, "1"));
        if (following) {
            mHandler.sendEmptyMessageDelayed(REFRESH_MESSAGE_KEY, REFRESH_DELAY);
        }
    }

    /**
     * Cheer counters, watch and cheer counts, beans and comments (getSportView and getSportGuli).
     */
    private void showGuli(SportsOverviewBean.ObjectDataBean data) {
        // Also called alone by getGuliData, so it reads only the reaction counts, the counts and
        // score in the sport, and the comments.
        SportsOverviewBean.ObjectDataBean.GuliBean guli = data.getGuli();
        if (guli != null) {
            // Each shown total adds the two counters of the same reaction, as the live page does.
            endGCount.setText(String.valueOf(guli.getGeili() + guli.getCALORIES()));
            endWCount.setText(String.valueOf(guli.getFeiwen() + guli.getROSE()));
            endCCount.setText(String.valueOf(guli.getSPEEDING()));
            endDCount.setText(String.valueOf(guli.getGOD()));
            endTCount.setText(String.valueOf(guli.getDajitui() + guli.getCHICKEN()));
            endPCount.setText(String.valueOf(guli.getRUB()));
            endJCount.setText(String.valueOf(guli.getJiangpai() + guli.getCHAMPION()));
            endKaiCount.setText(String.valueOf(guli.getEXTEN()));
        }
        SportsOverviewBean.ObjectDataBean.SportBean sport = data.getSport();
        if (sport != null) {
            // Empty counts are shown as "0"; the cheer count also gets a unit suffix.
            endShowUserCount.setText(StringCheck.StringNull(sport.getSportWatchCount()) ? "0" : sport.getSportWatchCount());
            endUserCount.setText((StringCheck.StringNull(sport.getSportGuliCount()) ? "0" : sport.getSportGuliCount()) + "次");
            endAddBeanCount.setText("+" + (StringCheck.StringNull(sport.getSportScore()) ? "0" : sport.getSportScore()) + "多巴胺豆");
        }
        // When the comment list is missing, the adapter receives an empty list and the comments
        // shown so far are cleared.
        List<SportsOverviewBean.ObjectDataBean.CommListBean> comments = new ArrayList<>();
        if (data.getCommList() != null) {
            for (String s : data.getCommList()) {
                comments.add(FastJsonTools.parseObject(s, SportsOverviewBean.ObjectDataBean.CommListBean.class));
            }
        }
        commAdapter.setList(comments);
    }

    /**
     * The marathon line; a time the running screen measured but the server lacks is sent again.
     */
    private void showMarathon(SportsOverviewBean.ObjectDataBean.SportBean sport) {
        String half = sport.getHalfMarathonTime();
        String all = sport.getAllMarathonTime();
        // For example, if the server has no half time but the intent carries "7200",
        // commitMarathon sends it and the line shows 02:00:00. This repeats on each full reload
        // until the server has the time.
        if ((StringCheck.StringNull(half) && !StringCheck.StringNull(halfMarathonTime))
                || (StringCheck.StringNull(all) && !StringCheck.StringNull(allMarathonTime))) {
            commitMarathon();
            // For display, the handed-over values fill whichever times the server lacks.
            half = StringCheck.StringNull(half) ? halfMarathonTime : half;
            all = StringCheck.StringNull(all) ? allMarathonTime : all;
        }
        StringBuilder text = new StringBuilder();
        if (!StringCheck.StringNull(half)) {
            text.append("半程马拉松 ").append(marathonTime(half));
        }
        if (!StringCheck.StringNull(all)) {
            // Four spaces separate the two times when both are present.
            text.append(text.length() > 0 ? "    " : "").append("全程马拉松 ").append(marathonTime(all));
        }
        endOneMaraTV.setText(text.toString());
        // The whole line is hidden when neither time exists.
        endDownLayout.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Seconds as HH:mm:ss; other text as it is. */
    private static String marathonTime(String seconds) {
        // For example, 5025 gives 5025/3600 = 1, 5025/60 % 60 = 23 and 5025 % 60 = 45, so
        // 01:23:45. Hours are not capped, so 100000 gives 27:46:40.
        try {
            long s = Long.parseLong(seconds);
            return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
        } catch (NumberFormatException e) {
            // Text that does not parse as a number is shown as it is.
            return seconds;
        }
    }

    private void commitMarathon() {
        // Skipped silently when offline; a later reload tries again as long as the server still
        // lacks the time.
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        // Only the times that are actually present are sent.
        if (!StringCheck.StringNull(halfMarathonTime)) {
            params.put("halfMarathonTime", halfMarathonTime);
        }
        if (!StringCheck.StringNull(allMarathonTime)) {
            params.put("allMarathonTime", allMarathonTime);
        }
        // The answer is ignored; only an error is logged.
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.COMMIT_MARATHON_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("commitMarathon: " + e.getMessage());
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
            }
        });
    }

    /**
     * The route: one line per online stretch, start and end markers. Someone else's run shows it
     * only when its route is shared; otherwise the picture stands in for the map.
     */
    private void drawTrack(SportsOverviewBean.ObjectDataBean data) {
        // Removes the previous route and markers, since this runs again on every reload.
        aMap.clear();
        SportsOverviewBean.ObjectDataBean.SportBean sport = data.getSport();
        // The runner always sees the route; anyone else sees it only if either sharing flag on the
        // run is "1".
        boolean shared = own || (sport != null && ("1".equals(sport.getIsSportLine()) || "1".equals(sport.getIsMapView())));
        List<String> coordinate = data.getCoordinate();
        // With the route hidden or empty, the picture takes the map's place.
        if (!shared || coordinate == null || coordinate.isEmpty()) {
            mViewSwitcher.setDisplayedChild(1);
            return;
        }
        mViewSwitcher.setDisplayedChild(0);
        String color = sport != null ? sport.getColor() : null;
        List<LatLng> all = new ArrayList<>();
        List<List<LatLng>> lines = new ArrayList<>();
        List<LatLng> line = new ArrayList<>();
        for (String s : coordinate) {
            GroupAmapPathBean point = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
            // CoordinateY is used as latitude and CoordinateX as longitude, the order LatLng
            // expects.
            LatLng latLng = new LatLng(Double.parseDouble(point.getCoordinateY()), Double.parseDouble(point.getCoordinateX()));
            all.add(latLng);
            // For example, flags 1,1,0,1,1 give the stretches [p1,p2,p3] and [p4,p5], so no line
            // joins p3 to p4.
            if (TextUtils.equals(point.getIsOnLine(), "0")) {
                // A point off line ends the stretch it closes.
                line.add(latLng);
                lines.add(line);
                line = new ArrayList<>();
            } else {
                line.add(latLng);
            }
        }
        // Points after the last off-line point form the final stretch.
        if (!line.isEmpty()) {
            lines.add(line);
        }
        for (List<LatLng> l : lines) {
            // A stretch of a single point gets no line.
            if (l.size() > 1) {
                new MyPointOverlay(this, aMap, l, 1).AddLineToAmap(color);
            }
        }
        // The markers cover all points; the second argument is 2 for a run without an end time and
        // 1 otherwise.
        new MyPointOverlay(this, aMap, all, 1).addToMap(1, sport != null && StringCheck.StringNull(sport.getSportEndDt()) ? 2 : 1);
        new MyPointOverlay(aMap, all);
    }

    /**
     * Reloads cheers and comments only.
     */
    private void getGuliData() {
        // Skipped silently when offline, since it runs on polls and after the user's own posts.
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.RUNNING_GULI_DESC_URL, new FastCallback<SportsOverviewBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), EndRunningDescActivity.this);
            }

            @Override
            public void onResponse(SportsOverviewBean response, int id) {
                // Updates only the reactions and comments; the figures and route are left
                // unchanged.
                if (response != null && response.isSuccess() && response.getObjectData() != null) {
                    showGuli(response.getObjectData());
                }
            }
        });
    }

    /**
     * While following a run: new cheers or comments reload them.
     */
    private void checkGuli() {
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        // The current user's id goes along with the sport id.
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.IS_HAVE_CULI_DATA_URL, new FastCallback<StartRunningMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("isHaveGuli: " + e.getMessage());
            }

            @Override
            public void onResponse(StartRunningMsg response, int id) {
                // Only an answer of "1" or "true" means something new; any other value leaves the
                // screen unchanged until the next tick.
                if (response != null && response.isSuccess()
                        && ("1".equals(response.getObjectData()) || "true".equals(response.getObjectData()))) {
                    getGuliData();
                }
            }
        });
    }

    /**
     * Click handler for the screen's buttons, chosen by the clicked view's id.
     */
    public void onViewClicked(View clicked) {
        switch (clicked.getId()) {
            case R.id.end_run_end_title_layout_back:
                finish();
                break;
            case R.id.end_run_title_share_rl:
                // Sharing needs the server id, because the link is built from it.
                if (StringCheck.StringNull(sportId)) {
                    DDToast.makeText(this, "运动数据还未上传，暂不能分享哦~");
                    return;
                }
                // mHandler is passed so the chosen target can come back as a message code, which
                // handleMessage routes to share().
                new Share_Dialog(this, mHandler).show();
                break;
            case R.id.end_run_title_play_rl:
                // Playback reads the static objectData, so it needs a run that has been loaded
                // from the server.
                if (objectData == null) {
                    DDToast.makeText(this, "暂无轨迹数据哦~");
                    return;
                }
                Bundle playBundle = new Bundle();
                playBundle.putString("startSportId", sportId);
                playBundle.putString("startSportTitle", endTitleName.getText().toString());
                showActivity(this, TrackPlaybackActivity.class, playBundle);
                break;
            case R.id.end_run_title_active_rl:
                // Does nothing until a run with a sport part has loaded.
                if (objectData != null && objectData.getSport() != null) {
                    Bundle activeBundle = new Bundle();
                    activeBundle.putString("createActivesIdKey", objectData.getSport().getActiveId());
                    showActivity(this, GroupParticipantActivity.class, activeBundle);
                }
                break;
            case R.id.end_run_title_set_map_rl:
                showActivity(this, SettingRunActivity.class);
                break;
            case R.id.start_run_content_title_middle_bean_tvs:
                showActivity(this, BeanRuleActivity.class);
                break;
            // A cheer button and its second-row twin send the same type; the type also indexes the
            // texts in showGuliToast.
            case R.id.end_content_middle_geili_rl:
            case R.id.end_content_middle_two_geili_rl:
                sendGuli(1);
                break;
            case R.id.end_content_middle_jiangpai_rl:
            case R.id.end_content_middle_two_jiangpai_rl:
                sendGuli(2);
                break;
            case R.id.end_content_middle_dajitui_rl:
            case R.id.end_content_middle_two_dajitui_rl:
                sendGuli(3);
                break;
            case R.id.end_content_middle_feiwen_rl:
            case R.id.end_content_middle_two_feiwen_rl:
                sendGuli(4);
                break;
            case R.id.start_run_content_peisu:
                selectTab(0);
                break;
            case R.id.start_run_content_fengcai:
                selectTab(1);
                break;
            case R.id.start_run_content_jiayou:
                selectTab(2);
                break;
            case R.id.start_run_content_fengcai_btn_input:
                openAlbum();
                break;
            case R.id.start_run_content_fengcai_btn_update:
                uploadPhotos();
                break;
            case R.id.end_is_voice_content_middle_comm_btn:
                String content = endIsCommEt.getText().toString();
                // An empty comment is refused before any request is made.
                if (StringCheck.StringNull(content)) {
                    DDToast.makeText(this, "请输入您的评论哦~");
                    return;
                }
                sendComment(content);
                break;
        }
    }

    /**
     * 0 配速 (splits), 1 风采 (photos), 2 加油 (comments and the comment box).
     */
    private void selectTab(int index) {
        // The selected tab's label is drawn in black_color1 and the others in black_color9.
        peisuTv.setTextColor(getResources().getColor(index == 0 ? R.color.black_color1 : R.color.black_color9));
        fengcaiTv.setTextColor(getResources().getColor(index == 1 ? R.color.black_color1 : R.color.black_color9));
        jiayouTv.setTextColor(getResources().getColor(index == 2 ? R.color.black_color1 : R.color.black_color9));
        // Underlines use INVISIBLE, so the tab row keeps its layout, while the content panes below
        // use GONE.
        peisuView.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        fengcaiView.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        jiayouView.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        mPeisuLl.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        mfengcaiRl.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        endMiddleListViewRl.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // When watching, the comment box stays visible on every tab.
        endIsComm.setVisibility(index == 2 || startType == START_TYPE_WATCH ? View.VISIBLE : View.GONE);
    }

    private void sendGuli(final int type) {
        // Returns silently when there is no server id, because a cheer has no run to attach to.
        if (StringCheck.StringNull(sportId)) {
            return;
        }
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络连接哦~");
            return;
        }
        loadingDialog = showLoadingDialog(this, "加载中...", false);
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("type", String.valueOf(type));
        // The login type is sent along with the user id.
        params.put("userType", String.valueOf(MyApp.getInstance().getLoginType()));
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.ADD_SPORT_GULI_DATA_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disLoadingDialog(loadingDialog);
                ErrorHelper.getMessage(id, e.getMessage(), EndRunningDescActivity.this);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                disLoadingDialog(loadingDialog);
                if (response == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // On success, a toast confirms the cheer and then the reactions reload to show
                    // the new count.
                    showGuliToast(type);
                    getGuliData();
                } else {
                    DDToast.makeText(EndRunningDescActivity.this, response.getMsg());
                }
            }
        });
    }

    private void showGuliToast(int type) {
        View view = getLayoutInflater().inflate(R.layout.toast_style, null);
        TextView textViewToast = (TextView) view.findViewById(R.id.toast_tv);
        // Types 1 to 4 select the text; index 0 is unused.
        String[] texts = {"", "给力+1", "奖牌+1", "鸡腿+1", "飞吻+1"};
        textViewToast.setText(texts[type]);
        Toast toast = new Toast(getApplicationContext());
        // The toast is centred, then shifted 12 px right and 20 px down.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

    private void sendComment(String content) {
        if (StringCheck.StringNull(sportId)) {
            return;
        }
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络连接哦~");
            return;
        }
        loadingDialog = showLoadingDialog(this, "加载中...", false);
        Map<String, String> params = new HashMap<>();
        params.put("sportId", sportId);
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("content", content);
        params.put("userType", String.valueOf(MyApp.getInstance().getLoginType()));
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.ADD_SPORT_COMMENT_DATA_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disLoadingDialog(loadingDialog);
                ErrorHelper.getMessage(id, e.getMessage(), EndRunningDescActivity.this);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                disLoadingDialog(loadingDialog);
                if (response == null) {
                    return;
                }
                // The server's message is shown whether the post succeeds or fails.
                DDToast.makeText(EndRunningDescActivity.this, response.getMsg());
                if (response.isSuccess()) {
                    // The box is cleared only after a successful post, so a failed comment can be
                    // sent again.
                    endIsCommEt.setText("");
                    getGuliData();
                }
            }
        });
    }

    /**
     * Photos for this run from the album; ImageGridActivity posts the chosen ones.
     */
    private void openAlbum() {
        if (StringCheck.StringNull(sportId)) {
            DDToast.makeText(this, "运动数据还未上传，暂不能导入照片哦~");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("open_ablum", 11);
        bundle.putSerializable("name", endTitleName.getText().toString());
        bundle.putString("runningStartId", sportId);
        // Both stay 0 when no route has loaded; otherwise they come from the last route point,
        // with X as longitude and Y as latitude.
        double lo = 0;
        double la = 0;
        String isSportLine = "0";
        if (objectData != null && objectData.getSport() != null) {
            isSportLine = objectData.getSport().getIsSportLine();
            List<String> coordinate = objectData.getCoordinate();
            if (coordinate != null && !coordinate.isEmpty()) {
                GroupAmapPathBean last = FastJsonTools.parseObject(coordinate.get(coordinate.size() - 1), GroupAmapPathBean.class);
                lo = Double.parseDouble(last.getCoordinateX());
                la = Double.parseDouble(last.getCoordinateY());
            }
        }
        bundle.putString("runningStartShowLines", isSportLine);
        bundle.putDouble("runningStartShowLo", lo);
        bundle.putDouble("runningStartShowLa", la);
        // These are the texts on screen, so the local fallback figures are passed on when no
        // server data loaded.
        bundle.putString("runningStartShowLength", endNumber.getText().toString());
        bundle.putString("runningStartShowTime", endUTime.getText().toString());
        bundle.putString("runningStartShowAveSpeed", endPTime.getText().toString());
        showActivity(this, PickPhotoActivity.class, bundle);
    }

    /**
     * Sends this run's photos that were kept for later (offline or not uploaded automatically).
     */
    private void uploadPhotos() {
        // Picks out the stored photos whose sport id matches this run.
        final DopamineDao dao = DopamineDao.getInstance(this);
        final List<PostPhotoBean> photos = new ArrayList<>();
        for (PostPhotoBean bean : dao.getPostPhotoList()) {
            if (TextUtils.equals(bean.getSportId(), sportId)) {
                photos.add(bean);
            }
        }
        // The empty check comes before the network check, so with nothing to send the user hears
        // that first.
        if (photos.isEmpty()) {
            DDToast.makeText(this, "没有待上传的照片哦~");
            return;
        }
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络连接哦~");
            return;
        }
        loadingDialog = showLoadingDialog(this, "上传中...", false);
        // A one-element array so the callbacks can count down a shared value. With three photos,
        // the third callback, success or failure, closes the dialog and reloads the run.
        final int[] pending = {photos.size()};
        for (final PostPhotoBean bean : photos) {
            // StartRunningActivity.photoParams builds the request parameters from each stored
            // photo.
            HttpRequestUtils.getInstance().request(StartRunningActivity.photoParams(bean), this, InterFaceConst.POST_PHOTO_DATA_URL, new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    done();
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    if (response != null && response.isSuccess()) {
                        // Only photos sent successfully are removed from storage; failed ones stay
                        // for the next upload.
                        dao.deletePostPhoto(bean);
                    }
                    done();
                }

                private void done() {
                    if (--pending[0] == 0) {
                        disLoadingDialog(loadingDialog);
                        DDToast.makeText(EndRunningDescActivity.this, "上传完成");
                        getNetData(false);
                    }
                }
            });
        }
    }

    private void share(int what) {
        // Nothing is shared before a run has loaded from the server.
        if (objectData == null) {
            return;
        }
        SportsOverviewBean.ObjectDataBean.SportBean sport = objectData.getSport();
        String title = sport != null ? sport.getSportTitle() : "";
        // isFinish is "0" while the run has no end time and "1" once it does.
        String finish = sport != null && StringCheck.StringNull(sport.getSportEndDt()) ? "0" : "1";
        String url = SHARE_URL + sportId + "&isFinish=" + finish;
        // The title and the text are built from what the screen shows, so they match the figures
        // on display.
        String head = endUserName.getText().toString() + "完成了" + title + " " + endNumber.getText().toString() + "公里";
        String content = "用时" + endUTime.getText().toString() + "，平均配速" + endPTime.getText().toString();
        ShareUtil mShare = new ShareUtil(this);
        // ShareUtil hands a finished share to its listener; nothing more to do here.
        mShare.setShareListener(platform -> { });
        // Each share target gets the same title, text and link; the copy option puts only the link
        // on the clipboard.
        switch (what) {
            case Share_Dialog.SHOWWECHAT:
                mShare.WechatShare(head, content, "", url, null);
                break;
            case Share_Dialog.SHOWWECHATMOMENTS:
                mShare.WechatMomentsShare(head, content, "", url, null);
                break;
            case Share_Dialog.SHOWQQ:
                mShare.QQShare(head, content, "", url, null, "");
                break;
            case Share_Dialog.SHOWQZONE:
                mShare.QQqzoneShare(head, content, "", url, null);
                break;
            case Share_Dialog.SHOWSINA:
                // This target receives the title and the text joined into a single text.
                mShare.SinaShare(head + content, "", "", url, null);
                break;
            case Share_Dialog.COPY_URL:
                ShareUtil.copyUrl(this, url);
                break;
        }
    }

    private String userMapType() {
        // The stored user is saved as JSON under "SAVE_USER" plus the user id; an empty entry
        // yields "" and so the normal map.
        String prefString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        if (StringCheck.StringNull(prefString)) {
            return "";
        }
        return FastJsonTools.parseObject(prefString, User.class).getMapType();
    }

    /** "2" is the satellite map; every other type the normal one. */
    private void setMapType(String mapType) {
        aMap.setMapType(TextUtils.equals(mapType, "2") ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);
    }

    private void registerReceiverRefreash() {
        IntentFilter filter = new IntentFilter();
        // The settings screen opened from the map button reports the chosen map style under this
        // action.
        filter.addAction("REFREASH_MESSAGE_MAP_KEY");
        mBroadcastReciver = new MyBroadcastReciver();
        registerReceiver(mBroadcastReciver, filter);
    }

    /**
     * The map style chosen in the run settings (opened from this screen's map button).
     */
    private class MyBroadcastReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("REFREASH_MESSAGE_MAP_KEY".equals(intent.getAction())) {
                // The map type from the extra is applied at once, whichever screen is in front.
                setMapType(intent.getStringExtra("mapType"));
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from the album or a photo post: show the run's photos as they are now.
        if (!following) {
            // Skipped while following, because the refresh loop already reloads the run.
            getNetData(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView has to be told about each lifecycle step of the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending refresh ticks so the loop stops with the screen.
        mHandler.removeCallbacksAndMessages(null);
        unregisterReceiver(mBroadcastReciver);
        mMapView.onDestroy();
        // Clears the static run so the next screen does not start with this one.
        objectData = null;
    }
}
