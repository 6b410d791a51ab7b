/*
 * Runs the account screens under Robolectric by clicking views and typing into fields, then checks
 * which screen opens next, which screens finish, the latest toast, the app's login state and the
 * user record the server holds. Each test starts on a fresh server and closes every screen it
 * opened, so neither login state nor activities leak into the next test. Helpers cover the
 * recurring steps: launching to the login screen, clicking and following to the next screen,
 * opening settings from home, and typing the SMS code the server last sent to a phone. Order
 * matters: the code screen sends a code as it opens, so a code is read only after that send has
 * answered.
 */
package com.dallavex.dopamine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dallavex.dopamine.activity.HomeActivity;
import com.dallavex.dopamine.activity.LoginActivity;
import com.dallavex.dopamine.activity.PerfectInformationActivity;
import com.dallavex.dopamine.activity.PhoneVerificationCodeActivity;
import com.dallavex.dopamine.activity.RegisterActivity;
import com.dallavex.dopamine.activity.SetPasswordActivity;
import com.dallavex.dopamine.activity.SettingActivity;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.server.StandInServer;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens: log in (password, SMS code, WeChat/QQ), register, passwords, phone binding, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * An 11-digit phone number; the 10-digit variant used below is refused as malformed.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void server() {
        // Resets the server before each test, so accounts, sessions and sent codes never carry
        // over.
        Accounts.freshServer();
    }

    @After
    public void closeScreens() {
        // Closes every screen after each test, so no activity outlives its test.
        Screens.closeAll();
    }

    // ---- phone number and password ----

    @Test
    public void phoneAndPasswordLogInOpensHomeAndTheNextStartStaysLoggedIn() {
        // The account is created on the server directly, so the test exercises only the login
        // screens.
        Accounts.register(PHONE, "secret1");
        Activity login = loginScreen();
        Activity phoneLogin = click(login, R.id.activity_login_phone_btn);
        Screens.type(phoneLogin, R.id.activity_phone_login_number_et, PHONE);
        Screens.type(phoneLogin, R.id.activity_phone_login_password_et, "secret1");
        phoneLogin.findViewById(R.id.activity_phone_login_code).performClick();

        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        // Both login screens finish once home opens.
        assertTrue(login.isFinishing() && phoneLogin.isFinishing());
        assertTrue(MyApp.getInstance().getIsLogin());
        // Launching again goes straight to home, which shows the login state outlived the screens.
        assertTrue(Screens.launch() instanceof HomeActivity);
    }

    @Test
    public void phoneLoginRefusesBadInputWrongPasswordAndNoNetwork() {
        Accounts.register(PHONE, "secret1");
        Activity phoneLogin = click(loginScreen(), R.id.activity_login_phone_btn);
        // These three refusals are read right after the click, so they are raised locally before
        // any request: empty phone first, then its format, then an empty password.
        assertEquals("手机号不能为空哦~", submitLogin(phoneLogin, "", "secret1"));
        assertEquals("请输入正确的手机号码哦~", submitLogin(phoneLogin, "1380013800", "secret1"));
        assertEquals("密码不能为空哦~", submitLogin(phoneLogin, PHONE, ""));
        submitLogin(phoneLogin, PHONE, "wrong1");
        // A wrong password is refused by the server, whose answer comes later, hence the wait for
        // the toast.
        Screens.await(() -> "手机号或密码错误".equals(toast()));

        EditText password = phoneLogin.findViewById(R.id.activity_phone_login_password_et);
        // The show toggle switches the field to plain text and, tapped again, back to a password
        // field.
        phoneLogin.findViewById(R.id.activity_phone_login_password_show_r).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType());
        phoneLogin.findViewById(R.id.activity_phone_login_password_show_r).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());

        // No active network: the login is refused locally, no screen opens and the app stays
        // logged out.
        shadowOf((ConnectivityManager) phoneLogin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("请检查网络~", submitLogin(phoneLogin, PHONE, "secret1"));
        assertNull(Screens.nextStarted());
        assertFalse(MyApp.getInstance().getIsLogin());
    }

    // ---- SMS code ----

    @Test
    public void smsCodeLogInOpensHomeAndClosesEveryLoginScreen() {
        Accounts.register(PHONE, "secret1");
        Activity login = loginScreen();
        Activity phoneLogin = click(login, R.id.activity_login_phone_btn);
        Screens.type(phoneLogin, R.id.activity_phone_login_number_et, PHONE);
        // The SMS login screen opens with the number typed on the phone login screen.
        Activity smsLogin = click(phoneLogin, R.id.activity_phone_login_title_tv1);
        assertEquals(PHONE, Screens.text(smsLogin, R.id.activity_short_message_login_number_et));
        Activity code = click(smsLogin, R.id.activity_short_message_login_code);
        // The code screen names the number the code was sent to and labels its action as login.
        assertTrue(Screens.texts(code).containsAll(Arrays.asList("验证码已发送至 " + PHONE, "登录")));

        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();

        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        // Every screen of the login path finishes once home opens.
        for (Activity a : new Activity[]{login, phoneLogin, smsLogin, code}) {
            assertTrue(a.isFinishing());
        }
        // The logged-in user id equals the id the server returns for this phone and password, so
        // both reach the same account.
        assertEquals(userId(), Accounts.post("iUser/login", "phone", PHONE, "password", "secret1")
                .getJSONObject("objectData").getString("userId"));
    }

    @Test
    public void codeScreenRefusesAMissingOrWrongCodeAndCountsDownBeforeResending() throws Exception {
        Activity code = codeScreen(1, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        // An empty code is refused locally, before any request.
        assertEquals("请输入验证码~", toast());
        String first = StandInServer.lastCode(PHONE);
        // Picks a six-digit code that surely differs from the one sent, so the server must answer
        // that the code is wrong.
        codeField(code).setText(first.equals("000000") ? "111111" : "000000");
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Screens.await(() -> "验证码错误".equals(toast()));

        TextView resend = code.findViewById(R.id.ver_count_down_tv1);
        // The countdown ticks in real seconds, so a busy test may see any second below the layout's 60.
        Callable<Boolean> countingDown = () -> Screens.texts(code).stream().anyMatch(t -> t.matches("[1-5]?\\d秒"));
        // Right after a send, resend stays disabled while the countdown runs.
        Screens.await(countingDown);
        assertFalse(resend.isEnabled());
        // The countdown runs in real seconds; shorten it to its last two.
        Field countDown = PhoneVerificationCodeActivity.class.getDeclaredField("countDown");
        countDown.setAccessible(true);
        countDown.setInt(code, 2);
        Screens.await(resend::isEnabled);
        // When the countdown ends, resend is enabled again and the countdown label is hidden.
        assertEquals(View.GONE, code.findViewById(R.id.ver_count_down_tv).getVisibility());

        resend.performClick();
        // A resend makes the server hold a new code for the phone and restarts the countdown.
        Screens.await(() -> !first.equals(StandInServer.lastCode(PHONE)));
        Screens.await(countingDown);
        assertFalse(resend.isEnabled());
    }

    @Test
    public void resendTappedOfflineStaysOnForASendOnceOnline() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the network can be restored later in the test.
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Activity code = codeScreen(1, PHONE);
        TextView resend = code.findViewById(R.id.ver_count_down_tv1);
        resend.performClick();
        // Tapping resend offline gives only a toast and starts no countdown, so resend stays
        // enabled for a later try.
        assertEquals("请检查网络~", toast());
        assertTrue(resend.isEnabled());

        shadowOf(network).setActiveNetworkInfo(online);
        resend.performClick();
        // Once the online send has answered, a code exists for the phone and the countdown has
        // disabled resend.
        Screens.awaitAnswers();
        assertNotNull(StandInServer.lastCode(PHONE));
        assertFalse(resend.isEnabled());
    }

    // ---- WeChat / QQ ----

    @Test
    public void weChatSignInBindsAPhoneThenCompletesTheProfile() {
        // WeChat sign-in needs its client app installed and a signed-in account; here gender "f".
        signedIn(Wechat.NAME, "com.tencent.mm", "wx-union-1", "WxRunner", "f");
        Activity login = loginScreen();
        login.findViewById(R.id.activity_login_wechat_img).performClick();
        Activity bind = Screens.awaitNext();
        // A new third-party account lands on the bind-phone screen, which also offers to skip.
        assertTrue(Screens.texts(bind).containsAll(Arrays.asList("邀请您绑定手机号", "跳过")));

        Screens.type(bind, R.id.activity_phone_register_title_et, PHONE);
        Activity code = click(bind, R.id.activity_phone_register_code);
        // In the binding flow the code screen labels its action as binding.
        assertTrue(Screens.texts(code).contains("绑定"));
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Activity profile = Screens.awaitNext();
        assertTrue(profile instanceof PerfectInformationActivity);
        // The profile screen is filled with the third-party nickname and gets the user id through
        // its intent.
        assertEquals("WxRunner", Screens.text(profile, R.id.activity_perfect_information_name_et));
        assertEquals(userId(), profile.getIntent().getStringExtra("userId"));
        profile.findViewById(R.id.activity_perfect_information_btn).performClick();

        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        assertTrue(login.isFinishing() && bind.isFinishing() && code.isFinishing());
        // WeChat login is recorded as login type 2; QQ gives 3.
        assertEquals(2, MyApp.getInstance().getLoginType());
        JSONObject user = People.user(userId());
        assertEquals("wx-union-1", user.getString("wcUnionId"));
        assertEquals(PHONE, user.getString("userPhone"));
        assertEquals("WxRunner", user.getString("userNickname"));
        // The server stores "0", the same value the QQ test gets after tapping the woman option; a
        // profile saved without a choice stores "1".
        assertEquals("0", user.getString("userSex"));
    }

    @Test
    public void qqSignInMaySkipBindingAndCompleteTheProfile() {
        signedIn(QQ.NAME, "com.tencent.mobileqq", "qq-open-1", "QqRunner", "m");
        Activity bind = clickAndAwait(loginScreen(), R.id.activity_login_qq_img);
        // Skipping the binding goes straight to the profile screen, and no phone is ever stored.
        Activity profile = click(bind, R.id.activity_phone_next_title_tv2);
        assertEquals("QqRunner", Screens.text(profile, R.id.activity_perfect_information_name_et));
        assertEquals(userId(), profile.getIntent().getStringExtra("userId"));
        profile.findViewById(R.id.activity_perfect_information_sex_woman_r).performClick();
        profile.findViewById(R.id.activity_perfect_information_btn).performClick();

        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        assertEquals(3, MyApp.getInstance().getLoginType());
        JSONObject user = People.user(userId());
        assertEquals("qq-open-1", user.getString("qqId"));
        assertEquals("0", user.getString("userSex"));
        assertNull(user.getString("userPhone"));
    }

    @Test
    public void thirdPartySignInNeedsTheClientAppAndAnAccount() {
        Activity login = loginScreen();
        click(login, R.id.activity_login_wechat_img);
        // Without the client apps installed, each icon only toasts and opens nothing.
        assertEquals("您还没有安装微信哦", toast());
        click(login, R.id.activity_login_qq_img);
        assertEquals("您还没有安装QQ哦", toast());
        Accounts.installApp("com.tencent.mm");
        click(login, R.id.activity_login_wechat_img);
        // With WeChat installed but no signed-in account, the sign-in ends as cancelled, the app
        // stays logged out and no screen opens.
        assertEquals("授权取消", toast());
        assertNull(Screens.nextStarted());
        assertFalse(MyApp.getInstance().getIsLogin());

        // A known account with a bound phone goes straight home.
        String known = Accounts.post("iUser/regOther", "loginType", "101", "wcUnionId", "wx-union-3", "nickName", "Known")
                .getJSONObject("objectData").getString("userId");
        // Binds the phone on the server in the order send code, check the last code sent, update
        // the user; the update must report success.
        Accounts.post("iUser/sendCheckCode", "phone", PHONE);
        Accounts.post("iUser/checkSmsCode", "phone", PHONE, "randNum", StandInServer.lastCode(PHONE));
        assertTrue(Accounts.post("iUser/updateUser", "userId", known, "phone", PHONE).getBooleanValue("success"));
        signedIn(Wechat.NAME, "com.tencent.mm", "wx-union-3", "Known", "m");
        // A known account with a phone skips both binding and profile and opens home as that same
        // user.
        assertTrue(clickAndAwait(login, R.id.activity_login_wechat_img) instanceof HomeActivity);
        assertEquals(known, userId());
    }

    // ---- register ----

    @Test
    public void registerWithCodeAndPasswordThenNicknameAndSex() {
        Activity login = loginScreen();
        Activity register = click(login, R.id.activity_login_register_btn);
        Screens.type(register, R.id.activity_phone_register_title_et, PHONE);
        Activity code = click(register, R.id.activity_phone_register_code);
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Activity password = Screens.awaitNext();
        assertTrue(password instanceof SetPasswordActivity);
        Screens.type(password, R.id.activity_set_password_et, "secret1");
        password.findViewById(R.id.activity_set_password_btn).performClick();
        Activity profile = Screens.awaitNext();
        // The user is logged in once the password is set, before the profile is saved.
        assertTrue(MyApp.getInstance().getIsLogin());

        Screens.type(profile, R.id.activity_perfect_information_name_et, "Runner");
        profile.findViewById(R.id.activity_perfect_information_btn).performClick();
        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        // Every screen of the registration path finishes once home opens.
        for (Activity a : new Activity[]{login, register, code, password, profile}) {
            assertTrue(a.isFinishing());
        }
        JSONObject user = People.user(userId());
        assertEquals("Runner", user.getString("userNickname"));
        // No sex option was tapped, and the server stores "1".
        assertEquals("1", user.getString("userSex"));
        assertTrue(Accounts.post("iUser/login", "phone", PHONE, "password", "secret1").getBooleanValue("success"));
    }

    @Test
    public void registerRefusesAShortPhoneAnEmptyPasswordAndAPhoneAlreadyRegistered() {
        Activity register = click(loginScreen(), R.id.activity_login_register_btn);
        Screens.type(register, R.id.activity_phone_register_title_et, "1380013800");
        register.findViewById(R.id.activity_phone_register_code).performClick();
        // A 10-digit number is refused before the code screen opens.
        assertEquals("请输入正确的手机号码哦~", toast());

        Accounts.register(PHONE, "secret1");
        Activity code = codeScreen(1, PHONE);
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Activity password = Screens.awaitNext();
        password.findViewById(R.id.activity_set_password_btn).performClick();
        // An empty password is refused locally, before any request.
        assertEquals("要输入密码哦~", toast());
        Screens.type(password, R.id.activity_set_password_et, "other22");
        password.findViewById(R.id.activity_set_password_btn).performClick();
        // The server refuses a phone that is already registered; the app stays logged out and the
        // old password still works.
        Screens.await(() -> "该手机号已注册".equals(toast()));
        assertFalse(MyApp.getInstance().getIsLogin());
        assertTrue(Accounts.post("iUser/login", "phone", PHONE, "password", "secret1").getBooleanValue("success"));
    }

    // ---- lost password ----

    @Test
    public void lostPasswordIsResetWithACodeAndLogsIn() {
        Accounts.register(PHONE, "secret1");
        Activity phoneLogin = click(loginScreen(), R.id.activity_login_phone_btn);
        Screens.type(phoneLogin, R.id.activity_phone_login_number_et, PHONE);
        Activity register = click(phoneLogin, R.id.activity_phone_login_password_forget);
        // Forgetting the password opens the registration screen with the typed number filled in.
        assertEquals(PHONE, Screens.text(register, R.id.activity_phone_register_title_et));
        Activity code = click(register, R.id.activity_phone_register_code);
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Activity password = Screens.awaitNext();
        // In this flow the password screen labels its button as change-and-login.
        assertTrue(Screens.texts(password).contains("修改并登录"));
        Screens.type(password, R.id.activity_set_password_et, "newpass2");
        password.findViewById(R.id.activity_set_password_btn).performClick();

        assertTrue(Screens.awaitNext() instanceof HomeActivity);
        assertTrue(phoneLogin.isFinishing() && register.isFinishing() && code.isFinishing());
        assertTrue(MyApp.getInstance().getIsLogin());
        // After the reset only the new password logs in.
        assertFalse(Accounts.post("iUser/login", "phone", PHONE, "password", "secret1").getBooleanValue("success"));
        assertTrue(Accounts.post("iUser/login", "phone", PHONE, "password", "newpass2").getBooleanValue("success"));
    }

    // ---- change password ----

    @Test
    public void changePasswordFromSettingsEndsBackOnSettings() {
        Activity settings = settings(Accounts.newUserLoggedIn(PHONE));
        Activity register = click(settings, R.id.activity_setting_option_update_password);
        // From settings, the registration screen is already filled with the logged-in user's
        // phone.
        assertTrue(Screens.texts(register).containsAll(Arrays.asList("请输入手机号", PHONE)));
        Activity code = click(register, R.id.activity_phone_register_code);
        assertTrue(Screens.texts(code).contains("修改"));
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();
        Activity password = Screens.awaitNext();
        Screens.type(password, R.id.activity_set_password_et, "changed3");
        password.findViewById(R.id.activity_set_password_btn).performClick();

        // Changing the password from settings only finishes the flow's own screens; settings stays
        // open and no new screen starts.
        Screens.await(password::isFinishing);
        assertEquals("修改成功", toast());
        assertTrue(register.isFinishing() && code.isFinishing());
        assertFalse(settings.isFinishing());
        assertNull(Screens.nextStarted());
        assertTrue(Accounts.post("iUser/login", "phone", PHONE, "password", "changed3").getBooleanValue("success"));
    }

    // ---- bind the phone ----

    @Test
    public void accountWithoutPhoneCannotChangePasswordAndBindsOneFromAccountSettings() {
        signedIn(Wechat.NAME, "com.tencent.mm", "wx-union-2", "WxRunner", "m");
        Activity bind = clickAndAwait(loginScreen(), R.id.activity_login_wechat_img);
        // Closing the bind screen opens home for an account that has no phone.
        HomeActivity home = (HomeActivity) click(bind, R.id.activity_phone_register_close_r);
        // The home screen's first answers (each toasts 请求成功) land before the settings' toast is read.
        Screens.awaitAnswers();
        Activity settings = settings(home);
        click(settings, R.id.activity_setting_option_update_password);
        // A password change is refused while no phone is bound, and no screen opens.
        assertEquals("当前还没有绑定手机号哦~", toast());
        assertNull(Screens.nextStarted());

        Activity account = click(settings, R.id.activity_setting_option_account);
        // The account screen shows the bind label while no phone is bound.
        assertEquals("去绑定", Screens.text(account, R.id.setting_account_phone_status));
        Activity register = click(account, R.id.activity_setting_account_phone);
        Screens.type(register, R.id.activity_phone_register_title_et, PHONE);
        Activity code = click(register, R.id.activity_phone_register_code);
        enterCode(code, PHONE);
        code.findViewById(R.id.phone_verification_code_down_over_btn).performClick();

        // Binding from account settings finishes the registration and code screens but keeps the
        // account screen open.
        Screens.await(code::isFinishing);
        assertTrue(register.isFinishing());
        assertFalse(account.isFinishing());
        assertEquals(PHONE, People.user(userId()).getString("userPhone"));
        // The phone reaches both the server's user record and the user stored in preferences.
        assertTrue(PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "").contains(PHONE));
        // The refresh broadcast has the personal tab cache the user again; the account screen reads it.
        Screens.await(MyApp.getInstance()::getIsBindingPhone);
        // Reopened from settings, the account screen shows the rebind label.
        assertEquals("重新绑定", Screens.text(click(settings, R.id.activity_setting_option_account), R.id.setting_account_phone_status));
    }

    // ---- log out ----

    @Test
    public void logOutFromSettingsEndsOnLogin() {
        HomeActivity home = Accounts.newUserLoggedIn(PHONE);
        Activity settings = settings(home);
        Activity login = click(settings, R.id.activity_setting_exit_btn);

        assertTrue(login instanceof LoginActivity);
        // Logging out finishes home and settings, and the next launch opens the login screen.
        assertTrue(home.isFinishing() && settings.isFinishing());
        assertFalse(MyApp.getInstance().getIsLogin());
        assertTrue(Screens.launch() instanceof LoginActivity);
    }

    @Test
    public void anExpiredSessionLogsOutOnTheNextRequest() {
        HomeActivity home = Accounts.newUserLoggedIn(PHONE);
        // Logging in elsewhere replaces the session the app holds.
        Accounts.post("iUser/login", "phone", PHONE, "password", "secret1");
        // The next request made with the replaced session sends the app back to login with a toast
        // and finishes home.
        home.findViewById(R.id.home_main_step_healthy_rl).performClick();

        assertTrue(Screens.awaitNext() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", toast());
        assertTrue(home.isFinishing());
        assertFalse(MyApp.getInstance().getIsLogin());
    }

    // ---- helpers ----

    private static Activity loginScreen() {
        // Marks the guide as seen before launching; every caller treats the launched screen as the
        // login screen.
        Accounts.guideSeen();
        return Screens.launch();
    }

    /** Clicks a view and returns the screen it opened (or the same screen); idles for ButterKnife's debounce. */
    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the work posted to the main looper before the next screen is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.follow(activity);
    }

    /**
     * For clicks whose next screen opens only after an asynchronous answer, so it is awaited
     * rather than followed right away.
     */
    private static Activity clickAndAwait(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return Screens.awaitNext();
    }

    private static Activity settings(HomeActivity home) {
        // The personal tab must be shown before its settings button is clicked.
        click(home, R.id.activity_home_personal);
        Activity settings = click(home, R.id.activity_home_personal_set);
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    /** The code screen as RegisterActivity opens it (the code is sent on create), once its send has answered. */
    private static Activity codeScreen(int startType, String phone) {
        // Starts the code screen directly, with the same start type and phone extras the
        // registration screen passes.
        Activity code = Screens.start(new Intent(RuntimeEnvironment.getApplication(), PhoneVerificationCodeActivity.class)
                .putExtra("startType", startType).putExtra("phoneNumber", phone));
        Screens.awaitAnswers();
        return code;
    }

    private static EditText codeField(Activity code) {
        // Child 1 is cast to EditText; VerificationCodeView adds its box row first and the
        // EditText second, so the order of those addView calls must stay.
        return (EditText) ((ViewGroup) code.findViewById(R.id.activity_ver_number_v)).getChildAt(1);
    }

    /**
     * Types the code the server sent to the phone, once the code screen's own send has answered: a
     * code sent before (at registration) is no longer valid then.
     */
    private static void enterCode(Activity code, String phone) {
        // Waits until the screen's own send has answered, so the code read is the one the server
        // still accepts.
        Screens.awaitAnswers();
        // Setting the text fires the field's watcher, just as typing does.
        codeField(code).setText(StandInServer.lastCode(phone));
    }

    private static String submitLogin(Activity phoneLogin, String phone, String password) {
        Screens.type(phoneLogin, R.id.activity_phone_login_number_et, phone);
        Screens.type(phoneLogin, R.id.activity_phone_login_password_et, password);
        phoneLogin.findViewById(R.id.activity_phone_login_code).performClick();
        // Reads the toast right after the click, so only refusals raised synchronously are seen;
        // server answers need Screens.await.
        return toast();
    }

    private static void signedIn(String platform, String clientPackage, String id, String name, String gender) {
        Accounts.installApp(clientPackage);
        // The avatar address is built from the account id.
        ShareSDK.setSignedInAccount(platform, id, name, gender, "http://img.example/" + id + ".png");
    }

    private static String toast() {
        // Returns the latest toast shown, which may be left over from an earlier step when no new
        // toast has appeared yet.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String userId() {
        return MyApp.getInstance().getCurrentUserId();
    }
}
