/*
 * Shows a workout's guli counters, its viewer, guli and bean totals, and its comment list, and
 * lets the user post a comment. A GuliEvent, or a saved preference when the page becomes visible,
 * switches the panel: 2 shows the stats view and calls getDescantData, and 1 shows the empty view.
 * getDescantData fetches data for the current startRunId, and initDialogData fills the bound views
 * from it. sendData posts a comment and then refetches so the list updates. isPrepared records
 * whether views are bound, and network callbacks check it before touching them.
 */
package com.dallavex.dopamine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.activity.BeanRuleActivity;
import com.dallavex.dopamine.adapter.CommListAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.eventbus.GuliEvent;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuliFragment extends BaseFragment{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set true once onCreateView has inflated and bound the views, and false again in
     * onDestroyView; visibility changes and network callbacks check it before writing to views.
     */
    private boolean isPrepared = false; //标识fragment视图已经初始化完毕
    private int isFiveType;
    /**
     * Filled only from a GuliEvent and sent as sportId by both requests; until an event arrives it
     * is null.
     */
    private String startRunId;

    @BindView(R.id.fragment_guli_no_view)
    TextView fragmentGuliNoView;
    @BindView(R.id.fragment_guli_is_view)
    LinearLayout fragmentIsView;

    @BindView(R.id.descant_content_title_middle_count_tv)
    TextView dialogDescantCount;

    @BindView(R.id.descant_content_title_middle_count_tv1)
    TextView dialogDescantCount1;
    @BindView(R.id.descant_content_title_middle_count_tv2)
    TextView dialogDescantCount2;
    @BindView(R.id.descant_content_title_middle_count_tv3)
    TextView dialogDescantCount3;

    @BindView(R.id.descant_content_title_middle_two_count_tv)
    TextView dialogDescantCount4;
    @BindView(R.id.descant_content_title_middle_two_count_tv1)
    TextView dialogDescantCount5;
    @BindView(R.id.descant_content_title_middle_two_count_tv2)
    TextView dialogDescantCount6;
    @BindView(R.id.descant_content_title_middle_two_count_tv3)
    TextView dialogDescantCount7;

    /**
     * 观看人数
     */
    @BindView(R.id.descant_content_title_middle_tv1)
    TextView dialogDescantPerCountTv;

    /**
     * 谷粒次数
     */
    @BindView(R.id.descant_content_title_middle_tv3)
    TextView dialogDescantCountTv;

    @BindView(R.id.descant_content_middle_listview)
    ListView dialogDescantList;

    /**
     * 评论框顶布局
     */
    @BindView(R.id.descant_content_middle_input_rl)
    RelativeLayout dialogDescantInputRl;
    /**
     * 评论的输入框
     */
    @BindView(R.id.descant_content_middle_comm_et)
    EditText dialogDescantEt;
    /**
     * 赞助多巴胺豆
     */
    @BindView(R.id.descant_content_title_middle_bean_tvs)
    TextView dialogDescantBeanTv;
    /**
     * 发送评论按钮
     */
    @BindView(R.id.descant_content_middle_comm_btn)
    TextView dialogDescantSend;
    /**
     * 多巴胺豆数量
     */
    @BindView(R.id.descant_content_title_middle_bean_count)
    TextView dialogDescantBeanCount;

    Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private CommListAdapter commListAdapter;

    /**
     * Returns a new fragment with no arguments, so getArguments() is null in onCreate and the two
     * parameter fields stay null.
     */
    public static GuliFragment getInstance() {
        return new GuliFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        mParam1 = getArguments().getString(ARG_PARAM1);
        mParam2 = getArguments().getString(ARG_PARAM2);
      }
    }
    private String mParam1;
    private String mParam2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_guli, container,false);
        isPrepared = true;
        // Binding comes before registration because the subscriber writes into the bound views as
        // soon as a GuliEvent arrives.
        unbinder = ButterKnife.bind(this, view);
        // Registered on each view creation and unregistered in onDestroyView, so each view
        // holds exactly one registration.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView or after onDestroyView, so the isPrepared
        // check keeps it away from unbound views.
        if (isPrepared && isVisibleToUser) {
            // The saved type picks the panel: 2 shows the stats view and fetches fresh data, while
            // 1 and any other value, including the default 0 when nothing is saved, show the empty
            // view.
            int type = PreferenceUtils.getPrefInt(getActivity(), "SAVE_SHOW_LINE_TYPE_DATA_KEY", 0);
            if (type == 1) {
                fragmentGuliNoView.setVisibility(View.VISIBLE);
                fragmentIsView.setVisibility(View.GONE);
            } else if(type == 2){
                    fragmentGuliNoView.setVisibility(View.GONE);
                    fragmentIsView.setVisibility(View.VISIBLE);
                    getDescantData();
            }else {//无
                fragmentGuliNoView.setVisibility(View.VISIBLE);
                fragmentIsView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread, where view updates are allowed. Type and run id are stored before
     * branching, so a type other than 1 or 2 still replaces startRunId but leaves both views as
     * they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GuliEvent event) {
        isFiveType = event.getIsFiveType();
        startRunId = event.getStartRunId();
        if (isFiveType == 1) {
            fragmentGuliNoView.setVisibility(View.VISIBLE);
            fragmentIsView.setVisibility(View.GONE);
        } else if(isFiveType == 2){
            fragmentGuliNoView.setVisibility(View.GONE);
            fragmentIsView.setVisibility(View.VISIBLE);
            getDescantData();
        }
    }

    /**
     * 请求览观看数据
     */
    private void getDescantData() {
        // Without a connection nothing is requested and no message is shown; the panel keeps
        // whatever it displayed before.
        if(isNetConn(getActivity())){
            Map<String, String> map = new HashMap<>();
            map.put("sportId", startRunId);
            HttpRequestUtils.getInstance().requestGet(map,getActivity(), "http://service.sportapp.example:9030/dopamine/iSport/getSportGuli?", new FastCallback<SportsOverviewBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id,e.getMessage(),getActivity());
                }

                @Override
                public void onResponse(SportsOverviewBean response, int id) {
                    // A null response is ignored, and an unsuccessful one only shows the server's
                    // message.
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        if (success) {
                            SportsOverviewBean.ObjectDataBean objectData = response.getObjectData();
                            // The reply can arrive after onDestroyView, so views are filled only
                            // while isPrepared is still true.
                            if (objectData != null && isPrepared) {
                                    initDialogData(objectData);
                            }
                        } else {
                            DDToast.makeText(getActivity(), msg);
                        }
                    }
                }
            });
        }
    }
    /**
     * 填充数据
     * @param objectData
     */
    private void initDialogData(SportsOverviewBean.ObjectDataBean objectData) {
        // The three sections are filled independently; a section whose data is missing leaves its
        // views showing their previous values.
        SportsOverviewBean.ObjectDataBean.SportBean sport = objectData.getSport();
        SportsOverviewBean.ObjectDataBean.GuliBean guli = objectData.getGuli();
        List<String> commList = objectData.getCommList();

        //谷粒统计
        if (guli != null && guli.toString().length() > 3) {

            // Several counters add two bean fields together, for example getGeili() 2 plus
            // getCALORIES() 3 shows "5"; the others show a single field as is.
            int totalNum = guli.getGeili() + guli.getCALORIES();
            dialogDescantCount.setText(String.valueOf(totalNum));//热量

            int totalNum1 = guli.getFeiwen() + guli.getROSE();
            dialogDescantCount1.setText(String.valueOf(totalNum1));//玫瑰

            dialogDescantCount2.setText(String.valueOf(guli.getSPEEDING()));

            dialogDescantCount3.setText(String.valueOf(guli.getGOD()));//大神

            int totalNum4 = guli.getDajitui() + guli.getCHICKEN();
            dialogDescantCount4.setText(String.valueOf(totalNum4));//鸡腿

            dialogDescantCount5.setText(String.valueOf(guli.getRUB()));

            int totalNum6 = guli.getJiangpai() + guli.getCHAMPION();
            dialogDescantCount6.setText(String.valueOf(totalNum6));

            dialogDescantCount7.setText(String.valueOf(guli.getEXTEN()));
        }
        // Empty or null server strings fall back to zero text: an empty score shows "+0多巴胺豆",
        // while a score of "12" shows "+12多巴胺豆".
        if (sport != null && sport.toString().length() > 3) {
            //观看人数、谷粒次数、多巴胺豆统计
            if (!TextUtils.isEmpty(sport.getSportWatchCount())){
                dialogDescantPerCountTv.setText(sport.getSportWatchCount());
            }else {
                dialogDescantPerCountTv.setText("0");
            }
            if (!TextUtils.isEmpty(sport.getSportGuliCount())){
                dialogDescantCountTv.setText(sport.getSportGuliCount()+"次");
            }else {
                dialogDescantCountTv.setText("0次");
            }
            if (!TextUtils.isEmpty(sport.getSportScore())){
                dialogDescantBeanCount.setText("+"+sport.getSportScore()+"多巴胺豆");
            }else {
                dialogDescantBeanCount.setText("+0多巴胺豆");
            }
        }

        //评论人列表
        if(commList != null && !commList.isEmpty()){
            // Each comment arrives as a JSON string and is parsed one by one into a CommListBean;
            // a null or empty list leaves the adapter's current rows in place.
            List<SportsOverviewBean.ObjectDataBean.CommListBean> mCommList=new ArrayList<>();
            for (String s : commList) {
                SportsOverviewBean.ObjectDataBean.CommListBean commListBean = FastJsonTools.parseObject(s, SportsOverviewBean.ObjectDataBean.CommListBean.class);
                mCommList.add(commListBean);
            }
            // The adapter is created once and kept across refreshes; later calls reattach it and
            // replace its data with the freshly parsed list.
            if (commListAdapter == null) {
                commListAdapter = new CommListAdapter(getActivity());
                dialogDescantList.setAdapter(commListAdapter);
                commListAdapter.setListDate(mCommList);
            }else {
                dialogDescantList.setAdapter(commListAdapter);
                commListAdapter.setListDate(mCommList);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, and the EventBus subscription ends with them so no event
        // touches unbound views.
        isPrepared = false;
        EventBus.getDefault().unregister(this);
        // Clearing isPrepared before unbinding also makes pending getDescantData and sendData
        // callbacks skip the views that unbind releases.
        unbinder.unbind();
    }

    /**
     * Handles two bound buttons: the bean link opens BeanRuleActivity, and the send button posts
     * the typed comment.
     */
    @OnClick({R.id.descant_content_title_middle_bean_tvs, R.id.descant_content_middle_comm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.descant_content_title_middle_bean_tvs://赞助多巴胺豆
                showActivity(getActivity(),BeanRuleActivity.class);
                break;
            case R.id.descant_content_middle_comm_btn://说几句
                String s = dialogDescantEt.getText().toString();
                // When StringCheck.StringNull reports the text as empty, a prompt toast is shown
                // and nothing is sent.
                if(StringCheck.StringNull(s)){
                    DDToast.makeText(getActivity(),"请输入您的评论哦~");
                    return;
                }
                sendData(s);
                break;
        }
    }


    /**
     * 发送评论 再次请求数据 更新UI
     */
    private void sendData(final String s) {
        if(isNetConn(getActivity())){
            // The dialog is not cancelable, so it stays up until one of the callbacks below
            // dismisses it.
            loadingDialog = showLoadingDialog(getActivity(),"加载中...",false);
            Map<String, String> map = new HashMap<>();
            // The comment is tied to the current startRunId, and to the user id and login type
            // taken from MyApp.
            map.put("sportId", startRunId);
            map.put("userId", MyApp.getInstance().getCurrentUserId());
            map.put("content", s);
            map.put("userType", String.valueOf(MyApp.getInstance().getLoginType()));
            HttpRequestUtils.getInstance().request(map,getActivity(), "http://service.sportapp.example:9030/dopamine/iSport/addSportComment?", new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id,e.getMessage(),getActivity());
                }
                @Override
                public void onResponse(ResponseMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        boolean success = response.isSuccess();
                        if (success) {
                            // Clearing the input needs bound views, but the refetch and toast run
                            // regardless; the refetch's own callback checks isPrepared before
                            // filling views.
                            if (isPrepared) {
                                dialogDescantEt.setText("");
                            }
                            getDescantData();
                            DDToast.makeText(getActivity(), response.getMsg());
                        }else {
                            DDToast.makeText(getActivity(), response.getMsg());
                        }
                    }
                }
            });
        }else {
            // Unlike getDescantData, this method reports a missing connection to the user.
            DDToast.makeText(getActivity(),"请检查网络连接哦~");
        }
    }
}
