/*
 * Binds UpdateActivity's profile screen: a back image, the user image, an image-update area, a sex
 * text, and six rows that each pair a clickable RelativeLayout with a TextView. Clicks on all six
 * rows go to the same onViewClicked, which receives the clicked row and can tell rows apart by id.
 * Each row is also kept in its own View field so that unbind can remove its listener after setting
 * the activity's fields to null. A second unbind throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  /**
   * The six View fields hold the clickable rows in the order the constructor binds them:
   * view2131296776 the name row, view2131296766 the Br row, view2131296784 the Star row,
   * view2131296769 the Hi row, view2131296789 the We row and view2131296764 the Att row.
   */
  private View view2131296776;

  private View view2131296766;

  private View view2131296784;

  private View view2131296769;

  private View view2131296789;

  private View view2131296764;

  @UiThread
  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // This form uses the window's decor view as the root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    // mSettingBackImg is bound as a plain ImageView and gets no click listener from this class.
    target.mSettingBackImg = Utils.findRequiredViewAsType(source, R.id.activity_update_back_img, "field 'mSettingBackImg'", ImageView.class);
    target.mSettingUserImg = Utils.findRequiredViewAsType(source, R.id.activity_update_user_img, "field 'mSettingUserImg'", CirclePhotoView.class);
    // A clickable row is found once with findRequiredView, cast into its field and stored again
    // below, so one lookup serves the field, the listener and unbind.
    view = Utils.findRequiredView(source, R.id.activity_update_user_name_rl, "field 'mSettingUserNameRl' and method 'onViewClicked'");
    target.mSettingUserNameRl = Utils.castView(view, R.id.activity_update_user_name_rl, "field 'mSettingUserNameRl'", RelativeLayout.class);
    view2131296776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, so onViewClicked sees which of the six rows was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserNameTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_name_tv, "field 'mSettingUserNameTv'", TextView.class);
    // mSettingUserSexTv has no clickable row bound with it, unlike the six row and text pairs.
    target.mSettingUserSexTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_sex_tv, "field 'mSettingUserSexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_br_rl, "field 'mSettingUserBrRl' and method 'onViewClicked'");
    target.mSettingUserBrRl = Utils.castView(view, R.id.activity_update_user_br_rl, "field 'mSettingUserBrRl'", RelativeLayout.class);
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserBrTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_br_tv, "field 'mSettingUserBrTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_star_rl, "field 'mSettingUserStarRl' and method 'onViewClicked'");
    target.mSettingUserStarRl = Utils.castView(view, R.id.activity_update_user_star_rl, "field 'mSettingUserStarRl'", RelativeLayout.class);
    view2131296784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserStarTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_star_tv, "field 'mSettingUserStarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_hi_rl, "field 'mSettingUserHiRl' and method 'onViewClicked'");
    target.mSettingUserHiRl = Utils.castView(view, R.id.activity_update_user_hi_rl, "field 'mSettingUserHiRl'", RelativeLayout.class);
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserHiTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_hi_tv, "field 'mSettingUserHiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_we_rl, "field 'mSettingUserWeRl' and method 'onViewClicked'");
    target.mSettingUserWeRl = Utils.castView(view, R.id.activity_update_user_we_rl, "field 'mSettingUserWeRl'", RelativeLayout.class);
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserWeTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_we_tv, "field 'mSettingUserWeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_update_user_att_rl, "field 'mSettingUserAttRl' and method 'onViewClicked'");
    target.mSettingUserAttRl = Utils.castView(view, R.id.activity_update_user_att_rl, "field 'mSettingUserAttRl'", RelativeLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSettingUserAttTv = Utils.findRequiredViewAsType(source, R.id.activity_update_user_att_tv, "field 'mSettingUserAttTv'", TextView.class);
    // mSettingUserImgUpdate is bound last and, like mSettingUserImg, gets no listener here.
    target.mSettingUserImgUpdate = Utils.findRequiredViewAsType(source, R.id.activity_update_user_img_update, "field 'mSettingUserImgUpdate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    // target being null means unbind has already run, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingBackImg = null;
    target.mSettingUserImg = null;
    target.mSettingUserNameRl = null;
    target.mSettingUserNameTv = null;
    target.mSettingUserSexTv = null;
    target.mSettingUserBrRl = null;
    target.mSettingUserBrTv = null;
    target.mSettingUserStarRl = null;
    target.mSettingUserStarTv = null;
    target.mSettingUserHiRl = null;
    target.mSettingUserHiTv = null;
    target.mSettingUserWeRl = null;
    target.mSettingUserWeTv = null;
    target.mSettingUserAttRl = null;
    target.mSettingUserAttTv = null;
    target.mSettingUserImgUpdate = null;

    // Each listener captures target, so each row bound with a listener above needs a matching pair
    // of lines here to drop that reference.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296784.setOnClickListener(null);
    view2131296784 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
  }
}
