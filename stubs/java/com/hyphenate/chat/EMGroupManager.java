/*
 * Stand-in for the Hyphenate chat SDK (see EMClient): groups in memory. A group id the app's backend hands out is
 * taken to exist on the chat server; the signed-in user who first opens or joins it becomes its owner.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    private final EMClient mClient;
    private final Map<String, EMGroup> mGroups = new HashMap<>();
    private final List<EMGroupChangeListener> mListeners = new CopyOnWriteArrayList<>();

    EMGroupManager(EMClient client) {
        mClient = client;
    }

    /** Nothing to load: the groups are kept in memory. */
    public void loadAllGroups() {
    }

    /** Puts the signed-in user in the group. */
    public void joinGroup(String groupId) throws HyphenateException {
        if (groupId == null || groupId.isEmpty()) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group id is empty");
        }
        if (!mClient.isLoggedInBefore()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user is not logged in");
        }
        group(groupId).addMember(mClient.getCurrentUser());
    }

    /** The group, with the signed-in user in it; null for an empty id. */
    public EMGroup getGroup(String groupId) {
        if (groupId == null || groupId.isEmpty()) {
            return null;
        }
        // The SDK gives null for a group it does not have locally; in this stub an unknown id
        // makes a new group, and a read adds the signed-in user as a member.
        EMGroup group = group(groupId);
        if (mClient.isLoggedInBefore()) {
            group.addMember(mClient.getCurrentUser());
        }
        return group;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        mListeners.add(listener);
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        mListeners.remove(listener);
    }

    private synchronized EMGroup group(String groupId) {
        EMGroup group = mGroups.get(groupId);
        if (group == null) {
            group = new EMGroup();
            mGroups.put(groupId, group);
        }
        return group;
    }
}
