/*
 * Shows the details of one team activity fetched from the server, draws a QR code for it and
 * writes it to external storage as a PNG, and lets the user share, follow, join, quit or disband
 * depending on whether they created the activity. onCreate logs into the chat service when needed
 * and reads the activity id from the launching intent. Every onResume reloads the activity, so
 * each load stores objectData and redraws the screen through initView. The click handlers read
 * objectData and send an action request. Each request then reloads the data, opens the participant
 * screen or closes this one. groupDescBtn2 is disabled while its action runs and re-enabled from
 * that action's callbacks.
 */
package com.dallavex.dopamine.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.CommomDialog;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.dialog.Share_Dialog;
import com.dallavex.dopamine.tools.entity.bean.AddGroupBean;
import com.dallavex.dopamine.tools.entity.bean.GroupDescBean;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.ShareUtil;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.zhy.http.okhttp.callback.FastCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 队伍简介模块类
 */

public class GroupDescActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate, so it always points at the most recently created instance of this
     * screen.
     */
    public static GroupDescActivity instance;
    @BindView(R.id.group_desc_title_name_tv)
    TextView groupDescTitleNameTv;//头部title隊伍名
    @BindView(R.id.group_desc_title_qr_code)
    ImageView groupDescQrCode;//头部二维码
    @BindView(R.id.group_desc_time_tv)
    TextView groupDescTimeTv;//开始时间
    @BindView(R.id.group_desc_address_tv)
    TextView groupDescAddressTv;//地址
    @BindView(R.id.group_desc_create_user_tv)
    TextView groupDescCreateUserTv;//队伍创建人
    @BindView(R.id.group_desc_add_user_tv)
    TextView groupDescAddUserTv;//参与人员
    @BindView(R.id.group_desc_btn_tv1)
    Button groupDescBtn1;//分享/关注
    @BindView(R.id.group_desc_tv)
    TextView groupDescTv;//队伍简介内容
    @BindView(R.id.group_desc_btn_tv2)
    Button groupDescBtn2;//解散/加入/退出队伍
    /**
     * Directory for the QR image, built in createBitmapQR from the external storage root and the
     * current user id.
     */
    private String shareImagePath;
    /**
     * PNG name inside shareImagePath, in the form userId_activeId.png.
     */
    private String fileName;
    /**
     * Full path of the saved QR PNG, set by showShareDialog and read by mHandler as the image to
     * share.
     */
    private String imageUrl;
    /**
     * Full-screen QR preview dialog; onClick dismisses it together with saveDialog, so both are
     * expected to have been shown first.
     */
    private Dialog dialog;
    private Dialog saveDialog;
    private Button dialogShareBtn;
    private Button dialogSaveBtn;
    private Button dialogCancelBtn;
    /**
     * QR bitmap from the last load, used for the header icon, the preview dialog and the saved
     * file.
     */
    private Bitmap image;
    /**
     * Id from the intent extra createActivesIdKey, sent as activeId in every request; stays null
     * if the extra is missing.
     */
    private String activesId;
    /**
     * Optional id from runningSportStartId; only sendAddGroupData forwards it.
     */
    private String sportId;
    /**
     * Null until the first successful load; every click branch that needs it returns early while
     * it is null.
     */
    private GroupDescBean.ObjectDataBean objectData;
    private LoadingDialog loadingDialog;
    private User user;
    /**
     * Registered in loginEM and removed in onDestroy, so each created screen adds exactly one
     * listener and drops it on destruction.
     */
    private MyConnectionListener connectionListener;


    /**
     * Runs after onCreate, so activesId has already been read from the intent before the first
     * request. Reloading on every resume also refreshes the labels after the user returns from
     * another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNetData();
    }

    /**
     * ButterKnife.bind must follow setContentView so the annotated views exist; loginEM and
     * getIntentData run after it, before the first onResume load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_desc);
        instance = this;
        ButterKnife.bind(this);

        //登陆环信
        loginEM();
        getIntentData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addConnectionListener call in loginEM.
        EMClient.getInstance().removeConnectionListener(connectionListener);
    }

    /**
     * Undoes the disabled look set in onViewClicked. It is called on dialog cancel, on network or
     * server errors, offline, and after both successful and failed responses.
     */
    private void enableGroupDescBtn2() {
        groupDescBtn2.setEnabled(true);
        groupDescBtn2.setBackgroundResource(R.drawable.btn_bg_color_h);
    }

    /**
     * Restores the cached User from preferences under "SAVE_USER" plus the current user id, e.g.
     * id 42 reads key "SAVE_USER42", and parses it with FastJson. Login is only attempted when the
     * SDK has no earlier login and the user parsed; the connection listener is registered in
     * either case.
     */
    private void loginEM() {
        if(!StringCheck.StringNull(MyApp.getInstance().getCurrentUserId())){
            String object = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
            user = FastJsonTools.parseObject(object, User.class);
        }

        // Skips login when the SDK reports an earlier login on this device, or when no cached user
        // could be parsed.
        if (!EMClient.getInstance().isLoggedInBefore() && user != null) {
            EMClient.getInstance().login(user.getUserNum(), "EM_PASSWORD_PLACEHOLDER", new EMCallBack() {
                @Override
                public void onSuccess() {
                    // After a successful login, local groups and conversations are loaded into the
                    // SDK's memory so later chat screens can read them.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    DDLog.d("main -------- 登录聊天服务器成功！");
                }

                @Override
                public void onError(int code, String message) {
                    DDLog.d("main -------- 登录聊天服务器失败！");
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });

        }
        //连接监听回调
        connectionListener = new MyConnectionListener();
        // Added on every onCreate, whether or not a login was started above.
        EMClient.getInstance().addConnectionListener(connectionListener);

    }

    /**
     * Receives the platform choice from Share_Dialog, which gets this handler in showShareDialog.
     * A new ShareUtil is built per message, and each case shares only the saved QR image at
     * imageUrl, with empty title, text and link.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareUtil mShareUtil = new ShareUtil(GroupDescActivity.this);
            // msg.what values other than the five Share_Dialog constants fall through and do
            // nothing.
            switch (msg.what) {
                case Share_Dialog.SHOWWECHATMOMENTS://微信朋友圈回调
                    // Each case registers its share listener after starting the share.
                    mShareUtil.WechatMomentsShare("", "", imageUrl, "", null);
                    mShareUtil.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String platformtype) {
                            boolean equals = TextUtils.equals(platformtype, "0");
                        }
                    });

                    break;
                case Share_Dialog.SHOWQQ://QQ好友回调
                    mShareUtil.QQShare("", "", imageUrl, "", null, "");
                    mShareUtil.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String platformtype) {
                            boolean equals = TextUtils.equals(platformtype, "2");
                        }
                    });

                    break;
                case Share_Dialog.SHOWWECHAT://微信好友回调
                    mShareUtil.WechatShare("", "", imageUrl, "", null);
                    mShareUtil.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String platformtype) {
                            boolean equals = TextUtils.equals(platformtype, "1");
                        }
                    });

                    break;

                case Share_Dialog.SHOWQZONE://QQ空间回调
                    mShareUtil.QQqzoneShare("", "", imageUrl, "", null);
                    mShareUtil.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String platformtype) {
                            boolean equals = TextUtils.equals(platformtype, "3");
                        }
                    });

                    break;
                case Share_Dialog.SHOWSINA://微博回调
                    mShareUtil.SinaShare("", "", imageUrl, "", null);
                    mShareUtil.setShareListener(new ShareUtil.ShareListener() {
                        @Override
                        public void share_callback(String platformtype) {
                            boolean equals = TextUtils.equals(platformtype, "4");
                        }
                    });

                    break;
            }
        }
    };

    /**
     * Only runs when isNetConn reports a connection; otherwise it shows a toast and leaves
     * objectData and the screen as they were. The LinkedHashMap keeps insertion order, so activeId
     * is sent before userId. A successful response replaces objectData and redraws through
     * initView. A failed one shows the server message. A null body only closes the loading dialog.
     */
    private void getNetData() {
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载数据...", false);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("activeId", activesId);
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            HttpRequestUtils.getInstance().requestGet(params, this, "http://service.example:9030/dopamine/iActive/getActive?", new FastCallback<GroupDescBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupDescActivity.this);
                    disLoadingDialog(loadingDialog);
                }

                @Override
                public void onResponse(GroupDescBean response, int id) {
                    // Closed first so the loading dialog goes away whether or not the body can be
                    // used.
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        // On a false success flag objectData keeps its previous value, so the
                        // buttons keep acting on the last loaded state.
                        if (success) {
                            objectData = response.getObjectData();
                            //根据返回的数据显示控件
                            initView();
                        } else {
                            DDToast.makeText(GroupDescActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(GroupDescActivity.this, "请检查网络~");
        }
    }

    /**
     * Expects objectData and its active record to be non-null, which getNetData guarantees by
     * calling it only after a successful response. The creator, whose activeCreateUsr equals the
     * current user id, gets share and disband. Other users get labels from isAttend and isUse,
     * where a value above zero means already followed or joined. For example, isAttend 1 and isUse
     * 0 show "已关注" and "加入活动".
     */
    private void initView() {
        //生成二维码
        createBitmapQR(objectData.getActive().getActiveId());
        groupDescTitleNameTv.setText(objectData.getActive().getActiveName());
        groupDescTimeTv.setText(objectData.getActive().getActiveStartDt());
        groupDescAddressTv.setText(objectData.getActive().getActiveAddress());
        groupDescCreateUserTv.setText(objectData.getCreateUser());
        // A count of 5 shows "5人参与".
        groupDescAddUserTv.setText(String.valueOf(objectData.getActive().getActiveUserCount()) + "人参与");
        groupDescTv.setText(objectData.getActive().getActiveDesc());
        if (TextUtils.equals(objectData.getActive().getActiveCreateUsr(),
                MyApp.getInstance().getCurrentUserId())) {//创建者
            groupDescBtn1.setText("分享");
            groupDescBtn2.setText("解散队伍");

        } else {//参与人员
            //1有关注,0无
            if (objectData.getIsAttend() > 0) {
                groupDescBtn1.setText("已关注");
            } else {
                groupDescBtn1.setText("关注");
            }
            //1有参加
            if (objectData.getIsUse() > 0) {
                groupDescBtn2.setText("退出活动");
            } else {
                groupDescBtn2.setText("加入活动");
            }
        }
    }

    //生成二维码
    private void createBitmapQR(String activeId) {
        image = CodeUtils.createImage("http://service.example/dopamine/page/appLogin?activeId=" + activeId + "&isADetail=1", 500, 500, null);
        groupDescQrCode.setImageBitmap(image);
        shareImagePath = Environment.getExternalStorageDirectory() + "/dopamine/" + MyApp.getInstance().getCurrentUserId() + "/ShareImage";
        File file = new File(shareImagePath);
        // File.delete only removes an empty directory, so a directory that already holds earlier
        // images stays. mkdirs then leaves it as is, and save overwrites the same-named file.
        if (file.exists()) {
            //如果存在，则删除
            file.delete();
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
            }
        }
        // Creates any missing parent folders along the path before the file is opened for writing.
        file.mkdirs();
        // Built from the current user and activity id, so each pair maps to one fixed file that
        // later loads overwrite.
        fileName = MyApp.getInstance().getCurrentUserId() + "_" + activeId + ".png";
        save(image);
    }

    /**
     * 保存图片到本地
     */
    public void save(Bitmap bm) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(shareImagePath + "/" + fileName);
            try {
                bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each extra is read only when present, so the matching field keeps its previous value, null
     * on first creation, when the caller leaves it out.
     */
    private void getIntentData() {
        Intent data = getIntent();
        if (data.hasExtra("createActivesIdKey")) {
            activesId = data.getStringExtra("createActivesIdKey");
        }
        if (data.hasExtra("runningSportStartId")) {
            sportId = data.getStringExtra("runningSportStartId");
        }
    }

    /**
     * The activity status is read once before the switch and stays empty while nothing has loaded.
     * Status "2" blocks the QR preview and button 1, but not button 2. Button 1 shares for the
     * creator and sends a follow only when isAttend is 0, so tapping an already-followed activity
     * does nothing. Button 2 is disabled at once, then disbands (creator, after confirmation),
     * joins (non-member, no confirmation) or quits (member, after confirmation).
     */
    @OnClick({R.id.group_desc_back_img_rl,
            R.id.group_desc_title_qr_code,
            R.id.group_desc_btn_tv1,
            R.id.group_desc_btn_tv2,
            R.id.group_desc_add_user_rl
    })
    public void onViewClicked(View view) {
        String activeSts = "";
        if (objectData != null) {
            activeSts = objectData.getActive().getActiveSts();
        }
        switch (view.getId()) {
            case R.id.group_desc_back_img_rl:
                finish();
                break;
            case R.id.group_desc_title_qr_code:
                // Ignores taps until the first successful load has filled objectData.
                if (objectData == null) return;
                if (TextUtils.equals(activeSts, "2")) {//当前活动结束了
                    DDToast.makeText(GroupDescActivity.this, "当前活动已结束");
                    return;
                }
                showDialog();
                break;
            case R.id.group_desc_btn_tv1:
                if (objectData == null) return;
                if (TextUtils.equals(activeSts, "2")) {//当前活动结束了
                    DDToast.makeText(GroupDescActivity.this, "当前活动已结束");
                    return;
                }
                if (TextUtils.equals(objectData.getActive().getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {//创建者
                    //分享
                    showShareDialog();
                } else {//1有关注,0无
                    if (objectData.getIsAttend() == 0) {
                        sendIsAttendData();
                    }
                }
                break;
            case R.id.group_desc_btn_tv2:
                if (objectData == null) return;
                // Prevents repeat taps while a confirmation dialog or request is pending; the
                // dialog and request callbacks call enableGroupDescBtn2 to restore it.
                groupDescBtn2.setEnabled(false);
                groupDescBtn2.setBackgroundResource(R.drawable.btn_bg_color_3);
                if (TextUtils.equals(objectData.getActive().getActiveCreateUsr(), MyApp.getInstance().getCurrentUserId())) {//创建者
                    //解散队伍
                    new CommomDialog(GroupDescActivity.this, R.style.dialog, "是否解散当前队伍？",
                            new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // Confirming sends the request and leaves the button disabled
                                    // until its callback answers; cancelling restores it right
                                    // away.
                                    if (confirm) {
                                        sendDisbandData();
                                        dialog.dismiss();
                                    } else {
                                        enableGroupDescBtn2();
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("解散设置").show();

                } else {//参与人员
                    // isUse 0 means the user is not a member, so joining goes straight to the
                    // server without a confirmation dialog.
                    if (objectData.getIsUse() == 0) {//非队伍成员
                        //加入活动
                        sendAddGroupData();
                    } else {//队伍成员
                        //退出
                        new CommomDialog(GroupDescActivity.this, R.style.dialog, "是否退出当前队伍？",
                                new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            sendQuitData();
                                            dialog.dismiss();
                                        } else {
                                            enableGroupDescBtn2();
                                            dialog.dismiss();
                                        }
                                    }
                                }).setTitle("退出设置").show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享窗
     */
    private void showShareDialog() {
        imageUrl = shareImagePath + "/" + fileName;
        new Share_Dialog(GroupDescActivity.this, mHandler).show();
    }

    /**
     * Opens a full-screen, animated dialog with the QR bitmap whose window y offset is set to the
     * display height; touching outside cancels it. Tapping the enlarged code opens the save/share
     * menu on top, and both dialogs are closed together in onClick.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.group_desc_qr_code_dialog, null);
        dialog = new Dialog(GroupDescActivity.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView qrImage = (ImageView) view.findViewById(R.id.group_desc_qr_code_image);
        qrImage.setImageBitmap(image);
        qrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗
                showSaveDialog();
            }
        });
    }

    /**
     * Same window setup as showDialog but wrap-content height. Its three buttons route to this
     * activity's onClick, which is why the class implements View.OnClickListener.
     */
    private void showSaveDialog() {
        View view = getLayoutInflater().inflate(R.layout.group_save_image_dialog, null);
        saveDialog = new Dialog(GroupDescActivity.this, R.style.transparentFrameWindowStyle);
        saveDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = saveDialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = this.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        saveDialog.onWindowAttributesChanged(wl);
        saveDialog.setCanceledOnTouchOutside(true);
        saveDialog.show();

        dialogShareBtn = (Button) view.findViewById(R.id.share_dialog_qr_btn);
        dialogSaveBtn = (Button) view.findViewById(R.id.save_dialog_qr_btn);
        dialogCancelBtn = (Button) view.findViewById(R.id.group_dialog_cancel_btn);
        dialogShareBtn.setOnClickListener(this);
        dialogSaveBtn.setOnClickListener(this);
        dialogCancelBtn.setOnClickListener(this);
    }

    /**
     * Every branch dismisses both saveDialog and dialog, so it assumes showDialog opened the
     * preview before this menu. Save only shows a toast because the PNG was already written during
     * createBitmapQR.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_dialog_qr_btn:
                saveDialog.dismiss();
                dialog.dismiss();
                showShareDialog();
                break;
            case R.id.save_dialog_qr_btn:
                saveDialog.dismiss();
                dialog.dismiss();
                DDToast.makeText(GroupDescActivity.this, "已保存到本地~");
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
     * 解散队伍
     */
    private void sendDisbandData() {
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iActive/disbandActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupDescActivity.this);
                    enableGroupDescBtn2();
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        if (success) {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            enableGroupDescBtn2();
                            finish();
                        } else {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            enableGroupDescBtn2();
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(GroupDescActivity.this, "请检查网络~");
            enableGroupDescBtn2();
        }
    }

    /**
     * 退出队伍
     */
    private void sendQuitData() {
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iActive/quitActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupDescActivity.this);
                    enableGroupDescBtn2();
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        if (success) {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            enableGroupDescBtn2();
                            getNetData();
                        } else {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            enableGroupDescBtn2();
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(GroupDescActivity.this, "请检查网络~");
            enableGroupDescBtn2();
        }
    }

    /**
     * 加入队伍
     */
    private void sendAddGroupData() {
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            if (!TextUtils.isEmpty(sportId)) {
                params.put("sportId", sportId);
            }
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iActive/joinActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupDescActivity.this);
                    enableGroupDescBtn2();
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        if (success) {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            //将数据传递过去
                            Bundle bundle = new Bundle();
                            bundle.putString("createActivesIdKey", activesId);
                            showActivity(GroupDescActivity.this, GroupParticipantActivity.class, bundle);
                            enableGroupDescBtn2();
                            finish();
                        } else {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            enableGroupDescBtn2();
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(GroupDescActivity.this, "请检查网络~");
            enableGroupDescBtn2();
        }
    }

    /**
     * Only logs connection changes. Disconnect handling moves to the UI thread before checking the
     * error code and network state.
     */
    private class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            DDLog.d("main -------- 已连接到服务器");
        }

        @Override
        public void onDisconnected(final int error) {
            GroupDescActivity.this.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Separates account removal and login on another device from plain connection
                    // loss; the last case is split by whether the device has a network.
                    if (error == EMError.USER_REMOVED) {
                        DDLog.d("main -------- 显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                        DDLog.d("main -------- 显示帐号在其他设备登录");
                    } else {
                        if (NetUtils.hasNetwork(GroupDescActivity.this))
                            DDLog.d("main -------- 连接不到聊天服务器");
                        else
                            DDLog.d("main -------- 当前网络不可用，请检查网络设置");
                    }
                }
            });
        }
    }

    /**
     * The join is posted to mHandler, created on the main thread, so joinGroup runs later on that
     * thread and any HyphenateException is only printed. addGroupListener is called right away,
     * before the posted join has run.
     */
    private void addChatGroup() {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    // Uses the chat group id stored with the activity, so objectData must be
                    // loaded before this runs.
                    EMClient.getInstance().groupManager().joinGroup(objectData.getActive().getActiveGroupId());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });
        addGroupListener();
    }

    /**
     * Registers a new anonymous listener on every call, with no matching removal; each callback
     * only writes a log line.
     */
    private void addGroupListener() {
        EMClient.getInstance().groupManager().addGroupChangeListener(new EMGroupChangeListener() {
            @Override
            public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {
                DDLog.d("main -------- 接收到群组加入邀请！");
            }

            @Override
            public void onRequestToJoinReceived(String groupId, String groupName, String applicant, String reason) {
                DDLog.d("main -------- 用户申请加入群！");
            }

            @Override
            public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {
                DDLog.d("main -------- 加群申请被同意！");
            }

            @Override
            public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {
                DDLog.d("main -------- 加群申请被拒绝！");
            }

            @Override
            public void onInvitationAccepted(String groupId, String inviter, String reason) {
                DDLog.d("main -------- 群组邀请被同意！");
            }

            @Override
            public void onInvitationDeclined(String groupId, String inviter, String reason) {
                DDLog.d("main -------- 群组邀请被拒绝！");
            }

            @Override
            public void onUserRemoved(String groupId, String groupName) {
                DDLog.d("main -------- onUserRemoved！");
            }

            @Override
            public void onGroupDestroyed(String groupId, String groupName) {
                DDLog.d("main -------- onGroupDestroyed！");
            }

            @Override
            public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {
                DDLog.d("main -------- 接收邀请时自动加入到群组的通知！");
            }

            @Override
            public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {
                DDLog.d("main -------- 成员禁言的通知！");
            }

            @Override
            public void onMuteListRemoved(String groupId, List<String> mutes) {
                DDLog.d("main -------- 成员从禁言列表里移除通知！");
            }

            @Override
            public void onAdminAdded(String groupId, String administrator) {
                DDLog.d("main -------- 增加管理员的通知！");
            }

            @Override
            public void onAdminRemoved(String groupId, String administrator) {
                DDLog.d("main -------- 管理员移除的通知！");
            }

            @Override
            public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {
                DDLog.d("main -------- 群所有者变动通知！");
            }

            @Override
            public void onMemberJoined(String groupId, String member) {
                DDLog.d("main -------- 群组加入新成员通知！");
            }

            @Override
            public void onMemberExited(String groupId, String member) {
                DDLog.d("main -------- 群成员退出通知！");
            }

            @Override
            public void onAnnouncementChanged(String groupId, String announcement) {
                DDLog.d("main -------- 群公告变动通知！");
            }

            @Override
            public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {
                DDLog.d("main -------- 增加共享文件的通知！");
            }

            @Override
            public void onSharedFileDeleted(String groupId, String fileId) {
                DDLog.d("main -------- 群共享文件删除通知！");
            }
        });

    }

    /**
     * 关注队伍
     */
    private void sendIsAttendData() {
        if (isNetConn(this)) {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("activeId", activesId);
            HttpRequestUtils.getInstance().request(params, this, "http://service.example:9030/dopamine/iActive/attendActive?", new FastCallback<AddGroupBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), GroupDescActivity.this);
                }

                @Override
                public void onResponse(AddGroupBean response, int id) {
                    if (response != null) {
                        String msg = response.getMsg();
                        boolean success = response.isSuccess();
                        if (success) {
                            DDToast.makeText(GroupDescActivity.this, msg);
                            getNetData();
                        } else {
                            DDToast.makeText(GroupDescActivity.this, msg);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(GroupDescActivity.this, "请检查网络~");
        }
    }

}
