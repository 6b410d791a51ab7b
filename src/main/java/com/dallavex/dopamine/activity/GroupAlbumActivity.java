/*
 * Shows the photos of one activity in a grid. onCreate binds the views, reads the activity id from
 * the launching intent, attaches the adapter, requests the picture list over HTTP and installs the
 * item click handler. The response is handed to the adapter. Tapping a cell rebuilds the URL list
 * from the adapter and opens ImagePagerActivity at that position.
 */
package com.dallavex.dopamine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.GroupAlbumAdapter;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.GroupAlbumBean;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 活动相册
 */
public class GroupAlbumActivity extends BaseActivity {

  /**
   * Read from the createActivesIdKey extra. It stays null when the extra is absent and is then
   * sent as the activeId parameter as is.
   */
  private String activesId;
  private LoadingDialog loadingDialog;
  private GroupAlbumAdapter mAdapter;

  @BindView(R.id.group_album_gridview) GridView groupAlbumGridview;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_album);
    // Binding must come before initAdapter and initListener, which both use groupAlbumGridview.
    ButterKnife.bind(this);
    getIntentData();
    // The adapter is created before the request, so the response callback has a non-null mAdapter
    // to fill.
    initAdapter();
    getNetData();
    initListener();
  }

  @Override public void initListener() {
    super.initListener();
    groupAlbumGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Rebuilt on each tap from the adapter's current items, keeping only the large picture
        // URL. The list order therefore matches grid positions, and i points at the tapped photo.
        List<GroupAlbumBean.ObjectDataBean> dataBeans = mAdapter.getListDate();
        List<PicListBean> picListBeans = new ArrayList<>();
        for (GroupAlbumBean.ObjectDataBean date : dataBeans) {
          PicListBean picList = new PicListBean();
          picList.setPicBUrl(date.getPicBUrl());
          picListBeans.add(picList);
        }

        Bundle bundle = new Bundle();
        // Puts image_index only when i is a valid position in the list. For example, with 5
        // pictures and a tap on position 2, image_index is 2.
        for (int index = 0; index < picListBeans.size(); index++) {
          if (index == i) {
            bundle.putInt("image_index", index);
          }
        }
        // The list is passed as a Serializable extra, so its PicListBean elements must themselves
        // be serializable for the bundle to be written.
        bundle.putSerializable("image_urls", (Serializable) picListBeans);
        showActivity(GroupAlbumActivity.this, ImagePagerActivity.class, bundle);
      }
    });
  }

  @Override public void initAdapter() {
    super.initAdapter();
    mAdapter = new GroupAlbumAdapter(this);
    groupAlbumGridview.setAdapter(mAdapter);
  }

  //从网络中加载数据
  private void getNetData() {
    // Without a connection no request is made and no loading dialog is shown.
    if (isNetConn(this)) {
      loadingDialog = showLoadingDialog(this, "加载数据...", false);
      String realUrl = null;
      Map<String, String> map = new LinkedHashMap<>();
      map.put("activeId", activesId);
      realUrl = "http://api.example:9030/dopamine/iActive/getActivePics?";
      // The dialog opened above is dismissed in both callbacks, so it does not stay up after
      // either outcome.
      HttpRequestUtils.getInstance()
          .requestGet(map, this, realUrl, new FastCallback<GroupAlbumBean>() {
            @Override public void onError(Call call, Exception e, int id) {
              ErrorHelper.getMessage(id, e.getMessage(), GroupAlbumActivity.this);
              disLoadingDialog(loadingDialog);
            }

            @Override public void onResponse(GroupAlbumBean albumBean, int id) {
              disLoadingDialog(loadingDialog);
              if (albumBean != null) {
                String msg = albumBean.getMsg();
                boolean success = albumBean.isSuccess();
                // On success objectData is handed to the adapter, and on failure the server's msg
                // is shown as a toast. A null body only closes the dialog.
                if (success) {
                  List<GroupAlbumBean.ObjectDataBean> objects = albumBean.getObjectData();
                  mAdapter.setListDate(objects);
                }else {
                  DDToast.makeText(GroupAlbumActivity.this, msg);
                }
              }
            }
          });
    }
  }

  private void getIntentData() {
    Intent intent = getIntent();
    if (intent.hasExtra("createActivesIdKey")) {
      activesId = intent.getStringExtra("createActivesIdKey");
    }
  }

  @OnClick(R.id.group_album_back_img_rl) public void onViewClicked(View view) {
    // Only the back row is wired to this method, and clicking it closes the screen.
    if (view.getId() == R.id.group_album_back_img_rl) {
      finish();
    }
  }
}
