/*
 * Takes a phone number for SMS-code login, prefilled from a phoneNumber extra. On the code button
 * it checks the trimmed number and opens PhoneVerificationCodeActivity with it. The close area
 * just finishes. The static instance points at the most recently created screen, and onDestroy
 * clears it only while it still points at this one, so a newer screen's reference survives.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;

/**
 * SMS-code login: takes the phone number and opens the code screen (startType 2), which logs in.
 */
public class ShortMessageLoginActivity extends BaseActivity {

    /**
     * Set in onCreate before binding and cleared in onDestroy only by the same object.
     */
    public static ShortMessageLoginActivity instance;

    @BindView(R.id.activity_short_message_login_close_r)
    RelativeLayout mCloseR;
    @BindView(R.id.activity_short_message_login_number_et)
    EditText mPhoneEt;
    @BindView(R.id.activity_short_message_login_code)
    Button mCodeBtn;

    private String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message_login);
        instance = this;
        ButterKnife.bind(this);
        getIntentData();
        initUi();
    }

    /**
     * Without the phoneNumber extra the field stays null, and initUi then leaves the input empty.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
    }

    @Override
    public void initUi() {
        super.initUi();
        mPhoneEt.setText(phoneNumber);
    }

    @OnClick({R.id.activity_short_message_login_close_r, R.id.activity_short_message_login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_short_message_login_close_r:
                finish();
                break;
            case R.id.activity_short_message_login_code://获取验证码
                // Trimmed so that spaces around the number do not count toward the length check
                // below.
                String trim = mPhoneEt.getText().toString().trim();
                if (StringCheck.StringNull(trim)) {
                    DDToast.makeText(this, "手机号不能为空哦~");
                } else if (trim.length() != 11) {
                    DDToast.makeText(this, "请输入正确的手机号码哦~");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("startType", 2);
                    bundle.putString("phoneNumber", trim);
                    // The trimmed text is passed on, not the raw input, so the code screen gets
                    // the same number that was checked.
                    showActivity(this, PhoneVerificationCodeActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps a newer screen's reference when an older instance is destroyed after it.
        if (instance == this) {
            instance = null;
        }
    }
}
