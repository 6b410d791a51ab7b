package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

/**
 * The app's start: shows the guide when this version has not shown it yet, otherwise the login
 * choices.
 */
public class LoginActivity extends BaseActivity {

    public static LoginActivity instance;

    @BindView(R.id.activity_login_phone_btn)
    Button mLoginPhoneBtn;
    @BindView(R.id.activity_login_register_btn)
    Button mLoginRegisterBtn;
    @BindView(R.id.activity_login_wechat_img)
    ImageView mLoginWechatImg;
    @BindView(R.id.activity_login_qq_img)
    ImageView mLoginQqImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.equals(PreferenceUtils.getPrefString(this, NavigateActivity.ISFIRST, ""), PhoneInfo.getAppVersionCode(this))) {
            showActivity(this, NavigateActivity.class);
            finish();
            return;
        }
        instance = this;
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
