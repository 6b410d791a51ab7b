/* Stand-in for the Hyphenate chat SDK (see chat.EMClient): connection to the chat server. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
