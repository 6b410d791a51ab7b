/*
 * Stand-in for the Hyphenate chat SDK (see EMClient): conversations keyed by id, in memory. A sent message is
 * stored in its conversation, its status callback gets onSuccess, and it is delivered to the registered
 * EMMessageListeners (the only client of this in-memory chat server is this one); command messages are
 * delivered, not stored. Callbacks run on the main thread.
 */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient mClient;
    private final Map<String, EMConversation> mConversations = new LinkedHashMap<>();
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        mClient = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    /** Nothing to load: the conversations are kept in memory. */
    public void loadAllConversations() {
    }

    /** The conversation with that id; made when missing and createIfNotExists, else null. */
    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = mConversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            mConversations.put(id, conversation);
        }
        return conversation;
    }

    public void sendMessage(final EMMessage message) {
        final EMCallBack callback = message.getMessageStatusCallback();
        if (!mClient.isLoggedInBefore()) {
            if (callback != null) {
                mClient.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(EMError.USER_NOT_LOGIN, "user is not logged in");
                    }
                });
            }
            return;
        }
        store(message);
        // The SDK runs this callback on one of its own threads and may call onProgress first; in
        // this stub onSuccess comes alone, on the main thread, after the message has been stored.
        mClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
        deliver(Collections.singletonList(message));
    }

    /**
     * The server's history is the stored list here: loads up to pageSize messages older than startMsgId (the
     * newest when empty) into memory.
     */
    public EMCursorResult<EMMessage> fetchHistoryMessages(String conversationId, EMConversation.EMConversationType type,
                                                          int pageSize, String startMsgId) throws HyphenateException {
        if (!mClient.isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user is not logged in");
        }
        return new EMCursorResult<>(getConversation(conversationId, type, true).loadMoreMsgFromDB(startMsgId, pageSize));
    }

    synchronized void removeConversation(String id) {
        mConversations.remove(id);
    }

    synchronized void trimMemory() {
        for (EMConversation conversation : mConversations.values()) {
            conversation.trimMemory();
        }
    }

    private void store(EMMessage message) {
        if (message.getType() == EMMessage.Type.CMD) {
            return;
        }
        getConversation(message.conversationId(), conversationType(message.getChatType()), true).appendMessage(message);
    }

    private void deliver(final List<EMMessage> messages) {
        mClient.runOnMain(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> normal = new ArrayList<>();
                List<EMMessage> cmd = new ArrayList<>();
                for (EMMessage message : messages) {
                    (message.getType() == EMMessage.Type.CMD ? cmd : normal).add(message);
                }
                for (EMMessageListener listener : mListeners) {
                    if (!normal.isEmpty()) {
                        listener.onMessageReceived(normal);
                    }
                    if (!cmd.isEmpty()) {
                        listener.onCmdMessageReceived(cmd);
                    }
                }
            }
        });
    }

    private static EMConversation.EMConversationType conversationType(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
