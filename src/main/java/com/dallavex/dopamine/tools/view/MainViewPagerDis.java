/*
 * A ViewPager whose paging by touch can be switched off. It starts switched off. While off, both
 * touch hooks return false without calling ViewPager's handlers, so no swipe starts and touches
 * still reach child views.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带能关闭触摸事件Viewpager
 */

public class MainViewPagerDis extends ViewPager {

    private boolean mDisableSroll = true;

    public MainViewPagerDis(Context context) {
        super(context);
    }

    public MainViewPagerDis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Passing false restores ViewPager's own intercept and touch handling for later events.
     */
    public void setDisableScroll(boolean bDisableScroll) {mDisableSroll = bDisableScroll;}

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mDisableSroll)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(mDisableSroll)
            return false;
        return super.onTouchEvent(ev);
    }
}
