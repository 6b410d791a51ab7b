/*
 * Collects the details of a new group outing and submits them to the server to create it: name,
 * start and end time, location, member limit, description and the isFreedom switch. onCreate binds
 * the views, fills the default type label and times in initUi, then installs the input listeners.
 * Taps on the rows go through onViewClicked, which opens the date pickers, toggles the type list
 * and the switch, launches other screens, and validates before calling sendCreateData. Coordinates
 * picked elsewhere arrive through onActivityResult and wait in fields until sendCreateData reads
 * them together with the on-screen text. The create button stays disabled while a request is
 * pending and is restored on every non-success path.
 */
package com.dallavex.dopamine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.entity.bean.CreateGroupBean;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.KeyBoardUtil;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.zhy.http.okhttp.callback.FastCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GroupActivity extends BaseActivity {
    @BindView(R.id.group_name_et)
    EditText groupNameEt;
    @BindView(R.id.group_date_tv)
    TextView groupDateTv;
    @BindView(R.id.group_end_date_tv)
    TextView groupEndDateTv;
    @BindView(R.id.group_address_tv)
    TextView groupAddressTv;
    @BindView(R.id.group_person_count_et)
    EditText groupPersonCountEt;
    @BindView(R.id.group_desc_tv)
    EditText groupDescTv;
    @BindView(R.id.group_pattern_tv)
    TextView groupPatternTv;
    @BindView(R.id.group_pattern_select_type1_rl)
    RelativeLayout groupTypeRl1;
    @BindView(R.id.group_pattern_select_type1_tv)
    TextView groupTypeTv1;
    @BindView(R.id.group_pattern_select_type2_rl)
    RelativeLayout groupTypeRl2;
    @BindView(R.id.group_pattern_select_type2_tv)
    TextView groupTypeTv2;
    @BindView(R.id.group_pattern_select_type3_rl)
    RelativeLayout groupTypeRl3;
    @BindView(R.id.group_pattern_select_type3_tv)
    TextView groupTypeTv3;
    @BindView(R.id.group_pattern_select_type4_rl)
    RelativeLayout groupTypeRl4;
    @BindView(R.id.group_pattern_select_type4_tv)
    TextView groupTypeTv4;
    @BindView(R.id.group_pattern_select_type_ll)
    LinearLayout groupTypeLl;
    @BindView(R.id.group_pattern_sp)
    Spinner groupPatternSp;
    @BindView(R.id.group_create_btn)
    TextView groupCreateBtn;
    @BindView(R.id.group_sweep_code_add_btn)
    TextView groupSweepCodeAddBtn;
    @BindView(R.id.group_date_add_img)
    ImageView groupAddOffImg;
    /**
     * Type code from the launching intent or a type row, one of "1", "2", "3" or "5", each paired
     * with a label in groupPatternTv.
     */
    private String runningType;
    /**
     * Request code passed when opening the scanner screen.
     */
    protected static final int REQUEST_CODE = 1201;
    /**
     * Filled from the address picker's result; each stays 0.0 until such a result arrives.
     */
    private double latitude, longitude, range;
    /**
     * Upper bound used by the member-count watcher; only counts greater than this are replaced.
     */
    private int num = 51;
    private List<String> data_list;
    private ArrayAdapter arr_adapter;

    /**
     * Set to the most recently created instance in onCreate.
     */
    public static GroupActivity instance;
    /**
     * 0 否
     * 1 是
     */
    private int isFreedom = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        instance=this;
        ButterKnife.bind(this);
        // Both setup calls write to bound views, so they must run after ButterKnife.bind.
        initUi();
        initListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        super.initListener();
        // Each of these touch listeners makes its field focusable in touch mode when touched.
        // Returning false lets the EditText still handle the touch, so it can take focus and show
        // the cursor.
        groupNameEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                groupNameEt.setFocusableInTouchMode(true);
                return false;
            }
        });
        groupPersonCountEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                groupPersonCountEt.setFocusableInTouchMode(true);
                return false;
            }
        });
        groupDescTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                groupDescTv.setFocusableInTouchMode(true);
                return false;
            }
        });
        groupPersonCountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped so the field can be cleared. For example, typing 60
                // exceeds num, so the text becomes "50" and the cursor moves to the end. That
                // setText re-enters this watcher with 50, which passes.
                if (!TextUtils.isEmpty(editable.toString())) {
                    int child = Integer.valueOf(editable.toString());
                    if (child > num) {
                        groupPersonCountEt.setText("50");
                        groupPersonCountEt.setSelection(groupPersonCountEt.getText().length());
                    }
                }
            }
        });
    }

    @Override
    public void initUi() {
        super.initUi();
        Intent intent = getIntent();
        // Without the extra, runningType stays null, no branch below matches, and the label keeps
        // its layout text.
        if (intent.hasExtra("runningTypeKey")) {
            runningType = intent.getStringExtra("runningTypeKey");
        }
        if (TextUtils.equals(runningType, "1")) {
            groupPatternTv.setText("户外跑");
        } else if (TextUtils.equals(runningType, "3")) {
            groupPatternTv.setText("越野跑");
        } else if (TextUtils.equals(runningType, "2")) {
            groupPatternTv.setText("健走");
        } else if (TextUtils.equals(runningType, "5")) {
            groupPatternTv.setText("骑行");
        }
        // The start defaults to now plus 300,000 ms (5 minutes) and the end to now plus 7,200,000
        // ms (2 hours), both formatted by TimeUtil.getDate5. The date rows parse this text with
        // "yyyy年MM月dd日 kk:mm", so the two formats must agree or no picker opens.
        groupDateTv.setText(TimeUtil.getDate5(System.currentTimeMillis() + 5 * 60 * 1000));
        groupEndDateTv.setText(TimeUtil.getDate5(System.currentTimeMillis() + (1000 * 60 * 60 * 2)));
    }

    @OnClick({R.id.group_back_img_rl, R.id.group_address_rl, R.id.group_sweep_code_add_btn, R.id.group_create_btn, R.id.group_date_rl, R.id.group_pattern_rl, R.id.group_pattern_select_type1_rl, R.id.group_pattern_select_type3_rl, R.id.group_pattern_select_type2_rl, R.id.group_pattern_select_type4_rl, R.id.group_title_desc_tv, R.id.group_end_date_rl, R.id.group_date_add_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_back_img_rl:// 返回
                // The keyboard is hidden before finishing so it does not stay on screen.
                if (KeyBoardUtil.isSHowKeyboard(this, groupNameEt)) {
                    KeyBoardUtil.hideKeyBoard(this);
                }
                finish();
                break;
            case R.id.group_address_rl:// 位置
                // The picked address comes back through onActivityResult.
                showActivityForResult(this, SelectAddressActivity.class, IntentConstants.SELECT_ADDRESS_CODE);
                break;
            case R.id.group_date_rl:// 时间
                String time = groupDateTv.getText().toString();
                // The label text is parsed back to a Date to seed the picker; kk is the hour in
                // the range 1–24. If parsing fails the exception is only printed and no dialog is
                // shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 kk:mm");
                Date d = null;
                try {
                    d = format.parse(time);
                    DatePickDialog dialog = new DatePickDialog(this);
                    //设置上下年分限制
                    dialog.setYearLimt(50);
                    //设置标题
                    dialog.setTitle("选择时间");
                    //设置类型
                    dialog.setType(DateType.TYPE_YMDHM);
                    //设置消息体的显示格式，日期格式
                    dialog.setMessageFormat("yyyy-MM-dd kk:mm");
                    //设置选择回调
                    dialog.setOnChangeLisener(null);
                    dialog.setStartDate(d);
                    //设置点击确定按钮回调
                    dialog.setOnSureLisener(new OnSureLisener() {
                        @Override
                        public void onSure(Date date) {
                            // The same format that parsed the label writes the chosen date back,
                            // so the next tap can parse it again.
                            groupDateTv.setText(format.format(date));
                        }
                    });
                    dialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.group_end_date_rl:// 结束时间
                // Same flow as the start row, but it reads and writes the end-time label.
                String endTime = groupEndDateTv.getText().toString();
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日 kk:mm");
                Date date1 = null;
                try {
                    date1 = format1.parse(endTime);
                    DatePickDialog dialog = new DatePickDialog(this);
                    //设置上下年分限制
                    dialog.setYearLimt(50);
                    //设置标题
                    dialog.setTitle("选择时间");
                    //设置类型
                    dialog.setType(DateType.TYPE_YMDHM);
                    //设置消息体的显示格式，日期格式
                    dialog.setMessageFormat("yyyy-MM-dd kk:mm");
                    //设置选择回调
                    dialog.setOnChangeLisener(null);
                    dialog.setStartDate(date1);
                    //设置点击确定按钮回调
                    dialog.setOnSureLisener(new OnSureLisener() {
                        @Override
                        public void onSure(Date date) {
                            groupEndDateTv.setText(format1.format(date));
                        }
                    });
                    dialog.show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.group_pattern_rl:// 类型
                // Tapping the type row opens the option list if it is hidden and closes it if it
                // is shown.
                if (groupTypeLl.getVisibility() == View.VISIBLE) {
                    groupTypeLl.setVisibility(View.GONE);
                } else {
                    groupTypeLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.group_pattern_select_type1_rl:
                // Each type row resets all four labels to the normal color, highlights its own,
                // sets the summary label and code, and hides the list. The codes do not follow row
                // order: row 2 sets "3" and row 3 sets "2", matching the label texts used in
                // initUi.
                resetTypeColors();
                groupTypeTv1.setTextColor(getResources().getColor(R.color.text_color));
                groupPatternTv.setText("户外跑");
                runningType = "1";
                groupTypeLl.setVisibility(View.GONE);
                break;
            case R.id.group_pattern_select_type2_rl:
                resetTypeColors();
                groupTypeTv2.setTextColor(getResources().getColor(R.color.text_color));
                groupPatternTv.setText("越野跑");
                runningType = "3";
                groupTypeLl.setVisibility(View.GONE);
                break;
            case R.id.group_pattern_select_type3_rl:
                resetTypeColors();
                groupTypeTv3.setTextColor(getResources().getColor(R.color.text_color));
                groupPatternTv.setText("健走");
                runningType = "2";
                groupTypeLl.setVisibility(View.GONE);
                break;
            case R.id.group_pattern_select_type4_rl:
                resetTypeColors();
                groupTypeTv4.setTextColor(getResources().getColor(R.color.text_color));
                groupPatternTv.setText("骑行");
                runningType = "5";
                groupTypeLl.setVisibility(View.GONE);
                break;
            case R.id.group_create_btn:
                // Checks run in order and stop at the first empty field: name, start time,
                // address, member count. End time and description are not checked here.
                if (TextUtils.isEmpty(groupNameEt.getText().toString())) {
                    DDToast.makeText(this, "队伍名称不能为空~");
                } else if (TextUtils.isEmpty(groupDateTv.getText().toString())) {
                    DDToast.makeText(this, "时间不能为空~");
                } else if (TextUtils.isEmpty(groupAddressTv.getText().toString())) {
                    DDToast.makeText(this, "地址不能为空~");
                } else if (TextUtils.isEmpty(groupPersonCountEt.getText().toString())) {
                    DDToast.makeText(this, "人数上限不能为空~");
                } else {
                    // Disabling the button stops a second create from being sent while one is
                    // pending. Each failure path in sendCreateData re-enables it and restores the
                    // normal background.
                    groupCreateBtn.setEnabled(false);
                    groupCreateBtn.setBackgroundResource(R.drawable.btn_bg_color_3);
                    sendCreateData();
                }

                break;
            case R.id.group_sweep_code_add_btn:// 扫描添加
                // Opens the scanner and closes this screen straight away.
                showActivityForResult(this, ScanningActivity.class, REQUEST_CODE);
                finish();
                break;
            case R.id.group_title_desc_tv:// 温馨提示
                showActivity(this, CreateGroupDescActivity.class);
                break;
            case R.id.group_date_add_rl:// 继续加入
                // Each tap flips isFreedom between 0 and 1 and swaps the switch image to match.
                if (isFreedom == 0) {// 否
                    isFreedom = 1;
                    groupAddOffImg.setImageResource(R.mipmap.icon_onoff_p);
                } else if (isFreedom == 1) {// 是
                    isFreedom = 0;
                    groupAddOffImg.setImageResource(R.mipmap.icon_offon_p);
                }
                break;

        }
    }

    /**
     * Sets all four type labels to the unselected color, so only the row chosen afterwards is
     * highlighted.
     */
    private void resetTypeColors() {
        groupTypeTv1.setTextColor(getResources().getColor(R.color.black_color1));
        groupTypeTv2.setTextColor(getResources().getColor(R.color.black_color1));
        groupTypeTv3.setTextColor(getResources().getColor(R.color.black_color1));
        groupTypeTv4.setTextColor(getResources().getColor(R.color.black_color1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared. Coordinate and range extras missing from the intent
        // default to 0.0.
        if (resultCode == IntentConstants.SELECT_ADDRESS_CODE) {
            String selectAddress = data.getStringExtra("selectAddressKey");
            groupAddressTv.setText(selectAddress);
            latitude = data.getDoubleExtra("selectLaKey", 0.0d);
            longitude = data.getDoubleExtra("selectLoKey", 0.0d);
            range = data.getDoubleExtra("selectRangeKey", 0.0d);
        }
    }

    private void sendCreateData() {
        // Without a connection the button is re-enabled at once, so the user can retry.
        if (isNetConn(this)) {
            String activeName = groupNameEt.getText().toString();
            String startDt = groupDateTv.getText().toString();
            String endDt = groupEndDateTv.getText().toString();
            String addr = groupAddressTv.getText().toString();
            String userLimit = groupPersonCountEt.getText().toString();
            String desc = groupDescTv.getText().toString();
            // A LinkedHashMap iterates in insertion order, so the parameters keep the order in
            // which they are put below.
            Map<String, String> map = new LinkedHashMap<>();
            map.put("userId", MyApp.getInstance().getCurrentUserId());
            map.put("activeName", activeName);
            map.put("lat", String.valueOf(latitude));
            map.put("lon", String.valueOf(longitude));
            map.put("addr", addr);
            map.put("range", "");
            map.put("user_limit", userLimit);
            // Both times pass through TimeUtil.getFormatChangeTime, which receives the label text
            // in its on-screen format.
            map.put("startDt", TimeUtil.getFormatChangeTime(startDt));
            map.put("endDt", TimeUtil.getFormatChangeTime(endDt));
            // An empty description is replaced with a string resource, so the field may be left
            // blank.
            map.put("activeDesc", TextUtils.isEmpty(desc) ? getResources().getString(R.string.activity_home_personal_title_qi_tvs) : desc);
            map.put("isFreedom", String.valueOf(isFreedom));
            HttpRequestUtils.getInstance().request(map, this, "http://api.runner-service.example:9030/dopamine/iActive/createActive?", new FastCallback<CreateGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupActivity.this);    //自己封装的处理错误信息
                    groupCreateBtn.setEnabled(true);
                    groupCreateBtn.setBackgroundResource(R.drawable.btn_bg_color_7);
                }

                @Override
                public void onResponse(CreateGroupBean response, int id) {
                    // A null response re-enables the button but shows no message.
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            Bundle bundle = new Bundle();
                            // The new activity id from the response is handed to
                            // GroupParticipantActivity. This screen then finishes, so going back
                            // does not return to the filled form.
                            bundle.putString("createActivesIdKey", response.getObjectData().getActiveId());
                            showActivity(GroupActivity.this, GroupParticipantActivity.class, bundle);
                            DDToast.makeText(GroupActivity.this, "创建成功");
                            finish();
                        } else {
                            DDToast.makeText(GroupActivity.this, msg);
                            groupCreateBtn.setEnabled(true);
                            groupCreateBtn.setBackgroundResource(R.drawable.btn_bg_color_7);
                        }
                    } else {
                        groupCreateBtn.setEnabled(true);
                        groupCreateBtn.setBackgroundResource(R.drawable.btn_bg_color_7);
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
            groupCreateBtn.setEnabled(true);
            groupCreateBtn.setBackgroundResource(R.drawable.btn_bg_color_7);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden again if it is still showing when the screen is destroyed.
        if (KeyBoardUtil.isSHowKeyboard(this, groupNameEt)) {
            KeyBoardUtil.hideKeyBoard(this);
        }
    }
}
