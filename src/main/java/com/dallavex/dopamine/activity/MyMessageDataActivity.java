/*
 * Shows one of three follow lists for the signed-in user in a single ListView, whose adapter is
 * refilled from the server each time a tab is selected. onCreate binds views, creates the adapter,
 * wires row clicks and selects the starting tab. selectType records the tab in dataType and calls
 * getNetData, whose answer is applied only if that tab is still selected. Row clicks and
 * messageCallback read the adapter's own data type, which is set only when a list arrives. A
 * successful follow-back reloads the current tab.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.MyMessageDataAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.MyMessageDataBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.interf.MyMessageDataCallback;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 好友 / 关注 / 粉丝: my mutual follows, the users I follow and my fans. Extra myMessageDataKey picks
 * the first tab (1 关注, 2 粉丝, otherwise 好友); a fan's follow icon follows him back and a row
 * opens that user's home page.
 */
public class MyMessageDataActivity extends BaseActivity implements MyMessageDataCallback {

    /**
     * Tab types, as MyMessageDataAdapter's dataType: 1 mutual, 2 following, 3 fans.
     */
    private static final int TYPE_FRIENDS = 1;
    /**
     * These values also choose the request: getNetData sends TYPE_ATTEND and TYPE_FANS to their
     * own URLs and every other value to the friends URL.
     */
    private static final int TYPE_ATTEND = 2;
    private static final int TYPE_FANS = 3;

    @BindView(R.id.activity_my_message_data_back_img_rl)
    RelativeLayout activityMyMessageDataBackImgRl;
    @BindView(R.id.activity_my_message_data_title)
    RelativeLayout activityMyMessageDataTitle;
    @BindView(R.id.my_message_data_title_good_f_tv)
    TextView myMessageDataTitleGoodFTv;
    @BindView(R.id.my_message_data_title_good_f_rl)
    RelativeLayout myMessageDataTitleGoodFRl;
    @BindView(R.id.my_message_data_title_gz_tv)
    TextView myMessageDataTitleGzTv;
    @BindView(R.id.my_message_data_title_gz_rl)
    RelativeLayout myMessageDataTitleGzRl;
    @BindView(R.id.my_message_data_title_fs_tv)
    TextView myMessageDataTitleFsTv;
    @BindView(R.id.my_message_data_title_fs_rl)
    RelativeLayout myMessageDataTitleFsRl;
    @BindView(R.id.activity_my_message_data_title_ll)
    LinearLayout activityMyMessageDataTitleLl;
    @BindView(R.id.activity_my_message_data_listview)
    ListView activityMyMessageDataListview;
    @BindView(R.id.my_message_data_title_good_f_view)
    View myMessageDataTitleGoodFView;
    @BindView(R.id.my_message_data_title_gz_view)
    View myMessageDataTitleGzView;
    @BindView(R.id.my_message_data_title_fs_view)
    View myMessageDataTitleFsView;

    /**
     * Holds the list actually on screen; its data type changes only when a list for that type
     * arrives, so it can lag behind dataType while a request is pending.
     */
    private MyMessageDataAdapter mAdapter;
    /**
     * Set by both network methods and dismissed in their error and response callbacks.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tab last selected, set by selectType before its request is sent; response handlers compare
     * against it to drop lists for an earlier tab.
     */
    private int dataType = TYPE_FRIENDS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_data);
        // Binding comes first because selectType below writes to the bound tab views, and the
        // adapter must exist before the first response tries to fill it.
        ButterKnife.bind(this);
        initAdapter();
        initListener();
        Intent intent = getIntent();
        // A missing extra yields 0, which falls through to the friends tab; key 1 opens the
        // following tab and key 2 the fans tab.
        int key = intent.getIntExtra("myMessageDataKey", 0);
        if (key == 1) {
            selectType(TYPE_ATTEND);
        } else if (key == 2) {
            selectType(TYPE_FANS);
        } else {
            selectType(TYPE_FRIENDS);
        }
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new MyMessageDataAdapter(this);
        // Follow-icon presses in the rows come back to this activity through messageCallback.
        mAdapter.setListener(this);
        activityMyMessageDataListview.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        //打开用户主页
        activityMyMessageDataListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, so the row opened is the one on
                // screen even while another tab's request is pending.
                MyMessageDataBean.MyMessageBean bean = mAdapter.getListDate().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("userIdTypeMyPager", 2);
                bundle.putString("userIdMyPager", bean.getUserId());
                // Only a fan I do not follow back (not mutual) is shown as not followed.
                if (mAdapter.getDataType() == TYPE_FANS && !TextUtils.equals(bean.getFriend_type(), "1")) {
                    bundle.putInt("dataTypeMyPager", 2);
                } else {
                    bundle.putInt("dataTypeMyPager", 1);
                }
                // The bundle carries only the three keys set above.
                showActivity(MyMessageDataActivity.this, MyPagerActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.activity_my_message_data_back_img_rl, R.id.my_message_data_title_good_f_rl, R.id.my_message_data_title_gz_rl, R.id.my_message_data_title_fs_rl})
    public void onViewClicked(View view) {
        // Only the four ids in the annotation reach this switch; tapping the tab that is already
        // selected still reloads it through selectType.
        switch (view.getId()) {
            case R.id.activity_my_message_data_back_img_rl:
                finish();
                break;
            case R.id.my_message_data_title_good_f_rl:
                selectType(TYPE_FRIENDS);
                break;
            case R.id.my_message_data_title_gz_rl:
                selectType(TYPE_ATTEND);
                break;
            case R.id.my_message_data_title_fs_rl:
                selectType(TYPE_FANS);
                break;
        }
    }

    /**
     * Marks the tab (text colour and indicator) and loads its list.
     */
    private void selectType(int type) {
        dataType = type;
        // The selected tab's text uses black_color1 and the others black_color9; only the selected
        // tab's indicator view is visible, the other two are GONE.
        myMessageDataTitleGoodFTv.setTextColor(getResources().getColor(type == TYPE_FRIENDS ? R.color.black_color1 : R.color.black_color9));
        myMessageDataTitleGoodFView.setVisibility(type == TYPE_FRIENDS ? View.VISIBLE : View.GONE);
        myMessageDataTitleGzTv.setTextColor(getResources().getColor(type == TYPE_ATTEND ? R.color.black_color1 : R.color.black_color9));
        myMessageDataTitleGzView.setVisibility(type == TYPE_ATTEND ? View.VISIBLE : View.GONE);
        myMessageDataTitleFsTv.setTextColor(getResources().getColor(type == TYPE_FANS ? R.color.black_color1 : R.color.black_color9));
        myMessageDataTitleFsView.setVisibility(type == TYPE_FANS ? View.VISIBLE : View.GONE);
        // The request follows the UI change, so the tab highlights at once while the old list
        // stays visible until the new one arrives.
        getNetData(type);
    }

    //获取好友/关注/粉丝列表
    private void getNetData(final int type) {
        // Without a connection no dialog opens and only the toast appears; the adapter keeps its
        // old list.
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", true);
            String url;
            if (type == TYPE_ATTEND) {
                url = InterFaceConst.GET_MY_MESSAGE_DATA_ATTEND_URL;
            } else if (type == TYPE_FANS) {
                url = InterFaceConst.GET_MY_MESSAGE_DATA_FANS_URL;
            } else {
                url = InterFaceConst.GET_MY_MESSAGE_DATA_FRIENDS_URL;
            }
            Map<String, String> params = new HashMap<>();
            // Every list is requested for the current user from MyApp; only the URL differs
            // between tabs.
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            HttpRequestUtils.getInstance().requestGet(params, this, url, new FastCallback<MyMessageDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Both callbacks dismiss the dialog first, so it closes whatever the outcome.
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), MyMessageDataActivity.this);
                }

                @Override
                public void onResponse(MyMessageDataBean response, int id) {
                    disLoadingDialog(loadingDialog);
                    // An answer for a tab that is no longer selected is dropped.
                    if (response != null && type == dataType) {
                        if (response.isSuccess()) {
                            // The type is set together with the list, so row clicks and the follow
                            // icon see the type of the rows actually shown. For example, if the
                            // app opens on fans and the user taps 关注 before the fans answer
                            // arrives, that answer carries type 3 against dataType 2 and is
                            // discarded.
                            mAdapter.setDataType(type);
                            mAdapter.setListDate(response.getObjectData());
                        } else {
                            // A failed answer leaves the previous list in place and only shows the
                            // server's message.
                            DDToast.makeText(MyMessageDataActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    /**
     * The row's follow icon: on the fans tab it follows the fan back.
     */
    @Override
    public void messageCallback(MyMessageDataBean.MyMessageBean data) {
        // This checks the adapter's type rather than dataType, so while a switch away from fans is
        // pending, the fan rows still on screen keep acting.
        if (mAdapter.getDataType() != TYPE_FANS) {
            return;
        }
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "请求中...", true);
            String nickName = data.getUserName();
            // The nickname falls back in order: the user name, else the WeChat nickname when
            // StringCheck.StringNull does not flag it, else the QQ nickname. For example, a row
            // with neither a user name nor a WeChat name sends its QQ name.
            if (StringCheck.StringNull(nickName)) {
                nickName = !StringCheck.StringNull(data.getWc_nickname()) ? data.getWc_nickname() : data.getQq_nickname();
            }
            Map<String, String> params = new HashMap<>();
            params.put("curUserId", MyApp.getInstance().getCurrentUserId());
            params.put("userId", data.getUserId());
            params.put("userNickName", nickName);
            // curUserId is the current user doing the following and userId is the fan being
            // followed back.
            HttpRequestUtils.getInstance().request(params, this, InterFaceConst.ADD_ATTENTION_DATA_URL, new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), MyMessageDataActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg bean, int id) {
                    disLoadingDialog(loadingDialog);
                    if (bean != null) {
                        // The server's message is shown for success and failure alike.
                        DDToast.makeText(MyMessageDataActivity.this, bean.getMsg());
                        if (bean.isSuccess()) {
                            // This reloads whatever tab is selected now, which may no longer be
                            // fans if the user switched while the follow request was pending.
                            getNetData(dataType);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }
}
