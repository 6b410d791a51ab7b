/*
 * Handles sign-in with a phone number and password. onCreate binds the views, copies an optional
 * prefilled number from the launching intent into the number field, and routes every clickable
 * view to the single onClick switch. A valid submit goes to sendLoginData, which posts the
 * credentials. On success it records the session in MyApp and in the saved user JSON, closes the
 * other login screens through their static instance fields, and opens HomeActivity. The other
 * buttons hand the typed number to the SMS-code or register screens, or toggle password
 * visibility.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class PhoneLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate and holds the most recently created instance, so other screens can reach
     * this one the same way sendLoginData reaches RegisterActivity and LoginActivity.
     */
    public static PhoneLoginActivity instance = null;
    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * PhoneLoginActivity_ViewBinding and stay null until then, so nothing may touch them earlier.
     */
    @BindView(R.id.activity_phone_login_close_r)
    RelativeLayout mCloseImg;
    @BindView(R.id.activity_phone_login_number_et)
    EditText mPhoneEt;
    @BindView(R.id.activity_phone_login_code)
    Button mPhoneLoginCode;
    @BindView(R.id.activity_phone_login_title_tv1)
    TextView mPhoneLoginTitleTv1;
    @BindView(R.id.activity_phone_login_password_et)
    EditText mPhoneLoginPasswordEt;
    @BindView(R.id.activity_phone_login_password_show_img)
    ImageView mPhoneLoginPasswordShowImg;
    @BindView(R.id.activity_phone_login_password_show_r)
    RelativeLayout mPhoneLoginPasswordShowR;
    @BindView(R.id.activity_phone_login_password_forget)
    TextView mPhoneLoginPasswordForget;
    /**
     * Assigned only when sendLoginData starts a request, and dismissed first thing in whichever
     * callback fires.
     */
    private LoadingDialog loadingDialog;
    /**
     * Like phoneNumber, this is read from the intent only when the extra exists; otherwise it
     * keeps its default of 0.
     */
    private int type;
    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        instance = this;
        // Must follow setContentView, because the binding looks the ids up in the inflated layout.
        // Must precede initUi and initListener, which dereference the bound fields.
        ButterKnife.bind(this);
        // Runs before initUi because initUi writes phoneNumber into the number field.
        getIntentData();
        initUi();
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("startType")) {
            type = intent.getIntExtra("startType", 0);
        }
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        //给短信验证码登录入口加一条下划线
        mPhoneLoginTitleTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // When no number was passed, phoneNumber is null and setText(null) leaves the field empty.
        mPhoneEt.setText(phoneNumber);
    }

    @Override
    public void initListener() {
        super.initListener();
        mCloseImg.setOnClickListener(this);
        mPhoneLoginCode.setOnClickListener(this);
        mPhoneLoginTitleTv1.setOnClickListener(this);
        mPhoneLoginPasswordShowR.setOnClickListener(this);
        mPhoneLoginPasswordForget.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Clicks from ids without a case fall through and do nothing.
        switch (v.getId()) {
            case R.id.activity_phone_login_close_r:
                finish();
                break;
            case R.id.activity_phone_login_code://登录
                // This local shadows the phoneNumber field. A switch body is one scope, so the
                // later cases assign this same local, and no click ever changes the field set from
                // the intent.
                String phoneNumber = mPhoneEt.getText().toString().trim();
                if (StringCheck.StringNull(phoneNumber)) {
                    DDToast.makeText(PhoneLoginActivity.this, "手机号不能为空哦~");
                    return;
                }
                // Only the trimmed length is checked. For example, " 12345678901 " passes as 11
                // characters, while 10 or 12 characters are rejected.
                if (phoneNumber.length() != 11) {
                    DDToast.makeText(PhoneLoginActivity.this, "请输入正确的手机号码哦~");
                    return;
                }
                String password = mPhoneLoginPasswordEt.getText().toString().trim();
                // The checks run in order and each returns after its toast, so at most one message
                // shows per tap.
                if (StringCheck.StringNull(password)) {
                    DDToast.makeText(PhoneLoginActivity.this, "密码不能为空哦~");
                    return;
                }
                sendLoginData(phoneNumber, password);
                break;
            case R.id.activity_phone_login_title_tv1://切换到短信验证码登录
                phoneNumber = mPhoneEt.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putInt("startType", 2);
                // The number is forwarded only when non-empty, so the next screen receives no
                // phoneNumber extra at all rather than an empty one.
                if (!StringCheck.StringNull(phoneNumber)) {
                    bundle.putString("phoneNumber", phoneNumber);
                }
                showActivity(this, ShortMessageLoginActivity.class, bundle);
                break;
            case R.id.activity_phone_login_password_forget://忘记密码
                phoneNumber = mPhoneEt.getText().toString().trim();
                Bundle bundle1 = new Bundle();
                // Same hand-off as above, but with startType 3 and RegisterActivity as the target.
                bundle1.putInt("startType", 3);
                if (!StringCheck.StringNull(phoneNumber)) {
                    bundle1.putString("phoneNumber", phoneNumber);
                }
                showActivity(this, RegisterActivity.class, bundle1);
                break;
            case R.id.activity_phone_login_password_show_r://显示/隐藏密码
                // Only the exact TEXT|PASSWORD combination counts as hidden. Any other input type
                // lands in the else branch and becomes hidden on that tap, swapping the icon to
                // match.
                if (mPhoneLoginPasswordEt.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    mPhoneLoginPasswordShowImg.setImageResource(R.mipmap.icon_eyeon);
                    mPhoneLoginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mPhoneLoginPasswordShowImg.setImageResource(R.mipmap.icon_eyeoff);
                    mPhoneLoginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    //登录
    private void sendLoginData(String phone, String pwd) {
        // With no connection, the user gets a toast and no dialog or request is started.
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            Map<String, String> map = new HashMap<String, String>();
            map.put("phone", phone);
            map.put("password", pwd);
            map.put("loginType", "2");
            map.put("channelId", PhoneInfo.getAppImei(this));
            // This call only starts the request, so the method returns while the dialog is still
            // showing. Everything that follows a successful login happens in onResponse.
            HttpRequestUtils.getInstance().request(map, this, "http://service.example:9030/dopamine/iUser/login?", new FastCallback<ProtocolMsg>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed before the error is reported, so it never stays on
                    // screen after a failure.
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), PhoneLoginActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    // A null response only dismisses the dialog, with no message, and leaves the
                    // user on this screen with their input intact.
                    if (response != null) {
                        if (response.isSuccess()) {
                            RegisterBackBean loginBackBean = response.getObjectData();
                            // The session is kept in memory in MyApp and also written to
                            // preferences below, so both copies carry the same user id, number,
                            // session id and login type.
                            MyApp.getInstance().setUserId(loginBackBean.getUserId());
                            MyApp.getInstance().setUserNum(loginBackBean.getUserNum());
                            MyApp.getInstance().setSessionId(loginBackBean.getSessionId());
                            MyApp.getInstance().setLoginType(Constants.LOGIN_TYPE_PHONE);
                            UserMessage userMessage;
                            // The existing saved JSON is parsed and updated rather than replaced,
                            // so fields other than the five set below keep their stored values.
                            // When nothing is saved (default ""), a fresh UserMessage is created.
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
                            userMessage.setLoginType(Constants.LOGIN_TYPE_PHONE);
                            PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", FastJsonTools.toObject(userMessage));
                            // Other login-flow screens still open are finished through their
                            // static instances before HomeActivity starts, and this screen
                            // finishes itself last.
                            if (RegisterActivity.instance != null) {
                                RegisterActivity.instance.finish();
                            }
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                            }
                            Class<?> desActivity = HomeActivity.class;
                            showActivity(PhoneLoginActivity.this, desActivity);
                            Intent intent = new Intent();
                            // Sent after HomeActivity is started, to any receiver registered for
                            // this exact action string.
                            intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                            sendBroadcast(intent);
                            finish();
                        } else {
                            // A server-side failure shows the server's message and keeps the typed
                            // phone and password.
                            DDToast.makeText(PhoneLoginActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }
}
