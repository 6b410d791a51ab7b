/*
 * Keeps today's step total in mSteps and mirrors it to private preferences, with the date and, for
 * the counter sensor, the base and last raw values. onCreate restores the total when the stored
 * date is today, then listens to the step counter, or to the step detector when no counter exists.
 * Each sensor event recomputes the total and posts it. onStartCommand keeps the last start intent
 * and posts the current total at once.
 */
package com.dallavex.dopamine.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.dallavex.dopamine.eventbus.StepCountEvent;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts today's steps with the step-counter sensor (or, without one, the step detector) and
 * posts each new count as a sticky StepCountEvent, so a screen that subscribes later gets the
 * current count at once. The count starts again at 0 on a new day and survives restarts of the
 * service and of the device.
 */
public class TodayStepService extends Service implements SensorEventListener {

    private static final String PREFS = "today_step";
    private static final String KEY_DATE = "date";
    private static final String KEY_STEPS = "steps";
    /** Counter value (steps since boot) that today's count is measured from. */
    private static final String KEY_BASE = "base";
    /** Last counter value seen, to notice a reboot (the counter starts again at 0). */
    private static final String KEY_LAST = "last";

    private SensorManager mSensorManager;
    private SharedPreferences mPrefs;
    private Intent mIntent;
    private int mSteps;

    @Override
    public void onCreate() {
        super.onCreate();
        mPrefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A total stored on an earlier day is ignored; the old date stays in the preferences until
        // the first sensor event rewrites it.
        mSteps = today().equals(mPrefs.getString(KEY_DATE, "")) ? mPrefs.getInt(KEY_STEPS, 0) : 0;
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor counter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            if (counter != null) {
                // Without either sensor nothing registers, and the total comes only from the
                // preferences.
                mSensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                Sensor detector = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
                if (detector != null) {
                    mSensorManager.registerListener(this, detector, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mIntent = intent;
        post();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        String today = today();
        // Compared with the stored date, so a new day is noticed at the first step after midnight,
        // not at midnight itself.
        boolean newDay = !today.equals(mPrefs.getString(KEY_DATE, ""));
        SharedPreferences.Editor editor = mPrefs.edit().putString(KEY_DATE, today);
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            int value = (int) event.values[0];
            int base = mPrefs.getInt(KEY_BASE, value);
            if (newDay) {
                // On a new day the current raw value becomes the base, so that event counts 0: raw
                // 12000 gives base 12000 and a total of 0.
                base = value;
            } else if (value < mPrefs.getInt(KEY_LAST, value)) {
                // Rebooted: the counter started from 0 again, on top of what was counted today.
                base = -mSteps;
            }
            // After a reboot with total 500, last raw 2000 and new raw 3, 3 < 2000 makes the base
            // -500 and the total 3 - (-500) = 503; later raw values keep adding to it.
            mSteps = value - base;
            editor.putInt(KEY_BASE, base).putInt(KEY_LAST, value);
        } else {
            // The detector sends one event per step, so the total grows by one and restarts at 1
            // on a new day.
            mSteps = newDay ? 1 : mSteps + 1;
        }
        editor.putInt(KEY_STEPS, mSteps).apply();
        post();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    private void post() {
        EventBus.getDefault().postSticky(new StepCountEvent(mSteps, this, mIntent));
    }

    private static String today() {
        // Locale.US keeps the date in ASCII digits whatever the device language, so stored and
        // current dates compare equal.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
