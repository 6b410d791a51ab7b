/*
 * Robolectric tests that drive the home screen's relay button, its confirm dialogs, the start-run
 * intent and the My Relays screens, then check the results against a test server read back through
 * Accounts.post. Each test starts from an empty server with fine location granted, and every
 * screen is closed afterwards. The helpers detail and relay read a relay's state from
 * iRelay/relayDetail. runLeg starts and stops one run tied to a relay. tapRelay clicks the relay
 * button and returns the dialog that appeared, after checking its question. relayOfAganAndMe
 * builds a finished two-member relay that the list tests share.
 */
package com.dallavex.dopamine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.StartRunningActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RelaysTest {

    /**
     * Runs before every test, so each test registers its users on an empty server and the location
     * permission is already held when a screen first checks it.
     */
    @Before
    public void server() {
        Accounts.freshServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Closes every activity a test opened, so no screen or pending work leaks into the next test.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Creating a relay switches the icon to its clicked state, and only the next start-run intent
     * carries the relay id. Once that run's first leg is attached, the relay stops being free, and
     * a second start carries no id.
     */
    @Test
    public void createARelayOnTheRunTabAndItGoesWithTheNextRunOnly() {
        String me = Accounts.register("13800000001", "secret1");
        HomeActivity home = Accounts.logIn("13800000001", "secret1");
        Screens.await(() -> relayIcon(home) == R.mipmap.home_relay_icon_def);

        Dialog dialog = tapRelay(home, "是否创建接力活动？");
        dialog.findViewById(R.id.dialog_commom_submit).performClick();
        Screens.await(() -> "接力创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.home_relay_icon_click, relayIcon(home));
        // The relay id is read from the server, from the first entry of the user's own relays,
        // because the toast gives no id to compare with.
        String traId = Accounts.post("iRelay/myRelays", "userId", me).getJSONArray("objectData").getJSONObject(0).getJSONObject("relay").getString("traId");

        Intent run = startRun(home);
        assertEquals(traId, run.getStringExtra("createRelayIdKey"));
        // The run's first leg is sent with the relay: the relay is taken while it runs.
        Screens.start(run);
        // Advances the main looper's clock by 4 s, so work the run screen posts with a delay
        // within that window runs before the server is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The first member's sportId becomes non-empty only once the run screen has sent its leg
        // with the relay; the await polls until that happens.
        Screens.await(() -> !detail(traId).getJSONArray("tblRelayPersonList").getJSONObject(0).getString("sportId").isEmpty());
        assertEquals("0", relay(traId, "traIsFree"));

        // A second start after the relay has been used has no relay extra, which shows the id went
        // with one run only.
        assertFalse(startRun(home).hasExtra("createRelayIdKey"));
    }

    /**
     * Another runner's free relay is offered on the home screen with the join question. Joining
     * puts its id on the next run and raises joinPerCount from 1 (the creator) to 2.
     */
    @Test
    public void joinTheFreeRelayOfAnotherRunner() {
        String first = Accounts.register("13800000002", "secret1");
        String traId = Accounts.post("iRelay/createRelay", "userId", first).getJSONObject("objectData").getString("traId");
        HomeActivity home = Accounts.newUserLoggedIn("13800000001");
        Screens.await(() -> relayIcon(home) == R.mipmap.home_relay_icon_click);

        tapRelay(home, "当前有接力活动是否加入？").findViewById(R.id.dialog_commom_submit).performClick();
        Screens.await(() -> "加入接力成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(traId, startRun(home).getStringExtra("createRelayIdKey"));
        assertEquals("2", relay(traId, "joinPerCount"));
    }

    /** A relay whose leg is being run is not free: it is not offered, and a join that comes too late keeps no relay. */
    @Test
    public void aRelayBeingRunIsNotOfferedAndALateJoinKeepsNone() {
        String first = Accounts.register("13800000002", "secret1");
        String traId = Accounts.post("iRelay/createRelay", "userId", first).getJSONObject("objectData").getString("traId");
        // The creator's leg is started and left running, so the relay is busy when the second user
        // logs in.
        String leg = Runs.start(first, "traId", traId);
        HomeActivity home = Accounts.newUserLoggedIn("13800000001");
        // Cancel is tapped on the create question, because a busy relay is not offered; the icon
        // then stays in its default state.
        tapRelay(home, "是否创建接力活动？").findViewById(R.id.dialog_commom_cancel).performClick();
        assertEquals(R.mipmap.home_relay_icon_def, relayIcon(home));

        // Stopping the leg frees the relay, so the next tap offers the join question and the icon
        // turns to its clicked state.
        Accounts.post("iSport/stopSport", "sportId", leg, "sportLength", "2.5", "sportTime", "00:15:00");
        Dialog join = tapRelay(home, "当前有接力活动是否加入？");
        assertEquals(R.mipmap.home_relay_icon_click, relayIcon(home));
        // The creator starts a new leg while the join dialog is still open, so the join arrives
        // after the relay became busy again.
        Runs.start(first, "traId", traId);
        join.findViewById(R.id.dialog_commom_submit).performClick();
        // The late join leaves the icon at its default, gives the next run no relay id, and keeps
        // the member count at 1.
        Screens.await(() -> relayIcon(home) == R.mipmap.home_relay_icon_def);
        assertFalse(startRun(home).hasExtra("createRelayIdKey"));
        assertEquals("1", relay(traId, "joinPerCount"));
    }

    /**
     * Checks the My Relays row and the relay's detail screen against the figures built by
     * relayOfAganAndMe.
     */
    @Test
    public void myRelaysAndARelaysDetailShowWhatEachMemberRan() {
        String traId = relayOfAganAndMe();
        HomeActivity home = Accounts.logIn("13800000001", "secret1");

        Activity relays = openMyRelays(home);
        // The row's totals add both legs: 2.5 + 1.5 = 4.00 km, 00:15:00 + 00:10:00 = 00:25:00, and
        // 2 members.
        assertEquals(Arrays.asList("接力跑", "阿甘发起的接力", "已结束", relay(traId, "traCreateDt"), "4.00公里", "00:25:00", "2人"),
                Screens.texts(relays));
        ListView list = relays.findViewById(R.id.activity_relay_listview);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity detail = Screens.awaitNext();
        ListView persons = detail.findViewById(R.id.relay_participant_listview);
        // The participant list fills in after its own load, so the screen's texts are read only
        // once both members are in the adapter.
        Screens.await(() -> persons.getAdapter().getCount() == 2);
        // Each member's pace is time over distance: 15 min / 2.5 km = 6'00" and 10 min / 1.5 km =
        // 6'40". The relay's average pace shows "--".
        assertEquals(Arrays.asList("接力详情", "分享", "发起人 ", "阿甘", "已结束", "开始时间 ", relay(traId, "traStartDt"), "   参与 ", "2人",
                "4.0", "总里程(公里)", "00:25:00", "总时长", "--", "平均配速",
                "阿甘", " 今日接力 ", "2.50", "00:15:00", "6'00\"", "10000002", " 今日接力 ", "1.50", "00:10:00", "6'40\""),
                Screens.texts(detail));
    }

    /** The list is reloaded on each return and on a pull; a return without network empties it, so no stale row is left to tap. */
    @Test
    public void myRelaysReloadOnReturnAndOnPull() {
        String traId = relayOfAganAndMe();
        Activity relays = openMyRelays(Accounts.logIn("13800000001", "secret1"));

        // The creator's new 1 km leg is on the server but not on the screen until the pull below
        // reloads the list.
        runLeg(agan, traId, "1", "00:05:00");
        ((SmartRefreshLayout) relays.findViewById(R.id.relay_participant_refreshLayout)).autoRefresh();
        // 4.00 + 1 = 5.00 km after the pull.
        Screens.await(() -> Screens.texts(relays).contains("5.00公里"));
        runLeg(agan, traId, "2", "00:10:00");
        // A further 2 km leg followed by a pause and resume shows the list reloads on return: 5.00
        // + 2 = 7.00 km.
        returnTo(relays);
        Screens.await(() -> Screens.texts(relays).contains("7.00公里"));

        ConnectivityManager network = (ConnectivityManager) relays.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next reload find no connection; the list is then emptied
        // to the title alone, with the network toast.
        shadowOf(network).setActiveNetworkInfo(null);
        returnTo(relays);
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("接力跑"), Screens.texts(relays));
    }

    /**
     * The relay creator's user id, set by relayOfAganAndMe so a test can run further legs as the
     * creator; it is null until that helper runs.
     */
    private String agan;

    /** 阿甘 created a relay and ran 2.5 km in 15 min; then I (13800000001) joined and ran 1.5 km in 10 min. */
    private String relayOfAganAndMe() {
        agan = Accounts.register("13800000002", "secret1");
        Accounts.post("iUser/updateUser", "userId", agan, "userNickname", "阿甘");
        // The relay is created on the server directly, not through the UI, so the creator never
        // needs to log in.
        String traId = Accounts.post("iRelay/createRelay", "userId", agan).getJSONObject("objectData").getString("traId");
        runLeg(agan, traId, "2.5", "00:15:00");
        String me = Accounts.register("13800000001", "secret1");
        // joinRelay names no relay, so the creator's leg is stopped first: the tests above show
        // that a relay with a running leg is not offered.
        Accounts.post("iRelay/joinRelay", "userId", me);
        runLeg(me, traId, "1.5", "00:10:00");
        return traId;
    }

    /**
     * Opens My Relays from the personal tab and waits until its list holds exactly the one relay,
     * so callers may read the first row at once.
     */
    private static Activity openMyRelays(HomeActivity home) {
        home.findViewById(R.id.activity_home_personal).performClick();
        Screens.tap(home, R.id.activity_home_personal_my_data_relay_rl);
        Activity relays = Screens.awaitNext();
        ListView list = relays.findViewById(R.id.activity_relay_listview);
        Screens.await(() -> list.getAdapter().getCount() == 1);
        return relays;
    }

    /** The screen comes to the front again (as after Back on the screen it opened). */
    private static void returnTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads one field of the relay's tblRelay object from the detail answer; values come back as
     * strings, such as "0" or "2".
     */
    private static String relay(String traId, String field) {
        return detail(traId).getJSONObject("tblRelay").getString(field);
    }

    /**
     * Starts a run tied to the relay and stops it at once with the given length in km and duration
     * as hh:mm:ss, both as the strings the server takes.
     */
    private static void runLeg(String userId, String traId, String km, String time) {
        String sportId = Runs.start(userId, "traId", traId);
        Accounts.post("iSport/stopSport", "sportId", sportId, "sportLength", km, "sportTime", time);
    }

    /**
     * Taps the start button and returns the intent it produced, after checking it targets
     * StartRunningActivity. The relay test launches that intent itself with Screens.start.
     */
    private static Intent startRun(HomeActivity home) {
        Screens.tap(home, R.id.home_start_btn);
        Intent next = Screens.awaitNextIntent();
        assertEquals(StartRunningActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Dialog tapRelay(HomeActivity home, String question) {
        // Idles first so an earlier dialog is already shown; otherwise it could be taken for the
        // one this tap opens.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.home_main_step_content_top_btn_relay).performClick();
        // Compares by identity with the dialog that was latest before the click, so the wait ends
        // only when a new dialog has appeared.
        Screens.await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.dialog_commom_content)).getText().toString());
        return dialog;
    }

    /**
     * Gives the resource id the relay icon's drawable was created from, so tests compare it with
     * the two mipmap ids.
     */
    private static int relayIcon(HomeActivity home) {
        ImageView icon = home.findViewById(R.id.home_main_step_content_top_btn_relay);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * The objectData of iRelay/relayDetail, holding tblRelay and tblRelayPersonList, fetched fresh
     * on every call.
     */
    private static JSONObject detail(String traId) {
        return Accounts.post("iRelay/relayDetail", "traId", traId).getJSONObject("objectData");
    }
}
