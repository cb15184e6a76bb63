/*
 * Follows the window's visible display frame to report height changes, such as when the keyboard
 * opens or closes. startObserving records a baseline frame once and then registers a global layout
 * listener on the decor view. On each layout pass, that listener re-reads the frame and gives
 * keyboardListener the baseline height, the current height and the change since the last reported
 * pass. The listener object is built once and reused, so stopObserving removes exactly what
 * startObserving added.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.common.ui.dialog.DialogConfig;
import app.common.ui.dialog.DialogKeyboardTag;
import app.util2.AppUtils;
public class KeyboardHelper {
    /**
     * Shared by all instances. Its minimum level is INFO, so the DEBUG messages from the
     * constructors are dropped.
     */
    public static TaggedLogger LOG = new TaggedLogger("KeyBoardHelper", Log.INFO, false);
    public Window window;
    /**
     * Bottom of the visible frame at the last layout pass. 0 also means no baseline has been taken
     * yet.
     */
    public int lastDecorBottom = 0;
    public Rect visibleFrame;
    public KeyboardVisibilityCallback keyboardListener;
    /**
     * visibleHeight is the frame height taken at the first startObserving, and this class never
     * updates it afterwards. previousVisibleHeight follows the passes that reach a listener.
     */
    public int visibleHeight = 0;
    public int previousVisibleHeight = 0;
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * If the context resolves to no activity, window stays null. startObserving and stopObserving
     * both read window, so they need a context that does resolve to one.
     */
    public KeyboardHelper(Context context) {
        this.visibleFrame = new Rect();
        Activity ac = AppUtils.getActivity(context);
        if (ac == null) {
            LOG.log(Log.DEBUG, "activity is null");
            return;
        }
        this.window = ac.getWindow();
    }

    public KeyboardHelper(Window window) {
        this.visibleFrame = new Rect();
        if (window == null) {
            LOG.log(Log.DEBUG, "window is null");
            return;
        }
        this.window = window;
    }

    public void startObserving(final KeyboardTag tag) {
        // Only the first call takes the baseline. Later calls, for example after stopObserving,
        // keep the original heights.
        if (lastDecorBottom == 0) {
            window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            lastDecorBottom = visibleFrame.bottom;
            visibleHeight = visibleFrame.height();
            previousVisibleHeight = visibleFrame.height();
        }
        if (globalLayoutListener == null) {
            // Created once, so the tag captured here is the one from the first startObserving
            // call. Later calls re-add this same object and ignore their own tag.
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    window.getDecorView().getHeight();
                    window.getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                    int[] locationOfViewInWindow = new int[2];
                    window.getDecorView().getLocationOnScreen(locationOfViewInWindow);
                    LOG.log(Log.INFO, "decor view location, x: %d, y: %d, decor view height: %d",
                            locationOfViewInWindow[0], locationOfViewInWindow[1], visibleFrame.height());
                    if (locationOfViewInWindow[1] == 0) {
                        NavigationBarUtils.getStatusBarHeight(window.getContext());
                    }
                    if (keyboardListener != null) {
                        // Example: baseline 2000, previous 2000, frame now 1200, gives (2000,
                        // 1200, -800). previousVisibleHeight moves to 1200 only when a listener is
                        // set.
                        keyboardListener.onVisibleHeightChanged(visibleHeight, visibleFrame.height(), visibleFrame.height() - previousVisibleHeight);
                        previousVisibleHeight = visibleFrame.height();
                    }
                    // A lower bottom than last pass means the frame shrank from below, and a
                    // higher one means it grew. Both branches cast tag to DialogKeyboardTag, which
                    // throws ClassCastException for any other KeyboardTag.
                    if (lastDecorBottom > visibleFrame.bottom) {
                        if (tag != null) {
                            visibleFrame.height();
                            visibleFrame.height();
                            DialogConfig config = ((DialogKeyboardTag) tag).getOwner().config;
                        }
                    } else if (lastDecorBottom < visibleFrame.bottom) {
                        if (tag != null) {
                            visibleFrame.height();
                            visibleFrame.height();
                            DialogConfig config = ((DialogKeyboardTag) tag).getOwner().config;
                        }
                    }
                    // Stored after both branches, so the next pass compares against this pass's
                    // frame.
                    lastDecorBottom = visibleFrame.bottom;

                }
            };
        }

        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    public void stopObserving() {
        window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    public interface KeyboardTag {
    }

    public interface KeyboardVisibilityCallback {
        /**
         * changedHeight is the current height minus the previous reported height, so it is
         * negative when the visible area shrinks.
         */
        void onVisibleHeightChanged(int initialVisibleHeight, int visibleHeight, int changedHeight);
    }

    /**
     * Hears whether the keyboard shows: the window's visible height below its first height is
     * taken as the keyboard's height.
     */
    public interface KeyboardListener extends KeyboardVisibilityCallback {
        void onKeyboardShowing(boolean isShowing, int keyboardHeight, int navBarHeight, int statusBarHeight);

        @Override
        default void onVisibleHeightChanged(int initialVisibleHeight, int visibleHeight, int changedHeight) {
            // Clamped at zero, so a frame taller than the baseline reports not showing with height
            // 0. E.g. baseline 2000 and current 1200 report showing with 800. Both bar heights are
            // always passed as 0.
            int keyboardHeight = Math.max(initialVisibleHeight - visibleHeight, 0);
            onKeyboardShowing(keyboardHeight > 0, keyboardHeight, 0, 0);
        }
    }
}
