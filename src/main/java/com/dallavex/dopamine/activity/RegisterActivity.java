/*
 * Phone-number entry screen whose text and navigation depend on the "startType" extra (type) and
 * on runningType. getIntentData copies extras into fields, initUi adjusts labels for types 3, 4
 * and 5, and onClick routes the user onward. The main path checks for an 11-character number and
 * opens PhoneVerificationCodeActivity with the type (0 sent as 1), the number and, for type 4, the
 * run and WeChat extras. When type is 4 and runningType is 1, closing or pressing back also
 * finishes LiveBroadcastRunSetActivity.instance.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_phone_register_close_r)
    RelativeLayout mPhoneRegisterCloseR;
    @BindView(R.id.activity_phone_register_title_et)
    EditText mPhoneRegisterEt;
    @BindView(R.id.activity_phone_register_code)
    Button mPhoneRegisterBtn;
    @BindView(R.id.activity_phone_register_title_tv)
    TextView mPhoneRegisterTitleTv;
    @BindView(R.id.activity_phone_register_title_tv1)
    TextView mPhoneRegisterTitleTv1;
    @BindView(R.id.activity_phone_next_title_tv2)
    TextView mPhoneNextTitleTv2;

    /**
     * Stays 0 when no "startType" extra is given; onClick forwards 0 as 1.
     */
    private int type;
    /**
     * Assigned in onCreate, so it holds the most recently created instance.
     */
    public static RegisterActivity instance;
    private String phoneNumber;
    private String name;
    /**
     * The code treats 1 as the live-broadcast run-start path (see the close, back and code-request
     * branches).
     */
    private int runningType;
    private String startRunId;
    private String userGender;//微信的性别
    private String unionid;//微信id
    private String nickname;
    private int phoneType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        instance = this;
        // Views must be bound before initUi and initListener touch them.
        ButterKnife.bind(this);
        getIntentData();
        initUi();
        initListener();
    }

    /**
     * Each field is set only when its key is present, so missing extras leave defaults of 0 or
     * null.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("startRunningKey")) {
            runningType = intent.getIntExtra("startRunningKey", 0);
        }

        if (intent.hasExtra("phoneType")) {
            //返回的界面类型
            phoneType = intent.getIntExtra("phoneType", 0);
        }

        if (intent.hasExtra("startType")) {
            //跳转的类型，是发起跑步还是注册
            type = intent.getIntExtra("startType", 0);
        }
        if (intent.hasExtra("phoneNumber")) {
            phoneNumber = intent.getStringExtra("phoneNumber");
        }
        if (intent.hasExtra("startKey")) {
            //名称
            name = intent.getStringExtra("startKey");
        }
        if (intent.hasExtra("startSportId")) {
            startRunId = intent.getStringExtra("startSportId");
        }
        if (intent.hasExtra("startUnid")) {
            unionid = intent.getStringExtra("startUnid");
        }
        if (intent.hasExtra("startName")) {
            //名称
            nickname = intent.getStringExtra("startName");
        }
        if (intent.hasExtra("startSex")) {
            userGender = intent.getStringExtra("startSex");
        }


    }


    @Override
    public void initUi() {
        super.initUi();
        // Type 3 pre-fills the passed number; type 4 shows the bind prompt and hides the skip link
        // when runningType is 1; type 5 pre-fills from the saved user; any other type underlines
        // the switch-phone link.
        if (type == 3) {
            mPhoneRegisterTitleTv1.setVisibility(View.GONE);
            mPhoneRegisterEt.setText(phoneNumber);
        } else if (type == 4) {
            mPhoneRegisterTitleTv.setText("邀请您绑定手机号");
            mPhoneRegisterTitleTv1.setVisibility(View.GONE);
            if (runningType == 1) {
                mPhoneNextTitleTv2.setVisibility(View.GONE);
            } else {
                mPhoneNextTitleTv2.setVisibility(View.VISIBLE);
            }
        } else if (type == 5) {
            mPhoneRegisterTitleTv.setText("请输入手机号");
            mPhoneRegisterTitleTv1.setVisibility(View.GONE);
            mPhoneNextTitleTv2.setVisibility(View.GONE);
            //写入用户
            String url = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
            // The JSON is parsed only when StringCheck.StringNull does not flag the stored string.
            if (!StringCheck.StringNull(url)) {
                User user = FastJsonTools.parseObject(url, User.class);
                mPhoneRegisterEt.setText(user.getUserPhone());
            }
        } else {
            //给TXT加下划线
            mPhoneRegisterTitleTv1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mPhoneRegisterCloseR.setOnClickListener(this);
        mPhoneRegisterBtn.setOnClickListener(this);
        mPhoneRegisterTitleTv1.setOnClickListener(this);
        mPhoneNextTitleTv2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_phone_register_close_r:
                // Type 4 with runningType 1 also finishes the run-setup screen; type 4 with any
                // other runningType opens HomeActivity first. This screen is closed in every case.
                if (type == 4 && runningType == 1) {
                    //发起跑步返回
                    if (LiveBroadcastRunSetActivity.instance != null) {
                        LiveBroadcastRunSetActivity.instance.finish();
                    }
                } else if (type == 4 && runningType != 1) {
                    showActivity(this, HomeActivity.class);
                }
                finish();
                break;
            case R.id.activity_phone_register_title_tv1:
                //切换绑定手机
                showActivity(this, PhoneLoginActivity.class);
                break;

            case R.id.activity_phone_next_title_tv2:
                // With a unionid, the profile details screen gets the same three extras this
                // screen received and the signed-in userId; otherwise it goes home.
                if (!StringCheck.StringNull(unionid)) {
                    //跳到完善信息界面
                    Bundle bundle = new Bundle();
                    bundle.putString("startUnid", unionid);
                    bundle.putString("startName", nickname);
                    bundle.putString("startSex", userGender);
                    bundle.putString("userId", MyApp.getInstance().getCurrentUserId());
                    showActivity(this, PerfectInformationActivity.class, bundle);
                } else {
                    showActivity(this, HomeActivity.class);
                }
                finish();
                break;

            case R.id.activity_phone_register_code:
                //获取验证码
                String trim = mPhoneRegisterEt.getText().toString().trim();
                if (StringCheck.StringNull(trim)) {
                    DDToast.makeText(this, "手机号不能为空哦~");
                } else {
                    // Only the trimmed length is checked: exactly 11 characters goes on, so a
                    // 10-character entry gets the "enter a correct number" toast.
                    if (trim.length() == 11) {
                        Bundle bundle = new Bundle();
                        // A missing type (0) is sent on as 1; every other type passes through
                        // unchanged.
                        if (type == 0) {
                            bundle.putInt("startType", 1);
                        } else {
                            bundle.putInt("startType", type);
                        }
                        // Only type 4 carries runningType and phoneType forward, plus the WeChat
                        // extras when a unionid came in.
                        if (type == 4) {
                            bundle.putInt("startRunningKey", runningType);
                            bundle.putInt("phoneType", phoneType);
                            if (!StringCheck.StringNull(unionid)) {
                                //微信登录过来的
                                bundle.putString("startUnid", unionid);
                                bundle.putString("startName", nickname);
                                bundle.putString("startSex", userGender);
                            }

                        }
                        bundle.putString("phoneNumber", trim);
                        // Both branches open the verification screen; only the run-start path also
                        // closes this one.
                        if (runningType == 1) {
                            //直播发起跑步->绑定->验证码
                            showActivity(this, PhoneVerificationCodeActivity.class, bundle);
                            finish();
                        } else {
                            showActivity(this, PhoneVerificationCodeActivity.class, bundle);
                        }
                    } else {
                        DDToast.makeText(this, "请输入正确的手机号码哦~");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Back is handled here without calling super and returns false after finishing; other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 4 && runningType == 1) {
                //发起跑步返回
                if (LiveBroadcastRunSetActivity.instance != null) {
                    LiveBroadcastRunSetActivity.instance.finish();
                }
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
