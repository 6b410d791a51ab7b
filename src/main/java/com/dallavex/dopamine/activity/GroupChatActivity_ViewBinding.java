/*
 * Wires GroupChatActivity's title text, message list, input menu and voice recorder to their views
 * by id, and sends clicks on the back area to the activity's onViewClicked. unbind undoes all of
 * this and may run only once. The constructor must run after the activity's content view is set,
 * because every id is looked up under the given source view.
 */
package com.dallavex.dopamine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallavex.dopamine.R;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

/**
 * Binds the title and the three EaseUI chat views of GroupChatActivity and routes the back click
 * to its onViewClicked.
 */
public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View backView;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // The one-argument form searches the whole window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.group_chat_title_tv, "field 'mTitleTv'", TextView.class);
    target.messageList = Utils.findRequiredViewAsType(source, R.id.group_chat_message_list, "field 'messageList'", EaseChatMessageList.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.group_chat_input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.voiceRecorderView = Utils.findRequiredViewAsType(source, R.id.group_chat_voice_recorder, "field 'voiceRecorderView'", EaseVoiceRecorderView.class);
    view = Utils.findRequiredView(source, R.id.group_chat_back_img_rl, "method 'onViewClicked'");
    // Kept so unbind can remove the listener from this view.
    backView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a double tap acts once.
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
    GroupChatActivity target = this.target;
    // target is cleared below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.messageList = null;
    target.inputMenu = null;
    target.voiceRecorderView = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
