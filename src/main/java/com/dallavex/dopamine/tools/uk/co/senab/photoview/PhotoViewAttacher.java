/*
 * Turns touches on an ImageView into zoom and pan applied through its image matrix. The drawn
 * matrix is always the base matrix, which fits the drawable, followed by the supplementary matrix.
 * Pinches and drags change only the supplementary matrix. checkAndDisplayMatrix then shifts it so
 * the image covers the view or sits centred, and sets base times supplementary on the view. update
 * rebuilds everything from scratch, so a new image always starts unzoomed. It runs in the
 * constructor, when zoom is toggled, and whenever the view's drawable differs from the one last
 * seen. Layout changes refit the base matrix but keep the user's zoom.
 */
package com.dallavex.dopamine.tools.uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Adds pinch zoom, drag of the zoomed image, photo taps and long presses to an ImageView.
 * While zoom is on the image is drawn with a matrix (fit and centred, times the user's zoom and
 * pan); with zoom off the view's own scale type is used again.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * The limits apply to the supplementary scale, so they are relative to the fitted size: 1 is
     * the fitted image and 3 is three times that.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    /**
     * MATRIX is stored as FIT_CENTER. Restoring MATRIX when zoom is turned off would leave the
     * image under the last matrix set here.
     */
    private final ImageView.ScaleType mScaleType;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    /**
     * Fits the drawable into the view, centred.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan on top of the base matrix.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused for every draw; this is the matrix handed to setImageMatrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];

    private boolean mZoomEnabled = true;
    /**
     * The drawable seen by the last update. onTouch and onLayoutChange compare it by identity with
     * the view's current drawable to notice that a new image was set.
     */
    private Drawable mLastDrawable;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mScaleType = imageView.getScaleType() == ImageView.ScaleType.MATRIX
                ? ImageView.ScaleType.FIT_CENTER : imageView.getScaleType();
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float factor = detector.getScaleFactor();
                        // The resulting scale is clamped, not the factor. For example, at scale
                        // 2.5 a factor of 1.5 would give 3.75, so the target becomes 3 and the
                        // factor applied becomes 3 / 2.5 = 1.2.
                        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                        factor = target / scale;
                        // Scaling about the focus point keeps the spot between the fingers still
                        // on screen.
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        checkAndDisplayMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Dragging pans only a zoomed image, and not during a pinch, so the pinch's own
                // finger motion is not applied a second time as a pan.
                if (mZoomEnabled && !mScaleDetector.isInProgress() && getScale() > MIN_SCALE) {
                    // The distances are the previous position minus the current one, hence the
                    // negation to move the image with the finger.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    checkAndDisplayMatrix();
                }
                return true;
            }
        });
        // Runs last, after both detectors exist. With zoom on, it also switches the view to the
        // MATRIX scale type.
        update();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    /**
     * Any call resets the user's zoom, because update clears the supplementary matrix.
     */
    public void setZoomable(boolean zoomable) {
        mZoomEnabled = zoomable;
        update();
    }

    /**
     * Drops the user's zoom and fits the current drawable again; call after the image changed.
     */
    public void update() {
        mLastDrawable = mImageView.getDrawable();
        // Resetting here is what makes a new drawable start at the fitted size.
        mSuppMatrix.reset();
        if (mZoomEnabled) {
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
            updateBaseMatrix();
            checkAndDisplayMatrix();
        } else {
            mImageView.setScaleType(mScaleType);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With zoom off, the view lays out by its own scale type, so there is no matrix to refit.
        if (!mZoomEnabled) {
            return;
        }
        if (mImageView.getDrawable() != mLastDrawable) {
            update();
        } else {
            // Same image at a new size: the base matrix is refitted while the supplementary zoom
            // is kept, and the position is clamped again.
            updateBaseMatrix();
            checkAndDisplayMatrix();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // With zoom off or no image, only tap and long-press detection runs.
        if (mZoomEnabled && mImageView.getDrawable() != null) {
            if (mImageView.getDrawable() != mLastDrawable) {
                update();
            }
            mScaleDetector.onTouchEvent(ev);
            // A zoomed image or a pinch keeps the touch from a paging parent.
            if (v.getParent() != null) {
                v.getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE || ev.getPointerCount() > 1);
            }
        }
        // The gesture detector sees every event, zoom on or off. Because onTouch always returns
        // true, the view's own click handling never receives these touches.
        mGestureDetector.onTouchEvent(ev);
        return true;
    }

    /**
     * Reports a tap on the photo with its position relative to the shown image (0..1 each way);
     * with no image yet, relative to the view.
     */
    private void onTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return;
        }
        RectF rect = getDisplayRect();
        // Without a drawable, the tap is reported as a fraction of the view size. With a drawable,
        // taps outside its display rect, such as in a letterbox band, are dropped.
        if (rect == null) {
            mPhotoTapListener.onPhotoTap(mImageView, x / mImageView.getWidth(), y / mImageView.getHeight());
        } else if (rect.contains(x, y)) {
            // Example: a rect with left 0 and width 400 and a tap at x 100 gives 0.25.
            mPhotoTapListener.onPhotoTap(mImageView, (x - rect.left) / rect.width(), (y - rect.top) / rect.height());
        }
    }

    /**
     * Where the drawable is drawn, in view coordinates; null without a drawable.
     */
    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // The image matrix maps drawable pixels into the padded content area, so the padding is
        // added afterwards to reach view coordinates, which is where touch positions live.
        mImageView.getImageMatrix().mapRect(rect);
        rect.offset(mImageView.getPaddingLeft(), mImageView.getPaddingTop());
        return rect;
    }

    private float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // Only the X scale of the supplementary matrix is read. Scaling here is always uniform, so
        // this value stands for both axes.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    private int getImageViewWidth() {
        return mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
    }

    private int getImageViewHeight() {
        return mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = mImageView.getDrawable();
        // Without a drawable size or a laid-out view, the base matrix stays identity. The image is
        // then drawn at its own pixel size until a layout change refits it.
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
                || getImageViewWidth() <= 0 || getImageViewHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getImageViewWidth(), getImageViewHeight());
        // CENTER scales by the smaller ratio and centres the result. For example, a 2000x1000
        // image in a 500x500 area is scaled by 0.25 to 500x250 and moved down 125.
        mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * Keeps the zoomed image over the view (no empty border where it could fill it, centred where
     * it is smaller) and draws it.
     */
    private void checkAndDisplayMatrix() {
        Drawable d = mImageView.getDrawable();
        if (d != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            // The drawable's bounds are mapped through base then supplementary to see where the
            // image would land before any correction.
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float dx = fitOffset(rect.left, rect.right, getImageViewWidth());
            float dy = fitOffset(rect.top, rect.bottom, getImageViewHeight());
            // The correction goes into the supplementary matrix, so later gestures start from the
            // corrected position.
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Recomputed after the correction. With no drawable, this is just base times the unchanged
        // supplementary matrix.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private static float fitOffset(float start, float end, int viewSize) {
        float size = end - start;
        // Image no larger than the view on this axis: centre it. For example, size 250, view 500
        // and start 0 gives 125.
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        // Image larger than the view: close a gap at the start edge, or else at the end edge. For
        // example, start -200, end 400 and view 500 gives 100, so the image then spans -100 to
        // 500.
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
