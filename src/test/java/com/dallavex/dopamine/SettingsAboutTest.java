/*
 * Goes from a new user's personal tab through the settings hub to the about screen, then opens
 * every page the about screen links to and checks that each one's back button finishes it. The web
 * pages are checked by the URL their WebView last loaded, since Robolectric renders no page
 * content. The feedback test sends an empty text, then blanks, then real text, and checks the
 * toast and the field after each. Every step taps with Screens and follows the screen the tap
 * started, so the about screen stays open under each page it opens.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;

import com.dallavex.dopamine.activity.AboutUserActivity;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings hub, about, agreement, privacy, bean rules, guide replay, and feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    @Test
    public void aboutOpensEveryPageAndBackClosesThem() {
        Activity about = aboutFromThePersonalTab("13800000201");
        assertTrue(Screens.texts(about).contains("当前版本号：1.0.0"));

        assertTrue(open(about, R.id.activity_setting_about_user) instanceof AboutUserActivity);
        Activity guide = open(about, R.id.activity_setting_about_desc);
        // Replaying the guide from about shows the same four pages as the guide at first start.
        assertEquals(4, ((ViewPager) guide.findViewById(R.id.vp_set)).getAdapter().getCount());
        Screens.tap(guide, R.id.activity_setting_desc_back_img);
        // isFinishing rather than a destroyed state: the back tap calls finish, and Robolectric
        // destroys nothing unless a controller is told to.
        assertTrue(guide.isFinishing());

        Activity agreement = open(about, R.id.activity_setting_about_agreement);
        // Only the address of the loaded page can be compared, because Robolectric's WebView draws
        // no content.
        assertEquals("http://api.runapp.example:9030/dopamine/page/agreement", loaded(agreement, R.id.activity_setting_agreement_web));
        Screens.tap(agreement, R.id.activity_setting_agreement_back_img);
        Activity privacy = open(about, R.id.activity_setting_about_privacy_protocol);
        assertEquals("http://api.runapp.example:9030/dopamine/page/privacyProtocol", loaded(privacy, R.id.activity_privacy_protocol_back_web));
        Screens.tap(privacy, R.id.activity_privacy_protocol_back_img);
        Activity beanRule = open(about, R.id.activity_setting_about_bean_rule);
        assertEquals("http://web.example/dopamine/page/itgRoles", loaded(beanRule, R.id.activity_bean_rule_back_web));
        Screens.tap(beanRule, R.id.activity_bean_rule_back_img);
        // The three pages are checked together once all their back buttons were tapped; about
        // stays open underneath, so its rows can still be tapped.
        assertTrue(agreement.isFinishing() && privacy.isFinishing() && beanRule.isFinishing());

        Screens.tap(about, R.id.activity_setting_about_back_img);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        Activity about = aboutFromThePersonalTab("13800000202");
        Activity feedback = open(about, R.id.activity_setting_about_feedback);
        EditText text = feedback.findViewById(R.id.activity_feedback_title_con_et);

        // Counts the dialogs shown so far. With empty text, no loading dialog may appear, which
        // shows that no request went out.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.tap(feedback, R.id.feedback_commit_button);
        assertEquals("请填写意见哦~", ShadowToast.getTextOfLatestToast());
        assertEquals("nothing is sent", dialogs, ShadowDialog.getShownDialogs().size());

        // only blanks: the server refuses, its message is shown and the text stays
        text.setText("   ");
        send(feedback);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals("   ", text.getText().toString());

        text.setText("轨迹颜色可以再多一些");
        send(feedback);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // A successful send clears the field, while the refused blanks above were kept.
        assertEquals("", text.getText().toString());
    }

    // ---- helpers ----

    /** A new user logs in from the launcher and opens personal tab -> settings -> about. */
    private static Activity aboutFromThePersonalTab(String phone) {
        Accounts.freshServer();
        HomeActivity home = Accounts.newUserLoggedIn(phone);
        Screens.tap(home, R.id.activity_home_personal);
        Screens.tap(home, R.id.activity_home_personal_set);
        // Settings is a new screen, while the personal tab belongs to home itself.
        Activity hub = Screens.follow(home);
        assertTrue(hub instanceof SettingActivity);
        return open(hub, R.id.activity_setting_option_about);
    }

    private static Activity open(Activity from, int row) {
        Screens.tap(from, row);
        // follow returns the screen the row started, or from itself if the row started nothing.
        return Screens.follow(from);
    }

    /** Sends the feedback and waits until the server's answer closes the loading dialog. */
    private static void send(Activity feedback) {
        // Clears earlier toasts so the wait below ends only on this send's toast; without it, the
        // previous answer's toast would end the wait at once.
        ShadowToast.reset();
        Screens.tap(feedback, R.id.feedback_commit_button);
        // Both must hold: the toast alone may come while the loading dialog is still showing.
        Screens.await(() -> ShadowToast.getTextOfLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String loaded(Activity page, int webView) {
        // The URL of the last loadUrl call on that WebView.
        return shadowOf((WebView) page.findViewById(webView)).getLastLoadedUrl();
    }
}
