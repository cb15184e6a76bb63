package app.feedback.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A shared, stateless instance that stops the parent from intercepting a gesture on the touched
 * view.
 */
public final class ParentInterceptTouchListener implements View.OnTouchListener {

    public static final ParentInterceptTouchListener INSTANCE = new ParentInterceptTouchListener();
    /** INSTANCE under the name the feedback dialogs read it by. */
    public static final ParentInterceptTouchListener instance = INSTANCE;

    // Keeps the parent from intercepting the gesture until the finger is lifted.
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // Action 1 is ACTION_UP. Releasing the request here lets the parent intercept again from
        // the next gesture.
        if (event != null && 1 == event.getAction() && view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
