/*
 * Builds runs on the test server with the same API calls the running screen makes, then reaches
 * them in the app through the home screen, the run history and a run's summary. start returns the
 * run id that track, the per-kilometre splits and stop all need, so start must come first and stop
 * last. history waits for the list to load, and summary taps a row of that list. click and
 * awaitLoaded run the main looper, so taps and server answers take effect before the next step
 * reads the screen.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.dallavex.dopamine.activity.EndRunningDescActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs for the summary, history and playback tests: made through the server's API as the running
 * screen would send them, then shown through the app's own screens.
 */
final class Runs {

    private Runs() {
    }

    /** startSport for the user with the extra parameters; returns the sportId. */
    static String start(String userId, String... params) {
        // The userId pair goes first and the caller's key/value pairs follow unchanged, so
        // start("u", "sportType", "1") posts userId=u and sportType=1.
        String[] all = new String[params.length + 2];
        all[0] = "userId";
        all[1] = userId;
        System.arraycopy(params, 0, all, 2, params.length);
        // The answer's objectData is the new run's id, which every later call for this run is
        // keyed by.
        return Accounts.post("iSport/startSport", all).getString("objectData");
    }

    /** A track along the latitude in two online stretches (the third point is the last before the signal dropped). */
    static void track(String sportId, String latitude) {
        // Longitudes step by 0.01 at a single latitude. TrackPlaybackTest expects two lines from
        // this track, 116.40 to 116.41 and 116.43 to 116.44, with the offline point at 116.42 in
        // neither.
        String[][] points = {{"116.40", "1"}, {"116.41", "1"}, {"116.42", "0"}, {"116.43", "1"}, {"116.44", "1"}};
        for (String[] p : points) {
            // One post per point, in order; coordinateX carries the longitude and coordinateY the
            // latitude.
            Accounts.post("iSport/runSport", "sportId", sportId, "coordinateX", p[0], "coordinateY", latitude, "isOnLine", p[1]);
        }
    }

    static void stop(String sportId, String km, String time) {
        // Fails the test at once if the server refuses the stop, before any screen is opened on a
        // run that never ended; the step count is always 2400.
        assertTrue(Accounts.post("iSport/stopSport", "sportId", sportId, "sportLength", km, "sportTime", time,
                "sportFoot", "2400").getBooleanValue("success"));
    }

    /** A finished run: the track, km 1 in 5'30", km 2 in 5'00", the unfinished rest in 2'00", 2.42 km in 12:30 in all. */
    static String finished(String userId, String title, String sportType, String... params) {
        // The title and type pairs are appended after the caller's own pairs.
        String id = start(userId, concat(params, "sportTitle", title, "sportType", sportType));
        track(id, "39.90");
        Accounts.post("iSport/postSpeedBy1000", "sportId", id, "kmNum", "1", "startDt", "2024-05-01 08:00:00", "endDt", "2024-05-01 08:05:30");
        Accounts.post("iSport/postSpeedBy1000", "sportId", id, "kmNum", "2", "startDt", "2024-05-01 08:05:30", "endDt", "2024-05-01 08:10:30");
        // isFinish 0 marks this split as the partial last 0.42 km. 5'30" + 5'00" + 2'00" gives the
        // 12:30 total, and 750 s over 2.42 km is about 310 s per km, the 5'10" pace the playback
        // screen shows.
        Accounts.post("iSport/postSpeedBy1000", "sportId", id, "kmNum", "3", "startDt", "2024-05-01 08:10:30", "endDt", "2024-05-01 08:12:30",
                "isFinish", "0");
        stop(id, "2.42", "00:12:30");
        return id;
    }

    private static String[] concat(String[] a, String... b) {
        String[] all = new String[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** Taps a view as a user does: ButterKnife ignores a second tap before the looper ran. */
    static void click(View view) {
        Screens.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the run history from the home screen's data area and waits for its list. */
    static Activity history(Activity home) {
        click(home.findViewById(R.id.home_main_step_content_top_data_rl));
        // follow starts the history screen the tap asked for, and awaitLoaded then waits for its
        // list request to be answered.
        Activity list = Screens.follow(home);
        awaitLoaded();
        return list;
    }

    /** Waits until the last loading dialog is gone (the answer arrived). */
    static void awaitLoaded() {
        // Reads only the most recent dialog, so it assumes the history's loading dialog is the
        // last one shown.
        Screens.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps a row of the run history and waits for the summary it opens. */
    static EndRunningDescActivity summary(Activity history, int row) {
        ListView rows = history.findViewById(R.id.activity_running_sport_listview);
        // The row's view is passed as the tapped view. getChildAt counts only the rows laid out,
        // so the row must be on screen.
        rows.performItemClick(rows.getChildAt(row), row, 0);
        EndRunningDescActivity summary = (EndRunningDescActivity) Screens.follow(history);
        // objectData is a static field of the summary screen that holds the run's details once
        // they arrive; the idle after it lets the screen draw them before its texts are read.
        Screens.await(() -> EndRunningDescActivity.objectData != null);
        shadowOf(Looper.getMainLooper()).idle();
        return summary;
    }

    /** The texts a screen shows, also those scrolled off it. */
    static List<String> texts(Activity activity) {
        // Uses Running.texts, which keeps text scrolled off the screen, while Screens.texts keeps
        // only views on screen.
        return Running.texts(activity.getWindow().getDecorView());
    }
}
