/*
 * Holds the touch-tracking state for a drag gesture: the down and last points, a dragging flag,
 * and two flags fixed at false. requestParentDisallowIntercept lets a view ask its parent to stop
 * intercepting touch events.
 */
package app.image;

import android.graphics.PointF;
import android.view.View;

public class TouchGestureHelper {
    public final PointF downPoint = new PointF();
    public final PointF lastPoint = new PointF();
    public final boolean startEnabled = false;
    public final boolean endEnabled = false;

    public boolean isDragging;

    public final void requestParentDisallowIntercept(View view, boolean disallowIntercept) {
        // getParent() is null for a view without a parent, so this must only be called while the
        // view is attached to one.
        view.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    public boolean canScrollStart(int direction) {
        throw null;
    }

    public boolean canScrollEnd(int direction) {
        throw null;
    }
}
