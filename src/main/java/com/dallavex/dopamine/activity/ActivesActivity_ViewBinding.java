/*
 * Binds ActivesActivity's list view and its two tab titles from the layout. It also puts a
 * debounced click listener on the back, my and follow containers, and each listener forwards to
 * onViewClicked. The three clickable views are kept in fields. unbind clears the activity's
 * fields, removes all three listeners and throws if it is called again.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class ActivesActivity_ViewBinding implements Unbinder {
  private ActivesActivity target;

  /**
   * The back container, kept so unbind can remove its listener.
   */
  private View view2131296297;

  /**
   * The "my" tab container, kept for unbind.
   */
  private View view2131296301;

  /**
   * The follow tab container, kept for unbind.
   */
  private View view2131296298;

  @UiThread
  public ActivesActivity_ViewBinding(ActivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivesActivity_ViewBinding(final ActivesActivity target, View source) {
    this.target = target;

    // One local variable is reused for each clickable view while it is stored and given its
    // listener.
    View view;
    // Throws an error naming the quoted field if the id is missing from the layout or refers to a
    // view of another type.
    target.activesListview = Utils.findRequiredViewAsType(source, R.id.activity_actives_listview, "field 'activesListview'", ListView.class);
    target.activesMyTv = Utils.findRequiredViewAsType(source, R.id.activity_actives_my_tv, "field 'activesMyTv'", TextView.class);
    target.activesFollowTv = Utils.findRequiredViewAsType(source, R.id.activity_actives_follow_tv, "field 'activesFollowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_actives_back_img_rl, "method 'onViewClicked'");
    view2131296297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_actives_my_rl, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_actives_follow_rl, "method 'onViewClicked'");
    view2131296298 = view;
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
    ActivesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a repeated call fails at the check above.
    this.target = null;

    target.activesListview = null;
    target.activesMyTv = null;
    target.activesFollowTv = null;

    view2131296297.setOnClickListener(null);
    view2131296297 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296298.setOnClickListener(null);
    view2131296298 = null;
  }
}
