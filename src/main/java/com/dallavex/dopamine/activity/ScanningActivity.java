/*
 * Scans QR codes from the camera preview one frame at a time. The camera opens once the surface
 * exists and the activity is resumed, in whichever order these come, and each opening asks for a
 * single preview frame. The frame is decoded on a background HandlerThread and the result is
 * posted back to the main thread. There a miss asks for the next frame and a hit goes to
 * handleDecode. All decodes run on that one thread, so the shared QRCodeReader serves one decode
 * at a time.
 */
package com.dallavex.dopamine.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.dopamine.R;
import com.dallavex.dopamine.tools.entity.constants.IntentConstants;
import com.dallavex.dopamine.tools.utils.DDLog;
import com.dallavex.dopamine.tools.utils.DDToast;
import com.dallavex.dopamine.tools.utils.PhoneInfo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码加入: decodes the camera preview frames with ZXing until a group QR
 * (`page/appLogin?activeId=..&isADetail=1`) is found, then opens that group's card
 * (GroupDescActivity). GroupActivity finishes when it starts this screen, so no result is returned.
 */
public class ScanningActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int CAMERA_PERMISSION_CODE = 1202;
    /** Pause after a QR that is not a group link, so its toast is not repeated for every frame. */
    private static final long RESCAN_DELAY = 2000;

    @BindView(R.id.scanning_preview)
    SurfaceView mPreview;

    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed. The camera is opened only while it is
     * true, because setPreviewDisplay needs a live surface.
     */
    private boolean mHasSurface;
    /** Set once a group link was found; no more frames are requested after that. */
    private boolean mHandled;
    private HandlerThread mDecodeThread;
    /**
     * Runs decode on mDecodeThread's looper. mHandler is created with the activity on the main
     * thread and carries results back to the UI.
     */
    private Handler mDecodeHandler;
    private final Handler mHandler = new Handler();
    private final QRCodeReader mReader = new QRCodeReader();
    /**
     * Filled in onCreate: QR codes only, with text read as UTF-8.
     */
    private final Map<DecodeHintType, Object> mHints = new EnumMap<>(DecodeHintType.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning);
        ButterKnife.bind(this);
        mHints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        mHints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        mDecodeThread = new HandlerThread("ScanningDecode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
        mPreview.getHolder().addCallback(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause the surface may still exist, so the camera is reopened here. When it does
        // not, surfaceCreated opens it instead.
        if (mHasSurface) {
            openCamera();
        }
    }

    @Override
    public void onPause() {
        // The camera is released on every pause; onResume or surfaceCreated opens it again.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any delayed rescan, then stops the decode thread's loop. A result already queued
        // for the main thread is ignored by its isFinishing check.
        mHandler.removeCallbacksAndMessages(null);
        mDecodeThread.quit();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        // Returns early when a camera is already open, which makes the second call from onResume
        // or surfaceCreated harmless, or when the screen is closing.
        if (mCamera != null || isFinishing()) {
            return;
        }
        if (!PhoneInfo.checkPermission(this, Manifest.permission.CAMERA)) {
            // Opening is left to onRequestPermissionsResult once the user answers.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return;
        }
        try {
            // Camera.open() returns null when there is no back-facing camera and throws when the
            // camera is busy or unavailable; both cases end at the toast.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            DDLog.e("Scanning", "open camera: " + e.getMessage());
            mCamera = null;
        }
        if (mCamera == null) {
            DDToast.makeText(this, "无法打开相机~");
            return;
        }
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
        } catch (IOException e) {
            // The error is only logged, and the preview is still started.
            DDLog.e("Scanning", "preview display: " + e.getMessage());
        }
        // Turns only the on-screen preview to portrait. The frame bytes passed to onPreviewFrame
        // keep the sensor's orientation.
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        // Continuous focus is set only where the camera lists it; otherwise the parameters are
        // left as they are.
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            mCamera.setParameters(parameters);
        }
        mCamera.startPreview();
        requestFrame();
    }

    private void closeCamera() {
        // Cancels a rescan still waiting out RESCAN_DELAY, so it cannot ask a released camera for
        // a frame.
        mHandler.removeCallbacks(mRequestFrame);
        if (mCamera != null) {
            // The callback is cleared before stopPreview and release. With mCamera null
            // afterwards, requestFrame and onPreviewFrame do nothing until the camera opens again.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private final Runnable mRequestFrame = new Runnable() {
        @Override
        public void run() {
            requestFrame();
        }
    };

    private void requestFrame() {
        // A one-shot callback delivers a single frame and then unregisters, so every step of the
        // loop has to ask again.
        if (mCamera != null && !mHandled) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // A frame that arrives after closeCamera is dropped.
        if (data == null || mCamera == null) {
            return;
        }
        // The size is read here on the calling thread; by the time the decode thread runs, the
        // camera may already be released.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // Decoding runs off the main thread; the next frame is asked for only after this one is done.
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have finished while the frame was decoding, and the
                        // result is ignored then.
                        if (isFinishing()) {
                            return;
                        }
                        if (text != null) {
                            handleDecode(text);
                        } else {
                            // A frame without a QR code leads straight to the next frame, with no
                            // delay.
                            requestFrame();
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks for a QR code in one NV21 preview frame (its Y plane); null when there is none.
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop is the whole frame: left 0, top 0, width by height. In NV21 the first
            // width*height bytes are the luminance this source reads; for a 1280x720 preview that
            // is 921,600 bytes.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            return mReader.decode(bitmap, mHints).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Runs after every attempt, found or not, before the next frame is decoded.
            mReader.reset();
        }
    }

    /**
     * Handles the text of a scanned QR code: a group link opens that group's card and closes the
     * scanner; any other text is refused with a toast and scanning goes on.
     */
    public void handleDecode(String result) {
        String activeId = getActiveId(result);
        if (TextUtils.isEmpty(activeId)) {
            DDToast.makeText(this, "不是有效的活动二维码~");
            // Removing first keeps at most one delayed rescan queued. No frame is requested
            // meanwhile, so the toast shows once per 2 s instead of once per frame.
            mHandler.removeCallbacks(mRequestFrame);
            mHandler.postDelayed(mRequestFrame, RESCAN_DELAY);
            return;
        }
        // Set before leaving, so no further frame is requested even if a decode result is still
        // pending.
        mHandled = true;
        Bundle bundle = new Bundle();
        bundle.putString(IntentConstants.INTENT_CREATE_ACTIVES_ID_DATA_KEY, activeId);
        showActivity(this, GroupDescActivity.class, bundle);
        finish();
    }

    /**
     * The activeId of a group QR (`.../page/appLogin?activeId=<id>&isADetail=1`, as
     * GroupDescActivity and GroupParticipantActivity draw it), or null for any other text.
     */
    private String getActiveId(String result) {
        // The contains check uses the untrimmed text; trimming matters only for parsing.
        if (TextUtils.isEmpty(result) || !result.contains("page/appLogin")) {
            return null;
        }
        Uri uri = Uri.parse(result.trim());
        // getQueryParameter throws on opaque URIs, hence the isHierarchical check. A text ending
        // in page/appLogin?activeId=42&isADetail=1 gives 42. The same text with isADetail=0 gives
        // null, and so does mailto:page/appLogin.
        if (!uri.isHierarchical() || !TextUtils.equals(uri.getQueryParameter("isADetail"), "1")) {
            return null;
        }
        // This can still be null or empty when activeId is absent; handleDecode refuses both.
        return uri.getQueryParameter("activeId");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // If the surface does not exist yet, surfaceCreated opens the camera later.
                if (mHasSurface) {
                    openCamera();
                }
            } else {
                // The screen cannot scan without the camera, so it closes after the toast.
                DDToast.makeText(this, "请在设备的设置中开启app的相机权限");
                finish();
            }
        }
    }

    @OnClick(R.id.scanning_back_img_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanning_back_img_rl:
                finish();
                break;
            default:
                break;
        }
    }
}
