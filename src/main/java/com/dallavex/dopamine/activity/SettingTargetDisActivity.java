/*
 * Lists the fixed TARGET_DIS values as single-choice labels and pre-checks the row that matches
 * the saved preference. A tap on a row stores that value, sets RESULT_OK with it and finishes the
 * activity. onCreate must bind views before initUi, because initUi uses mListView.
 */
package com.dallavex.dopamine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.constants.PreferenceConstants;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;

/**
 * Picks the target distance of a run in km. The choice is saved under SAVE_TARGET_DIS_DATA_KEY
 * and returned as the "targetDis" extra to SettingRunActivity.
 */
public class SettingTargetDisActivity extends BaseActivity {

    @BindView(R.id.activity_setting_target_dis_back_img)
    ImageView mBackImg;
    @BindView(R.id.activity_setting_target_dis_listview)
    ListView mListView;

    /**
     * Target distances in km; "0" means no target, as SettingRunActivity shows when none is saved.
     */
    private static final String[] TARGET_DIS = {"0", "3", "5", "10", "21", "42"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_target_dis);
        ButterKnife.bind(this);
        initUi();
    }

    @Override
    public void initUi() {
        super.initUi();
        // Labels match TARGET_DIS index for index, so a tapped position maps straight back to its
        // stored value; position 3 stores "10".
        String[] labels = new String[TARGET_DIS.length];
        for (int i = 0; i < TARGET_DIS.length; i++) {
            // "0" gets a no-target label, and every other entry gets the km suffix appended.
            labels[i] = TextUtils.equals(TARGET_DIS[i], "0") ? "不设置" : TARGET_DIS[i] + "公里";
        }
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, labels));
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The default is "0" when nothing is saved, so on first use the no-target row is checked.
        String targetDis = PreferenceUtils.getPrefString(this, PreferenceConstants.SAVE_TARGET_DIS_DATA_KEY, "0");
        // A saved value that is not in TARGET_DIS leaves every row unchecked. The entries are
        // distinct, so at most one row is checked.
        for (int i = 0; i < TARGET_DIS.length; i++) {
            if (TextUtils.equals(TARGET_DIS[i], targetDis)) {
                mListView.setItemChecked(i, true);
            }
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes TARGET_DIS directly, because the adapter holds exactly one
                // label per entry.
                String targetDis = TARGET_DIS[position];
                PreferenceUtils.setPrefString(SettingTargetDisActivity.this, PreferenceConstants.SAVE_TARGET_DIS_DATA_KEY, targetDis);
                Intent intent = new Intent();
                intent.putExtra("targetDis", targetDis);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.activity_setting_target_dis_back_img)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_setting_target_dis_back_img:
                // Back finishes without setResult, so the caller gets the default cancelled result
                // and no extra.
                finish();
                break;
            default:
                break;
        }
    }
}
