/*
 * Shows a recorded run on an AMap map, either one user's sport (picked by sportId) or every
 * member's track in a group activity (picked by activeId). The data comes from a static field of
 * an earlier screen when that is set, and otherwise from an HTTP GET. On entry the static loaders
 * draw finished routes and markers. A tap on the map panel then runs the animated loaders, which
 * split each coordinate list into online segments and pass them to trackMethod, where a
 * NoMarkerMove carries the avatar along each segment while short lines are painted behind it. Each
 * draw clears and refills allLatLngs and ends with a camera fit; mMarkerStatus and click let a tap
 * start playback only once, and the MapView receives the activity's lifecycle calls.
 */
package com.dallavex.dopamine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.TrackImageAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapBean;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapPathBean;
import com.dallavex.dopamine.tools.entity.bean.SportsOverviewBean;
import com.dallavex.dopamine.tools.entity.bean.TrackPlaybackBean;
import com.dallavex.dopamine.tools.overlay.MyPointOverlay;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.NoMarkerMove;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 功能description：轨迹回放页面
 */

public class TrackPlaybackActivity extends BaseActivity implements AMap.OnMapLoadedListener {
    /**
     * Tapping this layout is what starts the animated playback, through onViewClicked.
     */
    @BindView(R.id.track_playback_rl)
    RelativeLayout trackPlayback;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.activity_track_playback_title_name_tv)
    TextView mTitle;
    @BindView(R.id.activity_track_playback_title_img)
    CirclePhotoView playImage;//用户头像
    @BindView(R.id.activity_track_playback_title_name)
    TextView playName;//用户名称
    @BindView(R.id.activity_track_playback_km_number)
    TextView playKm;//运动距离
    @BindView(R.id.activity_track_playback_time_number)
    TextView playTime;//运动时间
    @BindView(R.id.activity_track_playback_time_two_number)
    TextView playTimeNumber;//配速
    @BindView(R.id.activity_track_playback_number)
    TextView playNumber;//足迹数量
    @BindView(R.id.activity_track_playback_grid)
    GridView playGridview;
    /**
     * Shown only when an activeId arrived with the intent, in which case playMy is hidden; for a
     * single sport this group section is hidden instead.
     */
    @BindView(R.id.activity_track_playback_all_group)
    RelativeLayout playAllGroup;
    @BindView(R.id.activity_track_playback_my)
    RelativeLayout playMy;
    /**
     * Set only by the network loaders and dismissed once the draw finishes or the request fails;
     * when data comes from a cached object, that call opens no dialog.
     */
    private LoadingDialog loadingDialog;
    private int tmp;
    private Typeface fontFace;
    private UiSettings mUiSettings;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    /**
     * Created lazily by registerReceiverRefreash and reused for each later registration.
     */
    private MyBroadcastReciver mBroadcastReciver;
    /**
     * activeId decides the mode: empty means a single sport identified by sportId, non-empty means
     * a group activity; sportTitle only replaces the header text when it is non-empty.
     */
    private String activeId, sportId, sportTitle;// 组队id    运动id 页面名称
    /**
     * Created in onCreate and only ever appended to, by initViewUi, which adds one avatar URL per
     * path bean before giving the list to the grid adapter.
     */
    private List<String> userImageList;//用户头像
    private TrackImageAdapter imageAdapter;
    /**
     * Group data taken from GroupParticipantActivity's static field; when it is non-null both
     * group loaders skip the network request and draw from it.
     */
    private GroupAmapBean.ObjectDataBean objectData1;
    private static final int START_STATUS = 0; //开始
    private static final int MOVE_STATUS = 1;  //执行动画
    private static final int PAUSE_STATUS = 2; //暂停
    private static final int FINISH_STATUS = 3;//结束
    /**
     * Starts at START_STATUS, the only state in which a tap starts playback. The tap handler and
     * each mover set MOVE_STATUS, and segment ends set FINISH_STATUS. Nothing in this class sets
     * START_STATUS again, so playback starts once per activity instance.
     */
    private int mMarkerStatus = START_STATUS;
    /**
     * Every point the current drawing wants in view. Each draw method clears it first and ends
     * with zoomToSpan over it, so the camera fits only the latest drawing.
     */
    private List<LatLng> allLatLngs = new ArrayList<>();  //轨迹数据集合
    /**
     * Collects the last point of every segment passed to initJoinedMoveMarker or
     * initJoinedMoveMarkerWithoutJumps. It is never cleared, so repeated runs keep appending to it.
     */
    private List<LatLng> tempLatLng = new ArrayList<>();//点集合
    /**
     * Single-sport data taken from EndRunningDescActivity's static field; when it is non-null the
     * sport loaders render it directly instead of requesting it.
     */
    private SportsOverviewBean.ObjectDataBean objectData_sport = null;
    /**
     * Set to false by trackMethod when an animation starts and never set back to true in this
     * class, so with mMarkerStatus it keeps a later tap from restarting playback.
     */
    boolean click = true;//判断是否可以点击图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_playback);//显示布局文件
        ButterKnife.bind(this);

        // The MapView must get onCreate with the saved state before getMap is used, because the
        // AMap SDK needs the activity lifecycle forwarded to it.
        mMapView.onCreate(savedInstanceState);
        // aMap is null on a fresh instance, so the map is fetched, configured and styled once
        // here; every later drawing method relies on it being set.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mMapView.setSelected(true);
            initMapData();//加载地图开始
        }
        //获取用户头像
        userImageList = new ArrayList<>();
        // The map and the adapter are both ready before getIntentData, which may draw onto the map
        // synchronously when a cached object is present.
        initAdapter();
        //获得意图数据
        getIntentData();
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // The grid starts empty; initViewUi later fills it with the group members' avatars through
        // setListDate.
        imageAdapter = new TrackImageAdapter(TrackPlaybackActivity.this);
        playGridview.setAdapter(imageAdapter);
    }

    /**
     * @description 获取意图数据，动态设置UI
     */
    private void getIntentData() {
        // Only the distance view gets the bundled condensed font; Typeface.createFromAsset throws
        // when the font file is missing from the assets.
        fontFace = Typeface.createFromAsset(this.getAssets(), "fonts/DINCondensedBold.ttf");
        playKm.setTypeface(fontFace);
        Intent intent = getIntent();
        // Each extra is read only when present, so a missing one leaves its field null;
        // TextUtils.isEmpty treats null and "" alike in the checks below.
        if (intent.hasExtra("createActivesIdKey")) {
            activeId = intent.getStringExtra("createActivesIdKey");
        }
        if (intent.hasExtra("startSportId")) {
            sportId = intent.getStringExtra("startSportId");
        }
        if (intent.hasExtra("startSportTitle")) {
            sportTitle = intent.getStringExtra("startSportTitle");
        }
        // Data handed over through static fields of the previous screens; when set, the loaders
        // draw from it without a network call.
        if (GroupParticipantActivity.objectData1 != null && !"".equals(GroupParticipantActivity.objectData1)) {
            objectData1 = GroupParticipantActivity.objectData1;
        }
        if (EndRunningDescActivity.objectData != null && !"".equals(EndRunningDescActivity.objectData)) {
            objectData_sport = EndRunningDescActivity.objectData;
        }
        if (!TextUtils.isEmpty(sportTitle)) {
            mTitle.setText(sportTitle);
        }
        // On entry both modes draw only a static picture; the animated playback waits for a tap on
        // trackPlayback.
        if (TextUtils.isEmpty(activeId)) {
            playAllGroup.setVisibility(View.GONE);
            getStaticNetDate(objectData_sport);//获取数据:运动
        } else {
            playAllGroup.setVisibility(View.VISIBLE);
            playMy.setVisibility(View.GONE);
            getStaticMapNetData(objectData1);//获取数据:组队
        }
    }

    /**
     * @param objectData 获取运动轨迹回放数据
     */
    private void getNetDate(SportsOverviewBean.ObjectDataBean objectData) {
        // Animated single-sport loader, reached only from a tap. Cached data goes straight to
        // initDateUI. Otherwise the sport view is fetched by sportId behind a loading dialog,
        // which is dismissed on a failed request, on a response marked unsuccessful, or at the end
        // of initDateUI.
        if (objectData != null) {
            initDateUI(objectData);
        } else {
            // Without a connection only a toast appears and nothing is drawn; the route drawn
            // statically on entry stays on the map.
            if (isNetConn(this)) {
                loadingDialog = showLoadingDialog(this, "加载数据...", false);
                Map<String, String> mParams = new HashMap<>();
                mParams.put("sportId", sportId);
                HttpRequestUtils.getInstance().requestGet(mParams, this, "http://api.example:9030/dopamine/iSport/getSportView?", new FastCallback<SportsOverviewBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHelper.getMessage(id, e.getMessage(), TrackPlaybackActivity.this);
                        disLoadingDialog(loadingDialog);

                    }

                    @Override
                    public void onResponse(SportsOverviewBean overviewBean, int id) {
                        // A null bean leads to neither a drawing nor a toast; a bean marked
                        // unsuccessful shows the server's message.
                        if (overviewBean != null) {
                            String msg = overviewBean.getMsg();
                            boolean success = overviewBean.isSuccess();
                            if (success) {
                                SportsOverviewBean.ObjectDataBean objectDataBean = overviewBean.getObjectData();
                                initDateUI(objectDataBean);
                            } else {
                                DDToast.makeText(TrackPlaybackActivity.this, msg);
                                disLoadingDialog(loadingDialog);
                            }
                        }
                    }
                });
            } else {
                DDToast.makeText(TrackPlaybackActivity.this, "请检查网络哦~");
            }
        }

    }

    /**
     * @param objectData 设置详情数据UI
     */
    private void initDateUI(SportsOverviewBean.ObjectDataBean objectData) {
        // Fills the header from the sport summary, then rebuilds the map. aMap.clear removes
        // whatever an earlier draw left, including the static route drawn on entry, before the
        // animation begins.
        Glide.with(TrackPlaybackActivity.this).load(objectData.getSUser().getUserImage()).into(playImage);
        playName.setText(objectData.getSUser().getNickName());
        // The distance, time, pace and footprint values are shown as the server's strings, with no
        // formatting here.
        playKm.setText(objectData.getSport().getSportLength());
        playTime.setText(objectData.getSport().getSportTime());
        playTimeNumber.setText(objectData.getSport().getSportAveSpeed());
        playNumber.setText(objectData.getSport().getSportFoot());
        aMap.clear();
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }
        String color = objectData.getSport().getColor();
        List<String> coordinate = objectData.getCoordinate();
        String userImage = objectData.getSUser().getUserImage();
        if (coordinate != null && coordinate.size() > 0) {
            List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
            GroupAmapPathBean groupAmapPathBean;
            for (String s : coordinate) {
                // Each coordinate string is a JSON object. coordinateY becomes latitude and
                // coordinateX longitude, and Double.parseDouble throws on a missing or non-numeric
                // value, which propagates out of this method.
                groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                // allLatLngs takes every parsed point, offline ones included, so the camera fit
                // covers the whole recording.
                allLatLngs.add(new LatLng(Double.parseDouble(groupAmapPathBean.getCoordinateY()), Double.parseDouble(groupAmapPathBean.getCoordinateX())));
                pathBeanList.add(groupAmapPathBean);
            }
            List<LatLng> list = new ArrayList<>();
            // HashMap makes no promise about iteration order, so code that later walks mapline
            // sees segments in map order rather than by key number; initViewUi uses LinkedHashMap,
            // which keeps insertion order.
            Map<String, List<LatLng>> mapline = new HashMap<>();
            int i = 0;
            if (pathBeanList.size() > 0) {
                // The first recorded point, whatever its isOnLine flag, goes to
                // MyPointOverlay.addToMap as a separate one-point overlay before the segments are
                // built.
                GroupAmapPathBean pathsBean = pathBeanList.get(0);
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(new LatLng(Double.parseDouble(pathsBean.getCoordinateY()), Double.parseDouble(pathsBean.getCoordinateX())));
                new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(1, 0);

                // isOnLine "1" extends the current segment, "0" closes it when it is non-empty and
                // moves on to the next key, and any other value is skipped. Flags 1,1,0,0,1,0,1
                // give "0" = points one and two, "1" = point five, "2" = point seven; consecutive
                // zeros never create an empty segment.
                for (GroupAmapPathBean pathsBean1 : pathBeanList) {
                    if (TextUtils.equals(pathsBean1.getIsOnLine(), "1")) {
                        list.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                    } else if (TextUtils.equals(pathsBean1.getIsOnLine(), "0")) {
                        if (!list.isEmpty()) {
                            mapline.put(String.valueOf(i), list);
                            i++;
                            list = new ArrayList<>();
                        }
                    }
                }
                // The last segment has no closing "0", so it is stored here; every stored list
                // therefore holds at least one point.
                if (!list.isEmpty()) {
                    mapline.put(String.valueOf(i), list);
                }
            }
            // Animation starts only if at least one segment was built, because initMoveMarker
            // returns at once for an empty map.
            initMoveMarker(mapline, color, userImage, null);

        }
        // Fits the camera to every parsed point; this runs right after the animation is started
        // and does not wait for it.
        if (!allLatLngs.isEmpty()) {
            new MyPointOverlay(aMap, allLatLngs).zoomToSpan();
        }
        // Closes the dialog opened by getNetDate; on the cached path that call opened none.
        disLoadingDialog(loadingDialog);

    }

    /**
     * Same parsing as initDateUI, except that the segments are animated as one continuous line by
     * initJoinedMoveMarker instead of one at a time.
     */
    private void initJoinedDateUI(SportsOverviewBean.ObjectDataBean objectData) {
        // Header and map reset follow the same order as in initDateUI, so any earlier overlays are
        // gone before the joined animation starts.
        Glide.with(TrackPlaybackActivity.this).load(objectData.getSUser().getUserImage()).into(playImage);
        playName.setText(objectData.getSUser().getNickName());
        playKm.setText(objectData.getSport().getSportLength());
        playTime.setText(objectData.getSport().getSportTime());
        playTimeNumber.setText(objectData.getSport().getSportAveSpeed());
        playNumber.setText(objectData.getSport().getSportFoot());
        aMap.clear();
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }
        String color = objectData.getSport().getColor();
        List<String> coordinate = objectData.getCoordinate();
        String userImage = objectData.getSUser().getUserImage();
        if (coordinate != null && coordinate.size() > 0) {
            List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
            GroupAmapPathBean groupAmapPathBean;
            for (String s : coordinate) {
                groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                allLatLngs.add(new LatLng(Double.parseDouble(groupAmapPathBean.getCoordinateY()), Double.parseDouble(groupAmapPathBean.getCoordinateX())));
                pathBeanList.add(groupAmapPathBean);
            }
            List<LatLng> list = new ArrayList<>();
            Map<String, List<LatLng>> mapline = new HashMap<>();
            int i = 0;
            if (pathBeanList.size() > 0) {
                GroupAmapPathBean pathsBean = pathBeanList.get(0);
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(new LatLng(Double.parseDouble(pathsBean.getCoordinateY()), Double.parseDouble(pathsBean.getCoordinateX())));
                new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(1, 0);

                for (GroupAmapPathBean pathsBean1 : pathBeanList) {
                    if (TextUtils.equals(pathsBean1.getIsOnLine(), "1")) {
                        list.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                    } else if (TextUtils.equals(pathsBean1.getIsOnLine(), "0")) {
                        if (!list.isEmpty()) {
                            mapline.put(String.valueOf(i), list);
                            i++;
                            list = new ArrayList<>();
                        }
                    }
                }
                if (!list.isEmpty()) {
                    mapline.put(String.valueOf(i), list);
                }
            }
            // With no online points mapline is empty here, and initJoinedMoveMarker reads the
            // first joined point, so it expects at least one segment.
            initJoinedMoveMarker(mapline, color, userImage, null);

        }
        if (!allLatLngs.isEmpty()) {
            new MyPointOverlay(aMap, allLatLngs).zoomToSpan();
        }
        disLoadingDialog(loadingDialog);

    }

    /**
     * @param objectData 根据组队id获取组队轨迹数据
     */
    private void getMapNetData(GroupAmapBean.ObjectDataBean objectData) {
        // Animated group loader, reached only from a tap. A cached object goes straight to
        // initViewUi with no request and no dialog. Otherwise the current user id and activeId are
        // sent, in that order, behind a loading dialog. The dialog is dismissed on a failed
        // request or an unsuccessful response, and by initViewUi after a successful draw. Without
        // a connection only a toast appears.
        if (objectData != null) {
            initViewUi(objectData);
        } else {
            if (isNetConn(this)) {
                loadingDialog = showLoadingDialog(this, "加载数据...", false);
                Map<String, String> mParams = new LinkedHashMap<>();
                mParams.put("userId", MyApp.getInstance().getCurrentUserId());
                mParams.put("activeId", activeId);
                HttpRequestUtils.getInstance().requestGet(mParams, this, "http://api.example:9030/dopamine/iActive/getActiveSportPath?", new FastCallback<GroupAmapBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHelper.getMessage(id, e.getMessage(), TrackPlaybackActivity.this);
                        disLoadingDialog(loadingDialog);
                    }

                    @Override
                    public void onResponse(GroupAmapBean amapBean, int id) {
                        if (amapBean != null) {
                            String msg = amapBean.getMsg();
                            boolean success = amapBean.isSuccess();
                            if (success) {
                                GroupAmapBean.ObjectDataBean objectData = amapBean.getObjectData();
                                initViewUi(objectData);
                            } else {
                                DDToast.makeText(TrackPlaybackActivity.this, msg);
                                disLoadingDialog(loadingDialog);
                            }
                        }
                    }
                });
            } else {
                DDToast.makeText(TrackPlaybackActivity.this, "请检查网络~");
            }
        }

    }

    /**
     * @param objectData 设置组队轨迹数据
     */
    private void initViewUi(GroupAmapBean.ObjectDataBean objectData) {
        // Clears the static entry picture and centres the camera on the activity's own
        // coordinates, which parseDouble requires to be numeric; zoomToSpan below refits to the
        // drawn points if there are any.
        aMap.clear();
        GroupAmapBean.ObjectDataBean.ActiveBean active = objectData.getActive();
        String activeLatitude = active.getActiveLatitude();
        String activeLongitude = active.getActiveLongitude();
        LatLng centerLatlong = new LatLng(Double.parseDouble(activeLatitude), Double.parseDouble(activeLongitude));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatlong));
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }
        List<GroupAmapBean.ObjectDataBean.PathsBean> paths = objectData.getPaths();
        if (paths != null && paths.size() > 0) {
            List<TrackPlaybackBean> mTrackList = new ArrayList<>();
            TrackPlaybackBean mTrackPlaybackBean;
            // For every member with is_path "1" and a non-empty path, the path is split into
            // online segments exactly as in the single-sport draw and kept as a TrackPlaybackBean
            // of segments, colour and avatar.
            for (GroupAmapBean.ObjectDataBean.PathsBean pathsBean : paths) {
                List<String> path = pathsBean.getPath();
                String color = pathsBean.getColor();
                GroupAmapBean.ObjectDataBean.PathsBean.UserBean user = pathsBean.getUser();
                // The avatar is collected for every path bean, before the is_path test, so the
                // grid also lists members without a track; a second call appends the same avatars
                // again.
                userImageList.add(user.getActive_usr_headimg());
                if (!TextUtils.isEmpty(user.getIs_path()) && TextUtils.equals(user.getIs_path(), "1")) {
                    if (path != null && path.size() > 0) {
                        String active_usr_headimg = user.getActive_usr_headimg();
                        List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
                        GroupAmapPathBean groupAmapPathBean;
                        for (String s : path) {
                            groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                            pathBeanList.add(groupAmapPathBean);
                        }
                        List<LatLng> list = new ArrayList<>();
                        // LinkedHashMap keeps segments in recording order, which matters because
                        // trackMethod walks them by position in iteration order.
                        Map<String, List<LatLng>> mapline = new LinkedHashMap<>();
                        int i = 0;
                        if (pathBeanList.size() > 0) {
                            for (GroupAmapPathBean pathsBean1 : pathBeanList) {
                                if (TextUtils.equals(pathsBean1.getIsOnLine(), "1")) {
                                    list.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                                    // Only online points enter allLatLngs here, so the camera fit
                                    // ignores offline stretches, unlike initDateUI and
                                    // initStaticViewUi.
                                    allLatLngs.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                                } else if (TextUtils.equals(pathsBean1.getIsOnLine(), "0")) {
                                    if (list.size() > 0) {
                                        mapline.put(String.valueOf(i), list);
                                        i++;
                                        list = new ArrayList<>();
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                mapline.put(String.valueOf(i), list);
                            }
                        }
                        mTrackPlaybackBean = new TrackPlaybackBean(mapline, color, active_usr_headimg);
                        mTrackList.add(mTrackPlaybackBean);
                    }
                }
            }
            // The movers are started one after another on the UI thread and then animate
            // concurrently. They share mMarkerStatus, which each segment end sets to FINISH_STATUS
            // and each next segment start sets back to MOVE_STATUS.
            if (!mTrackList.isEmpty()) {
                // Each member animates along their own path, in their colour and with their avatar.
                for (TrackPlaybackBean memberTrack : mTrackList) {
                    initMoveMarker(memberTrack.getMap(), memberTrack.getColor(), memberTrack.getHeadimg(), mTrackList);
                }
            }
        }
        // Hands the collected avatars to the grid; the null check matters only if this runs before
        // initAdapter.
        if (imageAdapter != null) {
            imageAdapter.setListDate(userImageList);
        }
        if (!allLatLngs.isEmpty()) {
            new MyPointOverlay(aMap, allLatLngs).zoomToSpan();
        }
        // Runs as soon as the movers have been started, not when they finish.
        disLoadingDialog(loadingDialog);
    }

    /**
     * @description 注册地图样式接收广播
     */
    private void registerReceiverRefreash() {
        // Listens for the map-style broadcast; the receiver object is made once and reused. Each
        // registration needs a matching unregisterReceiverRefreash, and Android throws
        // IllegalArgumentException when a receiver that is not registered is unregistered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("REFREASH_MESSAGE_MAP_KEY");
        if (mBroadcastReciver == null) {
            mBroadcastReciver = new MyBroadcastReciver();
        }
        if (mBroadcastReciver != null) {
            registerReceiver(mBroadcastReciver, intentFilter);
        }
    }

    /**
     * @description 取消注册
     */
    private void unregisterReceiverRefreash() {
        // The null check covers the case where no receiver was ever created.
        if (mBroadcastReciver != null) {
            unregisterReceiver(mBroadcastReciver);
        }
    }

    /**
     * @description 接收广播
     */
    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is handled. mapType "1" and "2" switch to the built-in normal and
            // satellite maps, "3" to "5" install one of the three bundled style files, and any
            // other value leaves the map unchanged.
            if (intent.getAction().equals("REFREASH_MESSAGE_MAP_KEY")) {
                String mapType = intent.getStringExtra("mapType");
                if (TextUtils.equals(mapType, "1")) {
                    aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 矢量地图模式
                } else if (TextUtils.equals(mapType, "2")) {
                    aMap.setMapType(AMap.MAP_TYPE_SATELLITE); // 卫星地图模式
                } else if (TextUtils.equals(mapType, "3")) {
                    setMapCustomStyleFile();
                } else if (TextUtils.equals(mapType, "4")) {
                    setMapCustomStyleMistFile();
                } else if (TextUtils.equals(mapType, "5")) {
                    setMapCustomStyleSkyBlueFile();
                }

            }
        }
    }


    /**
     * @description 初始化地图开始
     */
    private void initMapData() {
        //获取amap的用户控件类
        mUiSettings = aMap.getUiSettings();
        // Zoom buttons are hidden and the scale bar shown; the map-loaded callback registered next
        // has an empty body.
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        // 监听amap地图加载成功事件回调
        aMap.setOnMapLoadedListener(this);
        // Zoom level 15 holds until a draw refits the camera with zoomToSpan.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        // Every screen opens with the mist style; the broadcast receiver can switch it later.
        setMapCustomStyleMistFile();
    }

    /**
     * 初始化开始
     */
    private void initMoveMarker(Map<String, List<LatLng>> mapline, String pathColor, String headImg, List<TrackPlaybackBean> mTrackList) {
        // An empty mapline returns without drawing anything, so a sport or member with no online
        // points gets no animation; otherwise the chain starts at segment 0.
        if (mapline.isEmpty()) {
            return;
        }
        trackMethod(mapline, pathColor, headImg, 0);
    }

    /**
     * @param mapline   点
     * @param pathColor 线颜色
     * @param headImg   头像
     * @param index     the segment of mapline this call animates; each member's mover counts its own
     */
    private void trackMethod(Map<String, List<LatLng>> mapline, String pathColor, String headImg, int index) {
        // Disables the tap handler; click is not set back to true anywhere in this class.
        click = false;
        List<List<LatLng>> list0 = new ArrayList<>();
        List<LatLng> groupLine = new ArrayList<>();
        // 初始化轨迹回放moveLine
        NoMarkerMove moveLine = new NoMarkerMove(aMap);
        // Starts with no icon; the avatar arrives later from Glide, or at once from the default
        // resource below.
        moveLine.setDescriptor(null);
        View markerView = View.inflate(this, R.layout.amap_pic_icon_layout, null);
        ImageView imageView = (ImageView) markerView.findViewById(R.id.amap_pic_img);
        // The avatar is cropped to a circle, put into the inflated marker layout, turned into a
        // bitmap by convertViewToBitmap and set as the mover's icon. Glide delivers it
        // asynchronously, so the first steps of the move may run before the icon appears.
        if (!TextUtils.isEmpty(headImg)) {
            try {
                // The signature uses the current time, so every call gets a new cache key and
                // Glide does not reuse an earlier result for it.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate();
                Glide.with(TrackPlaybackActivity.this)
                        .load(headImg)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                                Bitmap bitmap = convertViewToBitmap(markerView);
                                moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Without an avatar URL the default user icon is rendered at once, so the mover has an
            // icon before it starts.
            imageView.setImageResource(R.mipmap.icon_user);
            Bitmap bitmap = convertViewToBitmap(markerView);
            moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        // list0 holds the segments in the map's iteration order, and index picks from that order;
        // a LinkedHashMap keeps recording order and a HashMap may not. The log prints the growing
        // list on each entry.
        for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
            list0.add(entry.getValue());
            Log.e("**************pointsAll", list0.toString());
        }
        // Integer division spreads roughly 10 units across the segments: 1 segment gives 10, 3
        // give 3, 4 give 2, and more than 10 still get 1. initMoveMarker never passes an empty
        // mapline.
        moveLine.setTotalDuration(Math.max(1, 10 / mapline.size()));
        groupLine.clear();
        // Each callback is posted with runOnUiThread, so all map changes happen on the UI thread
        // whatever thread the mover reports from.
        moveLine.setMoveListener(distance -> {
            DDLog.i("MY", "distance:  " + distance);
            runOnUiThread(() -> {
                // Distance 0 ends this segment: the mover stops and its marker is removed. If
                // another segment remains, a new trackMethod call takes it. After the last one,
                // every segment is redrawn as a static line in pathColor. Three segments run as
                // index 0, 1 and 2, and the call with index 2 draws the final lines.
                if (distance == 0) {//说明这个人运动终点位置
                    moveLine.stopMove();
                    moveLine.removeMarker();
                    mMarkerStatus = FINISH_STATUS;
                    Log.e("*******", "index=" + (index + 1));
                    // index + 1 <= size - 1 means another segment remains; with three segments,
                    // index 1 continues to 2, and index 2 stops.
                    if (index + 1 <= list0.size() - 1) {
                        trackMethod(mapline, pathColor, headImg, index + 1);
                    } else {
                        for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
                            List<LatLng> latLngs = entry.getValue();
                            if (!latLngs.isEmpty()) {
                                new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).AddLineToAmap(pathColor);
                            }
                        }
                    }
                }
                //运动marker移动的当前位置点
                LatLng curLatlng = moveLine.getPosition();
                // This step drawing also runs on the final callback. Each callback draws a short
                // line from the previous reported position to the current one, so the route is
                // painted behind the marker. The first callback of a segment has no earlier point
                // and draws the current point twice. groupLine is local to this call, so nothing
                // is drawn across the gap to the next segment.
                List<LatLng> stepSegment = new ArrayList<>();
                if (groupLine.size() == 0) {
                    stepSegment.add(curLatlng);
                } else {
                    stepSegment.add(groupLine.get(groupLine.size() - 1));
                }
                stepSegment.add(curLatlng);
                // A new overlay object is created for every step; all of them draw onto the same
                // map.
                MyPointOverlay groupPointOverlay = new MyPointOverlay(TrackPlaybackActivity.this, aMap, 1);
                groupPointOverlay.startMoveToAmap(pathColor, stepSegment);
                // Remembers this position as the start of the next step's line.
                groupLine.add(curLatlng);
            });
        });

        // Guards against an index past the end. mapline is never empty here, because
        // initMoveMarker skips empty ones.
        if (index <= list0.size() - 1) {
            // The mover is given the segment's points, placed at its first point and then started,
            // in that order; mMarkerStatus reads MOVE_STATUS until the segment ends.
            moveLine.setPoints(list0.get(index));
            moveLine.setPosition(list0.get(index).get(0));
            moveLine.startSmoothMove();
            mMarkerStatus = MOVE_STATUS;
        }
    }


    /**
     * Animates a member's whole route as one move. All segments are joined end to end into
     * tempPoints, so the mover crosses the gaps between them, but a step longer than 150 metres is
     * not drawn, which leaves those jumps blank.
     */
    private void initJoinedMoveMarkerWithoutJumps(Map<String, List<LatLng>> mapline, String pathColor, String headImg, List<TrackPlaybackBean> mTrackList) {

        // groupMoveLastPoints records every position reported so far, for the step-length check
        // and for the start of the next step.
        List<LatLng> tempPoints = new ArrayList<>();
        List<LatLng> groupMoveLastPoints = new ArrayList<>();
        NoMarkerMove moveLine = new NoMarkerMove(aMap);
        View markerView = View.inflate(this, R.layout.amap_pic_icon_layout, null);
        ImageView imageView = (ImageView) markerView.findViewById(R.id.amap_pic_img);
        // Avatar handling is the same as in trackMethod: a circle-cropped image rendered into the
        // marker layout once Glide delivers it, otherwise the default icon at once.
        if (!TextUtils.isEmpty(headImg)) {
            try {
                RequestOptions options = new RequestOptions();
                options = RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate();
                Glide.with(TrackPlaybackActivity.this)
                        .load(headImg)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                                Bitmap bitmap = convertViewToBitmap(markerView);
                                moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(R.mipmap.icon_user);
            Bitmap bitmap = convertViewToBitmap(markerView);
            moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
        }


        // The last point of each segment is appended to the shared tempLatLng. value.get is read
        // before the emptiness check, so segments must be non-empty, which every segment builder
        // here ensures by storing only non-empty lists.
        for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
            List<LatLng> value = entry.getValue();
            tempLatLng.add(value.get(value.size() - 1));
            if (!value.isEmpty()) {
                tempPoints.addAll(value);
            }
        }
        // A fixed total duration of 10 for the joined route, whatever the number of segments,
        // unlike trackMethod, which divides it among them.
        moveLine.setTotalDuration(10);
        // One overlay object is shared by every step of this move.
        MyPointOverlay groupPointOverlay = new MyPointOverlay(TrackPlaybackActivity.this, aMap, 1);
        moveLine.setMoveListener(new NoMarkerMove.MoveListener() {
            @Override
            public void move(final double distance) {
                DDLog.i("MY", "distance:  " + distance);
                TrackPlaybackActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At the end the mover stops. When a group list is passed, the map is
                        // cleared and every member's segments are redrawn as static lines in each
                        // member's colour, which also removes the step lines and the other
                        // members' lines still being drawn. A null descriptor then hides the icon.
                        if (distance == 0) {//说明这个人运动终点位置
                            moveLine.stopMove();
                            mMarkerStatus = FINISH_STATUS;
                            if (mTrackList != null && mTrackList.size() > 0) {
                                aMap.clear();
                                for (TrackPlaybackBean trackList : mTrackList) {
                                    Map<String, List<LatLng>> map = trackList.getMap();
                                    for (Map.Entry<String, List<LatLng>> entry : map.entrySet()) {
                                        List<LatLng> latLngs = entry.getValue();
                                        if (!latLngs.isEmpty()) {
                                            new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).AddLineToAmap(trackList.getColor());
                                        }
                                    }
                                }
                            }
                            moveLine.setDescriptor(null);
                        } else {
                            //运动marker移动的当前位置点
                            LatLng curLatlng = moveLine.getPosition();
                            List<LatLng> stepSegment = new ArrayList<>();
                            if (groupMoveLastPoints.size() == 0) {
                                stepSegment.add(curLatlng);
                            } else {
                                stepSegment.add(groupMoveLastPoints.get(groupMoveLastPoints.size() - 1));
                            }
                            stepSegment.add(curLatlng);
                            // s is the straight-line distance in metres between the previous and
                            // current positions, and 0 for the first callback. A 400 m jump from
                            // one segment's end to the next segment's start gives s = 400 and is
                            // not drawn, while a 20 m step is.
                            float s = 0;
                            if (groupMoveLastPoints.size() > 0) {
                                s = AMapUtils.calculateLineDistance(groupMoveLastPoints.get(groupMoveLastPoints.size() - 1), curLatlng);
                            }
                            Log.i("距离：", s + "________");
                            if (s < 150) {
                                groupPointOverlay.startMoveToAmap(pathColor, stepSegment);
                            }
                            // The position is recorded even when its step was not drawn, so the
                            // next step starts from here and the skipped jump stays blank.
                            groupMoveLastPoints.add(curLatlng);
                        }
                    }
                });
            }
        });
        // tempPoints must hold at least one point, since get(0) throws IndexOutOfBoundsException
        // on an empty list.
        moveLine.setPoints(tempPoints);//点集合
        moveLine.setPosition(tempPoints.get(0));//定义Marker的位置
        moveLine.startSmoothMove();//开始推动效果
        mMarkerStatus = MOVE_STATUS;
    }


    /**
     * Same as initJoinedMoveMarkerWithoutJumps, but every step is drawn regardless of its length,
     * so the gaps between segments show as straight connecting lines.
     */
    private void initJoinedMoveMarker(Map<String, List<LatLng>> mapline, String pathColor, String headImg, List<TrackPlaybackBean> mTrackList) {

        List<LatLng> tempPoints = new ArrayList<>();
        List<LatLng> groupMoveLastPoints = new ArrayList<>();
        NoMarkerMove moveLine = new NoMarkerMove(aMap);

        View markerView = View.inflate(this, R.layout.amap_pic_icon_layout, null);
        ImageView imageView = (ImageView) markerView.findViewById(R.id.amap_pic_img);
        if (!TextUtils.isEmpty(headImg)) {
            try {
                // Options, Glide target and default icon match initJoinedMoveMarkerWithoutJumps,
                // so both variants produce the same marker.
                RequestOptions options = new RequestOptions();
                options = RequestOptions
                        .bitmapTransform(new CircleCrop())
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate();
                Glide.with(TrackPlaybackActivity.this)
                        .load(headImg)
                        .apply(options)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                imageView.setImageDrawable(resource);
                                Bitmap bitmap = convertViewToBitmap(markerView);
                                moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            imageView.setImageResource(R.mipmap.icon_user);
            Bitmap bitmap = convertViewToBitmap(markerView);
            moveLine.setDescriptor(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
        for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
            List<LatLng> value = entry.getValue();
            // Like the other joined variant, this appends each segment's last point to the shared
            // tempLatLng, which is never cleared.
            tempLatLng.add(value.get(value.size() - 1));
            if (!value.isEmpty()) {
                tempPoints.addAll(value);
            }
        }
        // The whole joined route shares the one fixed duration, so a route with many segments
        // moves faster over each of them.
        moveLine.setTotalDuration(10);
        MyPointOverlay groupPointOverlay = new MyPointOverlay(TrackPlaybackActivity.this, aMap, 1);

        moveLine.setMoveListener(new NoMarkerMove.MoveListener() {
            @Override
            public void move(final double distance) {
                DDLog.i("MY", "distance:  " + distance);
                TrackPlaybackActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (distance == 0) {//说明这个人运动终点位置
                            moveLine.stopMove();
                            mMarkerStatus = FINISH_STATUS;
                            // End handling is identical to the other joined variant: stop, redraw
                            // every member's segments when a group list is given, then hide the
                            // icon; with a null list the step lines stay as drawn.
                            if (mTrackList != null && mTrackList.size() > 0) {
                                aMap.clear();
                                for (TrackPlaybackBean trackList : mTrackList) {
                                    Map<String, List<LatLng>> map = trackList.getMap();
                                    for (Map.Entry<String, List<LatLng>> entry : map.entrySet()) {
                                        List<LatLng> latLngs = entry.getValue();
                                        if (!latLngs.isEmpty()) {
                                            new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).AddLineToAmap(trackList.getColor());
                                        }
                                    }
                                }
                            }
                            moveLine.setDescriptor(null);

                        } else {
                            //运动marker移动的当前位置点
                            LatLng curLatlng = moveLine.getPosition();
                            List<LatLng> stepSegment = new ArrayList<>();
                            if (groupMoveLastPoints.size() == 0) {
                                stepSegment.add(curLatlng);
                            } else {
                                stepSegment.add(groupMoveLastPoints.get(groupMoveLastPoints.size() - 1));
                            }
                            stepSegment.add(curLatlng);
                            // s is computed and logged only; here it does not decide whether the
                            // step is drawn.
                            float s = 0;
                            if (groupMoveLastPoints.size() > 0) {
                                s = AMapUtils.calculateLineDistance(groupMoveLastPoints.get(groupMoveLastPoints.size() - 1), curLatlng);
                            }
                            Log.i("距离：", s + "________");

                            groupPointOverlay.startMoveToAmap(pathColor, stepSegment);
                            groupMoveLastPoints.add(curLatlng);
                        }
                    }
                });
            }
        });
        moveLine.setPoints(tempPoints);
        // Same precondition as the other joined variant: at least one point, or get(0) throws
        // IndexOutOfBoundsException.
        moveLine.setPosition(tempPoints.get(0));
        moveLine.startSmoothMove();
        mMarkerStatus = MOVE_STATUS;
    }

    /**
     * 将 View 转变成 Bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view take its own wrap size, so the bitmap matches the
        // marker layout's natural width and height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        // The view must be laid out before drawing; an inflated view that was never laid out has
        // zero size and yields no usable cache.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        // Returns the view's drawing cache; each mover inflates its own marker view, so each gets
        // a separate bitmap.
        return view.getDrawingCache();
    }


    /**
     * 当地图加载完成后
     */
    @Override
    public void onMapLoaded() {
    }

    /**
     * @desc 自定义样式地图
     */
    private void setMapCustomStyleFile() {

        // Copies a bundled style asset to external storage and points the map at that file, since
        // a custom style is applied from a file path. The asset is read into a buffer sized by
        // available() with one read call.
        InputStream is = null;
        FileOutputStream os = null;
        String filePath = null;
        try {
            is = getResources().getAssets().open("style.data");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            // Directory for the current user, shared by all three style methods, each with its own
            // file name: external storage, then dopamine, the user id and amapStyle.
            filePath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/amapStyle";
            File file = new File(filePath);
            // File.delete removes a directory only when it is empty; mkdirs then makes sure the
            // directory exists for the copy.
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                }
            }
            file.mkdirs();
            File filenew = new File(filePath + "/style.data");
            // Any earlier copy of the file is replaced by a fresh one holding the asset bytes.
            if (filenew.exists()) {
                filenew.delete();
            }
            filenew.createNewFile();
            os = new FileOutputStream(filenew);
            os.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in finally, whether the copy succeeded or threw.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The style path is set after the copy, custom styling is switched on, and map labels stay
        // visible.
        aMap.setCustomMapStylePath(filePath + "/style.data");
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
    }

    /**
     * @description 组队自定义样式数据
     */
    private void setMapCustomStyleMistFile() {
        // Same copy-and-apply steps as setMapCustomStyleFile, using the mist asset; this is the
        // default style from initMapData and also mapType "4" from the receiver.
        InputStream is = null;
        FileOutputStream os = null;
        String filePath = null;
        try {
            is = getResources().getAssets().open("miststyle.data");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            filePath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/amapStyle";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                }
            }
            file.mkdirs();
            File filenew = new File(filePath + "/miststyle.data");
            if (filenew.exists()) {
                filenew.delete();
            }
            filenew.createNewFile();
            os = new FileOutputStream(filenew);
            os.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        aMap.setCustomMapStylePath(filePath + "/miststyle.data");
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
    }

    /**
     * @description 组队自定义样式数据
     */
    private void setMapCustomStyleSkyBlueFile() {
        // Same copy-and-apply steps as setMapCustomStyleFile, using the sky-blue asset; the
        // receiver selects it for mapType "5".
        InputStream is = null;
        FileOutputStream os = null;
        String filePath = null;
        try {
            is = getResources().getAssets().open("skybluestyle.data");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            filePath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/amapStyle";
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                }
            }
            file.mkdirs();
            File filenew = new File(filePath + "/skybluestyle.data");
            if (filenew.exists()) {
                filenew.delete();
            }
            filenew.createNewFile();
            os = new FileOutputStream(filenew);
            os.write(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        aMap.setCustomMapStylePath(filePath + "/skybluestyle.data");
        aMap.setMapCustomEnable(true);
        aMap.showMapText(true);
    }

    /**
     * @param view
     * @desc 处理各点击事件
     */
    @OnClick({R.id.activity_track_playback_back_img_rl, R.id.track_playback_rl})
    public void onViewClicked(View view) {
        // Back closes the screen. A tap on the map panel starts animated playback only in
        // START_STATUS with click still true, picking the group or single-sport loader by
        // activeId.
        switch (view.getId()) {
            case R.id.activity_track_playback_back_img_rl:
                finish();
                break;
            case R.id.track_playback_rl:
                if (mMarkerStatus == START_STATUS && click) {
                    if (TextUtils.isEmpty(activeId)) {
                        getNetDate(objectData_sport);
                    } else {
                        getMapNetData(objectData1);
                    }
                    // Set right after the loader call, even while a request is pending or when
                    // only a no-network toast appeared, so taps made before the data arrives do
                    // nothing and a later tap does not retry.
                    mMarkerStatus = MOVE_STATUS;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle forwarded; onResume and onPause keep its
        // rendering in step with the screen's visibility.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the bundle that onCreate later passes back to
        // it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources together with the activity.
        mMapView.onDestroy();
    }

    /**
     * Static group picture drawn on entry. For each path bean it draws track lines for members
     * with is_path "1" and an avatar marker at the last recorded point for members with
     * is_position "1". It then adds avatar markers from positions and sharePersons. Nothing
     * animates, and the camera fits every drawn point.
     */
    private void initStaticViewUi(GroupAmapBean.ObjectDataBean objectData) {
        aMap.clear();
        GroupAmapBean.ObjectDataBean.ActiveBean active = objectData.getActive();
        String activeLatitude = active.getActiveLatitude();
        String activeLongitude = active.getActiveLongitude();
        // The camera is centred on the activity's coordinates first; zoomToSpan at the end refits
        // it when any point was drawn.
        LatLng centerLatlong = new LatLng(Double.parseDouble(activeLatitude), Double.parseDouble(activeLongitude));
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(centerLatlong));
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }
        List<GroupAmapBean.ObjectDataBean.PathsBean> paths = objectData.getPaths();
        if (paths != null && paths.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.PathsBean pathsBean : paths) {
                List<String> path = pathsBean.getPath();
                String color = pathsBean.getColor();
                GroupAmapBean.ObjectDataBean.PathsBean.UserBean user = pathsBean.getUser();

                if (!TextUtils.isEmpty(user.getIs_path()) && TextUtils.equals(user.getIs_path(), "1")) {
                    if (path != null && path.size() > 0) {
                        List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
                        GroupAmapPathBean groupAmapPathBean;
                        for (String s : path) {
                            groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                            // Here allLatLngs takes every parsed point, offline ones included,
                            // unlike the animated initViewUi.
                            allLatLngs.add(new LatLng(Double.parseDouble(groupAmapPathBean.getCoordinateY()), Double.parseDouble(groupAmapPathBean.getCoordinateX())));
                            pathBeanList.add(groupAmapPathBean);
                        }
                        List<LatLng> list = new ArrayList<>();
                        Map<String, List<LatLng>> mapline = new HashMap<>();
                        int i = 0;
                        if (pathBeanList.size() > 0) {
                            for (GroupAmapPathBean pathsBean1 : pathBeanList) {
                                if (TextUtils.equals(pathsBean1.getIsOnLine(), "1")) {
                                    list.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                                } else if (TextUtils.equals(pathsBean1.getIsOnLine(), "0")) {
                                    if (list.size() > 0) {
                                        mapline.put(String.valueOf(i), list);
                                        i++;
                                        list = new ArrayList<>();
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                mapline.put(String.valueOf(i), list);
                                list = new ArrayList<>();
                            }
                        }
                        if (!mapline.isEmpty()) {
                            for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
                                List<LatLng> latLngs = entry.getValue();
                                if (!latLngs.isEmpty()) {
                                    // Each segment becomes its own static line in the member's
                                    // colour, so offline gaps stay blank.
                                    new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).AddLineToAmap(color);
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(user.getIs_position()) && TextUtils.equals(user.getIs_position(), "1")) {
                    if (path != null && path.size() > 0) {
                        List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
                        GroupAmapPathBean groupAmapPathBean;
                        for (String s : path) {
                            groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                            pathBeanList.add(groupAmapPathBean);
                        }
                        // The last recorded point, whatever its isOnLine flag, stands for the
                        // member's current position.
                        GroupAmapPathBean groupAmapPathBean2 = pathBeanList.get(pathBeanList.size() - 1);
                        String latitude = groupAmapPathBean2.getCoordinateY();
                        String longitude = groupAmapPathBean2.getCoordinateX();
                        String active_usr_headimg = user.getActive_usr_headimg();
                        if (!TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                            List<LatLng> latLngs = new ArrayList<>();
                            latLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                            // addToMap with the avatar URL places this member's marker, and the
                            // same point joins allLatLngs so the camera includes it.
                            new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(active_usr_headimg, 0);
                            allLatLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                        }
                    }
                }
            }
        }
        List<GroupAmapBean.ObjectDataBean.PositionsBean> positions = objectData.getPositions();
        if (positions != null && positions.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.PositionsBean positionsBean : positions) {
                GroupAmapBean.ObjectDataBean.PositionsBean.UserBean user = positionsBean.getUser();
                // Positions are used only for users whose active_sport_mode is not "1" (empty
                // counts as not "1") and whose is_position is "1".
                if (TextUtils.isEmpty(user.getActive_sport_mode()) || !TextUtils.equals(user.getActive_sport_mode(), "1")) {
                    if (!TextUtils.isEmpty(user.getIs_position()) && TextUtils.equals(user.getIs_position(), "1")) {
                        String latitude = positionsBean.getLatitude();
                        String longitude = positionsBean.getLongitude();
                        String active_usr_headimg = user.getActive_usr_headimg();
                        if (!TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                            List<LatLng> latLngs = new ArrayList<>();
                            latLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                            new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(active_usr_headimg, 0);
                            allLatLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                        }
                    }
                }
            }
        }
        // Share persons get a marker at their current coordinates with no mode or position flag
        // check.
        List<GroupAmapBean.ObjectDataBean.SharePersonsBean> sharePersons = objectData.getSharePersons();
        if (sharePersons != null && sharePersons.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.SharePersonsBean sharePersonsBean : sharePersons) {
                String curLatitude = sharePersonsBean.getCurLatitude();
                String curLongitude = sharePersonsBean.getCurLongitude();
                String activeUsrHeadimg = sharePersonsBean.getActiveUsrHeadimg();
                if (!TextUtils.isEmpty(curLatitude) || !TextUtils.isEmpty(curLongitude)) {
                    List<LatLng> latLngs = new ArrayList<>();
                    latLngs.add(new LatLng(Double.parseDouble(curLatitude), Double.parseDouble(curLongitude)));
                    new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(activeUsrHeadimg, 0);
                    allLatLngs.add(new LatLng(Double.parseDouble(curLatitude), Double.parseDouble(curLongitude)));
                }
            }
        }
        if (!allLatLngs.isEmpty()) {
            new MyPointOverlay(aMap, allLatLngs).zoomToSpan();
        }
        // Closes the dialog opened by getStaticMapNetData; on the cached path that call opened
        // none.
        disLoadingDialog(loadingDialog);
    }

    /**
     * Loader run on entry for group mode. It draws static tracks and markers through
     * initStaticViewUi without animation. The same rules apply to the cached object and to the
     * dialog as in getMapNetData.
     */
    private void getStaticMapNetData(GroupAmapBean.ObjectDataBean objectData) {
        if (objectData != null) {
            initStaticViewUi(objectData);
        } else {
            if (isNetConn(this)) {
                loadingDialog = showLoadingDialog(this, "加载数据...", false);
                Map<String, String> mParams = new LinkedHashMap<>();
                mParams.put("userId", MyApp.getInstance().getCurrentUserId());
                mParams.put("activeId", activeId);
                // Same endpoint and parameters as getMapNetData; only the drawing method that
                // receives the data differs.
                HttpRequestUtils.getInstance().requestGet(mParams, this, "http://api.example:9030/dopamine/iActive/getActiveSportPath?", new FastCallback<GroupAmapBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHelper.getMessage(id, e.getMessage(), TrackPlaybackActivity.this);
                        disLoadingDialog(loadingDialog);

                    }

                    @Override
                    public void onResponse(GroupAmapBean amapBean, int id) {
                        if (amapBean != null) {
                            String msg = amapBean.getMsg();
                            boolean success = amapBean.isSuccess();
                            if (success) {
                                GroupAmapBean.ObjectDataBean objectData = amapBean.getObjectData();
                                initStaticViewUi(objectData);
                            } else {
                                DDToast.makeText(TrackPlaybackActivity.this, msg);
                                disLoadingDialog(loadingDialog);
                            }
                        }


                    }
                });
            } else {
                DDToast.makeText(TrackPlaybackActivity.this, "请检查网络~");
            }
        }

    }

    /**
     * Loader run on entry for a single sport. It draws the route statically through
     * initStaticDateUI; the animated version waits for a tap.
     */
    private void getStaticNetDate(SportsOverviewBean.ObjectDataBean objectData) {
        if (objectData != null) {
            initStaticDateUI(objectData);
        } else {
            if (isNetConn(this)) {
                loadingDialog = showLoadingDialog(this, "加载数据...", false);
                Map<String, String> mParams = new HashMap<>();
                mParams.put("sportId", sportId);
                // Same request as getNetDate; the response goes to initStaticDateUI instead of the
                // animated draw.
                HttpRequestUtils.getInstance().requestGet(mParams, this, "http://api.example:9030/dopamine/iSport/getSportView?", new FastCallback<SportsOverviewBean>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ErrorHelper.getMessage(id, e.getMessage(), TrackPlaybackActivity.this);
                        disLoadingDialog(loadingDialog);

                    }

                    @Override
                    public void onResponse(SportsOverviewBean overviewBean, int id) {
                        if (overviewBean != null) {
                            String msg = overviewBean.getMsg();
                            boolean success = overviewBean.isSuccess();
                            if (success) {
                                SportsOverviewBean.ObjectDataBean objectDataBean = overviewBean.getObjectData();
                                initStaticDateUI(objectDataBean);
                            } else {
                                DDToast.makeText(TrackPlaybackActivity.this, msg);
                                disLoadingDialog(loadingDialog);
                            }
                        }
                    }
                });
            } else {
                DDToast.makeText(TrackPlaybackActivity.this, "请检查网络哦~");
            }
        }

    }

    /**
     * Same header fill, parsing and segmentation as initDateUI, but every segment is drawn at once
     * as a static line in the sport's colour instead of being animated, so the entry screen shows
     * the finished route.
     */
    private void initStaticDateUI(SportsOverviewBean.ObjectDataBean objectData) {
        Glide.with(TrackPlaybackActivity.this).load(objectData.getSUser().getUserImage()).into(playImage);
        playName.setText(objectData.getSUser().getNickName());
        playKm.setText(objectData.getSport().getSportLength());
        playTime.setText(objectData.getSport().getSportTime());
        playTimeNumber.setText(objectData.getSport().getSportAveSpeed());
        playNumber.setText(objectData.getSport().getSportFoot());
        aMap.clear();
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }
        String color = objectData.getSport().getColor();
        List<String> coordinate = objectData.getCoordinate();
        String userImage = objectData.getSUser().getUserImage();
        if (coordinate != null && coordinate.size() > 0) {
            List<GroupAmapPathBean> pathBeanList = new ArrayList<>();
            GroupAmapPathBean groupAmapPathBean;
            for (String s : coordinate) {
                groupAmapPathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                allLatLngs.add(new LatLng(Double.parseDouble(groupAmapPathBean.getCoordinateY()), Double.parseDouble(groupAmapPathBean.getCoordinateX())));
                pathBeanList.add(groupAmapPathBean);
            }
            List<LatLng> list = new ArrayList<>();
            Map<String, List<LatLng>> mapline = new HashMap<>();
            int i = 0;
            if (pathBeanList.size() > 0) {
                GroupAmapPathBean pathsBean = pathBeanList.get(0);
                List<LatLng> latLngs = new ArrayList<>();
                latLngs.add(new LatLng(Double.parseDouble(pathsBean.getCoordinateY()), Double.parseDouble(pathsBean.getCoordinateX())));
                // As in initDateUI, the first recorded point gets its own one-point overlay,
                // whatever its isOnLine flag.
                new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngs, 1).addToMap(1, 0);

                for (GroupAmapPathBean pathsBean1 : pathBeanList) {
                    if (TextUtils.equals(pathsBean1.getIsOnLine(), "1")) {
                        list.add(new LatLng(Double.parseDouble(pathsBean1.getCoordinateY()), Double.parseDouble(pathsBean1.getCoordinateX())));
                    } else if (TextUtils.equals(pathsBean1.getIsOnLine(), "0")) {
                        if (!list.isEmpty()) {
                            mapline.put(String.valueOf(i), list);
                            i++;
                            list = new ArrayList<>();
                        }
                    }
                }
                if (!list.isEmpty()) {
                    mapline.put(String.valueOf(i), list);
                }
            }
            if (!mapline.isEmpty()) {
                for (Map.Entry<String, List<LatLng>> entry : mapline.entrySet()) {
                    List<LatLng> latLngList = entry.getValue();
                    if (!latLngList.isEmpty()) {
                        // Each stored segment has at least one point, so every iteration draws a
                        // line; offline gaps between segments stay blank.
                        new MyPointOverlay(TrackPlaybackActivity.this, aMap, latLngList, 1).AddLineToAmap(color);
                    }
                }
            }
        }
        if (!allLatLngs.isEmpty()) {
            new MyPointOverlay(aMap, allLatLngs).zoomToSpan();
        }
        // Closes the dialog opened by getStaticNetDate; on the cached path that call opened none.
        disLoadingDialog(loadingDialog);
    }


}
