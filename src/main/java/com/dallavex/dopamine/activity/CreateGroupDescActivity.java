/*
 * A static rules screen: it shows its layout and finishes when the back area is clicked, that
 * click reaching onViewClicked through the generated binding.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;

/**
 * 温馨提示: the rules for creating a group run, opened from GroupActivity's title.
 */
public class CreateGroupDescActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_desc);
        // Binding creates the _ViewBinding that attaches the back click listener.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.create_group_desc_back_img_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.create_group_desc_back_img_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
