/*
 * Drives the recorder through its setup, preview, recording and finishing calls, logging each
 * callback as a string so that their order can be asserted. It then checks the refusals reported
 * when pasters and face tracking are used without a licence.
 */
package com.aliyun.recorder;

import android.app.Application;
import android.graphics.Bitmap;

import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliyunRecorderTest {

    /**
     * Callback events in arrival order; compared as one joined string, so both the order and the
     * count matter.
     */
    private final List<String> mEvents = new ArrayList<>();

    private final RecordCallback mCallback = new RecordCallback() {
        @Override
        public void onInitReady() {
            mEvents.add("initReady");
        }

        @Override
        public void onDrawReady() {
            mEvents.add("drawReady");
        }

        @Override
        public void onPictureDataBack(byte[] data) {
            mEvents.add("pictureData");
        }

        @Override
        public void onPictureBack(Bitmap bitmap) {
            mEvents.add("picture");
        }

        @Override
        public void onError(int errorCode) {
            // The code is part of the entry, so different error codes show up as different
            // entries.
            mEvents.add("error " + errorCode);
        }
    };

    @Test
    public void recordsAClipBehindTheLicence() {
        AliyunRecorder recorder = new AliyunRecorder(RuntimeEnvironment.getApplication());
        recorder.setRecordCallback(mCallback);
        MediaInfo info = new MediaInfo();
        info.setFps(30);
        info.setVideoWidth(480);
        info.setVideoHeight(630);
        try {
            // The height is checked when the media info is set, not later; 630 gives an
            // IllegalArgumentException.
            recorder.setMediaInfo(info);
            fail("630 is no multiple of 16");
        } catch (IllegalArgumentException expected) {
        }
        // 640 is 40 × 16 and is accepted; the same MediaInfo object is reused.
        info.setVideoHeight(640);
        recorder.setMediaInfo(info);
        recorder.setCamera(CameraType.FRONT);
        recorder.setOutputPath(RuntimeEnvironment.getApplication().getFilesDir() + "/out.mp4");

        recorder.startPreview();
        // startPreview delivers initReady and then drawReady synchronously, as no looper is idled
        // before this check.
        assertEquals("[initReady, drawReady]", mEvents.toString());
        recorder.startRecording();
        recorder.stopRecording();
        // finishRecording returns 0 here, and finishRecordingForEdit returns a non-null result
        // afterwards.
        assertEquals(0, recorder.finishRecording());
        assertNotNull(recorder.finishRecordingForEdit());

        // The licence server cannot be reached: pasters stay refused, and no face paster is tracked.
        EffectPaster paster = new EffectPaster("paster/cat");
        paster.isTrack = true;
        // With isTrack set, the paster is refused with -1001, and setFaces returns -1.
        assertEquals(-1001, recorder.addPaster(paster));
        assertEquals(-1, recorder.setFaces(new float[1][6]));
        recorder.destroy();
    }
}
