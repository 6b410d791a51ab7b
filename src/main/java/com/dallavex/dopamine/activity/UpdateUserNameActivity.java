/*
 * One screen edits one of three profile values: nickname, height or weight. The value is chosen by
 * which extra the starting intent carries. initUi reads that extra into type and sets the title,
 * label, starting text and keyboard; onViewClicked later uses type to pick the result key and
 * result code passed to setResult before finishing. The caller tells the outcomes apart by result
 * code, and an empty string under the key means the user backed out.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;

/**
 * 修改用户昵称、身高、体重
 */
public class UpdateUserNameActivity extends BaseActivity{

    @BindView(R.id.update_user_name_title_back_img)
    ImageView updateUserNameTitleBackImg;//返回图片
    @BindView(R.id.update_user_name_title_back_tv)
    TextView updateUserNameTitleBackTv;//标题
    @BindView(R.id.activity_update_user_name_title)
    TextView updateUserNameTv;//昵称
    @BindView(R.id.activity_update_user_name_et)
    EditText activityUpdateUserNameEt;
    @BindView(R.id.activity_update_user_name_btn)
    Button activityUpdateUserNameBtn;

    /**
     * Defaults to nickname mode when none of the three extras is present.
     */
    private int type = 1;//类型   昵称1 身高2 体重3

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_name);
        // Binding must follow setContentView and come before initUi, which writes to the bound
        // views.
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        //获取用户昵称
        Intent intent = getIntent();
        // The three checks are independent, so when an intent carries several keys the later block
        // wins; for example, height and weight extras together leave type at 3.
        if (intent.hasExtra("updateUserNameKey")){
            type = 1;
            updateUserNameTitleBackTv.setText("修改昵称");
            updateUserNameTv.setText("昵称");
            String stringExtra = intent.getStringExtra("updateUserNameKey");
            activityUpdateUserNameEt.setText(stringExtra);
            // Nicknames get the plain text keyboard; height and weight switch to the number
            // keyboard below.
            activityUpdateUserNameEt.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        if (intent.hasExtra("updateUserHiKey")){
            type = 2;
            updateUserNameTitleBackTv.setText("修改身高");
            updateUserNameTv.setText("身高");
            String stringExtra = intent.getStringExtra("updateUserHiKey");
            activityUpdateUserNameEt.setText(stringExtra);
            activityUpdateUserNameEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if (intent.hasExtra("updateUserWeKey")){
            type = 3;
            updateUserNameTitleBackTv.setText("修改体重");
            updateUserNameTv.setText("体重");
            String stringExtra = intent.getStringExtra("updateUserWeKey");
            activityUpdateUserNameEt.setText(stringExtra);
            activityUpdateUserNameEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }

    @OnClick({R.id.activity_update_user_name_btn, R.id.update_user_name_title_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_update_user_name_btn:
                // Trimmed first, so input of only spaces counts as empty; the user then sees only
                // a toast and the screen stays open.
                String userNameStr = activityUpdateUserNameEt.getText().toString().trim();
                if (TextUtils.isEmpty(userNameStr)){
                    if (type == 1){
                        DDToast.makeText(UpdateUserNameActivity.this,"昵称不能为空~");
                    }
                    if (type == 2){
                        DDToast.makeText(UpdateUserNameActivity.this,"身高不能为空~");
                    }
                    if (type == 3){
                        DDToast.makeText(UpdateUserNameActivity.this,"体重不能为空~");
                    }
                }else {
                    Intent intent = new Intent();
                    if (type == 1){
                        intent.putExtra("updateNewsUserNameKey",userNameStr);
                        setResult(IntentConstants.INTENT_UPDATE_USER_NAME_RE,intent);
                    }
                    if (type == 2){
                        // Strips a unit suffix the incoming value may carry, so "175cm" is
                        // returned as "175" and the caller gets the bare number.
                        if (userNameStr.contains("cm")){
                            userNameStr = userNameStr.replace("cm","");
                        }
                        intent.putExtra("updateNewsUserHiKey",userNameStr);
                        setResult(IntentConstants.INTENT_UPDATE_USER_HI_RE,intent);
                    }
                    if (type == 3){
                        // Same rule for weight: "60kg" is returned as "60".
                        if (userNameStr.contains("kg")){
                            userNameStr = userNameStr.replace("kg","");
                        }
                        intent.putExtra("updateNewsUserWeKey",userNameStr);
                        setResult(IntentConstants.INTENT_UPDATE_USER_WE_RE,intent);
                    }
                    // Reached only for non-empty input, after one result has been set for the
                    // current type.
                    finish();
                }
                break;
            case R.id.update_user_name_title_back_img://返回按钮
                // Backing out reports a result under the same code as a save but with an empty
                // value, so the caller can tell the two apart only by that empty string.
                Intent intent = new Intent();
                if (type == 1){
                    intent.putExtra("updateNewsUserNameKey","");
                    setResult(IntentConstants.INTENT_UPDATE_USER_NAME_RE,intent);
                } else if (type == 2){
                    intent.putExtra("updateNewsUserHiKey","");
                    setResult(IntentConstants.INTENT_UPDATE_USER_HI_RE,intent);
                }else if (type == 3){
                    intent.putExtra("updateNewsUserWeKey","");
                    setResult(IntentConstants.INTENT_UPDATE_USER_WE_RE,intent);
                }
                finish();
                break;
        }
    }
}
