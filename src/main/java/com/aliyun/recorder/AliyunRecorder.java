/*
 * Ties together a camera, a GL renderer and a media recorder into one recording session, and can
 * optionally run face detection on preview frames. Most calls pass straight through to the camera,
 * render or recorder object. Once the camera's native layer is ready, its handle and output size
 * are handed to the render and the recorder, and the record callback is told setup is done. When
 * internal face tracking is on and a model has loaded, each preview frame is scanned for faces.
 * The results then drive one copy of the first tracked paster per detected face. Still captures
 * come back on a worker thread, as raw bytes and, if asked, as a rotated and mirrored Bitmap.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.aliface.AliFace;
import com.aliyun.common.license.LicenseImpl;
import com.aliyun.common.logger.Logger;
import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.common.AliyunEncodeMode;
import com.aliyun.struct.common.VideoQuality;
import com.aliyun.struct.effect.EffectBase;
import com.aliyun.struct.effect.EffectFilter;
import com.aliyun.struct.effect.EffectImage;
import com.aliyun.struct.effect.EffectPaster;
import com.aliyun.struct.recorder.CameraParam;
import com.aliyun.struct.recorder.CameraType;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.struct.recorder.MediaInfo;
import com.qu.preview.AliyunRender;
import com.qu.preview.CameraProxy;
import com.qu.preview.TakePictureCallback;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnNativeReady;
import com.qu.preview.callback.OnPictureCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.CopyOnWriteArrayList;

class AliyunRecorder implements AliyunIRecorder {

    /**
     * Created eagerly; its native-ready callback, set in the constructor, is what gives the render
     * and media recorder their native handle.
     */
    private AliyunCamera mAliyunCamera = new AliyunCamera();
    private AliyunMediaRecorder mAliyunMediaRecorder;
    private AliyunRender mAliyunRender = new AliyunRender();
    private RecordCallback mRecordCallback;
    /**
     * Tracked pasters registered through addPaster; only the first one is used as the template
     * that setFaces copies for each face.
     */
    private CopyOnWriteArrayList<EffectBase> effectBases = new CopyOnWriteArrayList<>();
    /**
     * One paster per face currently on screen, in face order; entry i is drawn at faces[i]. The
     * first entry is the template itself, not a copy.
     */
    private CopyOnWriteArrayList<EffectBase> effectsFaces = new CopyOnWriteArrayList<>();
    private AliFace aliFace;
    private boolean needTrackInternal;
    /**
     * Set only after initFaceModule succeeds; until then the frame callback skips detection.
     */
    private boolean isInited = false;

    private static final int LEFT_EYE_X = 0;
    private static final int LEFT_EYE_Y = 1;
    private static final int RIGHT_EYE_X = 2;
    private static final int RIGHT_EYE_Y = 3;
    private static final int MOUTH_X = 4;
    private static final int MOUTH_Y = 5;
    /**
     * Raw degree last passed to setRotation, before its conversion for the media recorder; the
     * frame callback uses it to work out the detection angle.
     */
    private int rotation;
    /**
     * Written by takePhoto and read later on the picture worker thread to decide whether a Bitmap
     * is also built.
     */
    private boolean needBitmap;
    /**
     * Last angle sent to the face detector; -1 forces setSizeAndAngle on the next frame, and
     * stopPreview resets it to -1.
     */
    private int lastAngle = -1;
    LicenseImpl license;

    /**
     * Installed on the camera by startPreview and removed by stopPreview and destroy; it turns
     * each preview frame into face positions and feeds them to setFaces.
     */
    private CameraProxy.OnFrameCallBackInternal frameCallBackInternal = new CameraProxy.OnFrameCallBackInternal() {

        @Override
        public void onFrameBack(byte[] data, int width, int height,
                                Camera.CameraInfo info) {
            if (!needTrackInternal) {
                return;
            }
            if (!isInited) {
                return;
            }
            // The detection angle combines the sensor orientation with the device rotation, offset
            // by 270 for the front camera and 90 for the back. For example, a front camera at
            // orientation 270 with rotation 0 gives (270 + (0 - 270) + 360) % 360 = 0, and a back
            // camera at 90 with rotation 90 gives (90 + 0 + 360) % 360 = 90.
            int angle;
            if(Camera.CameraInfo.CAMERA_FACING_FRONT == info.facing){
                angle = (info.orientation + (rotation - 270) + 360) % 360;
            }else{
                angle = (info.orientation + (rotation - 90) + 360) % 360;
            }

            int[] faceRect = new int[4];// 列数为4
            float[] landmarks = new float[134];// 列数为134
            // setSizeAndAngle is only called when the angle changes, so the detector keeps its
            // setup between frames at the same angle.
            if (lastAngle != angle) {
                aliFace.setSizeAndAngle(angle, width, height);
            }
            lastAngle = angle;
            int faceCount = aliFace.detectFaceAndLandmark(data, faceRect,
                    landmarks);
            // Each face gets six values: three landmark x/y pairs, each divided by frame width or
            // height so they are fractions of the frame and not pixels. With no faces this is an
            // empty array, and setFaces then keeps one paster at zeroed coordinates.
            float[][] faces = new float[faceCount][6];
            for (int i = 0; i < faceCount; i++) {
                // 第i个人的人脸信息
                faces[i][0] = landmarks[80] / width;
                faces[i][1] = landmarks[81] / height;
                faces[i][2] = landmarks[94] / width;
                faces[i][3] = landmarks[95] / height;
                faces[i][4] = landmarks[124] / width;
                faces[i][5] = landmarks[125] / height;

            }

            setFaces(faces);
        }

    };

    /**
     * Using the application context keeps the recorder and license check from holding onto an
     * Activity. License checking starts here, and addPaster later checks a function flag against
     * it.
     */
    public AliyunRecorder(Context context) {
        mAliyunMediaRecorder = new AliyunMediaRecorder(context.getApplicationContext());
        mAliyunCamera.setOnNativeReadyListener(new OnNativeReady() {
            @Override
            public void onNativeReady() {
                // Both the render and the media recorder work from the camera's native handle, so
                // they cannot do anything useful before this callback has run.
                mAliyunRender.setHandle(mAliyunCamera.getNativeHandle());
                mAliyunMediaRecorder.source(mAliyunCamera.getNativeHandle());
                mAliyunMediaRecorder.setOutputWidth(mAliyunCamera.getOutputWidth());
                mAliyunMediaRecorder.setOutputHeight(mAliyunCamera.getOutputHeight());
                if (mRecordCallback != null) {
                    mRecordCallback.onInitReady();
                }

                // The audio start timestamp goes to the camera as the record start time, so video
                // frames are measured from the point where audio began.
                mAliyunMediaRecorder.setAudioStartCallback(new AliyunMediaRecorder.AudioStartCallback() {
                    @Override
                    public void onAudioStart(long audioStartTime) {
                        mAliyunCamera.setStartRecordTime(audioStartTime);
                    }
                });
            }

            @Override
            public void onDrawReady() {
                if (mRecordCallback != null) {
                    mRecordCallback.onDrawReady();
                }
            }

            @Override
            public void onNativeDestroy() {
                // A handle of -1 detaches the render from the native layer that has just been
                // destroyed.
                mAliyunRender.setHandle(-1L);
            }
        });

        mAliyunCamera.setOnPictureCallback(new OnPictureCallBack() {
            @Override
            public void onPictureBufferBack(final int width, final int height, final Camera.CameraInfo info, final ByteBuffer buffer) {
                // Copying to a Bitmap and rotating it is heavy, so it runs on the shared thread
                // pool and not on the thread that delivered the buffer. Callbacks fire from that
                // pool thread.
                new AsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        if (mRecordCallback != null) {
                            // The raw pixel bytes are always delivered first; the Bitmap follows
                            // only when takePhoto asked for one.
                            mRecordCallback.onPictureDataBack(buffer.array());
                            if (needBitmap) {
                                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                // copyPixelsFromBuffer reads from the buffer's current position,
                                // and array() leaves that position unchanged, so rewinding makes
                                // sure the copy starts at the first pixel.
                                buffer.rewind();
                                bitmap.copyPixelsFromBuffer(buffer);
                                int rotation = selectRotateDegree(info);
                                Bitmap temp = rotateBitmapByDegree(bitmap, rotation);
                                mRecordCallback.onPictureBack(temp);
                            }
                        }
                        return null;
                    }

                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        license = LicenseImpl.getInstance(context.getApplicationContext());
        license.checkLicense(context.getApplicationContext());
    }

    /**
     * Maps the sensor orientation to the rotation a captured frame needs, then adds the camera's
     * orientation difference. For example, a front camera at orientation 270 gives 180, and a back
     * camera at 90 gives 180 before the difference is added. Orientations other than 0, 90, 180 or
     * 270 leave the base at 0.
     */
    private int selectRotateDegree(Camera.CameraInfo info) {
        int rotation = 0;
        // 根据前置摄像头，拍照时翻转朝向来处理图片
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            if (info.orientation == 0) {
                rotation = 270;
            } else if (info.orientation == 90) {
                rotation = 0;
            } else if (info.orientation == 180) {
                rotation = 90;
            } else if (info.orientation == 270) {
                rotation = 180;
            }
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (info.orientation == 0) {
                rotation = 270;
            } else if (info.orientation == 90) {
                rotation = 180;
            } else if (info.orientation == 180) {
                rotation = 90;
            } else if (info.orientation == 270) {
                rotation = 0;
            }
        }
        rotation += mAliyunCamera.getOrientationDiff();
        return rotation;
    }

    /**
     * Because the mirror is applied after the rotation, it flips the image along the axis it has
     * after rotating. If memory runs out, the unrotated input bitmap is returned, so callers
     * always get a non-null image when the input is non-null.
     */
    private Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // 旋转后再水平镜像
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        matrix.postScale(-1, 1);
        Bitmap newBitmap = bitmap;
        try {
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
        } catch (OutOfMemoryError e) {
            Log.e("exception", e.getMessage());
        }
        return newBitmap;
    }

    /**
     * The target file is created, along with any missing parent folders, before it is opened. The
     * JPEG test also checks format, and an empty format is treated as "jpeg", so a path ending in
     * png with no format is still written as JPEG. When neither path nor format names a supported
     * type, the stream is closed, the empty file is deleted and false is returned.
     */
    private boolean generateFileFromBitmap(Bitmap bitmap, String pathName, String format)
            throws IOException {
        File file = new File(pathName);
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            file.createNewFile();
        }
        FileOutputStream fout = new FileOutputStream(file);
        format = TextUtils.isEmpty(format) ? "jpeg" : format;
        if (pathName.endsWith("jpg") || pathName.endsWith("jpeg") || format.endsWith("jpg")
                || format.endsWith("jpeg")) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
        } else if (pathName.endsWith("png") || format.endsWith("png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
        } else if (pathName.endsWith("webp") || format.endsWith("webp")) {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fout);
        } else {
            fout.flush();
            fout.close();
            if (file.exists()) {
                file.delete();
            }
            return false;
        }
        fout.flush();
        fout.close();
        return true;
    }

    @Override
    public void setFocus(Point point) {
        mAliyunCamera.setFocus(point);
    }

    /**
     * A negative result from setPreviewSize is turned into an IllegalArgumentException, so invalid
     * sizes fail at configuration time and not during preview.
     */
    @Override
    public void setMediaInfo(MediaInfo info) {
        mAliyunCamera.setFps(info.getFps());
        int result = mAliyunCamera.setPreviewSize(info.getVideoWidth(), info.getVideoHeight(), info.isHWAutoSize());
        if (result < 0) {
            throw new IllegalArgumentException("The width or height must be multiple of 16");
        }
    }

    @Override
    public AliyunIClipManager getClipManager() {
        return mAliyunMediaRecorder.getClipManager();
    }

    @Override
    public void setOutputPath(String outputPath) {
        mAliyunMediaRecorder.setOutputPath(outputPath);
    }

    @Override
    public void setVideoQuality(VideoQuality quality) {
        mAliyunMediaRecorder.setVideoQuality(quality);
    }

    @Override
    public void setGop(int gop) {
        mAliyunMediaRecorder.setGop(gop);
    }

    @Override
    public void setCamera(CameraType cameraType) {
        mAliyunCamera.setCameraId(cameraType.getType());
    }

    @Override
    public void setDisplayView(GLSurfaceView glSurfaceView) {
        mAliyunCamera.setDisplayView(glSurfaceView);
    }

    /**
     * The frame hook is installed before preview starts, so face detection can see the very first
     * frames.
     */
    @Override
    public void startPreview() {
        mAliyunCamera.setOnFrameCallbackInternal(frameCallBackInternal);
        mAliyunCamera.startPreview();
    }

    @Override
    public void stopPreview() {
        mAliyunCamera.stopPreview();
        mAliyunCamera.setOnFrameCallbackInternal(null);
        lastAngle = -1;
    }

    /**
     * Listeners are detached before release, so neither the camera nor the recorder can call back
     * into this object while it is being torn down. The face module is released only if a model
     * path was ever set.
     */
    @Override
    public void destroy() {
        mAliyunCamera.setOnNativeReadyListener(null);
        mAliyunCamera.setOnTextureIdCallback(null);
        mAliyunCamera.setOnFrameCallback(null);
        mAliyunCamera.setOnPictureCallback(null);
        mAliyunCamera.setOnFrameCallbackInternal(null);
        mAliyunCamera.release();
        mAliyunMediaRecorder.setAudioStartCallback(null);
        mAliyunMediaRecorder.setRecordCallback(null);
        mAliyunMediaRecorder.release();
        if(aliFace != null) {
            aliFace.releaseFaceModule();
        }
    }

    /**
     * Returns -1001, without adding anything, when the license function check fails. Tracked
     * pasters are also kept in effectBases so setFaces can copy them. The render gets zero
     * position and size values here, and the real position is applied later through setFace or
     * setEffectView.
     */
    @Override
    public int addPaster(EffectPaster paster) {
        if (!license.checkLicenseFunction(2)) {
            Logger.getDefaultLogger().e("ERROR_LICENSE_FAILED");
            return -1001;
        }
        if (paster.isTrack) {
            effectBases.add(paster);
        }
        return mAliyunRender.addPaster(paster.getResId(), paster.getPath(), paster.duration, 0, 0, 0, 0, 0, false);
    }

    /**
     * Synchronized with setFaces so the per-face list is not rebuilt while it is being cleared.
     * For a tracked paster, every per-face copy is deleted from the render and the list is
     * emptied, including the entry for the template itself. Its own id is then deleted as well.
     */
    @Override
    public synchronized void removePaster(final EffectPaster paster) {
        if (paster.isTrack) {
            for (EffectBase effectBase : effectsFaces) {
                mAliyunRender.deletePaster(effectBase.getResId());
            }
            effectsFaces.clear();
            effectBases.remove(paster);
        }
        mAliyunRender.deletePaster(paster.getResId());
        Log.e("Paster", "size = " + effectBases.size());
    }

    /**
     * A supplied Bitmap takes priority; the path is used only when the effect has no Bitmap.
     */
    @Override
    public int addImage(EffectImage image) {
        Bitmap bitmap = image.getBitmap();
        if(bitmap != null) {
            return mAliyunRender.addImageView(bitmap, image.getResId());
        }
        return mAliyunRender.addImageView(image.getPath(), image.getResId());
    }

    @Override
    public void removeImage(EffectImage image) {
        mAliyunRender.deleteImage(image.getResId());
    }

    @Override
    public int applyFilter(EffectFilter effectFilter) {
        return mAliyunRender.switchEff(effectFilter.getPath());
    }

    @Override
    public int getCameraCount() {
        return mAliyunCamera.getCameraCount();
    }

    @Override
    public void setCameraParam(CameraParam cameraParam) {
        mAliyunCamera.setCameraParam(cameraParam);
    }

    @Override
    public int switchCamera() {
        return mAliyunCamera.switchCamera();
    }

    @Override
    public FlashType switchLight() {
        return mAliyunCamera.switchLight();
    }

    @Override
    public boolean setLight(FlashType flashType) {
        return mAliyunCamera.setFlashMode(flashType);
    }

    @Override
    public void setZoom(float value) {
        mAliyunCamera.setZoom(value);
    }

    @Override
    public void setExposureCompensationRatio(float ratio) {
        mAliyunCamera.setExposureCompensationRatio(ratio);
    }

    @Override
    public void setFocusMode(int focusMode) {
        mAliyunCamera.setFocusMode(focusMode);
    }

    @Override
    public int getBeautyLevel() {
        return mAliyunRender.getBeautyLevel();
    }

    @Override
    public void setBeautyLevel(int beautyLevel) {
        mAliyunRender.setBeautyLevel(beautyLevel);
    }

    /**
     * Hardware encoding is forced on every start. While the camera reports a dirty refresh count
     * above zero, recording does not start and error -2001 goes to the record callback.
     */
    @Override
    public void startRecording() {
        if (mAliyunMediaRecorder == null) {
            return;
        }
        mAliyunMediaRecorder.setEncodeMode(AliyunEncodeMode.HardwareEncode);
        if (mAliyunCamera.getDirtyFreshCount() > 0) {
            mRecordCallback.onError(-2001);
            return;
        }
        mAliyunMediaRecorder.start();
    }

    @Override
    public void stopRecording() {
        if (mAliyunMediaRecorder == null) {
            return;
        }
        mAliyunMediaRecorder.stop();
    }

    @Override
    public int finishRecording() {
        return mAliyunMediaRecorder.finish();
    }

    @Override
    public void cancelRecording() {
        mAliyunMediaRecorder.cancel();
    }

    /**
     * Returns the clip manager's project Uri; this method itself does not finish or stop the
     * recording.
     */
    @Override
    public Uri finishRecordingForEdit() {
        return mAliyunMediaRecorder.getClipManager().getProjectUri();
    }

    @Override
    public void setEffectView(float width, float height, float centorX, float centorY, EffectBase effectBase) {
        mAliyunRender.setViewSize(centorX, centorY, effectBase.getResId());
        mAliyunRender.setViewPosition(width, height, effectBase.getResId());
    }

    @Override
    public void setBeautyStatus(boolean open) {
        mAliyunRender.setBeautyStatus(open);
    }

    /**
     * The same callback is shared with the media recorder, so recorder events and the picture and
     * init events from this class reach one listener.
     */
    @Override
    public void setRecordCallback(RecordCallback recordCallback) {
        mRecordCallback = recordCallback;
        mAliyunMediaRecorder.setRecordCallback(recordCallback);
    }

    @Override
    public void setRecordCallBack(RecordCallback recordCallback) {
        setRecordCallback(recordCallback);
    }

    @Override
    public void setOnFrameCallback(OnFrameCallBack onFrameCallBack) {
        mAliyunCamera.setOnFrameCallback(onFrameCallBack);
    }

    /**
     * Keeps the number of per-face pasters equal to the number of faces and then positions each
     * one. It returns -1, changing nothing, when there is no tracked paster. Example with 3 copies
     * and 1 face: the last 2 are removed from the list and the render, and copy 0 gets faces[0].
     * Example with 0 copies and 3 faces: the template is added as copy 0 (already in the render),
     * and two new pasters made from its path are added to the render.
     */
    @Override
    public synchronized int setFaces(float[][] faces) {
        if (faces == null || effectsFaces == null) {
            return -1;
        }
        if (effectBases.size() == 0) {
            return -1;
        }
        EffectBase effectBase = effectBases.get(0);
        int size = effectsFaces.size();
        if (faces.length == 0) {
            // An empty detection becomes one zeroed face, so one paster survives instead of all
            // being deleted.
            faces = new float[1][6];
        }

        if (effectsFaces.size() >= faces.length) {
            for (int i = faces.length; i < size; i++) {
                // Copies are always taken from the end, so the order of the faces that remain
                // stays the same.
                EffectBase face = effectsFaces.remove(effectsFaces.size() - 1);
                mAliyunRender.deletePaster(face.getResId());
            }
            for (int i = 0; i < faces.length; i++) {
                mAliyunRender.setFace(faces[i], effectsFaces.get(i).getResId());
            }
        } else {
            int length = faces.length - effectsFaces.size();
            for (int i = 0; i < length; i++) {
                if (effectBase instanceof EffectPaster) {
                    // The template is already in the render because of addPaster, so it is reused
                    // as the first copy without being added again.
                    if (effectsFaces.isEmpty()) {
                        effectsFaces.add(effectBase);
                    } else {
                        EffectPaster paster = new EffectPaster(effectBase.getPath());
                        effectsFaces.add(paster);
                        mAliyunRender.addPaster(paster.getResId(), paster.getPath(), paster.duration, 0, 0, 0, 0, 0, false);
                    }
                }
            }
            for (int i = 0; i < faces.length; i++) {
                mAliyunRender.setFace(faces[i], effectsFaces.get(i).getResId());
            }
        }
        return 0;
    }

    /**
     * Converts the device rotation to the value the media recorder expects. 0 becomes 270 and 180
     * becomes 90. 90 becomes 180 on the front camera and 0 on the back, and 270 becomes 0 on the
     * front and 180 on the back. Any other degree is passed on unchanged, while the raw value is
     * kept for face-angle calculation.
     */
    @Override
    public void setRotation(int degree) {
        rotation = degree;
        switch (degree) {
            case 0:
                degree += 270;
                degree = degree % 360;
                break;
            case 90:
                degree += 90;
                degree = degree % 360;
                if(mAliyunCamera.getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    degree = degree + 180;
                    degree = degree % 360;
                }
                break;
            case 180:
                degree += 270;
                degree = degree % 360;
                break;
            case 270:
                degree += 90;
                degree = degree % 360;
                if(mAliyunCamera.getCameraInfo().facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    degree = degree + 180;
                    degree = degree % 360;
                }
                break;
            default:
                break;
        }
        mAliyunMediaRecorder.setRotation(degree);
    }

    @Override
    public void setOnTextureIdCallback(OnTextureIdCallBack onTextureIdCallback) {
        mAliyunCamera.setOnTextureIdCallback(onTextureIdCallback);
    }

    @Override
    public float getCurrentExposureCompensationRatio() {
        return mAliyunCamera.getCurrentExposureCompensationRatio();
    }

    /**
     * The Bitmap choice travels through the needBitmap field, because the picture result arrives
     * later through the callback set in the constructor.
     */
    @Override
    public void takePhoto(boolean needBitmap) {
        this.needBitmap = needBitmap;
        mAliyunCamera.takePhoto();
    }

    /**
     * The flag is captured by the callback here, so this path does not touch needBitmap. With
     * needBitmap, only the decoded Bitmap is delivered, and nothing is delivered for null or empty
     * data. Without it, the raw bytes are passed on as they are.
     */
    @Override
    public void takePicture(final boolean needBitmap) {
        mAliyunCamera.takePicture(new TakePictureCallback() {
            @Override
            public void onPictureAvailable(byte[] data) {
                if (mRecordCallback != null) {
                    if (needBitmap) {
                        if (data != null && data.length > 0) {
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            mRecordCallback.onPictureBack(bitmap);
                        }
                    } else {
                        mRecordCallback.onPictureDataBack(data);
                    }
                }
            }

            @Override
            public void onShutter() {

            }
        });
    }

    /**
     * Detection still needs a model loaded through setFaceTrackInternalModelPath; this flag alone
     * does not start it.
     */
    @Override
    public void needFaceTrackInternal(boolean needTrack) {
        needTrackInternal = needTrack;
    }

    /**
     * All three model files must exist under modelPath before initialization is tried. If any is
     * missing, or init returns a non-zero result, isInited stays as it was and tracking stays off.
     * The AliFace instance is made once and reused on later calls.
     */
    @Override
    public void setFaceTrackInternalModelPath(String modelPath) {
        // 初始化模型
        if(aliFace == null) {
            aliFace = new AliFace();
        }
        if (new File(modelPath + "/fdmodel.bin").exists()
                && new File(modelPath + "/fa68_37v2_0308_5.bin").exists()
                && new File(modelPath + "/ldClassifier.bin").exists()) {
            Log.e("facejni", "init start");
            int initReuslt = aliFace.initFaceModule(modelPath + "/fdmodel.bin",
                        modelPath + "/fa68_37v2_0308_5.bin", null,
                        modelPath + "/ldClassifier.bin");
            if(initReuslt != 0) {
                Log.e("facejni", "init failed");
            }else{
                isInited = true;
                Log.d("facejni", "init success");
            }
        } else {
            Log.e("facejni", "model file needed");
        }
    }

    @Override
    public void setMusic(String path, long startTime, long duration) {
        // The music path, start time and duration are passed on with the last argument fixed to
        // true.
        mAliyunMediaRecorder.setMusic(path, startTime, duration, true);

    }

    @Override
    public void setRate(float rate) {
        mAliyunMediaRecorder.setRate(rate);
    }

    @Override
    public void setMute(boolean isMute) {
        mAliyunMediaRecorder.mute(isMute);
    }

    @Override
    public String version() {
        return "3.3.2";
    }
}
