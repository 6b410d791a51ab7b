/*
 * Shows one group-run activity in four tabs: participant list, live map, group chat and photo
 * album, all keyed by the activity id from the launch intent. onCreate sets up the AMap view and
 * location client and logs into the Hyphenate chat service. It then fetches two things. The
 * activity description gives the chat group id, which triggers chat UI setup and QR image
 * generation. The participant list sets the header, the main button label and the user's
 * position-sharing state. Opening the map tab starts a ten-second Timer whose ticks go through
 * mHandler to redraw tracks and positions, and each location fix is uploaded while isOpenFlag is
 * 1. objectData, isOpenFlag, the static objectData1 and the static timer are shared between these
 * callbacks, and several click paths do nothing until objectData has loaded.
 */
package com.dallavex.dopamine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.dallavex.dopamine.tools.entity.constants.Constants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.hyphenate.easeui.ui.EaseGroupListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;
import com.hyphenate.util.PathUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.adapter.GroupAlbumAdapter;
import com.dallavex.dopamine.adapter.GroupParticipantAdapter;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.dialog.Share_Dialog;
import com.dallavex.dopamine.tools.entity.bean.AddGroupBean;
import com.dallavex.dopamine.tools.entity.bean.GroupAlbumBean;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapBean;
import com.dallavex.dopamine.tools.entity.bean.GroupAmapPathBean;
import com.dallavex.dopamine.tools.entity.bean.GroupDescBean;
import com.dallavex.dopamine.tools.entity.bean.GroupParticipantBean;
import com.dallavex.dopamine.tools.entity.bean.PicListBean;
import com.dallavex.dopamine.tools.entity.bean.PostCurPositionBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.overlay.MyPointOverlay;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.ShareUtil;
import com.dallavex.dopamine.tools.utils.SoftKeyBoardListenerUtil;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群参与者序列
 *
 */
public class GroupParticipantActivity extends BaseActivity implements AMap.OnMapLoadedListener, View.OnClickListener, EMMessageListener {

    @BindView(R.id.group_participant_title_name_tv)
    TextView titleNameTv;
    /**
     * Small QR code from CodeUtils, set once the description response arrives. Tapping it opens
     * the larger QR dialog unless the activity status is "2".
     */
    @BindView(R.id.group_participant_title_name_qr)
    ImageView titleQr;
    @BindView(R.id.group_participant_start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.group_participant_user_count_tv)
    TextView userCountTv;
    /**
     * Status label filled from activeSts in getNetData: "0", "1" and "2" each map to their own
     * text. Tapping it offers the image share only while the status is "0".
     */
    @BindView(R.id.group_participant_type_tv)
    TextView userTypeTv;
    @BindView(R.id.group_participant_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.group_participant_listview)
    ListView mListview;
    /**
     * Main action button. Its label depends on activeSts and on whether the current user created
     * the activity, and onViewClicked branches on the same two facts, so the label and the click
     * behaviour stay in step.
     */
    @BindView(R.id.group_participant_btn1)
    TextView mBtn;
    /**
     * Position-sharing toggle. onViewClicked reads its label text back to choose between the close
     * and open dialogs, so any code that changes isOpenFlag must also update this label.
     */
    @BindView(R.id.group_participant_btn3)
    TextView mPositionBtn;
    @BindView(R.id.group_participant_attend_count_tv)
    TextView attendCountTv;

    /**
     * Content containers for the four tabs. clearView hides all of them and each tab click shows
     * one, so exactly one is visible after a tab tap.
     */
    @BindView(R.id.activity_group_participant_users_crl)
    RelativeLayout userCRl;
    @BindView(R.id.activity_group_participant_map_crl)
    RelativeLayout mapCRl;
    @BindView(R.id.activity_group_participant_chat_crl)
    RelativeLayout chatCRl;
    @BindView(R.id.activity_group_participant_album_crl)
    RelativeLayout albumCRl;
    /**
     * Underline indicators for the tabs, switched together with the containers and the tab text
     * colours.
     */
    @BindView(R.id.activity_group_participant_users_view)
    View usersView;
    @BindView(R.id.activity_group_participant_map_view)
    View mapView;
    @BindView(R.id.activity_group_participant_chat_view)
    View chatView;
    @BindView(R.id.activity_group_participant_album_view)
    View albumView;
    @BindView(R.id.activity_group_participant_users_tv)
    TextView usersTv;
    @BindView(R.id.activity_group_participant_map_tv)
    TextView mapTv;
    @BindView(R.id.activity_group_participant_chat_tv)
    TextView chatTv;
    @BindView(R.id.activity_group_participant_album_tv)
    TextView albumTv;
    /**
     * Map-only controls (personal settings and playback). The map tab shows them and clearView
     * hides them again.
     */
    @BindView(R.id.group_participant_personal_set_tv)
    TextView personalSetTV;
    @BindView(R.id.group_participant_play_rl)
    RelativeLayout playRl;
    /**
     * Bottom button bar. The keyboard listener in initUi hides it while the soft keyboard is up
     * and shows it again when the keyboard closes.
     */
    @BindView(R.id.group_participant_btn_ll)
    LinearLayout btnViewLl;
    @BindView(R.id.group_album_gridview)
    GridView groupAlbumGridview;

    /**
     * Activity id from the createActivesIdKey extra. It is sent with every request, used as the
     * preferences key for the sharing state, and embedded in the QR content and file name. It
     * stays null if the extra is absent.
     */
    private String activesId;

    private GroupParticipantAdapter mAdapter;
    private GroupAlbumAdapter mAlbumAdapter;
    /**
     * Description response from getDataActives. It supplies the chat group id, and createBitmapQR
     * reads the name and start time from it, so that method must run only after this is set.
     */
    private GroupDescBean.ObjectDataBean groupDescData;
    /**
     * Participant list response. Each reload sets it to null first, so click paths that test for
     * null treat the data as not yet loaded until the new response arrives.
     */
    private GroupParticipantBean.ObjectDataBean objectData;
    /**
     * Profile parsed from preferences in loginEM. sendMessage and the live-share texts in mHandler
     * read its fields directly, so they rely on a profile having been cached for the current user
     * id.
     */
    private User user;
    private MyConnectionListener connectionListener;
    private LoadingDialog loadingDialog;
    /**
     * Title from the runningTypeKey extra. It is used in the live-share title text and passed on
     * to the playback screen.
     */
    private String startRunName;
    /**
     * Sport id from the intent. A live share replaces it with the current user's own sport id from
     * the participant list before the link is built.
     */
    private String startRunId;

    @BindView(R.id.group_map)
    MapView mMapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Every point drawn in the latest map refresh. initViewUi clears it, adds track, marker and
     * shared points, then fits the camera to them.
     */
    private List<LatLng> allLatLngs = new ArrayList<>();
    /**
     * Latest map payload. It is static, so it is shared by all instances and outlives this one
     * until onDestroy resets it.
     */
    public static GroupAmapBean.ObjectDataBean objectData1;

    /**
     * 1 while the current user shares their position, otherwise 0. getNetData sets it from the
     * user's sport mode and status, and closePositionDate sets it after a toggle. The location
     * listener uploads a fix only when it is 1.
     */
    private int isOpenFlag;
    /**
     * Latest fix from the location listener. It is 0.0 until the first successful fix, and
     * sendPositionDate sends whatever is stored.
     */
    private double latitude;
    private double longitude;

    /**
     * The timer and its task are static, so at most one refresh schedule exists across all
     * instances. startTimer creates missing pieces, and stopTimer cancels both and sets them to
     * null.
     */
    private static Timer mTimer;
    private static TimerTask mTimerTask;
    private String shareUrl;
    /**
     * 1 selects the live-run link share and 0 selects the saved-image share. It is set in
     * showShareDialog and read by every share branch of mHandler.
     */
    private int shareType;
    /**
     * PNG name userId_activeId.png, e.g. user 42 and activity 7 give 42_7.png. Together with
     * shareImagePath it locates the saved QR image.
     */
    private String fileName;
    private String shareImagePath;

    /**
     * QR dialog and the save/share sheet opened over it. onClick dismisses both, so both must
     * exist whenever the sheet's buttons are live.
     */
    private Dialog dialog;
    private Button dialogShareBtn;
    private Button dialogSaveBtn;
    private Button dialogCancelBtn;
    private Dialog saveDialog;

    /**
     * Prefix of the live-run share link. showShareDialog appends the sport id and a finish flag of
     * 0.
     */
    private String shareUrls = "http://api.runclub.example:9030/dopamine/page/appLogin?sportId=";
    /**
     * Local path of the saved QR image. It is shared as the image when shareType is 0.
     */
    private String imageUrl;
    /**
     * image is the plain QR shown in the title bar. orgImage is the coloured code from
     * createImage, used in the dialog and in the saved picture.
     */
    private Bitmap image;
    private Bitmap orgImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_participant);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before getMap is called. The
        // matching onResume, onPause, onSaveInstanceState and onDestroy calls are forwarded in the
        // lifecycle methods below.
        mMapView.onCreate(savedInstanceState);
        // aMap is always null on a fresh instance, so map setup runs exactly once per creation.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mMapView.setSelected(true);
            //地图设置
            initMapData();
        }
        // msgListener is registered in onResume and removed in onPause, so it must be assigned
        // before onResume runs.
        msgListener = this;
        // Order matters here. loginEM loads the cached profile that sending and sharing read.
        // getIntentData sets activesId before getNetData sends it. initAdapter creates the
        // adapters that the participant response fills, and initListener wires refresh and item
        // clicks to them.
        loginEM();
        getIntentData();
        initAdapter();
        getNetData();
        initListener();
    }

    /**
     * 地图设置
     */
    private void initMapData() {
        mUiSettings = aMap.getUiSettings();// 实例化UiSettings类对象
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setScaleControlsEnabled(true);
        aMap.setMyLocationType(1);//设置定位蓝点的Style
        aMap.setOnMapLoadedListener(this);
        // Starts at zoom level 15. initViewUi later pans to the activity point and, when points
        // exist, zooms out to fit them.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置运动场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        // Location starts once with the purpose-only options. The remaining options are then
        // filled in and applied, and location is started again. The effective settings are high
        // accuracy, a 5000 ms interval, address lookup, mock locations allowed, a 20000 ms HTTP
        // timeout and no cache.
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(5000);
        //设置返回地址信息
        mLocationOption.setNeedAddress(true);
        // 允许模拟位置
        mLocationOption.setMockEnable(true);
        // 超时时间，单位是毫秒
        mLocationOption.setHttpTimeOut(20000);
        //关闭缓存机制
        mLocationOption.setLocationCacheEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // The custom map style is applied only when a profile is cached under SAVE_USER plus the
        // current user id.
        String prefString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        if (!StringCheck.StringNull(prefString)) {
            User user = FastJsonTools.parseObject(prefString, User.class);
            //移动轨迹风格
            setMapCustomStyleMistFile();
        }
    }

    //移动轨迹风格
    private void setMapCustomStyleMistFile() {
        FileOutputStream fos = null;
        InputStream is = null;
        String path = null;
        // Copies the bundled style asset into a per-user external folder, because the map takes
        // its custom style from a file path.
        try {
            is = this.getResources().getAssets().open("miststyle.data");
            // available() is taken as the asset's full size, and the single read fills the buffer
            // with it.
            byte[] readBytes = new byte[is.available()];
            is.read(readBytes);
            // The folder is per user. An existing folder is deleted (File.delete succeeds only on
            // an empty directory) and recreated, and the style file itself is deleted and
            // rewritten, so every call writes a fresh copy.
            path = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/amapStyle";
            File rawFile = new File(path);
            if (rawFile.exists()) {
                rawFile.delete();
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {

                }
            }
            rawFile.mkdirs();
            File file = new File(path + "/miststyle.data");
            if (file.exists())
                file.delete();
            file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(readBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Styling is switched on only after both streams are closed in the finally block, so the
        // map reads a completely written file.
        aMap.setCustomMapStylePath(path + "/miststyle.data");
        aMap.setMapCustomEnable(true);// 设置true表示启用自定义样式，false表示禁用自定义样式
        // 设置地图文字隐藏/显示
        aMap.showMapText(true);
    }

    /**
     * Loads tracks and positions for the map and hands them to initViewUi. It runs on resume while
     * the map tab is visible and on every timer tick.
     */
    private void getMapNetData() {
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络~");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        params.put("activeId", activesId);
        // The activity is passed as the request tag, the same object onDestroy passes to cancel.
        HttpRequestUtils.getInstance().requestGet(params, this, "http://api.runclub.example:9030/dopamine/iActive/getActiveSportPath?", new FastCallback<GroupAmapBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
            }

            @Override
            public void onResponse(GroupAmapBean response, int id) {
                // A null response is ignored. An unsuccessful one only shows the server message
                // and leaves objectData1 and the map unchanged.
                if (response != null) {
                    String msg = response.getMsg();
                    if (response.isSuccess()) {
                        objectData1 = response.getObjectData();
                        initViewUi(objectData1);
                    } else {
                        DDToast.makeText(GroupParticipantActivity.this, msg);
                    }
                }
            }
        });
    }

    private void initViewUi(GroupAmapBean.ObjectDataBean bean) {
        // activeSts comes from the participant list, not the map payload. It stays empty until
        // that list loads, which keeps the timer running.
        String activeSts = "";
        if (objectData != null && objectData.getActive() != null) {
            activeSts = objectData.getActive().getActiveSts();
            List<GroupParticipantBean.ObjectDataBean.PersonsBean> persons = objectData.getPersons();
            for (GroupParticipantBean.ObjectDataBean.PersonsBean person : persons) {
                if (TextUtils.equals(person.getActiveUsr(), MyApp.getInstance().getCurrentUserId())) {
                    String activeSportMode = person.getActiveSportMode();
                    String sportSts = person.getActiveSportSts();
                }
            }
        }
        // Removes every overlay, so each refresh redraws all tracks and markers from scratch.
        aMap.clear();
        // The activity's own coordinates arrive as strings and are parsed with Double.parseDouble
        // before the camera pans there.
        GroupAmapBean.ObjectDataBean.ActiveBean active = bean.getActive();
        String activeLatitude = active.getActiveLatitude();
        String activeLongitude = active.getActiveLongitude();
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(Double.parseDouble(activeLatitude), Double.parseDouble(activeLongitude))));
        // Resets the point list so the final zoomToSpan covers only what this refresh draws.
        if (allLatLngs != null && allLatLngs.size() > 0) {
            allLatLngs.clear();
        }

        /**轨迹*/
        List<GroupAmapBean.ObjectDataBean.PathsBean> paths = bean.getPaths();
        // Each path entry belongs to one user. Its points are JSON strings parsed into
        // GroupAmapPathBean, with coordinateY used as latitude and coordinateX as longitude.
        if (paths != null && paths.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.PathsBean pathsBean : paths) {
                List<String> path = pathsBean.getPath();
                String color = pathsBean.getColor();
                GroupAmapBean.ObjectDataBean.PathsBean.UserBean user = pathsBean.getUser();
                // The track is drawn only when the user's is_path flag is exactly "1".
                if (!TextUtils.isEmpty(user.getIs_path()) && TextUtils.equals(user.getIs_path(), "1")) {
                    if (path != null && path.size() > 0) {
                        List<GroupAmapPathBean> infoBeans = new ArrayList<>();
                        // Every point goes into allLatLngs, online or not, so the camera fit
                        // covers the whole track including offline stretches.
                        for (String s : path) {
                            GroupAmapPathBean pathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                            allLatLngs.add(new LatLng(Double.parseDouble(pathBean.getCoordinateY()), Double.parseDouble(pathBean.getCoordinateX())));
                            infoBeans.add(pathBean);
                        }
                        //按在线状态分段
                        List<LatLng> polyLatLngs = new ArrayList<>();
                        // Segments are stored in a map keyed by their running count as a string.
                        // Their order does not matter because each segment is drawn independently.
                        Map<String, List<LatLng>> maps = new HashMap<>();
                        if (infoBeans.size() > 0) {
                            // Splits the track into runs of online points. An isOnLine "0" point
                            // closes the current run, and other values neither add a point nor
                            // split. Example: flags 1,1,0,1,0,0,1 give "0"=[p1,p2], "1"=[p4],
                            // "2"=[p7]. The second offline point adds nothing because only
                            // non-empty runs are stored.
                            int count = 0;
                            for (GroupAmapPathBean latBean : infoBeans) {
                                if (TextUtils.equals(latBean.getIsOnLine(), "1")) {
                                    LatLng latLng = new LatLng(Double.parseDouble(latBean.getCoordinateY()), Double.parseDouble(latBean.getCoordinateX()));
                                    //将坐标添加到点集中
                                    polyLatLngs.add(latLng);
                                } else if (TextUtils.equals(latBean.getIsOnLine(), "0")) {
                                    //遇到离线点时结束当前段
                                    if (!polyLatLngs.isEmpty()) {
                                        // A new list is started after storing a run, so a stored
                                        // segment is never changed later.
                                        maps.put(String.valueOf(count), polyLatLngs);
                                        polyLatLngs = new ArrayList<>();
                                        count += 1;
                                    }
                                }
                            }
                            // Stores the final run when the track does not end on an offline
                            // point.
                            if (!polyLatLngs.isEmpty()) {
                                maps.put(String.valueOf(count), polyLatLngs);
                                polyLatLngs = new ArrayList<>();
                            }
                        }
                        // Each segment becomes its own line in the user's colour, so the drawn
                        // track shows gaps where the user was offline.
                        if (!maps.isEmpty()) {
                            for (Map.Entry<String, List<LatLng>> stringListEntry : maps.entrySet()) {
                                List<LatLng> value = stringListEntry.getValue();
                                if (!value.isEmpty()) {
                                    MyPointOverlay myPointOverlay = new MyPointOverlay(this, aMap, value, 1);
                                    myPointOverlay.AddLineToAmap(color);
                                }
                            }
                        }
                    }
                }

                /**位置*/
                if (!TextUtils.isEmpty(user.getIs_position()) && TextUtils.equals(user.getIs_position(), "1")) {
                    // Position marker for the same user when is_position is "1". It uses the last
                    // point of the path list, drawn with the user's avatar and added to the camera
                    // fit.
                    if (path != null && path.size() > 0) {
                        List<GroupAmapPathBean> infoBeans = new ArrayList<>();
                        for (String s : path) {
                            GroupAmapPathBean pathBean = FastJsonTools.parseObject(s, GroupAmapPathBean.class);
                            infoBeans.add(pathBean);
                        }
                        // The path list was checked to be non-empty just above, so the last index
                        // is at least 0.
                        GroupAmapPathBean pathBean = infoBeans.get(infoBeans.size() - 1);
                        String coordinateY = pathBean.getCoordinateY();
                        String coordinateX = pathBean.getCoordinateX();
                        String active_usr_headimg = user.getActive_usr_headimg();
                        if (!TextUtils.isEmpty(coordinateY) || !TextUtils.isEmpty(coordinateX)) {
                            List<LatLng> polyLatLngs = new ArrayList<>();
                            polyLatLngs.add(new LatLng(Double.parseDouble(coordinateY), Double.parseDouble(coordinateX)));
                            MyPointOverlay myPointOverlay = new MyPointOverlay(this, aMap, polyLatLngs, 1);
                            myPointOverlay.addToMap(active_usr_headimg, 0);
                            allLatLngs.add(new LatLng(Double.parseDouble(coordinateY), Double.parseDouble(coordinateX)));
                        }
                    }
                }
            }
        }


        /**跑友位置*/
        List<GroupAmapBean.ObjectDataBean.PositionsBean> positions = bean.getPositions();
        // Live positions from the positions list. Users whose active_sport_mode is "1" are skipped
        // here, and the others need is_position "1" to get an avatar marker.
        if (positions != null && positions.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.PositionsBean positionBean : positions) {
                GroupAmapBean.ObjectDataBean.PositionsBean.UserBean user = positionBean.getUser();
                if (TextUtils.isEmpty(user.getActive_sport_mode()) || !TextUtils.equals(user.getActive_sport_mode(), "1")) {
                    if (!TextUtils.isEmpty(user.getIs_position()) && TextUtils.equals(user.getIs_position(), "1")) {
                        String latitude = positionBean.getLatitude();
                        String longitude = positionBean.getLongitude();
                        String active_usr_headimg = user.getActive_usr_headimg();
                        if (!TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                            List<LatLng> polyLatLngs = new ArrayList<>();
                            polyLatLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                            MyPointOverlay myPointOverlay = new MyPointOverlay(this, aMap, polyLatLngs, 1);
                            myPointOverlay.addToMap(active_usr_headimg, 0);
                            allLatLngs.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
                        }
                    }
                }
            }
        }

        /**个人共享位置*/
        List<GroupAmapBean.ObjectDataBean.SharePersonsBean> sharePersons = bean.getSharePersons();
        // Shared current positions are drawn as avatar markers with no flag check, and each is
        // also added to the camera fit.
        if (sharePersons != null && sharePersons.size() > 0) {
            for (GroupAmapBean.ObjectDataBean.SharePersonsBean sharePerson : sharePersons) {
                String curLatitude = sharePerson.getCurLatitude();
                String curLongitude = sharePerson.getCurLongitude();
                String activeUsrHeadimg = sharePerson.getActiveUsrHeadimg();
                if (!TextUtils.isEmpty(curLatitude) || !TextUtils.isEmpty(curLongitude)) {
                    List<LatLng> polyLatLngs = new ArrayList<>();
                    polyLatLngs.add(new LatLng(Double.parseDouble(curLatitude), Double.parseDouble(curLongitude)));
                    MyPointOverlay myPointOverlay = new MyPointOverlay(this, aMap, polyLatLngs, 1);
                    myPointOverlay.addToMap(activeUsrHeadimg, 0);
                    allLatLngs.add(new LatLng(Double.parseDouble(curLatitude), Double.parseDouble(curLongitude)));
                }
            }
        }


        // Fits the camera around every drawn point. When nothing was drawn the camera stays on the
        // activity point from above.
        if (!allLatLngs.isEmpty()) {
            MyPointOverlay myPointOverlay = new MyPointOverlay(aMap, allLatLngs);
            myPointOverlay.zoomToSpan();
        }
        // Once the participant list reports status "2" (ended), periodic refreshes stop. Reopening
        // the map tab would start them again.
        if (!TextUtils.isEmpty(activeSts) && TextUtils.equals(activeSts, "2")) {
            stopTimer();
        }
    }

    /**
     * 定时器
     */
    private long delay = 0;
    /**
     * delay 0 makes the first tick fire immediately, and later ticks follow every 10 000 ms.
     */
    private long period = 10 * 1000;

    private void startTimer() {
        // Schedules only when the timer or the task is missing. If both already exist nothing
        // happens, so repeated map-tab taps never stack schedules. After stopTimer both are null
        // and a fresh pair is built.
        if (mTimer == null || mTimerTask == null) {
            if (mTimer == null) {
                mTimer = new Timer();
            }
            if (mTimerTask == null) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread. Posting to mHandler moves
                        // the network call and map drawing onto the main thread.
                        sendMessage(TIME_THREAD_MESSAGE_KEY);
                    }
                };
            }
            if (mTimer != null && mTimerTask != null) {
                mTimer.schedule(mTimerTask, delay, period);//每10秒执行一次
            }
        }
    }

    /**
     * Message.obtain takes a pooled message bound to mHandler with what set to id. Before the
     * handler exists nothing is sent.
     */
    public void sendMessage(int id) {
        if (mHandler != null) {
            Message message = Message.obtain(mHandler, id);
            mHandler.sendMessage(message);
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so both references are cleared and startTimer
     * will build new ones.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * The Share_Dialog codes are case labels in the same switch, so the compiler already forces
     * them to differ from this value.
     */
    protected static final int TIME_THREAD_MESSAGE_KEY = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A new ShareUtil is built for each message, and its listener is attached after the
            // share call.
            ShareUtil mShare = new ShareUtil(GroupParticipantActivity.this);
            switch (msg.what) {
                case TIME_THREAD_MESSAGE_KEY://更新地图数据

                    getMapNetData();
                    break;
                case Share_Dialog.SHOWQQ://QQ

                    // shareType 1 shares the live-run link. Its title is the user name,
                    // startRunName and two string resources, and its text is the user's signature
                    // or a default resource. Otherwise only imageUrl, the saved QR path, is
                    // passed.
                    if (shareType == 1) {
                        mShare.QQShare(
                                MyApp.getInstance().getUserName() + "正在参加" + startRunName + "直播" + getResources().getString(R.string.share_title2_tv) + getResources().getString(R.string.share_title3_tv),
                                TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.share_content_tv) : user.getSignature(), "", shareUrl, null, "");
                    } else {
                        mShare.QQShare("", "", imageUrl, "", null, "");

                    }
                    mShare.setShareListener(new ShareUtil.ShareListener() {

                        @Override
                        public void share_callback(String result) {
                            if (TextUtils.equals(result, "2")) {
                            }
                        }
                    });
                    break;

                // Same two branches as the QQ case, for WeChat, with one fewer trailing argument.
                case Share_Dialog.SHOWWECHAT://微信

                    if (shareType == 1) {
                        mShare.WechatShare(
                                MyApp.getInstance().getUserName() + "正在参加" + startRunName + "直播" + getResources().getString(R.string.share_title2_tv) + getResources().getString(R.string.share_title3_tv),
                                TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.share_content_tv) : user.getSignature(), "", shareUrl, null);
                    } else {
                        mShare.WechatShare("", "", imageUrl, "", null);

                    }
                    mShare.setShareListener(new ShareUtil.ShareListener() {

                        @Override
                        public void share_callback(String result) {
                            if (TextUtils.equals(result, "1")) {
                            }
                        }
                    });
                    break;
                // WeChat Moments uses the same link-or-image choice.
                case Share_Dialog.SHOWWECHATMOMENTS://朋友圈

                    if (shareType == 1) {
                        mShare.WechatMomentsShare(
                                MyApp.getInstance().getUserName() + "正在参加" + startRunName + "直播" + getResources().getString(R.string.share_title2_tv) + getResources().getString(R.string.share_title3_tv),
                                TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.share_content_tv) : user.getSignature(), "", shareUrl, null);
                    } else {
                        mShare.WechatMomentsShare("", "", imageUrl, "", null);

                    }
                    mShare.setShareListener(new ShareUtil.ShareListener() {

                        @Override
                        public void share_callback(String result) {
                            if (TextUtils.equals(result, "0")) {
                            }
                        }
                    });
                    break;
                // Weibo sharing uses the same link-or-image choice.
                case Share_Dialog.SHOWSINA:

                    if (shareType == 1) {
                        mShare.SinaShare(
                                MyApp.getInstance().getUserName() + "正在参加" + startRunName + "直播" + getResources().getString(R.string.share_title2_tv) + getResources().getString(R.string.share_title3_tv),
                                TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.share_content_tv) : user.getSignature(), "", shareUrl, null);
                    } else {
                        mShare.SinaShare("", "", imageUrl, "", null);

                    }
                    mShare.setShareListener(new ShareUtil.ShareListener() {

                        @Override
                        public void share_callback(String result) {
                            if (TextUtils.equals(result, "4")) {
                            }
                        }
                    });
                    break;
                // QQ Zone sharing uses the same link-or-image choice.
                case Share_Dialog.SHOWQZONE:

                    if (shareType == 1) {
                        mShare.QQqzoneShare(
                                MyApp.getInstance().getUserName() + "正在参加" + startRunName + "直播" + getResources().getString(R.string.share_title2_tv) + getResources().getString(R.string.share_title3_tv),
                                TextUtils.isEmpty(user.getSignature()) ? getResources().getString(R.string.share_content_tv) : user.getSignature(), "", shareUrl, null);
                    } else {
                        mShare.QQqzoneShare("", "", imageUrl, "", null);

                    }
                    mShare.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String result) {
                            if (TextUtils.equals(result, "3")) {
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives fixes at the interval set in initMapData. It stores the latest coordinates and,
     * while sharing is on, uploads each one. A null location is ignored.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    int locationType = aMapLocation.getLocationType();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();

                    // Every successful fix while sharing triggers an upload, and each successful
                    // upload reloads the participant list.
                    if (isOpenFlag == 1) {
                        sendPositionDate();
                    }

                } else {
                    //定位失败
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    DDLog.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    // Only the permission error opens a dialog. Its confirm button opens the
                    // system list of all applications, and other errors are only logged.
                    if (aMapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                        new CommomDialog(GroupParticipantActivity.this, R.style.dialog, "请在设备的设置中开启app的定位权限", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                                    startActivity(intent);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("提示").show();
                    }

                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // Reloads the map immediately when the map tab was left open. The timer keeps its own
        // schedule.
        if (mapCRl.getVisibility() == View.VISIBLE) {
            getMapNetData();
        }
        // messageList is refreshed only after onMessageListInit has run, which happens once the
        // description response has set up chat.
        if (isMessageListInited) {
            messageList.refresh();
        }
        EaseUI.getInstance().pushActivity(this);
        // register the event listener when enter the foreground
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        // Clears the pending mention marker for this group. chatType becomes 2 only when the
        // description loads, so on the first resume this is skipped.
        if (chatType == 2) {
            EaseAtMessageHelper.get().removeAtMeGroup(toChatUsername);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // unregister this event listener when this activity enters the
        // background
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EaseUI.getInstance().popActivity(this);
        // Drops any delayed history load posted by the pull-to-refresh listener.
        handler.removeCallbacksAndMessages(null);
        // Sends the typing-end step for any pending indicator. typingHandler is null until initUi
        // runs.
        if (typingHandler != null) {
            typingHandler.sendEmptyMessage(MSG_TYPING_END);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Cancels requests issued with this activity as the tag.
        HttpRequestUtils.getInstance().cancel(this);
        if (null != mLocationClient) {
            mLocationClient.stopLocation();// 停止定位
            mLocationClient.onDestroy();// 销毁定位客户端。
        }
        //移除这些监听器
        if (groupListener != null) {
            EMClient.getInstance().groupManager().removeGroupChangeListener(groupListener);
        }
        // Removes the connection listener added in loginEM. It is always created there, so it is
        // never null here.
        EMClient.getInstance().removeConnectionListener(connectionListener);

        // Chat rooms are left explicitly. This class sets chatType only to 2, so this branch
        // applies only if chatType is set elsewhere.
        if (chatType == 3) {
            EMClient.getInstance().chatroomManager().leaveChatRoom(toChatUsername);
        }
        //退出登录
        EMClient.getInstance().logout(true);
        //销毁定时器
        stopTimer();
        // The map data belongs to this group: a playback opened later for another group must not draw it.
        objectData1 = null;
    }

    @Override
    public void initListener() {
        super.initListener();
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // Pull-to-refresh clears objectData first, so null checks treat the data as not yet loaded
        // until getNetData returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (objectData != null) {
                    objectData = null;
                }
                getNetData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the tapped user's page. Type 1 marks the current user's own page and 2
                // anyone else's.
                GroupParticipantBean.ObjectDataBean.PersonsBean adapterListDate = mAdapter.getListDate().get(position);
                Bundle bundle = new Bundle();
                if (TextUtils.equals(adapterListDate.getActiveUsr(), MyApp.getInstance().getCurrentUserId())) {
                    bundle.putInt("userIdTypeMyPager", 1);
                } else {
                    bundle.putInt("userIdTypeMyPager", 2);
                }
                bundle.putString("userIdMyPager", adapterListDate.getActiveUsr());
                showActivity(GroupParticipantActivity.this, MyPagerActivity.class, bundle);
            }
        });
        groupAlbumGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole album as big-picture URLs plus the tapped index to the pager.
                List<GroupAlbumBean.ObjectDataBean> adapterList = mAlbumAdapter.getListDate();
                List<PicListBean> imgUrls = new ArrayList<>();

                for (GroupAlbumBean.ObjectDataBean objectDataBean : adapterList) {
                    PicListBean picBean = new PicListBean();
                    picBean.setPicBUrl(objectDataBean.getPicBUrl());
                    imgUrls.add(picBean);
                }
                Bundle bundle = new Bundle();
                // The loop stores position as image_index whenever position falls inside the list,
                // which is always the case for a grid tap.
                for (int i = 0; i < imgUrls.size(); i++) {
                    if (i == position) {
                        bundle.putInt("image_index", i);
                    }
                }
                bundle.putSerializable("image_urls", (Serializable) imgUrls);
                showActivity(GroupParticipantActivity.this, ImagePagerActivity.class, bundle);
            }
        });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // Both adapters are created once and then refilled through setListDate by each response.
        mAdapter = new GroupParticipantAdapter(this);
        mListview.setAdapter(mAdapter);
        mAlbumAdapter = new GroupAlbumAdapter(this);
        groupAlbumGridview.setAdapter(mAlbumAdapter);
    }

    private void getNetData() {
        if (!isNetConn(this)) {
            // Without a network connection the loading dialog and the refresh spinner are closed,
            // so the screen does not stay busy.
            disLoadingDialog(loadingDialog);
            refreshLayout.finishRefresh();
            DDToast.makeText(this, "请检查网络~");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("activeId", activesId);
        HttpRequestUtils.getInstance().requestGet(params, this, "http://api.runclub.example:9030/dopamine/iActive/getActivePersons?", new FastCallback<GroupParticipantBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(GroupParticipantBean response, int id) {
                // The spinner is stopped on every response, including unsuccessful ones.
                refreshLayout.finishRefresh();
                if (response != null) {
                    String msg = response.getMsg();
                    if (response.isSuccess()) {
                        objectData = response.getObjectData();
                        GroupParticipantBean.ObjectDataBean.ActiveBean active = objectData.getActive();
                        titleNameTv.setText(active.getActiveName());
                        startTimeTv.setText(active.getActiveStartDt());
                        userCountTv.setText(String.valueOf(active.getActiveUserCount()));
                        String activeSts = active.getActiveSts();
                        // Status codes: "0" not started, "1" in progress, "2" ended, the same
                        // meaning used by the sharing button in onViewClicked.
                        if (TextUtils.equals(activeSts, "0")) {
                            userTypeTv.setText("分享");
                        } else if (TextUtils.equals(activeSts, "1")) {
                            userTypeTv.setText("活动中");
                        } else if (TextUtils.equals(activeSts, "2")) {
                            userTypeTv.setText("已结束");
                        }
                        List<GroupParticipantBean.ObjectDataBean.PersonsBean> persons = objectData.getPersons();
                        mAdapter.setListDate(persons);
                        // Before start, the creator sees the disband label and everyone else the
                        // quit label. In progress or ended, everyone sees the live label.
                        if (TextUtils.equals(activeSts, "0")) {
                            if (TextUtils.equals(active.getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {
                                mBtn.setText("解散队伍");
                            } else {
                                mBtn.setText("退出队伍");
                            }
                        } else if (TextUtils.equals(activeSts, "1")) {
                            if (TextUtils.equals(active.getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {
                                mBtn.setText("直播");
                            } else {
                                mBtn.setText("直播");
                            }
                        } else if (TextUtils.equals(activeSts, "2")) {
                            if (TextUtils.equals(active.getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {
                                mBtn.setText("直播");
                            } else {
                                mBtn.setText("直播");
                            }
                        }

                        // Finds the current user's entry. Sharing counts as on only when both
                        // sport mode and sport status are "1", and any other combination shows the
                        // share label with isOpenFlag 0. If the user is missing from the list, the
                        // previous label and flag stay as they were.
                        for (GroupParticipantBean.ObjectDataBean.PersonsBean person : persons) {
                            if (TextUtils.equals(person.getActiveUsr(), MyApp.getInstance().getCurrentUserId())) {
                                String activeSportMode = person.getActiveSportMode();
                                String sportSts = person.getActiveSportSts();
                                if (TextUtils.equals(activeSportMode, "1")) {
                                    if (TextUtils.equals(sportSts, "1")) {
                                        mPositionBtn.setText("关闭共享");
                                        isOpenFlag = 1;
                                    } else {
                                        mPositionBtn.setText("位置共享");
                                        isOpenFlag = 0;
                                    }
                                } else {
                                    mPositionBtn.setText("位置共享");
                                    isOpenFlag = 0;
                                }
                            }
                        }
                    } else {
                        DDToast.makeText(GroupParticipantActivity.this, msg);
                    }
                }
            }
        });
    }

    /**
     * 获取Intent对象
     */
    private void getIntentData() {
        // Each extra is read only when present, so a missing extra leaves its field null.
        Intent intent = getIntent();
        if (intent.hasExtra("createActivesIdKey")) {
            activesId = intent.getStringExtra("createActivesIdKey");
        }
        if (intent.hasExtra("runningSportStartId")) {
            startRunId = intent.getStringExtra("runningSportStartId");
        }
        if (intent.hasExtra("runningTypeKey")) {
            startRunName = intent.getStringExtra("runningTypeKey");
        }
        // The description request starts here, before getNetData, so chat setup and QR generation
        // begin as early as possible.
        getDataActives();
    }

    /**
     * Loads the activity description. Success sets the attendance count, the chat target and type,
     * then builds the chat UI and the QR images.
     */
    private void getDataActives() {
        if (!isNetConn(this)) {
            DDToast.makeText(this, "请检查网络~");
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("activeId", activesId);
        params.put("userId", MyApp.getInstance().getCurrentUserId());
        HttpRequestUtils.getInstance().requestGet(params, this, "http://api.runclub.example:9030/dopamine/iActive/getActive?", new FastCallback<GroupDescBean>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
            }

            @Override
            public void onResponse(GroupDescBean response, int id) {
                if (response != null) {
                    String msg = response.getMsg();
                    if (response.isSuccess()) {
                        groupDescData = response.getObjectData();
                        //不为空
                        if (!TextUtils.isEmpty(groupDescData.getActive().getAttendCount())) {
                            attendCountTv.setText(groupDescData.getActive().getAttendCount());
                        }
                        // The group id becomes the chat target and chatType is fixed at 2 (group
                        // chat). initUi, onConversationInit and onMessageListInit all read both
                        // values.
                        toChatUsername = groupDescData.getActive().getActiveGroupId();
                        chatType = 2;
                        initUi();
                        // QR generation reads groupDescData for the name and time, so it runs only
                        // after this response.
                        createBitmapQR(activesId);
                    } else {
                        DDToast.makeText(GroupParticipantActivity.this, msg);
                    }
                }
            }
        });
    }

    /**
     * 创建二维码
     */
    private void createBitmapQR(String activesId) {
        // The QR content is a login page link carrying the activity id and a detail flag of 1.
        String groupIdQR = "http://api.runclub.example/dopamine/page/appLogin?activeId=" + activesId + "&isADetail=1";
        // Two 500 x 500 codes are built. CodeUtils makes the title-bar image, and createImage
        // makes the coloured version for the dialog and the saved file.
        image = CodeUtils.createImage(groupIdQR, 500, 500, null);
        orgImage = createImage(groupIdQR, 500, 500, null);
        titleQr.setImageBitmap(image);
        // The share folder is per user and is deleted and recreated like the map-style folder.
        // mkdirs must succeed before save writes into it.
        shareImagePath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/ShareImage";
        File cameraFile = new File(shareImagePath);
        if (cameraFile.exists()) {
            cameraFile.delete();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
            }
        }
        cameraFile.mkdirs();
        fileName = MyApp.getInstance().getCurrentUserId() + "_" + activesId + ".png";
        // Inflates the QR dialog layout off-screen, fills in the name, time and coloured code,
        // renders it to a bitmap and saves it. The share image therefore exists before the user
        // opens any dialog.
        View qrCodeView = getLayoutInflater().inflate(R.layout.group_desc_qr_code_dialog, null);
        TextView groupName = (TextView) qrCodeView.findViewById(R.id.group_desc_qr_dialog_content_name);
        groupName.setText(groupDescData.getActive().getActiveName());
        TextView groupTime = (TextView) qrCodeView.findViewById(R.id.group_desc_qr_dialog_content_time);
        groupTime.setText(groupDescData.getActive().getActiveStartDt());
        ImageView groupQR = (ImageView) qrCodeView.findViewById(R.id.group_desc_qr_code_image);
        groupQR.setImageBitmap(orgImage);
        Bitmap convertViewToBitmap = convertViewToBitmap(qrCodeView);
        save(convertViewToBitmap);
    }

    /**
     * Writes the bitmap as PNG into shareImagePath/fileName. PNG is lossless, so the quality value
     * of 100 has no effect on the output.
     */
    public void save(Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(shareImagePath + "/" + fileName);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

                out.flush();
                out.close();
            } catch (IOException e) {
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();

        }


    }


    /**
     * Renders a detached view to a bitmap. UNSPECIFIED specs let it take its natural size, layout
     * places it at that size, and the drawing cache becomes the result, which stays owned by the
     * view.
     */
    public static Bitmap convertViewToBitmap(View view) {
        //让视图宽高自适应
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        //制定视图大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //转换成bitmap, 这样就实现了截图功能
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Encodes url as a QR code, paints dark modules black and light modules in a fixed background
     * colour, and optionally overlays a centred logo. It returns null for an empty url or when
     * encoding throws WriterException.
     */
    public static Bitmap createImage(String url, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            //logo缩放
            Bitmap logoBmp = getScaleLogo(logo, width, height);
            //logo开始绘制位置的x与y坐标
            int offsetX = width / 2;
            // Without a logo the offsets stay at the centre and the logo size stays 0, so the
            // logo-box test below is never true.
            int offsetY = height / 2;
            //logo宽高
            int logoWidth = 0;
            int logoHeight = 0;

            // A scaled logo is centred: a 500 x 500 code and a 100 x 100 logo give offsets of (500
            // - 100) / 2 = 200 on both axes.
            if (null != logoBmp) {
                logoWidth = logoBmp.getWidth();
                logoHeight = logoBmp.getHeight();
                //logo起始位置，此位置为居中显示
                offsetX = (width - logoWidth) / 2;
                offsetY = (height - logoHeight) / 2;
            }


            //编码参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            //内容所使用编码
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //设置纠错等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //设置边距
            hst.put(EncodeHintType.MARGIN, 0);
            // High error correction lets the code stay readable with the centre covered, and
            // margin 0 removes the quiet zone. The matrix comes back at the requested size, so
            // matrix.get(x, y) is valid for every pixel.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hst);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //背景色
                    int color = 0xFFF8AD0A;
                    // Pixels inside the logo box take the logo's colour.
                    if (x >= offsetX && x < offsetX + logoWidth && y >= offsetY && y < offsetY + logoHeight) {
                        // A fully transparent logo pixel (value 0) falls back to the QR module
                        // colour. A dark module becomes black and a light one keeps the
                        // background.
                        int pixel = logoBmp.getPixel(x - offsetX, y - offsetY);
                        //全透明的像素不设置
                        if (0 == pixel) {
                            if (matrix.get(x, y)) {
                                color = 0xFF000000;
                            }

                        } else {
                            color = pixel;
                        }
                        // Pixels are stored row by row, so pixel (x, y) is at y * width + x. For
                        // width 500, (3, 2) is at index 1003.
                        pixels[y * width + x] = color;
                    } else {
                        //生成二维码矩阵
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xFF000000;
                        } else {
                            pixels[y * width + x] = 0xFFF8AD0A;
                        }
                    }
                }
            }
            // ARGB_8888 keeps the alpha and colour values written into pixels exactly.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * logo缩放
     */
    private static Bitmap getScaleLogo(Bitmap bitmap, int width, int height) {

        // A missing logo gives no logo, which createImage treats as "draw the plain code".
        if (null == bitmap) {
            return null;
        }

        Matrix matrix = new Matrix();

        // Fits the logo inside one fifth of the code on each axis while keeping its aspect ratio.
        // For a 500 x 500 code and a 200 x 400 logo, scaleWidth = 100/200 = 0.5 and scaleHeight =
        // 100/400 = 0.25. The smaller value wins, giving a 50 x 100 logo.
        float scaleWidth = ((float) width * 1.0f / 5.0f) / (float) bitmap.getWidth();
        float scaleHeight = ((float) height * 1 / 5.0f) / (float) bitmap.getHeight();
        float scale = Math.min(scaleWidth, scaleHeight);

        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @OnClick({R.id.group_participant_title_name_qr, R.id.activity_group_participant_users_rl, R.id.activity_group_participant_map_rl
            , R.id.activity_group_participant_chat_rl, R.id.activity_group_participant_album_rl,
            R.id.group_participant_back_img_rl, R.id.group_participant_btn1, R.id.group_participant_btn2,
            R.id.group_participant_btn3, R.id.group_participant_type_tv, R.id.group_participant_chat_tv,
            R.id.group_participant_album_tv, R.id.group_participant_personal_set_tv, R.id.group_participant_play_rl})
    public void onViewClicked(View view) {
        // activeSts stays empty until the participant list has loaded, so every status-dependent
        // branch below does nothing before then.
        String activeSts = "";
        if (objectData != null && objectData.getActive() != null) {
            activeSts = objectData.getActive().getActiveSts();
        }
        switch (view.getId()) {
            // The QR dialog reads the name and time from objectData, so it returns early until the
            // list has loaded.
            case R.id.group_participant_title_name_qr:
                if (null == objectData) {
                    return;
                }
                if (TextUtils.equals(activeSts, "2")) {
                    DDToast.makeText(this, "当前活动已结束");
                } else {
                    showDialog();
                }
                break;
            case R.id.group_participant_personal_set_tv:
                Bundle bundle2 = new Bundle();
                bundle2.putString("createActivesIdKey", activesId);
                showActivity(this, GroupAmapUserActivity.class, bundle2);
                break;
            // Playback receives the activity id together with the sport id and title taken from
            // the intent.
            case R.id.group_participant_play_rl:
                Bundle bundle = new Bundle();
                bundle.putString("createActivesIdKey", activesId);
                bundle.putString("startSportId", startRunId);
                bundle.putString("startSportTitle", startRunName);
                showActivity(this, TrackPlaybackActivity.class, bundle);
                break;
            // The image share is offered only before the activity starts.
            case R.id.group_participant_type_tv:
                if (null == objectData) {
                    return;
                }
                if (TextUtils.equals(activeSts, "0")) {
                    showShareDialog(0);
                }
                break;
            // The album tab reloads its pictures on every tap.
            case R.id.activity_group_participant_album_rl:
                clearView();
                albumTv.setTextColor(getResources().getColor(R.color.text_color));
                albumView.setVisibility(View.VISIBLE);
                albumCRl.setVisibility(View.VISIBLE);
                getAlbumNetData();
                break;
            case R.id.activity_group_participant_users_rl:
                clearView();
                usersTv.setTextColor(getResources().getColor(R.color.text_color));
                usersView.setVisibility(View.VISIBLE);
                userCRl.setVisibility(View.VISIBLE);
                break;
            // The map tab starts the refresh timer. The first tick fires at once because delay is
            // 0, and switching to another tab does not stop the timer.
            case R.id.activity_group_participant_map_rl:
                clearView();
                mapTv.setTextColor(getResources().getColor(R.color.text_color));
                mapView.setVisibility(View.VISIBLE);
                mapCRl.setVisibility(View.VISIBLE);
                personalSetTV.setVisibility(View.VISIBLE);
                playRl.setVisibility(View.VISIBLE);
                startTimer();
                break;
            case R.id.activity_group_participant_chat_rl:
                clearView();
                chatTv.setTextColor(getResources().getColor(R.color.text_color));
                chatView.setVisibility(View.VISIBLE);
                chatCRl.setVisibility(View.VISIBLE);
                break;
            case R.id.group_participant_album_tv:
                Bundle bundle1 = new Bundle();
                bundle1.putString("createActivesIdKey", activesId);
                showActivity(this, GroupAlbumActivity.class, bundle1);
                break;
            case R.id.group_participant_back_img_rl:
                finish();
                break;
            case R.id.group_participant_btn1:
                // Status "0": the creator can disband and anyone else can quit, each behind a
                // confirmation dialog.
                if (TextUtils.equals(activeSts, "0")) {
                    if (TextUtils.equals(objectData.getActive().getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {
                        new CommomDialog(this, R.style.dialog, "是否解散当前队伍？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    sendDisbandData();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("解散设置").show();
                    } else {
                        new CommomDialog(this, R.style.dialog, "是否退出当前队伍？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    sendQuitData();
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("退出设置").show();
                    }
                }
                // Status "1": a live share is offered only when the user's sport status is "1" and
                // their sport mode is not "1". startRunId is replaced with the user's own sport id
                // so the link points at their run.
                if (TextUtils.equals(activeSts, "1")) {
                    List<GroupParticipantBean.ObjectDataBean.PersonsBean> persons = objectData.getPersons();
                    for (GroupParticipantBean.ObjectDataBean.PersonsBean person : persons) {
                        if (TextUtils.equals(person.getActiveUsr(), MyApp.getInstance().getCurrentUserId())) {
                            String activeSportMode = person.getActiveSportMode();
                            String sportSts = person.getActiveSportSts();
                            if ("1".equals(sportSts) && !"1".equals(activeSportMode)) {
                                startRunId = person.getSportId();
                                showShareDialog(1);
                            } else {
                                DDToast.makeText(this, "您当前状态不是跑步中");
                            }
                        }
                    }
                } else if (TextUtils.equals(activeSts, "2")) {
                    DDToast.makeText(this, "当前活动已结束");
                }
                break;
            case R.id.group_participant_btn2:
                finish();
                break;
            case R.id.group_participant_btn3:
                /**位置共享：0-未开始，1-活动中，2-已结束*/
                if (TextUtils.equals(activeSts, "0")) {
                    DDToast.makeText(this, "活动还未开始,不能开启共享位置");
                } else if (TextUtils.equals(activeSts, "1")) {
                    // runningFlag reflects only the current user's entry. A sport status of "1",
                    // "2" or "4" blocks turning sharing on.
                    List<GroupParticipantBean.ObjectDataBean.PersonsBean> persons = objectData.getPersons();
                    boolean runningFlag = false;
                    for (GroupParticipantBean.ObjectDataBean.PersonsBean person : persons) {
                        if (TextUtils.equals(person.getActiveUsr(), MyApp.getInstance().getCurrentUserId())) {
                            String activeSportSts = person.getActiveSportSts();
                            if (TextUtils.equals(activeSportSts, "1")
                                    || TextUtils.equals(activeSportSts, "2")
                                    || TextUtils.equals(activeSportSts, "4")) {
                                runningFlag = true;
                            } else {
                                runningFlag = false;
                            }
                        }
                    }
                    // The choice uses the button label rather than isOpenFlag. The close-sharing
                    // label leads to operType 0. Any other label leads to operType 1, unless the
                    // user is running.
                    if (TextUtils.equals(mPositionBtn.getText().toString(), "关闭共享")) {
                        new CommomDialog(this, R.style.dialog, "是否关闭位置共享？", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    closePositionDate(0);
                                    dialog.dismiss();
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("位置共享设置").show();
                    } else {
                        if (!runningFlag) {
                            new CommomDialog(this, R.style.dialog, "是否开启位置共享？", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    if (confirm) {
                                        closePositionDate(1);
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("位置共享设置").show();
                        } else {
                            DDToast.makeText(this, "您当前不能共享位置~");
                        }
                    }
                } else if (TextUtils.equals(activeSts, "2")) {
                    DDToast.makeText(this, "当前活动已结束");
                }
                break;
            case R.id.group_participant_chat_tv:
                if (null == objectData) {
                    return;
                }
                // The group chat screen needs at least two participants and receives the whole
                // participant object.
                if (objectData.getPersons().size() < 2) {
                    DDToast.makeText(this, "当前人数不足以聊天哦~");
                    return;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("groupUserListKey", objectData);
                showActivity(this, GroupChatActivity.class, bundle3);
                break;
            default:
                break;
        }
    }

    /**
     * 开启/关闭位置共享
     */
    private void closePositionDate(int flag) {
        // Sends operType 1 to start sharing or 0 to stop it. Starting sets isOpenFlag and uploads
        // the current fix at once, and that upload's success updates the label and reloads the
        // list. Stopping clears the flag and label and reloads the list. The preference under the
        // activity id becomes "true" or an empty string to record the state.
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            params.put("operType", String.valueOf(flag));
            HttpRequestUtils.getInstance().request(params, this, "http://api.runclub.example:9030/dopamine/iActive/operPositionShare?", new FastCallback<PostCurPositionBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                    disLoadingDialog(loadingDialog);
                }

                @Override
                public void onResponse(PostCurPositionBean response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            // flag is a method parameter captured by the callback, so it keeps the
                            // value of this particular request.
                            if (flag == 1) {
                                isOpenFlag = 1;
                                sendPositionDate();
                                PreferenceUtils.setPrefString(GroupParticipantActivity.this, activesId, "true");
                            } else {
                                isOpenFlag = 0;
                                mPositionBtn.setText("位置共享");
                                PreferenceUtils.setPrefString(GroupParticipantActivity.this, activesId, "");
                                if (objectData != null) {
                                    objectData = null;
                                }
                                getNetData();
                            }
                        } else {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the stored latitude and longitude, which are still 0.0 before the first fix. Without a
     * network connection nothing is sent.
     */
    private void sendPositionDate() {
        if (isNetConn(this)) {
            DDLog.d("sendPositionDate --- location --- longitude:" + String.valueOf(longitude) + "; latitude:" + String.valueOf(latitude));
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            params.put("curLongitude", String.valueOf(longitude));
            params.put("curLatitude", String.valueOf(latitude));
            HttpRequestUtils.getInstance().request(params, this, "http://api.runclub.example:9030/dopamine/iActive/postCurPosition?", new FastCallback<PostCurPositionBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                }

                @Override
                public void onResponse(PostCurPositionBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            // Success switches the label to the close text and reloads the
                            // participant list, so every uploaded fix also triggers a list reload.
                            mPositionBtn.setText("关闭共享");
                            if (objectData != null) {
                                objectData = null;
                            }
                            getNetData();
                        } else {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Full-screen QR dialog with the menu animation, placed at y = screen height. Tapping the code
     * opens the save/share sheet.
     */
    private void showDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.group_desc_qr_code_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is positioned at the screen height, with full width and height applied
        // through onWindowAttributesChanged.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        TextView name = (TextView) inflate.findViewById(R.id.group_desc_qr_dialog_content_name);
        name.setText(objectData.getActive().getActiveName());
        TextView time = (TextView) inflate.findViewById(R.id.group_desc_qr_dialog_content_time);
        time.setText(objectData.getActive().getActiveStartDt());
        ImageView groupQR = (ImageView) inflate.findViewById(R.id.group_desc_qr_code_image);
        // Shows the coloured code, which is null until createBitmapQR has run after the
        // description response.
        groupQR.setImageBitmap(orgImage);
        groupQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDialog();
            }
        });
    }

    /**
     * Bottom sheet of wrap-content height. Its three buttons all route to this activity's onClick.
     */
    private void showSaveDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.group_save_image_dialog, null);
        saveDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        saveDialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window1 = saveDialog.getWindow();
        window1.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl1 = window1.getAttributes();
        wl1.x = 0;
        wl1.y = getWindowManager().getDefaultDisplay().getHeight();
        wl1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        saveDialog.onWindowAttributesChanged(wl1);
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.show();
        dialogShareBtn = (Button) inflate.findViewById(R.id.share_dialog_qr_btn);
        dialogSaveBtn = (Button) inflate.findViewById(R.id.save_dialog_qr_btn);
        dialogCancelBtn = (Button) inflate.findViewById(R.id.group_dialog_cancel_btn);
        dialogShareBtn.setOnClickListener(this);
        dialogSaveBtn.setOnClickListener(this);
        dialogCancelBtn.setOnClickListener(this);
    }

    /**
     * number 1 prepares a live-run link from shareUrls plus startRunId and the finish flag. Any
     * other value prepares the saved QR image path. Share_Dialog then posts the chosen target to
     * mHandler, which reads shareType.
     */
    private void showShareDialog(int number) {
        if (number == 1) {
            shareType = 1;
            DDLog.d("startRunId --- " + startRunId);
            shareUrl = shareUrls + startRunId + "&isFinish=0";
            Share_Dialog share_dialog = new Share_Dialog(this, mHandler);
            share_dialog.show();
        } else {
            shareType = 0;
            imageUrl = shareImagePath + "/" + fileName;
            Share_Dialog share_dialog = new Share_Dialog(this, mHandler);
            share_dialog.show();
        }
    }

    /**
     * Replaces the album grid contents with the server list on success. Without a network
     * connection it does nothing.
     */
    private void getAlbumNetData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().requestGet(params, this, "http://api.runclub.example:9030/dopamine/iActive/getActivePics?", new FastCallback<GroupAlbumBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                    disLoadingDialog(loadingDialog);
                }

                @Override
                public void onResponse(GroupAlbumBean response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            // The local name hides the participant field inside this callback, so
                            // that field is not touched here.
                            List<GroupAlbumBean.ObjectDataBean> objectData = response.getObjectData();
                            mAlbumAdapter.setListDate(objectData);
                        } else {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                        }
                    }
                }
            });
        }
    }

    /**
     * Resets every tab to its unselected state and hides the map-only controls. Callers then
     * highlight exactly one tab.
     */
    private void clearView() {
        personalSetTV.setVisibility(View.GONE);
        playRl.setVisibility(View.GONE);
        usersTv.setTextColor(getResources().getColor(R.color.black_color9));
        usersView.setVisibility(View.GONE);
        userCRl.setVisibility(View.GONE);
        mapTv.setTextColor(getResources().getColor(R.color.black_color9));
        mapView.setVisibility(View.GONE);
        mapCRl.setVisibility(View.GONE);
        chatTv.setTextColor(getResources().getColor(R.color.black_color9));
        chatView.setVisibility(View.GONE);
        chatCRl.setVisibility(View.GONE);
        albumTv.setTextColor(getResources().getColor(R.color.black_color9));
        albumView.setVisibility(View.GONE);
        albumCRl.setVisibility(View.GONE);
    }

    /**
     * Leaves the activity. On success the server message is shown and this screen closes.
     */
    private void sendQuitData() {
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().request(params, this, "http://api.runclub.example:9030/dopamine/iActive/quitActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                            finish();
                        } else {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    /*解散队伍*/
    private void sendDisbandData() {
        // Disbands the activity. On success this screen closes, along with the description screen
        // through its static instance when one is set.
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().request(params, this, "http://api.runclub.example:9030/dopamine/iActive/disbandActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupParticipantActivity.this);
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        if (response.isSuccess()) {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                            if (GroupDescActivity.instance != null) {
                                GroupDescActivity.instance.finish();
                            }
                            finish();
                        } else {
                            DDToast.makeText(GroupParticipantActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }


    /**
     * These ids belong only to the sheet from showSaveDialog, which opens on top of showDialog, so
     * both dialogs exist when this runs.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_dialog_qr_btn:
                saveDialog.dismiss();
                dialog.dismiss();
                showShareDialog(0);
                break;
            // The PNG was already written by createBitmapQR, so saving only dismisses the dialogs
            // and confirms with a toast.
            case R.id.save_dialog_qr_btn:
                saveDialog.dismiss();
                dialog.dismiss();
                DDToast.makeText(this, "已保存到本地~");
                break;
            case R.id.group_dialog_cancel_btn:
                saveDialog.dismiss();
                dialog.dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 登录环信账号
     */
    private void loginEM() {
        //获取缓存的个人信息，判断是否存在
        if (!StringCheck.StringNull(MyApp.getInstance().getCurrentUserId())) {
            // The profile is cached as JSON under SAVE_USER plus the user id. It is parsed only
            // when a current user id exists.
            String prefString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
            user = FastJsonTools.parseObject(prefString, User.class);
        }
        //未登录过时登录
        if (!EMClient.getInstance().isLoggedInBefore() && user != null) {
            //登录环信用户名
            EMClient.getInstance().login(user.getUserNum(), "YOUR_EM_PASSWORD", new EMCallBack() {
                // After login, groups and conversations are loaded into memory so that later
                // getGroup and getConversation calls find local data.
                @Override
                public void onSuccess() {
                    //加载群聊
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    DDLog.d("main -------- 登录聊天服务器成功！");
                }

                @Override
                public void onError(int i, String s) {
                    DDLog.d("main -------- 登录聊天服务器失败！");
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        }
        // The connection listener is added whether or not a login was needed, and onDestroy
        // removes it.
        connectionListener = new MyConnectionListener();
        EMClient.getInstance().addConnectionListener(connectionListener);
    }


    /**
     * Typing indicator codes used by typingHandler. The two action strings are the CMD actions
     * compared in onCmdMessageReceived.
     */
    protected static final int MSG_TYPING_BEGIN = 0;
    protected static final int MSG_TYPING_END = 1;
    protected static final String ACTION_TYPING_BEGIN = "TypingBegin";
    protected static final String ACTION_TYPING_END = "TypingEnd";
    private Handler typingHandler = null;

    /**
     * Only logs connection changes. A disconnect is classed as account removed, login elsewhere,
     * server unreachable or no network.
     */
    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {
            DDLog.d("main -------- 已连接到服务器");
        }

        @Override
        public void onDisconnected(final int error) {
            GroupParticipantActivity.this.runOnUiThread(new Runnable() {

                public void run() {
                    // The reason check runs on the UI thread through runOnUiThread.
                    if (error == EMError.USER_REMOVED) {
                        // 显示帐号已经被移除
                        DDLog.d("main -------- 显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        // 显示帐号在其他设备登录
                        DDLog.d("main -------- 显示帐号在其他设备登录");
                    } else {
                        if (NetUtils.hasNetwork(GroupParticipantActivity.this)) {
                            //连接不到聊天服务器
                            DDLog.d("main -------- 连接不到聊天服务器");
                        } else {
                            //当前网络不可用，请检查网络设置
                            DDLog.d("main -------- 当前网络不可用，请检查网络设置");
                        }
                    }
                }
            });
        }
    }

    ///////////////////////环信UI///////////////////////
    protected final static String TAG = "GroupParticipantActivity";
    /**
     * Request codes that onActivityResult uses to tell the map picker, camera, gallery and
     * ding-message results apart.
     */
    protected static final int REQUEST_CODE_MAP = 1;
    protected static final int REQUEST_CODE_CAMERA = 2;
    protected static final int REQUEST_CODE_LOCAL = 3;
    protected static final int REQUEST_CODE_DING_MSG = 4;
    /**
     * 1 is for single chat, 2 is group chat
     */
    protected int chatType;
    /**
     * Conversation for toChatUsername, created in onConversationInit. Sending and receiving use it
     * after chat setup.
     */
    protected EMConversation conversation;
    /**
     * Capture target for the camera. It must stay set until onActivityResult reads it.
     */
    protected File cameraFile;
    protected InputMethodManager inputManager;
    /**
     * Extend menu ids. itemStrings, itemdrawables and itemIds are parallel arrays indexed
     * together, so they must keep the same length and order.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    static final int ITEM_PICTURE = 2;
    static final int ITEM_LOCATION = 3;
    protected int[] itemStrings = {R.string.attach_take_pic, R.string.attach_picture, R.string.attach_location};
    protected int[] itemdrawables = {R.drawable.ease_chat_takepic_selector,
            R.drawable.ease_chat_image_selector, R.drawable.ease_chat_location_selector};
    protected int[] itemIds = {ITEM_TAKE_PICTURE, ITEM_PICTURE, ITEM_LOCATION};
    protected MyItemClickListener extendMenuItemClickListener;
    /**
     * Guards every messageList refresh until onMessageListInit has run.
     */
    private boolean isMessageListInited;
    /**
     * When true, history comes from the server on fetchQueue. When false it loads from the local
     * store and fetchQueue stays null.
     */
    protected boolean isRoaming = false;
    protected ClipboardManager clipboard;
    private EMMessageListener msgListener;
    protected GroupListener groupListener;
    /**
     * Runs the delayed history load after pull-to-refresh. onPause clears it.
     */
    protected Handler handler = new Handler();
    protected ListView listView;
    /**
     * Page size for history loads, both local and server.
     */
    protected int pagesize = 20;
    protected SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to false once a short or empty page shows the history is exhausted. It then stops
     * further loads.
     */
    protected boolean haveMoreData = true;
    @BindView(R.id.message_list)
    EaseChatMessageList messageList;
    @BindView(R.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R.id.voice_recorder)
    EaseVoiceRecorderView voiceRecorderView;
    protected boolean isloading;
    /**
     * Single-thread executor that keeps server history fetches in order. It is created only in
     * roaming mode.
     */
    private ExecutorService fetchQueue;
    /**
     * Group id from the activity description. It is null until that response arrives, and the send
     * and init methods return early while it is empty.
     */
    protected String toChatUsername;
    protected EaseChatFragmentHelper chatFragmentHelper;
    /**
     * Every send status change refreshes the message list once it has been initialised.
     */
    protected EMCallBack messageStatusCallback = new EMCallBack() {

        @Override
        public void onSuccess() {
            DDLog.d("main -------- 聊天发送成功！");
            if (isMessageListInited) {
                messageList.refresh();
            }
        }

        @Override
        public void onError(final int code, final String error) {
            DDLog.d("main -------- 聊天发送失败！" + "onError: " + code + ", error: " + error);
            if (isMessageListInited) {
                messageList.refresh();
            }
        }

        @Override
        public void onProgress(final int progress, final String status) {
            DDLog.d("main -------- 聊天发送过程！" + "onProgress: " + "status" + status);
            if (isMessageListInited) {
                messageList.refresh();
            }
        }
    };

    @Override
    @SuppressLint("HandlerLeak")
    public void initUi(){
        super.initUi();

        if(chatType == 2){
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        }
        // Sender nicknames are shown for every chat type except single chat.
        if (chatType != 1) {
            //群聊
            messageList.setShowUserNick(true);
        }

        // listView is the list inside messageList. loadMoreLocalMessage reads its first visible
        // position.
        listView = messageList.getListView();
        extendMenuItemClickListener = new MyItemClickListener();
        // The camera, gallery and location items are registered on the input menu, and then init
        // is called.
        registerExtendMenuItem();
        // init input menu
        inputMenu.init();
        inputMenu.setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {

            @Override
            public void onSendMessage(String content) {
                sendTextMessage(content);
            }

            @Override
            public void onTyping(CharSequence s, int start, int before, int count) {
                // Each keystroke posts a typing-begin. typingHandler is assigned at the end of
                // initUi, before any user input can arrive.
                typingHandler.sendEmptyMessage(MSG_TYPING_BEGIN);
            }

            @Override
            public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
                // Voice input is refused with a toast when the microphone permission is missing,
                // and returning false leaves the touch unconsumed.
                if (!PhoneInfo.checkPermission(GroupParticipantActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    DDToast.makeText(GroupParticipantActivity.this, "您的麦克风权限被禁用，请到设置中开启");
                    return false;
                }
                return voiceRecorderView.onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                    @Override
                    public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                        sendVoiceMessage(voiceFilePath, voiceTimeLength);
                    }
                });
            }

            @Override
            public void onBigExpressionClicked(EaseEmojicon emojicon) {
                sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
            }

        });

        // The chat list's own pull-down loads older history. It is separate from the participant
        // refreshLayout.
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);


        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);


        // Keeps the keyboard hidden when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setRefreshLayoutListener();

        // Swaps the bottom button bar for the keyboard while typing and restores it when the
        // keyboard closes.
        SoftKeyBoardListenerUtil.setListener(this,
                new SoftKeyBoardListenerUtil.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        btnViewLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        btnViewLl.setVisibility(View.VISIBLE);
                    }
                });
        // fetchQueue is created before onConversationInit, which uses it in roaming mode.
        if (isRoaming) {
            fetchQueue = Executors.newSingleThreadExecutor();
        }
        // Chat rooms skip the local conversation and list setup.
        if (chatType != 3) {
            onConversationInit();
            onMessageListInit();
        }
        // Sends online-only CMD messages for typing begin and end, and only for single chat with
        // turnOnTyping set. A begin while an end is pending just pushes the end back. Otherwise a
        // begin CMD is sent. Every begin schedules an end after TYPING_SHOW_TIME.
        typingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TYPING_BEGIN: // 正在输入
                        if (!turnOnTyping)
                            return;
                        if (chatType != 1)
                            return;
                        // Example: three keystrokes within five seconds send one begin CMD, and
                        // the end CMD goes out five seconds after the last keystroke.
                        if (hasMessages(MSG_TYPING_END)) {
                            removeMessages(MSG_TYPING_END);
                        } else {
                            EMMessage beginMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                            EMCmdMessageBody body = new EMCmdMessageBody(ACTION_TYPING_BEGIN);
                            // 设置消息body
                            body.deliverOnlineOnly(true);
                            beginMessage.addBody(body);
                            beginMessage.setTo(toChatUsername);
                            EMClient.getInstance().chatManager().sendMessage(beginMessage);
                        }
                        sendEmptyMessageDelayed(MSG_TYPING_END, TYPING_SHOW_TIME);
                        break;
                    case MSG_TYPING_END: // 停止输入

                        if (!turnOnTyping)
                            return;
                        if (chatType != 1)
                            return;
                        // Clears any other pending end so the end CMD is sent only once.
                        removeCallbacksAndMessages(null);
                        EMMessage endMessage = EMMessage.createSendMessage(EMMessage.Type.CMD);
                        EMCmdMessageBody body = new EMCmdMessageBody(ACTION_TYPING_END);
                        // 设置消息body
                        body.deliverOnlineOnly(true);
                        endMessage.addBody(body);
                        endMessage.setTo(toChatUsername);
                        EMClient.getInstance().chatManager().sendMessage(endMessage);
                        break;

                    default:
                        super.handleMessage(msg);
                }
            }
        };
    }

    /**
     * Delay in milliseconds between the last keystroke and the typing-end message.
     */
    protected final static int TYPING_SHOW_TIME = 5000;
    private boolean turnOnTyping;

    /**
     * init view such as conversation list view
     */
    protected void onConversationInit() {
        // Without a group id no conversation is created, and the later history loads depend on
        // one.
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        // Gets or creates the conversation (the last argument true allows creation) and marks all
        // of its messages read.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();

        if (!isRoaming) {
            final List<EMMessage> msgs = conversation.getAllMessages();
            int msgCount = msgs != null ? msgs.size() : 0;
            // Fills the first page from the database. With 5 messages in memory, 30 stored and
            // pagesize 20, it loads 20 - 5 = 15 older messages before the oldest one held.
            if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                String msgId = null;
                if (msgs != null && msgs.size() > 0) {
                    msgId = msgs.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
            }
        } else {
            // Roaming path: fetches a page from the server on the worker thread, applies the same
            // fill-up and then refreshes the list to its last item.
            fetchQueue.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        EMClient.getInstance().chatManager().fetchHistoryMessages(toChatUsername,
                                EaseCommonUtils.getConversationType(chatType), pagesize, "");
                        final List<EMMessage> msgs = conversation.getAllMessages();
                        int msgCount = msgs != null ? msgs.size() : 0;
                        if (msgCount < conversation.getAllMsgCount() && msgCount < pagesize) {
                            String msgId = null;
                            if (msgs != null && msgs.size() > 0) {
                                msgId = msgs.get(0).getMsgId();
                            }
                            conversation.loadMoreMsgFromDB(msgId, pagesize - msgCount);
                        }

                        messageList.refreshSelectLast();
                    } catch (HyphenateException e1) {
                        e1.printStackTrace();
                    }

                }
            });
        }
    }

    protected void onMessageListInit() {
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        // Passes the helper's custom row provider, or null for the default rows.
        messageList.init(toChatUsername, chatType,
                chatFragmentHelper != null ? chatFragmentHelper.onSetCustomChatRowProvider() : null);

        // Touching the list hides the keyboard and the extend menu. Returning false still lets the
        // list scroll.
        messageList.getListView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                hideKeyboard();
                inputMenu.hideExtendMenuContainer();
                return false;
            }
        });

        // From now on every refresh guarded by this flag reaches messageList.
        isMessageListInited = true;
    }

    protected void hideKeyboard() {
        // Hides the keyboard only when the window is not already in the hidden soft-input state
        // and some view has focus.
        if (GroupParticipantActivity.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (GroupParticipantActivity.this.getCurrentFocus() != null) {
                inputManager.hideSoftInputFromWindow(GroupParticipantActivity.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void setRefreshLayoutListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Waits 600 ms before loading older messages, then uses the local or the roaming
                // path.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRoaming) {
                            loadMoreLocalMessage();
                        } else {
                            loadMoreRoamingMessages();
                        }
                    }
                }, 600);
            }
        });

    }

    /**
     * load more message
     */
    private void loadMoreLocalMessage() {
        // Loads only when the list is at the top, no load is running and more data may exist.
        // Otherwise it shows the no-more toast.
        if (listView.getFirstVisiblePosition() == 0 && !isloading && haveMoreData) {
            List<EMMessage> messages = null;
            try {
                // 从db获取更多消息
                if (conversation.getAllMessages().size() == 0) {
                    // An empty start id is used when nothing is loaded yet. Otherwise loading
                    // continues before the oldest loaded message.
                    messages = conversation.loadMoreMsgFromDB("", pagesize);
                } else {
                    String firstMsgId = conversation.getAllMessages().get(0).getMsgId();
                    messages = conversation.loadMoreMsgFromDB(firstMsgId, pagesize);
                }

            } catch (Exception e1) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            if (messages.size() > 0) {
                // Seeks to the last of the newly loaded messages, index 19 when 20 were loaded, so
                // the view stays near where the user was reading.
                messageList.refreshSeekTo(messages.size() - 1);
                // A page shorter than pagesize, such as 12 of 20, means the store is exhausted and
                // haveMoreData becomes false.
                if (messages.size() != pagesize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }

            isloading = false;

        } else {
            Toast.makeText(GroupParticipantActivity.this, getResources().getString(R.string.no_more_messages),
                    Toast.LENGTH_SHORT).show();
        }
        // The spinner stops on every path that reaches this line. The exception path stops it
        // before returning.
        swipeRefreshLayout.setRefreshing(false);
    }

    private void loadMoreRoamingMessages() {
        // Once history is exhausted, no further server fetches are made.
        if (!haveMoreData) {
            Toast.makeText(GroupParticipantActivity.this, getResources().getString(R.string.no_more_messages),
                    Toast.LENGTH_SHORT).show();
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (fetchQueue != null) {
            fetchQueue.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        List<EMMessage> messages = conversation.getAllMessages();

                        // Fetches the page before the oldest loaded message, or the newest page
                        // when none is loaded. The finally block then always runs the local load
                        // on the UI thread, which pulls the fetched messages into view.
                        EMClient.getInstance().chatManager().fetchHistoryMessages(toChatUsername,
                                EaseCommonUtils.getConversationType(chatType), pagesize,
                                (messages != null && messages.size() > 0) ? messages.get(0).getMsgId() : "");


                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    } finally {
                        if (GroupParticipantActivity.this != null)
                            GroupParticipantActivity.this.runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    loadMoreLocalMessage();
                                }
                            });
                    }
                }
            });
        }
    }

    /**
     * send text message
     *
     * @param content message content
     */
    protected void sendTextMessage(String content) {
        // Text containing a mention goes through sendAtMessage so the mention list attribute is
        // attached.
        if (TextUtils.isEmpty(toChatUsername)) {
            return;
        }
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
            sendMessage(message);
        }
    }

    private void sendAtMessage(String content) {
        // Mentions are supported only in group chat, and other chat types are logged and dropped.
        if (chatType != 2) {
            EMLog.e(TAG, "only support group chat message");
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        // Only the group owner can address everyone. An all-mention from the owner is tagged
        // "ALL", and any other mention gets a JSON array of the mentioned names.
        if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())
                && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute(
                    "em_at_list",
                    EaseAtMessageHelper
                            .get()
                            .atListToJsonArray(
                                    EaseAtMessageHelper.get()
                                            .getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }

    /**
     * send message
     *
     * @param message
     */
    protected void sendMessage(EMMessage message) {
        // Every send path ends here, so the extension attributes below are added to text, image,
        // voice, location, expression and ding messages alike.
        if (message == null) {
            return;
        }

        // A helper, when set, adds its own attributes before the fixed ones below, and those can
        // overwrite them.
        if (chatFragmentHelper != null) {
            //设置扩展属性
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        // Marks group or room chat from chatType. A chatType of 1 leaves the type as created.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }

        //自定义扩展属性
        int loginType = MyApp.getInstance().getLoginType();
        // Phone logins send the profile avatar, or an empty string, and the profile nickname.
        if (loginType == Constants.LOGIN_TYPE_PHONE) {
            String headPic = user.getUserHeadImage();
            if (!StringCheck.StringNull(headPic)) {
                message.setAttribute("avatarUrl", headPic);
            } else {
                message.setAttribute("avatarUrl", "");
            }
            message.setAttribute("nickName", user.getUserNickname());
        }
        String nickname, qqHeadimg;
        // WeChat logins fall back to the WeChat avatar when the profile avatar is empty. The
        // nickname follows the same test: the profile nickname when a profile avatar exists,
        // otherwise the WeChat nickname.
        if (loginType == Constants.LOGIN_TYPE_WEIXIN) {
            String headPic = user.getUserHeadImage();
            if (!StringCheck.StringNull(headPic)) {
                message.setAttribute("avatarUrl", headPic);
            } else {
                qqHeadimg = user.getWcHeadimg();
                if (!StringCheck.StringNull(qqHeadimg)) {
                    message.setAttribute("avatarUrl", qqHeadimg);
                } else {
                    message.setAttribute("avatarUrl", "");
                }
            }
            nickname = user.getUserNickname();
            if (!TextUtils.isEmpty(headPic)) {
                message.setAttribute("nickName", nickname);
            } else {
                message.setAttribute("nickName", user.getWcNickname());
            }
        }
        // QQ logins use the same fallback rules with the QQ avatar and nickname.
        if (loginType == Constants.LOGIN_TYPE_QQ) {
            String headPic = user.getUserHeadImage();
            if (!StringCheck.StringNull(headPic)) {
                message.setAttribute("avatarUrl", headPic);
            } else {
                qqHeadimg = user.getQqHeadimg();
                if (!StringCheck.StringNull(qqHeadimg)) {
                    message.setAttribute("avatarUrl", qqHeadimg);
                } else {
                    message.setAttribute("avatarUrl", "");
                }
            }
            nickname = user.getUserNickname();
            if (!TextUtils.isEmpty(headPic)) {
                message.setAttribute("nickName", nickname);
            } else {
                message.setAttribute("nickName", user.getQqNickname());
            }
        }
        //强制推送通知栏消息
        message.setAttribute("em_force_notification", true);
        //消息携带活动ID扩展属性
        message.setAttribute("actId", activesId);

        //设置消息扩展
        JSONObject object = new JSONObject();
        // The push extension carries the activity id and the message body, in addition to the
        // actId attribute above.
        try {
            object.put("extern", activesId);
            object.put("em_push_content", message.getBody());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", object);

        //send message
        message.setMessageStatusCallback(messageStatusCallback);//设置消息发送回调
        EMClient.getInstance().chatManager().sendMessage(message);
        //refresh ui
        if (isMessageListInited) {
            messageList.refreshSelectLast();
        }
    }


    /**
     * Uri given to the camera as EXTRA_OUTPUT, a content Uri from API 24 on and a file Uri before
     * that.
     */
    private Uri mOriginUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Cancelled pickers send nothing.
        if (resultCode == RESULT_OK) {

            // The camera result is read from cameraFile, because the image was written to the
            // EXTRA_OUTPUT location rather than returned in data.
            if (requestCode == REQUEST_CODE_CAMERA) { // capture new image
                if (cameraFile != null && cameraFile.exists()) {
                    sendImageMessage(cameraFile.getAbsolutePath());
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) { // send local image
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        sendPicByUri(selectedImage);
                    }
                }
            } else if (requestCode == REQUEST_CODE_MAP) { // location
                // The map result needs a non-empty address to be sent. Missing coordinates default
                // to 0.
                double latitude = data.getDoubleExtra("latitude", 0);
                double longitude = data.getDoubleExtra("longitude", 0);
                String locationAddress = data.getStringExtra("address");
                if (locationAddress != null && !locationAddress.equals("")) {
                    sendLocationMessage(latitude, longitude, locationAddress);
                } else {
                    Toast.makeText(this, R.string.unable_to_get_loaction, Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == REQUEST_CODE_DING_MSG) { // To send the 'ding'
                // message.
                final String msgContent = data.getStringExtra("msg");
                EMLog.i(TAG, "To send the ding-type msg, content: " + msgContent);
                // The ding helper builds the message for this group, and it then goes through
                // sendMessage like any other message.
                final EMMessage dingMsg = EaseDingMessageHelper.get().createDingMessage(toChatUsername, msgContent);

                sendMessage(dingMsg);
            }
        }
    }

    protected void sendPicByUri(Uri selectedImage) {
        // Resolves a content Uri to a file path through the DATA column. When the resolver returns
        // no cursor, the Uri's path is treated as a file path.
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();
            cursor = null;

            // The literal string "null" is rejected as well as a real null.
            if (picturePath == null || picturePath.equals("null")) {
                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            sendImageMessage(picturePath);
        } else {
            // Fallback for Uris with no resolver row: the file must exist at the Uri's path.
            File file = new File(selectedImage.getPath());
            if (!file.exists()) {
                Toast toast = Toast.makeText(this, R.string.cant_find_pictures, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;

            }
            sendImageMessage(file.getAbsolutePath());
        }

    }

    /**
     * send image message
     *
     * @param imagePath
     */
    protected void sendImageMessage(String imagePath) {
        // false sends the image compressed rather than as the original file.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, false, toChatUsername);
        sendMessage(message);
    }

    /**
     * send big exprssion message
     *
     * @param name
     * @param identityCode
     */
    protected void sendBigExpressionMessage(String name, String identityCode) {
        // Expression messages carry the emoji name and identity code built by EaseCommonUtils.
        EMMessage message = EaseCommonUtils.createExpressionMessage(toChatUsername, name, identityCode);
        sendMessage(message);
    }

    /**
     * send voice message
     *
     * @param filePath
     * @param fileLength
     */
    protected void sendVoiceMessage(String filePath, int fileLength) {
        // Voice messages carry the recorded file and its length from the recorder callback.
        EMMessage message = EMMessage.createVoiceSendMessage(filePath, fileLength, toChatUsername);
        sendMessage(message);
    }


    /**
     * send location message
     *
     * @param latitude
     * @param longitude
     * @param locationAddress
     */
    protected void sendLocationMessage(double latitude, double longitude, String locationAddress) {
        // Location messages carry the picked coordinates and address.
        EMMessage message = EMMessage.createLocationSendMessage(latitude, longitude, locationAddress, toChatUsername);
        sendMessage(message);
    }

    /**
     * register extend menu item
     */
    private void registerExtendMenuItem() {
        // Registers one extend menu item per index of the parallel arrays.
        for (int i = 0; i < itemStrings.length; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    class MyItemClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
        @Override
        public void onClick(int itemId, View view) {
            // A helper that returns true takes over the click, and the default actions below are
            // skipped.
            if (chatFragmentHelper != null) {
                if (chatFragmentHelper.onExtendMenuItemClick(itemId, view)) {
                    return;
                }
            }
            switch (itemId) {
                case ITEM_TAKE_PICTURE: // 拍照
                    selectPicFromCamera();
                    break;
                case ITEM_PICTURE: // 图片
                    selectPicFromLocal();
                    break;
                case ITEM_LOCATION: // 位置
                    // The location picker returns through onActivityResult with REQUEST_CODE_MAP.
                    startActivityForResult(new Intent(GroupParticipantActivity.this, EaseBaiduMapActivity.class), REQUEST_CODE_MAP);
                    break;
                default:
                    break;
            }
        }
    }


    private void addChatGroup() {
        // Posts the join to the main thread through mHandler. A HyphenateException is only
        // printed.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //加入群聊
                    EMClient.getInstance().groupManager().joinGroup(toChatUsername);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    ////////////////////////////////显示群信息////////////////////////////

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // For group and room messages the chat id is the recipient. For single chat it is the
        // sender.
        for (EMMessage message : messages) {
            String username = null;
            // 群聊和聊天室取message.getTo()，单聊取message.getFrom()
            if (message.getChatType() == EMMessage.ChatType.GroupChat || message.getChatType() == EMMessage.ChatType.ChatRoom) {
                username = message.getTo();
            } else {
                username = message.getFrom();
            }
            try {
                // Reads the avatar, nickname and activity attributes that sendMessage sets, for
                // logging only. A HyphenateException here only skips the rest of the logging.
                String avatarUrl = message.getStringAttribute("avatarUrl");
                String nickName = message.getStringAttribute("nickName");
                String actId = message.getStringAttribute("actId");
                DDLog.d("main -------- avatarUrl:" + avatarUrl);
                DDLog.d("main -------- nickName:" + nickName);
                DDLog.d("main -------- actId:" + actId);
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            // Messages for the open group refresh and scroll the list and are marked read.
            if (username.equals(toChatUsername) || message.getTo().equals(toChatUsername) || (message.conversationId().equals(toChatUsername))) {
                messageList.refreshSelectLast();
                conversation.markMessageAsRead(message.getMsgId());
            }
            // Every received message triggers vibration and a tone, including messages for other
            // chats.
            EaseUI.getInstance().getNotifier().vibrateAndPlayTone(message);
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        for (EMMessage msg : messages) {
            // Each CMD message body is cast directly to EMCmdMessageBody.
            final EMCmdMessageBody body = (EMCmdMessageBody) msg.getBody();
            DDLog.d("main -------- body:" + body.toString());
            EMLog.i(TAG, "Receive cmd message: " + body.action() + " - " + body.isDeliverOnlineOnly());
            // Typing begin and end actions from the current chat partner are matched on the UI
            // thread.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ACTION_TYPING_BEGIN.equals(body.action())) {
                        // show
                        if (msg.getFrom().equals(toChatUsername)) {
                        }
                    } else if (ACTION_TYPING_END.equals(body.action())) {
                        // hide
                        if (msg.getFrom().equals(toChatUsername)) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        // Read, delivered, recalled and changed events all redraw the list once it is initialised.
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> message) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isMessageListInited) {
            messageList.refresh();
        }
    }

    protected void selectPicFromCamera() {
        // A camera capture needs external storage and stops with a toast when it is missing.
        if (!EaseCommonUtils.isSdcardExist()) {
            Toast.makeText(this, R.string.sd_card_does_not_exist, Toast.LENGTH_SHORT).show();
            return;
        }

        // The file name is the current chat user plus the current milliseconds plus .jpg, e.g.
        // user u1 at 1000 gives u11000.jpg.
        cameraFile = new File(PathUtil.getInstance().getImagePath(), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        //noinspection ResultOfMethodCallIgnored
        cameraFile.getParentFile().mkdirs();

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app read the output Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 24 a file Uri cannot be passed to another app, so a FileProvider content Uri is
        // used. Its authority is the package name plus .FileProvider and must match the provider
        // declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mOriginUri = FileProvider.getUriForFile(MyApp.getInstance(), MyApp.getInstance().getPackageName() + ".FileProvider", cameraFile);
        } else {
            mOriginUri = Uri.fromFile(cameraFile);
        }
        // The camera writes the photo to mOriginUri, and onActivityResult then reads cameraFile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOriginUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    protected void selectPicFromLocal() {

        Intent intent;
        // Before KitKat the picker uses GET_CONTENT with an image type. Later versions use PICK on
        // the external image store. Both return with REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    /**
     * Closes this screen when the current user loses this chat group.
     */
    class GroupListener extends EaseGroupListener {

        /**
         * Only removal from the current chat group triggers the toast and finish.
         */
        @Override
        public void onUserRemoved(final String groupId, String groupName) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (toChatUsername.equals(groupId)) {
                        Toast.makeText(GroupParticipantActivity.this, R.string.you_are_group, Toast.LENGTH_LONG).show();
                        if (!GroupParticipantActivity.this.isFinishing()) {
                            GroupParticipantActivity.this.finish();
                        }
                    }
                }
            });
        }

        /**
         * A destroyed group closes the screen only when it is the current chat group and the
         * activity is not already finishing.
         */
        @Override
        public void onGroupDestroyed(final String groupId, String groupName) {
            // 群被解散
            runOnUiThread(new Runnable() {
                public void run() {
                    if (toChatUsername.equals(groupId)) {
                        Toast.makeText(GroupParticipantActivity.this, R.string.the_current_group_destroyed,
                                Toast.LENGTH_LONG).show();
                        if (!GroupParticipantActivity.this.isFinishing()) {
                            GroupParticipantActivity.this.finish();
                        }
                    }
                }
            });

        }
    }

    /**
     * set chat fragment listener
     *
     * @param chatFragmentHelper
     */
    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        // Stores the optional hooks that sendMessage, onMessageListInit and the extend menu
        // consult.
        this.chatFragmentHelper = chatFragmentHelper;
    }

    @Override
    public void onMapLoaded() {

    }


    /**
     * Optional hooks for the chat UI. When none is set, every call site falls back to the default
     * behaviour.
     */
    public interface EaseChatFragmentHelper {

        /**
         * set message attribute
         */
        void onSetMessageAttributes(EMMessage message);

        /**
         * enter to chat detail
         */
        void onEnterToChatDetails();

        /**
         * on avatar clicked
         *
         * @param username
         */
        void onAvatarClick(String username);

        /**
         * on avatar long pressed
         *
         * @param username
         */
        void onAvatarLongClick(String username);

        /**
         * on message bubble clicked
         *
         * @param message
         * @return user clicked
         */
        boolean onMessageBubbleClick(EMMessage message);

        /**
         * on message bubble long pressed
         *
         * @param message
         */
        void onMessageBubbleLongClick(EMMessage message);

        /**
         * on extend menu item clicked
         *
         * @param itemId
         * @param view
         * @return user clicked
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        /**
         * on set custom chat row provider
         *
         * @return
         */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
