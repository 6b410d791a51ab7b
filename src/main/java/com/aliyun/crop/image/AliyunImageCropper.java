/*
 * Crops or pads image files on disk and writes each result to a new file. cropImage reads the
 * source size and MIME type without decoding pixels. It then decodes only the requested rectangle,
 * or the whole image when the rectangle is empty, and stretches it to the exact output size.
 * fillImage decodes the whole image and scales it into a box that has the channel aspect ratio and
 * fits the output. It then centers that box on a canvas cleared to a fill color. Both pass the
 * final bitmap to generateFileFromBitmap, which picks JPEG, PNG or WEBP from the output path
 * suffix or the source MIME type.
 */
package com.aliyun.crop.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片
 */
public class AliyunImageCropper {

    private static final String TAG = AliyunImageCropper.class.getName();

    /**
     * 裁剪一个图片为指定大小
     *
     * @param inputPath  图片路径
     * @param outputPath 裁剪后图片路径
     * @param rect       指定裁剪的区域 坐标为二维坐标系，矩形左上角坐标为(0,0), width与height为裁剪的宽高
     * @param width      需要裁剪指定大小的宽度
     * @param height     需要裁剪指定大小的高度
     * @return boolean, true: 裁剪成功, false: 裁剪失败
     */
    public boolean cropImage(String inputPath, String outputPath, Rect rect, int width, int height) {
        // Float division is used, so a mismatch only logs a warning; createScaledBitmap later
        // stretches to width x height regardless. A zero height gives Infinity or NaN here rather
        // than an exception.
        if (width * 1.0f / height != rect.width() * 1f / rect.height()) {
            Log.w("AliYunLog", "Cutting area and the output ratio is inconsistent\uff0c pictures will be tensile deformation.");
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth, outHeight and outMimeType
        // and allocates no pixels; these sizes feed the empty-rectangle fallback below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(inputPath, options);
        int srcWidth = options.outWidth;
        int srcHeight = options.outHeight;
        // Reset because the same options object is passed to decodeRegion, which must decode real
        // pixels.
        options.inJustDecodeBounds = false;
        // For example "image/png"; it later selects PNG when the output path has no known suffix.
        String type = options.outMimeType;
        BitmapRegionDecoder bitmapRegionDecoder = null;
        try {
            // Throws IOException for an unreadable or unsupported file, which the catch below
            // turns into false.
            bitmapRegionDecoder = BitmapRegionDecoder.newInstance(inputPath, true);
            // An empty or inverted rectangle means the whole image, e.g. Rect(0,0,0,0) on an
            // 800x600 source becomes (0,0,800,600); the caller's Rect object is modified in place.
            if (rect.width() <= 0 || rect.height() <= 0) {
                rect.left = 0;
                rect.right = srcWidth;
                rect.top = 0;
                rect.bottom = srcHeight;
            }
            final Bitmap region = bitmapRegionDecoder.decodeRegion(rect, options);
            if (region == null) {
                Log.e(TAG, "invalid input path");
                bitmapRegionDecoder.recycle();
                return false;
            }
            // Filtering is off, and a 400x300 region asked for as 200x200 is squashed without
            // keeping its ratio.
            Bitmap discardRegion = Bitmap.createScaledBitmap(region, width, height, false);
            boolean ret = generateFileFromBitmap(discardRegion, outputPath, type);
            region.recycle();
            discardRegion.recycle();
            bitmapRegionDecoder.recycle();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "generate crop image file failed", e);
            if (bitmapRegionDecoder != null) {
                bitmapRegionDecoder.recycle();
            }
            return false;
        }
    }

    /**
     * 图片填充
     *
     * @param inputPath            图片路径
     * @param outputPath           填充后图片路径
     * @param width                指定输出的宽度
     * @param height               指定输出的高度
     * @param imageInChannelWidth  指定填充的相对画布的宽度
     * @param imageInChannelHeight 指定填充的相对画布的高度
     * @param color                需要填充色, ARGB
     * @return boolean, true: 填充成功, false: 填充失败
     */
    public boolean fillImage(String inputPath, String outputPath,
                             int width, int height, int imageInChannelWidth, int imageInChannelHeight, int color) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        final Bitmap bitmap = BitmapFactory.decodeFile(inputPath, options);
        String type = options.outMimeType;

        if (bitmap == null) {
            Log.e(TAG, "invalid input path");
            return false;
        }

        Canvas canvas = new Canvas();
        Bitmap tailorBitmap;
        int bitWidth;
        int bitHeight;
        // Picks the smaller of the two scale factors so the box fits. E.g. output 1000x500 with
        // channel 400x400: 2.5 > 1.25, so the scale is 1.25 and the box is 500x500.
        if (width * 1.0f / imageInChannelWidth > height * 1.0f / imageInChannelHeight) {
            bitWidth = (int) (imageInChannelWidth * (height * 1.0f / imageInChannelHeight));
            bitHeight = (int) (imageInChannelHeight * (height * 1.0f / imageInChannelHeight));
        } else {
            bitWidth = (int) (imageInChannelWidth * (width * 1.0f / imageInChannelWidth));
            bitHeight = (int) (imageInChannelHeight * (width * 1.0f / imageInChannelWidth));
        }

        // The decoded bitmap is stretched to the box, so its own aspect ratio is kept only if it
        // matches the channel ratio.
        tailorBitmap = Bitmap.createScaledBitmap(bitmap, bitWidth, bitHeight, false);
        Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        try {
            // The ARGB color fills every pixel the scaled image does not cover, forming the
            // padding.
            newBitmap.eraseColor(color);
            canvas.setBitmap(newBitmap);
            // Integer offsets center the box; in the example above it lands at (250, 0), and any
            // odd leftover pixel goes to the right or bottom.
            canvas.drawBitmap(tailorBitmap, (width - bitWidth) / 2, (height - bitHeight) / 2, null);
            boolean ret = generateFileFromBitmap(newBitmap, outputPath, type);
            bitmap.recycle();
            tailorBitmap.recycle();
            newBitmap.recycle();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "generate crop image file failed", e);
            return false;
        }
    }

    /**
     * Creates missing parent directories and the file, then compresses bmp into it at quality 100;
     * returns false after deleting the file when no format matches.
     */
    private boolean generateFileFromBitmap(Bitmap bmp, String outputPath, String type) throws IOException {
        File cropFile = new File(outputPath);
        if (!cropFile.exists()) {
            File cropDir = cropFile.getParentFile();
            if (!cropDir.exists()) {
                cropDir.mkdirs();
            }
            cropFile.createNewFile();
        }
        // Opening the stream truncates any existing file at this path.
        FileOutputStream fos = new FileOutputStream(cropFile);
        if (TextUtils.isEmpty(type)) {
            // A missing MIME type defaults to JPEG.
            type = "jpeg";
        }
        if (outputPath.endsWith("jpg") || outputPath.endsWith("jpeg")
                || outputPath.endsWith("png") || outputPath.endsWith("webp")) {
            // A known suffix on the path overrides the MIME type, so the checks below effectively
            // test the path first.
            type = outputPath;
        }
        // check suffix
        if (outputPath.endsWith("jpg") || outputPath.endsWith("jpeg")
                || type.endsWith("jpg") || type.endsWith("jpeg")) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } else if (outputPath.endsWith("png") || type.endsWith("png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } else if (outputPath.endsWith("webp") || type.endsWith("webp")) {
            bmp.compress(Bitmap.CompressFormat.WEBP, 100, fos);
        } else {
            Log.e(TAG, "not supported image format for '" + outputPath + "'");
            fos.flush();
            fos.close();
            if (cropFile.exists()) {
                // Removes the empty file created above so no zero-byte output is left behind.
                cropFile.delete();
            }
            return false;
        }
        fos.flush();
        fos.close();
        return true;
    }
}
