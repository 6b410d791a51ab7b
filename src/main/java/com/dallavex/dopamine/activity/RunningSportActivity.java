/*
 * Shows one user's sport records of a single sport type, with totals for the chosen period, and
 * lets the user open or delete a record. The sport type comes from the launching intent. The
 * period is chosen by four tab rows that set weekType and refetch. getNetData sends userId,
 * sportType and weekType to the list endpoint; its callback refills the adapter, sets the first
 * and last dates and fills the four statistic views from the fields for that sport. Deleting a
 * record on long press calls deleteData, which calls getNetData again on success so the list and
 * totals reflect the removal.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.PersonalDataAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.PersonalDataBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.dallavex.dopamine.tools.view.ScrollViewWithListView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The screen's state is sportType, fixed after initUi, and weekType, changed by the tab rows.
 * Every request reads both.
 */
public class RunningSportActivity extends BaseActivity {

    @BindView(R.id.activity_running_sport_back_img)
    ImageView activityRunningSportBackImg;
    @BindView(R.id.activity_running_sport_back_title)
    TextView activityRunningSportTitleTv;
    @BindView(R.id.activity_running_sport_listview)
    ScrollViewWithListView runningSportListview;
    @BindView(R.id.activity_running_sport_all_tv)
    TextView mPersonalAllTv;
    /**
     * The four underline views mark the selected period tab; clearType hides all of them before
     * one is shown again.
     */
    @BindView(R.id.activity_running_sport_all_view)
    View mPersonalAllView;
    @BindView(R.id.activity_running_sport_week_tv)
    TextView mPersonalWeekTv;
    @BindView(R.id.activity_running_sport_week_view)
    View mPersonalWeekView;
    @BindView(R.id.activity_running_sport_mouth_tv)
    TextView mPersonalMouthTv;
    @BindView(R.id.activity_running_sport_mouth_view)
    View mPersonalMouthView;
    @BindView(R.id.activity_running_sport_year_tv)
    TextView mPersonalYearsTv;
    @BindView(R.id.activity_running_sport_year_view)
    View mPersonalYearsView;
    @BindView(R.id.activity_running_sport_data_start)
    TextView mStartTimeTV;//开始数据
    @BindView(R.id.activity_running_sport_data_end)
    TextView mEndTimeTV;//结束数据
    @BindView(R.id.activity_running_sport_data_count_tv)
    TextView mCountTV;//总里程
    @BindView(R.id.activity_running_sport_data_time_tv)
    TextView mTimeTV;//总时间数
    @BindView(R.id.activity_running_sport_data_svp_tv)
    TextView mSvpTV;//平均速度数
    @BindView(R.id.activity_running_sport_data_number_tv)
    TextView mNumberTV;//总次数

    /**
     * Replaced on each getNetData call and dismissed in both the error and response callbacks of
     * that request.
     */
    private LoadingDialog loadingDialog;
    /**
     * Row positions from the list view index straight into this adapter's list, so the click
     * handlers depend on it holding the data last set.
     */
    private PersonalDataAdapter mAdapter;
    /**
     * Replaced wholesale by each successful list response rather than appended to.
     */
    private List<PersonalDataBean.ObjectBean.ObjectDataBean> mListBean;
    /**
     * Stays null if the intent has no "sportType" extra; then no title is set and no statistics
     * branch runs.
     */
    private String sportType;//运动类型（1户外跑，2健走，3越野跑，4室内跑，5骑行）
    /**
     * Starts as "0" in initUi, matching the all tab. Each tab click in onViewClicked overwrites it
     * before refetching.
     */
    private String weekType;//0：总      １： 本周      ２： 本月        ３：本年

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_running_sport);
        // Binding must come first because initUi, initAdapter and initListener all touch the bound
        // views.
        ButterKnife.bind(this);
        initUi();
        initAdapter();
        // The adapter is created just before this request so the response callback has an adapter
        // to fill.
        getNetData();
        initListener();
    }

    @Override
    public void initUi() {
        super.initUi();
        mListBean = new ArrayList<>();
        // Sets the default so the first request asks for all-time data.
        weekType = "0";

        //字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        // The bold condensed font is loaded from assets and applied only to the four statistic
        // numbers.
        mCountTV.setTypeface(typeface);
        mTimeTV.setTypeface(typeface);
        mSvpTV.setTypeface(typeface);
        mNumberTV.setTypeface(typeface);

        Intent intent = getIntent();
        // Reading the extra only when present leaves sportType null otherwise, so each title
        // comparison below simply fails.
        if (intent.hasExtra("sportType")) {
            sportType = intent.getStringExtra("sportType");
        }
        // Only codes "1" to "5" set a title; any other value leaves the layout's own title text.
        if (TextUtils.equals(sportType,"1")) {
            activityRunningSportTitleTv.setText("户外跑");
        }else if (TextUtils.equals(sportType,"5")) {
            activityRunningSportTitleTv.setText("骑行");
        }else if (TextUtils.equals(sportType,"4")) {
            activityRunningSportTitleTv.setText("室内跑");
        }else if (TextUtils.equals(sportType,"3")) {
            activityRunningSportTitleTv.setText("越野跑");
        }else if (TextUtils.equals(sportType,"2")){
            activityRunningSportTitleTv.setText("健走");
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping a row opens the detail screen for that record.
        runningSportListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PersonalDataBean.ObjectBean.ObjectDataBean objectDataBean =
                        (PersonalDataBean.ObjectBean.ObjectDataBean) mAdapter.getListDate().get(i);
                Bundle bundle = new Bundle();
                // The record's sport id and its is_live value, passed under "runningType", are the
                // only data handed to the detail screen.
                bundle.putString("startSportId",objectDataBean.getSport_id());
                bundle.putString("runningType",objectDataBean.getIs_live());
                BaseActivity.showActivity(
                        RunningSportActivity.this,EndRunningDescActivity.class,bundle);
            }
        });

        runningSportListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final PersonalDataBean.ObjectBean.ObjectDataBean objectDataBean =
                        (PersonalDataBean.ObjectBean.ObjectDataBean) mAdapter.getListDate().get(position);
                // A long press asks for confirmation. Only a confirmed answer calls deleteData;
                // both answers dismiss the dialog.
                new CommomDialog(RunningSportActivity.this, R.style.dialog,
                        "是否删除该条数据", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deleteData(objectDataBean.getSport_id());
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("提示").show();

                // Returning true consumes the long press, so releasing does not also fire the
                // row's click and open the detail screen.
                return true;
            }
        });
    }

    /**
     * 删除数据
     * @param sportId
     */
    private void deleteData(String sportId) {
        // Without a connection no request is sent and only a toast is shown.
        if(isNetConn(RunningSportActivity.this)) {

            Map<String,String> params = new HashMap<>();
            params.put("sportId",sportId);

            // Sends just the sport id. The server's message is toasted whether the delete succeeds
            // or fails.
            HttpRequestUtils.getInstance().request(params, this,
                    "http://sport-api.example:9030/dopamine/iSport/deleteSport?",
                    new FastCallback<ResponseMsg>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ErrorHelper.getMessage(id,e.getMessage(),RunningSportActivity.this);
                        }

                        @Override
                        public void onResponse(ResponseMsg response, int id) {
                            // A null response is ignored: no toast and no refresh.
                            if(response != null){
                                String msg = response.getMsg();
                                if(response.isSuccess()){
                                    DDToast.makeText(RunningSportActivity.this,msg);
                                    //跟新列表
                                    getNetData();
                                }else{
                                    DDToast.makeText(RunningSportActivity.this,msg);
                                }
                            }
                        }
                    });
        }else {
            DDToast.makeText(RunningSportActivity.this, "请检查网络~");
        }
    }

    /**
     * 网络请求
     */
    private void getNetData() {

        if(isNetConn(RunningSportActivity.this)) {
            // The loading dialog is shown only when a request is actually sent, so each dialog is
            // paired with one callback that dismisses it.
            loadingDialog = showLoadingDialog(RunningSportActivity.this, "请求中...", true);
            Map<String,String> params = new HashMap<>();
            // The user id, sport type and period code are sent as strings; a missing sportType
            // goes out as null.
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("sportType",sportType);
            params.put("weekType",weekType);

            // This list request uses GET, while deleteData uses the helper's request method.
            HttpRequestUtils.getInstance().requestGet(params,this,
                    "http://sport-api.example:9030/dopamine/iSport/getSportList?",
                    new FastCallback<PersonalDataBean>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is dismissed before the error is reported so it never
                            // stays up after a failed request.
                            disLoadingDialog(loadingDialog);
                            ErrorHelper.getMessage(id,e.getMessage(),RunningSportActivity.this);
                        }

                        @Override
                        public void onResponse(PersonalDataBean response, int id) {
                            // Dismissing first means the dialog closes even when the response is
                            // null or unsuccessful.
                            disLoadingDialog(loadingDialog);
                            if(response != null){
                                String msg = response.getMsg();
                                if (response.isSuccess()) {
                                    //跑步清单
                                    mListBean = response.getObjectData().getSports();
                                    mAdapter.setListDate(mListBean);
                                    mAdapter.setSportType(sportType);

                                    // The last entry's start time fills the start label and the
                                    // first entry's fills the end label. With three records, index
                                    // 2 gives the start date and index 0 the end date. An empty
                                    // list leaves both labels as they were.
                                    if(mListBean.size() > 0){
                                        //开始时间
                                        mStartTimeTV.setText(TimeUtil.getFormatChangeTime2(mListBean.
                                                get(mListBean.size() - 1).getSport_start_dt()));
                                        //结束时间
                                        mEndTimeTV.setText(TimeUtil.getFormatChangeTime2(mListBean.get(0).
                                                getSport_start_dt()));
                                    }

                                    // Totals come as separate fields for each sport. The branch
                                    // below copies distance, time, average speed and count from
                                    // the group matching sportType, for example the bike fields
                                    // for "5".
                                    PersonalDataBean.ObjectBean.SportDataBean objectData =
                                            response.getObjectData().getSportData();

                                    //统计数据
                                    if (TextUtils.equals(sportType,"1")) {//跑步
                                        mCountTV.setText(objectData.getRun());
                                        mTimeTV.setText(objectData.getRunTime());
                                        mSvpTV.setText(objectData.getRunAvgSpeed());
                                        // String.valueOf turns the count into text before it is
                                        // set on the view.
                                        mNumberTV.setText(String.valueOf(objectData.getRunCount()));
                                    }else if(TextUtils.equals(sportType,"5")){//骑行
                                        mCountTV.setText(objectData.getBike());
                                        mTimeTV.setText(objectData.getBikeTime());
                                        mSvpTV.setText(objectData.getBikeAvgSpeed());
                                        mNumberTV.setText(String.valueOf(objectData.getBikeCount()));
                                    }else if(TextUtils.equals(sportType,"4")){//室内跑
                                        mCountTV.setText(objectData.getRoom());
                                        mTimeTV.setText(objectData.getRoomTime());
                                        mSvpTV.setText(objectData.getRoomAvgSpeed());
                                        mNumberTV.setText(String.valueOf(objectData.getRoomCount()));
                                    }else if(TextUtils.equals(sportType,"3")){//越野跑
                                        mCountTV.setText(objectData.getCross());
                                        mTimeTV.setText(objectData.getCrossTime());
                                        mSvpTV.setText(objectData.getCrossAvgSpeed());
                                        mNumberTV.setText(String.valueOf(objectData.getCrossCount()));
                                    }else if(TextUtils.equals(sportType,"2")){//健走
                                        mCountTV.setText(objectData.getWalk());
                                        mTimeTV.setText(objectData.getWalkTime());
                                        mSvpTV.setText(objectData.getWalkAvgSpeed());
                                        mNumberTV.setText(String.valueOf(objectData.getWalkCount()));
                                    }

                                }else {
                                    // On a failed result the server's message is toasted and the
                                    // previous list and totals stay on screen.
                                    DDToast.makeText(RunningSportActivity.this, msg);
                                }
                            }
                        }
                    });
        }else {
            DDToast.makeText(RunningSportActivity.this, "请检查网络~");
        }

    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Attached once here; later responses only swap the adapter's data, they do not create a
        // new adapter.
        mAdapter = new PersonalDataAdapter(this);
        runningSportListview.setAdapter(mAdapter);
    }

    @OnClick({R.id.activity_running_sport_back_img, R.id.activity_running_sport_all_rl,
            R.id.activity_running_sport_week_rl, R.id.activity_running_sport_mouth_rl,
            R.id.activity_running_sport_year_rl})
    public void onViewClicked(View view) {
        // The back image closes the screen; each of the four period rows sets its weekType code,
        // highlights itself and refetches.
        switch (view.getId()) {
            case R.id.activity_running_sport_back_img:
                this.finish();
                break;
            case R.id.activity_running_sport_all_rl:
                // "0" asks for all-time data; the week, month and year rows below send "1", "2"
                // and "3".
                weekType = "0";

                // Clearing runs before the highlight, otherwise the reset would undo the selected
                // tab's color and underline.
                clearType();
                mPersonalAllTv.setTextColor(getResources().getColor(R.color.black_color1));
                mPersonalAllView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_running_sport_week_rl:
                weekType = "1";
                clearType();
                mPersonalWeekTv.setTextColor(getResources().getColor(R.color.black_color1));
                mPersonalWeekView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_running_sport_mouth_rl:
                weekType = "2";
                clearType();
                mPersonalMouthTv.setTextColor(getResources().getColor(R.color.black_color1));
                mPersonalMouthView.setVisibility(View.VISIBLE);
                getNetData();
                break;
            case R.id.activity_running_sport_year_rl:
                weekType = "3";
                clearType();
                mPersonalYearsTv.setTextColor(getResources().getColor(R.color.black_color1));
                mPersonalYearsView.setVisibility(View.VISIBLE);
                getNetData();
                break;
        }

    }

    /**
     * Resets all four tabs to the unselected color and hides every underline, so exactly one tab
     * is highlighted after the caller sets its own.
     */
    private void clearType() {
        mPersonalAllTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalAllView.setVisibility(View.GONE);

        mPersonalWeekTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalWeekView.setVisibility(View.GONE);

        mPersonalMouthTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalMouthView.setVisibility(View.GONE);

        mPersonalYearsTv.setTextColor(getResources().getColor(R.color.black_color9));
        mPersonalYearsView.setVisibility(View.GONE);
    }
}
