/*
 * Runs the SMS verification screen. It reads the launch extras, asks the server to send a code,
 * runs a 60-second resend countdown and checks the code the user types. The startType extra, held
 * in type, picks the endpoint and HTTP method in sendNetDate, the button label, and what checkCode
 * does after success: log in through sendLoginData, save the phone through saveData, or open
 * SetPasswordActivity with different extras. countDown is shared by a background Runnable that
 * posts one message per second and the main-thread Handler that decrements it and updates the
 * views. Each request shows the dialog held in loadingDialog and dismisses it in both callbacks.
 */
package com.dallavex.dopamine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.SignFilter;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.PhoneVerificationBean;
import com.dallavex.dopamine.tools.entity.bean.ProtocolMsg;
import com.dallavex.dopamine.tools.entity.bean.RegisterBackBean;
import com.dallavex.dopamine.tools.entity.bean.UserMessage;
import com.dallavex.dopamine.tools.entity.constants.Constants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.verification.VerificationCodeView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 验证码页面
 */
public class PhoneVerificationCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These views are assigned by PhoneVerificationCodeActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and they are null before that call.
     */
    @BindView(R.id.activity_phone_ver_back_r)
    RelativeLayout mPhoneVerBackR;
    @BindView(R.id.activity_phone_ver_number_tv)
    TextView mPhoneNumberTv;
    @BindView(R.id.activity_phone_ver_title_tv)
    TextView activityPhoneVerTitleTv;
    @BindView(R.id.activity_ver_number_v)
    VerificationCodeView mVerNumberV;
    @BindView(R.id.ver_count_down_tv)
    TextView mVerCountDownTv;
    @BindView(R.id.ver_count_down_view)
    View mVerCountDownView;
    @BindView(R.id.ver_count_down_tv1)
    TextView mVerCountDownTv1;
    @BindView(R.id.phone_verification_code_down_over_btn)
    Button mVerCodeDownOverBtn;
    private MyThreadImpl myThread;
    /**
     * Seconds left before a resend is allowed. The main-thread Handler writes it, MyThreadImpl
     * reads it on its own thread, and a resend tap resets it to 60.
     */
    private int countDown = 60;
    /**
     * Used as Message.what so handleMessage can tell countdown ticks apart from other messages.
     */
    protected static final int TIME_THREAD_MESSAGE_KEY = 1;
    private LoadingDialog loadingDialog;
    private String phoneNumber;
    private int type;
    /**
     * Set only by the type 3 send-code response, and later forwarded as the userId extra to
     * SetPasswordActivity.
     */
    private String objectData;
    /**
     * Stays 0 for the first send and becomes 1 after a resend tap. The send-code success callbacks
     * then make the countdown views visible again, because the Handler hides them when the count
     * reaches zero.
     */
    private int reType = 0;//重发的标示
    /**
     * Lets other screens reach this activity. It is assigned in onCreate.
     */
    public static PhoneVerificationCodeActivity instance;
    /**
     * nickname, userGender and unionid come from the extras and are forwarded only to
     * PerfectInformationActivity in saveData.
     */
    private String nickname;
    private String userGender;
    private String unionid;
    /**
     * phoneType and runningType default to 0 when the extras are absent, and saveData uses them to
     * decide where to navigate.
     */
    private int phoneType;
    private int runningType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verification_code);
        instance = this;
        // Binding must happen before getIntentDate, because that method writes to mPhoneNumberTv
        // and mVerCodeDownOverBtn and may start the request.
        ButterKnife.bind(this);
        getIntentDate();
        initListener();
    }

    /**
     * 获取验证码
     */
    private void sendNetDate() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            String urlPath = null;
            // Types 1, 2, 4 and 5 share one endpoint and type 3 uses another. Any other type
            // leaves urlPath null, but getIntentDate only calls this method for 1–5.
            if (type == 1) {
                urlPath = "http://api.example:9030/dopamine/iUser/sendCheckCode?";
            } else if (type == 2) {
                urlPath = "http://api.example:9030/dopamine/iUser/sendCheckCode?";
            } else if (type == 3) {
                urlPath = "http://api.example:9030/dopamine/iUser/lostPwd?";
            } else if (type == 4) {
                urlPath = "http://api.example:9030/dopamine/iUser/sendCheckCode?";
            } else if (type == 5) {
                urlPath = "http://api.example:9030/dopamine/iUser/sendCheckCode?";
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("phone", phoneNumber);
            // The "ip" parameter carries the value from PhoneInfo.getAppImei, not an address.
            paramMap.put("ip", PhoneInfo.getAppImei(this));
            // The signature input is the phone number followed by that same value. If encrypting
            // throws, the trace is printed and the request goes out with no "sign" entry.
            String signStr = phoneNumber + PhoneInfo.getAppImei(this);
            try {
                String signStr1 = SignFilter.encrypting(signStr);
                paramMap.put("sign", signStr1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Type 3 is sent with requestGet and keeps objectData from the reply. All other types
            // go through request and ignore objectData.
            if (type == 3) {
                HttpRequestUtils.getInstance().requestGet(paramMap, this, urlPath, new FastCallback<PhoneVerificationBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disLoadingDialog(loadingDialog);
                        ErrorHelper.getMessage(id, e.getMessage(), PhoneVerificationCodeActivity.this);
                    }

                    @Override
                    public void onResponse(PhoneVerificationBean response, int id) {
                        disLoadingDialog(loadingDialog);
                        if (response != null) {
                            boolean success = response.isSuccess();
                            if (success) {
                                String msg = response.getMsg();
                                objectData = response.getObjectData();
                                // Disables the resend text while the countdown runs. The Handler
                                // enables it again when countDown reaches 0.
                                mVerCountDownTv1.setEnabled(false);
                                if (reType == 1) {
                                    mVerCountDownTv.setVisibility(View.VISIBLE);
                                    mVerCountDownView.setVisibility(View.VISIBLE);
                                }
                                // A new worker starts only after a successful send. Its loop ends
                                // once countDown is no longer positive.
                                myThread = new MyThreadImpl();
                                new Thread(myThread).start();
                            }
                        }
                    }
                });
            } else {
                HttpRequestUtils.getInstance().request(paramMap, this, urlPath, new FastCallback<PhoneVerificationBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        disLoadingDialog(loadingDialog);
                        ErrorHelper.getMessage(id, e.getMessage(), PhoneVerificationCodeActivity.this);
                    }

                    @Override
                    public void onResponse(PhoneVerificationBean response, int id) {
                        disLoadingDialog(loadingDialog);
                        if (response != null) {
                            boolean success = response.isSuccess();
                            if (success) {
                                // Same countdown start as the type 3 branch, without storing
                                // objectData.
                                mVerCountDownTv1.setEnabled(false);
                                if (reType == 1) {
                                    mVerCountDownTv.setVisibility(View.VISIBLE);
                                    mVerCountDownView.setVisibility(View.VISIBLE);
                                }
                                myThread = new MyThreadImpl();
                                new Thread(myThread).start();
                            }
                        }
                    }
                });
            }
        } else {
            // With no connection, only a toast is shown and no countdown starts, so the resend
            // text keeps its current state.
            DDToast.makeText(this, "请检查网络~");
        }
    }

    private void getIntentDate() {
        Intent intent = getIntent();
        // Each extra is read only if present, so missing ones leave the field at its default (0 or
        // null).
        if (intent.hasExtra("startRunningKey")) {
            runningType = intent.getIntExtra("startRunningKey", 0);
        }
        if (intent.hasExtra("phoneType")) {
            phoneType = intent.getIntExtra("phoneType", 0);
        }
        if (intent.hasExtra("startUnid")) {
            unionid = intent.getStringExtra("startUnid");
        }
        if (intent.hasExtra("startName")) {
            nickname = intent.getStringExtra("startName");
        }
        if (intent.hasExtra("startSex")) {
            userGender = intent.getStringExtra("startSex");
        }
        if (intent.hasExtra("startType")) {
            type = intent.getIntExtra("startType", 0);
        }
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
            // The label shows the number exactly as passed in, with no formatting.
            mPhoneNumberTv.setText("验证码已发送至 " + phoneNumber);
        }
        // Types 1 and 3 keep the button text from the layout. Any type outside 1–5 neither
        // relabels the button nor sends a code.
        if (type == 1) {
            sendNetDate();
        } else if (type == 2) {
            mVerCodeDownOverBtn.setText("登录");
            sendNetDate();
        } else if (type == 3) {
            sendNetDate();
        } else if (type == 4) {
            mVerCodeDownOverBtn.setText("绑定");
            sendNetDate();
        } else if (type == 5) {
            mVerCodeDownOverBtn.setText("修改");
            sendNetDate();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mPhoneVerBackR.setOnClickListener(this);
        mVerCodeDownOverBtn.setOnClickListener(this);
        mVerCountDownTv1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_phone_ver_back_r:
                finish();
                break;
            case R.id.phone_verification_code_down_over_btn:
                // The code is read from the custom view only at the moment of the tap. An empty or
                // null value is rejected by StringCheck.StringNull before any request.
                String inputContent = mVerNumberV.getInputContent();
                if (StringCheck.StringNull(inputContent)) {
                    DDToast.makeText(this, "请输入验证码~");
                    return;
                }
                checkCode(inputContent);
                break;
            case R.id.ver_count_down_tv1:
                // reType and countDown are reset before the request, so the success callback can
                // re-show the countdown views and the new worker counts from 60.
                reType = 1;
                countDown = 60;
                sendNetDate();
                break;
        }
    }

    private void checkCode(String randNum) {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("phone", phoneNumber);
            paramMap.put("randNum", randNum);
            // The server compares randNum against the code sent to this phone, and the reply's
            // success flag selects the next step.
            HttpRequestUtils.getInstance().request(paramMap, this, "http://api.example:9030/dopamine/iUser/checkSmsCode?", new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), PhoneVerificationCodeActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        String msg1 = response.getMsg();
                        boolean success1 = response.isSuccess();
                        if (success1) {
                            // Type 2 logs in directly and type 4 saves the phone to the current
                            // user. The other types open SetPasswordActivity with different
                            // extras: type 3 adds userId from objectData, type 5 sends only
                            // startType, and the final else branch (type 1 or any other) adds the
                            // phone.
                            if (type == 2) {
                                sendLoginData();
                            } else if (type == 3) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("startType", type);
                                bundle.putString("phoneNumber", phoneNumber);
                                bundle.putString("userId", objectData);
                                BaseActivity.showActivity(PhoneVerificationCodeActivity.this, SetPasswordActivity.class, bundle);
                            } else if (type == 4) {
                                saveData();
                            } else if (type == 5) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("startType", type);
                                BaseActivity.showActivity(PhoneVerificationCodeActivity.this, SetPasswordActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("startType", type);
                                bundle.putString("phoneNumber", phoneNumber);
                                BaseActivity.showActivity(PhoneVerificationCodeActivity.this, SetPasswordActivity.class, bundle);
                            }
                        } else {
                            // On a failed check the server's msg is shown and the screen stays
                            // open so the user can retry.
                            DDToast.makeText(PhoneVerificationCodeActivity.this, msg1);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    private void saveData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            Map<String, String> paramMap = new HashMap<>();
            // Sends the logged-in user id from MyApp together with the newly verified phone.
            paramMap.put("userId", MyApp.getInstance().getCurrentUserId());
            paramMap.put("phone", phoneNumber);
            HttpRequestUtils.getInstance().request(paramMap, this, "http://api.example:9030/dopamine/iUser/updateUser?", new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), PhoneVerificationCodeActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        boolean success = response.isSuccess();
                        if (success) {
                            // The returned userId and sessionId replace the in-memory values
                            // before they are persisted.
                            MyApp.getInstance().setUserId(response.getObjectData().getUserId());
                            MyApp.getInstance().setSessionId(response.getObjectData().getSessionId());
                            UserMessage messageBack1;
                            // Merges into the stored UserMessage JSON. If nothing is stored a new
                            // object is used, otherwise the saved one is parsed. Only userId,
                            // sessionId and phone are overwritten, so other saved fields survive.
                            String userMessage1 = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
                            if (StringCheck.StringNull(userMessage1)) {
                                messageBack1 = new UserMessage();
                            } else {
                                messageBack1 = FastJsonTools.parseObject(userMessage1, UserMessage.class);
                            }
                            messageBack1.setUserId(response.getObjectData().getUserId());
                            messageBack1.setSessionId(response.getObjectData().getSessionId());
                            messageBack1.setPhoneNumber(phoneNumber);
                            String userMessage = FastJsonTools.toObject(messageBack1);
                            PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", userMessage);
                            Intent intent = new Intent();
                            // Notifies any receiver registered for this action that the user data
                            // changed.
                            intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                            sendBroadcast(intent);
                            // runningType == 1 and phoneType == 1 are checked independently, so
                            // both blocks can run. Either one closes RegisterActivity, if open,
                            // and this screen.
                            if (runningType == 1) {
                                if (RegisterActivity.instance != null) {
                                    RegisterActivity.instance.finish();
                                }
                                finish();
                            }
                            if (phoneType == 1) {
                                if (RegisterActivity.instance != null) {
                                    RegisterActivity.instance.finish();
                                }
                                finish();
                            }
                            // Only when both flags are 0: a non-empty unionid leads to
                            // PerfectInformationActivity with the profile extras, otherwise
                            // HomeActivity opens.
                            if (phoneType == 0 && runningType == 0) {
                                if (!StringCheck.StringNull(unionid)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("startUnid", unionid);
                                    bundle.putString("startName", nickname);
                                    bundle.putString("startSex", userGender);
                                    bundle.putString("userId", MyApp.getInstance().getCurrentUserId());
                                    BaseActivity.showActivity(PhoneVerificationCodeActivity.this, PerfectInformationActivity.class, bundle);
                                } else {
                                    BaseActivity.showActivity(PhoneVerificationCodeActivity.this, HomeActivity.class);
                                }
                                finish();
                            }
                        } else {
                            DDToast.makeText(PhoneVerificationCodeActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and may touch
     * the views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_THREAD_MESSAGE_KEY:
                    // Example: starting at 60, the first tick shows "59秒", and the sixtieth tick
                    // reaches 0, clears and hides the label and enables resend.
                    countDown--;
                    if (countDown == 0) {
                        mVerCountDownTv.setText("");
                        mVerCountDownTv.setVisibility(View.GONE);
                        mVerCountDownView.setVisibility(View.GONE);
                        mHandler.removeCallbacks(myThread);
                        mVerCountDownTv1.setEnabled(true);
                    } else if (countDown > 0) {
                        mVerCountDownTv.setText(String.valueOf(countDown) + "秒");
                    }
                    break;
            }
        }
    };

    /**
     * Counts the seconds only. All view updates go through mHandler because this code runs off the
     * main thread.
     */
    public class MyThreadImpl implements Runnable {

        @Override
        public void run() {
            // 倒计时结束后退出，避免重发时多个线程同时计时
            while (countDown > 0) {
                try {
                    // Sleeps first, so the first tick arrives one second after the send succeeds.
                    // An interrupt prints the trace and the loop continues.
                    Thread.sleep(1000L);
                    Message msg = new Message();
                    msg.what = TIME_THREAD_MESSAGE_KEY;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 手机验证码登录
     */
    private void sendLoginData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("phone", phoneNumber);
            // loginType "2" selects login by SMS code, and channelId carries the
            // PhoneInfo.getAppImei value.
            paramMap.put("loginType", "2");//验证码登录
            paramMap.put("channelId", PhoneInfo.getAppImei(this));
            HttpRequestUtils.getInstance().requestGet(paramMap, this, "http://api.example:9030/dopamine/iUser/loginBySms?", new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), PhoneVerificationCodeActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        boolean success = response.isSuccess();
                        if (success) {
                            // getObjectData on ProtocolMsg returns a RegisterBackBean, which
                            // supplies the userId and sessionId.
                            RegisterBackBean loginBackBean = response.getObjectData();
                            //登录成功
                            MyApp.getInstance().setUserId(loginBackBean.getUserId());
                            MyApp.getInstance().setSessionId(loginBackBean.getSessionId());
                            MyApp.getInstance().setLoginType(Constants.LOGIN_TYPE_PHONE);
                            UserMessage messageBack1;
                            String userMessage1 = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
                            if (StringCheck.StringNull(userMessage1)) {
                                messageBack1 = new UserMessage();
                            } else {
                                messageBack1 = FastJsonTools.parseObject(userMessage1, UserMessage.class);
                            }
                            // Same merge as saveData, but it also marks the user as logged in and
                            // records the phone login type.
                            messageBack1.setLoginStatus(true);
                            messageBack1.setUserId(loginBackBean.getUserId());
                            messageBack1.setSessionId(loginBackBean.getSessionId());
                            messageBack1.setLoginType(Constants.LOGIN_TYPE_PHONE);
                            String userMessage = FastJsonTools.toObject(messageBack1);
                            PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", userMessage);
                            // Closes every login-flow screen still held in its static instance
                            // field, so Back from HomeActivity does not return to them.
                            if (ShortMessageLoginActivity.instance != null) {
                                ShortMessageLoginActivity.instance.finish();
                            }
                            if (RegisterActivity.instance != null) {
                                RegisterActivity.instance.finish();
                            }
                            if (PhoneLoginActivity.instance != null) {
                                PhoneLoginActivity.instance.finish();
                            }
                            if (LoginActivity.instance != null) {
                                LoginActivity.instance.finish();
                            }
                            // HomeActivity is started before this screen finishes. The broadcast
                            // tells receivers to reload user data.
                            BaseActivity.showActivity(PhoneVerificationCodeActivity.this, HomeActivity.class);
                            Intent intent = new Intent();
                            intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(myThread);
    }
}
