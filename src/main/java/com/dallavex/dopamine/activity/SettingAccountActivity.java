/*
 * Shows which sign-in methods the current user has linked and opens phone binding. The saved user
 * is a JSON string stored under a key built from the current user id. It is parsed on create and
 * again on every resume, so a phone binding made in the screen that the phone row opens shows up
 * on return. Each non-empty phone, Weibo, WeChat or QQ id switches its status label to the re-bind
 * text. onViewClicked finishes on back and starts RegisterActivity for the phone row.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

public class SettingAccountActivity extends BaseActivity {

    @BindView(R.id.activity_setting_account_back_img)
    ImageView mAccountBackImg;
    @BindView(R.id.activity_setting_account_phone)
    RelativeLayout mAccountPhone;
    @BindView(R.id.activity_setting_account_weibo)
    RelativeLayout mAccountWeibo;
    @BindView(R.id.activity_setting_account_weixin)
    RelativeLayout mAccountWeixin;
    @BindView(R.id.activity_setting_account_qq)
    RelativeLayout mAccountQq;
    @BindView(R.id.setting_account_phone_status)
    TextView mAccountPhoneStatus;
    @BindView(R.id.setting_account_weibo_status)
    TextView mAccountWeiboStatus;
    @BindView(R.id.setting_account_weixin_status)
    TextView mAccountWeixinStatus;
    @BindView(R.id.setting_account_qq_status)
    TextView mAccountQqStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_account);
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already ran initUi, so on first start the labels are set twice; both passes
        // write the same text.
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        // The key is "SAVE_USER" followed by the current user id. If nothing is saved, the empty
        // default leads to the early return and the labels keep their layout text.
        String userString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(),"");
        if(StringCheck.StringNull(userString)){
            return;
        }else{
            User user = FastJsonTools.parseObject(userString, User.class);
            // A label is only ever switched to the re-bind text here and never set back, so an id
            // that later becomes empty keeps the earlier text while this activity lives.
            if(!StringCheck.StringNull(user.getUserPhone())){
                mAccountPhoneStatus.setText("重新绑定");
            }
            if(!StringCheck.StringNull(user.getWebboId())){
                mAccountWeiboStatus.setText("重新绑定");
            }
            if(!StringCheck.StringNull(user.getWcUnionId())){
                mAccountWeixinStatus.setText("重新绑定");
            }
            if(!StringCheck.StringNull(user.getQqId())){
                mAccountQqStatus.setText("重新绑定");
            }
        }
    }

    @OnClick({R.id.activity_setting_account_back_img, R.id.activity_setting_account_phone, R.id.activity_setting_account_qq, R.id.activity_setting_account_weibo, R.id.activity_setting_account_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_account_back_img:
                finish();
                break;
            case R.id.activity_setting_account_phone:
                Bundle bundle = new Bundle();
                // startType 4 together with phoneType 1 is what RegisterActivity receives on this
                // path; SettingActivity's password option passes startType 5 and no phoneType.
                bundle.putInt("startType", 4);
                bundle.putInt("phoneType",1);
                showActivity(this,RegisterActivity.class,bundle);

                break;
            case R.id.activity_setting_account_weibo:
                break;
            case R.id.activity_setting_account_weixin:
                break;
            case R.id.activity_setting_account_qq:
                break;
        }
    }
}
