/*
 * Lists the current user's actives under two tabs, with type 1 for joined and type 2 for followed.
 * getNetData sends userId and attendType and gives the returned list to the adapter. onResume
 * empties the list and fetches again each time the screen is shown, and switching tabs does the
 * same. Tapping a row opens GroupParticipantActivity with that active's id. A long press asks for
 * confirmation, and after a successful delete the list is fetched again.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.ActivesAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ActivesBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ActivesActivity extends BaseActivity {

    @BindView(R.id.activity_actives_listview)
    ListView activesListview;
    @BindView(R.id.activity_actives_my_tv)
    TextView activesMyTv;
    @BindView(R.id.activity_actives_follow_tv)
    TextView activesFollowTv;

    /**
     * Holds the latest server list and is null until the first successful load. It is handed to
     * the adapter and cleared before each fetch.
     */
    private List<ActivesBean.ObjectDataBean> objectData;

    private ActivesAdapter mAdapter;
    /**
     * Points to the most recent loading dialog so the request callbacks can close it.
     */
    private LoadingDialog loadingDialog;

    /**
     * 1:我参与的
     * 2:我关注的
     */
    private int type;

    /**
     * Runs on every return to the screen, including the first one right after onCreate, so data is
     * always fetched fresh here rather than in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The list is cleared first so it shows empty while the request runs. The null and size
        // checks cover the first resume, before any load has happened.
        if (objectData != null && objectData.size() > 0) {
            objectData.clear();
            mAdapter.notifyDataSetChanged();
        }
        getNetData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_actives);
        ButterKnife.bind(this);

        // The adapter must exist before onResume, because that call fetches data and passes it to
        // the adapter.
        initAdapter();
        // Sets the default tab before the first onResume, so the first request sends attendType=1.
        type = 1;

        initListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        activesListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row is read from the adapter's own list, so position i matches what is
                // shown. Its active id is passed under the key createActivesIdKey.
                ActivesBean.ObjectDataBean objectDataBean = mAdapter.getListDate().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("createActivesIdKey", objectDataBean.getActiveId());
                showActivity(ActivesActivity.this, GroupParticipantActivity.class, bundle);
            }
        });

        activesListview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
                final ActivesBean.ObjectDataBean objectDataBean = mAdapter.getListDate().get(i);
                // The delete runs only when the user confirms. The dialog is dismissed in both
                // branches.
                CommomDialog commomDialog = new CommomDialog(ActivesActivity.this, R.style.dialog, "是否删除该条数据", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deleteData(objectDataBean.getActiveId());
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).setTitle("删除");
                commomDialog.show();
                // Returning true consumes the long press, so the item click handler does not also
                // run.
                return true;
            }
        });
    }

    /**
     * Deletes one active for the current user. On success the list is not edited locally;
     * getNetData reloads it with the current type. When offline, only a toast is shown.
     */
    private void deleteData(String activeId) {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activeId);

            String url = "http://api.example:9030/dopamine/iActive/deleteActive?";
            HttpRequestUtils.getInstance().request(params, this, url, new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // ErrorHelper reports the failure using the code i. The loading dialog is
                    // closed on both the error path and the response path.
                    ErrorHelper.getMessage(i, e.getMessage(), ActivesActivity.this);
                    disLoadingDialog(loadingDialog);
                }

                @Override
                public void onResponse(ResponseMsg resultBean, int i) {
                    disLoadingDialog(loadingDialog);
                    // A null body is ignored. A failed result shows the server's message and
                    // leaves the list unchanged.
                    if (resultBean != null) {
                        String msg = resultBean.getMsg();
                        if (resultBean.isSuccess()) {
                            getNetData();
                        } else {
                            DDToast.makeText(ActivesActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络");
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new ActivesAdapter(this);
        activesListview.setAdapter(mAdapter);
    }

    /**
     * Fetches the list for the current tab with a GET request carrying userId and attendType. On
     * success the response list replaces objectData and goes to the adapter. On failure the server
     * message is shown. When offline, only a toast appears and the list stays as it is.
     */
    private void getNetData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            //参赛类型 1:我参与的。2:我关注的。
            params.put("attendType", String.valueOf(type));

            String url = "http://api.example:9030/dopamine/iActive/getMyActives?";
            HttpRequestUtils.getInstance().requestGet(params, this, url, new FastCallback<ActivesBean>() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    ErrorHelper.getMessage(i, e.getMessage(), ActivesActivity.this);
                    disLoadingDialog(loadingDialog);
                }

                @Override
                public void onResponse(ActivesBean activesBean, int i) {
                    disLoadingDialog(loadingDialog);
                    if (activesBean != null) {
                        String msg = activesBean.getMsg();
                        if (activesBean.isSuccess()) {
                            objectData = activesBean.getObjectData();
                            mAdapter.setListDate(objectData);
                        } else {
                            DDToast.makeText(ActivesActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络");
        }
    }

    /**
     * The two tab cases differ only in which title gets highlighted and which type is set. Both
     * clear the list and fetch again, even when the tapped tab is already selected.
     */
    @OnClick({R.id.activity_actives_back_img_rl, R.id.activity_actives_my_rl, R.id.activity_actives_follow_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_actives_back_img_rl:
                finish();
                break;
            case R.id.activity_actives_my_rl:
                clearTitleData();
                activesMyTv.setTextColor(getResources().getColor(R.color.text_color));
                if (objectData != null && objectData.size() > 0) {
                    objectData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                type = 1;
                getNetData();
                break;
            case R.id.activity_actives_follow_rl:
                clearTitleData();
                activesFollowTv.setTextColor(getResources().getColor(R.color.text_color));
                if (objectData != null && objectData.size() > 0) {
                    objectData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                // For example, tapping the follow tab sets type to 2, so the next request sends
                // attendType=2.
                type = 2;
                getNetData();
                break;
        }
    }

    /**
     * Resets both tab titles to the unselected colour, so the caller only has to highlight the
     * chosen one.
     */
    private void clearTitleData() {
        activesMyTv.setTextColor(getResources().getColor(R.color.black_color9));
        activesFollowTv.setTextColor(getResources().getColor(R.color.black_color9));
    }
}
