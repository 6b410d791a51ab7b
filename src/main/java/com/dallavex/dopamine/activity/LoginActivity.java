/*
 * Routes each launch: to the guide while the stored guide version differs from the app's version
 * code, to the home screen when MyApp reports a login, and otherwise to the login buttons.
 * Third-party login runs as a chain. otherLogin signs in with the platform, getOtherUser looks the
 * account up, and regOther logs in on the server and saves the session through saveLogin. The
 * profile then comes either from the lookup or from getUserData, and openNext chooses between
 * binding a phone and the home screen. Each network step shows a dialog held in the single
 * loadingDialog field and closes it on both success and error.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ProtocolMsg;
import com.dallavex.dopamine.tools.entity.bean.RegisterBackBean;
import com.dallavex.dopamine.tools.entity.bean.UserDataBean;
import com.dallavex.dopamine.tools.entity.bean.UserMessage;
import com.dallavex.dopamine.tools.entity.constants.Constants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The app's start: shows the guide when this version has not shown it yet, the home screen when a
 * user is logged in, otherwise the login choices (phone, register, WeChat, QQ).
 */
public class LoginActivity extends BaseActivity {

    /**
     * Set only once the login layout is shown; onDestroy clears it only while it still points at
     * this activity.
     */
    public static LoginActivity instance;

    @BindView(R.id.activity_login_phone_btn)
    Button mLoginPhoneBtn;
    @BindView(R.id.activity_login_register_btn)
    Button mLoginRegisterBtn;
    @BindView(R.id.activity_login_wechat_img)
    ImageView mLoginWechatImg;
    @BindView(R.id.activity_login_qq_img)
    ImageView mLoginQqImg;

    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored value is compared with the current version code; with the empty default, a
        // fresh install always sees the guide, and an update with a new code shows it again.
        if (!TextUtils.equals(PreferenceUtils.getPrefString(this, NavigateActivity.ISFIRST, ""), PhoneInfo.getAppVersionCode(this))) {
            showActivity(this, NavigateActivity.class);
            // finish plus return keeps the layout from being inflated for a screen that is already
            // leaving.
            finish();
            return;
        }
        // A saved session skips the login screen entirely.
        if (MyApp.getInstance().getIsLogin()) {
            showActivity(this, HomeActivity.class);
            finish();
            return;
        }
        // Reached only when this screen actually stays open, so instance is never left pointing at
        // an activity that finished during onCreate.
        instance = this;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activity_login_phone_btn, R.id.activity_login_register_btn, R.id.activity_login_wechat_img, R.id.activity_login_qq_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_login_phone_btn://手机号+密码登录
                showActivity(this, PhoneLoginActivity.class);
                break;
            case R.id.activity_login_register_btn://注册
                showActivity(this, RegisterActivity.class);
                break;
            case R.id.activity_login_wechat_img://微信登录
                otherLogin(Wechat.NAME);
                break;
            case R.id.activity_login_qq_img://QQ登录
                otherLogin(QQ.NAME);
                break;
        }
    }

    /**
     * Signs in with the platform's client; the account it returns is then logged in on the server.
     */
    private void otherLogin(String platformName) {
        // The SDK is initialised before the platform is fetched from it.
        ShareSDK.initSDK(this);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform platform, int action, HashMap<String, Object> res) {
                final PlatformDb db = platform.getDb();
                // The rest of the chain shows dialogs and toasts, so it is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The gender "f" maps to "0"; anything else, including an empty value,
                        // maps to "1".
                        String sex = TextUtils.equals(db.getUserGender(), "f") ? "0" : "1";
                        getOtherUser(platform.getName(), db.getUserId(), db.getUserName(), sex, db.getUserIcon());
                    }
                });
            }

            @Override
            public void onError(final Platform platform, int action, Throwable throwable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the platform's client app is not valid, the user is told to install
                        // it; any other error is reported as an authorisation failure.
                        if (!platform.isClientValid()) {
                            if (TextUtils.equals(platform.getName(), Wechat.NAME)) {
                                DDToast.makeText(LoginActivity.this, "您还没有安装微信哦");
                            } else {
                                DDToast.makeText(LoginActivity.this, "您还没有安装QQ哦");
                            }
                        } else {
                            DDToast.makeText(LoginActivity.this, "授权失败");
                        }
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DDToast.makeText(LoginActivity.this, "授权取消");
                    }
                });
            }
        });
        // Starts the sign-in; its result arrives only through the listener set above.
        platform.showUser(null);
    }

    /**
     * Looks the platform account up on the server (WeChat by its id, QQ by the id the sign-in
     * gave); regOther then registers a new account or opens a session for a known one.
     */
    private void getOtherUser(final String platformName, final String unionid, final String nickname, final String sex, final String headImg) {
        // Without a network only a toast is shown, and the chain stops here.
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "登录中...", false);
            Map<String, String> params = new HashMap<>();
            String url;
            // Any platform other than WeChat is treated as QQ, both for the parameter name and for
            // the URL.
            if (TextUtils.equals(platformName, Wechat.NAME)) {
                params.put("wcUnionId", unionid);
                url = InterFaceConst.GET_WX_MESSAGE_URL;
            } else {
                params.put("qqId", unionid);
                url = InterFaceConst.GET_QQ_MESSAGE_URL;
            }
            HttpRequestUtils.getInstance().requestGet(params, this, url, new FastCallback<UserDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), LoginActivity.this);
                }

                @Override
                public void onResponse(UserDataBean response, int id) {
                    disLoadingDialog(loadingDialog);
                    // A null response stops the chain with the dialog closed and no message shown.
                    if (response != null) {
                        // A known account brings its profile; a new one (no account yet) has none.
                        UserDataBean.ObjectDataBean user = response.isSuccess() ? response.getObjectData() : null;
                        // Both outcomes go on to regOther; only the user argument tells a known
                        // account from a new one.
                        regOther(platformName, unionid, nickname, sex, headImg, user);
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    //第三方登录/注册
    private void regOther(final String platformName, final String unionid, final String nickname, final String sex, String headImg, final UserDataBean.ObjectDataBean user) {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "登录中...", false);
            Map<String, String> params = new HashMap<>();
            // The login type and the id parameter follow the same WeChat-or-QQ split as the
            // lookup.
            if (TextUtils.equals(platformName, Wechat.NAME)) {
                params.put("loginType", Constants.WECHAT);
                params.put("wcUnionId", unionid);
            } else {
                params.put("loginType", Constants.QQ);
                params.put("qqId", unionid);
            }
            params.put("nickName", nickname);
            params.put("sex", sex);
            params.put("headImg", headImg);
            // channelId is filled with the device IMEI read through PhoneInfo.
            params.put("channelId", PhoneInfo.getAppImei(this));
            HttpRequestUtils.getInstance().request(params, this, InterFaceConst.LOGIN_OTHER_URL, new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), LoginActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        if (response.isSuccess()) {
                            RegisterBackBean backBean = response.getObjectData();
                            // The session is stored before any next screen opens, so MyApp already
                            // reports a login there.
                            saveLogin(platformName, backBean);
                            if (user != null) {
                                // The looked-up profile is cached under "SAVE_USER" plus the user
                                // id; for example, the id "42" gives the key "SAVE_USER42".
                                PreferenceUtils.setPrefString("SAVE_USER" + backBean.getUserId(), FastJsonTools.toObject(user));
                                openNext(user, unionid, nickname, sex);
                            } else {
                                // With no profile from the lookup, the profile is fetched by the
                                // new user id before going on.
                                getUserData(backBean.getUserId(), unionid, nickname, sex);
                            }
                        } else {
                            // On failure the server's message is shown and the user stays on this
                            // screen.
                            DDToast.makeText(LoginActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    /**
     * Saves the session as the phone login does, with login type 2 (WeChat) or 3 (QQ).
     */
    private void saveLogin(String platformName, RegisterBackBean loginBackBean) {
        // Any platform other than WeChat gets LOGIN_TYPE_QQ.
        int loginType = TextUtils.equals(platformName, Wechat.NAME) ? Constants.LOGIN_TYPE_WEIXIN : Constants.LOGIN_TYPE_QQ;
        MyApp.getInstance().setUserId(loginBackBean.getUserId());
        MyApp.getInstance().setUserNum(loginBackBean.getUserNum());
        MyApp.getInstance().setSessionId(loginBackBean.getSessionId());
        MyApp.getInstance().setLoginType(loginType);
        UserMessage userMessage;
        // Fields already stored in the saved message are kept; only the login status, ids, session
        // and type are overwritten, and a new UserMessage is used when nothing is stored.
        String message = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
        if (StringCheck.StringNull(message)) {
            userMessage = new UserMessage();
        } else {
            userMessage = FastJsonTools.parseObject(message, UserMessage.class);
        }
        userMessage.setLoginStatus(true);
        userMessage.setUserId(loginBackBean.getUserId());
        userMessage.setUserNum(loginBackBean.getUserNum());
        userMessage.setSessionId(loginBackBean.getSessionId());
        userMessage.setLoginType(loginType);
        PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", FastJsonTools.toObject(userMessage));
        Intent intent = new Intent();
        // Receivers registered for this action are told that the stored message has changed.
        intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
        sendBroadcast(intent);
    }

    //新帐号：获取并缓存用户信息
    private void getUserData(final String userId, final String unionid, final String nickname, final String sex) {
        // Reached only from a successful regOther, with the session already saved.
        loadingDialog = showLoadingDialog(this, "登录中...", false);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.GET_USER_MESSAGE_URL, new FastCallback<UserDataBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                disLoadingDialog(loadingDialog);
                ErrorHelper.getMessage(id, e.getMessage(), LoginActivity.this);
            }

            @Override
            public void onResponse(UserDataBean response, int id) {
                disLoadingDialog(loadingDialog);
                if (response != null) {
                    if (response.isSuccess()) {
                        // Uses the same cache key as regOther, so both paths leave the profile in
                        // the same place.
                        PreferenceUtils.setPrefString("SAVE_USER" + userId, FastJsonTools.toObject(response.getObjectData()));
                        openNext(response.getObjectData(), unionid, nickname, sex);
                    } else {
                        DDToast.makeText(LoginActivity.this, response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * Without a bound phone the user is invited to bind one (RegisterActivity type 4), otherwise
     * the home screen opens.
     */
    private void openNext(UserDataBean.ObjectDataBean user, String unionid, String nickname, String sex) {
        // When StringCheck.StringNull reports the profile's phone as missing, the user goes to
        // bind a phone instead of going home.
        if (StringCheck.StringNull(user.getUserPhone())) {
            //邀请绑定手机号
            Bundle bundle = new Bundle();
            // startType 4, together with the platform id, nickname and sex, is handed to
            // RegisterActivity.
            bundle.putInt("startType", 4);
            bundle.putString("startUnid", unionid);
            bundle.putString("startName", nickname);
            bundle.putString("startSex", sex);
            showActivity(LoginActivity.this, RegisterActivity.class, bundle);
        } else {
            showActivity(LoginActivity.this, HomeActivity.class);
        }
        // LoginActivity closes on both paths, so going back does not return to the login buttons.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only if a newer LoginActivity has not replaced it.
        if (instance == this) {
            instance = null;
        }
    }
}
