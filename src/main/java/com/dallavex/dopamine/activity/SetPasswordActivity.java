/*
 * Lets the user enter a password and sends it to the server for one of three flows. The flow comes
 * from the startType extra: 1 registers a phone number, 3 changes the password and logs in, 5 only
 * changes the password. The server replies with a user id and session. These go into MyApp and are
 * also saved as JSON in preferences. Then the screen closes the earlier login and registration
 * screens through their static instance fields. It either opens the home screen, broadcasts a
 * refresh, or moves on to profile completion.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ProtocolMsg;
import com.dallavex.dopamine.tools.entity.bean.RegisterBackBean;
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

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private LoadingDialog loadingDialog;
    /**
     * Stays 0 when the startType extra is missing. In that case the submit button checks for an
     * empty password and then does nothing, because onClick sends only for 1, 3 or 5.
     */
    private int type;//1注册 3修改并登录 5修改密码

    private String phoneNumber;
    private String userId;

    @BindView(R.id.activity_set_password_back_r)
    RelativeLayout mSetPasswordBackR;
    @BindView(R.id.activity_set_password_et)
    EditText mSetPasswordEt;
    @BindView(R.id.activity_set_password_btn)
    Button mSetPasswordBtn;
    @BindView(R.id.activity_set_password_show_img)
    ImageView mSetPasswordShowImg;
    @BindView(R.id.activity_set_password_show_r)
    RelativeLayout mSetPasswordShowR;

    //创建页面对象
    public static SetPasswordActivity instance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        instance = this;
        // Binding must come before getIntentData and initListener, because both use the bound
        // views.
        ButterKnife.bind(this);
        getIntentData();
        initListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        mSetPasswordBackR.setOnClickListener(this);
        mSetPasswordShowR.setOnClickListener(this);
        mSetPasswordBtn.setOnClickListener(this);
    }

    /**
     * Reads each extra only when it is present, so missing ones keep their earlier values;
     * phoneNumber and userId stay null. The button text is changed only for types 3 and 5;
     * registration keeps the layout's text.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("startType")) {
            type = intent.getIntExtra("startType", 0);
        }
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId");
        }
        if (type == 3) {
            mSetPasswordBtn.setText("修改并登录");
        } else if (type == 5) {
            mSetPasswordBtn.setText("修改");
        }
    }

    //提交密码：注册或修改密码
    private void sendLoginData(String password) {
        // With no network the request is skipped and only a toast is shown.
        if (isNetConn(SetPasswordActivity.this)) {
            // Shows a loading dialog (the false argument is passed to showLoadingDialog). Both
            // callback paths dismiss it first.
            loadingDialog = showLoadingDialog(SetPasswordActivity.this, "请求中...", false);
            Map<String, String> map = new HashMap<>();
            String url = "";
            // Any type other than 3 or 5 counts as registration here, so this branch sends the
            // phone number from the intent together with the new password.
            if (type != 3 && type != 5) {//类型为注册的条件
                url = "http://api.example:9030/dopamine/iUser/regMobile?";
                map.put("phoneNum", phoneNumber);
                map.put("password", password);
                map.put("loginType", "2");
                map.put("channelId", PhoneInfo.getAppImei(SetPasswordActivity.this));
            } else {
                url = "http://api.example:9030/dopamine/iUser/updateUser?";
                // Type 5 takes the user id from the logged-in app state and sends the password as
                // newPasswd. Type 3 uses the userId extra and sends it as passwd. Both flows post
                // to the same update endpoint.
                if (type == 5) {
                    map.put("userId", MyApp.getInstance().getCurrentUserId());
                    map.put("newPasswd", password);
                } else if (type == 3) {
                    map.put("userId", userId);
                    map.put("passwd", password);
                }
                map.put("loginType", "2");
                map.put("channelId", PhoneInfo.getAppImei(SetPasswordActivity.this));
            }
            HttpRequestUtils.getInstance().request(map, SetPasswordActivity.this, url, new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    // Hands the request id and the exception message to ErrorHelper, which shows
                    // the failure to the user.
                    ErrorHelper.getMessage(id, e.getMessage(), SetPasswordActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    // A null response only closes the dialog, with no message.
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            // On success, every flow, registration included, stores the returned
                            // user id and session as the current phone login.
                            RegisterBackBean backBean = response.getObjectData();
                            MyApp.getInstance().setUserId(backBean.getUserId());
                            MyApp.getInstance().setSessionId(backBean.getSessionId());
                            MyApp.getInstance().setLoginType(Constants.LOGIN_TYPE_PHONE);
                            //保存当前登录用户
                            UserMessage userMessage = new UserMessage();
                            userMessage.setLoginStatus(true);
                            userMessage.setLoginType(Constants.LOGIN_TYPE_PHONE);
                            userMessage.setSessionId(backBean.getSessionId());
                            userMessage.setUserId(backBean.getUserId());
                            userMessage.setPhoneNumber(phoneNumber);
                            userMessage.setSex(0);
                            userMessage.setPassword(password);
                            // Saves the login, password included, as JSON under this key with
                            // loginStatus true and sex 0, which marks the user as logged in.
                            PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", FastJsonTools.toObject(userMessage));
                            // Change-and-login closes all five earlier login and verification
                            // screens that are still open. It then opens home and broadcasts the
                            // refresh action before finishing.
                            if (type == 3) {
                                if (PhoneVerificationCodeActivity.instance != null) {
                                    PhoneVerificationCodeActivity.instance.finish();
                                }
                                if (RegisterActivity.instance != null) {
                                    RegisterActivity.instance.finish();
                                }
                                if (ShortMessageLoginActivity.instance != null) {
                                    ShortMessageLoginActivity.instance.finish();
                                }
                                if (PhoneLoginActivity.instance != null) {
                                    PhoneLoginActivity.instance.finish();
                                }
                                if (LoginActivity.instance != null) {
                                    LoginActivity.instance.finish();
                                }
                                showActivity(SetPasswordActivity.this, HomeActivity.class);
                                Intent intent = new Intent();
                                intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                                sendBroadcast(intent);
                                finish();
                            } else if (type == 5) {
                                DDToast.makeText(SetPasswordActivity.this, msg);
                                if (PhoneVerificationCodeActivity.instance != null) {
                                    PhoneVerificationCodeActivity.instance.finish();
                                }
                                if (RegisterActivity.instance != null) {
                                    RegisterActivity.instance.finish();
                                }
                                Intent intent = new Intent();
                                intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                                sendBroadcast(intent);
                                finish();
                            } else {
                                if (PhoneVerificationCodeActivity.instance != null) {
                                    PhoneVerificationCodeActivity.instance.finish();
                                }
                                if (RegisterActivity.instance != null) {
                                    RegisterActivity.instance.finish();
                                }
                                if (LoginActivity.instance != null) {
                                    LoginActivity.instance.finish();
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("phoneNumber", phoneNumber);
                                bundle.putString("userId", backBean.getUserId());
                                showActivity(SetPasswordActivity.this, PerfectInformationActivity.class, bundle);
                                finish();
                            }
                        } else {
                            // On failure the server's message is shown and the screen stays open
                            // so the user can try again.
                            DDToast.makeText(SetPasswordActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(SetPasswordActivity.this, "请检查网络~");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_set_password_back_r:
                finish();
                break;
            case R.id.activity_set_password_btn:
                // Spaces at the ends are trimmed, so a password made only of spaces counts as
                // empty and is rejected.
                String password = mSetPasswordEt.getText().toString().trim();
                if (StringCheck.StringNull(password)) {
                    DDToast.makeText(SetPasswordActivity.this, "要输入密码哦~");
                    return;
                }
                // Types 1, 3 and 5 all lead to sendLoginData, which picks the endpoint by type
                // again.
                if (type == 1) {
                    sendLoginData(password);
                }
                if (type == 3 || type == 5) {
                    sendLoginData(password);
                }
                break;
            case R.id.activity_set_password_show_r:
                // Toggles visibility. When the field is exactly text plus password variation, it
                // becomes plain text with the open-eye icon. Any other input type, the layout's
                // starting one included, switches to hidden with the closed-eye icon.
                if (mSetPasswordEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mSetPasswordShowImg.setImageResource(R.mipmap.icon_eyeon);
                    mSetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mSetPasswordShowImg.setImageResource(R.mipmap.icon_eyeoff);
                    mSetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
            default:
                break;
        }
    }
}
