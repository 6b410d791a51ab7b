/*
 * A settings screen for a live-broadcast run. It reads the run name, the run id and three on/off
 * flags (map, route, voice) from the launching intent and shows each flag as an on or off icon.
 * The user can flip the flags and edit the name, and saving hands them back to the caller as an
 * activity result. Clicks keep the map and route flags linked: turning the map on also turns the
 * route on, and turning the route off also turns the map off. A saved name is stored in
 * preferences under a key built from the run id, and later opens of the screen then lock the name
 * field.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.KeyBoardUtil;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;

/**
 * 设置
 */
public class LiveBroadcastRunSetActivity extends BaseActivity {
    @BindView(R.id.activity_live_broadcast_run_set_back_r)
    RelativeLayout mSetBackR;
    @BindView(R.id.activity_live_broadcast_run_set_name_et)
    EditText mSetNameEt;
    @BindView(R.id.activity_live_broadcast_run_map_show)
    RelativeLayout mRunMapShow;
    @BindView(R.id.activity_live_broadcast_run_line)
    RelativeLayout mRunLine;
    @BindView(R.id.activity_live_broadcast_run_hu)
    RelativeLayout mRunHu;
    @BindView(R.id.activity_live_broadcast_run_set_name_btn)
    Button mRunSetNameBtn;
    @BindView(R.id.activity_live_broadcast_run_map_show_img)
    ImageView mMapShowImg;
    @BindView(R.id.activity_live_broadcast_run_line_img)
    ImageView mRunLineImg;
    @BindView(R.id.activity_live_broadcast_run_hu_img)
    ImageView mRunHuImg;
    private String name;
    private String startRunId;
    private LoadingDialog loadingDialog;
    /**
     * Each of the three flags is 1 for shown and 0 for hidden; initIntent forces any other
     * incoming value to 0.
     */
    private int isShowMap = 0;//是否显示地图 1.显示，0，不显示
    private int isShowLine = 0;//是否显示路线 1.显示，0，不显示
    private int isShwoVoice = 0;//是否显示语音 1.显示，0，不显示

    /**
     * Static handle to the most recently created instance, set in onCreate and never cleared in
     * this class.
     */
    public static LiveBroadcastRunSetActivity instance = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_broadcast_run_set);
        instance = this;
        // Binding must come before initIntent, because initIntent writes straight into the bound
        // views.
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A nonzero bindPhoneType also opens the register screen with startType 4 and
        // startRunningKey 1. The rest of the setup still runs underneath it.
        if (intent.hasExtra("bindPhoneType")) {
            if (intent.getIntExtra("bindPhoneType", 0) != 0) {
                //判断是否绑定手机号
                Bundle bundle = new Bundle();
                bundle.putInt("startType", 4);
                bundle.putInt("startRunningKey", 1);
                showActivity(this, RegisterActivity.class, bundle);
            }
        }
        if (intent.hasExtra("startKey")) {
            name = intent.getStringExtra("startKey");
        }
        if (intent.hasExtra("startSportId")) {
            startRunId = intent.getStringExtra("startSportId");
        }
        if (intent.hasExtra("startIsShowMayKey")) {
            isShowMap = intent.getIntExtra("startIsShowMayKey", 0);
        }
        if (intent.hasExtra("startIsShowLineKey")) {
            isShowLine = intent.getIntExtra("startIsShowLineKey", 0);
        }
        if (intent.hasExtra("startIsShowVoiceKey")) {
            isShwoVoice = intent.getIntExtra("startIsShowVoiceKey", 0);
        }
        // Anything other than 1 counts as off, so an incoming 2 shows the off icon and is stored
        // as 0. icon_onoff_p marks on and icon_offon_p marks off throughout the class.
        if (isShowMap == 1) {
            mMapShowImg.setImageResource(R.mipmap.icon_onoff_p);
            isShowMap = 1;
        } else {
            mMapShowImg.setImageResource(R.mipmap.icon_offon_p);
            isShowMap = 0;
        }
        if (isShowLine == 1) {
            mRunLineImg.setImageResource(R.mipmap.icon_onoff_p);
            isShowLine = 1;
        } else {
            mRunLineImg.setImageResource(R.mipmap.icon_offon_p);
            isShowLine = 0;
        }
        if (isShwoVoice == 1) {
            mRunHuImg.setImageResource(R.mipmap.icon_onoff_p);
            isShwoVoice = 1;
        } else {
            mRunHuImg.setImageResource(R.mipmap.icon_offon_p);
            isShwoVoice = 0;
        }


        mSetNameEt.setText(name);
        // The name field starts enabled and is disabled only if a name was saved before for this
        // run.
        mSetNameEt.setEnabled(true);
        //判断本地是否编辑过
        if (!StringCheck.StringNull(PreferenceUtils.getPrefString(startRunId + "is_edit_name_key", ""))) {
            mSetNameEt.setEnabled(false);
        }
    }


    /**
     * One handler serves all five clickable views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.activity_live_broadcast_run_set_back_r, R.id.activity_live_broadcast_run_map_show, R.id.activity_live_broadcast_run_line, R.id.activity_live_broadcast_run_hu, R.id.activity_live_broadcast_run_set_name_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_live_broadcast_run_set_back_r:
                // The soft keyboard is hidden before finishing, so it does not stay up over the
                // previous screen.
                if (KeyBoardUtil.isSHowKeyboard(this, mSetNameEt)) {
                    KeyBoardUtil.hideKeyBoard(this);
                }
                finish();
                break;
            case R.id.activity_live_broadcast_run_map_show://设置隐藏或是显示地图
                if (isShowMap == 1) {
                    mMapShowImg.setImageResource(R.mipmap.icon_offon_p);
                    isShowMap = 0;
                } else {
                    mMapShowImg.setImageResource(R.mipmap.icon_onoff_p);
                    isShowMap = 1;
                    // Turning the map on also forces the route on if it was off. The map is never
                    // shown without the route after a click here.
                    if (isShowLine != 1) {
                        mRunLineImg.setImageResource(R.mipmap.icon_onoff_p);
                        isShowLine = 1;
                    }
                }
                break;
            case R.id.activity_live_broadcast_run_line:
                if (isShowLine == 1) {
                    mRunLineImg.setImageResource(R.mipmap.icon_offon_p);
                    isShowLine = 0;
                    // Turning the route off also drops the map. This is the reverse half of the
                    // map-implies-route rule.
                    if (isShowMap == 1) {
                        mMapShowImg.setImageResource(R.mipmap.icon_offon_p);
                        isShowMap = 0;
                    }
                } else {
                    mRunLineImg.setImageResource(R.mipmap.icon_onoff_p);
                    isShowLine = 1;
                }
                break;
            case R.id.activity_live_broadcast_run_hu:
                if (isShwoVoice == 1) {
                    mRunHuImg.setImageResource(R.mipmap.icon_offon_p);
                    isShwoVoice = 0;
                } else {
                    mRunHuImg.setImageResource(R.mipmap.icon_onoff_p);
                    isShwoVoice = 1;
                }
                break;
            case R.id.activity_live_broadcast_run_set_name_btn:
                //修改名称
                String nickName = mSetNameEt.getText().toString();
                // A blank name shows a toast and leaves the screen open with nothing saved. A
                // non-blank name is written to the same preference key that initIntent checks, so
                // the field is locked on the next visit.
                if (!StringCheck.StringNull(nickName)) {
                    PreferenceUtils.setPrefString(startRunId + "is_edit_name_key", nickName);
                    Intent intent = new Intent(LiveBroadcastRunSetActivity.this, StartRunningActivity.class);
                    intent.putExtra("isBroadcastKey", 2);
                    intent.putExtra("startKey", nickName);
                    intent.putExtra("startIsShowMayKey", isShowMap);
                    intent.putExtra("startIsShowLineKey", isShowLine);
                    intent.putExtra("startIsShowVoiceKey", isShwoVoice);
                    // setResult hands this intent's extras back to the activity that started this
                    // screen for a result. The StartRunningActivity component named on it is not
                    // launched by this call.
                    setResult(IntentConstants.START_RUNNING_OPEN_FIVE_BROADCAST_KEY, intent);
                    finish();
                } else {
                    DDToast.makeText(this, "名称不能为空哦~");
                    return;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is checked again on destroy, which covers exits that do not go through the
        // back view.
        if (KeyBoardUtil.isSHowKeyboard(this, mSetNameEt)) {
            KeyBoardUtil.hideKeyBoard(this);//隐藏软键盘
        }
    }
}
