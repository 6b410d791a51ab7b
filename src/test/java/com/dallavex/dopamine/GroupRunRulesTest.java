/*
 * Robolectric tests for the group-run rules, each on a reset server with location and camera
 * granted. The form test walks the create form's required-field toasts in order, checks that the
 * member limit is capped, and compares the shown start time with what the server stored. The other
 * tests create actives at minute offsets from now, which fixes whether each is ended, started or
 * still to come. They then open the scanner, the card or the group home and check the refusal
 * toasts.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Intent;

import com.dallavex.dopamine.activity.GroupParticipantActivity;
import com.dallavex.dopamine.activity.ScanningActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules group runs rest on: the form's checks, who may join, when positions and live links may be shared. */
@RunWith(RobolectricTestRunner.class)
public class GroupRunRulesTest {

    /**
     * Two separate accounts: OTHER creates the actives that ME tries to join.
     */
    private static final String ME = "13900000011";
    private static final String OTHER = "13900000012";

    @Before
    public void setUp() {
        Accounts.freshServer();
        GroupRuns.grantLocationAndCamera();
    }

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void formRefusesMissingFieldsCapsTheLimitAndSendsTheHourZeroItShows() {
        String me = Accounts.register(ME, "secret1");
        // The empty form is submitted first; each tap shows the toast for the first missing field,
        // in the order name, address, limit.
        Activity form = GroupRuns.groupButton(Accounts.logIn(ME, "secret1"));
        Screens.tap(form, R.id.group_create_btn);
        assertEquals("队伍名称不能为空~", ShadowToast.getTextOfLatestToast());
        Screens.type(form, R.id.group_name_et, "午夜团");
        Screens.tap(form, R.id.group_create_btn);
        assertEquals("地址不能为空~", ShadowToast.getTextOfLatestToast());
        GroupRuns.pickAddress(form, "人民广场");
        Screens.tap(form, R.id.group_create_btn);
        assertEquals("人数上限不能为空~", ShadowToast.getTextOfLatestToast());
        // Typing 60 must leave 50 in the field.
        Screens.type(form, R.id.group_person_count_et, "60");
        assertEquals("50", Screens.text(form, R.id.group_person_count_et));

        // Hour 0 shows as 24 ("kk"); the start must still go out on the day picked, before the end at 01.
        GroupRuns.pickHour(form, R.id.group_date_rl, 0);
        GroupRuns.pickHour(form, R.id.group_end_date_rl, 1);
        String shown = Screens.text(form, R.id.group_date_tv);
        assertTrue(shown, shown.contains(" 24:"));
        Screens.tap(form, R.id.group_create_btn);
        Activity home = Screens.awaitNext();
        assertTrue(home instanceof GroupParticipantActivity);
        String sent = Accounts.post("iActive/getMyActives", "userId", me, "attendType", "1")
                .getJSONArray("objectData").getJSONObject(0).getString("activeStartDt");
        // Takes year, month and day from positions 0-4, 5-7 and 8-10 of the shown text and the
        // minutes from its last two characters, with hour 00 in place of 24. The server must
        // therefore store the day the form displayed.
        assertEquals(shown.substring(0, 4) + "-" + shown.substring(5, 7) + "-" + shown.substring(8, 10)
                + " 00:" + shown.substring(shown.length() - 2) + ":00", sent);
    }

    @Test
    public void scannerAndCardRefuseWhatCannotBeJoined() {
        String other = Accounts.register(OTHER, "secret1");
        // Offsets are in minutes from now. ended ran from two hours ago to one hour ago, and full
        // starts in an hour with a limit of 1. started and open both began two minutes ago, but
        // open has isFreedom set.
        String ended = GroupRuns.active(other, "旧团", -120, -60);
        String full = GroupRuns.active(other, "满团", 60, 120, "user_limit", "1");
        String started = GroupRuns.active(other, "开跑团", -2, 120);
        String open = GroupRuns.active(other, "自由团", -2, 120, "isFreedom", "1");
        Accounts.register(ME, "secret1");
        Activity start = Accounts.logIn(ME, "secret1");

        ScanningActivity scanner = (ScanningActivity) Screens.start(new Intent(start, ScanningActivity.class));
        // A URL with sportId and no activeId must be refused with a toast; the scanner stays open
        // and nothing is started.
        scanner.handleDecode("http://web.example/dopamine/page/appLogin?sportId=7&isFinish=0");
        assertEquals("不是有效的活动二维码~", ShadowToast.getTextOfLatestToast());
        assertFalse(scanner.isFinishing());
        assertNull(Screens.nextStarted());

        Activity card = GroupRuns.scan(start, ended);
        GroupRuns.awaitText(card, "旧团");
        Screens.tap(card, R.id.group_desc_title_qr_code);
        assertEquals("当前活动已结束", ShadowToast.getTextOfLatestToast());
        Screens.tap(card, R.id.group_desc_btn_tv2);
        // The join refusal is awaited, while the QR tap's toast just above is checked at once.
        Screens.awaitToast("活动已结束");

        for (String[] refused : new String[][]{{full, "队伍人数已满"}, {started, "活动已开始，不能加入"}}) {
            card = GroupRuns.scan(start, refused[0]);
            // 1人参与: only the creator is in each active, so full's limit of 1 is already reached.
            GroupRuns.awaitText(card, "加入活动", "1人参与");
            Screens.tap(card, R.id.group_desc_btn_tv2);
            Screens.awaitToast(refused[1]);
            assertFalse(card.isFinishing());
            // The button is on again for another try.
            assertTrue(card.findViewById(R.id.group_desc_btn_tv2).isEnabled());
        }
        // Joining a started active is allowed when isFreedom is 1, and it opens the group home.
        card = GroupRuns.scan(start, open);
        GroupRuns.awaitText(card, "加入活动", "1人参与");
        Screens.tap(card, R.id.group_desc_btn_tv2);
        assertTrue(Screens.awaitNext() instanceof GroupParticipantActivity);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void positionSharingAndTheLiveLinkFollowTheActiveAndMyRun() {
        String me = Accounts.register(ME, "secret1");
        String later = GroupRuns.active(me, "未开始团", 60, 120);
        String ended = GroupRuns.active(me, "旧团", -120, -60);
        String sharing = GroupRuns.active(me, "共享团", -2, 120);
        // Turns on position sharing for me in sharing on the server before login, so that home
        // shows 关闭共享.
        Accounts.post("iActive/operPositionShare", "userId", me, "activeId", sharing, "operType", "1");
        String running = GroupRuns.active(me, "夜跑团", -2, 120);
        // Starts a run of me tied to running; only that active's home shows 跑步中.
        String run = Runs.start(me, "activeId", running);
        Activity start = Accounts.logIn(ME, "secret1");

        Activity home = GroupRuns.home(start, later);
        GroupRuns.awaitText(home, "解散队伍");
        // Sharing the position before the active starts is refused.
        Screens.tap(home, R.id.group_participant_btn3);
        assertEquals("活动还未开始,不能开启共享位置", ShadowToast.getTextOfLatestToast());

        home = GroupRuns.home(start, ended);
        GroupRuns.awaitText(home, "已结束");
        for (int id : new int[]{R.id.group_participant_btn3, R.id.group_participant_btn1, R.id.group_participant_title_name_qr}) {
            // Clears toasts so each of the three taps must show its own 当前活动已结束.
            ShadowToast.reset();
            Screens.tap(home, id);
            assertEquals("当前活动已结束", ShadowToast.getTextOfLatestToast());
        }

        home = GroupRuns.home(start, sharing);
        GroupRuns.awaitText(home, "关闭共享");
        Screens.tap(home, R.id.group_participant_btn1);
        // Sharing is on but no run is under way in this active, so the live-link button is
        // refused.
        assertEquals("您当前状态不是跑步中", ShadowToast.getTextOfLatestToast());

        home = GroupRuns.home(start, running);
        GroupRuns.awaitText(home, "跑步中");
        Screens.tap(home, R.id.group_participant_btn3);
        // While running, btn3 is refused with its own toast.
        assertEquals("您当前不能共享位置~", ShadowToast.getTextOfLatestToast());
        // WeChat must be installed before the share; the shared URL must carry this run's id with
        // isFinish=0.
        GroupRuns.installWeChat();
        Screens.tap(home, R.id.group_participant_btn1);
        assertTrue(GroupRuns.shareToWeChat().getUrl().endsWith("?sportId=" + run + "&isFinish=0"));
    }
}
