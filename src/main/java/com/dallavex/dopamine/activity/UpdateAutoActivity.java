/*
 * Edits the user's signature. onCreate binds the text field and fills it from the
 * "updateUserAuKey" intent extra. The confirm button sends non-empty text with the current user id
 * to the update endpoint. A successful response shows the server's message, broadcasts
 * "REFREASH_MESSAGE_RECEIVER_KEY" and closes the screen. A LoadingDialog is shown before the
 * request and closed in both callbacks, and the loadingDialog field carries it from sendData to
 * those callbacks.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.KeyBoardUtil;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class UpdateAutoActivity extends BaseActivity {

    /**
     * Each sendData call sets this field; each callback closes whatever dialog the field holds
     * when it runs.
     */
    private LoadingDialog loadingDialog;
    @BindView(R.id.update_auto_content_et)
    EditText updateAutoContentEt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_auto);
        //注册ButterKnife
        ButterKnife.bind(this);
        // getIntentData has to run after ButterKnife.bind, because it writes into
        // updateAutoContentEt.
        getIntentData();

    }

    /**
     * 获取上一个Activity传递过来的数据
     */
    private void getIntentData() {
        Intent mIntent = getIntent();
        if (mIntent.hasExtra("updateUserAuKey")) {
            String savedSignature = mIntent.getStringExtra("updateUserAuKey");
            // An absent or empty extra leaves the field as the layout defines it.
            if (!TextUtils.isEmpty(savedSignature)) {
                //设置光标在文字末尾;
                updateAutoContentEt.setText(savedSignature);
                // Selecting at the text length puts the cursor after the last character; for
                // example, a 12-character signature gets cursor position 12.
                updateAutoContentEt.setSelection(updateAutoContentEt.getText().length());
            }
        }
    }


    @OnClick({R.id.update_auto_back_img_rl, R.id.activity_update_auto_content, R.id.update_auto_true_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_update_auto_content:
                // The content area opens the keyboard only when it is not already showing, so
                // repeated taps do not toggle it.
                if (!KeyBoardUtil.isSHowKeyboard(this, updateAutoContentEt)) {
                    //显示键盘
                    KeyBoardUtil.showKeyBoard(this);
                }
                break;
            case R.id.update_auto_back_img_rl:
                finish();
                break;
            case R.id.update_auto_true_btn:
                //获取输入的内容
                String inputString = updateAutoContentEt.getText().toString();
                // TextUtils.isEmpty rejects only null and "", so text made of spaces is still
                // sent.
                if (TextUtils.isEmpty(inputString)) {
                    DDToast.makeText(this, "内容不能为空哦~");
                } else {
                    //发送数据;
                    sendData(inputString);
                }
                break;
        }
    }

    /**
     * 发送数据;
     */
    private void sendData(final String mInputString) {
        // Without a connection, no dialog is shown and no request is made; only a toast appears.
        if (isNetConn(this)) {
            //显示加载动画
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            Map<String, String> params = new HashMap<>();
            // The request carries two parameters: the current user's id from MyApp and the new
            // signature.
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("signature", mInputString);
            HttpRequestUtils.getInstance().request(params, this, "http://service.running.example:9030/dopamine/iUser/updateUser?", new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //关闭进度条
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), UpdateAutoActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    //关闭进度条
                    disLoadingDialog(loadingDialog);
                    // A null response only closes the dialog, and the screen stays open.
                    if (response != null) {
                        // Success and failure both show the server's msg; only success broadcasts
                        // and finishes.
                        if (response.isSuccess()) {
                            DDToast.makeText(UpdateAutoActivity.this, response.getMsg());
                            //发送广播
                            Intent mIntent = new Intent();
                            // The broadcast carries only this action and no extras.
                            mIntent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                            sendBroadcast(mIntent);
                            // finish runs after sendBroadcast, so the broadcast goes out before
                            // the screen closes.
                            finish();
                        } else {
                            DDToast.makeText(UpdateAutoActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络哦~");
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden only if isSHowKeyboard reports it showing for
        // updateAutoContentEt.
        super.onDestroy();
        //先判断键盘是否显示，如果显示就隐藏键盘
        if (KeyBoardUtil.isSHowKeyboard(this, updateAutoContentEt)) {
            KeyBoardUtil.hideKeyBoard(this);
        }
    }
}
