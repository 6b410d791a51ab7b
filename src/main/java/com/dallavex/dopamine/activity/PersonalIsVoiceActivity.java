/*
 * Shows one workout's summary and lets the signed-in user comment on it or send one of four kinds
 * of encouragement. onCreate binds the views and attaches the comment and speed list adapters. It
 * then reads the sport id from the launching Intent and requests the overview, which initDateUI
 * draws into the header, stats, encouragement counts and both lists. Comment and encouragement
 * taps post the shared sport id and the current user to the server. Each success calls getNetDate
 * again, so the whole page is redrawn from fresh server data.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.CommListAdapter;
import com.dallavex.dopamine.adapter.SpeedsAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.ScrollViewWithListView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PersonalIsVoiceActivity extends BaseActivity {
    /**
     * Shared by sendData and sendGuliData; each request overwrites it, and each callback dismisses
     * whatever dialog the field holds when the reply arrives.
     */
    private LoadingDialog loadingDialog;

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call
     * has run.
     */
    @BindView(R.id.personal_is_voice_title_id_tv1)
    TextView personalIsVoiceTitleIdTv1;
    @BindView(R.id.personal_is_voice_title_icon)
    ImageView personalIsVoiceTitleIcon;
    @BindView(R.id.personal_is_voice_title_tv)
    TextView personalIsVoiceTitleTv;
    @BindView(R.id.personal_is_voice_title_back_img)
    ImageView personalIsVoiceTitleBackImg;

    @BindView(R.id.personal_is_voice_title_rl)
    RelativeLayout personalIsVoiceTitleRl;
    @BindView(R.id.personal_is_voice_content_title_img)
    ImageView personalIsVoiceContentTitleImg;
    @BindView(R.id.personal_is_voice_content_title_name)
    TextView personalIsVoiceContentTitleName;
    @BindView(R.id.personal_is_voice_content_title_number)
    TextView personalIsVoiceContentTitleNumber;
    @BindView(R.id.personal_is_voice_content_title_rl)
    RelativeLayout personalIsVoiceContentTitleRl;
    @BindView(R.id.personal_is_voice_content_title_rl1)
    RelativeLayout personalIsVoiceContentTitleRl1;
    @BindView(R.id.personal_is_voice_content_img)
    ImageView personalIsVoiceContentImg;
    @BindView(R.id.personal_is_voice_content_lines_p_time)
    TextView personalIsVoiceContentLinesPTime;
    @BindView(R.id.personal_is_voice_content_lines_p_time_t)
    TextView personalIsVoiceContentLinesPTimeT;
    @BindView(R.id.personal_is_voice_content_lines_img)
    ImageView personalIsVoiceContentLinesImg;
    @BindView(R.id.personal_is_voice_content_lines_u_time)
    TextView personalIsVoiceContentLinesUTime;
    @BindView(R.id.personal_is_voice_content_lines_u_time_t)
    TextView personalIsVoiceContentLinesUTimeT;
    @BindView(R.id.personal_is_voice_content_lines_img1)
    ImageView personalIsVoiceContentLinesImg1;
    @BindView(R.id.personal_is_voice_content_lines_s_time)
    TextView personalIsVoiceContentLinesSTime;
    @BindView(R.id.personal_is_voice_content_lines_s_time_t)
    TextView personalIsVoiceContentLinesSTimeT;
    @BindView(R.id.personal_is_voice_content_lines_img2)
    ImageView personalIsVoiceContentLinesImg2;
    @BindView(R.id.personal_is_voice_content_lines_b_time)
    TextView personalIsVoiceContentLinesBTime;
    @BindView(R.id.personal_is_voice_content_lines_b_time_t)
    TextView personalIsVoiceContentLinesBTimeT;
    @BindView(R.id.personal_is_voice_content_lines_img3)
    ImageView personalIsVoiceContentLinesImg3;
    @BindView(R.id.personal_is_voice_content_lines_pb_time)
    TextView personalIsVoiceContentLinesPbTime;
    @BindView(R.id.personal_is_voice_content_lines_pb_time_t)
    TextView personalIsVoiceContentLinesPbTimeT;
    @BindView(R.id.personal_is_voice_content_lines_img4)
    ImageView personalIsVoiceContentLinesImg4;
    @BindView(R.id.personal_is_voice_content_lines_img5)
    ImageView personalIsVoiceContentLinesImg5;
    @BindView(R.id.personal_is_voice_content_lines_bf_time)
    TextView personalIsVoiceContentLinesBfTime;
    @BindView(R.id.personal_is_voice_content_lines_bf_time_t)
    TextView personalIsVoiceContentLinesBfTimeT;
    @BindView(R.id.personal_is_voice_content_ping_rl)
    RelativeLayout personalIsVoiceContentPingRl;
    @BindView(R.id.personal_is_voice_content_rl)
    RelativeLayout personalIsVoiceContentRl;
    @BindView(R.id.personal_is_voice_content_title_ll1)
    LinearLayout personalIsVoiceContentTitleLl1;
    @BindView(R.id.personal_is_voice_content_view3)
    View personalIsVoiceContentView3;
    @BindView(R.id.personal_is_voice_content_title_tv)
    TextView personalIsVoiceContentTitleTv;
    @BindView(R.id.personal_is_voice_content_title_ll)
    LinearLayout personalIsVoiceContentTitleLl;
    @BindView(R.id.personal_is_voice_content_view1)
    View personalIsVoiceContentView1;
    @BindView(R.id.personal_is_voice_content_tv1)
    TextView personalIsVoiceContentTv1;
    @BindView(R.id.personal_is_voice_content_view)
    View personalIsVoiceContentView;
    @BindView(R.id.personal_is_voice_content_tv)
    TextView personalIsVoiceContentTv;
    @BindView(R.id.personal_is_voice_content_title_up)
    RelativeLayout personalIsVoiceContentTitleUp;
    @BindView(R.id.personal_is_voice_content_title_middle_img)
    ImageView personalIsVoiceContentTitleMiddleImg;
    @BindView(R.id.personal_is_voice_content_title_middle_tv)
    TextView personalIsVoiceContentTitleMiddleTv;
    @BindView(R.id.personal_is_voice_content_title_middle)
    RelativeLayout personalIsVoiceContentTitleMiddle;
    @BindView(R.id.personal_is_voice_content_title_middle_count_tv)
    TextView personalIsVoiceContentTitleMiddleCountTv;
    @BindView(R.id.personal_is_voice_content_title_middle_dot1)
    ImageView personalIsVoiceContentTitleMiddleDot1;
    @BindView(R.id.personal_is_voice_content_title_middle_tv1)
    TextView personalIsVoiceContentTitleMiddleTv1;
    @BindView(R.id.personal_is_voice_content_title_middle_dot2)
    ImageView personalIsVoiceContentTitleMiddleDot2;
    @BindView(R.id.personal_is_voice_content_title_middle_count_tv1)
    TextView personalIsVoiceContentTitleMiddleCountTv1;
    @BindView(R.id.personal_is_voice_content_title_middle_dot3)
    ImageView personalIsVoiceContentTitleMiddleDot3;
    @BindView(R.id.personal_is_voice_content_title_middle_tv2)
    TextView personalIsVoiceContentTitleMiddleTv2;
    @BindView(R.id.personal_is_voice_content_title_middle_count_tv2)
    TextView personalIsVoiceContentTitleMiddleCountTv2;
    @BindView(R.id.personal_is_voice_content_title_middle_dot4)
    ImageView personalIsVoiceContentTitleMiddleDot4;
    @BindView(R.id.personal_is_voice_content_title_middle_tv3)
    TextView personalIsVoiceContentTitleMiddleTv3;
    @BindView(R.id.personal_is_voice_content_title_middle_count_tv3)
    TextView personalIsVoiceContentTitleMiddleCountTv3;
    @BindView(R.id.personal_is_voice_content_title_middle_ll)
    LinearLayout personalIsVoiceContentTitleMiddleLl;
    @BindView(R.id.personal_is_voice_content_title_middle_bean_count)
    TextView personalIsVoiceContentTitleMiddleBeanCount;
    @BindView(R.id.personal_is_voice_content_title_middle_bean_tv)
    TextView personalIsVoiceContentTitleMiddleBeanTv;
    @BindView(R.id.personal_is_voice_content_title_middle_tv_rl)
    RelativeLayout personalIsVoiceContentTitleMiddleTvRl;
    @BindView(R.id.personal_is_voice_content_title_middle_bean_tvs)
    TextView personalIsVoiceContentTitleMiddleBeanTvs;
    @BindView(R.id.personal_is_voice_title_id_tv)
    TextView personalIsVoiceTitleIdTv;
    @BindView(R.id.personal_is_voice_title_id_icon)
    ImageView personalIsVoiceTitleIdIcon;
    @BindView(R.id.personal_is_voice_title_id_rl)
    RelativeLayout personalIsVoiceTitleIdRl;
    @BindView(R.id.personal_is_voice_content_middle_comm_btn)
    TextView personalMiddleCommBtn;
    @BindView(R.id.content_middle_geili_rl)
    RelativeLayout contentMiddleGeiliRl;
    @BindView(R.id.content_middle_jiangpai_rl)
    RelativeLayout contentMiddleJiangpaiRl;
    @BindView(R.id.content_middle_jitui_rl)
    RelativeLayout contentMiddleJituiRl;
    @BindView(R.id.content_middle_feiwen_rl)
    RelativeLayout contentMiddleFeiwenRl;
    @BindView(R.id.personal_is_voice_title_icon_tv)
    TextView personalIsVoiceTitleIconTv;
    @BindView(R.id.personal_is_voice_title_icon_tv1)
    TextView personalIsVoiceTitleIconTv1;
    @BindView(R.id.personal_is_voice_content_middle_listview)
    ListView personalMiddleListview;
    @BindView(R.id.personal_is_voice_content_title_down_tv)
    TextView personalIsVoiceContentTitleDownTv;
    @BindView(R.id.personal_is_voice_content_title_down_listview)
    ScrollViewWithListView personalDownListview;
    @BindView(R.id.personal_is_voice_content_title_down)
    RelativeLayout personalIsVoiceContentTitleDown;
    @BindView(R.id.personal_is_voice_content_icon)
    CirclePhotoView personalIsVoiceContentIcon;
    @BindView(R.id.personal_is_voice_content_name_tv)
    TextView personalIsVoiceContentName;
    @BindView(R.id.personal_is_voice_content_date_tv)
    TextView personalIsVoiceContentDateTv;
    @BindView(R.id.personal_is_voice_content_middle_comm_et)
    EditText personalMiddleCommEt;
    @BindView(R.id.personal_is_voice_sv)
    ScrollView personalSv;
    /**
     * Last tapped encouragement kind: 1 geili, 2 jiangpai, 3 jitui, 4 feiwen. sendGuliData sends
     * it, and its success callback reads it again when the reply arrives.
     */
    private int type;
    /**
     * Sport id from the searchNumId extra, sent as sportId by every request here; it stays null
     * when the extra is absent.
     */
    private String id;
    private CommListAdapter commListAdapter;
    private SpeedsAdapter speedsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before the scroll call and the adapter setup, because both
        // dereference injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_is_voice);
        ButterKnife.bind(this);
        personalSv.smoothScrollTo(0, 0);
        // Adapters are attached before the request starts, since the reply hands its parsed lists
        // to them.
        initAdapter();
        getIntentDate();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        commListAdapter = new CommListAdapter(this);
        personalMiddleListview.setAdapter(commListAdapter);
        speedsAdapter = new SpeedsAdapter(this);
        personalDownListview.setAdapter(speedsAdapter);
    }

    /**
     * Reads the sport id from the Intent, then loads the page; getNetDate always runs, even when
     * the extra is missing.
     */
    private void getIntentDate() {
        Intent intent = getIntent();
        if (intent.hasExtra("searchNumId")) {
            id = intent.getStringExtra("searchNumId");
        }
        getNetDate();
    }

    //请求网络
    private void getNetDate() {
        // isNetConn comes from BaseActivity; when it reports no connection, no request is made and
        // only a toast is shown.
        if (isNetConn(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("sportId", id);
            HttpRequestUtils.getInstance().requestGet(
                    map, this, "http://api.sports.example:9030/dopamine/iSport/getSportView?",
                    new FastCallback<SportsOverviewBean>() {
                        // Inside these callbacks, id is the int request id the callback receives,
                        // which shadows the sport id field.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ErrorHelper.getMessage(id, e.getMessage(), PersonalIsVoiceActivity.this);
                        }

                        @Override
                        public void onResponse(SportsOverviewBean response, int id) {
                            // A null reply is ignored without any message; a reply flagged
                            // unsuccessful shows the server's msg instead of drawing anything.
                            if (response != null) {
                                String msg = response.getMsg();
                                if (response.isSuccess()) {
                                    SportsOverviewBean.ObjectDataBean objectData = response.getObjectData();
                                    initDateUI(objectData);
                                } else {
                                    DDToast.makeText(PersonalIsVoiceActivity.this, msg);
                                }
                            }
                        }
                    });

        } else {
            DDToast.makeText(this, "请检查网络哦~");
        }
    }

    //刷新Ui
    public void initDateUI(SportsOverviewBean.ObjectDataBean objectData) {
        // The font is loaded from assets on every refresh and applied only to the numeric views,
        // such as distance, pace and the four encouragement counts.
        Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        personalIsVoiceContentTitleNumber.setTypeface(mFont);
        personalIsVoiceContentLinesPTime.setTypeface(mFont);
        personalIsVoiceContentLinesUTime.setTypeface(mFont);
        personalIsVoiceContentLinesSTime.setTypeface(mFont);
        personalIsVoiceContentLinesBTime.setTypeface(mFont);
        personalIsVoiceContentLinesPbTime.setTypeface(mFont);
        personalIsVoiceContentLinesBfTime.setTypeface(mFont);
        personalIsVoiceContentTitleMiddleCountTv.setTypeface(mFont);
        personalIsVoiceContentTitleMiddleCountTv1.setTypeface(mFont);
        personalIsVoiceContentTitleMiddleCountTv2.setTypeface(mFont);
        personalIsVoiceContentTitleMiddleCountTv3.setTypeface(mFont);

        //1设置用户数据
        SportsOverviewBean.ObjectDataBean.SUserBean sUser = objectData.getSUser();

        // The nickname goes into both the title bar and the content header. The avatar is loaded
        // by Glide only when StringCheck.StringNull reports the image value as not null.
        if (sUser != null) {
            personalIsVoiceTitleTv.setText(sUser.getNickName());
            personalIsVoiceTitleIdTv1.setText(sUser.getUserNum());
            personalIsVoiceContentName.setText(sUser.getNickName());
            if (!StringCheck.StringNull(sUser.getUserImage())) {
                Glide.with(this).load(sUser.getUserImage()).into(personalIsVoiceContentIcon);
            }
        }

        //2设置运动数据
        SportsOverviewBean.ObjectDataBean.SportBean sport = objectData.getSport();
        // The stats block is filled only when the sport bean exists and its toString form is
        // longer than three characters; otherwise the previous texts remain.
        if (sport != null && sport.toString().length() > 3) {
            personalIsVoiceContentDateTv.setText(TimeUtil.getFormatChangeTime2(sport.getSportStartDt()));
            personalIsVoiceContentTitleName.setText(sport.getSportTitle());
            personalIsVoiceContentTitleNumber.setText(sport.getSportLength());//公里
            personalIsVoiceContentLinesPTime.setText(sport.getSportAveSpeed());//平均配速
            personalIsVoiceContentLinesUTime.setText(sport.getSportTime());//运动时间
            personalIsVoiceContentLinesSTime.setText(sport.getNowSpeed());//运动速度
            personalIsVoiceContentLinesBTime.setText(sport.getSportFoot());//步幅
            personalIsVoiceContentLinesPbTime.setText(sport.getSportAvgFootRate());//平均步频
            personalIsVoiceContentLinesBfTime.setText(sport.getSportAvgFootLength());//平均步长
            personalIsVoiceContentTitleMiddleTv1.setText(sport.getSportWatchCount());//围观次数
            // The suffixes are appended as plain text, e.g. an encouragement count of 7 shows
            // "7次".
            personalIsVoiceContentTitleMiddleTv3.setText(sport.getSportGuliCount() + "次");//鼓励次数
            // For a score of 15 this shows "+15多巴胺豆".
            personalIsVoiceContentTitleMiddleBeanCount.setText("+" + sport.getSportScore() + "多巴胺豆");//多巴胺豆数
        }

        //3设置鼓励数据
        SportsOverviewBean.ObjectDataBean.GuliBean guli = objectData.getGuli();
        // Same guard as the sport block: the counts are written only when the bean's string form
        // is longer than three characters.
        if (guli != null && guli.toString().length() > 3) {
            // String.valueOf makes setText take the CharSequence overload rather than treating a
            // number as a resource id.
            personalIsVoiceContentTitleMiddleCountTv.setText(String.valueOf(guli.getGeili()));
            personalIsVoiceContentTitleMiddleCountTv1.setText(String.valueOf(guli.getJiangpai()));
            personalIsVoiceContentTitleMiddleCountTv2.setText(String.valueOf(guli.getDajitui()));
            personalIsVoiceContentTitleMiddleCountTv3.setText(String.valueOf(guli.getFeiwen()));
        }

        //4comm
        List<String> commList = objectData.getCommList();
        //5speeds
        List<String> speeds = objectData.getSpeeds();
        //设置适配器数据
        if (!commList.isEmpty()) {
            // Each comment arrives as a JSON string and is parsed into a bean. An empty list skips
            // this block and leaves the adapter's previous rows in place.
            List<SportsOverviewBean.ObjectDataBean.CommListBean> commListBeans = new ArrayList<>();
            for (String comm : commList) {
                SportsOverviewBean.ObjectDataBean.CommListBean commListBean =
                        FastJsonTools.parseObject(comm, SportsOverviewBean.ObjectDataBean.CommListBean.class);
                commListBeans.add(commListBean);
                // The adapter receives the growing list after every parse, so three strings give
                // calls with 1, 2 and then 3 beans; the last call holds them all.
                commListAdapter.setListDate(commListBeans);
            }
        }
        // Speed entries are handled the same way as comments: each JSON string is parsed into a
        // SpeedsBean and added to a fresh list.
        if (!speeds.isEmpty()) {
            List<SportsOverviewBean.ObjectDataBean.SpeedsBean> speedsBeans = new ArrayList<>();
            for (String sp : speeds) {
                SportsOverviewBean.ObjectDataBean.SpeedsBean speedsBean =
                        FastJsonTools.parseObject(sp, SportsOverviewBean.ObjectDataBean.SpeedsBean.class);
                speedsBeans.add(speedsBean);
                // Like the comment list, the adapter is handed the list after each item, ending
                // with the full set.
                speedsAdapter.setListDate(speedsBeans);
            }
        }

    }

    /**
     * ButterKnife routes clicks on all listed ids to this one handler, which switches on the
     * clicked view's id.
     */
    @OnClick({
            R.id.personal_is_voice_title_back_img, R.id.personal_is_voice_content_title_middle_bean_tvs,
            R.id.content_middle_geili_rl, R.id.content_middle_jiangpai_rl, R.id.content_middle_jitui_rl,
            R.id.content_middle_feiwen_rl, R.id.personal_is_voice_content_middle_comm_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_is_voice_title_back_img:
                // 返回
                finish();
                break;
            case R.id.personal_is_voice_content_title_middle_bean_tvs:
                // 跳转多巴胺豆规则
                showActivity(this, BeanRuleActivity.class);
                break;
            // The four encouragement buttons differ only in the type they store before sending.
            // E.g. the jiangpai row sets 2, the request carries type=2, and on success the toast
            // shows "奖牌+1".
            case R.id.content_middle_geili_rl:

                type = 1;
                showDialogGuli();

                break;
            case R.id.content_middle_jiangpai_rl:

                type = 2;
                showDialogGuli();

                break;
            case R.id.content_middle_jitui_rl:

                type = 3;
                showDialogGuli();

                break;
            case R.id.content_middle_feiwen_rl:

                type = 4;
                showDialogGuli();

                break;

            // The comment is sent only when StringCheck.StringNull rejects the typed text;
            // otherwise a toast asks for input and nothing is posted.
            case R.id.personal_is_voice_content_middle_comm_btn:
                // 发送评论
                String commText = personalMiddleCommEt.getText().toString();
                if (StringCheck.StringNull(commText)) {
                    DDToast.makeText(this, "请输入您的评论哦~");
                    return;
                }
                sendData(commText);
                break;
        }
    }

    /**
     * Forwards straight to sendGuliData without showing any dialog; the type must already be set
     * by the caller.
     */
    private void showDialogGuli() {
        sendGuliData();
    }

    /**
     * Posts the comment with the sport id, the current user id and the login type. The loading
     * dialog is opened before the call and dismissed in both callbacks.
     */
    private void sendData(String commText) {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            Map<String, String> map = new HashMap<>();
            map.put("sportId", id);
            map.put("userId", MyApp.getInstance().getCurrentUserId());
            map.put("content", commText);
            // Login type is sent as text because the request map holds only strings.
            map.put("userType", String.valueOf(MyApp.getInstance().getLoginType()));
            HttpRequestUtils.getInstance()
                    .request(map, this, "http://api.sports.example:9030/dopamine/iSport/addSportComment?",
                            new FastCallback<ResponseMsg>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            BaseActivity.disLoadingDialog(loadingDialog);
                            ErrorHelper.getMessage(id, e.getMessage(), PersonalIsVoiceActivity.this);
                        }

                        @Override
                        public void onResponse(ResponseMsg response, int id) {
                            // The dialog is dismissed first so it closes whatever the reply
                            // contains.
                            BaseActivity.disLoadingDialog(loadingDialog);
                            // On success the page is reloaded so the new comment shows up in the
                            // list. A reply that is not a success only closes the dialog, with no
                            // message, unlike sendGuliData.
                            if (response != null && response.isSuccess()) {
                                getNetDate();
                                DDToast.makeText(PersonalIsVoiceActivity.this, response.getMsg());
                            }
                        }
                    });

        } else {
            DDToast.makeText(this, "请检查网络连接哦~");
        }
    }

    /**
     * Posts one encouragement of the stored type for this sport and user. It mirrors sendData's
     * dialog handling and network check.
     */
    private void sendGuliData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            Map<String, String> map = new HashMap<>();
            map.put("sportId", id);
            map.put("userId", MyApp.getInstance().getCurrentUserId());
            map.put("type", String.valueOf(type));
            map.put("userType", String.valueOf(MyApp.getInstance().getLoginType()));
            HttpRequestUtils.getInstance()
                    .request(map, this, "http://api.sports.example:9030/dopamine/iSport/addSportGuli?",
                            new FastCallback<ResponseMsg>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            BaseActivity.disLoadingDialog(loadingDialog);
                            ErrorHelper.getMessage(id, e.getMessage(), PersonalIsVoiceActivity.this);
                        }

                        @Override
                        public void onResponse(ResponseMsg response, int id) {
                            BaseActivity.disLoadingDialog(loadingDialog);
                            if (response != null) {
                                if (response.isSuccess()) {
                                    // The custom toast shows which reward was added, then the page
                                    // is reloaded so the counts reflect the server, and the
                                    // server's message is also shown.
                                    ToastMessage("", String.valueOf(type));
                                    getNetDate();
                                    DDToast.makeText(PersonalIsVoiceActivity.this, response.getMsg());
                                } else {
                                    // A refusal from the server is shown as its own message, and
                                    // the page is not reloaded.
                                    DDToast.makeText(PersonalIsVoiceActivity.this, response.getMsg());
                                }
                            }
                        }
                    });

        } else {
            DDToast.makeText(this, "请检查网络连接哦~");
        }
    }

    /**
     * Builds a centred custom toast from the toast_style layout. The text is chosen by matching
     * type against "1" to "4"; any other value leaves the layout's default text.
     */
    private void ToastMessage(String sportGuliCount, String type) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_style, null);//toast的布局
        TextView textViewToast = (TextView) view.findViewById(R.id.toast_tv);
        if (TextUtils.equals(type, "1")) {
            textViewToast.setText("给力+1");
        }
        if (TextUtils.equals(type, "2")) {
            textViewToast.setText("奖牌+1");
        }
        if (TextUtils.equals(type, "3")) {
            textViewToast.setText("鸡腿+1");
        }
        if (TextUtils.equals(type, "4")) {
            textViewToast.setText("飞吻+1");
        }
        // The application context is used for the Toast, while the layout is inflated with the
        // activity's inflater.
        Toast toast = new Toast(getApplicationContext());
        // Centred, shifted 12 px right and 20 px down, and shown for the long duration.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }
}
