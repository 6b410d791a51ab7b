/*
 * Lists the current user's relays, fetched with a GET request that carries the user id. onResume
 * empties the shown list and refetches, so the data reloads on every return to the screen.
 * Pull-to-refresh also refetches, and load-more is turned off. Tapping a row opens
 * RelayParticipantActivity with that relay's traId and the serialized relay object. Every request
 * path, whether error, response or offline, stops the refresh indicator.
 */
package com.dallavex.dopamine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.RelayAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.RelayBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RelayActivity extends BaseActivity {


    @BindView(R.id.activity_relay_listview)
    ListView relayListview;
    @BindView(R.id.relay_participant_refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RelayAdapter mAdapter;
    /**
     * The last list received from the server; replaced on each successful response and emptied on
     * resume.
     */
    private List<RelayBean.ObjectDataBean> objectData;
    private LoadingDialog loadingDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after onCreate, where objectData is still null, so only
        // the fetch happens.
        if (objectData != null && objectData.size() > 0) {
            objectData.clear();
            mAdapter.notifyDataSetChanged();
        }
        getNetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relay);
        ButterKnife.bind(this);
        initAdapter();
        initListener();
    }


    @Override
    public void initListener() {
        super.initListener();

        //刷新控件，下拉刷新，上拉加载
        //不能滑动上拉加载
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the field is dropped; the adapter keeps showing its rows until the new
                // response arrives.
                if (objectData != null) {
                    objectData = null;
                }
                getNetData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //不能上拉加载
            }
        });



        relayListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择接力的跳转
                RelayBean.ObjectDataBean objectDataBean = (RelayBean.ObjectDataBean) mAdapter.getListDate().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("createRelayIdKey", objectDataBean.getRelay().getTraId());
                bundle.putSerializable("createRelayKey", objectDataBean.getRelay());
                showActivity(RelayActivity.this, RelayParticipantActivity.class, bundle);
            }
        });

        relayListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                RelayBean.ObjectDataBean objectDataBean = (RelayBean.ObjectDataBean) mAdapter.getListDate().get(position);
                return true;
            }
        });
    }

    private void getNetData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            //获取接力列表
            Map<String, String> mapParams = new LinkedHashMap<String, String>();
            // The user id is the only query parameter.
            mapParams.put("userId", MyApp.getInstance().getCurrentUserId());
            HttpRequestUtils.getInstance().requestGet(mapParams, this, "http://service.dopamine-app.example:9030/dopamine/iRelay/myRelays?", new FastCallback<RelayBean>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // ErrorHelper handles the error code and message; then the dialog and the
                    // refresh indicator are closed so neither stays on screen.
                    ErrorHelper.getMessage(i, e.getMessage(), RelayActivity.this);
                    //关闭DialogLoad
                    disLoadingDialog(loadingDialog);
                    refreshLayout.finishRefresh();
                }

                @Override
                public void onResponse(RelayBean relayBean, int i) {
                    // The dialog and refresh are closed before parsing, so a null body still
                    // clears them; only a successful bean replaces the adapter data, and a failed
                    // one shows its message.
                    disLoadingDialog(loadingDialog);
                    refreshLayout.finishRefresh();
                    if (relayBean != null) {
                        String message = relayBean.getMsg();
                        if (relayBean.isSuccess()) {
                            //可以使用
                            objectData = relayBean.getObjectData();
                            mAdapter.setListDate(objectData);
                        } else {
                            DDToast.makeText(RelayActivity.this, message);
                        }
                    }
                }
            });
        } else {
            // Offline, no dialog was opened, so only the refresh indicator is stopped before the
            // toast.
            refreshLayout.finishRefresh();
            DDToast.makeText(this, "请检查网络");
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new RelayAdapter(this);
        relayListview.setAdapter(mAdapter);

    }

    /**
     * The back area closes the screen.
     */
    @OnClick(R.id.relay_back_img_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relay_back_img_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
