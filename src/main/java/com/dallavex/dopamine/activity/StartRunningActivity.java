/*
 * Runs one workout from the countdown to the summary. AMap fixes feed onGoodFix, which adds
 * distance, climb, kilometre splits and track points. A one-second tick refreshes the figures and
 * posts the lock-screen event, and step events give the step count. Every handler first checks
 * mRunData's stateFlag (READY, RUNNING, PAUSE, STOP). The run starts with a local_ id, and its
 * uploads are queued until sendStartSport gets a server id. onSportStarted then moves the queued
 * rows to that id, and the static sendOfflineQueue sends them in stages: points and splits first,
 * then stop records and photos.
 */
package com.dallavex.dopamine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.GuliEvent;
import com.dallavex.dopamine.eventbus.LocationEvent;
import com.dallavex.dopamine.eventbus.LockScreenEvent;
import com.dallavex.dopamine.eventbus.StepCountEvent;
import com.dallavex.dopamine.fragment.GuliFragment;
import com.dallavex.dopamine.fragment.RunDataFragment;
import com.dallavex.dopamine.fragment.RunMapFragment;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.lib.TodayStepService;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.BatchSpeedByOTBean;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.RunBatchBean;
import com.dallavex.dopamine.tools.entity.bean.SaveStartRunDataBean;
import com.dallavex.dopamine.tools.entity.bean.SportsLockBean;
import com.dallavex.dopamine.tools.entity.bean.StartRunningMsg;
import com.dallavex.dopamine.tools.entity.bean.StopRunBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.AudioUtils;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 开始跑步: the running screen. Its pages are the figures and controls (RunDataFragment), the
 * route (RunMapFragment) and the live reactions (GuliFragment). After the countdown it tracks the
 * run from the AMap location fixes and the step service, speaks the reports, uploads the run and
 * opens the summary when the run stops. What cannot be sent goes to the DopamineDao queue, which
 * is sent after the next successful upload and at the next start.
 */
public class StartRunningActivity extends BaseActivity {

    /**
     * Values of mRunData's stateFlag; the same numbers go to RunDataFragment.setRunState.
     */
    public static final int STATE_READY = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    /** Sport id of a run the server has not numbered yet (no network at the start). */
    private static final String LOCAL_ID_PREFIX = "local_";
    /**
     * Sent as deviceType with every upload and stored in every queued bean.
     */
    private static final String DEVICE_TYPE = "2";
    /** Fixes less accurate than this (metres) are not used for the distance. */
    private static final float MAX_ACCURACY = 50f;
    /** Faster than this (m/s) between two fixes is a GPS jump, not movement. */
    private static final double MAX_RUN_SPEED = 12;
    /**
     * The limit used instead of MAX_RUN_SPEED when the sport type is "5".
     */
    private static final double MAX_RIDE_SPEED = 30;
    /** Window (ms) of the current pace. */
    private static final long PACE_WINDOW = 30000;
    /**
     * Distances in metres; when the run first reaches each one, the elapsed seconds are kept,
     * spoken and sent.
     */
    private static final double HALF_MARATHON = 21097.5;
    private static final double FULL_MARATHON = 42195;

    @BindView(R.id.start_run_viewpager)
    ViewPager mViewPager;

    private RunDataFragment mDataFragment;
    private RunMapFragment mMapFragment;
    private GuliFragment mGuliFragment;

    private AMapLocationClient mLocationClient;
    private LoadingDialog loadingDialog;
    private User mUser;
    /** Name, ids, flags and the figures of the run. */
    private SaveStartRunDataBean mRunData;
    /**
     * Race number from the intent; when set, runTitle appends it and sendStartSport sends it as
     * sportNum.
     */
    private String mRunNumber;
    private String mRelayId;
    private String mSportType;
    /**
     * Report step in km, taken from the user's soundType; it stays 1 when that is unset or does
     * not parse, and 0 or less turns the reports off.
     */
    private double mSoundRate = 1;
    /**
     * Target distance in km from the saved setting; 0 means no target, so checkTarget never fires.
     */
    private double mTargetKm;

    /**
     * Metres run so far, the sum of the accepted segments between good fixes; it never decreases.
     */
    private double mDistance;
    private int mSteps;
    /**
     * Latest total from the step service; -1 until the first StepCountEvent arrives.
     */
    private int mTodaySteps = -1;
    /**
     * Service total at the start or at the last continue; steps are counted from here, and -1
     * means not known yet.
     */
    private int mStepBase = -1;
    /**
     * Whole kilometres passed; checkKilometre raises it by one per boundary crossed.
     */
    private int mKmCount;
    /**
     * Wall-clock time at which the current kilometre began; it gives the start date of the next
     * split.
     */
    private long mLastKmWallTime;
    /**
     * Seconds the last whole kilometre took; 0 until one is done, which keeps it out of the spoken
     * report.
     */
    private double mLastKmPace;
    /**
     * Distance in km at which the next report is spoken; it moves forward in steps of mSoundRate.
     */
    private double mNextReportKm;
    private boolean mTargetDone;
    /**
     * Running seconds at which each marathon distance was reached; 0 means not yet, and each is
     * set only once.
     */
    private long mHalfMarathonTime;
    private long mAllMarathonTime;
    /**
     * Previous accepted point; it is null at the start and after a pause, so the next fix opens a
     * new line without adding distance.
     */
    private LatLng mPrevPoint;
    private long mPrevFixTime;
    /**
     * Latest good fix, kept in every state so that startRun can use a fix from the countdown as
     * the first point.
     */
    private AMapLocation mLastLocation;
    /** (elapsed ms, distance m) of the recent fixes, for the current pace. */
    private final ArrayDeque<double[]> mSamples = new ArrayDeque<>();
    /**
     * Seconds left in the countdown, shown and spoken each second.
     */
    private int mCountDown;
    /**
     * Ticks since the start; the upload intervals of 10, 15 and 30 are taken from it.
     */
    private int mTickCount;
    /**
     * True while a startSport request is in flight, so the tick does not send a second one.
     */
    private boolean mStarting;
    private boolean mPermissionShown;
    private boolean mScreenReceiverOn;
    /**
     * Server counts kept as strings, "0" until fetched; they go into every LockScreenEvent.
     */
    private String mWatchCount = "0";
    private String mGuliCount = "0";
    /**
     * Last reaction flag from checkGuli, used to notice a change.
     */
    private String mGuliFlag;

    /**
     * Main-thread handler for the countdown and the one-second tick; onDestroy removes everything
     * posted to it.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler();

    /**
     * Order matters: settings before the UI, the subscriber and location before the countdown, and
     * the countdown last, because startRun may run at once and uses all of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_running);
        ButterKnife.bind(this);
        getIntentData();
        initUi();
        // The step subscriber is sticky, so registering delivers the last posted step count at
        // once and mTodaySteps can be known before startRun takes the base.
        EventBus.getDefault().register(this);
        startService(new Intent(this, TodayStepService.class));
        // Location starts during the countdown, so a good fix may already be waiting when the run
        // starts.
        initLocation();
        // A new start is also the moment to send what earlier runs left in the queue.
        sendOfflineQueue(getApplicationContext());
        startCountDown();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mRunData = new SaveStartRunDataBean();
        // Defaults to 1; the value 2 marks a live run (see isLive).
        mRunData.setIsFiveType(intent.getIntExtra("isBroadcastKey", 1));
        String name = intent.getStringExtra("startKey");
        mRunData.setRunName(StringCheck.StringNull(name) ? "多巴胺运动" : name);
        mRunNumber = intent.getStringExtra("startNumberKey");
        mRunData.setActivesId(intent.getStringExtra("createActivesIdKey"));
        mRelayId = intent.getStringExtra("createRelayIdKey");
        mRunData.setShowMap(intent.getIntExtra("startIsShowMayKey", 0));
        mRunData.setShowLines(intent.getIntExtra("startIsShowLineKey", 0));
        mRunData.setShowVoice(intent.getIntExtra("startIsShowVoiceKey", 0));
        mRunData.setStateFlag(STATE_READY);
        // An empty saved type falls back to "1"; type "5" selects the ride speed limit in
        // onGoodFix.
        mSportType = PreferenceUtils.getPrefString("SAVE_RUNNING_TYPE_DATA_KEY", "1");
        if (StringCheck.StringNull(mSportType)) {
            mSportType = "1";
        }
        String userJson = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        // Without saved user JSON a new User is used, so the voice and lock-screen settings come
        // from its defaults.
        mUser = StringCheck.StringNull(userJson) ? new User() : FastJsonTools.parseObject(userJson, User.class);
        // Both numbers are parsed in one try, so a soundType that does not parse skips the target
        // read and mTargetKm stays 0.
        try {
            if (!StringCheck.StringNull(mUser.getSoundType())) {
                mSoundRate = Double.parseDouble(mUser.getSoundType());
            }
            String target = PreferenceUtils.getPrefString(this, "SAVE_TARGET_DIS_DATA_KEY", "");
            if (!StringCheck.StringNull(target)) {
                mTargetKm = Double.parseDouble(target);
            }
        } catch (NumberFormatException e) {
            DDLog.d("run settings: " + e.getMessage());
        }
        // The first report comes after one step; soundType "2" gives reports at 2, 4, 6 km.
        mNextReportKm = mSoundRate;
        AudioUtils.getInstance().setVoiceSex(mUser.getSoundSex());
    }

    /**
     * Writes the reaction mode before the pages are created, then builds the three pages and sets
     * the figures page to READY.
     */
    @Override
    public void initUi() {
        super.initUi();
        // GuliFragment reads this when its page shows: 2 = live run with reactions, 1 = none.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
                .putInt("SAVE_SHOW_LINE_TYPE_DATA_KEY", isLive() ? 2 : 1).apply();
        mDataFragment = new RunDataFragment();
        mMapFragment = new RunMapFragment();
        // GuliFragment comes from its getInstance, while the other two pages are new for each
        // screen.
        mGuliFragment = GuliFragment.getInstance();
        // All three pages stay created, so GuliFragment is subscribed before the run's GuliEvent.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Page order: 0 figures and controls, 1 map, 2 reactions.
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return mDataFragment;
                } else if (position == 1) {
                    return mMapFragment;
                }
                return mGuliFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A restored page is another instance than the one getItem gave: keep that one.
                Object page = super.instantiateItem(container, position);
                if (page instanceof RunDataFragment) {
                    mDataFragment = (RunDataFragment) page;
                } else if (page instanceof RunMapFragment) {
                    mMapFragment = (RunMapFragment) page;
                } else if (page instanceof GuliFragment) {
                    mGuliFragment = (GuliFragment) page;
                }
                return page;
            }

            // Fixed at three pages; the offscreen limit of 2 keeps all of them alive.
            @Override
            public int getCount() {
                return 3;
            }
        });
        mDataFragment.setRunName(runTitle());
        mDataFragment.setLiveSetVisible(isLive());
        mDataFragment.setRunState(STATE_READY);
    }

    /**
     * Asks AMap for high-accuracy sport fixes every 2 s; they go to mLocationListener until
     * stopRun or onDestroy stops the client.
     */
    private void initLocation() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // A fix every 2 s; the speed check in onGoodFix compares these consecutive fixes.
        option.setInterval(2000);
        option.setNeedAddress(false);
        option.setMockEnable(true);
        // Cached fixes are turned off, so each fix is a fresh one.
        option.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationClient.startLocation();
    }

    /**
     * 3-2-1 before the start, unless the user switched the countdown off (runStartDescTime "0").
     */
    private void startCountDown() {
        // isOn counts anything but "0" as on, so an unset value also gets the countdown.
        if (isOn(mUser.getRunStartDescTime())) {
            mCountDown = 3;
            mHandler.post(mCountDownRunnable);
        } else {
            startRun();
        }
    }

    /**
     * Starting at 3 it shows and speaks 3, 2 and 1 one second apart, then shows 0 and calls
     * startRun, about 3 s after the first post.
     */
    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // The number is shown before the check, so 0 appears just as the run starts.
            mDataFragment.setCountDown(mCountDown);
            if (mCountDown > 0) {
                AudioUtils.getInstance().speakText(String.valueOf(mCountDown));
                mCountDown--;
                mHandler.postDelayed(this, 1000);
            } else {
                startRun();
            }
        }
    };

    /**
     * Switches to RUNNING and starts the clock, the step base and the first point, then starts the
     * tick and asks for a server id.
     */
    private void startRun() {
        mRunData.setStateFlag(STATE_RUNNING);
        // Wall-clock start, which also forms the temporary id: local_ followed by these epoch
        // milliseconds.
        mRunData.setStartTime(System.currentTimeMillis());
        mRunData.setSportId(LOCAL_ID_PREFIX + mRunData.getStartTime());
        // pauseTime holds the ms banked before the current stretch, and pauseContinueTime the
        // elapsedRealtime at which the stretch began; elapsedMs adds them together.
        mRunData.setPauseTime(0);
        mRunData.setPauseContinueTime(SystemClock.elapsedRealtime());
        mLastKmWallTime = mRunData.getStartTime();
        // Steps count from the total known now; if no step event has come yet this is -1, and the
        // first event while running sets the base.
        mStepBase = mTodaySteps;
        mDataFragment.setRunState(STATE_RUNNING);
        AudioUtils.getInstance().speakText("开始跑步");
        // Only a run that has started reacts to the screen going off; stopRun and onDestroy
        // unregister it.
        registerScreenReceiver();
        // A good fix from the countdown is the start point.
        if (mLastLocation != null && isGoodFix(mLastLocation)) {
            onGoodFix(mLastLocation);
        }
        updateFigures();
        // The first tick comes one second from now and the tick then reposts itself.
        mHandler.postDelayed(mTick, 1000);
        // Until this answers with an id, every point and split goes to the queue; the tick retries
        // it every 10 s.
        sendStartSport();
    }

    /**
     * Handles every fix from the client: errors switch the GPS indicator off, good fixes are
     * stored and, while running, added to the run.
     */
    private final AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                DDLog.e("AmapError", "location Error, ErrCode:" + location.getErrorCode()
                        + ", errInfo:" + location.getErrorInfo());
                // Any failed fix switches the GPS indicator off.
                mDataFragment.setGpsState(false);
                // 12: no location permission.
                if (location.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION && !mPermissionShown) {
                    mPermissionShown = true;
                    DDToast.makeText(StartRunningActivity.this, "请在设备的设置中开启app的定位权限");
                }
                return;
            }
            // Every successful fix is posted before the quality check, so listeners also get the
            // imprecise ones.
            EventBus.getDefault().post(new LocationEvent(location));
            boolean good = isGoodFix(location);
            mDataFragment.setGpsState(good);
            if (!good) {
                return;
            }
            // Stored in every state, so a fix from the countdown can start the run.
            mLastLocation = location;
            // While ready or paused, a good fix only updates the indicator and mLastLocation.
            if (mRunData.getStateFlag() == STATE_RUNNING) {
                onGoodFix(location);
            }
        }
    };

    /**
     * Only satellite fixes within 50 m count; network fixes never add distance or track points.
     */
    private boolean isGoodFix(AMapLocation location) {
        return location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS
                && location.getAccuracy() <= MAX_ACCURACY;
    }

    /**
     * Adds a fix of the running run: distance from the previous fix, climb, kilometre splits,
     * marathon and target checks, then the track point.
     */
    private void onGoodFix(AMapLocation location) {
        // Time here is elapsedRealtime, so the speed check is not affected by wall-clock changes.
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        long now = SystemClock.elapsedRealtime();
        // Longitude is stored as X and latitude as Y; openAlbum and the last split send these.
        mRunData.setCoordinateX(location.getLongitude());
        mRunData.setCoordinateY(location.getLatitude());
        if (mPrevPoint == null) {
            // First point of the run or after a pause: a new line, nothing to measure yet.
            mPrevPoint = point;
            mPrevFixTime = now;
            // Sets the altitude base, so the climb of the next segment is measured from this
            // point.
            mRunData.setAltitude(location.getAltitude());
            mMapFragment.addRoutePoint(point, true);
            // Seeds the pace window at the current distance, so nowPace has a starting sample.
            mSamples.addLast(new double[]{elapsedMs(), mDistance});
            recordPoint(point, "1", null);
            return;
        }
        float meters = AMapUtils.calculateLineDistance(mPrevPoint, point);
        // Moves under 1 m are dropped without moving mPrevPoint, so slow drift adds up until it is
        // 1 m from the last kept point.
        if (meters < 1) {
            return;
        }
        long dt = now - mPrevFixTime;
        double maxSpeed = "5".equals(mSportType) ? MAX_RIDE_SPEED : MAX_RUN_SPEED;
        // Example: 30 m in 2000 ms is 15 m/s, above the run limit of 12, so the fix is dropped and
        // mPrevPoint stays; on a ride (limit 30) it is kept. Fixes under 1 s apart skip the check.
        if (dt >= 1000 && meters / (dt / 1000.0) > maxSpeed) {
            return;
        }
        mDistance += meters;
        // Only gains add to highCount; a descent just moves the altitude base down.
        double climb = location.getAltitude() - mRunData.getAltitude();
        if (climb > 0) {
            mRunData.setHighCount(mRunData.getHighCount() + climb);
        }
        mRunData.setAltitude(location.getAltitude());
        mPrevPoint = point;
        mPrevFixTime = now;
        mMapFragment.addRoutePoint(point, false);
        long elapsed = elapsedMs();
        mSamples.addLast(new double[]{elapsed, mDistance});
        // Drops samples older than 30 s but always keeps two, so nowPace still has a span after a
        // long gap between fixes.
        while (mSamples.size() > 2 && elapsed - mSamples.peekFirst()[0] > PACE_WINDOW) {
            mSamples.removeFirst();
        }
        // The figures are refreshed before the point is recorded, so the point carries the new
        // pace strings.
        updateFigures();
        String kmNum = checkKilometre(point);
        recordPoint(point, "1", kmNum);
        // The report, marathon and target checks come after the split, so a report made at a
        // boundary uses the pace of the kilometre just finished.
        checkReport();
        checkMarathon();
        checkTarget();
    }

    /**
     * Records each whole kilometre passed (split upload) and returns its number, or null.
     */
    private String checkKilometre(LatLng point) {
        String kmNum = null;
        // A loop, so one segment that crosses two boundaries records both; going from 1990 m to
        // 3005 m gives splits 2 and 3 and returns "3".
        while (mDistance >= (mKmCount + 1) * 1000.0) {
            mKmCount++;
            long elapsed = elapsedMs();
            // oldOneThousandTime holds the running ms at the previous boundary, so the difference
            // is this kilometre's time.
            long kmMs = elapsed - mRunData.getOldOneThousandTime();
            mRunData.setOldOneThousandTime(elapsed);
            mRunData.setOldStepNum(mSteps);
            // Seconds per km, because the span is exactly one kilometre; 330000 ms gives 330,
            // shown as 5'30".
            mLastKmPace = kmMs / 1000.0;
            long wallNow = System.currentTimeMillis();
            // isFinish "1" marks a whole kilometre; the coordinates are those of the fix that
            // crossed it.
            BatchSpeedByOTBean speed = new BatchSpeedByOTBean(formatDate(mLastKmWallTime), formatDate(wallNow),
                    mRunData.getSportId(), mRunData.getRunName(), userType(), DEVICE_TYPE, "1",
                    formatTime(elapsed), formatPace(mLastKmPace), String.valueOf(point.longitude),
                    String.valueOf(point.latitude), String.valueOf(mKmCount), "1");
            mLastKmWallTime = wallNow;
            sendSpeed(speed);
            kmNum = String.valueOf(mKmCount);
        }
        return kmNum;
    }

    /**
     * Speaks the report each time the distance passes the user's report step (soundType km).
     */
    private void checkReport() {
        double km = mDistance / 1000;
        // A step of 0 or less means no reports.
        if (mSoundRate <= 0 || km < mNextReportKm) {
            return;
        }
        // Skips every step already passed, so one jump speaks once; with step 1, next at 1 and 2.3
        // km, next moves to 3 and 2 km is spoken.
        while (mNextReportKm <= km) {
            mNextReportKm += mSoundRate;
        }
        double reportKm = mNextReportKm - mSoundRate;
        long elapsed = elapsedMs();
        // Whole values are spoken without decimals, so 2.0 becomes "2"; fractional steps keep
        // Double's text, such as 1.5.
        StringBuilder text = new StringBuilder("您已运动")
                .append(reportKm == Math.floor(reportKm) ? String.valueOf((long) reportKm) : String.valueOf(reportKm))
                .append("公里");
        if (isOn(mUser.getIsSoundCountDt())) {
            text.append("，用时").append(speakTime(elapsed / 1000));
        }
        // The last-kilometre pace is left out until one kilometre has been completed.
        if (isOn(mUser.getIsSoundLastSpeed()) && mLastKmPace > 0) {
            text.append("，最近一公里配速").append(speakPace(mLastKmPace));
        }
        if (isOn(mUser.getIsSoundAvgSpeed())) {
            text.append("，平均配速").append(speakPace(avgPace(elapsed)));
        }
        AudioUtils.getInstance().speakText(text.toString());
    }

    /**
     * At the stop, the metres after the last whole kilometre go up as the last split, unfinished
     * (isFinish "0"), with their time: the split lists show it as "最后不足一公里用时".
     */
    private void sendLastSplit() {
        // Under 1 m past the last boundary nothing is sent; at 3450 m with 3 kilometres done,
        // split 4 covers the last 450 m.
        if (mDistance - mKmCount * 1000.0 < 1) {
            return;
        }
        long elapsed = elapsedMs();
        // The pace slot carries the partial's time in seconds, formatted like a pace, so 150 s
        // becomes 2'30"; the coordinates are the last accepted point.
        sendSpeed(new BatchSpeedByOTBean(formatDate(mLastKmWallTime), formatDate(System.currentTimeMillis()),
                mRunData.getSportId(), mRunData.getRunName(), userType(), DEVICE_TYPE, "0", formatTime(elapsed),
                formatPace((elapsed - mRunData.getOldOneThousandTime()) / 1000.0), String.valueOf(mRunData.getCoordinateX()),
                String.valueOf(mRunData.getCoordinateY()), String.valueOf(mKmCount + 1), "0"));
    }

    /**
     * Records, speaks and sends the half and full marathon times, each once per run.
     */
    private void checkMarathon() {
        boolean reached = false;
        // Each time is set only while it is 0; one fix that passes both distances records and
        // speaks both, then sends once.
        if (mHalfMarathonTime == 0 && mDistance >= HALF_MARATHON) {
            mHalfMarathonTime = elapsedMs() / 1000;
            AudioUtils.getInstance().speakText("恭喜您完成半程马拉松，用时" + speakTime(mHalfMarathonTime));
            reached = true;
        }
        if (mAllMarathonTime == 0 && mDistance >= FULL_MARATHON) {
            mAllMarathonTime = elapsedMs() / 1000;
            AudioUtils.getInstance().speakText("恭喜您完成全程马拉松，用时" + speakTime(mAllMarathonTime));
            reached = true;
        }
        if (reached) {
            // sendMarathon needs a server id; onSportStarted sends the times again once the id
            // arrives.
            sendMarathon();
        }
    }

    /**
     * Announces the target distance once, when the run first reaches it.
     */
    private void checkTarget() {
        // mTargetDone makes this fire once; a target of 5 fires when the distance first reaches
        // 5000 m.
        if (!mTargetDone && mTargetKm > 0 && mDistance >= mTargetKm * 1000) {
            mTargetDone = true;
            String target = mTargetKm == Math.floor(mTargetKm) ? String.valueOf((long) mTargetKm) : String.valueOf(mTargetKm);
            AudioUtils.getInstance().speakText("恭喜您完成目标距离" + target + "公里");
            DDToast.makeText(this, "已完成目标距离" + target + "公里");
        }
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The tick ends itself once the run has stopped; stopRun also removes it from the
            // handler.
            if (mRunData.getStateFlag() == STATE_STOP) {
                return;
            }
            // It keeps ticking while paused, so the figures and the lock-screen event stay
            // current.
            mTickCount++;
            updateFigures();
            EventBus.getDefault().post(new LockScreenEvent(mRunData.getSportTime(), mDistance,
                    mRunData.getNowSpeed(), mRunData.getSportAvgSpeed(), mWatchCount, mGuliCount));
            // Without a server id it retries startSport every 10 ticks; with one it fetches the
            // counts every 30 and, on a live run, checks for reactions every 15.
            if (!hasServerId()) {
                if (mTickCount % 10 == 0) {
                    sendStartSport();
                }
            } else {
                if (mTickCount % 30 == 0) {
                    getWatchAndGuli();
                }
                if (isLive() && mTickCount % 15 == 0) {
                    checkGuli();
                }
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Writes the running time, distance and paces into mRunData and shows them; recordPoint, the
     * tick and stopRun read the strings it sets.
     */
    private void updateFigures() {
        long elapsed = elapsedMs();
        // Whole seconds of running time, pauses left out.
        mRunData.setTime((int) (elapsed / 1000));
        mRunData.setSportTime(formatTime(elapsed));
        mRunData.setOldSteplength(mDistance);
        mRunData.setSportAvgSpeed(formatPace(avgPace(elapsed)));
        // The current pace shows 0'00" unless the run is running.
        mRunData.setNowSpeed(formatPace(mRunData.getStateFlag() == STATE_RUNNING ? nowPace() : 0));
        // Distance in km with two decimals, so 1234 m shows as "1.23".
        mDataFragment.showFigures(String.format(Locale.US, "%.2f", mDistance / 1000), mRunData.getSportTime(),
                mRunData.getNowSpeed(), mRunData.getSportAvgSpeed(), mSteps);
    }

    /** Running time in ms, pauses left out. */
    private long elapsedMs() {
        if (mRunData.getStateFlag() == STATE_RUNNING) {
            // Example: with 60000 ms banked and the stretch begun 30000 ms ago it returns 90000.
            // elapsedRealtime keeps counting in deep sleep and ignores clock changes.
            return mRunData.getPauseTime() + SystemClock.elapsedRealtime() - mRunData.getPauseContinueTime();
        }
        return mRunData.getPauseTime();
    }

    /** Seconds per km over the whole run, 0 before 10 m. */
    private double avgPace(long elapsed) {
        // Example: 600 s over 2000 m gives 300 s/km, shown as 5'00"; the 10 m floor avoids huge
        // values at the start.
        return mDistance < 10 ? 0 : (elapsed / 1000.0) / (mDistance / 1000);
    }

    /** Seconds per km over the last PACE_WINDOW, 0 when hardly moving. */
    private double nowPace() {
        // The pace needs two samples; pauseRun clears them, so the current pace shows 0 until two
        // fixes come after continuing.
        if (mSamples.size() < 2) {
            return 0;
        }
        double[] first = mSamples.peekFirst();
        double[] last = mSamples.peekLast();
        double meters = last[1] - first[1];
        // Less than 5 m in the window counts as standing still, which keeps GPS jitter from
        // showing a huge pace.
        if (meters < 5) {
            return 0;
        }
        // Example: samples 30 s and 100 m apart give 300 s/km.
        return ((last[0] - first[0]) / 1000.0) / (meters / 1000);
    }

    /**
     * Sticky, so the last step total is delivered on register even if it was posted before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStepCountEvent(StepCountEvent event) {
        int total = event.getStepCount();
        // Stored in every state, so startRun and continueRun can use it as the base.
        mTodaySteps = total;
        if (mRunData.getStateFlag() != STATE_RUNNING) {
            return;
        }
        // With no base yet, the first event while running becomes the base and adds 0 steps.
        if (mStepBase < 0) {
            mStepBase = total;
        } else if (total < mStepBase) {
            // A new day started the service's count again.
            mRunData.setPauseStepNum(mSteps);
            // The steps so far were banked just above, so they carry over and counting starts
            // again from the new total.
            mStepBase = total;
        }
        // Example: 1200 banked, service total 5300 and base 5000 give 1500 steps.
        mSteps = mRunData.getPauseStepNum() + total - mStepBase;
    }

    /**
     * Banks the time and steps, ends the track line, empties the pace window and reports the
     * pause; it does nothing unless running.
     */
    public void pauseRun() {
        if (mRunData.getStateFlag() != STATE_RUNNING) {
            return;
        }
        // Banked before the state changes, because elapsedMs reads the live clock only while
        // RUNNING.
        mRunData.setPauseTime(elapsedMs());
        mRunData.setStateFlag(STATE_PAUSE);
        // Steps are banked here, and continueRun takes a new base, so steps taken while paused are
        // not counted.
        mRunData.setPauseStepNum(mSteps);
        // The track's line ends here; the next point after continuing starts a new one.
        if (mPrevPoint != null) {
            recordPoint(mPrevPoint, "0", null);
        }
        // The next good fix after continuing starts a new line and adds no distance for the gap.
        mPrevPoint = null;
        // Emptied so the current pace after continuing ignores the time spent paused.
        mSamples.clear();
        mDataFragment.setRunState(STATE_PAUSE);
        updateFigures();
        AudioUtils.getInstance().speakText("运动已暂停");
        // Not queued: without an id or network the pause is not sent, but onSportStarted reports a
        // pause still in effect when the id arrives.
        sendRunState(InterFaceConst.PAUSE_RUNNING_URL);
    }

    public void continueRun() {
        if (mRunData.getStateFlag() != STATE_PAUSE) {
            return;
        }
        mRunData.setStateFlag(STATE_RUNNING);
        // A new stretch starts now; the banked pauseTime stays and elapsedMs adds to it.
        mRunData.setPauseContinueTime(SystemClock.elapsedRealtime());
        // Takes a new step base, so steps taken while paused are left out.
        mStepBase = mTodaySteps;
        mDataFragment.setRunState(STATE_RUNNING);
        AudioUtils.getInstance().speakText("运动继续");
        sendRunState(InterFaceConst.CONTINUE_RUNNING_URL);
    }

    public void askStopRun() {
        new CommomDialog(this, R.style.dialog, "确定结束本次运动吗？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
                // Both choices dismiss the dialog; only confirming stops the run.
                if (confirm) {
                    stopRun();
                }
            }
        }).setTitle("提示").show();
    }

    private void stopRun() {
        // A second call does nothing, so the dialog and the back key cannot stop the run twice.
        if (mRunData.getStateFlag() == STATE_STOP) {
            return;
        }
        if (mRunData.getStateFlag() == STATE_RUNNING) {
            // Banks the last stretch while still RUNNING, since after STOP elapsedMs returns only
            // the banked value; from a pause it is already banked.
            mRunData.setPauseTime(elapsedMs());
            if (mPrevPoint != null) {
                recordPoint(mPrevPoint, "0", null);
            }
        }
        // From here no more fixes or ticks are taken, and the screen receiver is gone.
        mRunData.setStateFlag(STATE_STOP);
        mHandler.removeCallbacks(mTick);
        mLocationClient.stopLocation();
        unregisterScreenReceiver();
        updateFigures();
        sendLastSplit();
        long elapsed = elapsedMs();
        AudioUtils.getInstance().speakText("运动结束，本次运动" + String.format(Locale.US, "%.2f", mDistance / 1000)
                + "公里，用时" + speakTime(elapsed / 1000));
        if (isLive()) {
            sendCloseLive();
        }
        final StopRunBean stopRun = new StopRunBean(mRunData.getSportId(), mRunData.getRunName(), userType(),
                DEVICE_TYPE, String.valueOf(mSteps), String.format(Locale.US, "%.2f", mDistance / 1000),
                mRunData.getSportAvgSpeed(), mRunData.getSportTime(), "E");
        // Without an id or network the stop record is queued; sendOfflineQueue sends it once the
        // run has its server id.
        if (!hasServerId() || !isNetConn(this)) {
            DopamineDao.getInstance(this).saveStopRun(stopRun);
            openSummary(stopRun);
            return;
        }
        // Not cancelable; both callbacks close it and open the summary, so the screen always moves
        // on whatever the answer.
        loadingDialog = showLoadingDialog(this, "保存中...", false);
        Map<String, String> params = stopParams(stopRun);
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.STOP_RUNNING_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disLoadingDialog(loadingDialog);
                DopamineDao.getInstance(StartRunningActivity.this).saveStopRun(stopRun);
                openSummary(stopRun);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                disLoadingDialog(loadingDialog);
                // A failed answer queues the stop record for a later pass and shows the server's
                // message when there is one.
                if (response == null || !response.isSuccess()) {
                    DopamineDao.getInstance(StartRunningActivity.this).saveStopRun(stopRun);
                    if (response != null) {
                        DDToast.makeText(StartRunningActivity.this, response.getMsg());
                    }
                } else {
                    sendOfflineQueue(getApplicationContext());
                }
                openSummary(stopRun);
            }
        });
    }

    /**
     * The summary of the run; without a server id it shows the figures handed over.
     */
    private void openSummary(StopRunBean stopRun) {
        Bundle bundle = new Bundle();
        // The id is passed only when it is the server's; a local_ id goes as an empty string.
        bundle.putString("startSportId", hasServerId() ? mRunData.getSportId() : "");
        bundle.putSerializable("stopRunDataKey", stopRun);
        bundle.putString("runningType", isLive() ? "1" : "0");
        // Marathon times are added only when reached.
        if (mHalfMarathonTime > 0) {
            bundle.putString("halfMarathonTime", String.valueOf(mHalfMarathonTime));
        }
        if (mAllMarathonTime > 0) {
            bundle.putString("allMarathonTime", String.valueOf(mAllMarathonTime));
        }
        showActivity(this, EndRunningDescActivity.class, bundle);
        // finish follows the launch, so going back from the summary does not return to the stopped
        // run.
        finish();
    }

    /**
     * The run's photos: the album, then ImageGridActivity posts the chosen ones to this run.
     */
    public void openAlbum() {
        // Photos are attached to the server id, so they have to wait until the run has one.
        if (!hasServerId()) {
            DDToast.makeText(this, "正在连接服务器，请稍后再试~");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("open_ablum", 11);
        bundle.putSerializable("name", mRunData.getRunName());
        bundle.putString("runningStartId", mRunData.getSportId());
        bundle.putString("runningStartShowLines", String.valueOf(mRunData.getShowLines()));
        bundle.putDouble("runningStartShowLo", mRunData.getCoordinateX());
        bundle.putDouble("runningStartShowLa", mRunData.getCoordinateY());
        bundle.putString("runningStartShowLength", String.format(Locale.US, "%.2f", mDistance / 1000));
        bundle.putString("runningStartShowTime", mRunData.getSportTime());
        bundle.putString("runningStartShowAveSpeed", mRunData.getSportAvgSpeed());
        showActivity(this, PickPhotoActivity.class, bundle);
    }

    /**
     * Live settings (show map / route / voice) of a live run; the result comes back as 1011.
     */
    public void openLiveSet() {
        Bundle bundle = new Bundle();
        bundle.putString("startKey", mRunData.getRunName());
        bundle.putString("startSportId", mRunData.getSportId());
        bundle.putInt("startIsShowMayKey", mRunData.getShowMap());
        bundle.putInt("startIsShowLineKey", mRunData.getShowLines());
        bundle.putInt("startIsShowVoiceKey", mRunData.getShowVoice());
        showActivityForResultHere(this, LiveBroadcastRunSetActivity.class, bundle, IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must equal the request code; any other result, or a missing intent,
        // changes nothing.
        if (requestCode == IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY
                && resultCode == IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY && data != null) {
            String name = data.getStringExtra("startKey");
            // An empty name keeps the current one, and missing flags keep their values through the
            // getIntExtra defaults.
            if (!StringCheck.StringNull(name)) {
                mRunData.setRunName(name);
            }
            mRunData.setShowMap(data.getIntExtra("startIsShowMayKey", mRunData.getShowMap()));
            mRunData.setShowLines(data.getIntExtra("startIsShowLineKey", mRunData.getShowLines()));
            mRunData.setShowVoice(data.getIntExtra("startIsShowVoiceKey", mRunData.getShowVoice()));
            mDataFragment.setRunName(runTitle());
            // Without an id the new settings still go out, because sendStartSport reads them from
            // mRunData.
            if (hasServerId()) {
                sendStartLive();
            }
        }
    }

    /**
     * During the countdown back cancels it and the speech and leaves at once; while running or
     * paused it asks before stopping; after the stop it does nothing.
     */
    @Override
    public void onBackPressed() {
        if (mRunData.getStateFlag() == STATE_READY) {
            mHandler.removeCallbacks(mCountDownRunnable);
            AudioUtils.getInstance().stopSpeak();
            super.onBackPressed();
        } else if (mRunData.getStateFlag() != STATE_STOP) {
            askStopRun();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the countdown and tick callbacks, so neither runs on a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        unregisterScreenReceiver();
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Screen off while running: the lock-screen view, when the user keeps isLockViewData on.
     */
    private final BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only screen-off counts, only before the stop, and only while the lock-view setting
            // is not "0".
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())
                    && mRunData.getStateFlag() != STATE_STOP && isOn(mUser.getIsLockViewData())) {
                startActivity(new Intent(StartRunningActivity.this, LockScreenActivity.class));
                // The counts are refreshed so the lock-screen event soon carries current numbers.
                if (hasServerId()) {
                    getWatchAndGuli();
                }
            }
        }
    };

    private void registerScreenReceiver() {
        // The flag keeps registration and unregistration paired; unregistering a receiver that is
        // not registered throws.
        if (!mScreenReceiverOn) {
            registerReceiver(mScreenReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
            mScreenReceiverOn = true;
        }
    }

    private void unregisterScreenReceiver() {
        if (mScreenReceiverOn) {
            unregisterReceiver(mScreenReceiver);
            mScreenReceiverOn = false;
        }
    }

    // ------------------------------------------------------------------ uploads

    private void sendStartSport() {
        // One request at a time, none once numbered and none offline; the tick retries every 10
        // ticks.
        if (mStarting || hasServerId() || !isNetConn(this)) {
            return;
        }
        mStarting = true;
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("sportTitle", mRunData.getRunName());
        params.put("sportType", mSportType);
        params.put("userType", userType());
        params.put("deviceType", DEVICE_TYPE);
        // The date is the wall-clock start, so a late retry still reports when the run began.
        params.put("sportStartDt", formatDate(mRunData.getStartTime()));
        params.put("isFiveType", String.valueOf(mRunData.getIsFiveType()));
        params.put("isLive", isLive() ? "1" : "0");
        params.put("isMapView", String.valueOf(mRunData.getShowMap()));
        params.put("isSportLine", String.valueOf(mRunData.getShowLines()));
        params.put("isSoundPrompt", String.valueOf(mRunData.getShowVoice()));
        if (!StringCheck.StringNull(mRunNumber)) {
            params.put("sportNum", mRunNumber);
        }
        if (!StringCheck.StringNull(mRunData.getActivesId())) {
            params.put("activeId", mRunData.getActivesId());
        }
        if (!StringCheck.StringNull(mRelayId)) {
            params.put("traId", mRelayId);
        }
        // Tagged with the application, so an answer after the run stopped still numbers its queue.
        HttpRequestUtils.getInstance().request(params, getApplicationContext(), InterFaceConst.START_RUNNING_URL, new FastCallback<StartRunningMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Cleared in both callbacks, so the next tick can try again.
                mStarting = false;
                DDLog.d("startSport: " + e.getMessage());
            }

            @Override
            public void onResponse(StartRunningMsg response, int id) {
                mStarting = false;
                if (response != null && response.isSuccess() && !StringCheck.StringNull(response.getObjectData())) {
                    onSportStarted(response.getObjectData());
                } else if (response != null && !isFinishing()) {
                    DDToast.makeText(StartRunningActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * The server numbered the run: what was queued under the temporary id goes out with the real
     * one, the live page learns the id.
     */
    private void onSportStarted(String sportId) {
        // Runs once the server numbers the run: it moves the queued rows to the new id, sends what
        // was waiting on it and, unless stopped, starts the live parts.
        String localId = mRunData.getSportId();
        mRunData.setSportId(sportId);
        // The queued rows move to the real id before anything is sent, because sendOfflineQueue
        // skips local ids.
        DopamineDao.getInstance(this).changeSportId(localId, sportId);
        // A half marathon reached before the id arrived is sent now.
        if (mHalfMarathonTime > 0) {
            sendMarathon();
        }
        if (mRunData.getStateFlag() == STATE_STOP) {
            // Stopped before the answer came: the queued run (stop record included) goes out.
            sendOfflineQueue(getApplicationContext());
            return;
        }
        // Reports a pause that happened before the id arrived.
        if (mRunData.getStateFlag() == STATE_PAUSE) {
            sendRunState(InterFaceConst.PAUSE_RUNNING_URL);
        }
        if (isLive()) {
            sendStartLive();
        }
        // GuliFragment, kept alive by the offscreen limit, receives the type and id through this
        // event.
        EventBus.getDefault().post(new GuliEvent(mRunData.getIsFiveType(), sportId));
        sendOfflineQueue(getApplicationContext());
    }

    /**
     * isOnLine "1" marks a point on the line and "0" one that ends it, at a pause or the stop;
     * kmNum is set only at a kilometre boundary.
     */
    private void recordPoint(LatLng point, String isOnLine, String kmNum) {
        // The bean takes the current figures: km with decimals, the pace strings from the last
        // updateFigures, and isKm "1" with the split number at a boundary, else the whole
        // kilometres so far.
        final RunBatchBean bean = new RunBatchBean(mRunData.getSportId(), mRunData.getRunName(), userType(),
                DEVICE_TYPE, point.longitude, point.latitude, mRunData.getAltitude(), mSteps,
                formatDate(System.currentTimeMillis()), mDistance / 1000, mRunData.getNowSpeed(),
                mRunData.getSportAvgSpeed(), isOnLine, mRunData.getSportTime(), kmNum != null ? "1" : "0",
                kmNum != null ? kmNum : String.valueOf(mKmCount), mRunData.getHighCount());
        final Context context = getApplicationContext();
        // With no id or no network the point is queued directly.
        if (!hasServerId() || !isNetConn(this)) {
            DopamineDao.getInstance(context).saveRunBatch(bean);
            return;
        }
        HttpRequestUtils.getInstance().request(pointParams(bean), context, InterFaceConst.IN_RUNNING_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed send is queued, so the point is kept for the next pass.
                DopamineDao.getInstance(context).saveRunBatch(bean);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                // A successful send is followed by a pass over the queue; a refused one is queued
                // like a failure.
                if (response != null && response.isSuccess()) {
                    sendOfflineQueue(context);
                } else {
                    DopamineDao.getInstance(context).saveRunBatch(bean);
                }
            }
        });
    }

    /**
     * Same rule as recordPoint for a split: queued without an id or network, queued again on
     * failure, and a success triggers a pass over the queue.
     */
    private void sendSpeed(final BatchSpeedByOTBean speed) {
        final Context context = getApplicationContext();
        if (!hasServerId() || !isNetConn(this)) {
            DopamineDao.getInstance(context).saveSpeed(speed);
            return;
        }
        HttpRequestUtils.getInstance().request(speedParams(speed), context, InterFaceConst.EVERY_KILOMETER_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DopamineDao.getInstance(context).saveSpeed(speed);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                if (response != null && response.isSuccess()) {
                    sendOfflineQueue(context);
                } else {
                    DopamineDao.getInstance(context).saveSpeed(speed);
                }
            }
        });
    }

    /**
     * Pause and continue are not queued: without an id or network nothing is sent, and a failure
     * is only logged.
     */
    private void sendRunState(String url) {
        if (!hasServerId() || !isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        HttpRequestUtils.getInstance().request(params, getApplicationContext(), url, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("run state: " + e.getMessage());
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
            }
        });
    }

    /**
     * Sends the marathon times to the server id; nothing is queued, so onSportStarted sends them
     * again.
     */
    private void sendMarathon() {
        if (!hasServerId() || !isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        // Always set when this runs: the full distance passes the half first, and onSportStarted
        // checks the half time.
        params.put("halfMarathonTime", String.valueOf(mHalfMarathonTime));
        if (mAllMarathonTime > 0) {
            params.put("allMarathonTime", String.valueOf(mAllMarathonTime));
        }
        HttpRequestUtils.getInstance().request(params, getApplicationContext(), InterFaceConst.COMMIT_MARATHON_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("commitMarathon: " + e.getMessage());
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
            }
        });
    }

    private void sendStartLive() {
        // Only the network is checked; both callers call it after the run has a server id.
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        params.put("sportTitle", mRunData.getRunName());
        params.put("userType", userType());
        params.put("deviceType", DEVICE_TYPE);
        params.put("isMapView", String.valueOf(mRunData.getShowMap()));
        params.put("isSportLine", String.valueOf(mRunData.getShowLines()));
        params.put("isSoundPrompt", String.valueOf(mRunData.getShowVoice()));
        params.put("isFiveType", String.valueOf(mRunData.getIsFiveType()));
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.START_SPORT_LIVE_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("startSportLive: " + e.getMessage());
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                if (response != null && !response.isSuccess()) {
                    DDToast.makeText(StartRunningActivity.this, response.getMsg());
                }
            }
        });
    }

    /**
     * Ends the live broadcast at the stop; without an id or network nothing is sent.
     */
    private void sendCloseLive() {
        if (!hasServerId() || !isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        HttpRequestUtils.getInstance().request(params, getApplicationContext(), InterFaceConst.CLOSE_SPORT_LIVE_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("closeSportLive: " + e.getMessage());
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
            }
        });
    }

    /**
     * Watch and interaction counts for the lock-screen view.
     */
    private void getWatchAndGuli() {
        // Counts are fetched only with a network; otherwise the lock screen keeps the last ones.
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.RUNNING_LOCK_DESC_URL, new FastCallback<SportsLockBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("getSportWatchAndGuli: " + e.getMessage());
            }

            @Override
            public void onResponse(SportsLockBean response, int id) {
                if (response != null && response.isSuccess() && response.getObjectData() != null) {
                    SportsLockBean.ObjectDataBean data = response.getObjectData();
                    // Empty counts show as "0".
                    mWatchCount = StringCheck.StringNull(data.getSportWatchCount()) ? "0" : data.getSportWatchCount();
                    mGuliCount = StringCheck.StringNull(data.getSportGuliCount()) ? "0" : data.getSportGuliCount();
                }
            }
        });
    }

    /**
     * Live run: asks whether reactions came in; if so the guli page reloads (GuliEvent).
     */
    private void checkGuli() {
        // Asks for the reaction flag; only its answer decides whether GuliEvent is posted.
        if (!isNetConn(this)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sportId", mRunData.getSportId());
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.IS_HAVE_CULI_DATA_URL, new FastCallback<StartRunningMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                DDLog.d("isHaveGuli: " + e.getMessage());
            }

            @Override
            public void onResponse(StartRunningMsg response, int id) {
                if (response == null || !response.isSuccess()) {
                    return;
                }
                String flag = response.getObjectData();
                // A changed flag, or one that reads "1" or "true", reloads the page; the same
                // other flag twice does not. null then "0" reloads once, and "0" again does
                // nothing.
                if (!TextUtils.equals(flag, mGuliFlag) || "1".equals(flag) || "true".equals(flag)) {
                    mGuliFlag = flag;
                    EventBus.getDefault().post(new GuliEvent(mRunData.getIsFiveType(), mRunData.getSportId()));
                }
            }
        });
    }

    /**
     * Sends what the queue holds for runs the server knows: track points and kilometre splits in
     * batches, then stop records and photo posts. Each row is deleted once it was taken. Runs
     * that never got a server id stay queued.
     */
    public static void sendOfflineQueue(final Context context) {
        // One pass at a time for the whole app, since the flag is static; it is cleared only in
        // the last step, so a pass still running blocks new ones.
        if (sQueueSending || !isNetConn(context)) {
            return;
        }
        final DopamineDao dao = DopamineDao.getInstance(context);
        // Returns before the flag is set, so an empty queue leaves it false.
        if (dao.isQueueEmpty()) {
            return;
        }
        // Set only after both checks, so an early return never leaves it stuck.
        sQueueSending = true;
        final QueueSender sender = new QueueSender(context, dao);
        // LinkedHashMap keeps the order the DAO gave, and grouping by sport id makes each run one
        // request.
        Map<String, List<RunBatchBean>> points = new LinkedHashMap<>();
        for (RunBatchBean bean : dao.getRunBatchList()) {
            // Rows still under a local_ id are skipped and stay in the queue.
            if (isServerId(bean.getSportId())) {
                group(points, bean.getSportId(), bean);
            }
        }
        Map<String, List<BatchSpeedByOTBean>> speeds = new LinkedHashMap<>();
        for (BatchSpeedByOTBean bean : dao.getSpeedList()) {
            if (isServerId(bean.getSportId())) {
                group(speeds, bean.getSportId(), bean);
            }
        }
        for (final Map.Entry<String, List<RunBatchBean>> entry : points.entrySet()) {
            Map<String, String> params = new HashMap<>();
            params.put("sportId", entry.getKey());
            // The whole list for one run goes as JSON in a single field.
            params.put("sportData", FastJsonTools.toObject(entry.getValue()));
            sender.send(InterFaceConst.RUN_BATCH_SPORT_DATA_URL, params, new Runnable() {
                @Override
                public void run() {
                    // Rows are deleted only after a successful answer; a failed batch stays for
                    // the next pass.
                    for (RunBatchBean bean : entry.getValue()) {
                        dao.deleteRunBatch(bean);
                    }
                }
            });
        }
        for (final Map.Entry<String, List<BatchSpeedByOTBean>> entry : speeds.entrySet()) {
            Map<String, String> params = new HashMap<>();
            params.put("sportId", entry.getKey());
            params.put("speedData", FastJsonTools.toObject(entry.getValue()));
            sender.send(InterFaceConst.EVERY_KILOMETER_BATCH_SPORT_DATA_URL, params, new Runnable() {
                @Override
                public void run() {
                    for (BatchSpeedByOTBean bean : entry.getValue()) {
                        dao.deleteSpeed(bean);
                    }
                }
            });
        }
        // The end of a run and its photos follow its points.
        sender.then(new Runnable() {
            @Override
            public void run() {
                // Runs once every point and split request has answered, success or not, and the
                // stop records are read only then, so they follow their run's points.
                for (final StopRunBean bean : dao.getStopRunList()) {
                    if (isServerId(bean.getSportId())) {
                        sender.send(InterFaceConst.STOP_RUNNING_URL, stopParams(bean), new Runnable() {
                            @Override
                            public void run() {
                                dao.deleteStopRun(bean);
                            }
                        });
                    }
                }
                for (final PostPhotoBean bean : dao.getPostPhotoList()) {
                    if (isServerId(bean.getSportId())) {
                        sender.send(InterFaceConst.POST_PHOTO_DATA_URL, photoParams(bean), new Runnable() {
                            @Override
                            public void run() {
                                dao.deletePostPhoto(bean);
                            }
                        });
                    }
                }
                // Runs at once if nothing was sent in this step, such as when no stop or photo has
                // a server id; otherwise it runs after the last answer and releases the flag.
                sender.then(new Runnable() {
                    @Override
                    public void run() {
                        sQueueSending = false;
                    }
                });
            }
        });
    }

    /**
     * Shared by every caller of the static sendOfflineQueue, activity or not.
     */
    private static boolean sQueueSending;

    /**
     * Runs requests of one step of the queue and a follow-up once all of them answered.
     */
    private static class QueueSender {
        /**
         * Requests are tagged with this context; sendOfflineQueue's callers pass the application
         * context.
         */
        private final Context context;
        private final DopamineDao dao;
        /**
         * Requests sent and not yet answered.
         */
        private int pending;
        /**
         * Step to run when pending drops to 0; one at a time, and then replaces any earlier one.
         */
        private Runnable next;

        QueueSender(Context context, DopamineDao dao) {
            this.context = context;
            this.dao = dao;
        }

        void send(String url, Map<String, String> params, final Runnable onSent) {
            // Counted before the request goes out, so a then right after a group of sends waits
            // for all of them.
            pending++;
            HttpRequestUtils.getInstance().request(params, context, url, new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // An error counts as answered, so the queue moves on and the row stays.
                    done();
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    if (response != null && response.isSuccess()) {
                        onSent.run();
                    }
                    done();
                }
            });
        }

        void then(Runnable runnable) {
            // With nothing pending the step runs now, so an empty step does not stall the queue.
            if (pending == 0) {
                runnable.run();
            } else {
                next = runnable;
            }
        }

        private void done() {
            pending--;
            if (pending == 0 && next != null) {
                Runnable runnable = next;
                // Cleared before running, because the step itself may send and call then, which
                // sets a new next.
                next = null;
                runnable.run();
            }
        }
    }

    /**
     * Appends to the key's list and creates it on first use; order within a key follows insertion.
     */
    private static <T> void group(Map<String, List<T>> map, String key, T value) {
        List<T> list = map.get(key);
        if (list == null) {
            list = new ArrayList<>();
            map.put(key, list);
        }
        list.add(value);
    }

    /**
     * Fields of one in-run point; numbers go as Java's decimal text.
     */
    private static Map<String, String> pointParams(RunBatchBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("sportId", bean.getSportId());
        params.put("sportTitle", bean.getSportTitle());
        params.put("userType", bean.getUserType());
        params.put("deviceType", bean.getDeviceType());
        params.put("coordinateX", String.valueOf(bean.getCoordinateX()));
        params.put("coordinateY", String.valueOf(bean.getCoordinateY()));
        params.put("altitude", String.valueOf(bean.getAltitude()));
        params.put("sportFoot", String.valueOf(bean.getSportFoot()));
        params.put("sportDt", bean.getSportDt());
        params.put("sportLength", String.valueOf(bean.getSportLength()));
        params.put("nowSpeed", bean.getNowSpeed());
        params.put("sportAvgSpeed", bean.getSportAvgSpeed());
        params.put("isOnLine", bean.getIsOnLine());
        params.put("sportTime", bean.getSportTime());
        params.put("isKm", bean.getIsKm());
        params.put("kmNum", bean.getKmNum());
        params.put("highCount", String.valueOf(bean.getHighCount()));
        return params;
    }

    /**
     * Fields of one split, sent the same way whether it is live or from the queue.
     */
    private static Map<String, String> speedParams(BatchSpeedByOTBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("sportId", bean.getSportId());
        params.put("sportTitle", bean.getSportTitle());
        params.put("userType", bean.getUserType());
        params.put("deviceType", bean.getDeviceType());
        params.put("startDt", bean.getStartDt());
        params.put("endDt", bean.getEndDt());
        params.put("isFinish", bean.getIsFinish());
        params.put("finishDt", bean.getFinishDt());
        params.put("nowSpeed", bean.getNowSpeed());
        params.put("coordinateX", bean.getCoordinateX());
        params.put("coordinateY", bean.getCoordinateY());
        params.put("kmNum", bean.getKmNum());
        params.put("isKm", bean.getIsKm());
        return params;
    }

    private static Map<String, String> stopParams(StopRunBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("sportId", bean.getSportId());
        // userId comes from the current login, not from the bean, so a queued stop goes out under
        // whoever is logged in when it is sent.
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("sportTitle", bean.getSportTitle());
        params.put("userType", bean.getUserType());
        params.put("deviceType", bean.getDeviceType());
        params.put("sportFoot", bean.getSportFoot());
        params.put("sportLength", bean.getSportLength());
        params.put("sportAvgSpeed", bean.getSportAvgSpeed());
        params.put("sportTime", bean.getSportTime());
        params.put("sportSts", bean.getSportSts());
        return params;
    }

    /** postPhoto parameters of a queued photo (EndRunningDescActivity sends them too). */
    public static Map<String, String> photoParams(PostPhotoBean bean) {
        Map<String, String> params = new HashMap<>();
        params.put("sportId", bean.getSportId());
        params.put("coordinateX", bean.getCoordinateX());
        params.put("coordinateY", bean.getCoordinateY());
        params.put("postDt", bean.getPostDt());
        params.put("isView", bean.getIsView());
        params.put("picBUrl", bean.getPicBUrl());
        params.put("picSUrl", bean.getPicSUrl());
        // mediaType and videoUrl are added only when set.
        if (bean.getMediaType() != null) {
            params.put("mediaType", bean.getMediaType());
        }
        if (bean.getVideoUrl() != null) {
            params.put("videoUrl", bean.getVideoUrl());
        }
        return params;
    }

    // ------------------------------------------------------------------ helpers

    private boolean hasServerId() {
        // False while the run still has its local_ id.
        return isServerId(mRunData.getSportId());
    }

    /**
     * Any non-empty id that does not start with local_ counts as the server's.
     */
    private static boolean isServerId(String sportId) {
        return !StringCheck.StringNull(sportId) && !sportId.startsWith(LOCAL_ID_PREFIX);
    }

    private boolean isLive() {
        // isFiveType 2 is a live run; every other value is not.
        return mRunData.getIsFiveType() == 2;
    }

    private String runTitle() {
        // With race number 12, the name is followed by two spaces and "No.12".
        return StringCheck.StringNull(mRunNumber) ? mRunData.getRunName() : mRunData.getRunName() + "  No." + mRunNumber;
    }

    private static String userType() {
        return String.valueOf(MyApp.getInstance().getLoginType());
    }

    /** The run settings are on unless switched off ("0"); unset means on. */
    private static boolean isOn(String value) {
        // null, empty and any value but "0" count as on.
        return !"0".equals(value);
    }

    private static String formatDate(long time) {
        // A new SimpleDateFormat each call, since its instances are not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    /** HH:mm:ss */
    private static String formatTime(long ms) {
        long s = ms / 1000;
        // Example: 3725000 ms gives 01:02:05.
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    /** Seconds per km as 5'30", 0 as 0'00". */
    private static String formatPace(double secondsPerKm) {
        // Example: 330.4 rounds to 330 and gives 5'30"; 0, negative, infinite or NaN give 0'00".
        long s = Math.round(secondsPerKm);
        if (s <= 0 || Double.isInfinite(secondsPerKm) || Double.isNaN(secondsPerKm)) {
            return "0'00\"";
        }
        // Capped at 99'59" so that standing almost still keeps the text short.
        s = Math.min(s, 99 * 60 + 59);
        return String.format(Locale.US, "%d'%02d\"", s / 60, s % 60);
    }

    private static String speakTime(long seconds) {
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        // Hours only when non-zero: 3725 gives 1小时2分5秒, and 125 gives 2分5秒.
        return (h > 0 ? h + "小时" : "") + m + "分" + s + "秒";
    }

    private static String speakPace(double secondsPerKm) {
        long s = Math.round(secondsPerKm);
        // Example: 330 gives 5分30秒.
        return s / 60 + "分" + s % 60 + "秒";
    }
}
