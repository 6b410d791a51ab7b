/*
 * Robolectric tests of the run history screen: its totals for the chosen sport type, its period
 * tabs, and deleting a run by long press. Each test resets the server, registers PHONE, creates
 * finished runs on the server with Runs.finished, logs in and opens the history through
 * Runs.history. Results are checked on the screen's texts and list count, and on the server
 * through iSport/getSportView. Runs.finished takes a title, a type string and optional extra
 * fields, and returns the run's id.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dallavex.dopamine.activity.EndRunningDescActivity;
import com.dallavex.dopamine.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The run history of one sport type, its periods, and deleting a run. */
@RunWith(RobolectricTestRunner.class)
public class RunHistoryTest {

    /**
     * Every test registers this same number, which works only because each test first calls
     * Accounts.freshServer.
     */
    private static final String PHONE = "13900000021";

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void theHomeDataAreaListsTheChosenTypesRunsWithTheirTotals() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        Runs.finished(me, "晨跑", "1");
        Runs.finished(me, "公园健走", "2");
        String evening = Runs.finished(me, "傍晚健走", "2");
        HomeActivity home = Accounts.logIn(PHONE, "secret1");
        // Tapping this tile before opening the history selects the type-"2" runs; the type-"1" run
        // is then left out of the list.
        Runs.click(home.findViewById(R.id.home_main_step_healthy_rl));

        Activity history = Runs.history(home);
        List<String> texts = Screens.texts(history);
        assertEquals("健走", texts.get(0));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("4.84", "00:25:00", "5'10\"", "2")));
        ListView rows = history.findViewById(R.id.activity_running_sport_listview);
        assertEquals(2, rows.getCount());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("傍晚健走", "公园健走", "2.42")));
        // The run created last is listed first, so rows come newest first.
        assertTrue(texts.indexOf("傍晚健走") < texts.indexOf("公园健走"));

        // Tapping the top row opens the summary for the evening run, with runningType "0".
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent summary = Screens.nextStarted();
        assertEquals(EndRunningDescActivity.class.getName(), summary.getComponent().getClassName());
        assertEquals(evening, summary.getStringExtra("startSportId"));
        assertEquals("0", summary.getStringExtra("runningType"));
    }

    @Test
    public void eachPeriodTabListsTheRunsStartedInIt() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        // The extra sportStartDt field backdates this run, so the two runs fall into different
        // periods.
        Runs.finished(me, "旧跑", "1", "sportStartDt", "2020-03-01 08:00:00");
        Runs.finished(me, "新跑", "1");
        Activity history = Runs.history(Accounts.logIn(PHONE, "secret1"));
        ListView rows = history.findViewById(R.id.activity_running_sport_listview);
        assertEquals(2, rows.getCount());
        // The header's start day is the earliest listed run's start day.
        assertEquals("2020-03-01", Screens.text(history, R.id.activity_running_sport_data_start));

        // The year tab reloads the list for its period; the backdated run falls outside it and
        // drops out, leaving a count of 1.
        Runs.click(history.findViewById(R.id.activity_running_sport_year_rl));
        Runs.awaitLoaded();
        assertEquals(1, rows.getCount());
        assertEquals("1", Screens.text(history, R.id.activity_running_sport_data_number_tv));
        assertTrue(Screens.texts(history).contains("新跑"));
    }

    @Test
    public void aLongPressDeletesTheRunAfterTheConfirmation() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.finished(me, "晨跑", "1");
        Activity history = Runs.history(Accounts.logIn(PHONE, "secret1"));
        ListView rows = history.findViewById(R.id.activity_running_sport_listview);

        // Calls the long-click listener directly with the first row's view, since the confirm
        // dialog is what is under test.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除该条数据", ((TextView) confirm.findViewById(R.id.dialog_commom_content)).getText().toString());
        // Cancelling keeps the row, and the server still finds the run, with success true.
        Runs.click(confirm.findViewById(R.id.dialog_commom_cancel));
        assertEquals(1, rows.getCount());
        assertTrue(Accounts.post("iSport/getSportView", "sportId", run).getBooleanValue("success"));

        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        // Confirming deletes the run on the server, after which the row disappears, the count
        // reads "0" and getSportView reports the record as missing.
        Runs.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_submit));
        Screens.await(() -> rows.getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Screens.text(history, R.id.activity_running_sport_data_number_tv));
        assertEquals("运动记录不存在", Accounts.post("iSport/getSportView", "sportId", run).getString("msg"));
    }

    @Test
    public void aRunDeletedMeanwhileShowsTheServersMessageAndStaysListed() {
        Accounts.freshServer();
        String me = Accounts.register(PHONE, "secret1");
        String run = Runs.finished(me, "晨跑", "1");
        Activity history = Runs.history(Accounts.logIn(PHONE, "secret1"));
        ListView rows = history.findViewById(R.id.activity_running_sport_listview);
        Accounts.post("iSport/deleteSport", "sportId", run);

        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        Runs.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_submit));
        Screens.await(() -> "运动记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getCount());
    }
}
