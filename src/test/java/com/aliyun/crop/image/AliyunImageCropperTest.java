/*
 * Writes a blank 200x100 PNG into the app's files directory, then checks that cropping, filling
 * and a missing input behave as expected through the sizes and return values of the cropper.
 */
package com.aliyun.crop.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric's default (legacy) graphics keep sizes but not pixels through a region decode, so
 * this checks the sizes the cropper writes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliyunImageCropperTest {

    @Test
    public void cropsAndFillsToTheAskedSize() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        String input = new File(dir, "in.png").getPath();
        FileOutputStream out = new FileOutputStream(input);
        // The source is 200 wide and 100 high; the crop rectangle and the fill sizes below are
        // chosen against these bounds.
        Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        AliyunImageCropper cropper = new AliyunImageCropper();

        // The right half, stretched to 60x40, into a directory that does not exist yet.
        String cropped = new File(dir, "crop/right.jpg").getPath();
        // Rect(100, 0, 200, 100) is the right half, 100x100, and it is written at 60x40, so the
        // aspect ratio changes; a true return shows the cropper also creates the missing crop
        // directory.
        assertTrue(cropper.cropImage(input, cropped, new Rect(100, 0, 200, 100), 60, 40));
        Bitmap right = BitmapFactory.decodeFile(cropped);
        assertEquals(60, right.getWidth());
        assertEquals(40, right.getHeight());

        String filled = new File(dir, "fill.jpg").getPath();
        // The decoded output must be 100 wide and 120 high, whatever the source's 200x100.
        assertTrue(cropper.fillImage(input, filled, 100, 120, 200, 100, Color.GREEN));
        Bitmap fill = BitmapFactory.decodeFile(filled);
        assertEquals(100, fill.getWidth());
        assertEquals(120, fill.getHeight());

        // A missing input gives false instead of an exception; the empty Rect is never reached in
        // a way the result shows.
        assertFalse(cropper.cropImage(new File(dir, "missing.png").getPath(), cropped, new Rect(), 60, 40));
    }
}
