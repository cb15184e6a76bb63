/*
 * Supplies a screen dimension chosen by kind: the full screen height or width from
 * ScreenSizeUtils, or the height or width of the current activity's visible window frame, falling
 * back to the full screen size when no activity is tracked.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import app.core.activity.ActivityTracker;
import app.display.screen.util.ScreenSizeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenMetricsProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final ScreenMetricsProvider DEFAULT = new ScreenMetricsProvider(0);

    public static final ScreenMetricsProvider VISIBLE_HEIGHT = new ScreenMetricsProvider(1);

    public static final ScreenMetricsProvider VISIBLE_WIDTH = new ScreenMetricsProvider(2);

    public static final ScreenMetricsProvider SCREEN_HEIGHT = new ScreenMetricsProvider(3);

    public static final ScreenMetricsProvider SCREEN_WIDTH = new ScreenMetricsProvider(4);

    public final int kind;

    public ScreenMetricsProvider(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public Integer invoke() {
        return switch (kind) {
            // Kind 0, DEFAULT, gives the same value as SCREEN_HEIGHT.
            case 0 -> ScreenSizeUtils.getScreenHeight(null, 1);
            case 1 -> {
                Activity activity = ActivityTracker.currentActivity();
                int i;
                if (activity == null) {
                    i = ScreenSizeUtils.getScreenHeight(null, 1);
                } else {
                    Window window = activity.getWindow();
                    // A new Rect is all zeros, so if the window or its decor view is missing, the
                    // height comes out as 0.
                    Rect rect = new Rect();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        if (decorView != null) {
                            decorView.getWindowVisibleDisplayFrame(rect);
                        }
                    }
                    // For example, a visible frame from top 63 to bottom 2200 gives a height of
                    // 2137.
                    i = rect.bottom - rect.top;
                }
                yield i;
            }
            case 2 -> {
                Activity activity = ActivityTracker.currentActivity();
                int i;
                if (activity == null) {
                    i = ScreenSizeUtils.getScreenWidth(null, 1);
                } else {
                    Rect rect = new Rect();
                    Window window = activity.getWindow();
                    // Width assumes the activity has a window and a decor view, and takes right
                    // minus left of the visible frame.
                    window.getDecorView().getWindowVisibleDisplayFrame(rect);
                    i = rect.right - rect.left;
                }
                yield i;
            }
            case 3 -> ScreenSizeUtils.getScreenHeight(null, 1);
            case 4 -> ScreenSizeUtils.getScreenWidth(null, 1);
            // Any kind outside 0 to 4 throws NullPointerException.
            default -> throw null;
        };
    }
}
