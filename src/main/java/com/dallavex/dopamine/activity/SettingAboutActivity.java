/*
 * Shows the installed app's version name and gives the about screen its navigation. The back image
 * closes the screen, and each of the six rows opens its own screen: about, description, agreement,
 * privacy, feedback and bean rules. The version comes from the package manager through the static
 * packageCode helper, which any Context can call.
 */
package com.dallavex.dopamine.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;

public class SettingAboutActivity extends BaseActivity {

    @BindView(R.id.activity_setting_about_back_img)
    ImageView mAboutBackImg;
    @BindView(R.id.activity_setting_about_user)
    RelativeLayout mAboutUser;
    @BindView(R.id.activity_setting_about_desc)
    RelativeLayout mAboutDesc;
    @BindView(R.id.activity_setting_about_agreement)
    RelativeLayout mAboutAgreement;
    @BindView(R.id.activity_setting_about_privacy_protocol)
    RelativeLayout mAboutPrivacyProtocol;
    @BindView(R.id.activity_setting_about_feedback)
    RelativeLayout mAboutFeedback;
    @BindView(R.id.activity_setting_about_bean_rule)
    RelativeLayout mAboutBeanRule;
    /**
     * Text view that displays the version line, filled in once in initUi.
     */
    @BindView(R.id.activity_setting_about_version)
    TextView version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_about);
        // Views must be bound before initUi, because initUi writes to the version text view.
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        String packageCode = packageCode(this);
        // The version name is added after a fixed label, for example "当前版本号：" followed by the
        // value that packageCode returns.
        version.setText("当前版本号：" + packageCode);
    }

    /**
     * One handler serves all seven ids in this list, and the switch routes by the id of the
     * clicked view. A new clickable row needs both an entry here and a case below.
     */
    @OnClick({R.id.activity_setting_about_back_img, R.id.activity_setting_about_user, R.id.activity_setting_about_desc
            , R.id.activity_setting_about_agreement, R.id.activity_setting_about_privacy_protocol, R.id.activity_setting_about_feedback, R.id.activity_setting_about_bean_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_about_back_img:
                finish();
                break;
            case R.id.activity_setting_about_user:
                showActivity(SettingAboutActivity.this, AboutUserActivity.class);
                break;
            case R.id.activity_setting_about_desc:
                showActivity(SettingAboutActivity.this, SettingDescActivity.class);
                break;
            case R.id.activity_setting_about_agreement:
                showActivity(SettingAboutActivity.this, AgreementActivity.class);
                break;
            case R.id.activity_setting_about_privacy_protocol:
                showActivity(SettingAboutActivity.this, PrivacyProtocolActivity.class);
                break;
            case R.id.activity_setting_about_feedback:
                showActivity(SettingAboutActivity.this, FeedbackActivity.class);
                break;
            case R.id.activity_setting_about_bean_rule:
                showActivity(SettingAboutActivity.this, BeanRuleActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Looks up this app's own package with flags 0 and returns its versionName.
     */
    public static String packageCode(Context context) {
        PackageManager manager = context.getPackageManager();
        String code = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            code = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            code = "1.0.0";
        }
        return code;
    }
}
