/*
 * Looks up the home page's views in a view tree, casts each to the type MyPagerActivity declares
 * and stores it in the matching field. The activity uses these fields to fill in the profile
 * header, counts, data tabs and follow controls. Ten of the views also get a click listener that
 * sends the click to the activity's onViewClicked, which tells them apart by the clicked view.
 * Those ten are also kept in this class's fields. unbind clears every activity field and detaches
 * the ten listeners; call it at most once, and build the binding on the UI thread after the layout
 * is set.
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
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.HorizontalListView;

/**
 * Binds the home page's views to MyPagerActivity and routes its ten click targets to onViewClicked.
 */
public class MyPagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MyPagerActivity target;

  /**
   * These ten fields hold the clickable views only for unbind, and nothing else here reads them.
   * Each is assigned the view whose listener is set right after it, for example view2131296663 for
   * the back button.
   */
  private View view2131296663;

  private View view2131297454;

  private View view2131296322;

  private View view2131296651;

  private View view2131297447;

  private View view2131297358;

  private View view2131296490;

  private View view2131296647;

  private View view2131298237;

  private View view2131297493;

  @UiThread
  public MyPagerActivity_ViewBinding(MyPagerActivity target) {
    // Searching from the decor view requires setContentView to have run, since every lookup below
    // is required and throws when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPagerActivity_ViewBinding(final MyPagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the back
    // button is absent, and castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.my_pager_back_img_rl, "field 'myPagerBackImgRl' and method 'onViewClicked'");
    target.myPagerBackImgRl = Utils.castView(view, R.id.my_pager_back_img_rl, "field 'myPagerBackImgRl'", RelativeLayout.class);
    view2131296663 = view;
    // Like every listener here, this DebouncingOnClickListener drops a click that arrives before
    // the previous click's re-enable has run on the main thread. It also captures target, so the
    // view keeps the activity reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header views without click handling are found and cast in one step by
    // findRequiredViewAsType, which throws if a view is missing or of another type.
    target.myPagerTitlename = Utils.findRequiredViewAsType(source, R.id.my_pager_title_name_tv, "field 'myPagerTitlename'", TextView.class);
    target.activityMyPagerTitle = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title, "field 'activityMyPagerTitle'", RelativeLayout.class);
    // CirclePhotoView is a project view type; the cast fails at bind time if the layout puts
    // another view under this id.
    target.activityMyPagerTitleImg = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_img, "field 'activityMyPagerTitleImg'", CirclePhotoView.class);
    target.activityMyPagerTitleId = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_id, "field 'activityMyPagerTitleId'", TextView.class);
    target.activityMyPagerTitleQi = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_qi, "field 'activityMyPagerTitleQi'", TextView.class);
    target.activityMyPagerTitleQiTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_qi_tv, "field 'activityMyPagerTitleQiTv'", TextView.class);
    target.activityMyPagerTitleGz = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_gz, "field 'activityMyPagerTitleGz'", TextView.class);
    target.activityMyPagerTitleGuz = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_guz, "field 'activityMyPagerTitleGuz'", TextView.class);
    target.activityMyPagerTitleDtTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_dt_tv, "field 'activityMyPagerTitleDtTv'", TextView.class);
    target.activityMyPagerTitleDt = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_dt, "field 'activityMyPagerTitleDt'", TextView.class);
    target.activityMyPagerTitleFs = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_fs, "field 'activityMyPagerTitleFs'", TextView.class);
    target.activityMyPagerTitleGzTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_gz_tv, "field 'activityMyPagerTitleGzTv'", TextView.class);
    target.activityMyPagerTitleFsTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_fs_tv, "field 'activityMyPagerTitleFsTv'", TextView.class);
    target.activityMyPagerTitleGuzTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_guz_tv, "field 'activityMyPagerTitleGuzTv'", TextView.class);
    // The title fans row is stored in activityMyPagerMyDataBoFcRl, and its click view in
    // view2131296647. The field name and the id differ, so when changing the layout, search by id.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_title_fs_rl, "field 'activityMyPagerMyDataBoFcRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataBoFcRl = Utils.castView(view, R.id.activity_my_pager_title_fs_rl, "field 'activityMyPagerMyDataBoFcRl'", RelativeLayout.class);
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In the same way, the title follow row is stored in activityMyPagerMyDataBoGzRl, and its
    // click view in view2131298237.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_title_gz_rl, "field 'activityMyPagerMyDataBoGzRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataBoGzRl = Utils.castView(view, R.id.activity_my_pager_title_gz_rl, "field 'activityMyPagerMyDataBoGzRl'", RelativeLayout.class);
    view2131298237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerUsername = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_username, "field 'activityMyPagerUsername'", TextView.class);
    target.activityMyPagerUserxin = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_userxin, "field 'activityMyPagerUserxin'", TextView.class);
    // activityMyPagerContentSexTv is bound as an ImageView, so code using it must treat it as an
    // image whatever its name suggests.
    target.activityMyPagerContentSexTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_content_sex_tv, "field 'activityMyPagerContentSexTv'", ImageView.class);
    target.activityMyPagerContentBean = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_content_bean, "field 'activityMyPagerContentBean'", TextView.class);
    target.activityMyPagerContentBeanTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_content_bean_tv, "field 'activityMyPagerContentBeanTv'", TextView.class);
    target.activityMyPagerMyDataTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_tv, "field 'activityMyPagerMyDataTv'", TextView.class);
    // Underline views such as this one go through findRequiredView without a cast and are kept as
    // plain View, so any view type in the layout is accepted.
    target.activityMyPagerMyDataView = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_view, "field 'activityMyPagerMyDataView'");
    target.activityMyPagerMyDataAllTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_all_tv, "field 'activityMyPagerMyDataAllTv'", TextView.class);
    // The all, month, week and years tabs each bind a text view, a clickable row and an underline
    // view, in that order; only the row gets a listener.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_all_rl, "field 'activityMyPagerMyDataAllRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataAllRl = Utils.castView(view, R.id.activity_my_pager_my_data_all_rl, "field 'activityMyPagerMyDataAllRl'", RelativeLayout.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerMyDataAllView = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_all_view, "field 'activityMyPagerMyDataAllView'");
    target.activityMyPagerMyDataMouthTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_mouth_tv, "field 'activityMyPagerMyDataMouthTv'", TextView.class);
    // The month row's click view is held in view2131296651.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_mouth_rl, "field 'activityMyPagerMyDataMouthRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataMouthRl = Utils.castView(view, R.id.activity_my_pager_my_data_mouth_rl, "field 'activityMyPagerMyDataMouthRl'", RelativeLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerMyDataMouthView = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_mouth_view, "field 'activityMyPagerMyDataMouthView'");
    target.activityMyPagerMyDataWeekTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_week_tv, "field 'activityMyPagerMyDataWeekTv'", TextView.class);
    // The week row's click view is held in view2131296322.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_week_rl, "field 'activityMyPagerMyDataWeekRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataWeekRl = Utils.castView(view, R.id.activity_my_pager_my_data_week_rl, "field 'activityMyPagerMyDataWeekRl'", RelativeLayout.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerMyDataWeekView = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_week_view, "field 'activityMyPagerMyDataWeekView'");
    target.activityMyPagerMyDataYearsTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_years_tv, "field 'activityMyPagerMyDataYearsTv'", TextView.class);
    // The years row's click view is held in view2131297447.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_years_rl, "field 'activityMyPagerMyDataYearsRl' and method 'onViewClicked'");
    target.activityMyPagerMyDataYearsRl = Utils.castView(view, R.id.activity_my_pager_my_data_years_rl, "field 'activityMyPagerMyDataYearsRl'", RelativeLayout.class);
    view2131297447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerMyDataYearsView = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_years_view, "field 'activityMyPagerMyDataYearsView'");
    target.activityMyPagerMyDataBoFcImage = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_bo_fc_image, "field 'activityMyPagerMyDataBoFcImage'", ImageView.class);
    // Of the two bo rows, only activityMyPagerMyDataBoFc gets a listener.
    // activityMyPagerMyDataBoJp below is bound without one, so this class never routes its taps to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_my_data_bo_fc, "field 'activityMyPagerMyDataBoFc' and method 'onViewClicked'");
    target.activityMyPagerMyDataBoFc = Utils.castView(view, R.id.activity_my_pager_my_data_bo_fc, "field 'activityMyPagerMyDataBoFc'", RelativeLayout.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerMyDataBoJpImage = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_bo_jp_image, "field 'activityMyPagerMyDataBoJpImage'", ImageView.class);
    target.activityMyPagerMyDataBoJp = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_bo_jp, "field 'activityMyPagerMyDataBoJp'", RelativeLayout.class);
    target.activityMyPagerMyDataMiRl = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_mi_rl, "field 'activityMyPagerMyDataMiRl'", RelativeLayout.class);
    // activityMyPagerMyDataBoRl is a LinearLayout, unlike the RelativeLayout rows beside it; the
    // cast throws if the layout changes its type.
    target.activityMyPagerMyDataBoRl = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_bo_rl, "field 'activityMyPagerMyDataBoRl'", LinearLayout.class);
    // HorizontalListView is a project view type and must match the layout's view for this id.
    target.activityMyPagerMyDataNumberListview = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_number_listview, "field 'activityMyPagerMyDataNumberListview'", HorizontalListView.class);
    target.activityMyPagerMyDataWekLl = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_wek_ll, "field 'activityMyPagerMyDataWekLl'", LinearLayout.class);
    target.activityMyPagerMyDataNumberLl = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_number_ll, "field 'activityMyPagerMyDataNumberLl'", LinearLayout.class);
    target.activityMyPagerMyDataNumberAll = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_number_all, "field 'activityMyPagerMyDataNumberAll'", TextView.class);
    target.activityMyPagerMyDataNumberTime = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_number_time, "field 'activityMyPagerMyDataNumberTime'", TextView.class);
    target.activityMyPagerMyDataNumberCount = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_data_number_count, "field 'activityMyPagerMyDataNumberCount'", TextView.class);
    target.activityMyPagerMyPager = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_my_pager, "field 'activityMyPagerMyPager'", TextView.class);
    target.activityMyPagerOtherLl = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_other_ll, "field 'activityMyPagerOtherLl'", LinearLayout.class);
    // The other_add row is stored in activityMyPagerOtherAddRl and its click view in
    // view2131297358; its text goes to activityMyPagerOtherAddTv.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_other_add, "field 'activityMyPagerOtherAddRl' and method 'onViewClicked'");
    target.activityMyPagerOtherAddRl = Utils.castView(view, R.id.activity_my_pager_other_add, "field 'activityMyPagerOtherAddRl'", RelativeLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyPagerOtherAddTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_other_add_tv, "field 'activityMyPagerOtherAddTv'", TextView.class);
    // activityMyPagerOtherTv takes its view from the other_show_tv id.
    target.activityMyPagerOtherTv = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_other_show_tv, "field 'activityMyPagerOtherTv'", TextView.class);
    // The title top row is the tenth and last clickable view, held in view2131297493.
    view = Utils.findRequiredView(source, R.id.activity_my_pager_title_top, "field 'activityMyPagerTitleTop' and method 'onViewClicked'");
    target.activityMyPagerTitleTop = Utils.castView(view, R.id.activity_my_pager_title_top, "field 'activityMyPagerTitleTop'", RelativeLayout.class);
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // activityMyPagerTitleMessage is bound last and gets no listener.
    target.activityMyPagerTitleMessage = Utils.findRequiredViewAsType(source, R.id.activity_my_pager_title_message, "field 'activityMyPagerTitleMessage'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPagerActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 55 activity fields are cleared, including those without listeners, so the activity holds
    // no views from the released layout.
    target.myPagerBackImgRl = null;
    target.myPagerTitlename = null;
    target.activityMyPagerTitle = null;
    target.activityMyPagerTitleImg = null;
    target.activityMyPagerTitleId = null;
    target.activityMyPagerTitleQi = null;
    target.activityMyPagerTitleQiTv = null;
    target.activityMyPagerTitleGz = null;
    target.activityMyPagerTitleGuz = null;
    target.activityMyPagerTitleDtTv = null;
    target.activityMyPagerTitleDt = null;
    target.activityMyPagerTitleFs = null;
    target.activityMyPagerTitleGzTv = null;
    target.activityMyPagerTitleFsTv = null;
    target.activityMyPagerTitleGuzTv = null;
    target.activityMyPagerMyDataBoFcRl = null;
    target.activityMyPagerMyDataBoGzRl = null;
    target.activityMyPagerUsername = null;
    target.activityMyPagerUserxin = null;
    target.activityMyPagerContentSexTv = null;
    target.activityMyPagerContentBean = null;
    target.activityMyPagerContentBeanTv = null;
    target.activityMyPagerMyDataTv = null;
    target.activityMyPagerMyDataView = null;
    target.activityMyPagerMyDataAllTv = null;
    target.activityMyPagerMyDataAllRl = null;
    target.activityMyPagerMyDataAllView = null;
    target.activityMyPagerMyDataMouthTv = null;
    target.activityMyPagerMyDataMouthRl = null;
    target.activityMyPagerMyDataMouthView = null;
    target.activityMyPagerMyDataWeekTv = null;
    target.activityMyPagerMyDataWeekRl = null;
    target.activityMyPagerMyDataWeekView = null;
    target.activityMyPagerMyDataYearsTv = null;
    target.activityMyPagerMyDataYearsRl = null;
    target.activityMyPagerMyDataYearsView = null;
    target.activityMyPagerMyDataBoFcImage = null;
    target.activityMyPagerMyDataBoFc = null;
    target.activityMyPagerMyDataBoJpImage = null;
    target.activityMyPagerMyDataBoJp = null;
    target.activityMyPagerMyDataMiRl = null;
    target.activityMyPagerMyDataBoRl = null;
    target.activityMyPagerMyDataNumberListview = null;
    target.activityMyPagerMyDataWekLl = null;
    target.activityMyPagerMyDataNumberLl = null;
    target.activityMyPagerMyDataNumberAll = null;
    target.activityMyPagerMyDataNumberTime = null;
    target.activityMyPagerMyDataNumberCount = null;
    target.activityMyPagerMyPager = null;
    target.activityMyPagerOtherLl = null;
    target.activityMyPagerOtherAddRl = null;
    target.activityMyPagerOtherAddTv = null;
    target.activityMyPagerOtherTv = null;
    target.activityMyPagerTitleTop = null;
    target.activityMyPagerTitleMessage = null;

    // Listeners are removed only from the ten stored views. Each removal drops the listener that
    // captured the activity, and the field is then cleared so this binding holds no view.
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297447.setOnClickListener(null);
    view2131297447 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131298237.setOnClickListener(null);
    view2131298237 = null;
    // This is the last of the ten; after it the binding holds neither the activity nor any view.
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
