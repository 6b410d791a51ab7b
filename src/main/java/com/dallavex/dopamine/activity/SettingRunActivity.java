/*
 * Shows and edits a runner's settings: voice announcements, map tile type, route line color, map
 * overlays, photo upload, countdown, lock-screen data and the run targets. initUi fills thirteen
 * string flag fields from the cached User JSON, using a default for each missing value, paints the
 * widgets from them and snapshots them with keepAcceptedFlags. Each click changes one flag and
 * calls sendNetData, which posts all thirteen flags. After that request, only a success response
 * repaints the widgets, sends refresh broadcasts and takes a new snapshot. An error, a failure
 * response or no network puts the fields back from the snapshot. The target distance is picked on
 * a separate screen and is only displayed here.
 */
package com.dallavex.dopamine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.app.MyApp;
import com.dallavex.dopamine.http.ErrorHelper;
import com.dallavex.dopamine.http.HttpRequestUtils;
import com.dallavex.dopamine.tools.dialog.LoadingDialog;
import com.dallavex.dopamine.tools.entity.bean.ProtocolMsg;
import com.dallavex.dopamine.tools.entity.bean.User;
import com.dallavex.dopamine.tools.utils.ColorUtil;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.FastJsonTools;
import com.dallavex.dopamine.tools.utils.PreferenceUtils;
import com.dallavex.dopamine.tools.utils.StringCheck;
import com.dallavex.dopamine.tools.view.RainbowPalette;
import com.zhy.http.okhttp.callback.FastCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements View.OnClickListener so the buttons inflated into the two dialogs, which ButterKnife
 * does not bind, can be routed to onClick alongside the bound views handled by onViewClicked.
 */
public class SettingRunActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.activity_run_setting_back_img)
    ImageView activityRunSettingBackImg;
    @BindView(R.id.activity_run_setting_option_l)
    LinearLayout activityRunSettingOptionL;
    @BindView(R.id.activity_setting_option_image1)
    ImageView activitySettingOptionImage1;
    @BindView(R.id.activity_setting_option_image2)
    ImageView activitySettingOptionImage2;
    /**
     * Each voice announcement toggle has a row and an image. The row carries the click id and the
     * image shows the state: icon_onoff_p for "1" and icon_offon_p for "0".
     */
    @BindView(R.id.activity_setting_voice_announcements_time_img)
    ImageView mTimeImg;
    @BindView(R.id.activity_setting_voice_announcements_time)
    RelativeLayout mTimeR;
    @BindView(R.id.activity_setting_voice_announcements_up_img)
    ImageView mUpImg;
    @BindView(R.id.activity_setting_voice_announcements_up)
    RelativeLayout mUpR;
    @BindView(R.id.activity_setting_voice_announcements_s_img)
    ImageView mSImg;
    @BindView(R.id.activity_setting_voice_announcements_s)
    RelativeLayout mSRLayout;
    /**
     * Photo upload, countdown and lock-screen data are clicked on their images directly, not on a
     * row.
     */
    @BindView(R.id.activity_setting_photo_upload_s_img)
    ImageView mPhotoUpload;
    /**
     * The frequency row opens the frequency dialog. The chosen value is shown in mFreqTv.
     */
    @BindView(R.id.activity_setting_voice_announcements_freq)
    RelativeLayout mFreqR;
    @BindView(R.id.activity_setting_count_down_img)
    ImageView mCountDown;
    @BindView(R.id.activity_setting_show_date_img)
    ImageView mShowData;
    /**
     * The two voice images form one pair. They always show opposite states of soundSexFlag, and
     * tapping either one flips that same flag.
     */
    @BindView(R.id.activity_setting_voice_man_img)
    ImageView voiceMan;
    @BindView(R.id.activity_setting_voice_woman_img)
    ImageView voiceWoman;
    /**
     * The map overlay images for kilometre marks, photos and homepage are clicked directly. Their
     * flags are read by sendNetData from the fields rather than passed as arguments.
     */
    @BindView(R.id.activity_setting_count_img)
    ImageView viewKmImg;
    @BindView(R.id.activity_setting_pic_img)
    ImageView viewPicImg;
    @BindView(R.id.activity_setting_homepage_in_img)
    ImageView viewHomepageImg;

    @BindView(R.id.activity_setting_voice_announcements_freq_tv)
    TextView mFreqTv;
    /**
     * Each of the five map types has a row, a text and a check image, in this order: one, two,
     * three, mist, skyblue. These match mapTypeFlag "1" to "5". selectChecked resets all five
     * before one is highlighted.
     */
    @BindView(R.id.activity_setting_amap_one_img)
    ImageView mSettingAmapOneImg;
    @BindView(R.id.activity_setting_amap_one_tv)
    TextView mSettingAmapOneTv;
    @BindView(R.id.activity_setting_amap_one_rl)
    RelativeLayout mSettingAmapOneRl;

    @BindView(R.id.activity_setting_amap_two_img)
    ImageView mSettingAmapTwoImg;
    @BindView(R.id.activity_setting_amap_two_tv)
    TextView mSettingAmapTwoTv;
    @BindView(R.id.activity_setting_amap_two_rl)
    RelativeLayout mSettingAmapTwoRl;

    @BindView(R.id.activity_setting_amap_three_img)
    ImageView mSettingAmapThreeImg;
    @BindView(R.id.activity_setting_amap_three_tv)
    TextView mSettingAmapThreeTv;
    @BindView(R.id.activity_setting_amap_three_rl)
    RelativeLayout mSettingAmapThreeRl;

    @BindView(R.id.activity_setting_amap_mist_img)
    ImageView mSettingAmapMistImg;
    @BindView(R.id.activity_setting_amap_mist_tv)
    TextView mSettingAmapMistTv;
    @BindView(R.id.activity_setting_amap_mist_rl)
    RelativeLayout mSettingAmapMistRl;

    @BindView(R.id.activity_setting_amap_skyblue_img)
    ImageView mSettingAmapSkyblueImg;
    @BindView(R.id.activity_setting_amap_skyblue_tv)
    TextView mSettingAmapSkyblueTv;
    @BindView(R.id.activity_setting_amap_skyblue_rl)
    RelativeLayout mSettingAmapSkyblueRl;
    /**
     * Names the selected map type. selectChecked sets it to empty text, and the highlight step
     * fills it again.
     */
    @BindView(R.id.activity_setting_amap_type_tv)
    TextView mSettingAmapTypeTv;


    /**
     * The distance row opens SettingTargetDisActivity. The two text views show the targets with
     * their unit appended.
     */
    @BindView(R.id.activity_run_setting_target_time_rl)
    RelativeLayout targetTimeRl;
    @BindView(R.id.activity_run_setting_target_distance_rl)
    RelativeLayout targetDistanceRl;
    @BindView(R.id.activity_run_setting_target_distance_count)
    TextView targetDistanceTv;
    @BindView(R.id.activity_run_setting_target_time_count)
    TextView targetTimeTv;
    /**
     * Route color swatch. It is painted from linesColor only in initUi and after a successful
     * send, so colors dragged on the palette do not show here until the server accepts one.
     */
    @BindView(R.id.activity_run_setting_show_lines_color)
    View viewColor;

    /**
     * dialog is the frequency picker and dialogColor is the palette. A new Dialog is built on
     * every open, so these fields refer to the most recent one.
     */
    private Dialog dialog, dialogColor;
    /**
     * Buttons of the latest frequency dialog. They are looked up again after each inflation.
     */
    private Button dialogBtn5, dialogBtn2, dialogBtn1, dialogBtnf, dialogBtnc;
    /**
     * Shown at the start of each send and dismissed in both callbacks. A later send overwrites the
     * reference.
     */
    private LoadingDialog loadingDialog;
    /**
     * Current choices as strings. Clicks change them before the server answers. They stay null
     * when initUi finds no cached user. targetLengthFlag and targetTimeFlag are set and shown
     * only: they are neither sent nor kept in acceptedFlags.
     */
    private String soundTypeRateFlag, timeAllFlag, lastSpeedFlag, avgSpeedFlag, soundSexFlag,
            mapTypeFlag, picUpFlag, countDownFlag, showDataFlag, targetLengthFlag, linesColor, targetTimeFlag, isMapViewKm, isMapViewPic,isHomePager;
    // The sent flags as the server last accepted them, which the widgets show.
    private String[] acceptedFlags;

    /**
     * Request code for the target distance screen, matched in onActivityResult.
     */
    protected static final int RESULT_IMAGE = 1101;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_run);
        ButterKnife.bind(this);
        // initUi writes to the bound views, so it has to run after ButterKnife.bind has filled
        // them.
        initUi();
    }

    /**
     * For each setting, reads the cached user's value or falls back to a default, and sets both
     * the flag and its widget so they agree before the snapshot at the end. A value outside the
     * expected set, say "2" for a "0"/"1" field, matches no branch. Its flag then stays null and
     * its widget keeps its layout look.
     */
    @Override
    public void initUi() {
        super.initUi();
        // The key joins a prefix with the current user id, so for user id "42" the key is
        // "SAVE_USER42". An absent entry yields "".
        String userJson = PreferenceUtils.getPrefString("SAVE_USER" + MyApp.getInstance().getCurrentUserId(), "");
        // Only when StringCheck.StringNull returns false for the stored JSON is the user parsed.
        // Otherwise the else branch at the end only clears the map tiles.
        if (!StringCheck.StringNull(userJson)) {
            User user = FastJsonTools.parseObject(userJson, User.class);
            // "1" lights the man image and "0" the woman image. An empty value defaults to "0".
            String typeSex = user.getSoundSex();
            if (!TextUtils.isEmpty(typeSex)) {
                if (TextUtils.equals(typeSex, "1")) {
                    voiceMan.setImageResource(R.mipmap.icon_onoff_p);
                    voiceWoman.setImageResource(R.mipmap.icon_offon_p);
                    soundSexFlag = "1";
                } else if (TextUtils.equals(typeSex, "0")) {
                    voiceMan.setImageResource(R.mipmap.icon_offon_p);
                    voiceWoman.setImageResource(R.mipmap.icon_onoff_p);
                    soundSexFlag = "0";
                }
            } else {
                voiceMan.setImageResource(R.mipmap.icon_offon_p);
                voiceWoman.setImageResource(R.mipmap.icon_onoff_p);
                soundSexFlag = "0";
            }

            // The four accepted frequencies are "5", "2", "1" and "0.5", each with its own label.
            // An empty value defaults to "1". Any other string leaves the flag null and the label
            // as laid out.
            String typeFreq = user.getSoundType();
            if (!TextUtils.isEmpty(typeFreq)) {
                if (TextUtils.equals(typeFreq, "5")) {
                    soundTypeRateFlag = "5";
                    mFreqTv.setText("每五公里播报");
                } else if (TextUtils.equals(typeFreq, "2")) {
                    soundTypeRateFlag = "2";
                    mFreqTv.setText("每二公里播报");
                } else if (TextUtils.equals(typeFreq, "1")) {
                    soundTypeRateFlag = "1";
                    mFreqTv.setText("每一公里播报");
                } else if (TextUtils.equals(typeFreq, "0.5")) {
                    soundTypeRateFlag = "0.5";
                    mFreqTv.setText("每0.5公里播报");
                }
            } else {
                soundTypeRateFlag = "1";
                mFreqTv.setText("每一公里播报");
            }

            // These three speech toggles treat anything that is not "0" as on. A stored "2", for
            // example, becomes "1". An empty value also defaults to on.
            String typeTime = user.getIsSoundCountDt();
            if (!TextUtils.isEmpty(typeTime)) {
                if (TextUtils.equals(typeTime, "0")) {
                    mTimeImg.setImageResource(R.mipmap.icon_offon_p);
                    timeAllFlag = "0";
                } else {
                    timeAllFlag = "1";
                    mTimeImg.setImageResource(R.mipmap.icon_onoff_p);
                }
            } else {
                mTimeImg.setImageResource(R.mipmap.icon_onoff_p);
                timeAllFlag = "1";
            }

            String typeLastSpeed = user.getIsSoundLastSpeed();
            if (!TextUtils.isEmpty(typeLastSpeed)) {
                if (TextUtils.equals(typeLastSpeed, "0")) {
                    mUpImg.setImageResource(R.mipmap.icon_offon_p);
                    lastSpeedFlag = "0";
                } else {
                    lastSpeedFlag = "1";
                    mUpImg.setImageResource(R.mipmap.icon_onoff_p);
                }
            } else {
                mUpImg.setImageResource(R.mipmap.icon_onoff_p);
                lastSpeedFlag = "1";
            }

            String typeAvgSpeed = user.getIsSoundAvgSpeed();
            if (!TextUtils.isEmpty(typeAvgSpeed)) {
                if (TextUtils.equals(typeAvgSpeed, "0")) {
                    mSImg.setImageResource(R.mipmap.icon_offon_p);
                    avgSpeedFlag = "0";
                } else {
                    avgSpeedFlag = "1";
                    mSImg.setImageResource(R.mipmap.icon_onoff_p);
                }
            } else {
                mSImg.setImageResource(R.mipmap.icon_onoff_p);
                avgSpeedFlag = "1";
            }

            // Photo upload matches "0" and "1" exactly, unlike the speech toggles above. An empty
            // value defaults to on.
            String typePic = user.getIsPicAutoUpload();
            if (!TextUtils.isEmpty(typePic)) {
                if (TextUtils.equals(typePic, "0")) {
                    mPhotoUpload.setImageResource(R.mipmap.icon_offon_p);
                    picUpFlag = "0";
                } else if (TextUtils.equals(typePic, "1")) {
                    mPhotoUpload.setImageResource(R.mipmap.icon_onoff_p);
                    picUpFlag = "1";
                }
            } else {
                mPhotoUpload.setImageResource(R.mipmap.icon_onoff_p);
                picUpFlag = "1";
            }

            // The target distance comes from its own preference key, not from the user JSON. An
            // empty value becomes "0", so the label reads "0公里". A stored "5" reads "5公里".
            String targetDis = PreferenceUtils.getPrefString(this, "SAVE_TARGET_DIS_DATA_KEY", "");
            if (TextUtils.isEmpty(targetDis)) {
                targetLengthFlag = "0";
                targetDistanceTv.setText(targetLengthFlag + "公里");
            } else {
                targetLengthFlag = targetDis;
                targetDistanceTv.setText(targetLengthFlag + "公里");
            }

            // The target time comes from the user, with "30" as the default. Its label takes the
            // minutes unit.
            String targetTime = user.getRunTargetTime();
            if (!TextUtils.isEmpty(targetTime)) {
                targetTimeFlag = targetTime;
                targetTimeTv.setText(targetTime + "分钟");
            } else {
                targetTimeFlag = "30";
                targetTimeTv.setText(targetTimeFlag + "分钟");
            }


            // Countdown follows the exact "0"/"1" pattern and defaults to on.
            String countDown = user.getRunStartDescTime();
            if (!TextUtils.isEmpty(countDown)) {
                if (TextUtils.equals(countDown, "0")) {
                    mCountDown.setImageResource(R.mipmap.icon_offon_p);
                    countDownFlag = "0";
                } else if (TextUtils.equals(countDown, "1")) {
                    mCountDown.setImageResource(R.mipmap.icon_onoff_p);
                    countDownFlag = "1";
                }
            } else {
                mCountDown.setImageResource(R.mipmap.icon_onoff_p);
                countDownFlag = "1";
            }

            // The lock-screen data toggle follows the same exact-match pattern and defaults to on.
            String showData = user.getIsLockViewData();
            if (!TextUtils.isEmpty(showData)) {
                if (TextUtils.equals(showData, "0")) {
                    mShowData.setImageResource(R.mipmap.icon_offon_p);
                    showDataFlag = "0";
                } else if (TextUtils.equals(showData, "1")) {
                    mShowData.setImageResource(R.mipmap.icon_onoff_p);
                    showDataFlag = "1";
                }
            } else {
                mShowData.setImageResource(R.mipmap.icon_onoff_p);
                showDataFlag = "1";
            }

            // Kilometre marks on the map use exact matching and default to on.
            String isMapViewKmTemp = user.getMapIsViewKm();
            if (!TextUtils.isEmpty(isMapViewKmTemp)) {
                if (TextUtils.equals(isMapViewKmTemp, "0")) {
                    viewKmImg.setImageResource(R.mipmap.icon_offon_p);
                    isMapViewKm = "0";
                } else if (TextUtils.equals(isMapViewKmTemp, "1")) {
                    viewKmImg.setImageResource(R.mipmap.icon_onoff_p);
                    isMapViewKm = "1";
                }
            } else {
                viewKmImg.setImageResource(R.mipmap.icon_onoff_p);
                isMapViewKm = "1";
            }

            // Photos on the map use exact matching and default to on.
            String isMapViewPicTemp = user.getMapIsViewPic();
            if (!TextUtils.isEmpty(isMapViewPicTemp)) {
                if (TextUtils.equals(isMapViewPicTemp, "0")) {
                    viewPicImg.setImageResource(R.mipmap.icon_offon_p);
                    isMapViewPic = "0";
                } else if (TextUtils.equals(isMapViewPicTemp, "1")) {
                    viewPicImg.setImageResource(R.mipmap.icon_onoff_p);
                    isMapViewPic = "1";
                }
            } else {
                viewPicImg.setImageResource(R.mipmap.icon_onoff_p);
                isMapViewPic = "1";
            }

            // The homepage toggle is the only one here whose empty default is "0", shown off.
            String isHomepageTemp = user.getIsHomepageIncurSport();
            if (!TextUtils.isEmpty(isHomepageTemp)) {
                if (TextUtils.equals(isHomepageTemp, "0")) {
                    viewHomepageImg.setImageResource(R.mipmap.icon_offon_p);
                    isHomePager = "0";
                } else if (TextUtils.equals(isHomepageTemp, "1")) {
                    viewHomepageImg.setImageResource(R.mipmap.icon_onoff_p);
                    isHomePager = "1";
                }
            } else {
                viewHomepageImg.setImageResource(R.mipmap.icon_offon_p);
                isHomePager = "0";
            }

            // An empty stored color falls back to the hex string "#F99411". ColorUtil.hex2Int
            // turns the hex string into the int that the swatch needs.
            String colorLine = user.getMapLineColor();
            if (!TextUtils.isEmpty(colorLine)) {
                linesColor = colorLine;
            } else {
                linesColor = "#F99411";
            }
            viewColor.setBackgroundColor(ColorUtil.hex2Int(linesColor));

            // Each known type first calls selectChecked to clear all five tiles, then highlights
            // its tile and names it. A value that StringCheck.StringNull reports as null defaults
            // to type "1". An unknown value such as "6" matches no branch, so the tiles stay as
            // laid out and mapTypeFlag stays null.
            String isMapType = user.getMapType();
            if (!StringCheck.StringNull(isMapType)) {
                if (TextUtils.equals(isMapType, "1")) {
                    selectChecked();
                    mapTypeFlag = "1";
                    mSettingAmapOneRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                    mSettingAmapOneTv.setTextColor(getResources().getColor(R.color.white));
                    mSettingAmapOneImg.setImageResource(R.mipmap.icon_on);
                    mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_one_tv));
                } else if (TextUtils.equals(isMapType, "2")) {
                    selectChecked();
                    mapTypeFlag = "2";
                    mSettingAmapTwoRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                    mSettingAmapTwoTv.setTextColor(getResources().getColor(R.color.white));
                    mSettingAmapTwoImg.setImageResource(R.mipmap.icon_on);
                    mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_two_tv));
                } else if (TextUtils.equals(isMapType, "3")) {
                    selectChecked();
                    mapTypeFlag = "3";
                    mSettingAmapThreeRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                    mSettingAmapThreeTv.setTextColor(getResources().getColor(R.color.white));
                    mSettingAmapThreeImg.setImageResource(R.mipmap.icon_on);
                    mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_three_tv));
                } else if (TextUtils.equals(isMapType, "4")) {
                    selectChecked();
                    mapTypeFlag = "4";
                    mSettingAmapMistRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                    mSettingAmapMistTv.setTextColor(getResources().getColor(R.color.white));
                    mSettingAmapMistImg.setImageResource(R.mipmap.icon_on);
                    mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_four_tv));
                } else if (TextUtils.equals(isMapType, "5")) {
                    selectChecked();
                    mapTypeFlag = "5";
                    mSettingAmapSkyblueRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                    mSettingAmapSkyblueTv.setTextColor(getResources().getColor(R.color.white));
                    mSettingAmapSkyblueImg.setImageResource(R.mipmap.icon_on);
                    mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_five_tv));
                }
            } else {
                selectChecked();
                mapTypeFlag = "1";
                mSettingAmapOneRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                mSettingAmapOneTv.setTextColor(getResources().getColor(R.color.white));
                mSettingAmapOneImg.setImageResource(R.mipmap.icon_on);
                mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_one_tv));
            }
        } else {
            // With no cached user, only the tiles are cleared. Every flag stays null, so later
            // toggles start from null.
            selectChecked();
        }
        // The snapshot is taken after every flag is set, so a failed first send restores exactly
        // these values.
        keepAcceptedFlags();
    }


    /**
     * Each toggle flips its flag before calling sendNetData. The request therefore carries the new
     * value while the widget still shows the old one, and sendNetData then repaints on success or
     * restores on failure. Example: timeAllFlag "1", tap, "0" is sent; if the server rejects it,
     * restore brings back "1".
     */
    @OnClick({R.id.activity_run_setting_show_lines_color_rl, R.id.activity_setting_jurisdiction_rl, R.id.activity_setting_amap_one_rl, R.id.activity_setting_amap_two_rl, R.id.activity_setting_amap_three_rl, R.id.activity_setting_amap_mist_rl, R.id.activity_setting_amap_skyblue_rl, R.id.activity_setting_voice_man_img, R.id.activity_setting_voice_woman_img, R.id.activity_setting_voice_announcements_freq, R.id.activity_setting_voice_announcements_time, R.id.activity_setting_voice_announcements_up, R.id.activity_setting_voice_announcements_s, R.id.activity_setting_photo_upload_s_img, R.id.activity_setting_count_down_img, R.id.activity_run_setting_target_time_rl, R.id.activity_run_setting_back_img, R.id.activity_run_setting_target_distance_rl, R.id.activity_setting_show_date_img, R.id.activity_setting_count_img, R.id.activity_setting_pic_img, R.id.activity_setting_homepage_in_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both voice images run the same flip. If soundSexFlag is null, neither branch matches
            // and the request still goes out with null.
            case R.id.activity_setting_voice_man_img:
                if (TextUtils.equals(soundSexFlag, "1")) {
                    soundSexFlag = "0";
                } else if (TextUtils.equals(soundSexFlag, "0")) {
                    soundSexFlag = "1";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_voice_woman_img:
                if (TextUtils.equals(soundSexFlag, "1")) {
                    soundSexFlag = "0";
                } else if (TextUtils.equals(soundSexFlag, "0")) {
                    soundSexFlag = "1";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // Opens the frequency dialog. The value itself is chosen in onClick.
            case R.id.activity_setting_voice_announcements_freq:
                showDialog();
                break;
            // These three toggles map "0" to "1" and anything else to "0". A null flag therefore
            // becomes "0" on the first tap.
            case R.id.activity_setting_voice_announcements_time:
                if (TextUtils.equals(timeAllFlag, "0")) {
                    timeAllFlag = "1";
                } else {
                    timeAllFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_voice_announcements_up:
                if (TextUtils.equals(lastSpeedFlag, "0")) {
                    lastSpeedFlag = "1";
                } else {
                    lastSpeedFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_voice_announcements_s:
                if (TextUtils.equals(avgSpeedFlag, "0")) {
                    avgSpeedFlag = "1";
                } else {
                    avgSpeedFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // Map tiles set a fixed value instead of toggling. Tapping the tile that is already
            // selected sends the same value again.
            case R.id.activity_setting_amap_one_rl:
                mapTypeFlag = "1";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_amap_two_rl:
                mapTypeFlag = "2";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_amap_three_rl:
                mapTypeFlag = "3";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_amap_mist_rl:
                mapTypeFlag = "4";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_amap_skyblue_rl:
                mapTypeFlag = "5";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // Exact-match toggles. A null or unexpected flag is left unchanged, but the request is
            // still sent.
            case R.id.activity_setting_photo_upload_s_img:
                if (TextUtils.equals(picUpFlag, "0")) {
                    picUpFlag = "1";
                } else if (TextUtils.equals(picUpFlag, "1")) {
                    picUpFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_count_down_img:
                if (TextUtils.equals(countDownFlag, "0")) {
                    countDownFlag = "1";
                } else if (TextUtils.equals(countDownFlag, "1")) {
                    countDownFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_show_date_img:
                if (TextUtils.equals(showDataFlag, "0")) {
                    showDataFlag = "1";
                } else if (TextUtils.equals(showDataFlag, "1")) {
                    showDataFlag = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // isMapViewKm, isMapViewPic and isHomePager are not among the nine arguments.
            // sendNetData reads them from the fields, so flipping the field before the call is
            // what puts the new value into the request.
            case R.id.activity_setting_count_img:
                if (TextUtils.equals(isMapViewKm, "0")) {
                    isMapViewKm = "1";
                } else if (TextUtils.equals(isMapViewKm, "1")) {
                    isMapViewKm = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_pic_img:
                if (TextUtils.equals(isMapViewPic, "0")) {
                    isMapViewPic = "1";
                } else if (TextUtils.equals(isMapViewPic, "1")) {
                    isMapViewPic = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.activity_setting_homepage_in_img:
                if (TextUtils.equals(isHomePager, "0")) {
                    isHomePager = "1";
                } else if (TextUtils.equals(isHomePager, "1")) {
                    isHomePager = "0";
                }
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // Opens the palette. Sending happens only from its confirm button in onClick.
            case R.id.activity_run_setting_show_lines_color_rl:
                showColorDialog();
                break;
            // Opens the distance screen under RESULT_IMAGE. The picked value arrives in
            // onActivityResult.
            case R.id.activity_run_setting_target_distance_rl:
                showActivityForResult(this, SettingTargetDisActivity.class, RESULT_IMAGE);
                break;
            // Leaves without sending anything. Only values already accepted by the server persist.
            case R.id.activity_run_setting_back_img:
                finish();
                break;
            // Opens the permissions screen without expecting a result.
            case R.id.activity_setting_jurisdiction_rl:
                showActivity(this, SetRunJurisdictionActivity.class);
                break;
        }
    }

    /**
     * Checks the request code and that data is present, then shows the "targetDis" extra with the
     * km unit. For example, "10" shows as "10公里". targetLengthFlag is not updated and nothing is
     * sent from here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_IMAGE && data != null) {
            String targetDis = data.getStringExtra("targetDis");
            targetDistanceTv.setText(targetDis + "公里");
        }
    }

    /**
     * Builds a new bottom-anchored palette dialog on each open. Cancelling it through its cancel
     * button, an outside touch or back runs the OnCancelListener. Confirming calls dismiss, which
     * does not run that listener.
     */
    private void showColorDialog() {
        View view = getLayoutInflater().inflate(R.layout.select_color_dialog, null);
        dialogColor = new Dialog(this, R.style.transparentFrameWindowStyle);
        // Captured so a cancel undoes palette drags. Example: linesColor "#F99411", a drag writes
        // another hex, cancel sets it back to "#F99411".
        final String previousColor = linesColor;
        dialogColor.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                linesColor = previousColor;
            }
        });
        dialogColor.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Full width, wrap-content height, y offset equal to the display height, plus an enter and
        // exit animation. onWindowAttributesChanged applies the edited attributes to the shown
        // dialog.
        Window window = dialogColor.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogColor.onWindowAttributesChanged(wl);
        dialogColor.setCanceledOnTouchOutside(true);
        dialogColor.show();
        // Every color change overwrites linesColor, so only the last color before confirming is
        // sent. The release callback does nothing.
        RainbowPalette rainbowPalette = (RainbowPalette) view.findViewById(R.id.imv_led_palettle);
        rainbowPalette.setOnChangeListen(new RainbowPalette.OnColorChangedListen() {
            @Override
            public void onColorChange(int color) {
                DDLog.d("onColorChange---111-- " + ColorUtil.int2Hex(color));
                linesColor = ColorUtil.int2Hex(color);
            }

            @Override
            public void onColorChangeUp(int color, int progress) {

            }
        });
        // Both buttons go to onClick, because the activity is their listener.
        Button dialogBtnp = (Button) view.findViewById(R.id.palettle_sure_btn);
        Button dialogBtn = (Button) view.findViewById(R.id.palettle_cancel_btn);
        dialogBtnp.setOnClickListener(this);
        dialogBtn.setOnClickListener(this);
    }

    /**
     * Builds a new frequency dialog on each open and wires its five buttons to onClick. It stays
     * open while a request runs and is dismissed when a response arrives.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.voice_announcements_dialog, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialogBtn5 = (Button) view.findViewById(R.id.voice_announcements_5_btn);
        dialogBtn2 = (Button) view.findViewById(R.id.voice_announcements_2_btn);
        dialogBtn1 = (Button) view.findViewById(R.id.voice_announcements_1_btn);
        dialogBtnf = (Button) view.findViewById(R.id.voice_announcements_f_btn);
        dialogBtnc = (Button) view.findViewById(R.id.dialog_cancel_btn);
        dialogBtn5.setOnClickListener(this);
        dialogBtn2.setOnClickListener(this);
        dialogBtn1.setOnClickListener(this);
        dialogBtnf.setOnClickListener(this);
        dialogBtnc.setOnClickListener(this);
    }

    /**
     * One switch serves the buttons of both dialogs, because their ids differ from each other and
     * from the ButterKnife-bound ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Sets the frequency and sends. The dialog closes in onResponse. After an error or
            // with no network it stays open and the flag is restored.
            case R.id.voice_announcements_5_btn:
                soundTypeRateFlag = "5";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.voice_announcements_2_btn:
                soundTypeRateFlag = "2";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.voice_announcements_1_btn:
                soundTypeRateFlag = "1";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            case R.id.voice_announcements_f_btn:
                soundTypeRateFlag = "0.5";
                sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                        avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                break;
            // Closes the frequency dialog without changing or sending anything.
            case R.id.dialog_cancel_btn:
                dialog.dismiss();
                break;
            // cancel() rather than dismiss() so the OnCancelListener restores the color that was
            // in place when the palette opened.
            case R.id.palettle_cancel_btn:
                dialogColor.cancel();
                break;
            // Sends only a non-empty color. dismiss() skips the cancel listener, so linesColor
            // keeps the picked color for the request, and a failure restores it from the snapshot
            // instead.
            case R.id.palettle_sure_btn:
                if (!TextUtils.isEmpty(linesColor)) {
                    sendNetData(soundTypeRateFlag, timeAllFlag, lastSpeedFlag,
                            avgSpeedFlag, soundSexFlag, mapTypeFlag, picUpFlag, countDownFlag, showDataFlag);
                }
                dialogColor.dismiss();
                break;
        }
    }

    /**
     * The nine arguments are final so the callback can read the values that were sent. The other
     * four flags are read from the fields at call time.
     */
    private void sendNetData(final String soundType, final String isSountTime, final String isSountLastSpeed,
                             final String isSountAvgSpeed, final String soundSex, final String mapType,
                             final String isPicAutoUpload, final String runStartDescTime, final String isLockViewData) {
        // Without a connection, no request is made. The fields go back to the snapshot so they
        // match the unchanged widgets.
        if (isNetConn(this)) {
            // The loading dialog is shown before the request and dismissed first thing in both
            // callbacks.
            loadingDialog = showLoadingDialog(this, "加载中...", false);
            // The map holds fourteen entries: the user id plus the thirteen flags.
            Map<String, String> params = new HashMap<>();
            DDLog.d("sendNetData ---- userid:" + MyApp.getInstance().getCurrentUserId());
            params.put("userId", MyApp.getInstance().getCurrentUserId());
            params.put("mapType", mapType);
            params.put("soundTypeRate", soundType);
            params.put("isSoundCountDt", isSountTime);
            params.put("isSoundLastSpeed", isSountLastSpeed);
            params.put("isSoundAvgSpeed", isSountAvgSpeed);
            params.put("soundSex", soundSex);
            params.put("isPicAutoUpload", isPicAutoUpload);
            params.put("runStartDescTime", runStartDescTime);
            params.put("isLockViewData", isLockViewData);
            params.put("mapIsViewKm", isMapViewKm);
            params.put("mapIsViewPic", isMapViewPic);
            params.put("mapLineColor", linesColor);
            // A null or empty homepage flag is sent as "0". The other values go into the map as
            // they are, including null when initUi found no cached user.
            params.put("isHomepageInCurSport", TextUtils.isEmpty(isHomePager) ? "0" : isHomePager);
            // FastCallback delivers either an exception to onError or a response typed as
            // ProtocolMsg to onResponse.
            HttpRequestUtils.getInstance().request(params, this,
                    "http://service.example:9030/api/iUser/updateUser?", new FastCallback<ProtocolMsg>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            disLoadingDialog(loadingDialog);
                            // Restoring here means the next tap flips from the state the widgets
                            // actually show.
                            restoreAcceptedFlags();
                            ErrorHelper.getMessage(id, e.getMessage(), SettingRunActivity.this);
                        }

                        @Override
                        public void onResponse(ProtocolMsg response, int id) {
                            disLoadingDialog(loadingDialog);
                            // Runs for every response, null included. It closes the frequency
                            // dialog if one was ever built. It is reached for any click, not just
                            // frequency clicks.
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                            if (null != response) {
                                // Only on success are the flags and widgets moved to the sent
                                // values. On a failed response the widgets keep their old look,
                                // and the fields the click handler changed go back to match them.
                                if (response.isSuccess()) {
                                    // The success branch paints from the values that were sent.
                                    // For example, soundType "0.5" sets the flag to "0.5" and the
                                    // matching label.
                                    if (TextUtils.equals(soundType, "5")) {
                                        soundTypeRateFlag = "5";
                                        mFreqTv.setText("每五公里播报");
                                    } else if (TextUtils.equals(soundType, "2")) {
                                        soundTypeRateFlag = "2";
                                        mFreqTv.setText("每二公里播报");
                                    } else if (TextUtils.equals(soundType, "1")) {
                                        soundTypeRateFlag = "1";
                                        mFreqTv.setText("每一公里播报");
                                    } else if (TextUtils.equals(soundType, "0.5")) {
                                        soundTypeRateFlag = "0.5";
                                        mFreqTv.setText("每0.5公里播报");
                                    }
                                    // The speech toggles again treat anything but "0" as on,
                                    // matching how initUi read them.
                                    if (TextUtils.equals(isSountTime, "0")) {
                                        mTimeImg.setImageResource(R.mipmap.icon_offon_p);
                                        timeAllFlag = "0";
                                    } else {
                                        mTimeImg.setImageResource(R.mipmap.icon_onoff_p);
                                        timeAllFlag = "1";
                                    }
                                    if (TextUtils.equals(isSountLastSpeed, "0")) {
                                        mUpImg.setImageResource(R.mipmap.icon_offon_p);
                                        lastSpeedFlag = "0";
                                    } else {
                                        mUpImg.setImageResource(R.mipmap.icon_onoff_p);
                                        lastSpeedFlag = "1";
                                    }
                                    if (TextUtils.equals(isSountAvgSpeed, "0")) {
                                        mSImg.setImageResource(R.mipmap.icon_offon_p);
                                        avgSpeedFlag = "0";
                                    } else {
                                        mSImg.setImageResource(R.mipmap.icon_onoff_p);
                                        avgSpeedFlag = "1";
                                    }
                                    // A null soundSex matches neither branch, so the voice images
                                    // stay as they were.
                                    if (TextUtils.equals(soundSex, "1")) {
                                        voiceMan.setImageResource(R.mipmap.icon_onoff_p);
                                        voiceWoman.setImageResource(R.mipmap.icon_offon_p);
                                        soundSexFlag = "1";
                                    } else if (TextUtils.equals(soundSex, "0")) {
                                        voiceMan.setImageResource(R.mipmap.icon_offon_p);
                                        voiceWoman.setImageResource(R.mipmap.icon_onoff_p);
                                        soundSexFlag = "0";
                                    }
                                    if (TextUtils.equals(isPicAutoUpload, "0")) {
                                        mPhotoUpload.setImageResource(R.mipmap.icon_offon_p);
                                        picUpFlag = "0";
                                    } else if (TextUtils.equals(isPicAutoUpload, "1")) {
                                        mPhotoUpload.setImageResource(R.mipmap.icon_onoff_p);
                                        picUpFlag = "1";
                                    }
                                    if (TextUtils.equals(runStartDescTime, "0")) {
                                        mCountDown.setImageResource(R.mipmap.icon_offon_p);
                                        countDownFlag = "0";
                                    } else if (TextUtils.equals(runStartDescTime, "1")) {
                                        mCountDown.setImageResource(R.mipmap.icon_onoff_p);
                                        countDownFlag = "1";
                                    }
                                    if (TextUtils.equals(isLockViewData, "0")) {
                                        mShowData.setImageResource(R.mipmap.icon_offon_p);
                                        showDataFlag = "0";
                                    } else if (TextUtils.equals(isLockViewData, "1")) {
                                        mShowData.setImageResource(R.mipmap.icon_onoff_p);
                                        showDataFlag = "1";
                                    }
                                    // These three were not passed in, so they are read from the
                                    // fields. The flag is reassigned to the value it already
                                    // holds, and only the image changes.
                                    if (TextUtils.equals(isMapViewKm, "0")) {
                                        viewKmImg.setImageResource(R.mipmap.icon_offon_p);
                                        isMapViewKm = "0";
                                    } else if (TextUtils.equals(isMapViewKm, "1")) {
                                        viewKmImg.setImageResource(R.mipmap.icon_onoff_p);
                                        isMapViewKm = "1";
                                    }
                                    if (TextUtils.equals(isMapViewPic, "0")) {
                                        viewPicImg.setImageResource(R.mipmap.icon_offon_p);
                                        isMapViewPic = "0";
                                    } else if (TextUtils.equals(isMapViewPic, "1")) {
                                        viewPicImg.setImageResource(R.mipmap.icon_onoff_p);
                                        isMapViewPic = "1";
                                    }
                                    // This is the point where a confirmed palette color first
                                    // reaches the swatch.
                                    viewColor.setBackgroundColor(ColorUtil.hex2Int(linesColor));
                                    if (TextUtils.equals(isHomePager, "0")) {
                                        viewHomepageImg.setImageResource(R.mipmap.icon_offon_p);
                                        isHomePager = "0";
                                    } else if (TextUtils.equals(isHomePager, "1")) {
                                        viewHomepageImg.setImageResource(R.mipmap.icon_onoff_p);
                                        isHomePager = "1";
                                    }
                                    // Uses the mapTypeFlag field rather than the mapType argument.
                                    // Each branch clears all tiles before highlighting one.
                                    if (TextUtils.equals(mapTypeFlag, "1")) {
                                        selectChecked();
                                        mSettingAmapOneRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                                        mSettingAmapOneTv.setTextColor(getResources().getColor(R.color.white));
                                        mSettingAmapOneImg.setImageResource(R.mipmap.icon_on);
                                        mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_one_tv));
                                    } else if (TextUtils.equals(mapTypeFlag, "2")) {
                                        selectChecked();
                                        mSettingAmapTwoRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                                        mSettingAmapTwoTv.setTextColor(getResources().getColor(R.color.white));
                                        mSettingAmapTwoImg.setImageResource(R.mipmap.icon_on);
                                        mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_two_tv));
                                    } else if (TextUtils.equals(mapTypeFlag, "3")) {
                                        selectChecked();
                                        mSettingAmapThreeRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                                        mSettingAmapThreeTv.setTextColor(getResources().getColor(R.color.white));
                                        mSettingAmapThreeImg.setImageResource(R.mipmap.icon_on);
                                        mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_three_tv));
                                    } else if (TextUtils.equals(mapTypeFlag, "4")) {
                                        selectChecked();
                                        mSettingAmapMistRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                                        mSettingAmapMistTv.setTextColor(getResources().getColor(R.color.white));
                                        mSettingAmapMistImg.setImageResource(R.mipmap.icon_on);
                                        mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_four_tv));
                                    } else if (TextUtils.equals(mapTypeFlag, "5")) {
                                        selectChecked();
                                        mSettingAmapSkyblueRl.setBackgroundResource(R.drawable.btn_bg_color_8);
                                        mSettingAmapSkyblueTv.setTextColor(getResources().getColor(R.color.white));
                                        mSettingAmapSkyblueImg.setImageResource(R.mipmap.icon_on);
                                        mSettingAmapTypeTv.setText(getResources().getString(R.string.activity_setting_amap_five_tv));
                                    }
                                    // A refresh broadcast with no extras, followed by one that
                                    // carries the sent map type, for any receiver registered for
                                    // these actions.
                                    Intent intent = new Intent();
                                    intent.setAction("REFREASH_MESSAGE_RECEIVER_KEY");
                                    sendBroadcast(intent);

                                    Intent mapBroadcast = new Intent();
                                    mapBroadcast.setAction("REFREASH_MESSAGE_MAP_KEY");
                                    mapBroadcast.putExtra("mapType", mapType);
                                    sendBroadcast(mapBroadcast);
                                    // The snapshot is taken last so it holds the values just
                                    // painted.
                                    keepAcceptedFlags();
                                } else {
                                    // A failure response restores the snapshot and shows the
                                    // server's message.
                                    restoreAcceptedFlags();
                                    DDToast.makeText(SettingRunActivity.this, response.getMsg());
                                }
                            }
                        }
                    });
        } else {
            restoreAcceptedFlags();
            DDToast.makeText(SettingRunActivity.this, "请检查网络~");
        }
    }

    /**
     * Copies the thirteen flags into a fixed-order array. Index 0 is frequency, 5 is map type, 9
     * is line color and 12 is homepage. The order must match restoreAcceptedFlags, so adding a
     * flag means changing both. Because the Strings are immutable, later reassignments of the
     * fields do not touch the snapshot.
     */
    private void keepAcceptedFlags() {
        acceptedFlags = new String[]{soundTypeRateFlag, timeAllFlag, lastSpeedFlag, avgSpeedFlag, soundSexFlag, mapTypeFlag,
                picUpFlag, countDownFlag, showDataFlag, linesColor, isMapViewKm, isMapViewPic, isHomePager};
    }

    /** A send that failed left the widgets as they were; the flags a click changed go back to match them. */
    private void restoreAcceptedFlags() {
        // The copy is positional, using the order set in keepAcceptedFlags. initUi always takes a
        // snapshot, so the array exists before any click can reach here.
        soundTypeRateFlag = acceptedFlags[0];
        timeAllFlag = acceptedFlags[1];
        lastSpeedFlag = acceptedFlags[2];
        avgSpeedFlag = acceptedFlags[3];
        soundSexFlag = acceptedFlags[4];
        mapTypeFlag = acceptedFlags[5];
        picUpFlag = acceptedFlags[6];
        countDownFlag = acceptedFlags[7];
        showDataFlag = acceptedFlags[8];
        linesColor = acceptedFlags[9];
        isMapViewKm = acceptedFlags[10];
        isMapViewPic = acceptedFlags[11];
        isHomePager = acceptedFlags[12];
    }

    /**
     * Resets all five map tiles to their unselected background, black text and off image, and
     * empties the type label. Every highlight path calls this first, so exactly one tile appears
     * selected afterwards.
     */
    private void selectChecked() {
        //清除地图类型的选中状态
        mSettingAmapTypeTv.setText("");
        mSettingAmapOneRl.setBackgroundResource(R.drawable.btn_bg_color_1);
        mSettingAmapOneTv.setTextColor(getResources().getColor(R.color.black_color));
        mSettingAmapOneImg.setImageResource(R.mipmap.icon_off);

        mSettingAmapTwoRl.setBackgroundResource(R.drawable.btn_bg_color_1);
        mSettingAmapTwoTv.setTextColor(getResources().getColor(R.color.black_color));
        mSettingAmapTwoImg.setImageResource(R.mipmap.icon_off);

        mSettingAmapThreeRl.setBackgroundResource(R.drawable.btn_bg_color_1);
        mSettingAmapThreeTv.setTextColor(getResources().getColor(R.color.black_color));
        mSettingAmapThreeImg.setImageResource(R.mipmap.icon_off);

        mSettingAmapMistRl.setBackgroundResource(R.drawable.btn_bg_color_1);
        mSettingAmapMistTv.setTextColor(getResources().getColor(R.color.black_color));
        mSettingAmapMistImg.setImageResource(R.mipmap.icon_off);

        mSettingAmapSkyblueRl.setBackgroundResource(R.drawable.btn_bg_color_1);
        mSettingAmapSkyblueTv.setTextColor(getResources().getColor(R.color.black_color));
        mSettingAmapSkyblueImg.setImageResource(R.mipmap.icon_off);
    }

}
