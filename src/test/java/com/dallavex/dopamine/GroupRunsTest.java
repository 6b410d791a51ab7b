/*
 * Drives the group-run screens end to end under Robolectric. Each test seeds accounts and actives
 * through Accounts and GroupRuns calls, logs in, opens the group screen from the home screen, taps
 * views by id, then checks the shown texts and toasts and the server's own records. setUp starts
 * every test on a fresh server with location and camera granted, and closeScreens closes what a
 * test left open. Screens load their data asynchronously, so every check on their text follows
 * Screens.await or GroupRuns.awaitText; asserting before those waits would race the replies.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.dallavex.dopamine.activity.ActivesActivity;
import com.dallavex.dopamine.activity.CreateGroupDescActivity;
import com.dallavex.dopamine.activity.GroupActivity;
import com.dallavex.dopamine.activity.GroupAlbumActivity;
import com.dallavex.dopamine.activity.GroupAmapUserActivity;
import com.dallavex.dopamine.activity.GroupChatActivity;
import com.dallavex.dopamine.activity.GroupDescActivity;
import com.dallavex.dopamine.activity.GroupParticipantActivity;
import com.dallavex.dopamine.activity.ImagePagerActivity;
import com.dallavex.dopamine.activity.MyPagerActivity;
import com.dallavex.dopamine.activity.ScanningActivity;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Group runs, each started from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class GroupRunsTest {

    /**
     * Two logins: ME is the account the screens are driven as, and OTHER is a second creator or
     * member.
     */
    private static final String ME = "13900000001";
    private static final String OTHER = "13900000002";

    @Before
    public void setUp() {
        Accounts.freshServer();
        GroupRuns.grantLocationAndCamera();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Creates a group from the form; the active read back from iActive/getCurActive must carry the
     * form's address, limit, start time and the picked place's latitude.
     */
    @Test
    public void createAGroupRunFromTheRunTab() {
        String me = Accounts.register(ME, "secret1");
        Activity form = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        assertTrue(form instanceof GroupActivity);
        Screens.tap(form, R.id.group_title_desc_tv);
        assertTrue(Screens.follow(form) instanceof CreateGroupDescActivity);

        Screens.type(form, R.id.group_name_et, "晨跑团");
        Screens.type(form, R.id.group_person_count_et, "20");
        GroupRuns.pickAddress(form, "人民广场");
        assertTrue(Screens.texts(form).contains("人民广场"));
        // Keeps the date the form preselected, converted by TimeUtil, so it can be compared with
        // the stored start time later.
        String start = TimeUtil.getFormatChangeTime(((TextView) form.findViewById(R.id.group_date_tv)).getText().toString());

        Screens.tap(form, R.id.group_create_btn);
        Activity home = Screens.awaitNext();
        // The toast is checked as soon as the next screen opens, before later steps can show
        // another one.
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(home instanceof GroupParticipantActivity);
        GroupRuns.awaitText(home, "解散队伍");
        // The creator's own label is awaited first so the page has loaded; "1" is the lone member.
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("晨跑团", "分享", "1")));

        JSONObject active = Accounts.post("iActive/getCurActive", "userId", me).getJSONObject("objectData");
        assertEquals("人民广场", active.getString("activeAddress"));
        // The server keeps the start time with seconds, so the converted form value gains ":00".
        assertEquals(start + ":00", active.getString("activeStartDt"));
        assertEquals(20, active.getIntValue("activeUserLimit"));
        // Tolerance 0.01 accepts any latitude from 31.22 to 31.24.
        assertEquals(31.23, active.getDoubleValue("activeLatitude"), 0.01);
    }

    /**
     * A second user joins by scanning: follows the creator's active from its card, joins, then
     * quits.
     */
    @Test
    public void joinByQrCodeFollowAndQuit() {
        String creator = Accounts.register(OTHER, "secret1");
        String id = GroupRuns.active(creator, "夜跑团", 60, 180);
        String me = Accounts.register(ME, "secret1");
        Activity form = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        Screens.tap(form, R.id.group_sweep_code_add_btn);
        // Tapping the scan button finishes the group form as it opens the scanner.
        assertTrue(form.isFinishing());
        ScanningActivity scanner = (ScanningActivity) Screens.follow(form);

        // handleDecode is fed a scanned link carrying the activeId and isADetail=1, which must
        // open that active's detail card.
        scanner.handleDecode("http://api.runclub.example/dopamine/page/appLogin?activeId=" + id + "&isADetail=1");
        Activity card = Screens.follow(scanner);
        assertTrue(card instanceof GroupDescActivity);
        GroupRuns.awaitText(card, "加入活动", "1人参与");
        assertTrue(Screens.texts(card).containsAll(Arrays.asList("夜跑团", "外滩", "1人参与", "一起跑", "关注")));

        // Follow first, then join; the group home then shows 2 members and 1 follower.
        Screens.tap(card, R.id.group_desc_btn_tv1);
        GroupRuns.awaitText(card, "已关注");
        Screens.tap(card, R.id.group_desc_btn_tv2);
        Activity home = Screens.awaitNext();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        GroupRuns.awaitText(home, "退出队伍", "2", "1");
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("2", "1", "关注人数")));

        Screens.tap(home, R.id.group_participant_btn1);
        GroupRuns.confirm();
        Screens.await(home::isFinishing);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Quitting drops my member row on the server, but the follow stays: the followed list
        // (attendType 2) still holds one active.
        assertNull(GroupRuns.member(id, me));
        assertEquals(1, Accounts.post("iActive/getMyActives", "userId", me, "attendType", "2").getJSONArray("objectData").size());
    }

    /**
     * For the creator, btn1 disbands rather than quits, and the server then reports the active
     * gone.
     */
    @Test
    public void creatorDisbandsTheGroupRun() {
        String me = Accounts.register(ME, "secret1");
        String id = GroupRuns.active(me, "夜跑团", 60, 180);
        Activity home = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        GroupRuns.awaitText(home, "解散队伍");
        // The active's own load answers first: answered after the disband, it would toast 活动不存在.
        GroupRuns.awaitActive(home);

        Screens.tap(home, R.id.group_participant_btn1);
        GroupRuns.confirm();
        Screens.await(home::isFinishing);
        assertEquals("解散成功", ShadowToast.getTextOfLatestToast());
        assertEquals("活动不存在", Accounts.post("iActive/getActive", "activeId", id).getString("msg"));
    }

    /**
     * Another member's run gives the home a track, checked through the member list, the member
     * page link, QR sharing, the map and that member's display setting.
     */
    @Test
    public void groupHomeShowsMembersTheirTracksAndDisplaySettings() {
        String other = Accounts.register(OTHER, "secret1");
        String me = Accounts.register(ME, "secret1");
        String id = GroupRuns.active(me, "夜跑团", -2, 120, "isFreedom", "1");
        GroupRuns.runIn(id, other, 31.20, 121.40, 31.21, 121.41);
        Activity home = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        GroupRuns.awaitText(home, "跑步中");
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("活动中", "10000001", "1.46", "10000002", "未开始", "直播")));
        ListView members = home.findViewById(R.id.group_participant_listview);
        // Row 1 is the other member: clicking it must start MyPagerActivity with that user's id in
        // userIdMyPager.
        members.performItemClick(members.getChildAt(1), 1, 0);
        Intent page = Screens.nextStarted();
        assertEquals(MyPagerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(other, page.getStringExtra("userIdMyPager"));

        GroupRuns.installWeChat();
        GroupRuns.awaitActive(home);
        Screens.tap(home, R.id.group_participant_title_name_qr);
        ShadowDialog.getLatestDialog().findViewById(R.id.group_desc_qr_code_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.share_dialog_qr_btn).performClick();
        File qr = new File(GroupRuns.shareToWeChat().getImagePath());
        // The shared QR image is named userId_activeId.png, e.g. user u1 and active a9 give
        // u1_a9.png, and must not be empty.
        assertEquals(me + "_" + id + ".png", qr.getName());
        assertTrue(qr.length() > 0);

        Screens.tap(home, R.id.activity_group_participant_map_rl);
        AMap map = GroupRuns.map(home, R.id.group_map);
        // The two fixes make one polyline, with one screen marker.
        Screens.await(() -> map.getPolylines().size() == 1 && map.getMapScreenMarkers().size() == 1);

        Screens.tap(home, R.id.group_participant_personal_set_tv);
        Activity settings = Screens.awaitNext();
        assertTrue(settings instanceof GroupAmapUserActivity);
        ListView rows = settings.findViewById(R.id.group_amap_user_listview);
        Screens.await(() -> rows.getChildCount() == 2);
        // Clicks the lines toggle on row 1, the other member, then saves.
        rows.getChildAt(1).findViewById(R.id.item_group_amap_user_lines_rl).performClick();
        Screens.tap(settings, R.id.group_amap_user_save_tv);
        Screens.await(settings::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Resuming home reloads the map with the saved setting: the polyline goes, the single
        // marker stays.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        Screens.await(() -> map.getPolylines().isEmpty() && map.getMapScreenMarkers().size() == 1);
    }

    @Test
    public void shareMyPositionOnTheGroupMap() {
        String me = Accounts.register(ME, "secret1");
        String id = GroupRuns.active(me, "夜跑团", -2, 120);
        Activity start = Accounts.logIn(ME, "secret1");
        Activity home = GroupRuns.groupButton(start);
        GroupRuns.awaitText(home, "位置共享", "活动中");

        Screens.tap(home, R.id.group_participant_btn3);
        GroupRuns.confirm();
        GroupRuns.awaitText(home, "关闭共享");
        // The fix is resent on every poll until the server's latitude passes 31, so the check
        // doesn't rest on which fix gets uploaded.
        Screens.await(() -> {
            GroupRuns.fix(31.25, 121.45);
            return GroupRuns.member(id, me).getDoubleValue("curLatitude") > 31;
        });
        assertEquals(31.25, GroupRuns.member(id, me).getDoubleValue("curLatitude"), 0.01);
        assertEquals(121.45, GroupRuns.member(id, me).getDoubleValue("curLongitude"), 0.01);
        Screens.tap(home, R.id.activity_group_participant_users_rl);
        GroupRuns.awaitText(home, "位置共享");

        Screens.tap(home, R.id.activity_group_participant_map_rl);
        AMap map = GroupRuns.map(home, R.id.group_map);
        Screens.await(() -> map.getMapScreenMarkers().size() == 1);

        // With sharing still on, starting a run from the home screen is refused with a toast.
        Screens.tap(start, R.id.home_start_btn);
        assertEquals("请关闭当前活动的位置共享！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Chat stays shut with one member; after a second joins and the list reloads, it opens with
     * the count in its title.
     */
    @Test
    public void groupChat() {
        String me = Accounts.register(ME, "secret1");
        String other = Accounts.register(OTHER, "secret1");
        String id = GroupRuns.active(me, "夜跑团", 60, 180);
        Activity home = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        GroupRuns.awaitText(home, "解散队伍");
        GroupRuns.awaitActive(home);
        Screens.tap(home, R.id.activity_group_participant_chat_rl);
        Screens.tap(home, R.id.group_participant_chat_tv);
        assertEquals("当前人数不足以聊天哦~", ShadowToast.getTextOfLatestToast());
        // A null next start means the chat tap launched no screen.
        assertNull(Screens.nextStarted());

        Accounts.post("iActive/joinActive", "userId", other, "activeId", id);
        GroupRuns.say(home.findViewById(R.id.input_menu), "大家好");
        GroupRuns.awaitText(home, "大家好");
        ((SmartRefreshLayout) home.findViewById(R.id.group_participant_refreshLayout)).autoRefresh();
        // A tap while the refresh reloads the members does nothing.
        home.findViewById(R.id.group_participant_chat_tv).performClick();
        assertNull(Screens.nextStarted());
        GroupRuns.awaitText(home, "2");
        Screens.tap(home, R.id.group_participant_chat_tv);
        Activity chat = Screens.awaitNext();
        assertTrue(chat instanceof GroupChatActivity);
        // The title joins name and count, e.g. 夜跑团 with 2 members reads 夜跑团(2人); the message sent
        // from home is still there.
        assertTrue(Screens.texts(chat).containsAll(Arrays.asList("夜跑团(2人)", "大家好")));

        GroupRuns.say(chat.findViewById(R.id.group_chat_input_menu), "出发了");
        GroupRuns.awaitText(chat, "出发了");
        assertTrue(Screens.texts(chat).containsAll(Arrays.asList("大家好", "出发了")));
    }

    /**
     * Two photos posted to a member's run fill both the home's album grid and the full album; the
     * first opens the pager at 1/2.
     */
    @Test
    public void groupAlbum() {
        String me = Accounts.register(ME, "secret1");
        String other = Accounts.register(OTHER, "secret1");
        String id = GroupRuns.active(me, "夜跑团", -2, 120, "isFreedom", "1");
        String run = GroupRuns.runIn(id, other, 31.20, 121.40);
        Accounts.post("iSport/postPhoto", "sportId", run, "picBUrl", "http://127.0.0.1:9030/p1.png");
        Accounts.post("iSport/postPhoto", "sportId", run, "picBUrl", "http://127.0.0.1:9030/p2.png");
        Activity home = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        GroupRuns.awaitText(home, "直播");

        Screens.tap(home, R.id.activity_group_participant_album_rl);
        GridView grid = home.findViewById(R.id.group_album_gridview);
        Screens.await(() -> grid.getChildCount() == 2);
        Screens.tap(home, R.id.group_participant_album_tv);
        Activity album = Screens.awaitNext();
        assertTrue(album instanceof GroupAlbumActivity);
        GridView all = album.findViewById(R.id.group_album_gridview);
        Screens.await(() -> all.getChildCount() == 2);

        all.performItemClick(all.getChildAt(0), 0, 0);
        Activity pager = Screens.follow(album);
        assertTrue(pager instanceof ImagePagerActivity);
        assertTrue(Screens.texts(pager).contains("1/2"));
    }

    @Test
    public void myGroupRunsJoinedAndFollowedAndDeleteOne() {
        String other = Accounts.register(OTHER, "secret1");
        String me = Accounts.register(ME, "secret1");
        String joined = GroupRuns.active(me, "夜跑团", 60, 180);
        String followed = GroupRuns.active(other, "周末团", 1440, 1500);
        Accounts.post("iActive/attendActive", "userId", me, "activeId", followed);
        Activity start = Accounts.logIn(ME, "secret1");
        Screens.tap(start, R.id.activity_home_personal);
        Screens.tap(start, R.id.activity_home_personal_my_data_activity_rl);
        Activity list = Screens.awaitNext();
        assertTrue(list instanceof ActivesActivity);
        GroupRuns.awaitText(list, "夜跑团");
        assertTrue(Screens.texts(list).containsAll(Arrays.asList("未开始", "外滩", "1/10人", "0人关注")));

        Screens.tap(list, R.id.activity_actives_follow_rl);
        GroupRuns.awaitText(list, "周末团");
        assertFalse(Screens.texts(list).contains("夜跑团"));
        ListView rows = list.findViewById(R.id.activity_actives_listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity home = Screens.awaitNext();
        GroupRuns.awaitText(home, "周末团");

        // Calls the list's long-click listener on row 0 directly; confirming removes that follow.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        GroupRuns.confirm();
        Screens.await(() -> !Screens.texts(list).contains("周末团"));
        // The followed list is now empty while the joined list still starts with my own active.
        assertEquals(0, Accounts.post("iActive/getMyActives", "userId", me, "attendType", "2").getJSONArray("objectData").size());
        assertEquals(joined, Accounts.post("iActive/getMyActives", "userId", me, "attendType", "1").getJSONArray("objectData").getJSONObject(0).getString("activeId"));
    }
}
