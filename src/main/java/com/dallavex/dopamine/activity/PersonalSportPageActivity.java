/*
 * Opens the personal sport page layout, binds its views and keeps the sport id passed as the
 * searchNum extra in curSportId; initUi adds nothing beyond the base class setup.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.dallavex.dopamine.R;

public class PersonalSportPageActivity extends BaseActivity {

    /**
     * Remains null when the launching Intent carries no searchNum extra.
     */
    private String curSportId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_sport_page);
        ButterKnife.bind(this);
        getIntentDate();
        initUi();
    }

    private void getIntentDate() {
        Intent intent = getIntent();
        if (intent.hasExtra("searchNum")) {
            curSportId = intent.getStringExtra("searchNum");
        }


    }

    @Override
    public void initUi() {
        super.initUi();

    }
}
