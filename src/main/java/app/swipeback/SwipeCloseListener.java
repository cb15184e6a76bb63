/*
 * Closes the keyboard when a swipe begins and finishes the activity once the swipe settles fully
 * open. onScrollPercentChanged does nothing, and onScrollStateChanged is final, so subclasses
 * cannot change the finish rule.
 */
package app.swipeback;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenrivel.baselib.widget.swipeback.SwipeBackLayout;

public class SwipeCloseListener extends SimpleSwipeListener {
    public InputMethodManager keyboardManager;

    @Override
    public void onSwipeStarted(SwipeBackLayout swipeBackLayout, View view) {
        Context context = swipeBackLayout.getContext();
        IBinder windowToken = swipeBackLayout.getWindowToken();
        if (this.keyboardManager == null) {
            // Looked up once through the application context and then cached in the field.
            this.keyboardManager = (InputMethodManager) context.getApplicationContext().getSystemService("input_method");
        }
        // A flags value of 0 hides the keyboard for the window token without extra conditions.
        this.keyboardManager.hideSoftInputFromWindow(windowToken, 0);
    }

    @Override
    public final void onScrollStateChanged(SwipeBackLayout swipeBackLayout, View view, int state) {
        // Only state 0 is handled. At percent 0 nothing changes, and only exactly 1.0 finishes the
        // activity.
        if (state == 0) {
            float swipePercent = swipeBackLayout.getSwipePercent();
            if (swipePercent == 0.0f) {
                swipeBackLayout.getContext();
            } else if (swipePercent == 1.0f) {
                finishActivity(swipeBackLayout.getContext());
            }
        }
    }

    @Override
    public void onScrollPercentChanged(SwipeBackLayout swipeBackLayout, View view, float percent) {
    }

    public void finishActivity(Context context) {
        // A context that is not an Activity is ignored.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            // Passing 0 for both animations removes the close transition, so the swipe itself is
            // the only visible exit.
            activity.overridePendingTransition(0, 0);
        }
    }
}
