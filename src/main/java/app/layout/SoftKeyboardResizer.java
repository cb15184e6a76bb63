/*
 * Keeps an activity's content view above the soft keyboard. The constructor takes the first child
 * of the content frame, and a global-layout listener compares the visible window height with the
 * frame height. It then sets that child's layout height to the visible part, or back to -1
 * (MATCH_PARENT) once the keyboard is gone.
 */
package app.layout;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    public int statusBarHeight;
    public int lastVisibleHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;

    { statusBarHeight = 0; lastVisibleHeight = 0; }

    public SoftKeyboardResizer(Activity activity) {
        // The status bar height comes from the platform's own dimension and is added back only in
        // the full-screen case below.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getRootView().getHeight();
                int height = content.getHeight();
                int visibleHeight = visibleHeight();
                // This guard skips layout passes where the visible height did not change,
                // including the one that resizing itself causes.
                if (visibleHeight != lastVisibleHeight) {
                    lastVisibleHeight = visibleHeight;
                    // Height covered by the soft keyboard
                    int hiddenHeight = height - visibleHeight;
                    // In multi-window mode (API 24 and up), any positive hidden height shrinks the
                    // view, with no status bar added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {
                        if (hiddenHeight > 0) {
                            setContentHeight(SoftKeyboardResizer.this, height - hiddenHeight);
                        } else {
                            setContentHeight(SoftKeyboardResizer.this, -1);
                        }
                    } else if (hiddenHeight > height / 4) {
                        setContentHeight(SoftKeyboardResizer.this, height - hiddenHeight + statusBarHeight);
                    } else {
                        setContentHeight(SoftKeyboardResizer.this, -1);
                    }
                }
            }
        });
    }

    private int visibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public static void setContentHeight(SoftKeyboardResizer softKeyboardResizer, int height) {
        FrameLayout.LayoutParams contentLayoutParams = softKeyboardResizer.contentLayoutParams;
        // Calling requestLayout only on a real change avoids extra layout passes.
        if (contentLayoutParams.height != height) {
            contentLayoutParams.height = height;
            softKeyboardResizer.contentView.requestLayout();
        }
    }
}
