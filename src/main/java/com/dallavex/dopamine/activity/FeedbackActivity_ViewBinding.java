/*
 * Connects FeedbackActivity's annotated fields and click handler to its layout views, and later
 * tears that connection down. The constructor looks up each required view and assigns it to the
 * activity field. For the back image and the commit button it also installs a click listener that
 * calls onViewClicked. Those two views are kept here so unbind can remove their listeners, and
 * unbind may be called only once.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener.
   */
  private View view7f080252;

  /**
   * Kept only so unbind can detach the commit button's click listener.
   */
  private View view7f0802f4;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so the lookups only find the views after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_feedback_back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.activity_feedback_back_img, "field 'mBackImg'", ImageView.class);
    view7f080252 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field has no click handler, so only the field is assigned and no view is kept for
    // unbinding.
    target.mFeedbackTitleConEt = Utils.findRequiredViewAsType(source, R.id.activity_feedback_title_con_et, "field 'mFeedbackTitleConEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_commit_button, "field 'mCommitButton' and method 'onViewClicked'");
    target.mCommitButton = Utils.castView(view, R.id.feedback_commit_button, "field 'mCommitButton'", Button.class);
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws here, rather than failing on the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mFeedbackTitleConEt = null;
    target.mCommitButton = null;

    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
  }
}
