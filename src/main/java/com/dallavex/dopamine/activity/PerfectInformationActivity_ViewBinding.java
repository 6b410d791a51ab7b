/*
 * Holds the view lookups for PerfectInformationActivity. The constructor finds the six views by id
 * and writes them into the activity's fields, and unbind nulls those fields again. The fields stay
 * unset until this constructor has run.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.mPerfectInformationNameEt = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_name_et, "field 'mPerfectInformationNameEt'", EditText.class);
    target.mPerfectInformationSexManI = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_sex_man_i, "field 'mPerfectInformationSexManI'", ImageView.class);
    target.mPerfectInformationSexManR = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_sex_man_r, "field 'mPerfectInformationSexManR'", RelativeLayout.class);
    target.mPerfectInformationSexWomanI = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_sex_woman_i, "field 'mPerfectInformationSexWomanI'", ImageView.class);
    target.mPerfectInformationSexWomanR = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_sex_woman_r, "field 'mPerfectInformationSexWomanR'", RelativeLayout.class);
    target.mPerfectInformationBtn = Utils.findRequiredViewAsType(source, R.id.activity_perfect_information_btn, "field 'mPerfectInformationBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released.
    this.target = null;

    target.mPerfectInformationNameEt = null;
    target.mPerfectInformationSexManI = null;
    target.mPerfectInformationSexManR = null;
    target.mPerfectInformationSexWomanI = null;
    target.mPerfectInformationSexWomanR = null;
    target.mPerfectInformationBtn = null;
  }
}
