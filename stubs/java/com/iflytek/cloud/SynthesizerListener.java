/* Stand-in for the iFlytek MSC synthesis callbacks the app uses. */
package com.iflytek.cloud;

/**
 * The SDK's listener has more callbacks (progress, pause, resume, events); only these two are
 * here.
 */
public interface SynthesizerListener {

    void onSpeakBegin();

    /** error is null when the text was spoken to its end. */
    void onCompleted(SpeechError error);
}
