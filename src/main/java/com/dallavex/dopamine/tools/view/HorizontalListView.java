/*
 * A minimal horizontal AdapterView that creates every adapter item at once instead of recycling
 * the ones off screen. A new adapter or a data change sets mDataChanged, and the next onMeasure
 * rebuilds the children through fillChildren. onLayout places them left to right and computes
 * mMaxScrollX, the limit every scroll is clamped to. onInterceptTouchEvent decides when a drag
 * begins; onTouchEvent then scrolls by drag, starts a Scroller fling on release, or turns a short
 * touch into a tap. computeScroll advances the fling frame by frame.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal list: lays out every view of its adapter in one row, scrolls it by drag and fling,
 * and reports a tap on a row to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter mAdapter;
    /**
     * A pending rebuild, read and cleared only in onMeasure, so several changes before one layout
     * cost a single rebuild.
     */
    private boolean mDataChanged;
    /**
     * View type of each child, so a child is handed back to the adapter only for its own type.
     */
    private final List<Integer> mChildTypes = new ArrayList<Integer>();
    /**
     * The furthest scrollX allowed: content width minus view width, never below 0, set in
     * onLayout.
     */
    private int mMaxScrollX;

    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Distance in px the finger must move sideways before a touch counts as a drag.
     */
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * X of the down event, used for the slop test; mLastX holds the X of the last scroll step.
     */
    private float mDownX;
    private float mLastX;
    /**
     * True from the start of a drag, or from a touch that stops a fling, until the touch ends;
     * while true, the events stay with this view instead of its children.
     */
    private boolean mDragging;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            // requestLayout leads to the onMeasure that does the rebuild; invalidate redraws the
            // changed rows.
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            // An invalidated data set is handled like a change: the children are rebuilt from
            // whatever the adapter now reports.
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregistering the old observer keeps a replaced adapter from still triggering
            // rebuilds here.
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // Old children are dropped rather than offered to the new adapter as convertViews, and the
        // scroll goes back to the start.
        removeAllViewsInLayout();
        mChildTypes.clear();
        scrollTo(0, 0);
        mDataChanged = true;
        requestLayout();
        invalidate();
    }

    @Override
    public View getSelectedView() {
        // There is no selection state; setSelection only scrolls.
        return null;
    }

    /**
     * Scrolls the row so that the item at this position starts at the left edge (as far as the
     * row can scroll).
     */
    @Override
    public void setSelection(int position) {
        // The child index equals the adapter position, because fillChildren creates one child per
        // item in order; an out-of-range position gives null and nothing happens.
        View child = getChildAt(position);
        if (child != null) {
            // A running fling would overwrite this position on its next frame, so it is stopped
            // first.
            mScroller.forceFinished(true);
            // Example: a child at left 500 with 16 px of left padding scrolls to 484, or to
            // mMaxScrollX if that is smaller.
            scrollTo(clampScroll(child.getLeft() - getPaddingLeft()), 0);
        }
    }

    /**
     * Rebuilds the children from the adapter, handing each old child back as convertView for the
     * same position when its view type still matches.
     */
    private void fillChildren() {
        // The old children are copied out before removal so they can be passed back as
        // convertView.
        int oldCount = getChildCount();
        View[] oldViews = new View[oldCount];
        for (int i = 0; i < oldCount; i++) {
            oldViews[i] = getChildAt(i);
        }
        // A copy of the old types, needed because mChildTypes is cleared and refilled below.
        List<Integer> oldTypes = new ArrayList<Integer>(mChildTypes);
        removeAllViewsInLayout();
        mChildTypes.clear();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            // Reuse goes by position: old child i is offered to item i only when both have the
            // same view type; otherwise the adapter gets null and inflates a new view.
            View convertView = i < oldCount && oldTypes.get(i) == type ? oldViews[i] : null;
            View child = mAdapter.getView(i, convertView, this);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp == null) {
                // Default params for a view that has none: its natural width and the full height.
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // Passing true suppresses the layout request that adding a view would cause, which
            // matters because this runs inside onMeasure; -1 appends the child at the end.
            addViewInLayout(child, -1, lp, true);
            mChildTypes.add(type);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rebuilding before the children are measured makes the measured sizes always come from
        // the current data.
        if (mDataChanged) {
            fillChildren();
            mDataChanged = false;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The height left for children after the vertical padding, never negative.
        int availHeight = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom());
        int contentWidth = 0;
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A child with a fixed width gets exactly that width. Any other width, wrap or match,
            // is measured without a bound, so each child takes its natural width and the row may
            // be wider than the view.
            int childWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec;
            // A fixed height is exact; an unbounded parent gives an unbounded child; MATCH_PARENT
            // under an exact parent fills the padded height; anything else may use up to that
            // height.
            if (lp.height > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.UNSPECIFIED) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT && heightMode == MeasureSpec.EXACTLY) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(availHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(availHeight, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, childHeightSpec);
            contentWidth += child.getMeasuredWidth();
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        // resolveSize fits the wanted size to the parent's spec. Example: a 1200 px row under an
        // exact width of 720 px is measured at 720, and the rest is reached by scrolling.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxChildHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Children are placed edge to edge from the left padding at their measured sizes, in
        // content coordinates; scrolling moves the whole row.
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        // Example: children totalling 1200 px, with 16 px of padding on each side, in a 720 px
        // view end at 1216, giving 1216 + 16 - 720 = 512.
        mMaxScrollX = Math.max(0, childLeft + getPaddingRight() - (right - left));
        if (getScrollX() > mMaxScrollX) {
            // When the content shrinks, the current scroll is pulled back so no empty space shows
            // past the last child.
            scrollTo(mMaxScrollX, 0);
        }
    }

    private int clampScroll(int x) {
        // Keeps x within 0 to mMaxScrollX; every scroll path goes through it, so drags and flings
        // stop at the ends.
        return Math.max(0, Math.min(mMaxScrollX, x));
    }

    /**
     * Takes the touch from a row once it turns into a horizontal drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only the down event and the slop test run here. Once mDragging is true, returning it
        // makes the parent ViewGroup cancel the child and send the rest of the gesture to
        // onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    beginDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Created on the first event and recycled in endTouch, so each gesture gets a fresh
        // tracker.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onInterceptTouchEvent has already started this touch.
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop test is repeated for touches that reach this view directly; when no
                // child took the down event, the intercept path sees nothing after the down.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    beginDrag(ev);
                }
                if (mDragging) {
                    // A finger moving left, with mLastX greater than the current X, increases
                    // scrollX. Example: moving from 300 to 260 adds 40 px, then the result is
                    // clamped.
                    scrollTo(clampScroll(getScrollX() + (int) (mLastX - ev.getX())), 0);
                    mLastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity in px per second, capped at the maximum fling speed; below the
                    // minimum speed the row just stops where it is.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getXVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        // The velocity is negated because a finger moving right scrolls toward the
                        // start; the fling is bounded to 0 to mMaxScrollX.
                        mScroller.fling(getScrollX(), 0, -velocity, 0, 0, mMaxScrollX, 0, 0);
                        postInvalidateOnAnimation();
                    }
                } else {
                    // Without a drag, the release is a tap; a touch that stopped a fling was
                    // already marked as a drag in startTouch, so it never taps.
                    performTap(ev.getX(), ev.getY());
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mLastX = ev.getX();
        // A touch that stops a running fling is a drag, not a tap.
        mDragging = !mScroller.isFinished();
        // Stopping the Scroller leaves scrollX where the last computeScroll put it, so the row
        // halts under the finger.
        mScroller.forceFinished(true);
    }

    private void beginDrag(MotionEvent ev) {
        mDragging = true;
        mLastX = ev.getX();
        if (getParent() != null) {
            // Keeps an enclosing scroller from taking over the gesture once it has turned
            // horizontal.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Finds the row under the tap (in scrolled content coordinates) and reports it.
     */
    private void performTap(float x, float y) {
        // The tap comes in view coordinates while children sit in content coordinates, so the
        // scroll offset is added. Example: a tap at x 100 with scrollX 512 hits the child covering
        // 612.
        int contentX = (int) x + getScrollX();
        int contentY = (int) y + getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (contentX >= child.getLeft() && contentX < child.getRight()
                    && contentY >= child.getTop() && contentY < child.getBottom()) {
                // The child index is the adapter position, as built in fillChildren; a tap in the
                // padding or past the last child finds no child and reports nothing.
                performItemClick(child, i, mAdapter.getItemId(i));
                return;
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs during each draw; while the Scroller is active, it moves the row and asks for
        // another frame, and it stops asking once the fling ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(clampScroll(mScroller.getCurrX()), 0);
            postInvalidateOnAnimation();
        }
    }
}
