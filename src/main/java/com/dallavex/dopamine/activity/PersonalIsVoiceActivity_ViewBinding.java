/*
 * Binds the views of an inflated screen layout onto fields of a PersonalIsVoiceActivity, wires
 * their click handling, and later clears all of it. The constructor searches the given root view
 * for each required id, checks the view's type, and stores it on the activity. Seven of these
 * views also get a debouncing click listener that forwards to the activity's single onViewClicked
 * method. Those seven views are also kept in this object's own fields so that unbind can detach
 * their listeners. unbind may run once, after a completed binding; a second call throws.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.view.CirclePhotoView;
import com.dallavex.dopamine.tools.view.ScrollViewWithListView;

/**
 * The holder of this Unbinder keeps it for as long as the activity's views are in use and calls
 * unbind when they are torn down. Until then, the binding keeps the activity reachable through the
 * listeners it installs.
 */
public class PersonalIsVoiceActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields are written. It is set first in the constructor and set to
   * null by unbind, and that null is the only marker that the bindings were already cleared.
   */
  private PersonalIsVoiceActivity target;

  /**
   * This holds the back image in the title bar. It is kept only so unbind can remove the click
   * listener that the constructor set on it.
   */
  private View view2131297594;

  /**
   * This holds the clickable bean text view in the middle section, kept for listener removal in
   * unbind.
   */
  private View view2131297566;

  /**
   * This holds the comment send button, kept for listener removal in unbind.
   */
  private View view2131297550;

  /**
   * This holds the geili layout, one of four clickable RelativeLayouts in the middle section, kept
   * for listener removal.
   */
  private View view2131296908;

  /**
   * This holds the jiangpai layout, kept for listener removal in unbind.
   */
  private View view2131296909;

  /**
   * This holds the jitui layout, kept for listener removal in unbind.
   */
  private View view2131296910;

  /**
   * This holds the feiwen layout, kept for listener removal in unbind.
   */
  private View view2131296907;

  /**
   * This convenience form searches the whole window, starting from its decor view. The activity
   * must already have set its content view, or the first required lookup fails.
   */
  @UiThread
  public PersonalIsVoiceActivity_ViewBinding(PersonalIsVoiceActivity target) {
    // The decor view contains the content view, so every id in the layout can be found beneath it,
    // along with any window decoration views.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches only under source, and each lookup is required. If an id is
   * missing, or the view has the wrong class, Utils throws IllegalStateException with the
   * description text, and no Unbinder is returned. Fields assigned before the failure stay set on
   * the activity.
   */
  @UiThread
  public PersonalIsVoiceActivity_ViewBinding(final PersonalIsVoiceActivity target, View source) {
    // target is stored before any lookup, but unbind can only be reached on an object whose
    // constructor finished.
    this.target = target;

    // A single temporary is reused for each clickable view. After each lookup, the field it is
    // copied into decides which view a later unbind detaches.
    View view;
    // The description names both a field and a method, so an error message says which binding
    // needed the view. findRequiredView returns a plain View, and castView checks the type in a
    // separate step.
    view = Utils.findRequiredView(source, R.id.personal_is_voice_title_back_img, "field 'personalIsVoiceTitleBackImg' and method 'onViewClicked'");
    // castView uses the same id and a shorter description in its error message. It throws if the
    // view found is not an ImageView.
    target.personalIsVoiceTitleBackImg = Utils.castView(view, R.id.personal_is_voice_title_back_img, "field 'personalIsVoiceTitleBackImg'", ImageView.class);
    // The uncast reference is enough here, because unbind only calls setOnClickListener, which
    // every View has.
    view2131297594 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step it posts back
    // to the main thread has run. A fast double tap therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the view that was clicked. onViewClicked
        // must tell the seven views apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the required lookup with the type check, and it is used for
    // every view that needs no listener.
    target.personalSv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_sv, "field 'personalSv'", ScrollView.class);
    target.personalIsVoiceTitleTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_tv, "field 'personalIsVoiceTitleTv'", TextView.class);
    target.personalIsVoiceTitleRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_rl, "field 'personalIsVoiceTitleRl'", RelativeLayout.class);
    target.personalIsVoiceTitleIcon = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_icon, "field 'personalIsVoiceTitleIcon'", ImageView.class);
    target.personalIsVoiceTitleIconTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_icon_tv, "field 'personalIsVoiceTitleIconTv'", TextView.class);
    target.personalIsVoiceTitleIconTv1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_icon_tv1, "field 'personalIsVoiceTitleIconTv1'", TextView.class);
    target.personalIsVoiceTitleIdIcon = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_id_icon, "field 'personalIsVoiceTitleIdIcon'", ImageView.class);
    target.personalIsVoiceTitleIdTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_id_tv, "field 'personalIsVoiceTitleIdTv'", TextView.class);
    target.personalIsVoiceTitleIdTv1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_id_tv1, "field 'personalIsVoiceTitleIdTv1'", TextView.class);
    target.personalIsVoiceTitleIdRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_title_id_rl, "field 'personalIsVoiceTitleIdRl'", RelativeLayout.class);
    target.personalIsVoiceContentTitleTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_tv, "field 'personalIsVoiceContentTitleTv'", TextView.class);
    target.personalIsVoiceContentTitleNumber = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_number, "field 'personalIsVoiceContentTitleNumber'", TextView.class);
    target.personalIsVoiceContentTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_tv, "field 'personalIsVoiceContentTv'", TextView.class);
    target.personalIsVoiceContentTv1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_tv1, "field 'personalIsVoiceContentTv1'", TextView.class);
    // The element under this id must be a CirclePhotoView or a subclass of it. A plain ImageView
    // in the layout would fail the check here.
    target.personalIsVoiceContentIcon = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_icon, "field 'personalIsVoiceContentIcon'", CirclePhotoView.class);
    target.personalIsVoiceContentImg = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_img, "field 'personalIsVoiceContentImg'", ImageView.class);
    target.personalIsVoiceContentName = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_name_tv, "field 'personalIsVoiceContentName'", TextView.class);
    target.personalIsVoiceContentRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_rl, "field 'personalIsVoiceContentRl'", RelativeLayout.class);
    target.personalIsVoiceContentDateTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_date_tv, "field 'personalIsVoiceContentDateTv'", TextView.class);
    target.personalIsVoiceContentTitleRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_rl, "field 'personalIsVoiceContentTitleRl'", RelativeLayout.class);
    target.personalIsVoiceContentTitleImg = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_img, "field 'personalIsVoiceContentTitleImg'", ImageView.class);
    target.personalIsVoiceContentTitleName = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_name, "field 'personalIsVoiceContentTitleName'", TextView.class);
    target.personalIsVoiceContentTitleRl1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_rl1, "field 'personalIsVoiceContentTitleRl1'", RelativeLayout.class);
    target.personalIsVoiceContentLinesImg = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img, "field 'personalIsVoiceContentLinesImg'", ImageView.class);
    target.personalIsVoiceContentLinesPTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_p_time_t, "field 'personalIsVoiceContentLinesPTimeT'", TextView.class);
    target.personalIsVoiceContentLinesPTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_p_time, "field 'personalIsVoiceContentLinesPTime'", TextView.class);
    target.personalIsVoiceContentLinesImg1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img1, "field 'personalIsVoiceContentLinesImg1'", ImageView.class);
    target.personalIsVoiceContentLinesUTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_u_time_t, "field 'personalIsVoiceContentLinesUTimeT'", TextView.class);
    target.personalIsVoiceContentLinesUTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_u_time, "field 'personalIsVoiceContentLinesUTime'", TextView.class);
    target.personalIsVoiceContentLinesImg2 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img2, "field 'personalIsVoiceContentLinesImg2'", ImageView.class);
    target.personalIsVoiceContentLinesSTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_s_time_t, "field 'personalIsVoiceContentLinesSTimeT'", TextView.class);
    target.personalIsVoiceContentLinesSTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_s_time, "field 'personalIsVoiceContentLinesSTime'", TextView.class);
    target.personalIsVoiceContentTitleLl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_ll, "field 'personalIsVoiceContentTitleLl'", LinearLayout.class);
    target.personalIsVoiceContentLinesImg3 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img3, "field 'personalIsVoiceContentLinesImg3'", ImageView.class);
    target.personalIsVoiceContentLinesBTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_b_time_t, "field 'personalIsVoiceContentLinesBTimeT'", TextView.class);
    target.personalIsVoiceContentLinesBTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_b_time, "field 'personalIsVoiceContentLinesBTime'", TextView.class);
    target.personalIsVoiceContentLinesImg4 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img4, "field 'personalIsVoiceContentLinesImg4'", ImageView.class);
    target.personalIsVoiceContentLinesPbTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_pb_time_t, "field 'personalIsVoiceContentLinesPbTimeT'", TextView.class);
    target.personalIsVoiceContentLinesPbTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_pb_time, "field 'personalIsVoiceContentLinesPbTime'", TextView.class);
    target.personalIsVoiceContentLinesImg5 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_img5, "field 'personalIsVoiceContentLinesImg5'", ImageView.class);
    target.personalIsVoiceContentLinesBfTimeT = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_bf_time_t, "field 'personalIsVoiceContentLinesBfTimeT'", TextView.class);
    target.personalIsVoiceContentLinesBfTime = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_lines_bf_time, "field 'personalIsVoiceContentLinesBfTime'", TextView.class);
    target.personalIsVoiceContentTitleLl1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_ll1, "field 'personalIsVoiceContentTitleLl1'", LinearLayout.class);
    target.personalIsVoiceContentTitleUp = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_up, "field 'personalIsVoiceContentTitleUp'", RelativeLayout.class);
    // No class is passed here, so any View under this id is accepted and stored without a cast.
    target.personalIsVoiceContentView = Utils.findRequiredView(source, R.id.personal_is_voice_content_view, "field 'personalIsVoiceContentView'");
    target.personalIsVoiceContentTitleMiddleTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_tv, "field 'personalIsVoiceContentTitleMiddleTv'", TextView.class);
    target.personalIsVoiceContentTitleMiddleTv1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_tv1, "field 'personalIsVoiceContentTitleMiddleTv1'", TextView.class);
    target.personalIsVoiceContentTitleMiddleImg = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_img, "field 'personalIsVoiceContentTitleMiddleImg'", ImageView.class);
    target.personalIsVoiceContentTitleMiddleTv2 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_tv2, "field 'personalIsVoiceContentTitleMiddleTv2'", TextView.class);
    target.personalIsVoiceContentTitleMiddleTv3 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_tv3, "field 'personalIsVoiceContentTitleMiddleTv3'", TextView.class);
    target.personalIsVoiceContentTitleMiddleTvRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_tv_rl, "field 'personalIsVoiceContentTitleMiddleTvRl'", RelativeLayout.class);
    target.personalIsVoiceContentTitleMiddleDot1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_dot1, "field 'personalIsVoiceContentTitleMiddleDot1'", ImageView.class);
    target.personalIsVoiceContentTitleMiddleCountTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_count_tv, "field 'personalIsVoiceContentTitleMiddleCountTv'", TextView.class);
    target.personalIsVoiceContentTitleMiddleDot2 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_dot2, "field 'personalIsVoiceContentTitleMiddleDot2'", ImageView.class);
    target.personalIsVoiceContentTitleMiddleCountTv1 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_count_tv1, "field 'personalIsVoiceContentTitleMiddleCountTv1'", TextView.class);
    target.personalIsVoiceContentTitleMiddleDot3 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_dot3, "field 'personalIsVoiceContentTitleMiddleDot3'", ImageView.class);
    target.personalIsVoiceContentTitleMiddleCountTv2 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_count_tv2, "field 'personalIsVoiceContentTitleMiddleCountTv2'", TextView.class);
    target.personalIsVoiceContentTitleMiddleDot4 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_dot4, "field 'personalIsVoiceContentTitleMiddleDot4'", ImageView.class);
    target.personalIsVoiceContentTitleMiddleCountTv3 = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_count_tv3, "field 'personalIsVoiceContentTitleMiddleCountTv3'", TextView.class);
    target.personalIsVoiceContentTitleMiddleLl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_ll, "field 'personalIsVoiceContentTitleMiddleLl'", LinearLayout.class);
    target.personalIsVoiceContentTitleMiddleBeanTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_bean_tv, "field 'personalIsVoiceContentTitleMiddleBeanTv'", TextView.class);
    target.personalIsVoiceContentTitleMiddleBeanCount = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle_bean_count, "field 'personalIsVoiceContentTitleMiddleBeanCount'", TextView.class);
    // The second clickable view follows the same pattern as the back image. The lookup text names
    // the method, castView requires a TextView, the reference is kept, and then the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.personal_is_voice_content_title_middle_bean_tvs, "field 'personalIsVoiceContentTitleMiddleBeanTvs' and method 'onViewClicked'");
    target.personalIsVoiceContentTitleMiddleBeanTvs = Utils.castView(view, R.id.personal_is_voice_content_title_middle_bean_tvs, "field 'personalIsVoiceContentTitleMiddleBeanTvs'", TextView.class);
    // This reference must be set in the same step as the listener. Otherwise unbind would call
    // setOnClickListener on a null field and throw.
    view2131297566 = view;
    // This listener forwards to the same onViewClicked as the back image, so the only thing that
    // separates the two is the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.personalIsVoiceContentTitleMiddle = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_middle, "field 'personalIsVoiceContentTitleMiddle'", RelativeLayout.class);
    // This is another untyped view, stored as a plain View like the one above.
    target.personalIsVoiceContentView1 = Utils.findRequiredView(source, R.id.personal_is_voice_content_view1, "field 'personalIsVoiceContentView1'");
    target.personalIsVoiceContentView3 = Utils.findRequiredView(source, R.id.personal_is_voice_content_view3, "field 'personalIsVoiceContentView3'");
    // The field name does not follow the id here. The id is
    // personal_is_voice_content_middle_listview, the field is personalMiddleListview, and the view
    // must be a ListView.
    target.personalMiddleListview = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_middle_listview, "field 'personalMiddleListview'", ListView.class);
    target.personalIsVoiceContentPingRl = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_ping_rl, "field 'personalIsVoiceContentPingRl'", RelativeLayout.class);
    target.personalIsVoiceContentTitleDownTv = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_down_tv, "field 'personalIsVoiceContentTitleDownTv'", TextView.class);
    target.personalIsVoiceContentTitleDown = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_down, "field 'personalIsVoiceContentTitleDown'", RelativeLayout.class);
    // The element under the title_down_listview id must be a ScrollViewWithListView, not a plain
    // ListView.
    target.personalDownListview = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_title_down_listview, "field 'personalDownListview'", ScrollViewWithListView.class);
    // This is the comment input. It is bound as an EditText with no listener, so reading its text
    // is left to the activity, likely when the send button below is clicked.
    target.personalMiddleCommEt = Utils.findRequiredViewAsType(source, R.id.personal_is_voice_content_middle_comm_et, "field 'personalMiddleCommEt'", EditText.class);
    // The send button is checked only as a TextView, so a Button, which extends TextView, also
    // passes the cast.
    view = Utils.findRequiredView(source, R.id.personal_is_voice_content_middle_comm_btn, "field 'personalMiddleCommBtn' and method 'onViewClicked'");
    target.personalMiddleCommBtn = Utils.castView(view, R.id.personal_is_voice_content_middle_comm_btn, "field 'personalMiddleCommBtn'", TextView.class);
    // This reference is kept so that unbind can detach the listener from the send button.
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four RelativeLayouts follow, each with its own id, and every one is clickable and forwards
    // to onViewClicked. The whole layout is the touch target, not a child icon or label.
    view = Utils.findRequiredView(source, R.id.content_middle_geili_rl, "field 'contentMiddleGeiliRl' and method 'onViewClicked'");
    target.contentMiddleGeiliRl = Utils.castView(view, R.id.content_middle_geili_rl, "field 'contentMiddleGeiliRl'", RelativeLayout.class);
    // Each of the four layouts has its own holder field, so every one is detached on its own in
    // unbind.
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup follows the same pattern for the jiangpai layout. A missing id stops binding
    // here, with the three earlier clickable views already holding live listeners.
    view = Utils.findRequiredView(source, R.id.content_middle_jiangpai_rl, "field 'contentMiddleJiangpaiRl' and method 'onViewClicked'");
    target.contentMiddleJiangpaiRl = Utils.castView(view, R.id.content_middle_jiangpai_rl, "field 'contentMiddleJiangpaiRl'", RelativeLayout.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup follows the same pattern for the jitui layout.
    view = Utils.findRequiredView(source, R.id.content_middle_jitui_rl, "field 'contentMiddleJituiRl' and method 'onViewClicked'");
    target.contentMiddleJituiRl = Utils.castView(view, R.id.content_middle_jitui_rl, "field 'contentMiddleJituiRl'", RelativeLayout.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable layout. After it is bound, all seven holder fields are non-null,
    // and unbind relies on that.
    view = Utils.findRequiredView(source, R.id.content_middle_feiwen_rl, "field 'contentMiddleFeiwenRl' and method 'onViewClicked'");
    target.contentMiddleFeiwenRl = Utils.castView(view, R.id.content_middle_feiwen_rl, "field 'contentMiddleFeiwenRl'", RelativeLayout.class);
    view2131296907 = view;
    // This is the last listener installed. Every one of the seven listeners captures target, so
    // each clickable view keeps the activity reachable until unbind removes it.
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
    // target is copied into a local so the field can be cleared at once while the activity's
    // fields are still reachable below.
    PersonalIsVoiceActivity target = this.target;
    // A second call finds null and throws instead of reaching the setOnClickListener calls below,
    // whose holder fields would by then be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means an exception thrown later in this method still leaves the object
    // marked as unbound.
    this.target = null;

    // Every field that the constructor assigned is set back to null, in the same order, so the
    // activity no longer holds the old view tree. Code that reads these fields after unbind gets a
    // NullPointerException, not a stale view.
    target.personalIsVoiceTitleBackImg = null;
    target.personalSv = null;
    target.personalIsVoiceTitleTv = null;
    target.personalIsVoiceTitleRl = null;
    target.personalIsVoiceTitleIcon = null;
    target.personalIsVoiceTitleIconTv = null;
    target.personalIsVoiceTitleIconTv1 = null;
    target.personalIsVoiceTitleIdIcon = null;
    target.personalIsVoiceTitleIdTv = null;
    target.personalIsVoiceTitleIdTv1 = null;
    target.personalIsVoiceTitleIdRl = null;
    target.personalIsVoiceContentTitleTv = null;
    target.personalIsVoiceContentTitleNumber = null;
    target.personalIsVoiceContentTv = null;
    target.personalIsVoiceContentTv1 = null;
    target.personalIsVoiceContentIcon = null;
    target.personalIsVoiceContentImg = null;
    target.personalIsVoiceContentName = null;
    target.personalIsVoiceContentRl = null;
    target.personalIsVoiceContentDateTv = null;
    target.personalIsVoiceContentTitleRl = null;
    target.personalIsVoiceContentTitleImg = null;
    target.personalIsVoiceContentTitleName = null;
    target.personalIsVoiceContentTitleRl1 = null;
    target.personalIsVoiceContentLinesImg = null;
    target.personalIsVoiceContentLinesPTimeT = null;
    target.personalIsVoiceContentLinesPTime = null;
    target.personalIsVoiceContentLinesImg1 = null;
    target.personalIsVoiceContentLinesUTimeT = null;
    target.personalIsVoiceContentLinesUTime = null;
    target.personalIsVoiceContentLinesImg2 = null;
    target.personalIsVoiceContentLinesSTimeT = null;
    target.personalIsVoiceContentLinesSTime = null;
    target.personalIsVoiceContentTitleLl = null;
    target.personalIsVoiceContentLinesImg3 = null;
    target.personalIsVoiceContentLinesBTimeT = null;
    target.personalIsVoiceContentLinesBTime = null;
    target.personalIsVoiceContentLinesImg4 = null;
    target.personalIsVoiceContentLinesPbTimeT = null;
    target.personalIsVoiceContentLinesPbTime = null;
    target.personalIsVoiceContentLinesImg5 = null;
    target.personalIsVoiceContentLinesBfTimeT = null;
    target.personalIsVoiceContentLinesBfTime = null;
    target.personalIsVoiceContentTitleLl1 = null;
    target.personalIsVoiceContentTitleUp = null;
    // The untyped View fields are cleared the same way as the typed ones.
    target.personalIsVoiceContentView = null;
    target.personalIsVoiceContentTitleMiddleTv = null;
    target.personalIsVoiceContentTitleMiddleTv1 = null;
    target.personalIsVoiceContentTitleMiddleImg = null;
    target.personalIsVoiceContentTitleMiddleTv2 = null;
    target.personalIsVoiceContentTitleMiddleTv3 = null;
    target.personalIsVoiceContentTitleMiddleTvRl = null;
    target.personalIsVoiceContentTitleMiddleDot1 = null;
    target.personalIsVoiceContentTitleMiddleCountTv = null;
    target.personalIsVoiceContentTitleMiddleDot2 = null;
    target.personalIsVoiceContentTitleMiddleCountTv1 = null;
    target.personalIsVoiceContentTitleMiddleDot3 = null;
    target.personalIsVoiceContentTitleMiddleCountTv2 = null;
    target.personalIsVoiceContentTitleMiddleDot4 = null;
    target.personalIsVoiceContentTitleMiddleCountTv3 = null;
    target.personalIsVoiceContentTitleMiddleLl = null;
    target.personalIsVoiceContentTitleMiddleBeanTv = null;
    target.personalIsVoiceContentTitleMiddleBeanCount = null;
    // This field is also clickable, and its listener is removed further down, through its holder
    // field, not through this field.
    target.personalIsVoiceContentTitleMiddleBeanTvs = null;
    target.personalIsVoiceContentTitleMiddle = null;
    target.personalIsVoiceContentView1 = null;
    target.personalIsVoiceContentView3 = null;
    target.personalMiddleListview = null;
    target.personalIsVoiceContentPingRl = null;
    target.personalIsVoiceContentTitleDownTv = null;
    target.personalIsVoiceContentTitleDown = null;
    target.personalDownListview = null;
    target.personalMiddleCommEt = null;
    // The send button field is cleared here. Its listener is removed through view2131297550 below.
    target.personalMiddleCommBtn = null;
    target.contentMiddleGeiliRl = null;
    target.contentMiddleJiangpaiRl = null;
    target.contentMiddleJituiRl = null;
    // The four clickable layouts are cleared last, the same order in which they were bound.
    target.contentMiddleFeiwenRl = null;

    // Each listener is removed before its holder field is cleared. The anonymous listeners capture
    // target, so a view that outlives this binding would otherwise keep the activity reachable and
    // could still call onViewClicked.
    view2131297594.setOnClickListener(null);
    view2131297594 = null;
    // The same removal applies to the bean text view.
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    // The same removal applies to the comment send button.
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    // The four middle layouts follow, in the same order they were bound.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    // This is the last holder. After it is cleared, this object keeps no reference to any view or
    // to the activity.
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
