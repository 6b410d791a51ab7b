/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK client: the chat server cannot be had, so the client keeps its
 * state in memory. Only the members the app calls.
 */
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    private boolean debugMode;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
