/*
 * Animates a position along a polyline on the main thread. setPoints precomputes the distance from
 * the start to each point. startSmoothMove schedules a 50 ms frame Runnable that turns elapsed
 * time into distance travelled, and pointAt maps that distance to a coordinate. setPosition then
 * moves the optional marker, which exists only while both an icon and a position are set. The
 * frames run on the main looper and share these fields without locking.
 */
package com.dallavex.dopamine.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves a point along a track at constant speed over the total duration, like AMap's smooth-move
 * marker, but the marker icon is optional: without a descriptor only the position moves. Every
 * frame reports the distance still to go to the MoveListener (on the main thread); the last frame
 * reports 0.
 */
public class NoMarkerMove {

    /** Gets the remaining distance in metres after each step; 0 means the end was reached. */
    public interface MoveListener {
        void move(double distance);
    }

    /**
     * Delay between frames, about 20 per second; every frame re-reads the clock, so a late frame
     * does not slow the move down.
     */
    private static final long FRAME_MS = 50;

    private final AMap mAMap;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<LatLng> mPoints = new ArrayList<>();
    /** Distance from the first point to each point, in metres. */
    private final List<Double> mDistances = new ArrayList<>();
    private double mTotalDistance;
    /**
     * Default duration of 10 s; setTotalDuration replaces it, and 0 makes the first frame jump to
     * the end.
     */
    private long mTotalDurationMs = 10000;
    private MoveListener mMoveListener;
    private BitmapDescriptor mDescriptor;
    private Marker mMarker;
    private LatLng mPosition;
    private long mStartTime;
    private boolean mMoving;

    public NoMarkerMove(AMap aMap) {
        this.mAMap = aMap;
    }

    /**
     * Sets the icon; null hides the marker while the point goes on moving.
     */
    public void setDescriptor(BitmapDescriptor descriptor) {
        mDescriptor = descriptor;
        if (descriptor == null) {
            removeMarker();
        } else if (mMarker != null) {
            mMarker.setIcon(descriptor);
        } else {
            showMarker();
        }
    }

    public void setTotalDuration(int seconds) {
        // Negative seconds clamp to 0; multiplying by 1000L makes the product a long, so large
        // values do not overflow int.
        mTotalDurationMs = Math.max(0, seconds) * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        mMoveListener = listener;
    }

    public void setPoints(List<LatLng> points) {
        // Replaces the whole track; a null list leaves it empty, and startSmoothMove then does
        // nothing.
        mPoints.clear();
        mDistances.clear();
        mTotalDistance = 0;
        if (points == null) {
            return;
        }
        for (LatLng p : points) {
            if (!mPoints.isEmpty()) {
                // Each point adds its straight-line distance from the previous one, so mDistances
                // never decreases and its last entry equals mTotalDistance. Example: three points
                // 100 m and then 150 m apart give [0, 100, 250].
                mTotalDistance += AMapUtils.calculateLineDistance(mPoints.get(mPoints.size() - 1), p);
            }
            mPoints.add(p);
            mDistances.add(mTotalDistance);
        }
    }

    public void setPosition(LatLng position) {
        // Stored even when there is no icon, so a later setDescriptor can still place the marker
        // here.
        mPosition = position;
        if (mMarker != null) {
            mMarker.setPosition(position);
        } else {
            // showMarker adds a marker only when an icon, a position and the map are all present.
            showMarker();
        }
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public void startSmoothMove() {
        if (mPoints.isEmpty()) {
            return;
        }
        // Dropping any pending frame first makes a second start restart from the first point
        // instead of running two frame chains.
        mHandler.removeCallbacks(mFrame);
        // Elapsed time and the Handler delay both use uptime, so they stay in step with each
        // other.
        mStartTime = SystemClock.uptimeMillis();
        mMoving = true;
        mHandler.postDelayed(mFrame, FRAME_MS);
    }

    public void stopMove() {
        // Clearing the flag as well as the callback makes any frame that still runs return without
        // moving or rescheduling.
        mMoving = false;
        mHandler.removeCallbacks(mFrame);
    }

    public void removeMarker() {
        if (mMarker != null) {
            mMarker.remove();
            mMarker = null;
        }
    }

    private void showMarker() {
        if (mDescriptor != null && mPosition != null && mAMap != null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(mPosition).icon(mDescriptor));
        }
    }

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            // Stops a frame that runs after stopMove or after the end has been reached.
            if (!mMoving) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - mStartTime;
            // Share of the duration used so far, capped at 1. Example: 2500 ms into a 10000 ms
            // move gives 0.25; a duration of 0 gives 1 at once.
            double fraction = mTotalDurationMs <= 0 ? 1 : Math.min(1, (double) elapsed / mTotalDurationMs);
            double remaining;
            // A single point, or a track of identical points, has zero length, so it also ends on
            // the first frame at its last point.
            if (fraction >= 1 || mTotalDistance <= 0) {
                setPosition(mPoints.get(mPoints.size() - 1));
                mMoving = false;
                remaining = 0;
            } else {
                // Progress follows distance, not point index, so the speed stays the same on long
                // and short segments. Example: 0.25 of a 250 m track is 62.5 m, which pointAt
                // places on the first segment.
                double done = mTotalDistance * fraction;
                setPosition(pointAt(done));
                // Only the last frame may report 0, callers take 0 as "finished".
                remaining = Math.max(mTotalDistance - done, 0.01);
                // Rescheduled only while unfinished; the end branch posts nothing, so the chain
                // stops on its own.
                mHandler.postDelayed(this, FRAME_MS);
            }
            if (mMoveListener != null) {
                mMoveListener.move(remaining);
            }
        }
    };

    /** The point at the given distance from the start, interpolated on its segment. */
    private LatLng pointAt(double distance) {
        // Linear search over the segments. Indices match only because mDistances and mPoints are
        // filled together in setPoints.
        for (int i = 1; i < mPoints.size(); i++) {
            double end = mDistances.get(i);
            if (distance <= end) {
                double start = mDistances.get(i - 1);
                // A zero-length segment between two equal points would divide by zero, so its end
                // point is used. Example: 62.5 m on a segment from 0 to 100 m gives part 0.625.
                double part = end > start ? (distance - start) / (end - start) : 1;
                LatLng a = mPoints.get(i - 1);
                LatLng b = mPoints.get(i);
                return new LatLng(a.latitude + (b.latitude - a.latitude) * part,
                        a.longitude + (b.longitude - a.longitude) * part);
            }
        }
        // Reached only when the distance is past the total; the last point is returned.
        return mPoints.get(mPoints.size() - 1);
    }
}
