/*
 * Binds the group participant screen's views into a GroupParticipantActivity. These include a
 * title bar, counters, a list with a refresh layout, four tab labels with their indicators and
 * containers, a map, an album grid, chat widgets and a button row. Fourteen views get debounced
 * click handlers, and every handler forwards to the activity's single onViewClicked with the
 * clicked view. Each of those fourteen views is also kept in a field here, because several of them
 * (back, second button, the chat/album text ids and the four tab areas) have no activity field.
 * The constructor performs all lookups eagerly. unbind, callable once, nulls all thirty activity
 * fields and then detaches every listener.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dallavex.dopamine.R;

public class GroupParticipantActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. Unbind nulls it before clearing anything else, so a
   * repeat call is detected.
   */
  private GroupParticipantActivity target;

  /**
   * Fourteen references to the views that received listeners, held only so unbind can remove those
   * listeners.
   */
  private View titleQrView;
  private View userTypeView;
  private View mBtnView;
  private View mPositionBtnView;
  private View personalSetView;
  private View playRlView;
  private View backView;
  private View btn2View;
  private View chatTvView;
  private View albumTvView;
  private View usersRlView;
  private View mapRlView;
  private View chatRlView;
  private View albumRlView;

  @UiThread
  public GroupParticipantActivity_ViewBinding(GroupParticipantActivity target) {
    // Searches the whole window through the decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupParticipantActivity_ViewBinding(final GroupParticipantActivity target, View source) {
    this.target = target;

    View view;
    target.titleNameTv = Utils.findRequiredViewAsType(source, R.id.group_participant_title_name_tv, "field 'titleNameTv'", TextView.class);
    // The same view is stored twice: in target.titleQr after a cast to ImageView, and in
    // titleQrView for unbind.
    view = Utils.findRequiredView(source, R.id.group_participant_title_name_qr, "field 'titleQr' and method 'onViewClicked'");
    target.titleQr = Utils.castView(view, R.id.group_participant_title_name_qr, "field 'titleQr'", ImageView.class);
    titleQrView = view;
    // Debounced: a rapid second click before clicks are re-enabled on the main thread is ignored.
    // All handlers in this class call the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.group_participant_start_time_tv, "field 'startTimeTv'", TextView.class);
    target.userCountTv = Utils.findRequiredViewAsType(source, R.id.group_participant_user_count_tv, "field 'userCountTv'", TextView.class);
    target.attendCountTv = Utils.findRequiredViewAsType(source, R.id.group_participant_attend_count_tv, "field 'attendCountTv'", TextView.class);
    // The user-type label is both a field and a click source, so a layout that declares it as
    // something other than a TextView makes construction throw.
    view = Utils.findRequiredView(source, R.id.group_participant_type_tv, "field 'userTypeTv' and method 'onViewClicked'");
    target.userTypeTv = Utils.castView(view, R.id.group_participant_type_tv, "field 'userTypeTv'", TextView.class);
    userTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mListview = Utils.findRequiredViewAsType(source, R.id.group_participant_listview, "field 'mListview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.group_participant_btn1, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.group_participant_btn1, "field 'mBtn'", TextView.class);
    mBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_participant_btn3, "field 'mPositionBtn' and method 'onViewClicked'");
    target.mPositionBtn = Utils.castView(view, R.id.group_participant_btn3, "field 'mPositionBtn'", TextView.class);
    mPositionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookup against the refresh library's layout class. A different class under this id
    // fails the cast check.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.group_participant_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.usersTv = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_users_tv, "field 'usersTv'", TextView.class);
    // Plain findRequiredView with no cast, so usersView and the other tab indicator views below
    // accept any View subclass.
    target.usersView = Utils.findRequiredView(source, R.id.activity_group_participant_users_view, "field 'usersView'");
    target.mapTv = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_map_tv, "field 'mapTv'", TextView.class);
    target.mapView = Utils.findRequiredView(source, R.id.activity_group_participant_map_view, "field 'mapView'");
    target.chatTv = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_chat_tv, "field 'chatTv'", TextView.class);
    target.chatView = Utils.findRequiredView(source, R.id.activity_group_participant_chat_view, "field 'chatView'");
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_album_tv, "field 'albumTv'", TextView.class);
    target.albumView = Utils.findRequiredView(source, R.id.activity_group_participant_album_view, "field 'albumView'");
    // The four tab containers are bound as RelativeLayout fields but get no listener here. Their
    // ids differ from the clickable tab areas bound near the end.
    target.userCRl = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_users_crl, "field 'userCRl'", RelativeLayout.class);
    target.mapCRl = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_map_crl, "field 'mapCRl'", RelativeLayout.class);
    target.chatCRl = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_chat_crl, "field 'chatCRl'", RelativeLayout.class);
    target.albumCRl = Utils.findRequiredViewAsType(source, R.id.activity_group_participant_album_crl, "field 'albumCRl'", RelativeLayout.class);
    // Also wired to onViewClicked, so this TextView is both updated through its field and used as
    // a click source.
    view = Utils.findRequiredView(source, R.id.group_participant_personal_set_tv, "field 'personalSetTV' and method 'onViewClicked'");
    target.personalSetTV = Utils.castView(view, R.id.group_participant_personal_set_tv, "field 'personalSetTV'", TextView.class);
    personalSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_participant_play_rl, "field 'playRl' and method 'onViewClicked'");
    target.playRl = Utils.castView(view, R.id.group_participant_play_rl, "field 'playRl'", RelativeLayout.class);
    playRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Typed lookups for the map view, album grid and chat widgets. Each one must match the class
    // declared in the layout or construction throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.group_map, "field 'mMapView'", MapView.class);
    target.groupAlbumGridview = Utils.findRequiredViewAsType(source, R.id.group_album_gridview, "field 'groupAlbumGridview'", GridView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", EaseChatMessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'voiceRecorderView'", EaseVoiceRecorderView.class);
    target.btnViewLl = Utils.findRequiredViewAsType(source, R.id.group_participant_btn_ll, "field 'btnViewLl'", LinearLayout.class);
    // Back area: listener only, with no activity field, so backView is the sole reference unbind
    // uses.
    view = Utils.findRequiredView(source, R.id.group_participant_back_img_rl, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_participant_btn2, "method 'onViewClicked'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id differs from activity_group_participant_chat_tv bound to the chatTv field, so the
    // chatTv field does not refer to this click source.
    view = Utils.findRequiredView(source, R.id.group_participant_chat_tv, "method 'onViewClicked'");
    chatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_participant_album_tv, "method 'onViewClicked'");
    albumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four tab areas are listener-only. A click passes the area's view to onViewClicked, which
    // can use its id to choose the tab.
    view = Utils.findRequiredView(source, R.id.activity_group_participant_users_rl, "method 'onViewClicked'");
    usersRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_group_participant_map_rl, "method 'onViewClicked'");
    mapRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_group_participant_chat_rl, "method 'onViewClicked'");
    chatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_group_participant_album_rl, "method 'onViewClicked'");
    albumRlView = view;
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
    GroupParticipantActivity target = this.target;
    // Calling unbind twice throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirty fields set by the constructor are nulled here, so the activity holds no view
    // references after unbind.
    target.titleNameTv = null;
    target.titleQr = null;
    target.startTimeTv = null;
    target.userCountTv = null;
    target.attendCountTv = null;
    target.userTypeTv = null;
    target.mListview = null;
    target.mBtn = null;
    target.mPositionBtn = null;
    target.refreshLayout = null;
    target.usersTv = null;
    target.usersView = null;
    target.mapTv = null;
    target.mapView = null;
    target.chatTv = null;
    target.chatView = null;
    target.albumTv = null;
    target.albumView = null;
    target.userCRl = null;
    target.mapCRl = null;
    target.chatCRl = null;
    target.albumCRl = null;
    target.personalSetTV = null;
    target.playRl = null;
    target.mMapView = null;
    target.groupAlbumGridview = null;
    target.messageList = null;
    target.inputMenu = null;
    target.voiceRecorderView = null;
    target.btnViewLl = null;

    // Each handler captures the activity, so every listener is removed before the reference is
    // dropped. This stops the views from keeping the activity reachable.
    titleQrView.setOnClickListener(null);
    titleQrView = null;
    userTypeView.setOnClickListener(null);
    userTypeView = null;
    mBtnView.setOnClickListener(null);
    mBtnView = null;
    mPositionBtnView.setOnClickListener(null);
    mPositionBtnView = null;
    personalSetView.setOnClickListener(null);
    personalSetView = null;
    playRlView.setOnClickListener(null);
    playRlView = null;
    backView.setOnClickListener(null);
    backView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    chatTvView.setOnClickListener(null);
    chatTvView = null;
    albumTvView.setOnClickListener(null);
    albumTvView = null;
    usersRlView.setOnClickListener(null);
    usersRlView = null;
    mapRlView.setOnClickListener(null);
    mapRlView = null;
    chatRlView.setOnClickListener(null);
    chatRlView = null;
    albumRlView.setOnClickListener(null);
    albumRlView = null;
  }
}
