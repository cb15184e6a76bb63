/*
 * Measures how fast a finger leaves a RecyclerView vertically and reports scroll events to a
 * SpeedListener. The touch listener feeds each gesture's events into one VelocityTracker. On
 * release it stores the absolute Y velocity in the shared speed field. The scroll listener reads
 * that field when dragging starts and calls onViolentFling if it is above half the maximum fling
 * velocity. It calls onScrollIdle whenever scrolling stops.
 */
package com.belnevio.lorviren.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.media.log.MediaLog;

@SuppressLint("ClickableViewAccessibility")
public final class MediaGridSpeedHelper {
    public final Context context;

    public int pointerId;
    public float speed;
    public final int maxFlingVelocity;
    public final int violentFlingThreshold;
    public final VelocityTracker velocityTracker;

    public final ViewConfiguration viewConfiguration;
    public final SpeedListener speedListener;

    public MediaGridSpeedHelper(Context context, RecyclerView gridView, SpeedListener speedListener) {
        super();
        this.context = context;
        this.speedListener = speedListener;
        this.velocityTracker = VelocityTracker.obtain();
        this.pointerId = -1;
        this.viewConfiguration = ViewConfiguration.get(context);
        this.maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        // This is half of the platform cap. For example, a cap of 8000 px/s gives 4000, so only
        // releases faster than 4000 px/s count as violent.
        this.violentFlingThreshold = maxFlingVelocity / 2;

        // Both listeners are field initializers, which Java runs before this constructor body, so
        // they are already set here. setOnTouchListener replaces any touch listener the grid had
        // before.
        gridView.setOnTouchListener(touchListener);
        gridView.addOnScrollListener(scrollListener);
    }

    public final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            if (event == null) return false;

            boolean processed = false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    processed = false;
                    // A new gesture starts from an empty tracker and zero speed. The first
                    // pointer's id is kept so the release reads that finger's velocity.
                    velocityTracker.clear();
                    speed = 0.0f;
                    pointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    processed = false;
                    break;
                case MotionEvent.ACTION_UP:
                    processed = true;
                    velocityTracker.addMovement(event);
                    // Units of 1000 give pixels per second, capped at maxFlingVelocity. The up
                    // event is added here and skipped below, so it is recorded once.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    speed = Math.abs(velocityTracker.getYVelocity(pointerId));
            }

            if (!processed) {
                velocityTracker.addMovement(event);
            }

            // Returning false leaves every event to the RecyclerView's own scrolling.
            return false;
        }
    };

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                speedListener.onScrollIdle();
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // speed holds whatever value the touch listener last stored.
                MediaLog.logInfo(new StringBuilder("speed ").append(speed).toString());

                if (speed > violentFlingThreshold) {
                    MediaLog.logInfo(new StringBuilder("onViolentFling ").append(speed).toString());
                    speedListener.onViolentFling();
                }
            }
        }
    };

    /**
     * 仅关注两个指标：<br/>
     * 是否触发快速滑动<br/>
     * 滑动是否已静止<br/>
     */
    public interface SpeedListener {
        /**
         * 快速滑动
         */
        void onViolentFling();

        /**
         * 滑动停止
         */
        void onScrollIdle();
    }
}
