/*
 * Drives a local server for tests and logs in through the app. freshServer starts the server and
 * clears its data. post sends form fields to the server's /dopamine/ API over one shared OkHttp
 * client and parses the JSON envelope. register chains the send-code, check-code and register
 * calls, using the code the server recorded. logIn goes through the app's screens instead: it
 * marks the guide seen, taps through to the phone login, then waits for the home screen and its
 * answers. Tests call freshServer before register, and register before logIn.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.NavigateActivity;
import com.dallavex.dopamine.server.StandInServer;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts on the server stand-in for tests: registers users through its API and logs in
 * through the app's own screens.
 */
public final class Accounts {

    /**
     * One client serves every post; the try-with-resources in post closes each Response.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private Accounts() {
    }

    /** Starts the server stand-in (once) with no data. */
    public static void freshServer() {
        StandInServer.start();
        // reset runs after start on every call, so each test begins with no data even when an
        // earlier test already started the server.
        StandInServer.reset();
    }

    /** Posts a form to /dopamine/&lt;path&gt; of the server and returns the answer's envelope. */
    public static JSONObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues is read in pairs, key then value, so ("phone", p) adds one field; an odd count
        // makes keyValues[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:9030/dopamine/" + path).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // The body is parsed whatever the HTTP status; callers read success, msg and
            // objectData from the returned object.
            return JSON.parseObject(response.body().string());
        } catch (IOException e) {
            // Network failures become unchecked so the helpers and tests need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Registers phone + password as the app does (code, check, register); returns the userId. */
    public static String register(String phone, String password) {
        post("iUser/sendCheckCode", "phone", phone);
        // The code is read back with lastCode(phone), so the sendCheckCode post must come first;
        // the check must succeed before registering.
        assertTrue(post("iUser/checkSmsCode", "phone", phone, "randNum", StandInServer.lastCode(phone)).getBooleanValue("success"));
        JSONObject answer = post("iUser/regMobile", "phoneNum", phone, "password", password);
        // The server's msg becomes the assertion message, so a refused registration shows its
        // reason.
        assertTrue(answer.getString("msg"), answer.getBooleanValue("success"));
        return answer.getJSONObject("objectData").getString("userId");
    }

    /** Marks the guide as seen, so a start goes straight to the login choices. */
    public static void guideSeen() {
        // Stores the current app version code under NavigateActivity.ISFIRST, the value the doc
        // above relies on to skip the guide.
        PreferenceUtils.setPrefString(RuntimeEnvironment.getApplication(), NavigateActivity.ISFIRST,
                PhoneInfo.getAppVersionCode(RuntimeEnvironment.getApplication()));
    }

    /** Makes a client app installed (WeChat, QQ), as ShareSDK's platforms require. */
    public static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Adds the package to Robolectric's shadow package manager, so lookups for it find it
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Starts the app and logs in with phone and password on its screens; returns the home screen once it has loaded. */
    public static HomeActivity logIn(String phone, String password) {
        // Must run before launch so the first screen is the login choice whose phone button is
        // tapped next.
        guideSeen();
        Activity login = Screens.launch();
        login.findViewById(R.id.activity_login_phone_btn).performClick();
        Activity phoneLogin = Screens.follow(login);
        ((EditText) phoneLogin.findViewById(R.id.activity_phone_login_number_et)).setText(phone);
        ((EditText) phoneLogin.findViewById(R.id.activity_phone_login_password_et)).setText(password);
        phoneLogin.findViewById(R.id.activity_phone_login_code).performClick();
        // The next activity started is cast to HomeActivity, so a login that opens any other
        // screen fails this cast.
        HomeActivity home = (HomeActivity) Screens.awaitNext();
        Screens.awaitAnswers();
        return home;
    }

    /** Registers a user and logs in as them; returns the home screen. */
    public static HomeActivity newUserLoggedIn(String phone) {
        // Register and login use the same fixed password.
        register(phone, "secret1");
        return logIn(phone, "secret1");
    }
}
