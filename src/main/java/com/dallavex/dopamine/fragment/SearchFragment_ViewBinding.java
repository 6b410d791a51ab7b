/*
 * Connects SearchFragment to its layout. The number field and the result name and ID texts are
 * plain fields. The search button, the result row and the sport line are also click targets, all
 * routed to the one onViewClicked, which switches on the view id. The three click views are kept
 * in view2131298080, view2131298240 and view2131298279 so unbind can remove their listeners;
 * unbind clears everything and throws if called a second time.
 */
package com.dallavex.dopamine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

/**
 * Binds SearchFragment's views and routes the search button and the result row to onViewClicked.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View view2131298080;

  private View view2131298240;

  private View view2131298279;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.fragment_search_number_et, "field 'mNumberEt'", EditText.class);
    // Looked up once as a View and then cast, so the same object gets the field and the listener;
    // a missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.fragment_search_btn, "field 'mSearchBtn' and method 'onViewClicked'");
    target.mSearchBtn = Utils.castView(view, R.id.fragment_search_btn, "field 'mSearchBtn'", Button.class);
    view2131298080 = view;
    // The listener holds target; its debouncing base drops a click that arrives while another is
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_result_ll, "field 'mResultLl' and method 'onViewClicked'");
    target.mResultLl = Utils.castView(view, R.id.fragment_search_result_ll, "field 'mResultLl'", LinearLayout.class);
    view2131298240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mResultNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_name_tv, "field 'mResultNameTv'", TextView.class);
    target.mResultIdTv = Utils.findRequiredViewAsType(source, R.id.fragment_search_result_id_tv, "field 'mResultIdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_result_sport_tv, "field 'mResultSportTv' and method 'onViewClicked'");
    target.mResultSportTv = Utils.castView(view, R.id.fragment_search_result_sport_tv, "field 'mResultSportTv'", TextView.class);
    view2131298279 = view;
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
    SearchFragment target = this.target;
    // target is cleared first, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberEt = null;
    target.mSearchBtn = null;
    target.mResultLl = null;
    target.mResultNameTv = null;
    target.mResultIdTv = null;
    target.mResultSportTv = null;

    // Taking the listeners off releases the fragment they capture.
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131298240.setOnClickListener(null);
    view2131298240 = null;
    view2131298279.setOnClickListener(null);
    view2131298279 = null;
  }
}
