/*
 * Draws the wrapped drawable rotated by an angle derived from elapsed uptime, and invalidates
 * itself after each frame while it is visible and not stopped, which keeps frames coming without
 * an animator. start and stop only set the fields that draw reads; the first draw starts the clock
 * by itself unless stop was called.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Spins a drawable around its centre, one full turn every {@code duration} milliseconds, while
 * it is visible (a loading icon).
 */
public final class LoadingDrawable extends Drawable implements Animatable {
    private final Drawable drawable;
    private final long duration;
    /**
     * A value of -1 means there is no clock, and draw then shows the drawable unrotated.
     */
    private long startTime = -1;
    private boolean stopped;

    public LoadingDrawable(Drawable drawable, int duration) {
        this.drawable = drawable;
        // A non-positive duration would make the modulo in draw divide by zero, so 1000 ms is used
        // instead.
        this.duration = duration > 0 ? duration : 1000;
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.drawable == null) {
            return;
        }
        if (this.startTime < 0 && !this.stopped) {
            this.startTime = SystemClock.uptimeMillis();
        }
        long elapsed = this.startTime < 0 ? 0 : SystemClock.uptimeMillis() - this.startTime;
        // Example: a duration of 1000 with 2250 ms elapsed gives 250 ms into the turn, so 90
        // degrees.
        float degrees = 360f * (elapsed % this.duration) / this.duration;
        Rect bounds = getBounds();
        // Saving and restoring the canvas keeps the rotation from affecting whatever is drawn
        // afterwards.
        int save = canvas.save();
        canvas.rotate(degrees, bounds.exactCenterX(), bounds.exactCenterY());
        this.drawable.setBounds(bounds);
        this.drawable.draw(canvas);
        canvas.restoreToCount(save);
        if (isVisible() && !this.stopped) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        this.stopped = false;
        this.startTime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        this.stopped = true;
        // Resetting to -1 also makes isRunning false, and draw then shows the icon at 0 degrees.
        this.startTime = -1;
    }

    @Override
    public boolean isRunning() {
        return this.startTime >= 0;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.drawable != null ? this.drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.drawable != null ? this.drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (this.drawable != null) {
            this.drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (this.drawable != null) {
            this.drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
