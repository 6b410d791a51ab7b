/*
 * Collects a run name before a run starts. The back area closes the screen. The start button
 * rejects a blank name, then branches on the code that NetUtil.checkGPSIsOpen returns: 0 and 2
 * each open a confirm dialog that can lead to a system settings screen, and 1 passes the name to
 * StartRunningActivity and closes this screen. Views are bound by ButterKnife in onCreate, so the
 * click handler and onDestroy depend on that binding having run.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.KeyBoardUtil;
import com.dallavex.dopamine.tools.utils.NetUtil;
import com.dallavex.dopamine.tools.utils.StringCheck;

public class StartRunningNameActivity extends BaseActivity {


    /**
     * These three fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.activity_start_running_name_back_r)
    RelativeLayout mNameBackR;
    @BindView(R.id.activity_start_running_name_et)
    EditText mNameEt;
    @BindView(R.id.activity_start_running_name_btn)
    Button mStartRunBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, because binding looks up each required
        // view in the content view and fails if one is absent.
        setContentView(R.layout.activity_start_running_name);
        //注册ButterKnife
        ButterKnife.bind(this);
    }

    @OnClick({R.id.activity_start_running_name_back_r, R.id.activity_start_running_name_btn})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this handler, so the default branch is never
        // taken by these bindings.
        switch (view.getId()) {
            case R.id.activity_start_running_name_back_r:
                //先判断键盘是否显示，如果显示就隐藏键盘
                if (KeyBoardUtil.isSHowKeyboard(this, mNameEt)) {
                    KeyBoardUtil.hideKeyBoard(this);
                }
                // The keyboard check runs before finish, while mNameEt is still attached.
                finish();
                break;
            case R.id.activity_start_running_name_btn:
                String mNameString = mNameEt.getText().toString();
                // StringCheck.StringNull decides what counts as empty; in that case only a toast
                // is shown and nothing else happens.
                if (StringCheck.StringNull(mNameString)) {
                    DDToast.makeText(this, "名字不能为空哦~");
                } else {
                    //判断GPS模块是否开启
                    if (NetUtil.checkGPSIsOpen(this) == 0) {
                        new CommomDialog(this, R.style.dialog, "请在设备的设置中开启GPS的定位功能", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Both buttons dismiss the dialog; only confirm also opens the
                                // system location source settings.
                                if (confirm) {
                                    //跳转GPS设置界面
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    } else if (NetUtil.checkGPSIsOpen(this) == 2) {
                        new CommomDialog(this, R.style.dialog, "请在设备的设置中开启app的定位权限", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    //跳转应用管理设置界面
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();

                    } else if (NetUtil.checkGPSIsOpen(this) == 1) {
                        // StartRunningActivity receives the name under "startKey" and the int 1
                        // under "isBroadcastKey"; these keys tie the two screens together.
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("isBroadcastKey", 1);
                        mBundle.putString("startKey", mNameString);
                        showActivity(this, StartRunningActivity.class, mBundle);
                        // Finishing after showActivity removes this screen from the back stack, so
                        // going back from the run screen does not return to name entry.
                        finish();
                    }
                }

                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //先判断键盘是否显示，如果显示就隐藏键盘
        if (KeyBoardUtil.isSHowKeyboard(this, mNameEt)) {
            KeyBoardUtil.hideKeyBoard(this);
        }
    }
}
