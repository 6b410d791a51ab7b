/*
 * Shows a grid of sport photo albums taken from a HomePageBean.PageBean passed in the launching
 * Intent, and lets the user pick albums and delete them on the server. onCreate binds the views,
 * then initAdapter must run before getIntentData, because getIntentData fills mAdapter and toggles
 * the delete label. Tapping an album opens SportElegantUpdateActivity with that album, the whole
 * page bean and the user type. The delete label works as a two-step toggle: its text switches
 * between "删除" and "确定", and onViewClicked reads that text to choose between entering selection
 * mode and gathering the ticked albums, confirming in a dialog and calling sendDeletePic.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.SportElegantAdapter;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 运动精彩
 */
public class SportElegantActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.sport_elegant_gridview)
    GridView sportElegantGridview;
    /**
     * Label whose text holds the delete state; it is hidden when intType is 2.
     */
    @BindView(R.id.sport_elegant_title_delete_tv)
    TextView sportElegantDeleteTv;
    private SportElegantAdapter mAdapter;

    /**
     * Page bean from the "sportElegantKey" extra; its picView list feeds the grid and is trimmed
     * after a successful delete.
     */
    private HomePageBean.PageBean objectData;
    /**
     * User type from the "userIdTypeMyPager" extra, 0 when the extra is absent; 2 hides the delete
     * label, 1 shows it, and the value is passed on to the album screen.
     */
    private int intType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_elegant);
        // Binding must happen before initAdapter and getIntentData, which both use the bound grid
        // and label.
        ButterKnife.bind(this);

        initAdapter();
        getIntentData();
        initListener();
    }

    @Override
    public void initListener() {
        super.initListener();

        sportElegantGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the adapter's list, which holds the PicViewBean items set
                // in getIntentData, so the cast matches those items.
                HomePageBean.PageBean.PicViewBean strings = (HomePageBean.PageBean.PicViewBean) mAdapter.getListDate().get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("userIdTypeMyPager", intType);
                bundle.putSerializable("sportElegantIdKey", strings);
                // The whole page bean is forwarded so the next screen can pick this album's
                // pictures out of its picList.
                bundle.putSerializable("sportElegantKey", objectData);
                showActivity(SportElegantActivity.this, SportElegantUpdateActivity.class, bundle);
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new SportElegantAdapter(this);
        sportElegantGridview.setAdapter(mAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The hasExtra check keeps intType at its field default of 0 when the extra is missing;
        // objectData is handled the same way.
        if (intent.hasExtra("userIdTypeMyPager")) {
            intType = intent.getIntExtra("userIdTypeMyPager", 0);
        }
        if (intent.hasExtra("sportElegantKey")) {
            objectData = (HomePageBean.PageBean) intent.getSerializableExtra("sportElegantKey");
        }
        // Any value other than 1 or 2 leaves the label's visibility as the layout sets it.
        if (intType == 2) {
            sportElegantDeleteTv.setVisibility(View.GONE);
        } else if (intType == 1) {
            sportElegantDeleteTv.setVisibility(View.VISIBLE);
        }
        List<HomePageBean.PageBean.PicViewBean> picView = objectData.getPicView();
        // A null or empty list leaves the adapter without data instead of setting it.
        if (picView != null && picView.size() > 0) {
            mAdapter.setListDate(picView);
        }
    }

    @OnClick({R.id.sport_elegant_back_img_rl, R.id.sport_elegant_title_delete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sport_elegant_back_img_rl:
                finish();
                break;
            case R.id.sport_elegant_title_delete_tv:
                // First press, text "删除": the label switches to "确定" and the adapter enters
                // selection mode so albums can be ticked.
                if (TextUtils.equals(sportElegantDeleteTv.getText().toString(), "删除")) {
                    if (mAdapter != null) {
                        sportElegantDeleteTv.setText("确定");
                        mAdapter.setSelect(true);
                        mAdapter.notifyDataSetChanged();
                    }
                } else if (TextUtils.equals(sportElegantDeleteTv.getText().toString(), "确定")) {
                    if (mAdapter != null) {
                        List<HomePageBean.PageBean.PicViewBean> listDate = mAdapter.getListDate();
                        final List<HomePageBean.PageBean.PicViewBean> beans = new ArrayList<>();
                        for (HomePageBean.PageBean.PicViewBean viewBean : listDate) {
                            if (viewBean.isSelectFlag()) {
                                beans.add(viewBean);
                            }
                        }
                        // With at least one album ticked, the dialog asks for confirmation;
                        // confirming sends the delete, and cancelling restores the "删除" label and
                        // leaves selection mode.
                        if (beans.size() > 0) {
                            final CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否删除相册数据？", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        sendDeletePic(beans);
                                        dialog.dismiss();
                                    } else {
                                        sportElegantDeleteTv.setText("删除");
                                        mAdapter.setSelect(false);
                                        mAdapter.notifyDataSetChanged();
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("删除");
                            dialog.show();
                        } else {
                            // With nothing ticked, the screen returns to the "删除" state without
                            // sending a request.
                            sportElegantDeleteTv.setText("删除");
                            mAdapter.setSelect(false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the sport_id values of the given albums as one comma-joined "sportId" parameter, and
     * does nothing when isNetConn reports no connection. The caller only passes a non-empty list,
     * which the trailing-comma trim below relies on.
     */
    private void sendDeletePic(final List<HomePageBean.PageBean.PicViewBean> beans) {
        if (isNetConn(this)) {
            Map<String, String> params = new HashMap<>();
            String ids = "";
            for (HomePageBean.PageBean.PicViewBean viewBean : beans) {
                ids = ids + viewBean.getSport_id() + ",";
            }
            // Drops the trailing comma, so ids "12,34," becomes "12,34".
            String substring = ids.substring(0, ids.length() - 1);
            params.put("sportId", substring);
            DDLog.d("sportId ------- " + substring);
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iSport/deletePicBySportId?", new FastCallback<ResponseMsg>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures go to ErrorHelper with the request id, and local data stays
                    // unchanged.
                    ErrorHelper.getMessage(id, e.getMessage(), SportElegantActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg responseMsg, int id) {
                    // Only a successful reply removes the albums from objectData's list, matching
                    // each bean by equals.
                    if (responseMsg != null && responseMsg.isSuccess()) {
                        List<HomePageBean.PageBean.PicViewBean> picView = objectData.getPicView();
                        for (HomePageBean.PageBean.PicViewBean viewBean : beans) {
                            picView.remove(viewBean);
                        }
                        // The adapter's list is cleared and then set again from the trimmed list
                        // with selection mode off, and the label goes back to "删除" so the next
                        // press starts a new round.
                        mAdapter.setListDate(null);
                        mAdapter.setSelect(false);
                        mAdapter.setListDate(picView);
                        sportElegantDeleteTv.setText("删除");
                    }
                }
            });
        }
    }
}
