/* Stand-in for EaseUI's custom chat row provider (see EaseUI): the message list draws every row itself here. */
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
