/*
 * Loads the privacy page in a WebView. onCreate sets the layout, binds the views and calls initUi,
 * which configures the view and loads BASEURL plus page/privacyProtocol. The back image's click
 * handler closes the screen.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.http.InterFaceConst;

/**
 * Shows the privacy policy page in a web view, with a back image that closes the screen.
 */
public class PrivacyProtocolActivity extends BaseActivity {

    @BindView(R.id.activity_privacy_protocol_back_img)
    ImageView mBackImg;
    @BindView(R.id.activity_privacy_protocol_back_web)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_protocol);
        // Binding also attaches the back image click to onViewClicked. It must come before initUi,
        // which uses webview.
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        // Same web view set-up as BeanRuleActivity.
        webview.getSettings().setJavaScriptEnabled(true);
        // A single-column layout together with a wide viewport and overview mode fits the page to
        // the screen width, while pinch zoom stays available through the built-in controls.
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.loadUrl(InterFaceConst.BASEURL + "page/privacyProtocol");
    }

    @OnClick(R.id.activity_privacy_protocol_back_img)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, so the default case is not reached through
        // the shown binding.
        switch (view.getId()) {
            case R.id.activity_privacy_protocol_back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
