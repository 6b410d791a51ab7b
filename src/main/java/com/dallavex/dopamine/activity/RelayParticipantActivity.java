/*
 * Shows one relay's summary and its participant list. onCreate binds the views and reads the relay
 * id and summary object from the intent extras. It then fills the header from that summary and
 * requests the relay's detail by id. A successful response stores the detail and hands its
 * participant list to the list adapter. Pull-to-refresh discards the stored detail and repeats the
 * same request, each request path finishes the refresh animation, and load-more is switched off.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.RelayParticipantAdapter;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.entity.bean.RelayBean;
import com.dallavex.dopamine.tools.entity.bean.RelayDescBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RelayParticipantActivity extends BaseActivity {
    /**
     * Extra keys the starting intent must use; a missing extra leaves relayBeen or relayId null.
     */
    private static final String RELAY_CREATE_KEY = "createRelayKey";
    private static final String RELAY_CREATE_ID_KEY = "createRelayIdKey";
    @BindView(R.id.relay_participant_start_time_tv)
    TextView relayStartTimeTv;
    @BindView(R.id.relay_participant_user_count_tv)
    TextView relayUserCountTv;
    @BindView(R.id.relay_participant_attend_count_tv)
    TextView relayCountTv;
    @BindView(R.id.relay_participant_type_tv)
    TextView relayTypeTv;
    @BindView(R.id.activity_relay_participant_count)
    TextView relayCount;
    @BindView(R.id.activity_relay_participant_time)
    TextView relayTime;
    @BindView(R.id.activity_relay_participant_sp)
    TextView relaySp;
    @BindView(R.id.relay_participant_listview)
    ListView relayListview;
    @BindView(R.id.relay_participant_refreshLayout)
    SmartRefreshLayout refreshLayout;

    private RelayParticipantAdapter mAdapter;
    private RelayBean.ObjectDataBean.RelayBeen relayBeen;
    /**
     * Detail from the latest successful response; null until one arrives, and set back to null
     * whenever a pull-to-refresh starts.
     */
    private RelayDescBean.ObjectDataBean relayDescData;
    private String relayId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relay_participant);
        // Must precede every view access below, since the bound fields are null until this call.
        ButterKnife.bind(this);
        // Only the distance and time values get this condensed font, loaded from the app's assets
        // on each creation.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/DINCondensedBold.ttf");
        relayCount.setTypeface(typeface);
        relayTime.setTypeface(typeface);
        // Besides reading extras, this fills the header and starts the detail request, so the
        // request is in flight before initAdapter creates mAdapter. mAdapter is only used from the
        // response callback.
        getIntentData();
        initAdapter();
        getNetData();
        initListener();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new RelayParticipantAdapter(this);
        relayListview.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Only pull-down refresh is active; the load-more listener below is registered but the
        // gesture is disabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (relayDescData != null) {
                    relayDescData = null;
                }
                // Reuses the relayId read at creation; the header built from relayBeen is not
                // reloaded.
                getDataRelay();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

        });

    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Without this extra relayId stays null and is put into the request map as the traId value
        // unchanged.
        if (intent.hasExtra(RELAY_CREATE_ID_KEY)) {
            this.relayId = intent.getStringExtra(RELAY_CREATE_ID_KEY);
        }
        if (intent.hasExtra(RELAY_CREATE_KEY)) {
            this.relayBeen = (RelayBean.ObjectDataBean.RelayBeen) intent.getSerializableExtra(RELAY_CREATE_KEY);
        }
        initUi();
        getDataRelay();
    }

    private void getDataRelay() {
        // With no connection a toast is shown and refreshLayout is finished here.
        if (isNetConn(this)) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("traId", relayId);
            HttpRequestUtils.getInstance().requestGet(map, this, "http://service.example:9030/dopamine/iRelay/relayDetail?", new FastCallback<RelayDescBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    String message = e.getMessage();
                    // Delegates reporting of the failure to ErrorHelper with the callback id and
                    // the exception message.
                    ErrorHelper.getMessage(id, message, RelayParticipantActivity.this);
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onResponse(RelayDescBean response, int id) {
                    // Finished before the body is inspected, so the spinner stops on success, on a
                    // server-side failure and on a null response alike.
                    refreshLayout.finishRefresh();
                    if (response != null) {
                        String msg = response.getMsg();

                        boolean success = response.isSuccess();
                        if (success) {
                            relayDescData = response.getObjectData();
                            initView();
                        } else {
                            // A failed result shows the server's msg text and leaves relayDescData
                            // unchanged, which is null after a refresh.
                            DDToast.makeText(RelayParticipantActivity.this, msg);
                        }
                    }
                }
            });

        } else {
            DDToast.makeText(this, "请检查网络~");
            refreshLayout.finishRefresh();
        }
    }

    private void initView() {
        if (relayDescData != null) {
            List<RelayDescBean.ObjectDataBean.TblRelayPersonListBean> tblRelayPersonList = relayDescData.getTblRelayPersonList();
            // Replaces the adapter's rows with the participant list; nothing happens when no
            // detail has been stored.
            mAdapter.setListDate(tblRelayPersonList);
        }
    }

    @Override
    public void initUi() {
        super.initUi();

        // Header values come only from the intent's summary object; with no summary the views keep
        // their layout text.
        if (relayBeen != null) {
            String traStartDt = relayBeen.getTraStartDt();
            // A non-empty start date is shown as-is next to one status text; an empty or null one
            // puts a placeholder in the time field and the other status text.
            if (!TextUtils.isEmpty(traStartDt)) {
                relayStartTimeTv.setText(traStartDt);
                relayTypeTv.setText("已结束");
            } else {
                relayStartTimeTv.setText("未开始");
                relayTypeTv.setText("进行中");
            }
            relayUserCountTv.setText(relayBeen.getTraCreateNickname());
            // The join count gets a trailing unit character, e.g. a count of 12 becomes "12人".
            relayCountTv.setText(String.valueOf(relayBeen.getJoinPerCount()) + "人");
            relayCount.setText(String.valueOf(relayBeen.getSportLength()));
            relayTime.setText(relayBeen.getSportTime());

        }
    }

    private void getNetData() {

    }

    @OnClick({R.id.relay_participant_back_img_rl, R.id.relay_participant_title_name_share, R.id.relay_participant_type_tv})
    public void onViewClicked(View view) {
        // Only the back area acts, by closing the activity; clicks on the share title and status
        // text reach here but do nothing.
        switch (view.getId()) {
            case R.id.relay_participant_back_img_rl:
                finish();
                break;
            case R.id.relay_participant_title_name_share:
                break;
            case R.id.relay_participant_type_tv:
                break;
        }
    }
}
