/*
 * Watches the decor view's visible frame height on each global layout pass and tells listener when
 * the height drops or rises by more than 200 pixels. The constructor registers the layout
 * listener, and this class never removes it. listener can be set at any time after construction.
 */
package app.image;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

public class KeyboardWatcher {
    public View decorView;
    public KeyboardVisibilityListener listener;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public int lastVisibleHeight;

    public KeyboardWatcher(Window window) {
        // With a null window, no decor view or layout listener is set up, so the watcher never
        // reports anything.
        if (window == null) return;

        this.decorView = window.getDecorView();
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = r.height();

                // The first pass only records the baseline, with 0 meaning unset.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = screenHeight;
                    return;
                }

                if (lastVisibleHeight == screenHeight) return;

                // 软键盘弹出
                if (lastVisibleHeight - screenHeight > 200) {
                    // Example: last 2000, now 1200, gives 800 > 200, so onKeyboardShown(800). A
                    // change of 200 or less leaves lastVisibleHeight as it was, so small shifts
                    // add up against the old value until one of them crosses the threshold.
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - screenHeight);
                    }
                    lastVisibleHeight = screenHeight;
                }
                // 软键盘收起
                else if (screenHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(screenHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = screenHeight;
                }
            }
        };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


}
