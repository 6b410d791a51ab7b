/*
 * Stand-in for the Hyphenate (EaseMob) chat SDK client: the chat server cannot be had, so the client keeps its
 * state in memory. login accepts any non-empty user name and password; callbacks run on the main thread.
 * Only the members the app calls.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();
    private boolean debugMode;
    private Context appContext;
    private EMOptions options;
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private EMChatManager chatManager = new EMChatManager(this);
    private EMGroupManager groupManager = new EMGroupManager(this);
    private EMChatRoomManager chatRoomManager = new EMChatRoomManager(this);
    private String currentUser = "";
    private boolean loggedIn;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Called by EaseUI.init: starts afresh, signed out, with no conversations, groups or listeners. */
    public synchronized void init(Context context, EMOptions options) {
        this.appContext = context.getApplicationContext();
        this.options = options;
        connectionListeners.clear();
        chatManager = new EMChatManager(this);
        groupManager = new EMGroupManager(this);
        chatRoomManager = new EMChatRoomManager(this);
        currentUser = "";
        loggedIn = false;
    }

    /** The application context given to init, or null. */
    public Context getContext() {
        return appContext;
    }

    public void setDebugMode(boolean debugMode) {
        // Only stored in this stub, where nothing reads it; the SDK turns on its own log output
        // with it.
        this.debugMode = debugMode;
    }

    /** Signs in; the result goes to callback and, on success, onConnected to the connection listeners. */
    public void login(String userName, String password, final EMCallBack callback) {
        final int error;
        final String message;
        synchronized (this) {
            if (userName == null || userName.isEmpty()) {
                error = EMError.INVALID_USER_NAME;
                message = "user name is empty";
            } else if (password == null || password.isEmpty()) {
                error = EMError.INVALID_PASSWORD;
                message = "password is empty";
            } else if (loggedIn) {
                error = EMError.USER_ALREADY_LOGIN;
                message = "user already logged in";
            } else {
                error = EMError.EM_NO_ERROR;
                message = null;
                currentUser = userName;
                loggedIn = true;
            }
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (error != EMError.EM_NO_ERROR) {
                    callback.onError(error, message);
                    return;
                }
                callback.onSuccess();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
            }
        });
    }

    /** Signs out; afterwards only each conversation's newest message stays in memory. */
    public int logout(boolean unbindToken) {
        // unbindToken is ignored in this stub and the result is always EM_NO_ERROR, unlike the
        // SDK, which unbinds the push token when asked and reports a failed logout with an error
        // code.
        synchronized (this) {
            loggedIn = false;
            currentUser = "";
        }
        chatManager().trimMemory();
        return EMError.EM_NO_ERROR;
    }

    public synchronized boolean isLoggedInBefore() {
        return loggedIn;
    }

    /** The signed-in user name; empty when nobody is signed in. */
    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public synchronized EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized EMGroupManager groupManager() {
        return groupManager;
    }

    public synchronized EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
