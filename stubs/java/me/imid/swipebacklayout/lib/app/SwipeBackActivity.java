/*
 * Stand-in for SwipeBackLayout's SwipeBackActivity (no registry serves it): a platform Activity whose content view
 * is wrapped in a SwipeBackLayout, so a swipe from the tracked edge finishes it.
 */
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends Activity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window background is left as the theme sets it; the library's helper makes it
        // transparent in onCreate.
        mSwipeBackLayout = new SwipeBackLayout(this);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    @Override
    public void setContentView(int layoutResID) {
        mSwipeBackLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mSwipeBackLayout, true);
        super.setContentView(mSwipeBackLayout);
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        mSwipeBackLayout.removeAllViews();
        mSwipeBackLayout.addView(view, params);
        super.setContentView(mSwipeBackLayout);
    }
}
