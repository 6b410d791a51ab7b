/*
 * Test helpers that feed a run with GPS fixes through the location manager, move the main looper's
 * clock, send step counter readings and ask the server about the current sport. setUp must come
 * before any other call: it grants location, installs the step sensor, clears and registers the
 * shared fix set, and records how many texts were already spoken. fix() simulates a location and
 * then blocks until the EventBus subscriber has seen that fix's own time stamp, so each later
 * clock step happens after the run screen took the fix. close() undoes the registration.
 */
package com.dallavex.dopamine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.LocationEvent;
import com.dallavex.dopamine.lib.TodayStepService;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.iflytek.cloud.SpeechSynthesizer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs for the tests: GPS fixes through the real AMap location client, the run's clock, the step
 * counter, and the server's record of a run.
 */
public final class Running {

    /** North per fix in degrees of latitude: about 55.6 m. */
    public static final double STEP = 0.0005;

    /**
     * Static and shared across tests. setUp clears it, and close unregisters it.
     */
    private static final Fixes FIXES = new Fixes();
    private static Sensor counter;
    /**
     * The synthesizer's list of spoken texts is never reset between tests, so spoken() skips what
     * was already in it when setUp ran.
     */
    private static int spokenBefore;

    private Running() {
    }

    /**
     * The fixes the run screen received (it posts each as a LocationEvent), by their time stamp. The
     * location client hands a run's first fix on twice, the second time from its own thread; on a busy
     * machine that can come after the test's clock moved on, so only a fix's own stamp shows it arrived.
     */
    public static class Fixes {
        /**
         * Only the stamps are kept. A duplicate delivery of the same fix adds nothing, and the
         * test can check each fix without counting deliveries.
         */
        final Set<Long> received = new HashSet<>();

        @Subscribe
        public void onFix(LocationEvent event) {
            received.add(event.getMaMapLocation().getElapsedRealtimeNanos());
        }
    }

    /** Grants location, adds a step counter and counts fixes; call close() in @After. */
    public static void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front. Tests that need them denied revoke them on the
        // application's shadow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        // The emulated device has no step counter until one is added. steps() sends its readings
        // to whatever listeners registered.
        shadowOf(sensors()).addSensor(counter);
        FIXES.received.clear();
        EventBus.getDefault().register(FIXES);
        spokenBefore = SpeechSynthesizer.getSynthesizer().getSpokenTexts().size();
    }

    /** What the app said since setUp (the synthesizer stand-in keeps it all). */
    public static List<String> spoken() {
        List<String> all = SpeechSynthesizer.getSynthesizer().getSpokenTexts();
        return new ArrayList<>(all.subList(spokenBefore, all.size()));
    }

    public static void close() {
        EventBus.getDefault().unregister(FIXES);
        Screens.closeAll();
    }

    /** A GPS fix (5 m accurate) that the run screen waits for; then the run goes on for the seconds. */
    public static void fix(double lat, double lng, float accuracy, int seconds) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(accuracy);
        location.setAltitude(10);
        location.setTime(System.currentTimeMillis());
        // This uses Robolectric's controlled clock, which only moves through pass(), so each fix
        // gets the stamp of the moment it was simulated.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(location);
        // Passing time before the fix arrives would put it in the wrong second of the run and
        // change distances and paces.
        Screens.await(() -> FIXES.received.contains(location.getElapsedRealtimeNanos()));
        pass(seconds);
    }

    /** count fixes northwards from lat, one STEP apart, seconds between them. */
    public static void north(double lat, int count, int seconds) {
        for (int i = 0; i < count; i++) {
            fix(lat + i * STEP, 120.16, 5, seconds);
        }
    }

    /** Lets the run's clock go on. */
    public static void pass(int seconds) {
        // The main looper is paused under Robolectric. idleFor moves its clock and runs every task
        // due in that span, including the run's one-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The step service as the system starts it; steps is the counter's value (steps since boot). */
    public static void steps(int steps) {
        Intent service;
        // Robolectric only records started services. This drains that list and actually creates
        // the step service, so its sensor listener exists before the reading below. Other services
        // are dropped.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getComponent().getClassName().equals(TodayStepService.class.getName())) {
                Robolectric.buildService(TodayStepService.class, service).create().startCommand(0, 1);
            }
        }
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(counter).setValues(new float[]{steps}).build());
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /** Waits until the home screen cached the logged-in user (the run settings are read from it). */
    public static void userCached() {
        // The key is SAVE_USER plus the user id. Its value is empty until the home screen stores
        // the user.
        Screens.await(() -> !PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "").isEmpty());
    }

    /** The name dialog of the run tab: show name and number. */
    public static void name(Activity home, String name, String number) {
        home.findViewById(R.id.home_updata_name_layout).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.home_dialog_update_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.home_dialog_update_number)).setText(number);
        dialog.findViewById(R.id.home_dialog_update_sure).performClick();
        // Idles the looper so the dialog's changes are posted and shown on the tab before the
        // caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "开始" on the run tab; returns the run screen once its countdown is over. */
    public static Activity start(Activity home) {
        home.findViewById(R.id.home_start_btn).performClick();
        Activity run = Screens.awaitNext();
        // Four seconds cover the 3-2-1 countdown before the run's clock starts.
        pass(4);
        return run;
    }

    /** "结束" and its confirmation; returns the summary. */
    public static Activity stop(Activity run) {
        Screens.tap(run, R.id.run_data_stop_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_submit).performClick();
        return Screens.awaitNext();
    }

    /** The sport the user runs now, once the server numbered it (the server's homepage). */
    public static String currentSport(String userId) {
        String[] id = new String[1];
        // The one-element array lets the lambda hand the id out. The homepage is polled until
        // curSportId is no longer empty.
        Screens.await(() -> !(id[0] = Accounts.post("iUser/homepage", "userId", userId)
                .getJSONObject("objectData").getString("curSportId")).isEmpty());
        return id[0];
    }

    /** The server's view of a sport: sport, guli, coordinate, speeds, commList. */
    public static JSONObject view(String sportId) {
        return Accounts.post("iSport/getSportView", "sportId", sportId).getJSONObject("objectData");
    }

    /** The texts in a view, also off screen (a pager page). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // The false flag is passed as is and its effect is defined by Screens.collect.
        Screens.collect(view, false, texts);
        return texts;
    }
}
