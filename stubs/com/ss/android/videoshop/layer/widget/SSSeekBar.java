// Stands in for the video UI SDK's seek bar (com.ss.android.videoshop.layer.widget), which no
// registry serves: a bar whose progress (0 to 100) follows the finger and is told to its listener.
package com.ss.android.videoshop.layer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws nothing, because onDraw is not overridden and invalidate() only repaints the View
 * background. The SDK's seek bar draws its progress on screen.
 */
public class SSSeekBar extends View {
    public interface OnSSSeekBarChangeListener {
        void onProgressChanged(SSSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(SSSeekBar seekBar);

        void onStopTrackingTouch(SSSeekBar seekBar);
    }

    private OnSSSeekBarChangeListener listener;
    private float progress;
    private float secondaryProgress;
    /** The width the progress is measured against; 0 means the view's width. */
    public float barWidth;

    public SSSeekBar(Context context) {
        super(context);
    }

    public SSSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, this.progress, false);
        }
    }

    public float getSecondaryProgress() {
        return secondaryProgress;
    }

    public void setSecondaryProgress(float progress) {
        this.secondaryProgress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setOnSSSeekBarChangeListener(OnSSSeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                track(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                track(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                track(event);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void track(MotionEvent event) {
        float width = barWidth > 0 ? barWidth : getWidth();
        progress = Math.max(0f, Math.min(100f, event.getX() * 100f / width));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, true);
        }
    }
}
