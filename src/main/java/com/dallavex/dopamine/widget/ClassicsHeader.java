/*
 * Pull-to-refresh header that is just a centred TextView with a fixed refreshing message; getView
 * hands this same view to the refresh layout. The vertical padding is in raw pixels, so it does
 * not scale with density.
 */
package com.dallavex.dopamine.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header, shown above the content while a refresh runs.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 20, 0, 20);
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        return this;
    }
}
