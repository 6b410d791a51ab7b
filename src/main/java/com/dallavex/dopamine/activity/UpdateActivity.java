/*
 * Shows the current user's profile in rows and lets each row be edited, sending every change to
 * the server as a single-field request. On create it paints the rows from the cached profile,
 * registers a refresh receiver, then fetches the server copy, which rewrites the cache and
 * repaints. Sex, constellation and birthday are edited in dialogs here; nickname, height, weight
 * and avatar come back through onActivityResult; the signature is edited in UpdateAutoActivity.
 * Every edit goes through saveData, and the rows change only after a successful save triggers a
 * broadcast that makes the receiver refetch. The receiver lives from onCreate to onDestroy.
 */
package com.dallavex.dopamine.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.http.InterFaceConst;
import com.dallavex.dopamine.tools.album.entity.ImageItem;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ResponseMsg;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.entity.bean.UserDataBean;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.callback.FastCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改资料: my profile rows (avatar, nickname, sex, birthday, constellation, height, weight,
 * signature). Each change is saved with iUser/updateUser and announced with
 * REFREASH_MESSAGE_RECEIVER_KEY, on which the rows reload from iUser/getUser.
 */
public class UpdateActivity extends BaseActivity {

    /**
     * Request code of the avatar picked through PickPhotoActivity.
     */
    private static final int PICK_PHOTO_CODE = 1001;
    /**
     * The dialog saves the chosen name itself, not its index, so reordering this array changes
     * only the order of the list.
     */
    private static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    @BindView(R.id.activity_update_back_img)
    ImageView mSettingBackImg;
    @BindView(R.id.activity_update_user_img)
    CirclePhotoView mSettingUserImg;
    @BindView(R.id.activity_update_user_name_rl)
    RelativeLayout mSettingUserNameRl;
    @BindView(R.id.activity_update_user_name_tv)
    TextView mSettingUserNameTv;
    @BindView(R.id.activity_update_user_sex_tv)
    TextView mSettingUserSexTv;
    @BindView(R.id.activity_update_user_br_rl)
    RelativeLayout mSettingUserBrRl;
    @BindView(R.id.activity_update_user_br_tv)
    TextView mSettingUserBrTv;
    @BindView(R.id.activity_update_user_star_rl)
    RelativeLayout mSettingUserStarRl;
    @BindView(R.id.activity_update_user_star_tv)
    TextView mSettingUserStarTv;
    @BindView(R.id.activity_update_user_hi_rl)
    RelativeLayout mSettingUserHiRl;
    @BindView(R.id.activity_update_user_hi_tv)
    TextView mSettingUserHiTv;
    @BindView(R.id.activity_update_user_we_rl)
    RelativeLayout mSettingUserWeRl;
    @BindView(R.id.activity_update_user_we_tv)
    TextView mSettingUserWeTv;
    @BindView(R.id.activity_update_user_att_rl)
    RelativeLayout mSettingUserAttRl;
    @BindView(R.id.activity_update_user_att_tv)
    TextView mSettingUserAttTv;
    @BindView(R.id.activity_update_user_img_update)
    RelativeLayout mSettingUserImgUpdate;

    /**
     * Holds the dialog opened by the latest saveData call; both of that call's callbacks dismiss
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Null until the cache or the server supplies a profile; the height and weight rows check for
     * null before reading it.
     */
    private UserDataBean.ObjectDataBean user;
    private MyBroadcastReceiver mReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Must run before initListener, which sets listeners on the views bound here.
        ButterKnife.bind(this);
        initListener();
        // The cache key is "SAVE_USER" plus the current user id, the same key getUserData writes
        // after each fetch.
        String userString = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        // With a cached profile the rows fill at once; otherwise they keep the layout's defaults
        // until getUserData answers.
        if (!StringCheck.StringNull(userString)) {
            user = FastJsonTools.parseObject(userString, UserDataBean.ObjectDataBean.class);
            initDataUI();
        }
        mReceiver = new MyBroadcastReceiver();
        // Registered before the first fetch, so a save finishing at any later point still triggers
        // a reload.
        registerReceiver(mReceiver, new IntentFilter("REFREASH_MESSAGE_RECEIVER_KEY"));
        getUserData();
    }

    @Override
    public void initListener() {
        super.initListener();
        mSettingBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //头像：从相册选一张
        mSettingUserImgUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActivityForResult(UpdateActivity.this, PickPhotoActivity.class, PICK_PHOTO_CODE);
            }
        });
        //性别
        mSettingUserSexTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(UpdateActivity.this)
                        .setTitle("选择性别")
                        .setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Item 0 ("男") is sent as "1" and item 1 ("女") as "0"; initDataUI
                                // maps these codes back the same way.
                                saveData("sex", which == 0 ? "1" : "0");
                            }
                        })
                        .show();
            }
        });
    }

    //获取用户信息并缓存
    private void getUserData() {
        // Captured once, so the cache entry written in the callback belongs to the user who was
        // requested.
        final String userId = MyApp.getInstance().getCurrentUserId();
        if (isNetConn(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("userId", userId);
            HttpRequestUtils.getInstance().requestGet(params, this, InterFaceConst.GET_USER_MESSAGE_URL, new FastCallback<UserDataBean>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ErrorHelper.getMessage(id, e.getMessage(), UpdateActivity.this);
                }

                @Override
                public void onResponse(UserDataBean response, int id) {
                    // A null response is ignored without any message; an unsuccessful one or a
                    // missing profile shows the server's message.
                    if (response != null) {
                        if (response.isSuccess() && response.getObjectData() != null) {
                            user = response.getObjectData();
                            // Refreshes the cache that onCreate reads, so the next visit starts
                            // with this copy.
                            PreferenceUtils.setPrefString("SAVE_USER" + userId, FastJsonTools.toObject(user));
                            initDataUI();
                        } else {
                            DDToast.makeText(UpdateActivity.this, response.getMsg());
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    private void initDataUI() {
        String imgStr = User.shownHeadImage(user);
        // An empty image string falls back to the bundled icon_user picture.
        if (!StringCheck.StringNull(imgStr)) {
            Glide.with(this).load(imgStr).into(mSettingUserImg);
        } else {
            mSettingUserImg.setImageResource(R.mipmap.icon_user);
        }
        mSettingUserNameTv.setText(User.shownName(user));
        // TextUtils.equals handles a null sex, so any value other than "0" or "1", null included,
        // leaves the row blank.
        if (TextUtils.equals(user.getUserSex(), "0")) {
            mSettingUserSexTv.setText("女");
        } else if (TextUtils.equals(user.getUserSex(), "1")) {
            mSettingUserSexTv.setText("男");
        } else {
            mSettingUserSexTv.setText("");
        }
        mSettingUserBrTv.setText(user.getBirthday());
        mSettingUserStarTv.setText(user.getConstellation());
        // A stored height of "175" shows as "175cm"; the weight row below works the same way with
        // "kg".
        mSettingUserHiTv.setText(StringCheck.StringNull(user.getHeight()) ? "" : user.getHeight() + "cm");
        mSettingUserWeTv.setText(StringCheck.StringNull(user.getWeight()) ? "" : user.getWeight() + "kg");
        mSettingUserAttTv.setText(user.getSignature());
    }

    @OnClick({R.id.activity_update_user_name_rl, R.id.activity_update_user_br_rl, R.id.activity_update_user_star_rl, R.id.activity_update_user_hi_rl, R.id.activity_update_user_we_rl, R.id.activity_update_user_att_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The editor is seeded with the displayed text, which is User.shownName(user) and not
            // the raw nickname field.
            case R.id.activity_update_user_name_rl: //昵称
                Bundle nameBundle = new Bundle();
                nameBundle.putString("updateUserNameKey", mSettingUserNameTv.getText().toString());
                // All three text fields open UpdateUserNameActivity and differ only in bundle key
                // and request code; onActivityResult tells them apart by the result code the child
                // returns.
                showActivityForResult(this, UpdateUserNameActivity.class, nameBundle, IntentConstants.INTENT_UPDATE_USER_NAME_RE);
                break;
            case R.id.activity_update_user_hi_rl: //身高
                Bundle hiBundle = new Bundle();
                // Passes the raw stored value without the "cm" suffix, or "" when there is no
                // profile or height yet.
                hiBundle.putString("updateUserHiKey", user != null && user.getHeight() != null ? user.getHeight() : "");
                showActivityForResult(this, UpdateUserNameActivity.class, hiBundle, IntentConstants.INTENT_UPDATE_USER_HI_RE);
                break;
            case R.id.activity_update_user_we_rl: //体重
                Bundle weBundle = new Bundle();
                weBundle.putString("updateUserWeKey", user != null && user.getWeight() != null ? user.getWeight() : "");
                showActivityForResult(this, UpdateUserNameActivity.class, weBundle, IntentConstants.INTENT_UPDATE_USER_WE_RE);
                break;
            case R.id.activity_update_user_att_rl: //签名
                Bundle auBundle = new Bundle();
                auBundle.putString("updateUserAuKey", mSettingUserAttTv.getText().toString());
                // Started without a result, so that screen's save reaches this one only through
                // the broadcast.
                showActivity(this, UpdateAutoActivity.class, auBundle);
                break;
            case R.id.activity_update_user_br_rl: //生日
                showBirthdayDialog();
                break;
            case R.id.activity_update_user_star_rl: //星座
                new AlertDialog.Builder(this)
                        .setTitle("选择星座")
                        .setItems(CONSTELLATIONS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveData("constellation", CONSTELLATIONS[which]);
                            }
                        })
                        .show();
                break;
        }
    }

    private void showBirthdayDialog() {
        // Final so onSure can reuse it; it uses the same pattern as the birthday shown in the row
        // and sent to the server.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Today is the picker's start date when no birthday is shown or the shown text fails to
        // parse.
        Date date = new Date();
        String birthday = mSettingUserBrTv.getText().toString();
        if (!StringCheck.StringNull(birthday)) {
            try {
                date = format.parse(birthday);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setYearLimt(100);
        dialog.setTitle("选择生日");
        dialog.setType(DateType.TYPE_YMD);
        dialog.setMessageFormat("yyyy-MM-dd");
        dialog.setOnChangeLisener(null);
        dialog.setStartDate(date);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // A picked date of 20 May 1990 is sent as "1990-05-20", which showBirthdayDialog
                // can parse back next time.
                saveData("birthday", format.format(date));
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that finishes without an Intent, such as a cancelled picker, leaves the profile
        // unchanged.
        if (data == null) {
            return;
        }
        // UpdateUserNameActivity answers with the field's code and "" when nothing changed.
        if (resultCode == IntentConstants.INTENT_UPDATE_USER_NAME_RE) {
            // An empty answer means the child saw no change, so no request is sent.
            String name = data.getStringExtra("updateNewsUserNameKey");
            if (!StringCheck.StringNull(name)) {
                saveData("nickName", name);
            }
        } else if (resultCode == IntentConstants.INTENT_UPDATE_USER_HI_RE) {
            String height = data.getStringExtra("updateNewsUserHiKey");
            if (!StringCheck.StringNull(height)) {
                saveData("height", height);
            }
        } else if (resultCode == IntentConstants.INTENT_UPDATE_USER_WE_RE) {
            String weight = data.getStringExtra("updateNewsUserWeKey");
            if (!StringCheck.StringNull(weight)) {
                saveData("weight", weight);
            }
        } else if (requestCode == PICK_PHOTO_CODE && resultCode == Activity.RESULT_OK && data.hasExtra("itemPathList")) {
            //头像：保存所选图片的路径
            List<ImageItem> items = new Gson().fromJson(data.getStringExtra("itemPathList"), new TypeToken<List<ImageItem>>() {
            }.getType());
            if (items != null && items.size() > 0) {
                // The image path string is sent as an ordinary parameter through saveData, like
                // any text field.
                saveData("userHeadImage", items.get(0).getImagePath());
            }
        }
    }

    //保存修改的资料
    private void saveData(String key, String value) {
        // Offline, only a toast is shown and the edit is dropped; the row keeps its old value.
        if (isNetConn(this)) {
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            Map<String, String> params = new HashMap<>();
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            // Each request carries the user id and exactly one profile field.
            params.put(key, value);
            HttpRequestUtils.getInstance().request(params, this, InterFaceConst.REGISTER_SAVE_MESSAGE_URL, new FastCallback<ResponseMsg>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed first on both paths, so it never stays open after a
                    // reply or an error.
                    disLoadingDialog(loadingDialog);
                    ErrorHelper.getMessage(id, e.getMessage(), UpdateActivity.this);
                }

                @Override
                public void onResponse(ResponseMsg response, int id) {
                    disLoadingDialog(loadingDialog);
                    if (response != null) {
                        // The server's message is shown whether or not the save succeeded.
                        DDToast.makeText(UpdateActivity.this, response.getMsg());
                        // Rows are not updated locally; only a successful save triggers the
                        // broadcast that reloads them from the server.
                        if (response.isSuccess()) {
                            //发送广播
                            Intent intent = new Intent();
                            // Must match the IntentFilter registered in onCreate, or the rows
                            // would not reload after a save.
                            intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                            sendBroadcast(intent);
                        }
                    }
                }
            });
        } else {
            DDToast.makeText(this, "请检查网络~");
        }
    }

    /**
     * Reloads the rows when the profile changed (here or in UpdateAutoActivity).
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches and repaints the whole profile; offline this only shows the network toast.
            getUserData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }
}
