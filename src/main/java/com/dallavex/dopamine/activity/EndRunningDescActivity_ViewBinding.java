/*
 * Binds an EndRunningDescActivity's view fields to views looked up by resource id under one root
 * view, and routes clicks on twenty of those views to the activity's single onViewClicked method.
 * All lookups run once, in the constructor, so the layout must already be in place when the
 * binding is created. Each click view is also kept in a private field here, so that unbind can
 * later detach its listener. unbind then clears the activity's fields and those listeners; it
 * works once per binding, and a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.MonIndicator;
import com.dallavex.dopamine.tools.view.MyGridView;

/**
 * Holds the activity being bound plus one reference per clickable view; a non-null target is what
 * marks the binding as still active.
 */
public class EndRunningDescActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind, so it doubles as the "already cleared" flag that
   * unbind checks first.
   */
  private EndRunningDescActivity target;

  /**
   * Each field ending in Click keeps the exact view that got a listener, because unbind must call
   * setOnClickListener(null) on it after the activity's own field has been nulled.
   */
  private View commBtnClick;

  private View backClick;

  private View shareClick;

  private View beanTvsClick;

  private View guliClick;

  private View jiangpaiClick;

  private View dajituiClick;

  private View feiwenClick;

  private View peisuClick;

  private View fengcaiClick;

  private View jiayouClick;

  private View fengcaiInputClick;

  private View fengcaiUpdateClick;

  private View activeClick;

  private View playClick;

  /**
   * The four two-prefixed views and setMapClick below have no matching activity field, so these
   * private references are the only handle unbind has on them.
   */
  private View twoGeiliClick;

  private View twoJiangpaiClick;

  private View twoDajituiClick;

  private View twoFeiwenClick;

  private View setMapClick;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise every required lookup fails immediately.
   */
  @UiThread
  public EndRunningDescActivity_ViewBinding(EndRunningDescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source and its descendants for each id; any view that is missing, or whose type does
   * not match the field, makes the constructor fail with an exception that names the field.
   */
  @UiThread
  public EndRunningDescActivity_ViewBinding(final EndRunningDescActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each view that needs both a typed field and a click listener, so the
    // same instance can be cast for the field and kept as a plain View for the listener.
    View view;
    // Looks the id up and casts in one step; the quoted description only feeds the error message
    // if the lookup or cast fails.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.end_run_end_title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.start_run_viewSwitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    target.endIsVoiceTitleRl = Utils.findRequiredViewAsType(source, R.id.end_is_voice_title_rl, "field 'endIsVoiceTitleRl'", RelativeLayout.class);
    target.endIsVoiceTitleTv = Utils.findRequiredViewAsType(source, R.id.end_is_voice_title_tv, "field 'endIsVoiceTitleTv'", TextView.class);
    target.endIsComm = Utils.findRequiredViewAsType(source, R.id.end_is_voice_content_middle_comm_rl, "field 'endIsComm'", RelativeLayout.class);
    target.endIsCommEt = Utils.findRequiredViewAsType(source, R.id.end_is_voice_content_middle_comm_et, "field 'endIsCommEt'", EditText.class);
    // The lookup and the cast are split here: findRequiredView gives the raw View, which is stored
    // in commBtnClick and given a listener, while castView gives the TextView assigned to the
    // activity field.
    view = Utils.findRequiredView(source, R.id.end_is_voice_content_middle_comm_btn, "field 'endIsCommBtn' and method 'onViewClicked'");
    target.endIsCommBtn = Utils.castView(view, R.id.end_is_voice_content_middle_comm_btn, "field 'endIsCommBtn'", TextView.class);
    commBtnClick = view;
    // The anonymous listener captures target, which is why the constructor parameter is final. It
    // passes the clicked view on, so onViewClicked can tell the sources apart by id. The
    // debouncing base class drops a repeat click that arrives before it re-enables clicks, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The layout element with id map must be the amap MapView class itself (or a subclass), or the
    // cast fails.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.end_run_end_title_layout_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.end_run_end_title_layout_back, "field 'mBack'", RelativeLayout.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The declared type must match the layout; a plain ScrollView under this id would fail the
    // NestedScrollView cast.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.start_run_end_layout, "field 'mScrollView'", NestedScrollView.class);
    target.endNumber = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_number, "field 'endNumber'", TextView.class);
    target.endTitleName = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_name, "field 'endTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_run_title_share_rl, "field 'shareBtn' and method 'onViewClicked'");
    target.shareBtn = Utils.castView(view, R.id.end_run_title_share_rl, "field 'shareBtn'", RelativeLayout.class);
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.endUserName = Utils.findRequiredViewAsType(source, R.id.start_run_content_name, "field 'endUserName'", TextView.class);
    target.endImg = Utils.findRequiredViewAsType(source, R.id.start_run_content_icon, "field 'endImg'", CirclePhotoView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.start_run_content_date_time_tv, "field 'endDate'", TextView.class);
    target.endPTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_p_time, "field 'endPTime'", TextView.class);
    target.endUTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_u_time, "field 'endUTime'", TextView.class);
    target.endSTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_s_time, "field 'endSTime'", TextView.class);
    target.endBTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_b_time, "field 'endBTime'", TextView.class);
    target.endPBTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_pb_time, "field 'endPBTime'", TextView.class);
    target.endBFTime = Utils.findRequiredViewAsType(source, R.id.start_run_content_lines_bf_time, "field 'endBFTime'", TextView.class);
    // The title_middle_tv ids bind the user-count labels, and the count_tv through count_tv3 ids
    // that follow fill endGCount, endWCount, endCCount and endDCount in that order.
    target.endShowUserCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_tv1, "field 'endShowUserCount'", TextView.class);
    target.endUserCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_tv3, "field 'endUserCount'", TextView.class);
    target.endGCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_count_tv, "field 'endGCount'", TextView.class);
    target.endWCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_count_tv1, "field 'endWCount'", TextView.class);
    target.endCCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_count_tv2, "field 'endCCount'", TextView.class);
    target.endDCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_count_tv3, "field 'endDCount'", TextView.class);
    // Same pattern for the second row: two_count_tv through two_count_tv3 map in order to
    // endTCount, endPCount, endJCount and endKaiCount.
    target.endTCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_two_count_tv, "field 'endTCount'", TextView.class);
    target.endPCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_two_count_tv1, "field 'endPCount'", TextView.class);
    target.endJCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_two_count_tv2, "field 'endJCount'", TextView.class);
    target.endKaiCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_two_count_tv3, "field 'endKaiCount'", TextView.class);
    target.endAddBeanCount = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_bean_count, "field 'endAddBeanCount'", TextView.class);
    // This bean label both shows text and reacts to taps, so it gets a typed field and a stored
    // click view.
    view = Utils.findRequiredView(source, R.id.start_run_content_title_middle_bean_tvs, "field 'endBeanTV' and method 'onViewClicked'");
    target.endBeanTV = Utils.castView(view, R.id.start_run_content_title_middle_bean_tvs, "field 'endBeanTV'", TextView.class);
    beanTvsClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.endOneMaraTV = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_down_tv1, "field 'endOneMaraTV'", TextView.class);
    target.endMiddleRecyclerView = Utils.findRequiredViewAsType(source, R.id.start_run_content_middle_recyclerview, "field 'endMiddleRecyclerView'", RecyclerView.class);
    target.endMiddleListViewRl = Utils.findRequiredViewAsType(source, R.id.start_run_content_middle_listview_rl, "field 'endMiddleListViewRl'", LinearLayout.class);
    target.endDownLayout = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_down_ll, "field 'endDownLayout'", LinearLayout.class);
    target.middleRl = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle, "field 'middleRl'", RelativeLayout.class);
    // No class argument here, because linesView is a plain View field and needs no cast.
    target.linesView = Utils.findRequiredView(source, R.id.start_run_content_view1, "field 'linesView'");
    target.pingRl = Utils.findRequiredViewAsType(source, R.id.start_run_content_ping_rl, "field 'pingRl'", LinearLayout.class);
    // First set of four tappable tiles (geili, jiangpai, dajitui, feiwen); each gets a field and a
    // listener, and all four share the one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.end_content_middle_geili_rl, "field 'mGuli' and method 'onViewClicked'");
    target.mGuli = Utils.castView(view, R.id.end_content_middle_geili_rl, "field 'mGuli'", RelativeLayout.class);
    guliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_content_middle_jiangpai_rl, "field 'mJiangpai' and method 'onViewClicked'");
    target.mJiangpai = Utils.castView(view, R.id.end_content_middle_jiangpai_rl, "field 'mJiangpai'", RelativeLayout.class);
    jiangpaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_content_middle_dajitui_rl, "field 'mDajitui' and method 'onViewClicked'");
    target.mDajitui = Utils.castView(view, R.id.end_content_middle_dajitui_rl, "field 'mDajitui'", RelativeLayout.class);
    dajituiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_content_middle_feiwen_rl, "field 'mFeiwen' and method 'onViewClicked'");
    target.mFeiwen = Utils.castView(view, R.id.end_content_middle_feiwen_rl, "field 'mFeiwen'", RelativeLayout.class);
    feiwenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The next block binds layout containers and the MonIndicator without listeners; their
    // visibility or content is driven elsewhere in the activity.
    target.mZhiboImage = Utils.findRequiredViewAsType(source, R.id.start_run_content_img, "field 'mZhiboImage'", ImageView.class);
    target.monindicatorLayout = Utils.findRequiredViewAsType(source, R.id.end_run_monindicator_layout, "field 'monindicatorLayout'", RelativeLayout.class);
    target.middleTitleRLayout = Utils.findRequiredViewAsType(source, R.id.start_run_content_title_middle_tv_rl, "field 'middleTitleRLayout'", RelativeLayout.class);
    target.mDicator = Utils.findRequiredViewAsType(source, R.id.monIndicator, "field 'mDicator'", MonIndicator.class);
    target.mPeisuLl = Utils.findRequiredViewAsType(source, R.id.start_run_content_peisu_ll, "field 'mPeisuLl'", LinearLayout.class);
    target.mfengcaiRl = Utils.findRequiredViewAsType(source, R.id.start_run_content_fengcai_rl, "field 'mfengcaiRl'", RelativeLayout.class);
    // peisu, fengcai and jiayou each bind a clickable container, a TextView and a plain View, all
    // looked up separately.
    view = Utils.findRequiredView(source, R.id.start_run_content_peisu, "field 'peisuRl' and method 'onViewClicked'");
    target.peisuRl = Utils.castView(view, R.id.start_run_content_peisu, "field 'peisuRl'", RelativeLayout.class);
    peisuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.peisuTv = Utils.findRequiredViewAsType(source, R.id.start_run_content_peisu_tv, "field 'peisuTv'", TextView.class);
    // Plain View again, so findRequiredView is used without a type check.
    target.peisuView = Utils.findRequiredView(source, R.id.start_run_content_peisu_view, "field 'peisuView'");
    view = Utils.findRequiredView(source, R.id.start_run_content_fengcai, "field 'fengcaiRl' and method 'onViewClicked'");
    target.fengcaiRl = Utils.castView(view, R.id.start_run_content_fengcai, "field 'fengcaiRl'", RelativeLayout.class);
    fengcaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fengcaiTv = Utils.findRequiredViewAsType(source, R.id.start_run_content_fengcai_tv, "field 'fengcaiTv'", TextView.class);
    target.fengcaiView = Utils.findRequiredView(source, R.id.start_run_content_fengcai_view, "field 'fengcaiView'");
    view = Utils.findRequiredView(source, R.id.start_run_content_jiayou, "field 'jiayouRl' and method 'onViewClicked'");
    target.jiayouRl = Utils.castView(view, R.id.start_run_content_jiayou, "field 'jiayouRl'", RelativeLayout.class);
    jiayouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jiayouTv = Utils.findRequiredViewAsType(source, R.id.start_run_content_jiayou_tv, "field 'jiayouTv'", TextView.class);
    // The fengcai input and update controls are TextViews that act as buttons; both forward to the
    // same handler as every other click here.
    view = Utils.findRequiredView(source, R.id.start_run_content_fengcai_btn_input, "field 'fengcaiInputTv' and method 'onViewClicked'");
    target.fengcaiInputTv = Utils.castView(view, R.id.start_run_content_fengcai_btn_input, "field 'fengcaiInputTv'", TextView.class);
    fengcaiInputClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_run_content_fengcai_btn_update, "field 'fengcaiUpdateTv' and method 'onViewClicked'");
    target.fengcaiUpdateTv = Utils.castView(view, R.id.start_run_content_fengcai_btn_update, "field 'fengcaiUpdateTv'", TextView.class);
    fengcaiUpdateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jiayouView = Utils.findRequiredView(source, R.id.start_run_content_jiayou_view, "field 'jiayouView'");
    // The title-bar active and play containers get fields so the activity can change them, and
    // listeners so they respond to taps.
    view = Utils.findRequiredView(source, R.id.end_run_title_active_rl, "field 'activeRl' and method 'onViewClicked'");
    target.activeRl = Utils.castView(view, R.id.end_run_title_active_rl, "field 'activeRl'", RelativeLayout.class);
    activeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_run_title_play_rl, "field 'playRl' and method 'onViewClicked'");
    target.playRl = Utils.castView(view, R.id.end_run_title_play_rl, "field 'playRl'", RelativeLayout.class);
    playClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // MyGridView must be the exact class or a subclass in the layout for the cast to succeed.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.start_run_content_fengcai_gridview, "field 'gridView'", MyGridView.class);
    // Listener-only binding: the description names just the method, because no activity field
    // receives this view. A missing id still fails, even though nothing is assigned.
    view = Utils.findRequiredView(source, R.id.end_content_middle_two_geili_rl, "method 'onViewClicked'");
    twoGeiliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same listener-only pattern for the second jiangpai tile; it reaches onViewClicked with its
    // own id, separate from the first set.
    view = Utils.findRequiredView(source, R.id.end_content_middle_two_jiangpai_rl, "method 'onViewClicked'");
    twoJiangpaiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_content_middle_two_dajitui_rl, "method 'onViewClicked'");
    twoDajituiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last of the second tile set; like the others, it has no field and is reachable afterwards
    // only through twoFeiwenClick.
    view = Utils.findRequiredView(source, R.id.end_content_middle_two_feiwen_rl, "method 'onViewClicked'");
    twoFeiwenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Map-setting control in the title bar, listener only; it is the twentieth and final click
    // view stored for unbind.
    view = Utils.findRequiredView(source, R.id.end_run_title_set_map_rl, "method 'onViewClicked'");
    setMapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be nulled first while the activity fields can
    // still be reached.
    EndRunningDescActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway leaves later calls hitting
    // the guard above.
    this.target = null;

    // Nulls each activity field the constructor assigned, in the same order. After this, activity
    // code that still touches these fields gets a NullPointerException rather than a stale view.
    target.titleLayout = null;
    target.mViewSwitcher = null;
    target.endIsVoiceTitleRl = null;
    target.endIsVoiceTitleTv = null;
    target.endIsComm = null;
    target.endIsCommEt = null;
    target.endIsCommBtn = null;
    target.mMapView = null;
    target.mBack = null;
    target.mScrollView = null;
    target.endNumber = null;
    target.endTitleName = null;
    target.shareBtn = null;
    target.endUserName = null;
    target.endImg = null;
    target.endDate = null;
    target.endPTime = null;
    target.endUTime = null;
    target.endSTime = null;
    target.endBTime = null;
    target.endPBTime = null;
    target.endBFTime = null;
    target.endShowUserCount = null;
    target.endUserCount = null;
    target.endGCount = null;
    target.endWCount = null;
    target.endCCount = null;
    target.endDCount = null;
    target.endTCount = null;
    target.endPCount = null;
    target.endJCount = null;
    target.endKaiCount = null;
    target.endAddBeanCount = null;
    target.endBeanTV = null;
    target.endOneMaraTV = null;
    target.endMiddleRecyclerView = null;
    target.endMiddleListViewRl = null;
    target.endDownLayout = null;
    target.middleRl = null;
    target.linesView = null;
    target.pingRl = null;
    target.mGuli = null;
    target.mJiangpai = null;
    target.mDajitui = null;
    target.mFeiwen = null;
    target.mZhiboImage = null;
    target.monindicatorLayout = null;
    target.middleTitleRLayout = null;
    target.mDicator = null;
    target.mPeisuLl = null;
    target.mfengcaiRl = null;
    target.peisuRl = null;
    target.peisuTv = null;
    target.peisuView = null;
    target.fengcaiRl = null;
    target.fengcaiTv = null;
    target.fengcaiView = null;
    target.jiayouRl = null;
    target.jiayouTv = null;
    target.fengcaiInputTv = null;
    target.fengcaiUpdateTv = null;
    target.jiayouView = null;
    target.activeRl = null;
    target.playRl = null;
    target.gridView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. The field is then nulled so this binding drops its own view reference as well.
    commBtnClick.setOnClickListener(null);
    commBtnClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    beanTvsClick.setOnClickListener(null);
    beanTvsClick = null;
    guliClick.setOnClickListener(null);
    guliClick = null;
    jiangpaiClick.setOnClickListener(null);
    jiangpaiClick = null;
    dajituiClick.setOnClickListener(null);
    dajituiClick = null;
    feiwenClick.setOnClickListener(null);
    feiwenClick = null;
    peisuClick.setOnClickListener(null);
    peisuClick = null;
    fengcaiClick.setOnClickListener(null);
    fengcaiClick = null;
    jiayouClick.setOnClickListener(null);
    jiayouClick = null;
    fengcaiInputClick.setOnClickListener(null);
    fengcaiInputClick = null;
    fengcaiUpdateClick.setOnClickListener(null);
    fengcaiUpdateClick = null;
    activeClick.setOnClickListener(null);
    activeClick = null;
    playClick.setOnClickListener(null);
    playClick = null;
    // The five listener-only views are cleared the same way; without these lines they would keep
    // listeners that still call into the activity.
    twoGeiliClick.setOnClickListener(null);
    twoGeiliClick = null;
    twoJiangpaiClick.setOnClickListener(null);
    twoJiangpaiClick = null;
    twoDajituiClick.setOnClickListener(null);
    twoDajituiClick = null;
    twoFeiwenClick.setOnClickListener(null);
    twoFeiwenClick = null;
    // Last of the twenty click views; after this line, the binding no longer holds a reference to
    // the activity or to any of its views.
    setMapClick.setOnClickListener(null);
    setMapClick = null;
  }
}
