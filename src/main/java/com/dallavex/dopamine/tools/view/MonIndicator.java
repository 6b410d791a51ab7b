/*
 * A three-dot loader driven by the clock rather than an animator. Each draw works out which dot is
 * lit from uptime, then schedules the next draw 300 ms later while the view is shown.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a row of three dots, one lit at a time in turn while the view is shown.
 */
public class MonIndicator extends View {

    private static final int DOT_COUNT = 3;
    private static final long STEP_MS = 300;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MonIndicator(Context context) {
        super(context);
    }

    public MonIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 60 by 20 dp, but resolveSize lets an exact or smaller size from the parent win.
        setMeasuredDimension(resolveSize((int) (60 * density), widthMeasureSpec),
                resolveSize((int) (20 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: at an uptime of 1000 ms, 1000 / 300 = 3 and 3 % 3 = 0, so the first dot is lit;
        // at 1300 ms, 4 % 3 = 1 lights the second.
        int lit = (int) ((SystemClock.uptimeMillis() / STEP_MS) % DOT_COUNT);
        float cellWidth = getWidth() / (float) DOT_COUNT;
        // Each dot's diameter is half the smaller of its cell width and the view height.
        float radius = Math.min(cellWidth, getHeight()) / 4f;
        for (int i = 0; i < DOT_COUNT; i++) {
            mPaint.setColor(i == lit ? Color.parseColor("#F99411") : Color.parseColor("#DDDDDD"));
            canvas.drawCircle(cellWidth * i + cellWidth / 2f, getHeight() / 2f, radius, mPaint);
        }
        // Once hidden, no new frame is queued; the cycle picks up again the next time the view is
        // drawn.
        if (isShown()) {
            postInvalidateDelayed(STEP_MS);
        }
    }
}
