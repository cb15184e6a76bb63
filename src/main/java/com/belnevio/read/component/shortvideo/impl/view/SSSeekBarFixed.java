/*
 * Draws from the progress and secondaryProgress fields on each onDraw and turns touches into
 * progress. A touch down starts a drag, each move maps the finger's x to a 0 to 100 value and
 * reports it, and up or cancel reports the last value and ends the drag. While dragging,
 * setProgress is ignored, so playback updates can't pull the thumb from under the finger. Setters
 * store their value and call invalidate, so a change shows on the next frame.
 */
package com.belnevio.read.component.shortvideo.impl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The video progress bar: a rounded track with the buffered (secondary) and played parts drawn
 * over it and a round thumb at the played end. Progress runs from 0 to 100; dragging the thumb
 * moves it and is told to the DragListener.
 */
public class SSSeekBarFixed extends View {
    /** Told when the user starts, moves and ends a drag of the bar. */
    public interface DragListener {
        void onStartDrag(SSSeekBarFixed seekBar);

        void onDragging(SSSeekBarFixed seekBar, float progress, boolean fromUser);

        void onStopDrag(SSSeekBarFixed seekBar);
    }

    /** A holder of the bar that follows its progress; it is told nothing by the bar itself. */
    public interface SeekListener {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private DragListener dragListener;
    /**
     * Played part, 0 to 100; setProgress and track keep it in that range.
     */
    private float progress;
    private float secondaryProgress;
    /**
     * True between a touch down and its up or cancel; selects the larger thumb and blocks
     * setProgress.
     */
    private boolean dragging;
    private int backgroundProgressColor = 0x33FFFFFF;
    private int secondaryProgressColor = 0x1AFFFFFF;
    private int progressColor = Color.WHITE;
    private int thumbColor = Color.WHITE;
    private float progressHeight;
    private float leftRightRoundRadius;
    private float thumbRadius;
    private float thumbRadiusOnDragging;

    public SSSeekBarFixed(Context context) {
        this(context, null, 0);
    }

    public SSSeekBarFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SSSeekBarFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults in pixels: a 2 dp track, 1 dp corner radius, and thumb radii of 4 dp at rest
        // and 6 dp while dragging.
        float density = context.getResources().getDisplayMetrics().density;
        progressHeight = 2 * density;
        leftRightRoundRadius = density;
        thumbRadius = 4 * density;
        thumbRadiusOnDragging = 6 * density;
    }

    public void setOnSSSeekBarChangeListener(DragListener listener) {
        this.dragListener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // NaN is dropped before clamp, which would return it unchanged.
        if (dragging || Float.isNaN(progress)) {
            return;
        }
        this.progress = clamp(progress);
        invalidate();
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float progress) {
        if (Float.isNaN(progress)) {
            return;
        }
        this.secondaryProgress = clamp(progress);
        invalidate();
    }

    public void setBackgroundProgressColor(int color) {
        this.backgroundProgressColor = color;
        invalidate();
    }

    public void setSecondaryProgressColor(int color) {
        this.secondaryProgressColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressHeight(float height) {
        this.progressHeight = height;
        invalidate();
    }

    public void setLeftRightRoundRadius(float radius) {
        this.leftRightRoundRadius = radius;
        invalidate();
    }

    public void setThumbRadiusOnDragging(float radius) {
        this.thumbRadiusOnDragging = radius;
        // Also widens the inset at both ends, since onDraw and track use the larger of the two
        // radii.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the track by the larger thumb radius so the thumb stays inside the view in both
        // states. With width 200 px, no padding and density 2, the radius is 12, left 12 and right
        // 188; progress 25 puts playedEnd at 12 + 176 * 0.25 = 56.
        float radius = Math.max(thumbRadius, thumbRadiusOnDragging);
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        // Too narrow for a track: nothing is drawn, not even the thumb.
        if (right <= left) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - progressHeight / 2f;
        float bottom = centerY + progressHeight / 2f;
        // Painted back to front: the whole track, then buffered, then played, then the thumb on
        // top.
        drawBar(canvas, left, right, top, bottom, backgroundProgressColor);
        drawBar(canvas, left, left + (right - left) * secondaryProgress / 100f, top, bottom, secondaryProgressColor);
        float playedEnd = left + (right - left) * progress / 100f;
        drawBar(canvas, left, playedEnd, top, bottom, progressColor);
        paint.setColor(thumbColor);
        canvas.drawCircle(playedEnd, centerY, dragging ? thumbRadiusOnDragging : thumbRadius, paint);
    }

    private void drawBar(Canvas canvas, float left, float right, float top, float bottom, int color) {
        // A zero-length part, such as progress 0, is skipped so no rounded dot appears.
        if (right <= left) {
            return;
        }
        paint.setColor(color);
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, leftRightRoundRadius, leftRightRoundRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar doesn't consume the touch, so it goes on to the parent views.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set before onStartDrag so the listener already sees a dragging bar and outside
                // setProgress calls stop at once.
                dragging = true;
                if (dragListener != null) {
                    dragListener.onStartDrag(this);
                }
                track(event);
                // Returning true on down keeps the later moves and the up coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                track(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The up position is tracked first, so onStopDrag sees the final progress;
                // invalidate redraws the smaller thumb.
                track(event);
                dragging = false;
                invalidate();
                if (dragListener != null) {
                    dragListener.onStopDrag(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void track(MotionEvent event) {
        float radius = Math.max(thumbRadius, thumbRadiusOnDragging);
        float left = getPaddingLeft() + radius;
        // Same inset as onDraw, so the finger's x maps onto the drawn track.
        float width = getWidth() - getPaddingRight() - radius - left;
        // A track of no width gives no progress and no onDragging call.
        if (width <= 0) {
            return;
        }
        // With left 12 and width 176, a touch at x 100 gives 88 * 100 / 176 = 50; touches past
        // either end clamp to 0 or 100.
        progress = clamp((event.getX() - left) * 100f / width);
        invalidate();
        if (dragListener != null) {
            // fromUser is always true here, since only touches reach this call.
            dragListener.onDragging(this, progress, true);
        }
    }

    private static float clamp(float value) {
        // Bounds the value to the 0 to 100 range used by drawing and by listeners.
        return Math.max(0f, Math.min(100f, value));
    }
}
