/*
 * Shows a fixed about-user screen whose only bound view, a back image, closes the activity when
 * tapped.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;

public class AboutUserActivity extends BaseActivity {

    @BindView(R.id.activity_about_user_back_img)
    ImageView mBackImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_user);
        // Binding has to come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.activity_about_user_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_about_user_back_img:
                finish();
                break;
        }
    }
}
