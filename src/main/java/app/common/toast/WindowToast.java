/*
 * Toast that skips the system toast queue: it adds its view straight into the current activity's
 * window manager and removes it itself after a delay. If there is no current activity at
 * construction, windowManager stays null and both show and cancel do nothing. setDuration turns
 * the two standard constants into milliseconds and passes any other value through as milliseconds.
 * show posts a removal on the view after that delay, and cancel removes the view at once if it is
 * still attached.
 */
package app.common.toast;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.lorderex.service.ShortVideoServices;

public class WindowToast extends Toast {
    public int durationMillis;
    public boolean displayOnScreen;
    public WindowManager windowManager;

    public WindowToast(Context context) {
        super(context);
        setDuration(0);
        displayOnScreen = true;
        // The window manager comes from whichever activity is current at construction, so the
        // toast appears in that activity's window.
        Activity activity = ShortVideoServices.getService().getCurrentActivity();
        if (activity != null) {
            windowManager = activity.getWindowManager();
        }
    }

    @Override
    public void cancel() {
        if (windowManager == null) {
            return;
        }
        View view = getView();
        // Only a view that is attached has a parent, so a view that was never added or was already
        // removed is skipped.
        if (view != null && view.getParent() != null) {
            try {
                windowManager.removeView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setDuration(int duration) {
        super.setDuration(duration);
        // Example: setDuration(0) gives 2000 ms, setDuration(1) gives 3500 ms and
        // setDuration(5000) gives 5000 ms.
        if (duration == 0) {
            durationMillis = 2000;
        } else if (duration == 1) {
            durationMillis = 3500;
        } else {
            durationMillis = duration;
        }
    }

    @Override
    public void show() {
        if (windowManager == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.flags = 40;
        layoutParams.type = 2;
        layoutParams.format = -2;
        // Gravity and offsets come from the Toast's own setGravity values, so the position chosen
        // by ToastUtils is kept.
        layoutParams.gravity = getGravity();
        layoutParams.x = getXOffset();
        layoutParams.y = getYOffset();
        layoutParams.width = -2;
        layoutParams.height = -2;
        layoutParams.windowAnimations = 16973828;
        // A failed add is only printed. The removal below is still scheduled, and its parent check
        // then skips it.
        try {
            windowManager.addView(getView(), layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        View view = getView();
        // The constructor sets displayOnScreen to true and nothing here clears it, so the removal
        // is scheduled whenever the view is non-null.
        if (displayOnScreen & (view != null)) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The parent check skips the removal when cancel has already taken the view
                    // down.
                    if (view.getParent() != null) {
                        try {
                            windowManager.removeView(view);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, (long) durationMillis);
        }
    }
}
