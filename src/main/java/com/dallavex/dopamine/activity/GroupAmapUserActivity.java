/*
 * Loads one user's per-member map display settings for a single active from the server and shows
 * them in a list adapter. It then posts every row back in one request when the user saves. The
 * active id comes from the launching intent and goes, together with the current user id, on both
 * the fetch and the save. Between those two requests the adapter is the only holder of the row
 * data. The save disables its button while the request is in flight, and the screen closes only on
 * a successful reply.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.GroupAmapUserAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapUserBean;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapUserSetBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人设置 of the group map: for each member, whether the map shows the track (isPath) and the
 * position (isPosition). The switches edit the rows in place; 保存 sends them all with
 * modefyMapsSet.
 */
public class GroupAmapUserActivity extends BaseActivity {

    @BindView(R.id.group_amap_user_listview)
    ListView mListview;
    @BindView(R.id.group_amap_user_save_tv)
    TextView mSaveTv;

    /**
     * Stays null when the intent lacks the extra, and is then put into both request maps as it is.
     */
    private String activesId;
    private GroupAmapUserAdapter mAdapter;
    /**
     * Holds the dialog of whichever request started last, and each callback dismisses through this
     * field, so the fetch and the save share it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_amap_user);
        ButterKnife.bind(this);
        // Order matters: getIntentData sets activesId and initAdapter creates mAdapter, and
        // getNetData reads both, so starting the fetch earlier would send a null active id or
        // write into a null adapter.
        getIntentData();
        initAdapter();
        getNetData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(IntentConstants.INTENT_CREATE_ACTIVES_ID_DATA_KEY)) {
            activesId = intent.getStringExtra(IntentConstants.INTENT_CREATE_ACTIVES_ID_DATA_KEY);
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new GroupAmapUserAdapter(this);
        mListview.setAdapter(mAdapter);
    }

    /**
     * 获取成员的地图显示设置
     */
    private void getNetData() {
        // Offline, only a toast is shown; no dialog appears and the list stays empty.
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络~");
            return;
        }
        loadingDialog = showLoadingDialog(this, "加载数据...", false);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("activeId", activesId);
        HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.GET_ACTIVES_MAP_USER_SET_DATA_URL, new FastCallback<GroupAmapUserBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), GroupAmapUserActivity.this);
                disLoadingDialog(loadingDialog);
            }

            @Override
            public void onResponse(GroupAmapUserBean response, int id) {
                disLoadingDialog(loadingDialog);
                // A null response just closes the dialog silently, and a non-success reply shows
                // the server's msg and leaves the list empty.
                if (response != null) {
                    if (response.isSuccess()) {
                        // Replaces the adapter's rows; the save later reads this same list back
                        // through getListDate, so edits made in the rows are what get sent.
                        mAdapter.setListDate(response.getObjectData());
                    } else {
                        DDToast.makeText(GroupAmapUserActivity.this, response.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 保存设置: every row as a GroupAmapUserSetBean, sent as one JSON array ("mapsSets").
     */
    private void sendSetData() {
        List<GroupAmapUserBean.ObjectDataBean> listDate = mAdapter.getListDate();
        // With no rows there is nothing to save, so the screen closes without a request, even when
        // offline.
        if (listDate == null || listDate.isEmpty()) {
            finish();
            return;
        }
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络~");
            return;
        }
        List<GroupAmapUserSetBean> sets = new ArrayList<>();
        // Only tampId, isPath and isPosition are copied from each row; for example, three members
        // yield a three-element list.
        for (GroupAmapUserBean.ObjectDataBean objectDataBean : listDate) {
            GroupAmapUserSetBean setBean = new GroupAmapUserSetBean();
            setBean.setTampId(objectDataBean.getTampId());
            setBean.setIsPath(objectDataBean.getIsPath());
            setBean.setIsPosition(objectDataBean.getIsPosition());
            sets.add(setBean);
        }
        // Disabled before the request so repeated taps cannot send a second save; both callbacks
        // enable it again.
        mSaveTv.setEnabled(false);
        loadingDialog = showLoadingDialog(this, "保存中...", false);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("activeId", activesId);
        // The value must be a String because the map holds only strings, so the whole list travels
        // in this one field.
        params.put("mapsSets", FastJsonTools.toObject(sets));
        HttpRequestUtils.getInstance().request(params, this, InterFaceConst.GET_ACTIVES_MODEFY_MAP_SET_DATA_URL, new FastCallback<ResponseMsg>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), GroupAmapUserActivity.this);
                disLoadingDialog(loadingDialog);
                mSaveTv.setEnabled(true);
            }

            @Override
            public void onResponse(ResponseMsg response, int id) {
                disLoadingDialog(loadingDialog);
                mSaveTv.setEnabled(true);
                if (response != null) {
                    // The server message is shown on success and failure alike; only success
                    // closes the screen, so after a failure the edited rows stay for another try.
                    DDToast.makeText(GroupAmapUserActivity.this, response.getMsg());
                    if (response.isSuccess()) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * The back area and the save text share this handler and are told apart by view id.
     */
    @OnClick({R.id.group_amap_user_back_img_rl, R.id.group_amap_user_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_amap_user_back_img_rl:
                finish();
                break;
            case R.id.group_amap_user_save_tv:
                sendSetData();
                break;
            default:
                break;
        }
    }
}
