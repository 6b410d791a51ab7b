/*
 * Stand-in for the iFlytek MSC speech synthesizer (no registry serves the SDK; its engine is native): it says nothing,
 * it records each text it was asked to speak and reports the speech as begun and completed on the main thread.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {

    private static SpeechSynthesizer sSynthesizer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> mParams = new HashMap<>();
    private final List<String> mSpokenTexts = new ArrayList<>();
    private int mSession;

    private SpeechSynthesizer() {
    }

    /**
     * Unlike the iFlytek SDK, which gives null until SpeechUtility.createUtility has run, this
     * stub never checks for the utility: it always returns the one shared instance and posts
     * onInit(SUCCESS).
     */
    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        if (sSynthesizer == null) {
            sSynthesizer = new SpeechSynthesizer();
        }
        if (listener != null) {
            sSynthesizer.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(ErrorCode.SUCCESS);
                }
            });
        }
        return sSynthesizer;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return sSynthesizer;
    }

    public boolean setParameter(String key, String value) {
        mParams.put(key, value);
        return true;
    }

    /**
     * Records the text; a text already being spoken is cut off, as by the real engine.
     */
    public int startSpeaking(String text, final SynthesizerListener listener) {
        mSpokenTexts.add(text);
        final int session = ++mSession;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (session != mSession) {
                    return;
                }
                if (listener != null) {
                    listener.onSpeakBegin();
                    listener.onCompleted(null);
                }
            }
        });
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        mSession++;
    }

    /**
     * Every text passed to startSpeaking, oldest first (what the engine would have said).
     */
    public List<String> getSpokenTexts() {
        return new ArrayList<>(mSpokenTexts);
    }
}
