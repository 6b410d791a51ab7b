/*
 * Connects SettingRunActivity to its layout. The constructor resolves every required id under
 * source, writes 41 view fields into the activity and gives each of 22 clickable views its own
 * debounced listener. Every listener calls the single onViewClicked, so the activity tells the
 * views apart by id. Each clickable view is also kept in a private field here, so unbind can
 * detach listeners without the activity's fields. The order of calls is the constructor once, then
 * unbind once. A missing id or a wrong view type makes construction throw, and a second unbind
 * throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds the run settings views to SettingRunActivity and routes its 22 click targets to onViewClicked.
 */
public class SettingRunActivity_ViewBinding implements Unbinder {
  private SettingRunActivity target;

  /**
   * Each of the xxxView fields holds one click target. It is set when the listener is attached and
   * cleared in unbind.
   */
  private View activityRunSettingBackImgView;

  private View mTimeRView;

  private View mUpRView;

  private View mSRLayoutView;

  private View mPhotoUploadView;

  private View mFreqRView;

  private View mCountDownView;

  private View mShowDataView;

  /**
   * The man and woman voice images are two separate click targets, and onViewClicked receives
   * whichever was tapped.
   */
  private View voiceManView;

  private View voiceWomanView;

  private View viewKmImgView;

  private View viewPicImgView;

  private View viewHomepageImgView;

  /**
   * Only the clickable row of each of the five map-style options is kept here; their images and
   * texts have no listener.
   */
  private View mSettingAmapOneRlView;

  private View mSettingAmapTwoRlView;

  private View mSettingAmapThreeRlView;

  private View mSettingAmapMistRlView;

  private View mSettingAmapSkyblueRlView;

  /**
   * The target time and target distance rows are clickable, while their count TextViews are
   * display only.
   */
  private View targetTimeRlView;

  private View targetDistanceRlView;

  /**
   * This field and the next have no matching activity field, so they are the only references to
   * these two rows.
   */
  private View activityRunSettingShowLinesColorRlView;

  private View activitySettingJurisdictionRlView;

  /**
   * Resolves ids from the window's decor view, which contains the activity content, so
   * setContentView must have run first.
   */
  @UiThread
  public SettingRunActivity_ViewBinding(SettingRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id. A missing id or a wrong type throws, and
   * the description string for that field appears in the message.
   */
  @UiThread
  public SettingRunActivity_ViewBinding(final SettingRunActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. The listeners act on the clicked view p0 and never
    // read view, so reusing it does not mix up targets.
    View view;
    // The description names both a field and a method because this view is stored in the activity
    // and also wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_run_setting_back_img, "field 'activityRunSettingBackImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, so a layout using
    // another widget for this id fails here instead of later.
    target.activityRunSettingBackImg = Utils.castView(view, R.id.activity_run_setting_back_img, "field 'activityRunSettingBackImg'", ImageView.class);
    // Kept separately so unbind can remove the listener after target.activityRunSettingBackImg has
    // been nulled.
    activityRunSettingBackImgView = view;
    // The debouncing listener filters taps that arrive in quick succession, so one quick double
    // tap on back leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onViewClicked can switch on its id for all 22 targets.
        target.onViewClicked(p0);
      }
    });
    // Lookups through findRequiredViewAsType set a field but attach no listener, so the option
    // layout and the two option images only display state.
    target.activityRunSettingOptionL = Utils.findRequiredViewAsType(source, R.id.activity_run_setting_option_l, "field 'activityRunSettingOptionL'", LinearLayout.class);
    target.activitySettingOptionImage1 = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_image1, "field 'activitySettingOptionImage1'", ImageView.class);
    target.activitySettingOptionImage2 = Utils.findRequiredViewAsType(source, R.id.activity_setting_option_image2, "field 'activitySettingOptionImage2'", ImageView.class);
    // The time, up and s announcement entries share one pattern: the image only shows state, while
    // the RelativeLayout row around it takes the click.
    target.mTimeImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_voice_announcements_time_img, "field 'mTimeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_announcements_time, "field 'mTimeR' and method 'onViewClicked'");
    target.mTimeR = Utils.castView(view, R.id.activity_setting_voice_announcements_time, "field 'mTimeR'", RelativeLayout.class);
    mTimeRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mUpImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_voice_announcements_up_img, "field 'mUpImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_announcements_up, "field 'mUpR' and method 'onViewClicked'");
    target.mUpR = Utils.castView(view, R.id.activity_setting_voice_announcements_up, "field 'mUpR'", RelativeLayout.class);
    mUpRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_voice_announcements_s_img, "field 'mSImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_announcements_s, "field 'mSRLayout' and method 'onViewClicked'");
    target.mSRLayout = Utils.castView(view, R.id.activity_setting_voice_announcements_s, "field 'mSRLayout'", RelativeLayout.class);
    mSRLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From the photo upload image through the homepage image, each ImageView is itself the click
    // target, unlike the announcement images above.
    view = Utils.findRequiredView(source, R.id.activity_setting_photo_upload_s_img, "field 'mPhotoUpload' and method 'onViewClicked'");
    target.mPhotoUpload = Utils.castView(view, R.id.activity_setting_photo_upload_s_img, "field 'mPhotoUpload'", ImageView.class);
    mPhotoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frequency row is clickable. Its value text mFreqTv is bound further down and gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_announcements_freq, "field 'mFreqR' and method 'onViewClicked'");
    target.mFreqR = Utils.castView(view, R.id.activity_setting_voice_announcements_freq, "field 'mFreqR'", RelativeLayout.class);
    mFreqRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count-down, show-date, voice, km, picture and homepage images follow the same pattern as
    // the photo image: cast to ImageView, store, keep privately, then listen.
    view = Utils.findRequiredView(source, R.id.activity_setting_count_down_img, "field 'mCountDown' and method 'onViewClicked'");
    target.mCountDown = Utils.castView(view, R.id.activity_setting_count_down_img, "field 'mCountDown'", ImageView.class);
    mCountDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_show_date_img, "field 'mShowData' and method 'onViewClicked'");
    target.mShowData = Utils.castView(view, R.id.activity_setting_show_date_img, "field 'mShowData'", ImageView.class);
    mShowDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_man_img, "field 'voiceMan' and method 'onViewClicked'");
    target.voiceMan = Utils.castView(view, R.id.activity_setting_voice_man_img, "field 'voiceMan'", ImageView.class);
    voiceManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_voice_woman_img, "field 'voiceWoman' and method 'onViewClicked'");
    target.voiceWoman = Utils.castView(view, R.id.activity_setting_voice_woman_img, "field 'voiceWoman'", ImageView.class);
    voiceWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_count_img, "field 'viewKmImg' and method 'onViewClicked'");
    target.viewKmImg = Utils.castView(view, R.id.activity_setting_count_img, "field 'viewKmImg'", ImageView.class);
    viewKmImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_pic_img, "field 'viewPicImg' and method 'onViewClicked'");
    target.viewPicImg = Utils.castView(view, R.id.activity_setting_pic_img, "field 'viewPicImg'", ImageView.class);
    viewPicImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_homepage_in_img, "field 'viewHomepageImg' and method 'onViewClicked'");
    target.viewHomepageImg = Utils.castView(view, R.id.activity_setting_homepage_in_img, "field 'viewHomepageImg'", ImageView.class);
    viewHomepageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mFreqTv sits apart from its row in this sequence, but the order does not matter, because
    // every lookup searches the same source tree.
    target.mFreqTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_voice_announcements_freq_tv, "field 'mFreqTv'", TextView.class);
    // Each of the five map-style options (one, two, three, mist, skyblue) binds an image and a
    // text for display, then a RelativeLayout row that takes the click.
    target.mSettingAmapOneImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_one_img, "field 'mSettingAmapOneImg'", ImageView.class);
    target.mSettingAmapOneTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_one_tv, "field 'mSettingAmapOneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_amap_one_rl, "field 'mSettingAmapOneRl' and method 'onViewClicked'");
    target.mSettingAmapOneRl = Utils.castView(view, R.id.activity_setting_amap_one_rl, "field 'mSettingAmapOneRl'", RelativeLayout.class);
    mSettingAmapOneRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingAmapTwoImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_two_img, "field 'mSettingAmapTwoImg'", ImageView.class);
    target.mSettingAmapTwoTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_two_tv, "field 'mSettingAmapTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_amap_two_rl, "field 'mSettingAmapTwoRl' and method 'onViewClicked'");
    target.mSettingAmapTwoRl = Utils.castView(view, R.id.activity_setting_amap_two_rl, "field 'mSettingAmapTwoRl'", RelativeLayout.class);
    mSettingAmapTwoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingAmapThreeImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_three_img, "field 'mSettingAmapThreeImg'", ImageView.class);
    target.mSettingAmapThreeTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_three_tv, "field 'mSettingAmapThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_amap_three_rl, "field 'mSettingAmapThreeRl' and method 'onViewClicked'");
    target.mSettingAmapThreeRl = Utils.castView(view, R.id.activity_setting_amap_three_rl, "field 'mSettingAmapThreeRl'", RelativeLayout.class);
    mSettingAmapThreeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingAmapMistImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_mist_img, "field 'mSettingAmapMistImg'", ImageView.class);
    target.mSettingAmapMistTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_mist_tv, "field 'mSettingAmapMistTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_amap_mist_rl, "field 'mSettingAmapMistRl' and method 'onViewClicked'");
    target.mSettingAmapMistRl = Utils.castView(view, R.id.activity_setting_amap_mist_rl, "field 'mSettingAmapMistRl'", RelativeLayout.class);
    mSettingAmapMistRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingAmapSkyblueImg = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_skyblue_img, "field 'mSettingAmapSkyblueImg'", ImageView.class);
    target.mSettingAmapSkyblueTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_skyblue_tv, "field 'mSettingAmapSkyblueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_setting_amap_skyblue_rl, "field 'mSettingAmapSkyblueRl' and method 'onViewClicked'");
    target.mSettingAmapSkyblueRl = Utils.castView(view, R.id.activity_setting_amap_skyblue_rl, "field 'mSettingAmapSkyblueRl'", RelativeLayout.class);
    mSettingAmapSkyblueRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mSettingAmapTypeTv gets no listener, so among the map views only the five rows above react
    // to taps.
    target.mSettingAmapTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_setting_amap_type_tv, "field 'mSettingAmapTypeTv'", TextView.class);
    // Target time and distance rows are clickable. targetDistanceTv and targetTimeTv, bound after
    // them, only display the chosen values.
    view = Utils.findRequiredView(source, R.id.activity_run_setting_target_time_rl, "field 'targetTimeRl' and method 'onViewClicked'");
    target.targetTimeRl = Utils.castView(view, R.id.activity_run_setting_target_time_rl, "field 'targetTimeRl'", RelativeLayout.class);
    targetTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_run_setting_target_distance_rl, "field 'targetDistanceRl' and method 'onViewClicked'");
    target.targetDistanceRl = Utils.castView(view, R.id.activity_run_setting_target_distance_rl, "field 'targetDistanceRl'", RelativeLayout.class);
    targetDistanceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.targetDistanceTv = Utils.findRequiredViewAsType(source, R.id.activity_run_setting_target_distance_count, "field 'targetDistanceTv'", TextView.class);
    target.targetTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_run_setting_target_time_count, "field 'targetTimeTv'", TextView.class);
    // viewColor goes through findRequiredView with no cast, so any View type is accepted for this
    // id.
    target.viewColor = Utils.findRequiredView(source, R.id.activity_run_setting_show_lines_color, "field 'viewColor'");
    // The description names only the method because this row has no activity field, which leaves
    // the private field as its only reference.
    view = Utils.findRequiredView(source, R.id.activity_run_setting_show_lines_color_rl, "method 'onViewClicked'");
    activityRunSettingShowLinesColorRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the colour row, the jurisdiction row gets a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.activity_setting_jurisdiction_rl, "method 'onViewClicked'");
    activitySettingJurisdictionRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After this runs, all bound activity fields are null, so code in the activity that touches them
   * later gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call is caught by the check above.
    this.target = null;

    // All 41 activity fields are cleared, including the display-only views that never had a
    // listener.
    target.activityRunSettingBackImg = null;
    target.activityRunSettingOptionL = null;
    target.activitySettingOptionImage1 = null;
    target.activitySettingOptionImage2 = null;
    target.mTimeImg = null;
    target.mTimeR = null;
    target.mUpImg = null;
    target.mUpR = null;
    target.mSImg = null;
    target.mSRLayout = null;
    target.mPhotoUpload = null;
    target.mFreqR = null;
    target.mCountDown = null;
    target.mShowData = null;
    target.voiceMan = null;
    target.voiceWoman = null;
    target.viewKmImg = null;
    target.viewPicImg = null;
    target.viewHomepageImg = null;
    target.mFreqTv = null;
    target.mSettingAmapOneImg = null;
    target.mSettingAmapOneTv = null;
    target.mSettingAmapOneRl = null;
    target.mSettingAmapTwoImg = null;
    target.mSettingAmapTwoTv = null;
    target.mSettingAmapTwoRl = null;
    target.mSettingAmapThreeImg = null;
    target.mSettingAmapThreeTv = null;
    target.mSettingAmapThreeRl = null;
    target.mSettingAmapMistImg = null;
    target.mSettingAmapMistTv = null;
    target.mSettingAmapMistRl = null;
    target.mSettingAmapSkyblueImg = null;
    target.mSettingAmapSkyblueTv = null;
    target.mSettingAmapSkyblueRl = null;
    target.mSettingAmapTypeTv = null;
    target.targetTimeRl = null;
    target.targetDistanceRl = null;
    target.targetDistanceTv = null;
    target.targetTimeTv = null;
    target.viewColor = null;

    // Listeners are removed through the private fields, which also reaches the two rows that have
    // no activity field.
    activityRunSettingBackImgView.setOnClickListener(null);
    activityRunSettingBackImgView = null;
    mTimeRView.setOnClickListener(null);
    mTimeRView = null;
    mUpRView.setOnClickListener(null);
    mUpRView = null;
    mSRLayoutView.setOnClickListener(null);
    mSRLayoutView = null;
    mPhotoUploadView.setOnClickListener(null);
    mPhotoUploadView = null;
    mFreqRView.setOnClickListener(null);
    mFreqRView = null;
    mCountDownView.setOnClickListener(null);
    mCountDownView = null;
    mShowDataView.setOnClickListener(null);
    mShowDataView = null;
    voiceManView.setOnClickListener(null);
    voiceManView = null;
    voiceWomanView.setOnClickListener(null);
    voiceWomanView = null;
    viewKmImgView.setOnClickListener(null);
    viewKmImgView = null;
    viewPicImgView.setOnClickListener(null);
    viewPicImgView = null;
    viewHomepageImgView.setOnClickListener(null);
    viewHomepageImgView = null;
    mSettingAmapOneRlView.setOnClickListener(null);
    mSettingAmapOneRlView = null;
    mSettingAmapTwoRlView.setOnClickListener(null);
    mSettingAmapTwoRlView = null;
    mSettingAmapThreeRlView.setOnClickListener(null);
    mSettingAmapThreeRlView = null;
    mSettingAmapMistRlView.setOnClickListener(null);
    mSettingAmapMistRlView = null;
    mSettingAmapSkyblueRlView.setOnClickListener(null);
    mSettingAmapSkyblueRlView = null;
    targetTimeRlView.setOnClickListener(null);
    targetTimeRlView = null;
    targetDistanceRlView.setOnClickListener(null);
    targetDistanceRlView = null;
    // These last two rows are held only in this class, so this is the only place their listeners
    // are removed.
    activityRunSettingShowLinesColorRlView.setOnClickListener(null);
    activityRunSettingShowLinesColorRlView = null;
    activitySettingJurisdictionRlView.setOnClickListener(null);
    activitySettingJurisdictionRlView = null;
  }
}
