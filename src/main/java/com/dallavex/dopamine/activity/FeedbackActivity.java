/*
 * Lets the signed-in user send a free-text opinion to the server. The back image closes the
 * screen, and the commit button runs sendData. sendData rejects empty text, checks connectivity,
 * shows a loading dialog and posts userId, deviceType and content. The loading dialog field is
 * shared between sendData and the async callback. The callback dismisses it on both error and
 * response, and clears the input only when the server reports success.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.activity_feedback_back_img)
    ImageView mBackImg;
    @BindView(R.id.activity_feedback_title_con_et)
    EditText mFeedbackTitleConEt;
    @BindView(R.id.feedback_commit_button)
    Button mCommitButton;

    /**
     * Set in sendData just before the request and read later by the callback; each commit replaces
     * it with the newly shown dialog.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        ButterKnife.bind(this);
    }

    /**
     * Both the back image and the commit button are routed here, and the view id picks the action.
     */
    @OnClick({R.id.activity_feedback_back_img, R.id.feedback_commit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_feedback_back_img:
                this.finish();
                break;
            case R.id.feedback_commit_button:
                sendData();
                break;
        }
    }

    /**
     * 提交意见
     */
    private void sendData() {
        String mTitleContent = mFeedbackTitleConEt.getText().toString();
        // Empty input stops here with a toast, before any network check or request is made.
        if (StringCheck.StringNull(mTitleContent)) {
            DDToast.makeText(this, "请填写意见哦~");
            return;
        }
        // With no connection only a toast is shown; no dialog is opened, so nothing needs
        // dismissing.
        boolean netConn = isNetConn(this);
        if (netConn) {
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            Map<String, String> parentBean = new HashMap<>();
            parentBean.put("userId", MyApp.getInstance().getCurrentUserId());
            // Sent as the same fixed value on every submission.
            parentBean.put("deviceType", "2");
            parentBean.put("content", mTitleContent);
            HttpRequestUtils.getInstance().request(parentBean, this, "http://api.runner-service.example:9030/dopamine/iUser/addFeedback?", new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    BaseActivity.disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), FeedbackActivity.this);    //自己封装的处理错误信息
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    // Dismissed first so the dialog closes whatever the outcome, including a null
                    // response, which otherwise shows nothing.
                    BaseActivity.disLoadingDialog(loadingDialog);
                    if (response != null) {
                        if (response.isSuccess()) {
                            // The server message is preferred, and an empty or null one falls back
                            // to the default success text. Clearing the field means a second tap
                            // hits the empty-input check instead of resending.
                            DDToast.makeText(FeedbackActivity.this, TextUtils.isEmpty(response.getMsg()) ? "提交成功！" : response.getMsg());
                            mFeedbackTitleConEt.setText("");
                        } else {
                            DDToast.makeText(FeedbackActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络哦~");
        }
    }
}
