/*
 * Stand-in for the Hyphenate chat SDK (see EMClient): one conversation. All its messages are stored (the "DB");
 * the newest of them are in memory, and loadMoreMsgFromDB brings older ones in page by page.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String mId;
    private final EMConversationType mType;
    private final List<EMMessage> mStored = new ArrayList<>();
    /** How many of the newest stored messages are in memory. */
    private int mInMemory;

    EMConversation(String id, EMConversationType type) {
        mId = id;
        mType = type;
    }

    public String conversationId() {
        return mId;
    }

    public EMConversationType getType() {
        return mType;
    }

    /** The messages in memory, oldest first. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mStored.subList(mStored.size() - mInMemory, mStored.size()));
    }

    /** All stored messages, in memory or not. */
    public synchronized int getAllMsgCount() {
        return mStored.size();
    }

    /**
     * Loads up to pageSize messages older than startMsgId (the newest ones when startMsgId is null or empty) into
     * memory and returns them, oldest first; empty when the id is unknown or nothing is older.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = mStored.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = indexOf(startMsgId);
            if (end < 0) {
                return new ArrayList<>();
            }
        }
        int start = Math.max(0, end - Math.max(0, pageSize));
        mInMemory = Math.max(mInMemory, mStored.size() - start);
        return new ArrayList<>(mStored.subList(start, end));
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : mStored) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        int i = indexOf(msgId);
        if (i >= 0) {
            mStored.get(i).setUnread(false);
        }
    }

    synchronized void appendMessage(EMMessage message) {
        mStored.add(message);
        mInMemory++;
    }

    /** After a logout only the newest message stays in memory. */
    synchronized void trimMemory() {
        mInMemory = Math.min(1, mStored.size());
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < mStored.size(); i++) {
            if (mStored.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
