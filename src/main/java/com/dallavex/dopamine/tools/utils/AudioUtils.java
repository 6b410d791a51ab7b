/*
 * Speaks texts through an iFlytek SpeechSynthesizer held by a process-wide singleton. init must
 * run first; until it does, speakText and setVoiceSex do nothing. speakText appends to a first-in,
 * first-out queue and starts speaking only when idle. Each onCompleted callback, or a failed
 * start, then pulls the next text, and mSpeaking tracks whether a text is out. stopSpeak empties
 * the queue before halting the synthesizer.
 */
package com.dallavex.dopamine.tools.utils;

import android.content.Context;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

import java.util.LinkedList;

/**
 * Voice output of the app, set up once at start: the run's spoken reports through the iFlytek
 * synthesizer. Texts are queued and spoken one after another, so a report never cuts off the
 * previous one.
 */
public class AudioUtils {

    private static final AudioUtils INSTANCE = new AudioUtils();
    /** iFlytek voices: soundSex "1" = man, anything else = woman (the settings' default). */
    private static final String VOICE_MAN = "xiaofeng";
    private static final String VOICE_WOMAN = "xiaoyan";

    private Context mContext;
    private SpeechSynthesizer mTts;
    private final LinkedList<String> mQueue = new LinkedList<>();
    /**
     * True from the moment a text is handed to the synthesizer until the queue runs dry. speakText
     * checks it to decide whether to start speaking at once.
     */
    private boolean mSpeaking;

    public static AudioUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept, so the long-lived singleton never holds on to an
        // activity.
        mContext = context.getApplicationContext();
        mTts = SpeechSynthesizer.createSynthesizer(mContext, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    DDLog.d("AudioUtils init failed: " + code);
                }
            }
        });
        // The woman's voice is the default until setVoiceSex runs. Speed and volume are passed as
        // strings, as setParameter takes them.
        mTts.setParameter(SpeechConstant.VOICE_NAME, VOICE_WOMAN);
        mTts.setParameter(SpeechConstant.SPEED, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "80");
    }

    /**
     * Picks the voice from the user's run setting (User.soundSex).
     */
    public void setVoiceSex(String soundSex) {
        if (mTts != null) {
            mTts.setParameter(SpeechConstant.VOICE_NAME, "1".equals(soundSex) ? VOICE_MAN : VOICE_WOMAN);
        }
    }

    /**
     * Speaks the text after whatever is queued before it.
     */
    public void speakText(String text) {
        // Texts that StringCheck.StringNull rejects are never queued.
        if (mTts == null || StringCheck.StringNull(text)) {
            return;
        }
        mQueue.add(text);
        if (!mSpeaking) {
            speakNext();
        }
    }

    /**
     * Drops the queue and stops the current text.
     */
    public void stopSpeak() {
        mQueue.clear();
        mSpeaking = false;
        if (mTts != null) {
            mTts.stopSpeaking();
        }
    }

    private void speakNext() {
        String text = mQueue.poll();
        if (text == null) {
            mSpeaking = false;
            return;
        }
        mSpeaking = true;
        // startSpeaking returns a code at once. The end of speech arrives later in
        // mListener.onCompleted, which continues the queue.
        int code = mTts.startSpeaking(text, mListener);
        if (code != ErrorCode.SUCCESS) {
            DDLog.d("AudioUtils speak failed: " + code);
            // A text that fails to start is skipped and the next one is tried at once, so one bad
            // text does not stall the queue. The recursion ends when the queue is empty.
            speakNext();
        }
    }

    private final SynthesizerListener mListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onCompleted(SpeechError error) {
            if (error != null) {
                DDLog.d("AudioUtils speak error: " + error.getErrorCode());
            }
            // This also runs on error, so a text that fails mid-speech moves on to the next queued
            // one.
            speakNext();
        }
    };
}
