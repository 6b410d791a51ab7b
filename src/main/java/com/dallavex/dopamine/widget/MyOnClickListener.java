/*
 * Adapts View.OnClickListener so subclasses implement only onMyClick, which receives every click's
 * view unchanged.
 */
package com.dallavex.dopamine.widget;

import android.view.View;

/**
 * Click listener whose clicks arrive in onMyClick.
 */
public abstract class MyOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onMyClick(v);
    }

    public abstract void onMyClick(View v);
}
