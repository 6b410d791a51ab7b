/*
 * Shows the pictures of one sport album and lets the user delete chosen ones. getIntentData reads
 * the album (PicViewBean), the page bean and the user type from extras, fills the header from the
 * album, and gives the adapter only those entries of the page's picList whose sport_id matches the
 * album's. Tapping a picture builds a list of PicListBean large-image urls and opens
 * ImagePagerActivity at the tapped index. The finish button collects ticked pictures and confirms
 * in a dialog, then sendDeletePic removes them from the adapter's list once the server reports
 * success. As in onCreate, initAdapter must come before getIntentData, which fills mAdapter.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.SportElegantUpdateAdapter;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.entity.bean.HomePageBean;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.TimeUtil;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 运动相册
 */
public class SportElegantUpdateActivity extends BaseActivity {

    @BindView(R.id.activity_sport_elegant_update_name_tv)
    TextView elegantUpdateNameTv;
    @BindView(R.id.activity_sport_elegant_update_gridview)
    GridView elegantUpdateGridview;
    @BindView(R.id.activity_sport_elegant_update_name_tv1)
    TextView elegantUpdateNameTv1;
    @BindView(R.id.activity_sport_elegant_update_count_tv)
    TextView elegantUpdateCountTv;
    /**
     * Container of the delete control, hidden when intType is 2.
     */
    @BindView(R.id.activity_sport_elegant_update_finish_ll)
    LinearLayout elegantUpdateDeleL;

    private SportElegantUpdateAdapter mAdapter;

    /**
     * Album chosen on the previous screen, read from the "sportElegantIdKey" extra; when it is
     * null the header and grid stay empty.
     */
    private HomePageBean.PageBean.PicViewBean picViewBean;
    /**
     * Page bean from "sportElegantKey"; its picList holds pictures of many albums, which
     * getIntentData filters by sport_id.
     */
    private HomePageBean.PageBean objectData;
    /**
     * Same user type as on the album list screen, 0 when the extra is missing.
     */
    private int intType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_elegant_update);
        ButterKnife.bind(this);

        initAdapter();
        getIntentData();
        initListener();
    }

    @Override
    public void initListener() {
        super.initListener();
        elegantUpdateGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The url list is rebuilt on every tap, so it reflects pictures already removed by
                // a delete.
                List<HomePageBean.PageBean.PicListAllBean> listDate = mAdapter.getListDate();
                List<PicListBean> strings = new ArrayList<PicListBean>();
                for (HomePageBean.PageBean.PicListAllBean bean :
                        listDate) {
                    PicListBean picListBean = new PicListBean();
                    // Only the large-picture url is copied, so the pager receives no other fields.
                    picListBean.setPicBUrl(bean.getPic_b_url());
                    strings.add(picListBean);
                }
                Bundle bundle = new Bundle();
                // The loop stores image_index equal to position when position lies inside the
                // list; tapping the fourth of five pictures gives index 3.
                for (int i = 0; i < strings.size(); i++) {
                    if (i == position)
                        bundle.putInt("image_index", i);
                }
                // The cast works because the list is an ArrayList, which is Serializable.
                bundle.putSerializable("image_urls", (Serializable) strings);
                showActivity(SportElegantUpdateActivity.this, ImagePagerActivity.class, bundle);
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        mAdapter = new SportElegantUpdateAdapter(this);
        elegantUpdateGridview.setAdapter(mAdapter);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("userIdTypeMyPager")) {
            intType = intent.getIntExtra("userIdTypeMyPager", 0);
        }
        // Only type 2 hides the delete control; other values keep the layout's visibility.
        if (intType == 2) {
            elegantUpdateDeleL.setVisibility(View.GONE);
        }

        if (intent.hasExtra("sportElegantIdKey")) {
            picViewBean = (HomePageBean.PageBean.PicViewBean) intent.getSerializableExtra("sportElegantIdKey");
        }
        if (intent.hasExtra("sportElegantKey")) {
            objectData = (HomePageBean.PageBean) intent.getSerializableExtra("sportElegantKey");
        }

        if (picViewBean != null) {
            final String sport_id = picViewBean.getSport_id();
            elegantUpdateNameTv.setText(picViewBean.getSport_title());
            // The start time is passed through TimeUtil.getFormatChangeTime1 before display.
            elegantUpdateNameTv1.setText(TimeUtil.getFormatChangeTime1(picViewBean.getSport_start_dt()));
            // The count comes from getPicCount on the album bean, not from the size of the
            // filtered list.
            elegantUpdateCountTv.setText(String.valueOf(picViewBean.getPicCount()) + "张");
            if (objectData != null) {
                List<HomePageBean.PageBean.PicListAllBean> picList = objectData.getPicList();
                // An empty picList leaves the adapter without data.
                if (picList.size() > 0) {
                    List<HomePageBean.PageBean.PicListAllBean> picListAllBeans = new ArrayList<>();
                    for (HomePageBean.PageBean.PicListAllBean listBean : picList) {
                        String sport_id1 = listBean.getSport_id();
                        // TextUtils.equals treats two nulls as equal, so a picture and an album
                        // that both lack a sport_id would match.
                        if (TextUtils.equals(sport_id1, sport_id)) {
                            picListAllBeans.add(listBean);
                        }
                    }
                    mAdapter.setListDate(picListAllBeans);
                    // Type 2 shows the pictures without selection; any other type turns selection
                    // on so pictures can be ticked.
                    if (intType == 2) {
                        mAdapter.setSelect(false);
                    } else {
                        mAdapter.setSelect(true);
                    }
                }
            }
        }
    }

    @OnClick({R.id.activity_sport_elegant_update_back_img, R.id.activity_sport_elegant_update_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_sport_elegant_update_back_img:
                finish();
                break;
            case R.id.activity_sport_elegant_update_finish:
                // Ticked pictures are found by each bean's select flag.
                if (mAdapter != null) {
                    List<HomePageBean.PageBean.PicListAllBean> listDate = mAdapter.getListDate();
                    final List<HomePageBean.PageBean.PicListAllBean> selectList = new ArrayList<>();
                    for (HomePageBean.PageBean.PicListAllBean bean :
                            listDate) {
                        if (bean.isSelectFlag()) {
                            selectList.add(bean);
                        }
                    }
                    // With nothing ticked, a toast asks the user to choose pictures and no request
                    // is made.
                    if (selectList.size() > 0) {
                        final CommomDialog dialog = new CommomDialog(this, R.style.dialog, "是否删除该条数据", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only a confirmed dialog sends the request; cancelling just
                                // closes the dialog and keeps the ticks.
                                if (confirm) {
                                    sendDeletePic(selectList);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示");
                        dialog.show();
                    } else {
                        DDToast.makeText(this, "请选择需要删除的图片~");
                    }
                }
                break;
        }
    }

    /**
     * Sends the ticked picture ids as a comma-joined "ids" parameter plus one "sportId", and is
     * skipped when isNetConn reports no connection. Callers pass at least one bean, which both the
     * comma trim and get(0) rely on.
     */
    private void sendDeletePic(final List<HomePageBean.PageBean.PicListAllBean> selectList) {
        if (isNetConn(this)) {
            Map<String, String> params = new HashMap<String, String>();
            String ids = "";
            for (HomePageBean.PageBean.PicListAllBean bean :
                    selectList) {
                ids = ids + bean.getPic_id() + ",";
            }
            // Removes the trailing comma, so ids "7,9," becomes "7,9".
            String substring = ids.substring(0, ids.length() - 1);
            params.put("ids", substring);
            // Every bean in the adapter was chosen by matching the album's sport_id, so the first
            // selected bean's sport_id stands for all of them.
            params.put("sportId", selectList.get(0).getSport_id());
            DDLog.d("ids ------- " + substring);
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iSport/deletePic?", new FastCallback<ResponseMsg>() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors go to ErrorHelper, and the list stays as it was.
                    ErrorHelper.getMessage(id, e.getMessage(), SportElegantUpdateActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg responseMsg, int id) {
                    if (responseMsg != null && responseMsg.isSuccess()) {
                        List<HomePageBean.PageBean.PicListAllBean> listDate = mAdapter.getListDate();
                        for (HomePageBean.PageBean.PicListAllBean bean :
                                selectList) {
                            // Each selected bean is removed from the adapter's own list by equals
                            // before the grid is redrawn; a failed reply leaves the list
                            // unchanged.
                            if (listDate.contains(bean)){
                                listDate.remove(bean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
