/*
 * Drives the server side of the people tests and reads back what the screens show. profile, user
 * and follow call Accounts.post directly, and run starts a sport with Runs.start and then stops
 * it. shows and returnResult work on Robolectric screens. Every server call except the stop and
 * the user read asserts that the answer's success flag is true, so a refused setup fails the test
 * at the point where it happens.
 */
package com.dallavex.dopamine;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support of the home screen, profile and people: users, runs and follows set up through the
 * server's API, taps, and waits for what the screens show.
 */
final class People {

    private People() {
    }

    /** Sets profile fields of a user on the server (iUser/updateUser: nickName, sex, ...). */
    static void profile(String userId, String... fields) {
        // userId and the id go first, followed by the name/value pairs as given: profile("u",
        // "nickName", "Fan") posts userId, u, nickName, Fan.
        String[] form = new String[fields.length + 2];
        form[0] = "userId";
        form[1] = userId;
        System.arraycopy(fields, 0, form, 2, fields.length);
        assertTrue(Accounts.post("iUser/updateUser", form).getBooleanValue("success"));
    }

    /** The user as the server stores it. */
    static JSONObject user(String userId) {
        return Accounts.post("iUser/getUser", "userId", userId).getJSONObject("objectData");
    }

    static void follow(String who, String whom) {
        assertTrue(Accounts.post("iUser/addAttention", "curUserId", who, "userId", whom).getBooleanValue("success"));
    }

    /** A run of the user, started at startMillis and ended with the km and time given; returns its id. */
    static String run(String userId, String sportType, String km, String time, long startMillis) {
        String id = Runs.start(userId, "sportType", sportType,
                "sportStartDt", String.valueOf(startMillis));
        Accounts.post("iSport/stopSport", "sportId", id, "sportLength", km, "sportTime", time);
        return id;
    }

    /** Waits until the screen shows the text. */
    static void shows(Activity activity, String text) {
        Screens.await(() -> Screens.texts(activity).contains(text));
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        // Fails here if the screen has not finished, before any result is delivered.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
