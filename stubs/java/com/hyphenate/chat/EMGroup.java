/* Stand-in for the Hyphenate chat SDK (see EMClient): a chat group; its first member is its owner. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {

    private final List<String> mMembers = new ArrayList<>();
    private String mOwner;

    EMGroup() {
    }

    /** The owner, or null while the group has no member. */
    public synchronized String getOwner() {
        return mOwner;
    }

    synchronized void addMember(String user) {
        if (!mMembers.contains(user)) {
            mMembers.add(user);
        }
        if (mOwner == null) {
            mOwner = user;
        }
    }
}
