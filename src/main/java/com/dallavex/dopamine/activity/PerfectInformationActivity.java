/*
 * Collects a nickname and sex after sign-up or login, prefilled from optional intent extras, and
 * posts them with the userId to updateUser. The sex field links the prefill, the two toggle rows
 * and the request, and it starts at 1. When a non-null response arrives, the code closes the login
 * and registration screens through their static instance fields. It then merges the name and sex
 * into the user JSON cached under SAVE_USER_MESSAGE, opens HomeActivity, broadcasts a refresh
 * action and finishes. Without a network connection, the only result is a toast.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ProtocolMsg;
import com.dallavex.dopamine.tools.entity.bean.UserMessage;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Description:首次输入信息页面
 */
public class PerfectInformationActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.activity_perfect_information_name_et)
    EditText mPerfectInformationNameEt;
    @BindView(R.id.activity_perfect_information_sex_man_i)
    ImageView mPerfectInformationSexManI;
    @BindView(R.id.activity_perfect_information_sex_man_r)
    RelativeLayout mPerfectInformationSexManR;
    @BindView(R.id.activity_perfect_information_sex_woman_i)
    ImageView mPerfectInformationSexWomanI;
    @BindView(R.id.activity_perfect_information_sex_woman_r)
    RelativeLayout mPerfectInformationSexWomanR;
    @BindView(R.id.activity_perfect_information_btn)
    Button mPerfectInformationBtn;
    private String nickname;
    private String userGender;
    private String unionid;
    private LoadingDialog loadingDialog;
    private String userId;
    /**
     * 1 pairs with the man icon being on and 0 with the woman icon; the value is sent to the
     * server as a string.
     */
    private int sex;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        // Binding must come before getIntentData, because the prefill writes into the bound views.
        ButterKnife.bind(this);
        // Set before reading extras, so a missing or unmatched startSex leaves the selection at 1.
        sex = 1;
        getIntentData();
        initListener();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Each extra is optional; both screens that open this one hand on the signed-in userId.
        if (intent.hasExtra("userId")) {
            userId = intent.getStringExtra("userId");
        }
        if (intent.hasExtra("startUnid")) {
            unionid = intent.getStringExtra("startUnid");
        }
        if (intent.hasExtra("startName")) {
            nickname = intent.getStringExtra("startName");
            // The nickname is copied into the field only when StringCheck.StringNull is false for
            // it.
            if (!StringCheck.StringNull(nickname)){
                mPerfectInformationNameEt.setText(nickname);
            }
        }
        if (intent.hasExtra("startSex")) {
            userGender = intent.getStringExtra("startSex");
            if (!StringCheck.StringNull(userGender)){
                // Only "1" and "0" change the selection. Any other value, for example "2", leaves
                // sex at 1 with the icons untouched.
                if (TextUtils.equals(userGender,"1")){
                    sex = 1;
                    mPerfectInformationSexManI.setImageResource(R.mipmap.icon_manon);
                    mPerfectInformationSexWomanI.setImageResource(R.mipmap.icon_womanoff);
                }else if (TextUtils.equals(userGender,"0")){
                    sex = 0;
                    mPerfectInformationSexManI.setImageResource(R.mipmap.icon_manoff);
                    mPerfectInformationSexWomanI.setImageResource(R.mipmap.icon_womanon);
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mPerfectInformationSexManR.setOnClickListener(this);
        mPerfectInformationSexWomanR.setOnClickListener(this);
        mPerfectInformationBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // saveData reads the name field at click time, so edits made after the prefill are
            // what get sent.
            case R.id.activity_perfect_information_btn:
                saveData();

                break;
            case R.id.activity_perfect_information_sex_man_r:
                sex = 1;
                mPerfectInformationSexManI.setImageResource(R.mipmap.icon_manon);
                mPerfectInformationSexWomanI.setImageResource(R.mipmap.icon_womanoff);
                break;
            case R.id.activity_perfect_information_sex_woman_r:
                sex = 0;
                mPerfectInformationSexManI.setImageResource(R.mipmap.icon_manoff);
                mPerfectInformationSexWomanI.setImageResource(R.mipmap.icon_womanon);
                break;
        }
    }

    private void saveData() {
        // The name is trimmed before sending, so " Tom " goes out as "Tom".
        final String name = mPerfectInformationNameEt.getText().toString().trim();
        if (isNetConn(this)) {
            // Kept in a field so whichever callback runs can dismiss the same dialog.
            loadingDialog = showLoadingDialog(this, "请求中...", false);
            Map<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("nickName", name);
            // The selected sex is sent as "1" or "0".
            params.put("sex", String.valueOf(sex));
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iUser/updateUser?", new FastCallback<ProtocolMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    // The callback's id and the exception message are passed to ErrorHelper to
                    // report the failure.
                    ErrorHelper.getMessage(id, e.getMessage(), PerfectInformationActivity.this);
                }

                @Override
                public void onResponse(ProtocolMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    // No success flag is read here; any non-null ProtocolMsg takes the completion
                    // path.
                    if (response != null) {
                        disLoadingDialog(loadingDialog);
                        // Each earlier screen in the login and registration flow is finished
                        // through its static instance if it is still alive, so none of them remain
                        // in the back stack under home.
                        if (SetPasswordActivity.instance != null) {
                            SetPasswordActivity.instance.finish();
                        }
                        if (PhoneVerificationCodeActivity.instance != null) {
                            PhoneVerificationCodeActivity.instance.finish();
                        }
                        if (RegisterActivity.instance != null) {
                            RegisterActivity.instance.finish();
                        }
                        if (LoginActivity.instance != null) {
                            LoginActivity.instance.finish();
                        }
                        UserMessage userMessage;
                        String userMessageString = PreferenceUtils.getPrefString("SAVE_USER_MESSAGE", "");
                        // With nothing cached, a new UserMessage is started; otherwise the cached
                        // JSON is parsed. Only the name and sex are then overwritten, so the other
                        // cached fields carry over.
                        if (StringCheck.StringNull(userMessageString)) {
                            userMessage = new UserMessage();
                        } else {
                            userMessage = FastJsonTools.parseObject(userMessageString, UserMessage.class);
                        }
                        userMessage.setUserName(name);
                        userMessage.setSex(sex);
                        // The merged object is written back as JSON under the same key.
                        PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", FastJsonTools.toObject(userMessage));
                        showActivity(PerfectInformationActivity.this, HomeActivity.class);
                        Intent intent = new Intent();
                        // Broadcasts this action so that any registered receiver can reload the
                        // cached user message.
                        intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                        sendBroadcast(intent);
                        finish();
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }
}
