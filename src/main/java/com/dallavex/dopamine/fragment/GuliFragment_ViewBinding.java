/*
 * Binds the views of a layout to fields of a GuliFragment, wires two of them to its onViewClicked
 * handler, and undoes all of it on unbind. The constructor looks up every view by resource id
 * under the given root and stores it in the fragment. For the two clickable views it also keeps
 * its own reference, so unbind can still detach their listeners after the fragment's fields are
 * cleared. Each binding can be unbound once, after construction.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class GuliFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check there turns a second unbind into
   * an IllegalStateException.
   */
  private GuliFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still reach this view to remove its
   * click listener after that field is nulled.
   */
  private View dialogDescantBeanTvView;

  /**
   * Same role for the send view: the listener set on it captures the fragment, so it has to be
   * removed in unbind.
   */
  private View dialogDescantSendView;

  /**
   * Must run on the main thread because it reads and changes views. Each required lookup throws,
   * naming the quoted field, if the id is absent under source or the view has another type, so the
   * layout must contain every id used here.
   */
  @UiThread
  public GuliFragment_ViewBinding(final GuliFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so such a view is looked
    // up once and then cast.
    View view;
    target.fragmentGuliNoView = Utils.findRequiredViewAsType(source, R.id.fragment_guli_no_view, "field 'fragmentGuliNoView'", TextView.class);
    target.fragmentIsView = Utils.findRequiredViewAsType(source, R.id.fragment_guli_is_view, "field 'fragmentIsView'", LinearLayout.class);
    target.dialogDescantPerCountTv = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_tv1, "field 'dialogDescantPerCountTv'", TextView.class);
    target.dialogDescantCountTv = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_tv3, "field 'dialogDescantCountTv'", TextView.class);
    target.dialogDescantCount = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_count_tv, "field 'dialogDescantCount'", TextView.class);
    target.dialogDescantCount1 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_count_tv1, "field 'dialogDescantCount1'", TextView.class);
    target.dialogDescantCount2 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_count_tv2, "field 'dialogDescantCount2'", TextView.class);
    target.dialogDescantCount3 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_count_tv3, "field 'dialogDescantCount3'", TextView.class);
    target.dialogDescantCount4 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_two_count_tv, "field 'dialogDescantCount4'", TextView.class);
    target.dialogDescantCount5 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_two_count_tv1, "field 'dialogDescantCount5'", TextView.class);
    target.dialogDescantCount6 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_two_count_tv2, "field 'dialogDescantCount6'", TextView.class);
    target.dialogDescantCount7 = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_two_count_tv3, "field 'dialogDescantCount7'", TextView.class);
    target.dialogDescantBeanCount = Utils.findRequiredViewAsType(source, R.id.descant_content_title_middle_bean_count, "field 'dialogDescantBeanCount'", TextView.class);
    // The message names both the field and the method, so a missing view reports which binding
    // needed it; castView then checks the type on the same view instead of searching again.
    view = Utils.findRequiredView(source, R.id.descant_content_title_middle_bean_tvs, "field 'dialogDescantBeanTv' and method 'onViewClicked'");
    target.dialogDescantBeanTv = Utils.castView(view, R.id.descant_content_title_middle_bean_tvs, "field 'dialogDescantBeanTv'", TextView.class);
    dialogDescantBeanTvView = view;
    // The debouncing listener lets a click through only while clicks are enabled, then disables
    // them until the main thread runs its re-enable message, so rapid repeated taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler and pass the view that was clicked.
        target.onViewClicked(p0);
      }
    });
    target.dialogDescantList = Utils.findRequiredViewAsType(source, R.id.descant_content_middle_listview, "field 'dialogDescantList'", ListView.class);
    target.dialogDescantEt = Utils.findRequiredViewAsType(source, R.id.descant_content_middle_comm_et, "field 'dialogDescantEt'", EditText.class);
    // The send view follows the same steps as the bean view above: one lookup, a cast to TextView,
    // a reference kept here and a listener into the same handler.
    view = Utils.findRequiredView(source, R.id.descant_content_middle_comm_btn, "field 'dialogDescantSend' and method 'onViewClicked'");
    target.dialogDescantSend = Utils.castView(view, R.id.descant_content_middle_comm_btn, "field 'dialogDescantSend'", TextView.class);
    dialogDescantSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogDescantInputRl = Utils.findRequiredViewAsType(source, R.id.descant_content_middle_input_rl, "field 'dialogDescantInputRl'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call it, or the fields and listeners
   * stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before anything is cleared, so a
    // repeat call throws and the binding no longer holds the fragment.
    GuliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set by the constructor is cleared, so the fragment does not hold views of a
    // destroyed layout.
    target.fragmentGuliNoView = null;
    target.fragmentIsView = null;
    target.dialogDescantPerCountTv = null;
    target.dialogDescantCountTv = null;
    target.dialogDescantCount = null;
    target.dialogDescantCount1 = null;
    target.dialogDescantCount2 = null;
    target.dialogDescantCount3 = null;
    target.dialogDescantCount4 = null;
    target.dialogDescantCount5 = null;
    target.dialogDescantCount6 = null;
    target.dialogDescantCount7 = null;
    target.dialogDescantBeanCount = null;
    target.dialogDescantBeanTv = null;
    target.dialogDescantList = null;
    target.dialogDescantEt = null;
    target.dialogDescantSend = null;
    target.dialogDescantInputRl = null;

    // Listeners are removed last, through the references this binding kept, because the fragment's
    // own fields for these views were nulled above.
    dialogDescantBeanTvView.setOnClickListener(null);
    dialogDescantBeanTvView = null;
    dialogDescantSendView.setOnClickListener(null);
    dialogDescantSendView = null;
  }
}
