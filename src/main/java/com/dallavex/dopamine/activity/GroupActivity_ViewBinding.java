/*
 * Butter Knife binder for GroupActivity. The constructor looks up each required view under a root
 * view and assigns twenty of them to the activity's fields. It also attaches a debouncing click
 * listener to thirteen views, and every one of those listeners forwards to the single
 * target.onViewClicked(View). Views that only take clicks are kept in this class's own fields, not
 * on the activity, so unbind can reach them. unbind reverses the work once: it nulls the
 * activity's view fields, detaches each listener and drops the stored references, and a second
 * call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class GroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks that the bindings are already
   * released.
   */
  private GroupActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener. The first six are also exposed
   * on the activity, while the seven from backImgView on exist only here.
   */
  private View sweepCodeAddView;
  private View createView;
  private View typeRl1View;
  private View typeRl2View;
  private View typeRl3View;
  private View typeRl4View;
  private View backImgView;
  private View dateView;
  private View endDateView;
  private View addressView;
  private View patternView;
  private View titleDescView;
  private View dateAddView;

  @UiThread
  public GroupActivity_ViewBinding(GroupActivity target) {
    // Uses the window's decor view as the search root, so every id below must be reachable from
    // the activity's content, which means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupActivity_ViewBinding(final GroupActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it first holds the untyped lookup, then is cast and stored
    // before its listener is attached.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is not of the given class. A layout change that drops or retypes any of these views
    // therefore breaks binding at once rather than later.
    target.groupNameEt = Utils.findRequiredViewAsType(source, R.id.group_name_et, "field 'groupNameEt'", EditText.class);
    target.groupPatternSp = Utils.findRequiredViewAsType(source, R.id.group_pattern_sp, "field 'groupPatternSp'", Spinner.class);
    target.groupDateTv = Utils.findRequiredViewAsType(source, R.id.group_date_tv, "field 'groupDateTv'", TextView.class);
    target.groupEndDateTv = Utils.findRequiredViewAsType(source, R.id.group_end_date_tv, "field 'groupEndDateTv'", TextView.class);
    target.groupAddressTv = Utils.findRequiredViewAsType(source, R.id.group_address_tv, "field 'groupAddressTv'", TextView.class);
    target.groupPersonCountEt = Utils.findRequiredViewAsType(source, R.id.group_person_count_et, "field 'groupPersonCountEt'", EditText.class);
    // The field groupDescTv is bound as an EditText, so the view with this id must be an EditText.
    target.groupDescTv = Utils.findRequiredViewAsType(source, R.id.group_desc_tv, "field 'groupDescTv'", EditText.class);
    // Clickable views are looked up untyped first, and the description string names both the field
    // and the method, so a lookup failure reports both uses.
    view = Utils.findRequiredView(source, R.id.group_sweep_code_add_btn, "field 'groupSweepCodeAddBtn' and method 'onViewClicked'");
    target.groupSweepCodeAddBtn = Utils.castView(view, R.id.group_sweep_code_add_btn, "field 'groupSweepCodeAddBtn'", TextView.class);
    sweepCodeAddView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All handlers funnel into one method, so GroupActivity.onViewClicked has to tell the
        // views apart by their id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_create_btn, "field 'groupCreateBtn' and method 'onViewClicked'");
    target.groupCreateBtn = Utils.castView(view, R.id.group_create_btn, "field 'groupCreateBtn'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupPatternTv = Utils.findRequiredViewAsType(source, R.id.group_pattern_tv, "field 'groupPatternTv'", TextView.class);
    // groupAddOffImg takes the view with id group_date_add_img, so the field name and the id
    // differ; search by id when changing the layout.
    target.groupAddOffImg = Utils.findRequiredViewAsType(source, R.id.group_date_add_img, "field 'groupAddOffImg'", ImageView.class);
    // The type container and its four row and label pairs are bound as fixed slots 1 to 4. The
    // rows are clickable and the labels are not.
    target.groupTypeLl = Utils.findRequiredViewAsType(source, R.id.group_pattern_select_type_ll, "field 'groupTypeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.group_pattern_select_type1_rl, "field 'groupTypeRl1' and method 'onViewClicked'");
    target.groupTypeRl1 = Utils.castView(view, R.id.group_pattern_select_type1_rl, "field 'groupTypeRl1'", RelativeLayout.class);
    typeRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTypeTv1 = Utils.findRequiredViewAsType(source, R.id.group_pattern_select_type1_tv, "field 'groupTypeTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_pattern_select_type2_rl, "field 'groupTypeRl2' and method 'onViewClicked'");
    target.groupTypeRl2 = Utils.castView(view, R.id.group_pattern_select_type2_rl, "field 'groupTypeRl2'", RelativeLayout.class);
    typeRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTypeTv2 = Utils.findRequiredViewAsType(source, R.id.group_pattern_select_type2_tv, "field 'groupTypeTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_pattern_select_type3_rl, "field 'groupTypeRl3' and method 'onViewClicked'");
    target.groupTypeRl3 = Utils.castView(view, R.id.group_pattern_select_type3_rl, "field 'groupTypeRl3'", RelativeLayout.class);
    typeRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTypeTv3 = Utils.findRequiredViewAsType(source, R.id.group_pattern_select_type3_tv, "field 'groupTypeTv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.group_pattern_select_type4_rl, "field 'groupTypeRl4' and method 'onViewClicked'");
    target.groupTypeRl4 = Utils.castView(view, R.id.group_pattern_select_type4_rl, "field 'groupTypeRl4'", RelativeLayout.class);
    typeRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTypeTv4 = Utils.findRequiredViewAsType(source, R.id.group_pattern_select_type4_tv, "field 'groupTypeTv4'", TextView.class);
    // From here on the views are bound only for clicks. The activity has no field for them, so
    // their description strings mention the method alone.
    view = Utils.findRequiredView(source, R.id.group_back_img_rl, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_date_rl, "method 'onViewClicked'");
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_end_date_rl, "method 'onViewClicked'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_address_rl, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_pattern_rl, "method 'onViewClicked'");
    patternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // group_title_desc_tv is taken as a plain View with no cast, so any view class works for this
    // id.
    view = Utils.findRequiredView(source, R.id.group_title_desc_tv, "method 'onViewClicked'");
    titleDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_date_add_rl, "method 'onViewClicked'");
    dateAddView = view;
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
    GroupActivity target = this.target;
    // The target doubles as a once-only guard, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the guard already holds even if a later step throws.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after release; any later use of
    // them in GroupActivity sees null.
    target.groupNameEt = null;
    target.groupPatternSp = null;
    target.groupDateTv = null;
    target.groupEndDateTv = null;
    target.groupAddressTv = null;
    target.groupPersonCountEt = null;
    target.groupDescTv = null;
    target.groupSweepCodeAddBtn = null;
    target.groupCreateBtn = null;
    target.groupPatternTv = null;
    target.groupAddOffImg = null;
    target.groupTypeLl = null;
    target.groupTypeRl1 = null;
    target.groupTypeTv1 = null;
    target.groupTypeRl2 = null;
    target.groupTypeTv2 = null;
    target.groupTypeRl3 = null;
    target.groupTypeTv3 = null;
    target.groupTypeRl4 = null;
    target.groupTypeTv4 = null;

    // Removing each listener detaches the anonymous listener, which captures target, from its view
    // before the view reference itself is dropped. This relies on the constructor having
    // completed, so that none of these fields is null.
    sweepCodeAddView.setOnClickListener(null);
    sweepCodeAddView = null;
    createView.setOnClickListener(null);
    createView = null;
    typeRl1View.setOnClickListener(null);
    typeRl1View = null;
    typeRl2View.setOnClickListener(null);
    typeRl2View = null;
    typeRl3View.setOnClickListener(null);
    typeRl3View = null;
    typeRl4View.setOnClickListener(null);
    typeRl4View = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    patternView.setOnClickListener(null);
    patternView = null;
    titleDescView.setOnClickListener(null);
    titleDescView = null;
    dateAddView.setOnClickListener(null);
    dateAddView = null;
  }
}
