/*
 * Covers live runs from both sides. A runner sets up a live run and sees a watcher's cheers and
 * comments. A watcher finds a live run by search or by sport id, cheers and comments.
 * Running.setUp and Running.close bracket each test around a fresh server. Server calls through
 * Accounts and Runs seed runs, cheers and comments. Screen checks wait on Screens.await because
 * replies arrive asynchronously.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.LiveBroadcastRunSetActivity;
import com.dallavex.dopamine.activity.PersonalHomePageActivity;
import com.dallavex.dopamine.activity.PersonalIsVoiceActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.fragment.GuliFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.dallavex.dopamine.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveRunTest {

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
    public void liveRunFromTheRunTabShowsItsCheersAndComments() {
        String watcher = Accounts.register("13900000002", "secret1");
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        Running.userCached();
        Running.name(home, "直播跑", "9");
        home.findViewById(R.id.home_live_broadcast_btn).performClick();
        // The settings screen is started for a result; the test starts it itself and later hands
        // its result back with receiveResult, since Robolectric only records the request.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        Activity set = Screens.start(asked.intent);
        Screens.nextStarted();
        assertTrue(set instanceof LiveBroadcastRunSetActivity);
        assertEquals("直播跑", text(set, R.id.activity_live_broadcast_run_set_name_et));
        // Never renamed before, so the name can be edited.
        assertTrue(set.findViewById(R.id.activity_live_broadcast_run_set_name_et).isEnabled());
        set.findViewById(R.id.activity_live_broadcast_run_map_show).performClick();
        Screens.nextStarted();
        set.findViewById(R.id.activity_live_broadcast_run_set_name_btn).performClick();
        // Passes the settings' result code and intent back to home, which must then open the run
        // screen.
        shadowOf(home).receiveResult(asked.intent, shadowOf(set).getResultCode(), shadowOf(set).getResultIntent());
        Activity run = Screens.awaitNext();
        Running.pass(4);
        // The run title joins the set name and number with two spaces, e.g. "直播跑" and "9" give
        // "直播跑  No.9".
        assertEquals("直播跑  No.9", text(run, R.id.run_data_name_tv));
        Running.north(30.25, 3, 15);

        String sportId = Running.currentSport(MyApp.getInstance().getCurrentUserId());
        JSONObject sport = Running.view(sportId).getJSONObject("sport");
        // The stored sport must be live, running, with map and route shown, each field "1".
        assertEquals("1 1 1 1", sport.getString("isLive") + " " + sport.getString("sportPlaySts") + " "
                + sport.getString("isMapView") + " " + sport.getString("isSportLine"));
        // A reaction reload sent during the fixes answers first: else it could show the cheer without the comment.
        Screens.awaitAnswers();
        Accounts.post("iSport/addSportGuli", "userId", watcher, "sportId", sportId, "type", "2");
        Accounts.post("iSport/addSportComment", "userId", watcher, "sportId", sportId, "content", "加油");
        // The cheers and comments page is the third fragment of the run screen.
        GuliFragment guli = (GuliFragment) ((FragmentActivity) run).getSupportFragmentManager().getFragments().get(2);
        Running.pass(15);
        Screens.await(() -> Running.texts(guli.getView()).contains("1次"));
        List<String> page = Running.texts(guli.getView());
        assertTrue(page.toString(), page.contains("+1多巴胺豆") && page.contains("加油"));
        // One cheer of type 2 shows as "1次" with "+1多巴胺豆", and the middle count as "1".
        assertEquals("1", text(run, R.id.descant_content_title_middle_two_count_tv2));

        ((EditText) run.findViewById(R.id.descant_content_middle_comm_et)).setText("谢谢");
        run.findViewById(R.id.descant_content_middle_comm_btn).performClick();
        Screens.await(() -> ShadowToast.showedToast("评论成功"));
        Screens.await(() -> Running.texts(guli.getView()).contains("谢谢"));
        // A successful comment clears the input box.
        assertEquals("", text(run, R.id.descant_content_middle_comm_et));

        Running.stop(run);
        // Stopping the run sets sportPlaySts to "0" on the server.
        Screens.await(() -> Running.view(sportId).getJSONObject("sport").getString("sportPlaySts").equals("0"));
    }

    @Test
    public void watcherFindsALiveRunBySearchAndCheersAndComments() {
        String runner = Accounts.register("13900000001", "secret1");
        String sportId = Runs.start(runner, "sportTitle", "夜跑", "isLive", "1");
        // One progress report gives the watcher figures to read: length 0.5 shows as 0.50 with the
        // time and pace as sent.
        Accounts.post("iSport/runSport", "sportId", sportId, "coordinateX", "120.16", "coordinateY", "30.25",
                "sportLength", "0.5", "sportTime", "00:03:00", "sportFoot", "600", "nowSpeed", "6'00\"");
        // The runner's userNum is what the watcher types into the search.
        String number = Accounts.post("iUser/homepage", "userId", runner).getJSONObject("objectData")
                .getJSONObject("user").getString("userNum");
        HomeActivity home = Accounts.newUserLoggedIn("13900000002");

        home.findViewById(R.id.activity_home_search).performClick();
        ((EditText) home.findViewById(R.id.fragment_search_number_et)).setText(number);
        Screens.nextStarted();
        home.findViewById(R.id.fragment_search_btn).performClick();
        assertTrue(Screens.awaitNext() instanceof PersonalHomePageActivity);
        home.findViewById(R.id.fragment_search_result_sport_tv).performClick();
        Activity watch = Screens.awaitNext();
        assertTrue(watch instanceof PersonalIsVoiceActivity);
        Screens.await(() -> text(watch, R.id.personal_is_voice_content_title_name).equals("夜跑"));
        assertEquals("0.50 00:03:00 6'00\"", text(watch, R.id.personal_is_voice_content_title_number) + " "
                + text(watch, R.id.personal_is_voice_content_lines_u_time) + " "
                + text(watch, R.id.personal_is_voice_content_lines_p_time));

        watch.findViewById(R.id.content_middle_feiwen_rl).performClick();
        Screens.await(() -> text(watch, R.id.personal_is_voice_content_title_middle_count_tv3).equals("1"));
        assertTrue(Running.texts(shadowOf(watch.getApplication()).getShownToasts().get(
                shadowOf(watch.getApplication()).getShownToasts().size() - 2).getView()).contains("飞吻+1"));
        assertEquals("1次", text(watch, R.id.personal_is_voice_content_title_middle_tv3));

        ((EditText) watch.findViewById(R.id.personal_is_voice_content_middle_comm_et)).setText("冲啊");
        Screens.nextStarted();
        watch.findViewById(R.id.personal_is_voice_content_middle_comm_btn).performClick();
        // Waits for the comment both on the server and in the watch screen's list.
        Screens.await(() -> Running.view(sportId).getJSONArray("commList").size() == 1
                && Running.texts(watch.findViewById(R.id.personal_is_voice_content_middle_listview)).contains("冲啊"));
        assertTrue(ShadowToast.showedToast("评论成功"));
    }

    @Test
    public void liveSettingsShowTheMapOnlyWithItsRoute() {
        HomeActivity home = Accounts.newUserLoggedIn("13900000001");
        home.findViewById(R.id.home_live_broadcast_btn).performClick();
        Activity set = Screens.start(shadowOf(home).getNextStartedActivityForResult().intent);
        // Clicks map, route and voice toggles in turn, then the save button.
        for (int id : new int[]{R.id.activity_live_broadcast_run_map_show, R.id.activity_live_broadcast_run_line,
                R.id.activity_live_broadcast_run_hu, R.id.activity_live_broadcast_run_set_name_btn}) {
            Screens.nextStarted();
            set.findViewById(id).performClick();
        }
        Intent result = shadowOf(set).getResultIntent();
        // Expects the default name, broadcast 2, map 0, route 0, voice 1; getIntExtra defaults of
        // -1 make a missing extra fail.
        assertEquals("多巴胺运动 2 0 0 1", result.getStringExtra("startKey") + " " + result.getIntExtra("isBroadcastKey", 0)
                + " " + result.getIntExtra("startIsShowMayKey", -1) + " " + result.getIntExtra("startIsShowLineKey", -1)
                + " " + result.getIntExtra("startIsShowVoiceKey", -1));
    }

    @Test
    public void watchingNeedsACommentAndShowsTheServersRefusal() {
        String runner = Accounts.register("13900000001", "secret1");
        String sportId = Runs.start(runner, "sportTitle", "夜跑", "isLive", "1");
        Accounts.newUserLoggedIn("13900000002");
        Activity watch = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PersonalIsVoiceActivity.class)
                .putExtra("searchNumId", sportId));
        Screens.await(() -> text(watch, R.id.personal_is_voice_content_title_name).equals("夜跑"));
        // An empty comment is refused locally with a toast.
        watch.findViewById(R.id.personal_is_voice_content_middle_comm_btn).performClick();
        assertEquals("请输入您的评论哦~", ShadowToast.getTextOfLatestToast());

        Accounts.post("iSport/deleteSport", "sportId", sportId);
        Screens.nextStarted();
        // Once the sport is deleted, a cheer brings back the server's refusal and the count stays
        // "0".
        watch.findViewById(R.id.content_middle_geili_rl).performClick();
        Screens.await(() -> ShadowToast.showedToast("运动记录不存在"));
        assertEquals("0", text(watch, R.id.personal_is_voice_content_title_middle_count_tv));
    }
}
