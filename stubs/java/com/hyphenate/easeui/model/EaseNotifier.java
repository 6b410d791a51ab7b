/* Stand-in for EaseUI's new-message notifier (see EaseUI): vibrates for a message from someone else; no sound here. */
package com.hyphenate.easeui.model;

import android.content.Context;
import android.os.Vibrator;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class EaseNotifier {

    private static final long[] PATTERN = {0, 180, 80, 120};
    private final Context appContext;

    public EaseNotifier(Context context) {
        appContext = context.getApplicationContext();
    }

    public void vibrateAndPlayTone(EMMessage message) {
        if (message == null || EMClient.getInstance().getCurrentUser().equals(message.getFrom())) {
            return;
        }
        Vibrator vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(PATTERN, -1);
        }
    }
}
