package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.StartRunningActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.iflytek.cloud.SpeechSynthesizer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.dallavex.dopamine.Running.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunTest {

    @Before
    public void setUp() {
        Accounts.freshServer();
        Running.setUp();
    }

    @After
    public void tearDown() {
        Running.close();
    }

    @Test
    public void runTabShowsTypeTotalsGroupRunRelayStepsAndTakesPhotos() {
        String me = Accounts.register("13900000001", "secret1");
        String walk = Accounts.post("iSport/startSport", "userId", me, "sportType", "2").getString("objectData");
        Accounts.post("iSport/stopSport", "sportId", walk, "sportLength", "2.5", "sportTime", "00:30:00");
        Accounts.post("iRelay/createRelay", "userId", Accounts.register("13900000002", "secret1"));
        long now = System.currentTimeMillis();
        Accounts.post("iActive/createActive", "userId", me, "activeName", "夜跑团", "lat", "30.25", "lon", "120.16",
                "startDt", time(now + 10 * 60000), "endDt", time(now + 120 * 60000));

        HomeActivity home = Accounts.logIn("13900000001", "secret1");
        Screens.await(() -> text(home, R.id.home_main_step_content_top_notice_tv).startsWith("距离组队活动开始还有 00:0"));
        assertEquals(R.mipmap.home_group_icon_click, resource(home, R.id.home_main_step_content_top_btn_group));
        Screens.await(() -> resource(home, R.id.home_main_step_content_top_btn_relay) == R.mipmap.home_relay_icon_click);
        assertEquals("户外跑 0.00", text(home, R.id.home_main_step_content_top_data_type_tv) + " "
                + text(home, R.id.home_main_step_content_top_data_count_tv));
        home.findViewById(R.id.home_main_step_healthy_rl).performClick();
        Screens.await(() -> text(home, R.id.home_main_step_content_top_data_count_tv).equals("2.50"));
        assertEquals("健走", text(home, R.id.home_main_step_content_top_data_type_tv));
        assertEquals("2", PreferenceUtils.getPrefString("SAVE_RUNNING_TYPE_DATA_KEY", ""));

        Running.steps(5000);
        Running.steps(5123);
        assertEquals("123", text(home, R.id.home_main_step_count_tv));

        home.findViewById(R.id.home_main_step_content_bottom_photograph_rl).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString()
                .startsWith("content://com.dallavex.dopamine.FileProvider/dopamine/" + me));
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    private static int resource(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void runIsTrackedPausedContinuedAndStoppedIntoItsSummary() {
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        Running.name(home, "晨跑", "7");
        Activity run = Running.start(home);
        assertEquals("晨跑  No.7", text(run, R.id.run_data_name_tv));
        Running.steps(5000);

        Running.north(30.25, 21, 15);
        Running.steps(5300);
        Running.pass(1);
        assertEquals("1.11", text(run, R.id.run_data_distance_tv));
        assertEquals("00:05:16", text(run, R.id.run_data_time_tv));
        assertEquals("4'30\"", text(run, R.id.run_data_now_speed_tv));
        assertEquals("300", text(run, R.id.run_data_step_tv));
        assertEquals("[3, 2, 1, 开始跑步, 您已运动1公里，用时4分31秒，最近一公里配速4分31秒，平均配速4分31秒]",
                SpeechSynthesizer.getSynthesizer().getSpokenTexts().toString());

        run.findViewById(R.id.run_data_pause_btn).performClick();
        String pausedAt = text(run, R.id.run_data_time_tv);
        Running.pass(60);
        assertEquals(pausedAt, text(run, R.id.run_data_time_tv));
        run.findViewById(R.id.run_data_continue_btn).performClick();
        Running.north(30.30, 3, 15);
        Activity summary = Running.stop(run);

        assertTrue(summary instanceof EndRunningDescActivity);
        String sportId = summary.getIntent().getStringExtra("startSportId");
        Screens.await(() -> Running.view(sportId).getJSONArray("speeds").size() == 2);
        JSONObject view = Running.view(sportId);
        JSONObject sport = view.getJSONObject("sport");
        // 22 steps of 55.6 m: the jump of the pause is no distance; 6:02 without the pause.
        assertEquals("3 晨跑 1.22 00:06:02 4'57\" 300", sport.getString("sportSts") + " " + sport.getString("sportTitle") + " "
                + sport.getString("sportLength") + " " + sport.getString("sportTime") + " " + sport.getString("sportAveSpeed")
                + " " + sport.getString("sportFoot"));
        JSONArray track = view.getJSONArray("coordinate");
        assertEquals(26, track.size());
        assertEquals("0", JSONObject.parseObject(track.getString(21)).getString("isOnLine"));
        JSONObject km1 = JSONObject.parseObject(view.getJSONArray("speeds").getString(0));
        JSONObject rest = JSONObject.parseObject(view.getJSONArray("speeds").getString(1));
        assertEquals("4'31\" 1 1'31\" 0", km1.getString("speed_dt") + " " + km1.getString("is_finish") + " "
                + rest.getString("speed_dt") + " " + rest.getString("is_finish"));
        assertEquals(km1.getString("speed_id"), view.getString("fastSpeedId"));
    }
}
