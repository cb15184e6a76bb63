/*
 * Extends Scroller to record where each fling or scroll started, in lastX and lastY, so
 * consumeDeltaX can report how far X moved since its previous call. Each start method records the
 * start point right after the superclass call.
 */
package app.ui.screen;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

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
     * Returns last minus current, e.g. lastX 100 and currX 130 return -30 and store 130; getCurrX
     * only advances after computeScrollOffset, so the delta stays 0 until that is called.
     */
    public int consumeDeltaX() {
        int delta = this.lastX - getCurrX();
        this.lastX = getCurrX();
        return delta;
    }

    @Override // android.widget.Scroller
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        super.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
        this.lastX = startX;
        this.lastY = startY;
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy);
        this.lastX = startX;
        this.lastY = startY;
    }

    @Override // android.widget.Scroller
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, duration);
        this.lastX = startX;
        this.lastY = startY;
    }
}
