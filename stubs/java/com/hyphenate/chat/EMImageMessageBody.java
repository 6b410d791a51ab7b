/* Stand-in for the Hyphenate chat SDK (see EMClient): an image message's content (a local file). */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /**
     * Ignored in this stub; the SDK keeps the flag and sends the full-size image instead of a
     * compressed one when it is true.
     */
    public void setSendOriginalImage(boolean sendOriginalImage) {
    }

    @Override
    public String toString() {
        return "image:" + new File(localUrl).getName();
    }
}
