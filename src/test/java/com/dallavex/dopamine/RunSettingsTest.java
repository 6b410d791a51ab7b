/*
 * Drives the run-settings screen through Robolectric the way a user would. Each test logs a fresh
 * user in, opens the screen from the home activity and taps views. It then checks three things:
 * the switches' drawables and labels, the user record that People.user returns for the current
 * user, and values stored through PreferenceUtils. The private tap helper waits for every pending
 * answer after a click, so each assertion sees settled state, and closeScreens shuts the screens
 * after each test. Other tests cover the target-distance picker's result round trip, the palette
 * colour sheet, taps made offline, and the background-running guide, whose intents depend on the
 * manufacturer and the battery-optimisation state.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.SetRunJurisdictionActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Run settings saved with updateUser, the target distance, and the background-running guide. */
@RunWith(RobolectricTestRunner.class)
public class RunSettingsTest {

    /**
     * ON and OFF are the mipmap resources a switch shows; image compares a view's drawable with
     * them by the resource id it was created from.
     */
    private static final int ON = R.mipmap.icon_onoff_p;
    private static final int OFF = R.mipmap.icon_offon_p;

    @After
    public void closeScreens() {
        // Runs after every test, so dialogs and activities left open by one test cannot be picked
        // up by ShadowDialog.getLatestDialog or Screens.follow in the next.
        Screens.closeAll();
    }

    @Test
    public void runSettingsFromThePersonalTabAreSavedAndShownAgain() {
        // Each test logs in a different phone number on a server that loggedIn resets, so no
        // settings carry over between tests.
        HomeActivity home = loggedIn("13800000101");
        tap(home, R.id.activity_home_personal);
        tap(home, R.id.activity_home_personal_set);
        // Screens.follow yields the activity that the home screen's settings tap started, here the
        // settings hub.
        Activity hub = Screens.follow(home);
        tap(hub, R.id.activity_setting_option_run);
        Activity run = Screens.follow(hub);
        assertTrue(Screens.texts(run).contains("每一公里播报"));
        // Before any tap the woman's voice is on; this is the baseline that the man's-voice tap
        // must flip.
        assertEquals(ON, image(run, R.id.activity_setting_voice_woman_img));

        tap(run, R.id.activity_setting_voice_man_img);
        tap(run, R.id.activity_setting_show_date_img);
        tap(run, R.id.activity_setting_photo_upload_s_img);
        tap(run, R.id.activity_setting_amap_two_rl);
        // Uses Screens.tap and not the waiting tap, because this click only opens the frequency
        // dialog; the wait follows the click on the dialog's button.
        Screens.tap(run, R.id.activity_setting_voice_announcements_freq);
        ShadowDialog.getLatestDialog().findViewById(R.id.voice_announcements_f_btn).performClick();
        Screens.awaitAnswers();

        // Each expected field comes from one tap above: soundSex "1" from the man's voice,
        // isLockViewData "0" from turning the show-date switch off, isPicAutoUpload "1" from the
        // photo switch, mapType "2" from the second map option, and soundType "0.5" from the
        // dialog button.
        JSONObject user = People.user(MyApp.getInstance().getCurrentUserId());
        assertEquals("1", user.getString("soundSex"));
        assertEquals("0", user.getString("isLockViewData"));
        assertEquals("1", user.getString("isPicAutoUpload"));
        assertEquals("2", user.getString("mapType"));
        assertEquals("0.5", user.getString("soundType"));
        assertEquals(ON, image(run, R.id.activity_setting_voice_man_img));
        assertEquals(OFF, image(run, R.id.activity_setting_show_date_img));
        assertEquals(ON, image(run, R.id.activity_setting_photo_upload_s_img));
        assertEquals("卫星地图", Screens.text(run, R.id.activity_setting_amap_type_tv));
        assertTrue(Screens.texts(run).contains("每0.5公里播报"));
        // the run tab's map restyles at once
        assertEquals(AMap.MAP_TYPE_SATELLITE, ((MapView) home.findViewById(R.id.map)).getMap().getMapType());

        // The back image finishes the settings screen, which the isFinishing check confirms.
        tap(run, R.id.activity_run_setting_back_img);
        assertTrue(run.isFinishing());
        // Waits until the cached user JSON read by cachedUser holds the new soundType, so the
        // reopened screen reads the saved settings and not an older copy.
        Screens.await(() -> cachedUser().contains("\"soundType\":\"0.5\""));
        // Reopens from the run tab's bottom settings row instead of the personal tab, so both
        // entry points must show the same stored values.
        tap(home, R.id.home_main_step_content_bottom_set_rl);
        Activity again = Screens.follow(home);
        assertEquals(OFF, image(again, R.id.activity_setting_show_date_img));
        assertEquals("卫星地图", Screens.text(again, R.id.activity_setting_amap_type_tv));
        assertTrue(Screens.texts(again).contains("每0.5公里播报"));
    }

    @Test
    public void targetDistanceIsPickedOnItsScreenAndKept() {
        HomeActivity home = loggedIn("13800000102");
        tap(home, R.id.home_main_step_content_bottom_set_rl);
        Activity run = Screens.follow(home);
        // A fresh user has no target, which the screen shows as 0 km.
        assertEquals("0公里", Screens.text(run, R.id.activity_run_setting_target_distance_count));

        tap(run, R.id.activity_run_setting_target_distance_rl);
        // The picker is started for a result with request code 1101; the test hands the result
        // back to run itself through receiveResult.
        assertEquals(1101, shadowOf(run).peekNextStartedActivityForResult().requestCode);
        Intent pick = Screens.nextStarted();
        Activity distances = Screens.start(pick);
        ListView list = distances.findViewById(R.id.activity_setting_target_dis_listview);
        // Row 0 is the "不设置" entry, so the row clicked at position 3 is the third real distance,
        // which the picker returns as targetDis "10".
        assertEquals("不设置", ((TextView) list.getChildAt(0)).getText().toString());
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertTrue(distances.isFinishing());
        assertEquals("10", shadowOf(distances).getResultIntent().getStringExtra("targetDis"));
        shadowOf(run).receiveResult(pick, shadowOf(distances).getResultCode(), shadowOf(distances).getResultIntent());
        assertEquals("10公里", Screens.text(run, R.id.activity_run_setting_target_distance_count));
        // Both the label and the SAVE_TARGET_DIS_DATA_KEY preference take the picked value.
        assertEquals("10", PreferenceUtils.getPrefString(run, "SAVE_TARGET_DIS_DATA_KEY", ""));

        // opened again, the saved distance is ticked; leaving with back changes nothing
        Activity reopened = Screens.start(pick);
        // The reopened picker checks position 3, the row picked before, from the saved "10".
        assertEquals(3, ((ListView) reopened.findViewById(R.id.activity_setting_target_dis_listview)).getCheckedItemPosition());
        reopened.findViewById(R.id.activity_setting_target_dis_back_img).performClick();
        // Back finishes the picker without a new value, so replaying its result leaves the label
        // at "10公里".
        shadowOf(run).receiveResult(pick, shadowOf(reopened).getResultCode(), shadowOf(reopened).getResultIntent());
        assertEquals("10公里", Screens.text(run, R.id.activity_run_setting_target_distance_count));
    }

    @Test
    public void lineColourIsTheOneTouchedOnThePalette() {
        HomeActivity home = loggedIn("13800000103");
        tap(home, R.id.home_main_step_content_bottom_set_rl);
        Activity run = Screens.follow(home);

        // Touches the middle of the palette and confirms with the sheet's sure button, which sends
        // the colour to the server.
        touchThePalette(run, 0.5f).findViewById(R.id.palettle_sure_btn).performClick();
        Screens.awaitAnswers();

        // halfway along the rainbow lies the mix of green and cyan
        assertEquals("#00FF80", People.user(MyApp.getInstance().getCurrentUserId()).getString("mapLineColor"));
        // In "#00FF80" red is 0, green 0xFF and blue 0x80 (128), and the swatch draws it fully
        // opaque as 0xFF00FF80.
        assertEquals(0xFF00FF80, ((ColorDrawable) run.findViewById(R.id.activity_run_setting_show_lines_color).getBackground()).getColor());

        // a colour touched and then cancelled is not sent with the next change
        touchThePalette(run, 0.1f).findViewById(R.id.palettle_cancel_btn).performClick();
        // Toggling show-date sends a user update; the colour touched at 0.1 and cancelled must not
        // ride along with it, so mapLineColor stays "#00FF80".
        tap(run, R.id.activity_setting_show_date_img);
        assertEquals("#00FF80", People.user(MyApp.getInstance().getCurrentUserId()).getString("mapLineColor"));
    }

    /** Opens the line colour sheet and touches its palette at that share of its width. */
    private static Dialog touchThePalette(Activity run, float share) {
        // Screens.tap opens the colour sheet; the latest dialog is that sheet.
        Screens.tap(run, R.id.activity_run_setting_show_lines_color_rl);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The palette needs a real layout first, or getWidth returns 0 and every share would touch
        // x = 0.
        View palette = layOutAcrossTheScreen(sheet).findViewById(R.id.imv_led_palettle);
        long now = SystemClock.uptimeMillis();
        // For example, a 320-pixel-wide palette with share 0.5 is touched at x = 160.
        float x = palette.getWidth() * share;
        // DOWN and then UP at the same point and time (y 10, meta state 0) make a single tap at
        // that x.
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        return sheet;
    }

    @Test
    public void withoutNetworkASwitchStaysAndNothingIsSaved() {
        HomeActivity home = loggedIn("13800000104");
        tap(home, R.id.home_main_step_content_bottom_set_rl);
        Activity run = Screens.follow(home);
        // The current network info is kept so the test can restore it once the offline case is
        // checked.
        ConnectivityManager network = (ConnectivityManager) run.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);

        tap(run, R.id.activity_setting_show_date_img);

        // The tap is refused with a toast, the switch keeps its ON drawable and the server record
        // keeps "1".
        assertEquals("请检查网络~", ShadowToast.getTextOfLatestToast());
        assertEquals(ON, image(run, R.id.activity_setting_show_date_img));
        assertEquals("1", People.user(MyApp.getInstance().getCurrentUserId()).getString("isLockViewData"));

        // back online, the same tap turns it off
        shadowOf(network).setActiveNetworkInfo(online);
        // After the network is restored the same tap succeeds, turning the switch off on screen
        // and on the server.
        tap(run, R.id.activity_setting_show_date_img);
        assertEquals(OFF, image(run, R.id.activity_setting_show_date_img));
        assertEquals("0", People.user(MyApp.getInstance().getCurrentUserId()).getString("isLockViewData"));
    }

    @Test
    public void backgroundRunningGuideOpensTheSystemPages() {
        HomeActivity home = loggedIn("13800000105");
        tap(home, R.id.home_main_step_content_top_set_rl);
        Activity guide = Screens.follow(home);
        assertTrue(guide instanceof SetRunJurisdictionActivity);

        // With no manufacturer-specific page registered, the backstage button opens this app's
        // system details page, addressed as package:<name>.
        tap(guide, R.id.activity_set_run_jurisdiction_backstage_btn);
        Intent page = Screens.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + guide.getPackageName(), page.getDataString());
        tap(guide, R.id.activity_set_run_jurisdiction_sleep_btn);
        // The sleep button opens the system list of battery-optimisation settings.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, Screens.nextStarted().getAction());
        tap(guide, R.id.activity_set_run_jurisdiction_back_img);
        assertTrue(guide.isFinishing());

        // the run settings' permission row leads to the same guide
        tap(home, R.id.home_main_step_content_bottom_set_rl);
        Activity run = Screens.follow(home);
        tap(run, R.id.activity_setting_jurisdiction_rl);
        assertTrue(Screens.follow(run) instanceof SetRunJurisdictionActivity);
    }

    @Test
    public void guidePagesDependOnTheMakerAndTheBatteryState() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Sets the manufacturer to Xiaomi and makes the MIUI permission editor resolvable, so the
        // guide opens that page instead of the app details page.
        ShadowBuild.setManufacturer("Xiaomi");
        resolvable(new Intent("miui.intent.action.APP_PERM_EDITOR"));
        // Makes the per-app request to ignore battery optimisations resolvable for this package.
        resolvable(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + pkg)));
        Activity guide = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SetRunJurisdictionActivity.class));

        tap(guide, R.id.activity_set_run_jurisdiction_backstage_btn);
        Intent page = Screens.nextStarted();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", page.getAction());
        // The MIUI editor receives the package name in the extra_pkgname extra.
        assertEquals(pkg, page.getStringExtra("extra_pkgname"));
        tap(guide, R.id.activity_set_run_jurisdiction_sleep_btn);
        Intent ask = Screens.nextStarted();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, ask.getAction());
        assertEquals("package:" + pkg, ask.getDataString());

        // once the app is left out of battery optimisation there is nothing to open
        shadowOf((PowerManager) guide.getSystemService(Activity.POWER_SERVICE)).setIgnoringBatteryOptimizations(pkg, true);
        // Once PowerManager reports that the app ignores optimisations, the sleep button only
        // shows a toast.
        tap(guide, R.id.activity_set_run_jurisdiction_sleep_btn);
        assertEquals("已允许锁屏不休眠~", ShadowToast.getTextOfLatestToast());
        // No activity is started in this case.
        assertNull(Screens.nextStarted());
    }

    // ---- helpers ----

    /** A new user logged in from the launcher, once the home screen has cached their profile. */
    private static HomeActivity loggedIn(String phone) {
        // Resets the server before registering, so each caller starts with only the one new user.
        Accounts.freshServer();
        HomeActivity home = Accounts.newUserLoggedIn(phone);
        Running.userCached();
        return home;
    }

    /**
     * Reads the cached user JSON stored under "SAVE_USER" plus the current user id; returns ""
     * when nothing is cached.
     */
    private static String cachedUser() {
        return PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
    }

    /**
     * Clicks a view and waits for every answer, including those to the personal tab's reloads a
     * saved change sets off: one still in flight could land after the next change's reload and
     * cache the older settings.
     */
    private static void tap(Activity activity, int id) {
        // Waits after every click, so a settings update and the reloads it sets off have all
        // answered before the next step.
        Screens.tap(activity, id);
        Screens.awaitAnswers();
    }

    private static int image(Activity activity, int id) {
        // Returns the resource id that the ImageView's drawable was created from, for comparison
        // with ON and OFF.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Lays a bottom sheet's content out across the 320 dp screen, as a device shows it: Robolectric
     * insets a dialog placed below the screen's bottom edge by the whole screen width.
     */
    private static View layOutAcrossTheScreen(Dialog sheet) {
        // Measures the content at exactly the screen width with an unspecified height, then lays
        // it out at the origin, so the children get real sizes.
        View content = sheet.findViewById(android.R.id.content);
        int width = sheet.getContext().getResources().getDisplayMetrics().widthPixels;
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    private static void resolvable(Intent intent) {
        // Registers a fake settings activity for the intent, so the PackageManager resolves it and
        // the guide can find a page to open.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "Page";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
