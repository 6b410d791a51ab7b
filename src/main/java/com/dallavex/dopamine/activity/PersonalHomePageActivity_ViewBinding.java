/*
 * Binds the views of a personal home page layout to fields of PersonalHomePageActivity. It also
 * routes clicks on the back image and on two buttons to the activity's onViewClicked. The
 * constructor finds each view by id under a source view, casts it to its declared type, and keeps
 * the three clickable views in its own fields. unbind clears the activity's view fields and
 * detaches those listeners; a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;

public class PersonalHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private PersonalHomePageActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image view.
   */
  private View view2131297521;

  /**
   * Kept only so unbind can remove the click listener from mBtn.
   */
  private View view2131297502;

  /**
   * Kept only so unbind can remove the click listener from mVBtn.
   */
  private View view2131297524;

  @UiThread
  public PersonalHomePageActivity_ViewBinding(PersonalHomePageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomePageActivity_ViewBinding(final PersonalHomePageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.personal_home_page_title_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.personal_home_page_title_back_img, "field 'mBackImg'", ImageView.class);
    view2131297521 = view;
    // The debouncing listener drops a click that follows too closely after one already handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onViewClicked, which gets the clicked view so the
        // activity can tell them apart.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast, failing if the view is missing or of
    // another class.
    target.mTitleImg = Utils.findRequiredViewAsType(source, R.id.personal_home_page_title_img, "field 'mTitleImg'", CirclePhotoView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.personal_home_page_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.personal_home_page_sex, "field 'mSex'", TextView.class);
    target.mId = Utils.findRequiredViewAsType(source, R.id.personal_home_page_id, "field 'mId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_page_btn, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.personal_home_page_btn, "field 'mBtn'", Button.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_home_page_v_btn, "field 'mVBtn' and method 'onViewClicked'");
    target.mVBtn = Utils.castView(view, R.id.personal_home_page_v_btn, "field 'mVBtn'", Button.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAllNumber = Utils.findRequiredViewAsType(source, R.id.personal_home_page_all_number, "field 'mAllNumber'", TextView.class);
    target.mAllTime = Utils.findRequiredViewAsType(source, R.id.personal_home_page_all_time, "field 'mAllTime'", TextView.class);
    target.mPTime = Utils.findRequiredViewAsType(source, R.id.personal_home_page_p_time, "field 'mPTime'", TextView.class);
    target.mVCountTv = Utils.findRequiredViewAsType(source, R.id.personal_home_page_v_count_tv, "field 'mVCountTv'", TextView.class);
    target.mHCountTv = Utils.findRequiredViewAsType(source, R.id.personal_home_page_h_count_tv, "field 'mHCountTv'", TextView.class);
    target.mGCountTv = Utils.findRequiredViewAsType(source, R.id.personal_home_page_g_count_tv, "field 'mGCountTv'", TextView.class);
    target.mBCountTv = Utils.findRequiredViewAsType(source, R.id.personal_home_page_b_count_tv, "field 'mBCountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomePageActivity target = this.target;
    // Reading target into a local first lets this check reject a repeated unbind before the field
    // is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleImg = null;
    target.mName = null;
    target.mSex = null;
    target.mId = null;
    target.mBtn = null;
    target.mVBtn = null;
    target.mAllNumber = null;
    target.mAllTime = null;
    target.mPTime = null;
    target.mVCountTv = null;
    target.mHCountTv = null;
    target.mGCountTv = null;
    target.mBCountTv = null;

    // Clearing listeners drops the anonymous listeners, each of which holds a reference to the
    // activity.
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
  }
}
