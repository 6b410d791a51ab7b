/*
 * Robolectric tests that drive the run tab, the running screen, the lock screen, the start checks,
 * offline queueing and fix filtering end to end against a fresh server. Each test registers users
 * or logs in through Accounts, moves GPS, the looper clock and the step counter through Running,
 * and reads results back from views, spoken texts and the server's sport view. setUp rebuilds the
 * server and Running's shared state before every test, and tearDown unregisters the fix listener
 * and closes screens, so no test sees another's subscriber or activities.
 */
package com.dallavex.dopamine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.LockScreenActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dallavex.dopamine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    @Before
    public void setUp() {
        // The server is reset first so that every test starts from an empty user table and can
        // reuse the same phone numbers.
        Accounts.freshServer();
        // Running keeps static state (the step sensor, the fix set and the count of texts already
        // spoken), so it must be set up again for each test and closed in tearDown.
        Running.setUp();
    }

    @After
    public void tearDown() {
        // The fix listener has to be unregistered here, because EventBus throws if the same
        // subscriber is registered twice and setUp registers it again in the next test.
        Running.close();
    }

    @Test
    public void runTabShowsTypeTotalsGroupRunRelayStepsAndTakesPhotos() throws InterruptedException {
        String me = Accounts.register("13900000001", "secret1");
        // A finished walk (sport type 2) of 2.5 km gives the walk total that the run tab shows
        // once that type is picked.
        String walk = Runs.start(me, "sportType", "2");
        Accounts.post("iSport/stopSport", "sportId", walk, "sportLength", "2.5", "sportTime", "00:30:00");
        // The relay is created for a second user, not for me. The test only checks that the relay
        // button on my home screen turns to its clicked icon.
        Accounts.post("iRelay/createRelay", "userId", Accounts.register("13900000002", "secret1"));
        long now = System.currentTimeMillis();
        Accounts.post("iActive/createActive", "userId", me, "activeName", "夜跑团", "lat", "30.25", "lon", "120.16",
                "startDt", time(now + 10 * 60000), "endDt", time(now + 120 * 60000));

        HomeActivity home = Accounts.logIn("13900000001", "secret1");
        Screens.await(() -> text(home, R.id.home_main_step_content_top_notice_tv).startsWith("距离组队活动开始还有 00:0"));
        // The group button's drawable changes once the upcoming activity is known. resource()
        // reads which image resource the ImageView was inflated from.
        assertEquals(R.mipmap.home_group_icon_click, resource(home, R.id.home_main_step_content_top_btn_group));
        Screens.await(() -> resource(home, R.id.home_main_step_content_top_btn_relay) == R.mipmap.home_relay_icon_click);
        // The default type is outdoor running, and this user has no outdoor runs yet, so the total
        // is 0.00.
        assertEquals("户外跑 0.00", text(home, R.id.home_main_step_content_top_data_type_tv) + " "
                + text(home, R.id.home_main_step_content_top_data_count_tv));
        home.findViewById(R.id.home_main_step_healthy_rl).performClick();
        Screens.await(() -> text(home, R.id.home_main_step_content_top_data_count_tv).equals("2.50"));
        assertEquals("健走", text(home, R.id.home_main_step_content_top_data_type_tv));
        // Picking the walk type also stores its code "2" in preferences, so that the choice
        // persists.
        assertEquals("2", PreferenceUtils.getPrefString("SAVE_RUNNING_TYPE_DATA_KEY", ""));

        // The first counter reading is the baseline since boot. The second, 5123, gives 5123 -
        // 5000 = 123 steps today.
        Running.steps(5000);
        Running.steps(5123);
        assertEquals("123", text(home, R.id.home_main_step_count_tv));

        home.findViewById(R.id.home_main_step_content_bottom_photograph_rl).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must write into the app's FileProvider under a path that begins with the
        // user's id.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()
                .startsWith("content://com.dallavex.dopamine.FileProvider/dopamine/" + me));

        // Leaving home while the group run's countdown ticks: the next tick finds no views.
        Screens.closeAll();
        // A real one-second sleep lets the next countdown tick fall due after the screens are
        // closed. Idling then runs that tick, and the test fails only if it throws.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String time(long millis) {
        // The server takes times as local "yyyy-MM-dd HH:mm:ss". Locale.US keeps the digits ASCII
        // on any device locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static int resource(Activity activity, int id) {
        // Robolectric records the resource id a drawable was created from, so this compares icons
        // without comparing bitmaps.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void runIsTrackedPausedContinuedAndStoppedIntoItsSummary() {
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        // The run is named 晨跑 with number 7 before starting, so the run screen shows the title "晨跑
        // No.7".
        Running.name(home, "晨跑", "7");
        Activity run = Running.start(home);
        assertEquals("晨跑  No.7", text(run, R.id.run_data_name_tv));
        // This sets the step baseline, and the 5300 reading later yields 300 run steps.
        Running.steps(5000);

        Running.north(30.25, 21, 15);
        Running.steps(5300);
        Running.pass(1);
        assertEquals("1.11", text(run, R.id.run_data_distance_tv));
        assertEquals("00:05:16", text(run, R.id.run_data_time_tv));
        assertEquals("4'30\"", text(run, R.id.run_data_now_speed_tv));
        assertEquals("300", text(run, R.id.run_data_step_tv));
        // The countdown spoken by start(), then the first-kilometre report once the distance
        // passes 1 km.
        assertEquals("[3, 2, 1, 开始跑步, 您已运动1公里，用时4分31秒，最近一公里配速4分31秒，平均配速4分31秒]",
                Running.spoken().toString());

        AMap map = ((MapView) run.findViewById(R.id.run_map_map)).getMap();
        // One polyline per segment between consecutive fixes, and a single marker.
        assertEquals(20, map.getPolylines().size());
        assertEquals(1, map.getMapScreenMarkers().size());
        // Each point is uploaded on its own call, and the server keeps them in the order they arrive:
        // the last fix's point answers before the pause's, the pause's before the next fix's.
        Screens.awaitAnswers();

        run.findViewById(R.id.run_data_pause_btn).performClick();
        String pausedAt = text(run, R.id.run_data_time_tv);
        // A minute passes while paused, and the time view must not move.
        Running.pass(60);
        assertEquals(pausedAt, text(run, R.id.run_data_time_tv));
        String sportId = Running.currentSport(MyApp.getInstance().getCurrentUserId());
        // sportSts 2 is the paused state on the server. The run is stopped further down only after
        // the server shows it.
        Screens.await(() -> Running.view(sportId).getJSONObject("sport").getString("sportSts").equals("2"));
        Screens.awaitAnswers();
        run.findViewById(R.id.run_data_continue_btn).performClick();
        // The first fix after continuing lies far north of the last one (30.30 against 30.26), so
        // it adds no distance. The two segments after it add 111 m.
        Running.north(30.30, 3, 15);
        Activity summary = Running.stop(run);

        assertTrue(summary instanceof EndRunningDescActivity);
        assertEquals(sportId, summary.getIntent().getStringExtra("startSportId"));
        Screens.await(() -> Running.view(sportId).getJSONArray("speeds").size() == 2);
        // The stop's last point may still be on its way.
        Screens.awaitAnswers();
        JSONObject view = Running.view(sportId);
        JSONObject sport = view.getJSONObject("sport");
        // 22 steps of 55.6 m: the jump of the pause is no distance; 6:02 without the pause.
        assertEquals("3 晨跑 1.22 00:06:02 4'57\" 300", sport.getString("sportSts") + " " + sport.getString("sportTitle") + " "
                + sport.getString("sportLength") + " " + sport.getString("sportTime") + " " + sport.getString("sportAveSpeed")
                + " " + sport.getString("sportFoot"));
        JSONArray track = view.getJSONArray("coordinate");
        // 21 fixes, one pause point, 3 fixes and one stop point make 26. Index 21 is the pause
        // point, marked off line.
        assertEquals(26, track.size());
        assertEquals("0", JSONObject.parseObject(track.getString(21)).getString("isOnLine"));
        JSONObject km1 = JSONObject.parseObject(view.getJSONArray("speeds").getString(0));
        JSONObject rest = JSONObject.parseObject(view.getJSONArray("speeds").getString(1));
        // The first kilometre is finished in 4'31". The remaining 0.22 km is an unfinished split
        // of 1'31".
        assertEquals("4'31\" 1 1'31\" 0", km1.getString("speed_dt") + " " + km1.getString("is_finish") + " "
                + rest.getString("speed_dt") + " " + rest.getString("is_finish"));
        // The only finished kilometre is also the fastest.
        assertEquals(km1.getString("speed_id"), view.getString("fastSpeedId"));
    }

    @Test
    public void screenOffDuringARunShowsTheLockScreenView() {
        String watcher = Accounts.register("13900000002", "secret1");
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        Activity run = Running.start(home);
        // Five fixes make 4 segments, which is 222 m (0.22 at 4'30"), and give the server a
        // current sport that the other user can watch and cheer.
        Running.north(30.25, 5, 15);
        String sportId = Running.currentSport(MyApp.getInstance().getCurrentUserId());
        Accounts.post("iUser/addWatch", "userId", watcher, "sportId", sportId);
        Accounts.post("iSport/addSportGuli", "userId", watcher, "sportId", sportId, "type", "1");

        // Turning the screen off during a run must open the lock screen, which shows the run's
        // live figures.
        run.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Activity lock = Screens.awaitNext();
        assertTrue(lock instanceof LockScreenActivity);
        Running.pass(1);
        // The counts come from the server, so the clock is stepped on each poll to let the lock
        // screen refresh until the watch count shows up.
        Screens.await(() -> {
            Running.pass(1);
            return text(lock, R.id.activity_lock_screen_h_count).equals("1");
        });
        assertEquals("1", text(lock, R.id.activity_lock_screen_show_count));
        // The lock screen's time must match the run screen's at the same moment.
        assertEquals(text(run, R.id.run_data_time_tv), text(lock, R.id.activity_lock_screen_old_time));
        assertEquals("0.22 4'30\"", text(lock, R.id.activity_lock_screen_old_number) + " " + text(lock, R.id.activity_lock_screen_s));

        Running.stop(run);
        // Once the run is stopped, turning the screen off starts no activity.
        run.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        assertEquals(null, Screens.nextStarted());
    }

    @Test
    public void startNeedsGpsAndItsPermissionAndNoLocationSharing() {
        String me = Accounts.register("13900000001", "secret1");
        // This activity starts two hours from now. Its id is used as a preference key below to
        // mark location sharing as on for it.
        String active = Accounts.post("iActive/createActive", "userId", me, "activeName", "夜跑团", "lat", "30.25",
                "lon", "120.16", "startDt", time(System.currentTimeMillis() + 7200000), "endDt",
                time(System.currentTimeMillis() + 9000000)).getJSONObject("objectData").getString("activeId");
        HomeActivity home = Accounts.logIn("13900000001", "secret1");
        LocationManager location = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the start button must show the GPS dialog. Confirming it opens the
        // system's location source settings.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home.findViewById(R.id.home_start_btn).performClick();
        assertEquals("请在设备的设置中开启GPS的定位功能", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_submit).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Screens.nextStarted().getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is on again but the fine location permission is denied, so the permission dialog is
        // shown. It is dismissed with cancel.
        shadowOf(home.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.home_start_btn).performClick();
        assertEquals("请在设备的设置中开启app的定位权限", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_cancel).performClick();

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A preference holding "true" under the activity's id is what makes the start check refuse
        // with a toast.
        PreferenceUtils.setPrefString(home, active, "true");
        // This drains any activity start still queued from the earlier steps, so the assertNull
        // below only sees what the last click started.
        Screens.nextStarted();
        home.findViewById(R.id.home_start_btn).performClick();
        assertEquals("请关闭当前活动的位置共享！", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.nextStarted());
    }

    private static String dialogText() {
        // The dialog is posted to the main looper, so it is idled first or the latest dialog could
        // still be the previous one.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_content)).getText().toString();
    }

    @Test
    public void runWithoutNetworkIsQueuedAndSentOnceOnline() {
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network makes the app see no connection. The original info is kept
        // to restore it later.
        shadowOf(network).setActiveNetworkInfo(null);
        Activity run = Running.start(home);
        Running.north(30.25, 20, 15);
        DopamineDao queue = DopamineDao.getInstance(run);
        // All 20 fixes are queued as batch rows. 19 segments (1056 m) complete one kilometre
        // split, which is queued too.
        assertEquals(20, queue.getRunBatchList().size());
        assertEquals(1, queue.getSpeedList().size());

        shadowOf(network).setActiveNetworkInfo(online);
        // Ten seconds with the network back give the queue sender time to run. The queue is then
        // awaited until it is empty.
        Running.pass(10);
        Screens.await(queue::isQueueEmpty);
        JSONObject view = Running.view(Running.currentSport(MyApp.getInstance().getCurrentUserId()));
        assertEquals(20, view.getJSONArray("coordinate").size());
        // Each queued point reaches the server once, so the length is the 1056 m of 19 segments,
        // not double.
        assertEquals("1.06", view.getJSONObject("sport").getString("sportLength"));
        assertEquals("4'31\"", JSONObject.parseObject(view.getJSONArray("speeds").getString(0)).getString("speed_dt"));
    }

    @Test
    public void badFixesAreLeftOutAndTargetAndHalfMarathonAreReported() {
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        PreferenceUtils.setPrefString(home, "SAVE_TARGET_DIS_DATA_KEY", "1");
        Activity run = Running.start(home);
        Running.fix(30.25, 120.16, 5, 15);
        // Accuracy 80 m is reported as a weak signal, and the fix is left out of the distance.
        Running.fix(30.2505, 120.16, 80, 15);
        assertEquals("GPS信号弱", text(run, R.id.run_data_gps_tv));
        // 30.26 is about 1.1 km north of the last kept fix, reached within 30 s, which is far over
        // a plausible speed. It is dropped, so the distance stays at 0.00.
        Running.fix(30.26, 120.16, 5, 60);
        assertEquals("0.00", text(run, R.id.run_data_distance_tv));

        // 711 m a minute (just under the 12 m/s of a GPS jump) up to a half marathon.
        for (int i = 1; i <= 30; i++) {
            // Each step of 0.0064° is about 711 m in 60 s (11.9 m/s). After 30 fixes the run
            // passes the 1 km target and then 21.0975 km.
            Running.fix(30.25 + i * 0.0064, 120.16, 5, 60);
        }
        assertTrue(ShadowToast.showedToast("已完成目标距离1公里"));
        List<String> spoken = Running.spoken();
        assertTrue(spoken.contains("恭喜您完成目标距离1公里"));
        assertTrue(spoken.contains("恭喜您完成半程马拉松，用时30分31秒"));
        String sportId = Running.currentSport(MyApp.getInstance().getCurrentUserId());
        // 1831 s is the 30 min 31 s that was spoken for the half marathon.
        Screens.await(() -> Running.view(sportId).getJSONObject("sport").getString("halfMarathonTime").equals("1831"));
    }
}
