/*
 * A plain ViewPager subclass with the two standard constructors, so it can be declared in XML
 * layouts; it adds no behaviour.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of the four guide pages of SettingDescActivity.
 */
public class GuideViewPager extends ViewPager {

    public GuideViewPager(Context context) {
        super(context);
    }

    public GuideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
