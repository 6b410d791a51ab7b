/*
 * Binds the views of a MyMessageDataActivity layout to the activity's fields, wires click
 * handling, and undoes both on unbind. The constructor looks up each required view by id under a
 * source view, casts it to the field's type where one is given, and assigns it to target. It keeps
 * the four clickable containers in private fields so that unbind can detach their listeners. All
 * four route clicks to the single target.onViewClicked, which receives the clicked view to tell
 * them apart. unbind works once per instance; a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;

public class MyMessageDataActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null is what marks the bindings as cleared.
   */
  private MyMessageDataActivity target;

  /**
   * Kept only so unbind can remove the back container's listener; the next three view fields do
   * the same for the other clickable containers.
   */
  private View view2131296458;

  private View view2131297461;

  private View view2131297464;

  private View view2131297458;

  @UiThread
  public MyMessageDataActivity_ViewBinding(MyMessageDataActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageDataActivity_ViewBinding(final MyMessageDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is not found under source;
    // here it names both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.activity_my_message_data_back_img_rl, "field 'activityMyMessageDataBackImgRl' and method 'onViewClicked'");
    target.activityMyMessageDataBackImgRl = Utils.castView(view, R.id.activity_my_message_data_back_img_rl, "field 'activityMyMessageDataBackImgRl'", RelativeLayout.class);
    view2131296458 = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession before
    // forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyMessageDataTitle = Utils.findRequiredViewAsType(source, R.id.activity_my_message_data_title, "field 'activityMyMessageDataTitle'", RelativeLayout.class);
    target.myMessageDataTitleGoodFTv = Utils.findRequiredViewAsType(source, R.id.my_message_data_title_good_f_tv, "field 'myMessageDataTitleGoodFTv'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.myMessageDataTitleGoodFView = Utils.findRequiredView(source, R.id.my_message_data_title_good_f_view, "field 'myMessageDataTitleGoodFView'");
    view = Utils.findRequiredView(source, R.id.my_message_data_title_good_f_rl, "field 'myMessageDataTitleGoodFRl' and method 'onViewClicked'");
    target.myMessageDataTitleGoodFRl = Utils.castView(view, R.id.my_message_data_title_good_f_rl, "field 'myMessageDataTitleGoodFRl'", RelativeLayout.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMessageDataTitleGzTv = Utils.findRequiredViewAsType(source, R.id.my_message_data_title_gz_tv, "field 'myMessageDataTitleGzTv'", TextView.class);
    target.myMessageDataTitleGzView = Utils.findRequiredView(source, R.id.my_message_data_title_gz_view, "field 'myMessageDataTitleGzView'");
    view = Utils.findRequiredView(source, R.id.my_message_data_title_gz_rl, "field 'myMessageDataTitleGzRl' and method 'onViewClicked'");
    target.myMessageDataTitleGzRl = Utils.castView(view, R.id.my_message_data_title_gz_rl, "field 'myMessageDataTitleGzRl'", RelativeLayout.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myMessageDataTitleFsTv = Utils.findRequiredViewAsType(source, R.id.my_message_data_title_fs_tv, "field 'myMessageDataTitleFsTv'", TextView.class);
    target.myMessageDataTitleFsView = Utils.findRequiredView(source, R.id.my_message_data_title_fs_view, "field 'myMessageDataTitleFsView'");
    view = Utils.findRequiredView(source, R.id.my_message_data_title_fs_rl, "field 'myMessageDataTitleFsRl' and method 'onViewClicked'");
    target.myMessageDataTitleFsRl = Utils.castView(view, R.id.my_message_data_title_fs_rl, "field 'myMessageDataTitleFsRl'", RelativeLayout.class);
    view2131297458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityMyMessageDataTitleLl = Utils.findRequiredViewAsType(source, R.id.activity_my_message_data_title_ll, "field 'activityMyMessageDataTitleLl'", LinearLayout.class);
    // If any earlier lookup fails, construction stops there, leaving the fields already assigned
    // on target set and no binding object to unbind.
    target.activityMyMessageDataListview = Utils.findRequiredViewAsType(source, R.id.activity_my_message_data_listview, "field 'activityMyMessageDataListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageDataActivity target = this.target;
    // Reading target first and then clearing it makes a repeated unbind fail fast instead of
    // silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views after unbind.
    target.activityMyMessageDataBackImgRl = null;
    target.activityMyMessageDataTitle = null;
    target.myMessageDataTitleGoodFTv = null;
    target.myMessageDataTitleGoodFView = null;
    target.myMessageDataTitleGoodFRl = null;
    target.myMessageDataTitleGzTv = null;
    target.myMessageDataTitleGzView = null;
    target.myMessageDataTitleGzRl = null;
    target.myMessageDataTitleFsTv = null;
    target.myMessageDataTitleFsView = null;
    target.myMessageDataTitleFsRl = null;
    target.activityMyMessageDataTitleLl = null;
    target.activityMyMessageDataListview = null;

    // Each anonymous listener captures target; clearing them lets the activity be released even if
    // these views outlive it.
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;
  }
}
