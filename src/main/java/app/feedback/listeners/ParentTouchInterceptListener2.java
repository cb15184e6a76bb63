/*
 * Touch listener that asks the parent not to intercept touch events while the view is touched, and
 * allows interception again when an event with action code 1 arrives.
 */
package app.feedback.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchInterceptListener2 implements View.OnTouchListener {
    public static final ParentTouchInterceptListener2 INSTANCE = new ParentTouchInterceptListener2();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewParent viewParent;
        if (!(view == null || (viewParent = view.getParent()) == null)) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        if ((motionEvent != null && 1 == motionEvent.getAction()) && view != null) {
            ViewParent viewParent2 = view.getParent();
            if (viewParent2 != null) {
                viewParent2.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
