/*
 * Checks that one export reports completion on the main looper and that a cancel issued before the
 * looper runs keeps a second export from reporting.
 */
package com.aliyun.qupai.editor.impl;

import android.app.Application;
import android.os.Looper;

import com.aliyun.qupai.editor.OnComposeCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliyunExporterTest {

    /**
     * Counts onComposeCompleted calls; a field, because the anonymous callback cannot change a
     * local variable.
     */
    private int mCompleted;

    @Test
    public void composesAndCancels() {
        AliyunExporter exporter = new AliyunExporter(new PlayerControl(), RuntimeEnvironment.getApplication());
        OnComposeCallback callback = new OnComposeCallback() {
            @Override
            public void onComposeCompleted() {
                mCompleted++;
            }
        };
        exporter.setTailWatermark("tail.png", 0.3f, 0.1f, 0.5f, 0.9f);

        // The completion is not delivered inside startCompose; it arrives only when the main
        // looper is idled.
        assertEquals(0, exporter.startCompose("/sdcard/out.mp4", callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mCompleted);

        exporter.startCompose("/sdcard/out2.mp4", callback);
        // Cancelling before the looper runs means the second completion is never delivered, so the
        // count stays at 1.
        exporter.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mCompleted);
    }
}
