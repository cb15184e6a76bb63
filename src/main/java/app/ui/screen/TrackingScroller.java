package app.ui.screen;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Tracks the last consumed position so callers can read per-frame scroll deltas.
 */
public class TrackingScroller extends Scroller {
    public int lastX;
    public int lastY;

    public TrackingScroller(Context context) {
        super(context);
    }

    public TrackingScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Positive when X decreased, e.g. last 100 and current 70 returns 30. getCurrX advances only
     * after computeScrollOffset.
     */
    public int consumeDeltaX() {
        int currX = this.lastX - getCurrX();
        this.lastX = getCurrX();
        return currX;
    }

    @Override // android.widget.Scroller
    public void fling(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        super.fling(i, i2, i3, i4, i5, i6, i7, i8);
        // Reset to the start so the first delta is measured from it.
        this.lastX = i;
        this.lastY = i2;
    }

    @Override // android.widget.Scroller
    public void startScroll(int i, int i2, int i3, int i4) {
        super.startScroll(i, i2, i3, i4);
        this.lastX = i;
        this.lastY = i2;
    }

    @Override // android.widget.Scroller
    public void startScroll(int i, int i2, int i3, int i4, int i5) {
        super.startScroll(i, i2, i3, i4, i5);
        this.lastX = i;
        this.lastY = i2;
    }
}
