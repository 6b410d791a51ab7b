/*
 * Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib), which no registry serves: a FrameLayout around an
 * activity's content. A drag that starts at a tracked edge moves the content with the finger; passing the
 * threshold calls onScrollOverThreshold, and a release past it slides the content out and finishes the activity.
 */
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Draws no edge shadow or scrim, which the library paints beside the moving content.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = 1;
    public static final int EDGE_RIGHT = 2;
    public static final int EDGE_BOTTOM = 8;
    public static final int EDGE_ALL = EDGE_LEFT | EDGE_RIGHT | EDGE_BOTTOM;

    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;

    private static final float DEFAULT_SCROLL_THRESHOLD = 0.3f;
    private static final int EDGE_SIZE_DP = 20;

    public interface SwipeListener {
        void onScrollStateChange(int state, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    private final List<SwipeListener> mListeners = new CopyOnWriteArrayList<>();
    private final int mEdgeSize;
    private Activity mActivity;
    private int mEdgeFlags = EDGE_LEFT;
    private int mSwipeMode;
    private int mTrackingEdge;
    private float mDownX;
    private float mDownY;
    private float mScrollPercent;
    private boolean mOverThreshold;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEdgeSize = (int) (EDGE_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The activity finished by a completed swipe. */
    public void attachToActivity(Activity activity) {
        // Only records the activity; the library's attachToActivity also moves the decor view's
        // content into this layout and adds the layout to the decor view.
        mActivity = activity;
    }

    /** Edges a swipe may start from: EDGE_LEFT, EDGE_RIGHT, EDGE_BOTTOM or a combination. */
    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlags = edgeFlags;
    }

    /** Kept as given; the edges a swipe may start from come from setEdgeTrackingEnabled. */
    public void setSwipeMode(int swipeMode) {
        mSwipeMode = swipeMode;
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTrackingEdge = edgeAt(ev.getX(), ev.getY());
            if (mTrackingEdge != 0) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                mOverThreshold = false;
                mScrollPercent = 0f;
                for (SwipeListener l : mListeners) {
                    l.onEdgeTouch(mTrackingEdge);
                }
                for (SwipeListener l : mListeners) {
                    l.onScrollStateChange(STATE_DRAGGING, 0f);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mTrackingEdge == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                drag(ev.getX(), ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
                drag(ev.getX(), ev.getY());
                release(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                release(false);
                return true;
            default:
                return true;
        }
    }

    private int edgeAt(float x, float y) {
        if ((mEdgeFlags & EDGE_LEFT) != 0 && x <= mEdgeSize) {
            return EDGE_LEFT;
        }
        if ((mEdgeFlags & EDGE_RIGHT) != 0 && x >= getWidth() - mEdgeSize) {
            return EDGE_RIGHT;
        }
        if ((mEdgeFlags & EDGE_BOTTOM) != 0 && y >= getHeight() - mEdgeSize) {
            return EDGE_BOTTOM;
        }
        return 0;
    }

    private void drag(float x, float y) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        float distance;
        float size;
        if (mTrackingEdge == EDGE_BOTTOM) {
            distance = Math.max(0f, mDownY - y);
            size = getHeight();
            if (content != null) {
                content.setTranslationY(-distance);
            }
        } else {
            distance = Math.max(0f, mTrackingEdge == EDGE_LEFT ? x - mDownX : mDownX - x);
            size = getWidth();
            if (content != null) {
                content.setTranslationX(mTrackingEdge == EDGE_LEFT ? distance : -distance);
            }
        }
        mScrollPercent = size > 0 ? Math.min(1f, distance / size) : 0f;
        if (!mOverThreshold && mScrollPercent >= DEFAULT_SCROLL_THRESHOLD) {
            mOverThreshold = true;
            for (SwipeListener l : mListeners) {
                l.onScrollOverThreshold();
            }
        } else if (mOverThreshold && mScrollPercent < DEFAULT_SCROLL_THRESHOLD) {
            mOverThreshold = false;
        }
    }

    private void release(boolean up) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        // Only the distance decides here; the library's release also finishes on a fling toward
        // the open side, whatever the distance.
        boolean finish = up && mScrollPercent >= DEFAULT_SCROLL_THRESHOLD;
        for (SwipeListener l : mListeners) {
            l.onScrollStateChange(STATE_SETTLING, mScrollPercent);
        }
        // The content jumps to its end position at once, and STATE_IDLE follows straight after
        // STATE_SETTLING; the library animates the slide and finishes the activity only when it
        // completes.
        if (content != null) {
            if (finish && mTrackingEdge == EDGE_BOTTOM) {
                content.setTranslationY(-getHeight());
            } else if (finish) {
                content.setTranslationX(mTrackingEdge == EDGE_LEFT ? getWidth() : -getWidth());
            } else {
                content.setTranslationX(0f);
                content.setTranslationY(0f);
            }
        }
        mScrollPercent = finish ? 1f : 0f;
        mTrackingEdge = 0;
        for (SwipeListener l : mListeners) {
            l.onScrollStateChange(STATE_IDLE, mScrollPercent);
        }
        if (finish && mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
