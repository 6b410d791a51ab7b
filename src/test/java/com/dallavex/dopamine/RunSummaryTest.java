/*
 * Exercises the finished-run summary screen, EndRunningDescActivity, against a server that each
 * test resets. Runs are created, stopped and commented on through Accounts and Runs. The summary
 * is reached from the history list, started directly with stop figures in an Intent, or opened by
 * a watcher through search and a personal page. Assertions read the screen's texts, view
 * visibility, toasts, the static EndRunningDescActivity.objectData, server records fetched with
 * sport, the photo table in DopamineDao, ShareSDK's last share params and the clipboard. The
 * watcher test advances the main looper by fixed durations so the screen's timed reloads fire, and
 * closeScreens shuts every screen after each test.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.tools.db.DopamineDao;
import com.dallavex.dopamine.tools.entity.bean.PostPhotoBean;
import com.dallavex.dopamine.tools.entity.bean.StopRunBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The summary of a finished run, reached from the history, after stopping, and as a watcher. */
@RunWith(RobolectricTestRunner.class)
public class RunSummaryTest {

    /**
     * PHONE registers the runner and WATCHER logs in a separate watching user.
     */
    private static final String PHONE = "13900000020";
    private static final String WATCHER = "13900000120";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static String sport(String sportId, String key) {
        // Posts getSportView for the run and returns one field of objectData.sport as a string;
        // used to confirm what the server stored.
        return Accounts.post("iSport/getSportView", "sportId", sportId).getJSONObject("objectData").getJSONObject("sport").getString(key);
    }

    @Test
    public void aHistoryRowOpensTheSummaryWithFiguresSplitsAndComments() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        // The finished-run fixture titled 晨跑 yields the figures and splits asserted below.
        String run = Runs.finished(me, "晨跑", "1");
        Accounts.post("iSport/addSportComment", "sportId", run, "userId", me, "content", "状态不错");
        Activity history = Runs.history(Accounts.logIn(PHONE, "secret1"));
        Activity summary = Runs.summary(history, 0);
        assertEquals(View.GONE, summary.findViewById(R.id.end_run_monindicator_layout).getVisibility());
        List<String> texts = Runs.texts(summary);
        // The whole text list is the failure message, so a mismatch shows everything the screen
        // rendered.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("晨跑", "2.42", "5'10\"", "00:12:30", "2400", "192", "1.01", "+2多巴胺豆")));
        // The splits start three entries after the pace heading; the next five are km 1 and its
        // pace, km 2 and its pace, and the line for the last partial kilometre.
        int splits = texts.indexOf("配速") + 3;
        assertEquals(Arrays.asList("1", "5'30\"", "2", "5'00\"", "最后不足一公里用时2'00\""), texts.subList(splits, splits + 5));
        assertEquals(View.GONE, summary.findViewById(R.id.start_run_content_title_down_ll).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.end_run_cheer_ll).getVisibility());
        assertEquals(View.GONE, summary.findViewById(R.id.end_run_title_active_rl).getVisibility());

        // Switching to the comments tab shows the send button and the posted comment, and hides
        // the splits.
        Runs.click(summary.findViewById(R.id.start_run_content_jiayou));
        texts = Runs.texts(summary);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("发送", "状态不错")));
        assertFalse(texts.contains("最后不足一公里用时2'00\""));
        // The photo tab shows the import and upload buttons.
        Runs.click(summary.findViewById(R.id.start_run_content_fengcai));
        assertTrue(Runs.texts(summary).containsAll(Arrays.asList("导入", "上传")));
    }

    @Test
    public void afterStopTheSummarySendsTheMarathonTimeOrShowsTheFiguresHandedOver() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.start(me, "sportTitle", "长跑");
        Runs.stop(run, "21.30", "01:50:00");
        Accounts.logIn(PHONE, "secret1");
        // The stop bean carries the figures the offline summary must show when it has no server
        // run to load.
        StopRunBean stop = new StopRunBean(run, "长跑", "1", "2", "20000", "21.30", "5'10\"", "01:50:00", "E");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndRunningDescActivity.class)
                .putExtra("startSportId", run).putExtra("stopRunDataKey", stop).putExtra("runningType", "0")
                .putExtra("halfMarathonTime", "6300");
        Activity summary = Screens.start(intent);
        // objectData becomes non-null once the screen's server request has answered.
        Screens.await(() -> EndRunningDescActivity.objectData != null);
        assertEquals("半程马拉松 01:45:00", Screens.text(summary, R.id.start_run_content_title_down_tv1));
        // Waits until the server's record holds the 6300 that the screen sent.
        Screens.await(() -> "6300".equals(sport(run, "halfMarathonTime")));

        // With an empty startSportId there is no server run, so the screen shows the bean's
        // figures and refuses both share and playback with toasts.
        intent.putExtra("startSportId", "");
        Activity offline = Screens.start(intent);
        assertTrue(Runs.texts(offline).containsAll(Arrays.asList("长跑", "21.30", "5'10\"", "01:50:00", "20000")));
        Runs.click(offline.findViewById(R.id.end_run_title_share_rl));
        assertEquals("运动数据还未上传，暂不能分享哦~", ShadowToast.getTextOfLatestToast());
        Runs.click(offline.findViewById(R.id.end_run_title_play_rl));
        assertEquals("暂无轨迹数据哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWatcherCheersCommentsAndSeesTheOthersReactionsArrive() {
        Accounts.freshServer();
        String runner = Accounts.register(PHONE, "secret1");
        String run = Runs.start(runner, "sportTitle", "夜跑", "isLive", "1");
        Runs.track(run, "39.90");
        HomeActivity home = Accounts.newUserLoggedIn(WATCHER);
        Runs.click(home.findViewById(R.id.activity_home_search));
        ((EditText) home.findViewById(R.id.fragment_search_number_et)).setText("10000001");
        Runs.click(home.findViewById(R.id.fragment_search_btn));
        Activity page = Screens.awaitNext();
        Runs.click(page.findViewById(R.id.personal_home_page_v_btn));
        Activity summary = Screens.awaitNext();
        Screens.await(() -> EndRunningDescActivity.objectData != null);
        // Idles the main looper so that posted UI updates are applied before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("观看直播", Screens.text(summary, R.id.end_is_voice_title_tv));
        assertEquals("1", Screens.text(summary, R.id.start_run_content_title_middle_tv1));
        // A watcher does not get the photo import button.
        assertEquals(View.GONE, summary.findViewById(R.id.start_run_content_fengcai_btn_input).getVisibility());

        Runs.click(summary.findViewById(R.id.end_content_middle_two_geili_rl));
        // After the cheer tap, the wait lasts until the counter text reads "1次".
        Screens.await(() -> "1次".equals(Screens.text(summary, R.id.start_run_content_title_middle_tv3)));
        assertEquals("1", Screens.text(summary, R.id.start_run_content_title_middle_count_tv));
        Runs.click(summary.findViewById(R.id.end_is_voice_content_middle_comm_btn));
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("请输入您的评论哦~", ShadowToast.getTextOfLatestToast());
        ((EditText) summary.findViewById(R.id.end_is_voice_content_middle_comm_et)).setText("加油！");
        Runs.click(summary.findViewById(R.id.end_is_voice_content_middle_comm_btn));
        Screens.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        Runs.click(summary.findViewById(R.id.start_run_content_jiayou));
        Screens.await(() -> Runs.texts(summary).contains("加油！"));

        // The runner reacts from the server side; five seconds of looper time lets the screen
        // reload and show it, and the counter reads "2次".
        Accounts.post("iSport/addSportGuli", "sportId", run, "userId", runner, "type", "4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.await(() -> "1".equals(Screens.text(summary, R.id.start_run_content_title_middle_count_tv1)));
        assertEquals("2次", Screens.text(summary, R.id.start_run_content_title_middle_tv3));

        // a whole-run reload missed offline does not end the following
        ConnectivityManager network = (ConnectivityManager) summary.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Fifteen offline seconds make a reload fail; after restoring the network, another
        // reaction and five more seconds must still raise the count to 2.
        shadowOf(network).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        shadowOf(network).setActiveNetworkInfo(online);
        Accounts.post("iSport/addSportGuli", "sportId", run, "userId", runner, "type", "4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.await(() -> "2".equals(Screens.text(summary, R.id.start_run_content_title_middle_count_tv1)));
    }

    @Test
    public void shareSendsTheRunsPageThroughTheChosenPlatformOrCopiesIt() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.finished(me, "晨跑", "1");
        EndRunningDescActivity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);

        Runs.click(summary.findViewById(R.id.end_run_title_share_rl));
        // Without WeChat installed, choosing it only shows a toast.
        Runs.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat));
        assertEquals("您还没有安装微信哦", ShadowToast.getTextOfLatestToast());

        // Installs WeChat and signs an account in, so the next share reaches the platform and
        // leaves its params readable.
        GroupRuns.installWeChat();
        ShareSDK.setSignedInAccount(Wechat.NAME, "wx-1", "跑者", "m", "");
        Runs.click(summary.findViewById(R.id.end_run_title_share_rl));
        Runs.click(ShadowDialog.getLatestDialog().findViewById(R.id.wechat));
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        // The title joins the user number, the run title and the 2.42 km distance.
        assertEquals("10000001完成了晨跑 2.42公里", shared.getTitle());
        // The shared URL points at the run's page with its sportId and isFinish=1.
        assertTrue(shared.getUrl(), shared.getUrl().endsWith("/dopamine/page/appLogin?sportId=" + run + "&isFinish=1"));

        Runs.click(summary.findViewById(R.id.end_run_title_share_rl));
        Runs.click(ShadowDialog.getLatestDialog().findViewById(R.id.copy_icon));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) summary.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same URL on the clipboard.
        assertEquals(shared.getUrl(), clipboard.getText().toString());
    }

    @Test
    public void theMapButtonsSatelliteChoiceTurnsTheSummarysMap() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        Runs.finished(me, "晨跑", "1");
        EndRunningDescActivity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);
        AMap map = ((MapView) summary.findViewById(R.id.map)).getMap();
        // The summary's map starts as a normal map.
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());

        // The map button opens the settings screen; choosing its second map option must turn this
        // summary's map to satellite.
        Runs.click(summary.findViewById(R.id.end_run_title_set_map_rl));
        Activity settings = Screens.follow(summary);
        Runs.click(settings.findViewById(R.id.activity_setting_amap_two_rl));
        Screens.await(() -> map.getMapType() == AMap.MAP_TYPE_SATELLITE);
    }

    @Test
    public void uploadSendsThePhotosKeptForThisRun() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        // Two runs are made; history row 0 must be run, since the server record checked at the end
        // is run's.
        String other = Runs.finished(me, "昨天", "1");
        String run = Runs.finished(me, "晨跑", "1");
        EndRunningDescActivity summary = Runs.summary(Runs.history(Accounts.logIn(PHONE, "secret1")), 0);
        Runs.click(summary.findViewById(R.id.start_run_content_fengcai));
        Runs.click(summary.findViewById(R.id.start_run_content_fengcai_btn_update));
        // With nothing in the photo table, upload only shows a toast.
        assertEquals("没有待上传的照片哦~", ShadowToast.getTextOfLatestToast());

        DopamineDao dao = DopamineDao.getInstance(summary);
        // One photo belongs to this run and one to the other; the upload must take only this run's
        // photo.
        dao.savePostPhoto(new PostPhotoBean(run, "116.40", "39.90", "2024-05-01 08:03:00", "1", "/sdcard/a.jpg", "/sdcard/a.jpg"));
        dao.savePostPhoto(new PostPhotoBean(other, "116.40", "39.90", "2024-05-01 08:03:00", "1", "/sdcard/b.jpg", "/sdcard/b.jpg"));
        Runs.click(summary.findViewById(R.id.start_run_content_fengcai_btn_update));
        Screens.await(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        GridView photos = summary.findViewById(R.id.start_run_content_fengcai_gridview);
        Screens.await(() -> photos.getCount() == 1);
        // After the upload only the other run's row is left in the table, and the server's picList
        // holds the uploaded path.
        assertEquals(1, dao.getPostPhotoList().size());
        assertEquals(other, dao.getPostPhotoList().get(0).getSportId());
        JSONObject view = Accounts.post("iSport/getSportView", "sportId", run).getJSONObject("objectData");
        assertTrue(view.getJSONArray("picList").getString(0).contains("/sdcard/a.jpg"));
    }

    @Test
    public void aRunDeletedMeanwhileShowsTheServersMessage() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.finished(me, "晨跑", "1");
        Activity history = Runs.history(Accounts.logIn(PHONE, "secret1"));
        // The run is deleted after the history has loaded, so its row is still there to click.
        Accounts.post("iSport/deleteSport", "sportId", run);
        ((ListView) history.findViewById(R.id.activity_running_sport_listview)).performItemClick(null, 0, 0);
        Activity summary = Screens.follow(history);
        // The summary shows the server's message, hides the indicator, and refuses playback
        // because it has no track.
        Screens.await(() -> "运动记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, summary.findViewById(R.id.end_run_monindicator_layout).getVisibility());
        Runs.click(summary.findViewById(R.id.end_run_title_play_rl));
        assertEquals("暂无轨迹数据哦~", ShadowToast.getTextOfLatestToast());
    }
}
