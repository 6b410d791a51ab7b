/*
 * Wraps MainViewPagerDis so that callers switch swiping with a positive flag. Both constructors
 * call setDisableScroll(false) after super, so every new pager starts out swipeable.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose paging by swipe can be switched off (setScanScroll(false)); setCurrentItem
 * still works. MainViewPagerDis with swiping on at the start.
 */
public class CustomViewPager extends MainViewPagerDis {

    public CustomViewPager(Context context) {
        super(context);
        setDisableScroll(false);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDisableScroll(false);
    }

    public void setScanScroll(boolean scanScroll) {
        // The flag is inverted because the inherited setter takes the disabled state.
        setDisableScroll(!scanScroll);
    }
}
