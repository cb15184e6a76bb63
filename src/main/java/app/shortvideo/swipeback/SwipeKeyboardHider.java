/*
 * Swipe listener that hides the soft keyboard when an edge touch begins. It also closes the
 * hosting activity, with no transition, once a swipe settles in state 0 at a swipe percent of 1.0.
 */
package app.shortvideo.swipeback;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

public class SwipeKeyboardHider extends SwipeListenerBase {
    /**
     * Fetched on the first edge touch and reused afterwards.
     */
    public InputMethodManager inputMethodManager;

    @Override
    public void onEdgeTouch(SwipeBackLayout swipeBackLayout, int i) {
        Context context = swipeBackLayout.getContext();
        IBinder windowToken = swipeBackLayout.getWindowToken();
        if (this.inputMethodManager == null) {
            // Uses the application context, so the cached manager does not hold on to the
            // activity.
            this.inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
        }
        this.inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public final void onStateChanged(SwipeBackLayout swipeBackLayout, View view, int i) {
        // Acts only when the reported state is 0; every other state falls through with no effect.
        if (i == 0) {
            float swipePercent = swipeBackLayout.getSwipePercent();
            if (swipePercent == 0.0f) {
                swipeBackLayout.getContext();
            } else if (swipePercent == 1.0f) {
                // Fully swiped away: close the page without a transition.
                finishActivity(swipeBackLayout.getContext());
            }
        }
    }

    public void finishActivity(Context context) {
        // Non-activity contexts are ignored. overridePendingTransition(0, 0) runs after finish so
        // that closing plays no animation.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onSwipeProgress(SwipeBackLayout swipeBackLayout, View view, float f) {
    }
}
