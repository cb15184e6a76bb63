package e.books.reading.apps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/** A finger's touch, as the page tests give it. */
public final class ScreenTouch {
    private ScreenTouch() {
    }

    /**
     * Touches view's window at the center of the place where view lies (after the window's
     * layout): a down and an up there, so that the touch reaches whatever the user sees at that
     * place, and a view 0 px high or under another doesn't get it.
     */
    public static void at(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(view + " is not shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        assertTrue(view + " is off its window", x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        down.recycle();
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view drawn topmost at the centre of view's place on its window: level by level, the
     * last shown child holding that point (what a user sees there, whether or not it is view).
     */
    public static View drawnAt(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        View top = view.getRootView();
        for (int i = top instanceof ViewGroup ? ((ViewGroup) top).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = ((ViewGroup) top).getChildAt(i);
            child.getLocationInWindow(place);
            if (child.isShown() && x >= place[0] && y >= place[1] && x < place[0] + child.getWidth() && y < place[1] + child.getHeight()) {
                top = child;
                i = top instanceof ViewGroup ? ((ViewGroup) top).getChildCount() : 0;
            }
        }
        return top;
    }
}
