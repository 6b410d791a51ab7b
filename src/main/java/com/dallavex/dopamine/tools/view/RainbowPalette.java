/*
 * Draws a gradient bar with a round thumb and maps the touch position to a colour. onSizeChanged
 * sizes the bar and its shader, and onTouchEvent turns the finger's X into mFraction. Both onDraw
 * and the listener calls run colorAt on that fraction, so the thumb and the reported colour always
 * agree.
 */
package com.dallavex.dopamine.tools.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour palette: a horizontal rainbow bar with a thumb. Touching or dragging reports the colour
 * under the finger (onColorChange); lifting reports it again with the position along the bar,
 * 0-100 (onColorChangeUp).
 */
public class RainbowPalette extends View {

    /**
     * Gradient stops spaced evenly along the bar; the first and last stops are equal, so both ends
     * of the bar give the same colour.
     */
    private static final int[] COLORS = {0xFFFF0000, 0xFFFF9900, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF,
            0xFF0000FF, 0xFFFF00FF, 0xFFFF0000};

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();
    /**
     * Thumb position along the bar, 0..1.
     */
    private float mFraction = 0f;
    private OnColorChangedListen mListen;

    public RainbowPalette(Context context) {
        super(context);
    }

    public RainbowPalette(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChangeListen(OnColorChangedListen listen) {
        mListen = listen;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 280 by 48 dp; an exact or smaller size from the parent takes priority through
        // resolveSize.
        setMeasuredDimension(resolveSize((int) (280 * density), widthMeasureSpec),
                resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bar is inset by half the view height at each end, so the thumb, whose radius is
        // close to that, stays inside the view at 0 and at 1.
        float radius = h / 2f;
        // The bar is a third of the view height, centred. Example: a 600 by 120 view without
        // padding gets a bar from (60, 40) to (540, 80).
        mBarRect.set(getPaddingLeft() + radius, h / 2f - h / 6f, w - getPaddingRight() - radius, h / 2f + h / 6f);
        // A null positions array spreads the same stops evenly over the bar width, so colorAt on a
        // fraction matches the pixels drawn at that point.
        mBarPaint.setShader(new LinearGradient(mBarRect.left, 0, mBarRect.right, 0, COLORS, null,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mBarRect, mBarRect.height() / 2f, mBarRect.height() / 2f, mBarPaint);
        // The thumb centre follows the clamped fraction, not the raw finger X, so the thumb stops
        // at the ends of the bar.
        float cx = mBarRect.left + mBarRect.width() * mFraction;
        float cy = getHeight() / 2f;
        float radius = getHeight() / 2f - 2;
        // A white disc with a smaller disc of the current colour on top, which leaves a white
        // ring.
        mThumbPaint.setStyle(Paint.Style.FILL);
        mThumbPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, mThumbPaint);
        mThumbPaint.setColor(colorAt(mFraction));
        canvas.drawCircle(cx, cy, radius * 0.75f, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first size change the bar has no width, so touches are ignored instead of
        // dividing by zero.
        if (mBarRect.width() <= 0) {
            return false;
        }
        // Example: on a bar from 60 to 540, a touch at x 300 gives (300 - 60) / 480 = 0.5; a touch
        // left of 60 gives 0.
        mFraction = Math.max(0f, Math.min(1f, (event.getX() - mBarRect.left) / mBarRect.width()));
        int color = colorAt(mFraction);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking the drag once the finger is down on the
                // bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListen != null) {
                    mListen.onColorChange(color);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mListen != null) {
                    mListen.onColorChange(color);
                    // On release the colour is sent again, then with the rounded percentage; a
                    // fraction of 0.5 gives 50.
                    mListen.onColorChangeUp(color, Math.round(mFraction * 100));
                }
                break;
            default:
                break;
        }
        // Every event, cancel included, moves mFraction and redraws the thumb there.
        invalidate();
        return true;
    }

    /**
     * The bar's colour at a fraction of its length, mixed between the two nearest stops.
     */
    private static int colorAt(float fraction) {
        // Maps the fraction onto the seven gaps between the eight stops. Example: 0.5 gives pos
        // 3.5, so i = 3 and t = 0.5, halfway between the fourth and fifth stops.
        float pos = fraction * (COLORS.length - 1);
        // At fraction 1, pos is 7; capping i at 6 gives t = 1 and the last stop, instead of
        // reading past the end of the array.
        int i = Math.min((int) pos, COLORS.length - 2);
        float t = pos - i;
        int c0 = COLORS[i];
        int c1 = COLORS[i + 1];
        return Color.rgb(mix(Color.red(c0), Color.red(c1), t), mix(Color.green(c0), Color.green(c1), t),
                mix(Color.blue(c0), Color.blue(c1), t));
    }

    private static int mix(int a, int b, float t) {
        // Blends one channel linearly and rounds to the nearest integer. Example: a = 255, b = 0
        // and t = 0.5 give 127.5, rounded to 128.
        return Math.round(a + (b - a) * t);
    }

    public interface OnColorChangedListen {
        void onColorChange(int color);

        void onColorChangeUp(int color, int progress);
    }
}
