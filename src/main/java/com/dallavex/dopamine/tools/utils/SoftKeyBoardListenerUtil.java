/*
 * Detects the soft keyboard without a direct callback. On each global layout of the decor view, it
 * compares the window's visible height with the last height recorded. A drop or a rise larger than
 * the threshold is reported as the keyboard showing or hiding, with the difference as its height.
 * The instance lives as long as the layout listener it registers on the view tree.
 */
package com.dallavex.dopamine.tools.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard of an activity going up and down, by watching the visible height of
 * its window on each layout.
 */
public class SoftKeyBoardListenerUtil {

    /**
     * A smaller change of the visible height (a bar, a resize) is not taken as the keyboard.
     */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    private final View mRootView;
    /**
     * Visible height at the last reported change; it stays 0 until the first layout, which only
     * records it.
     */
    private int mRootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener mListener;

    private SoftKeyBoardListenerUtil(Activity activity, OnSoftKeyBoardChangeListener listener) {
        mListener = listener;
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mRootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only sets the baseline, so a window that opens with the
                // keyboard already up reports nothing until the height changes.
                if (mRootViewVisibleHeight == 0) {
                    mRootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: a baseline of 1800 px falling to 1000 px is a drop of 800 px, reported
                // to keyBoardShow as 800; a drop of 150 px leaves the baseline as it is.
                if (mRootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    mListener.keyBoardShow(mRootViewVisibleHeight - visibleHeight);
                    // The baseline moves only on a reported change, so small shifts add up against
                    // the old height until together they pass 200 px.
                    mRootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - mRootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    mListener.keyBoardHide(visibleHeight - mRootViewVisibleHeight);
                    mRootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    /**
     * Watches the activity's window from now on; the listener gets the keyboard height in px.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The new object is not returned; it stays reachable through the listener its constructor
        // registered.
        new SoftKeyBoardListenerUtil(activity, listener);
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
