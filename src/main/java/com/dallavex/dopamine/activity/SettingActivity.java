/*
 * Serves as the settings menu, opening the run, account, about and password screens and handling
 * logout. onCreate binds the views and makes this activity the click listener for all six of them;
 * onClick dispatches by view id. The password option reads the saved user JSON and stops with a
 * toast when that user has no phone number. Logout goes through clearLogin, which resets the
 * session in MyApp, blanks the saved user and message list, and broadcasts an action to close the
 * message screen. It then opens LoginActivity and finishes both HomeActivity and this screen.
 */
package com.dallavex.dopamine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_setting_back_img)
    ImageView mSettingBackImg;
    @BindView(R.id.activity_setting_option_run)
    RelativeLayout mOptionRun;
    @BindView(R.id.activity_setting_option_account)
    RelativeLayout mOptionAccount;
    @BindView(R.id.activity_setting_option_about)
    RelativeLayout mOptionAbout;
    @BindView(R.id.activity_setting_option_update_password)
    RelativeLayout mOptionUpdatePassword;

    @BindView(R.id.activity_setting_exit_btn)
    Button mSettingExitBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Listeners are attached right after binding, because the fields are null until
        // ButterKnife.bind has run.
        initListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The activity itself is the listener for all six views, so each new clickable view needs
        // both a line here and a case in onClick.
        mSettingBackImg.setOnClickListener(this);
        mOptionRun.setOnClickListener(this);
        mOptionAccount.setOnClickListener(this);
        mOptionAbout.setOnClickListener(this);
        mOptionUpdatePassword.setOnClickListener(this);
        mSettingExitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_back_img:
                finish();
                break;
            case R.id.activity_setting_option_run:
                showActivity(this, SettingRunActivity.class);
                break;
            case R.id.activity_setting_option_account:
                showActivity(this, SettingAccountActivity.class);
                break;
            case R.id.activity_setting_option_about:
                showActivity(this, SettingAboutActivity.class);
                break;
            case R.id.activity_setting_option_update_password:
                // The saved user is looked up under "SAVE_USER" plus the current user id, the same
                // key SettingAccountActivity reads.
                String userString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(),"");
                // When nothing is saved, the check is skipped and RegisterActivity still opens;
                // only a saved user whose phone is empty gets the toast and an early return.
                if(!StringCheck.StringNull(userString)){
                    User user = FastJsonTools.parseObject(userString, User.class);
                    if(StringCheck.StringNull(user.getUserPhone())){
                        DDToast.makeText(this,"当前还没有绑定手机号哦~");
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                // startType 5 selects this password path in RegisterActivity, as opposed to the 4
                // that the account screen's phone binding passes.
                bundle.putInt("startType",5);
                showActivity(this, RegisterActivity.class,bundle);

                break;
            case R.id.activity_setting_exit_btn:
                exitLogin();
                break;
            default:
                break;
        }
    }


    /**
     * 退出登录事件
     */
    private void exitLogin() {
        // The session is cleared before LoginActivity is started and the screens are closed.
        clearLogin(this);
        showActivity(this, LoginActivity.class);
        // HomeActivity.instance is a static reference that may be null when the home screen is not
        // alive, hence the check before finishing it.
        if (com.dallavex.dopamine.activity.HomeActivity.instance != null) {
            //销毁主界面
            com.dallavex.dopamine.activity.HomeActivity.instance.finish();
        }
        finish();
    }

    /**
     * Clears the session and the saved user, and closes the message screen; HomeActivity's forced logout does the same.
     */
    static void clearLogin(Context context) {
        MyApp.getInstance().setSessionId("");
        MyApp.getInstance().setUserId("");
        MyApp.getInstance().setLoginType(0);
        //用户信息保存为空
        PreferenceUtils.setPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        //消息列表保存为空
        PreferenceUtils.setPrefString("SAVE_USER_MESSAGE", "");
        //销毁消息界面的广播
        Intent intent = new Intent();
        // Any receiver registered for this action string gets the broadcast. It is sent through
        // the context given by the caller, so any activity can call clearLogin.
        intent.setAction("EXIT_REFREASH_MESSAGE_RECEIVER_KEY");
        context.sendBroadcast(intent);
    }

}
