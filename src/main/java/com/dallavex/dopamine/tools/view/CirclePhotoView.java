/*
 * Clips the ImageView's normal drawing to a circle centred in the view, so any image source or
 * scale type appears round.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image clipped to the largest circle of its bounds (user avatars).
 */
public class CirclePhotoView extends ImageView {

    private final Path mClipPath = new Path();

    public CirclePhotoView(Context context) {
        super(context);
    }

    public CirclePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CirclePhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mClipPath.reset();
        // The radius is half the shorter side. Example: a 200 by 120 view gets a circle of radius
        // 60 centred at (100, 60), which cuts off the sides.
        mClipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f,
                Path.Direction.CW);
        // Saving before the clip and restoring after super.onDraw keeps the clip from affecting
        // anything drawn later on this canvas.
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
