/*
 * Helpers behind the group-run tests, of two kinds. Server set-up goes through Accounts.post:
 * creating actives at times relative to now, joining and running in them, and reading members.
 * Screen driving uses Robolectric: granting permissions, picking an address with simulated GPS
 * fixes, picking an hour, scanning a QR code, sharing to WeChat and chatting. The screen helpers
 * work on the screen they are given and move the main looper through Screens.await or idle calls.
 * collect flattens a view tree so the picker and chat helpers can find widgets that have no ids.
 */
package com.dallavex.dopamine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dallavex.dopamine.activity.GroupParticipantActivity;
import com.dallavex.dopamine.activity.ScanningActivity;
import com.dallavex.dopamine.app.MyApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** Group runs for tests: actives set up through the server's API, and the taps the group screens need. */
final class GroupRuns {

    private GroupRuns() {
    }

    /** Creates an active of creatorId on the server, starting and ending the given minutes from now; returns its id. */
    static String active(String creatorId, String name, int startMin, int endMin, String... more) {
        // Minute precision; Locale.US keeps the formatted digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        long now = System.currentTimeMillis();
        List<String> form = new ArrayList<>(Arrays.asList("userId", creatorId, "activeName", name,
                "lat", "31.2", "lon", "121.4", "addr", "外滩", "user_limit", "10", "activeDesc", "一起跑",
                "startDt", format.format(now + startMin * 60_000L), "endDt", format.format(now + endMin * 60_000L)));
        // Extra pairs are appended after the defaults. user_limit 1, for example, is sent in
        // addition to the default user_limit 10.
        form.addAll(Arrays.asList(more));
        return Accounts.post("iActive/createActive", form.toArray(new String[0])).getJSONObject("objectData").getString("activeId");
    }

    /** Joins userId to the active and starts a run of theirs in it with the given points (lat, lon, ...); returns the run's id. */
    static String runIn(String activeId, String userId, double... points) {
        Accounts.post("iActive/joinActive", "userId", userId, "activeId", activeId);
        String sportId = Runs.start(userId, "activeId", activeId);
        // points are read in pairs, latitude then longitude, posted as coordinateY then
        // coordinateX; an odd count throws on the last pair.
        for (int i = 0; i < points.length; i += 2) {
            Accounts.post("iSport/runSport", "sportId", sportId, "coordinateY", String.valueOf(points[i]),
                    "coordinateX", String.valueOf(points[i + 1]));
        }
        return sportId;
    }

    /** The member entry of userId in the active, as the server lists it. */
    static JSONObject member(String activeId, String userId) {
        // Scans persons in the server's order and returns the first whose activeUsr equals userId,
        // or null if none does.
        for (Object person : Accounts.post("iActive/getActivePersons", "activeId", activeId).getJSONObject("objectData").getJSONArray("persons")) {
            if (userId.equals(((JSONObject) person).getString("activeUsr"))) {
                return (JSONObject) person;
            }
        }
        return null;
    }

    static void grantLocationAndCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /** Makes WeChat's client app installed, so ShareSDK's WeChat platform takes shares. */
    static void installWeChat() {
        Accounts.installApp("com.tencent.mm");
    }

    /** In an open Share_Dialog: WeChat; returns what WeChat was given to share. */
    static Platform.ShareParams shareToWeChat() {
        // Reinitialising drops the platforms an earlier test used, so the share params read below
        // come from this test.
        ShareSDK.initSDK(RuntimeEnvironment.getApplication()); // drops an earlier test's platforms
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        // Polls until the WeChat platform has recorded share params, then returns them.
        Screens.await(() -> ShareSDK.getPlatform(Wechat.NAME).getLastShareParams() != null);
        return ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
    }

    /** On the home screen: the run tab, then its group button; returns the screen it opens. */
    static Activity groupButton(Activity home) {
        Screens.tap(home, R.id.activity_home_run);
        Screens.tap(home, R.id.home_main_step_content_top_btn_group);
        return Screens.awaitNext();
    }

    /** On the group form: 集合地点, the place the location fix gives (named as given), 确定. */
    static void pickAddress(Activity form, String name) {
        Screens.tap(form, R.id.group_address_rl);
        // The pick screen is started by hand from the intent the form sent; its result is fed back
        // to the form at the end.
        Intent pick = Screens.nextStarted();
        Activity select = Screens.start(pick);
        AMap map = map(select, R.id.select_address_map);
        // Each poll pushes a fresh fix and lets three seconds pass, until the map has at least one
        // marker.
        Screens.await(() -> {
            fix(31.23, 121.47);
            return !map.getMapScreenMarkers().isEmpty();
        });
        Screens.type(select, R.id.activity_select_address_et, name);
        select.findViewById(R.id.activity_select_address_true_tv).performClick();
        // Hands the select screen's result code and intent to the form as the result of pick.
        shadowOf(form).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** The group card as the scanner opens it for a scanned group QR. */
    static Activity scan(Activity from, String activeId) {
        ScanningActivity scanner = (ScanningActivity) Screens.start(new Intent(from, ScanningActivity.class));
        // A QR URL carrying activeId and isADetail=1, the form the scanner opens as a group card.
        scanner.handleDecode("http://service.example/dopamine/page/appLogin?activeId=" + activeId + "&isADetail=1");
        return Screens.follow(scanner);
    }

    /** The group-run home of an active, as a row of 我的活动 opens it. */
    static Activity home(Activity from, String activeId) {
        // The group home takes its active from the createActivesIdKey extra.
        return Screens.start(new Intent(from, GroupParticipantActivity.class).putExtra("createActivesIdKey", activeId));
    }

    /** Runs the main looper until the screen shows the texts. */
    static void awaitText(Activity activity, String... texts) {
        Screens.await(() -> Screens.texts(activity).containsAll(Arrays.asList(texts)));
    }

    /**
     * Runs the main looper until the group home has the active's own answer (iActive/getActive), which sets up its
     * chat and draws its QR card; the members' answer (iActive/getActivePersons) may come before or after it.
     */
    static void awaitActive(Activity home) {
        // The card path is built from the logged-in user's id and the home intent's active id:
        // dopamine/<me>/ShareImage/<me>_<activeId>.png under external storage.
        String me = MyApp.getInstance().getCurrentUserId();
        File card = new File(Environment.getExternalStorageDirectory(), "dopamine/" + me + "/ShareImage/" + me + "_"
                + home.getIntent().getStringExtra("createActivesIdKey") + ".png");
        // The file's existence is taken as the sign that the active's own answer has been handled.
        Screens.await(card::exists);
    }

    /** Presses the OK button of the last CommomDialog. */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commom_submit).performClick();
    }

    static AMap map(Activity activity, int id) {
        return ((MapView) activity.findViewById(id)).getMap();
    }

    /** Pushes a GPS fix to the location manager (the AMap location client listens there), then lets time pass. */
    static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // A 5 m accuracy with the current wall time and elapsed realtime gives a fresh, precise
        // fix.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Advances the main looper's clock by three seconds so that delayed location work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Opens the date picker behind the field, sets its hour and presses OK. */
    static void pickHour(Activity form, int fieldId, int hour) {
        Screens.tap(form, fieldId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        NumberPicker hours = null;
        for (View view : views) {
            // The hour picker is the NumberPicker whose maximum is 23; the last one in tree order
            // wins. If there is none, hours stays null and getValue throws.
            if (view instanceof NumberPicker && ((NumberPicker) view).getMaxValue() == 23) {
                hours = (NumberPicker) view;
            }
        }
        int old = hours.getValue();
        hours.setValue(hour);
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new values.
        shadowOf(hours).getOnValueChangeListener().onValueChange(hours, old, hour);
        for (View view : views) {
            // Presses every Button whose text is exactly OK.
            if (view instanceof Button && "OK".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
    }

    /** Types a chat message into an EaseUI input menu and presses 发送. */
    static void say(View inputMenu, String text) {
        List<View> views = new ArrayList<>();
        collect(inputMenu, views);
        for (View view : views) {
            // Fills each EditText and presses each 发送 button in tree order, so the text is set
            // before the press only when the EditText comes first.
            if (view instanceof EditText) {
                ((EditText) view).setText(text);
            } else if (view instanceof Button && "发送".contentEquals(((Button) view).getText())) {
                view.performClick();
            }
        }
    }

    private static void collect(View view, List<View> out) {
        // Pre-order, depth first: each parent is added before its children.
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
