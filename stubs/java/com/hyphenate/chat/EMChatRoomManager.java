/* Stand-in for the Hyphenate chat SDK (see EMClient): chat rooms. */
package com.hyphenate.chat;

public class EMChatRoomManager {

    private final EMClient mClient;

    EMChatRoomManager(EMClient client) {
        mClient = client;
    }

    /** Leaving a room drops its conversation. */
    public void leaveChatRoom(String roomId) {
        mClient.chatManager().removeConversation(roomId);
    }
}
