/* Stand-in for the Hyphenate chat SDK (see EMClient): a voice message's content (a local file and its length). */
package com.hyphenate.chat;

import java.io.File;

public class EMVoiceMessageBody extends EMMessageBody {

    private final String localUrl;
    private final int length;

    public EMVoiceMessageBody(File voiceFile, int seconds) {
        this.localUrl = voiceFile.getAbsolutePath();
        this.length = seconds;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** Length in seconds. */
    public int getLength() {
        return length;
    }

    @Override
    public String toString() {
        return "voice:" + length + "s";
    }
}
