/*
 * Draws a wrapped drawable rotated about a pivot and advances the angle on a timer, giving a
 * spinning loading icon. run adds one step, invalidates, and reschedules itself through
 * scheduleNextFrame, so frames continue until stop or setVisible(false) unschedules them. Size,
 * bounds, alpha, filter and state are passed to or read from the wrapped drawable. Its invalidate
 * and schedule requests go up as this wrapper's. RotatingDrawableState holds the settings that
 * newDrawable copies into each new instance.
 */
package share.ui.progress;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public class RotatingLoadingDrawable extends Drawable implements Drawable.Callback, Runnable, Animatable {

    public boolean mutated;
    /**
     * Current angle in degrees: 0 or a sum of steps, which run keeps at or below 360 - step.
     */
    public float rotation;
    public boolean running;
    /**
     * Degrees per frame, 360 / segmentCount, so 12 segments give 30 degrees.
     */
    public float step;

    public static final class RotatingDrawableState extends ConstantState {
        public Drawable drawable;
        /**
         * Each factor and its flag set the pivot. With the flag set, the factor is a fraction of
         * the width or height; otherwise it is a pixel offset from the left or top edge.
         */
        public boolean scaleHeight;
        public float heightFactor;
        public boolean scaleWidth;
        public float widthFactor;
        /**
         * Positions per turn; frameDelay is the milliseconds between them, so 12 at 100 ms make
         * one turn every 1.2 s.
         */
        public int segmentCount;
        public int frameDelay;
        public int changingConfigurations;

        public boolean constantStateValid;
        public boolean stateChecked;

        /**
         * With a null state nothing is set, and the caller fills the fields. Otherwise the wrapped
         * drawable is rebuilt from its own constant state, calls back into the new owner, and the
         * settings are copied; both flags become true because that constant state was just used.
         */
        public RotatingDrawableState(RotatingDrawableState state, RotatingLoadingDrawable owner, Resources res) {
            if (state != null) {
                if (res != null) {
                    this.drawable = state.drawable.getConstantState().newDrawable(res);
                } else {
                    this.drawable = state.drawable.getConstantState().newDrawable();
                }

                this.drawable.setCallback(owner);
                this.scaleWidth = state.scaleWidth;
                this.widthFactor = state.widthFactor;
                this.scaleHeight = state.scaleHeight;
                this.heightFactor = state.heightFactor;
                this.segmentCount = state.segmentCount;
                this.frameDelay = state.frameDelay;
                stateChecked = true;
                constantStateValid = true;
            }
        }

        @Override
        public int getChangingConfigurations() {
            return changingConfigurations;
        }

        @Override
        public Drawable newDrawable() {
            return new RotatingLoadingDrawable(this, null);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new RotatingLoadingDrawable(this, res);
        }
    }

    public RotatingDrawableState state;

    /**
     * Default setup: pivot at the centre, with 12 steps of 30 degrees every 100 ms.
     */
    public RotatingLoadingDrawable(Drawable drawable) {
        this.state = new RotatingDrawableState(null, this, null);
        this.state.drawable = drawable;
        this.state.widthFactor = 0.5F;
        this.state.scaleWidth = true;
        this.state.heightFactor = 0.5F;
        this.state.scaleHeight = true;
        this.state.segmentCount = 12;
        step = 360.0F / (float) (this.state.segmentCount);
        this.state.frameDelay = 100;
        applyState();
    }

    public RotatingLoadingDrawable(RotatingDrawableState state, Resources res) {
        this.state = new RotatingDrawableState(state, this, res);
        applyState();
    }

    /**
     * Recomputes step from segmentCount and turns on bitmap filtering, plus anti-aliasing for
     * bitmaps, so the rotated image is smoothed.
     */
    public final void applyState() {
        this.step = 360.0F / (float) this.state.segmentCount;
        if (this.state.drawable != null) {
            this.state.drawable.setFilterBitmap(true);
            if (this.state.drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) this.state.drawable).setAntiAlias(true);
            }
        }
    }

    /**
     * Removes any pending run before posting the next one frameDelay ms ahead, so repeated calls
     * do not stack frames.
     */
    public final void scheduleNextFrame() {
        unscheduleSelf(this);
        long next = SystemClock.uptimeMillis() + (long) this.state.frameDelay;
        scheduleSelf(this, next);
    }

    @Override
    public void draw(Canvas canvas) {
        int saveCount = canvas.save();
        RotatingDrawableState state2 = this.state;
        Drawable drawable = state2.drawable;
        Rect bounds = drawable.getBounds();
        int w = bounds.right;
        int l = bounds.left;
        int h = bounds.bottom - bounds.top;
        int t = bounds.top;
        // Example: with bounds (0,0,48,48) and both factors scaled at 0.5, the icon turns about
        // (24,24); unscaled factors are used directly as pixel offsets.
        float widthFactor2 = state2.scaleWidth ? state2.widthFactor * (float) (w - l) : state2.widthFactor;
        float heightFactor = state2.scaleHeight ? state2.heightFactor * (float) h : state2.heightFactor;
        canvas.rotate(this.rotation, (float) l + widthFactor2, heightFactor + (float) t);
        drawable.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getChangingConfigurations() {
        int changing = super.getChangingConfigurations();
        RotatingDrawableState state2 = this.state;
        return changing | state2.changingConfigurations | state2.drawable.getChangingConfigurations();
    }

    @Override
    public ConstantState getConstantState() {
        RotatingDrawableState state = this.state;
        // The wrapped drawable decides: without its own constant state, this wrapper returns null
        // and cannot be copied.
        if (!state.stateChecked) {
            state.constantStateValid = state.drawable.getConstantState() != null;
            this.state.stateChecked = true;
        }

        RotatingDrawableState state2;
        if (!state.constantStateValid) {
            return null;
        } else {
            state2 = this.state;
            state2.changingConfigurations = this.getChangingConfigurations();
            return this.state;
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.state.drawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return this.state.drawable.getIntrinsicWidth();
    }

    @Override
    public int getOpacity() {
        return this.state.drawable.getOpacity();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return this.state.drawable.getPadding(padding);
    }

    @Override
    @SuppressLint("NewApi")
    public void invalidateDrawable(Drawable who) {
        // Reports the wrapped drawable's invalidation as this wrapper's own, so the host view
        // redraws the wrapper.
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.invalidateDrawable(this);
        }

    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public boolean isStateful() {
        return this.state.drawable.isStateful();
    }

    @Override
    public Drawable mutate() {
        // The wrapped drawable is mutated too, but only the first time and only when the base call
        // returns this wrapper.
        if (!mutated && super.mutate() == this) {
            state.drawable.mutate();
            mutated = true;
        }

        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.state.drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void run() {
        this.rotation += this.step;
        // With step 30, angles run 30, 60 … 330; the next step gives 360, which is above 330, so
        // the angle wraps to 0 and a turn has 12 frames.
        if (this.rotation > 360.0F - this.step) {
            this.rotation = 0.0F;
        }

        this.invalidateSelf();
        // Re-queues itself, so the spin goes on until stop or hiding unschedules it; the running
        // flag is not checked here.
        this.scheduleNextFrame();
    }

    @Override
    @SuppressLint("NewApi")
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.scheduleDrawable(this, what, when);
        }

    }

    @Override
    public void setAlpha(int alpha) {
        this.state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.state.drawable.setColorFilter(cf);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        this.state.drawable.setVisible(visible, restart);
        boolean changed = super.setVisible(visible, restart);
        if (visible) {
            // Becoming visible, or a restart, resets the angle to 0 and starts frames whether or
            // not start was called; hiding cancels the pending frame.
            if (changed || restart) {
                this.rotation = 0.0F;
                this.scheduleNextFrame();
            }
        } else {
            this.unscheduleSelf(this);
        }

        return changed;
    }

    @Override
    public void start() {
        // A repeat call while running does nothing, so the current frame's timing is kept.
        if (!this.running) {
            this.running = true;
            this.scheduleNextFrame();
        }

    }

    @Override
    public void stop() {
        this.running = false;
        this.unscheduleSelf(this);
    }

    @Override
    @SuppressLint("NewApi")
    public void unscheduleDrawable(Drawable who, Runnable what) {
        Callback callback = this.getCallback();
        if (callback != null) {
            callback.unscheduleDrawable(this, what);
        }

    }

}
