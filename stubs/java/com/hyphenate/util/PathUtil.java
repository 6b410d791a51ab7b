/* Stand-in for the Hyphenate chat SDK's folder helper (see chat.EMClient): folders under the app's files dir. */
package com.hyphenate.util;

import android.content.Context;

import com.hyphenate.chat.EMClient;

import java.io.File;

public final class PathUtil {

    private static final PathUtil INSTANCE = new PathUtil();

    private PathUtil() {
    }

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    /** files/hyphenate/image of the context EMClient was initialised with; made when missing. */
    public File getImagePath() {
        Context context = EMClient.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("EMClient is not initialised");
        }
        File dir = new File(new File(context.getFilesDir(), "hyphenate"), "image");
        dir.mkdirs();
        return dir;
    }
}
