/*
 * Displays a rules page in a WebView with JavaScript, zoom and overview fitting turned on. A bound
 * back image finishes the activity when tapped. onCreate binds the views, attaches the click
 * listener and then loads the page.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.dopamine.R;

public class BeanRuleActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.activity_bean_rule_back_img)
    ImageView activityBeanRuleBackImg;
    @BindView(R.id.activity_bean_rule_back_web)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_rule);
        ButterKnife.bind(this);
        // Both hooks are called here because the base class never calls them. They come after
        // binding because they use the bound views.
        initListener();
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持自适应
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportZoom(true);//支持缩放
        webview.getSettings().setUseWideViewPort(true);//调整到适合webview的大小，不过尽量在html里面设置（手机适配）
        webview.getSettings().setBuiltInZoomControls(true);//设置是否显示缩放按钮，默认false
        // The page is loaded only after all the settings above are applied, so the first render
        // uses them.
        webview.loadUrl("http://web.example/dopamine/page/itgRoles");
    }

    @Override
    public void initListener() {
        super.initListener();
        activityBeanRuleBackImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.activity_bean_rule_back_img:
                finish();
                break;
        }
    }
}
