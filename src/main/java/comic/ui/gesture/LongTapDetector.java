/*
 * Adds a long-tap callback to the platform GestureDetector. A down event arms a runnable on the
 * main-looper handler, and after the system long-press timeout that runnable calls
 * onLongTapConfirmed with a copy of the down. Lifting, cancelling, a second pointer going down, or
 * moving beyond touch slop removes the runnable. A down that comes within the double-tap timeout
 * of the last up arms nothing. Each event is still passed on to the base detector, so the listener
 * also receives the standard gestures.
 */
package comic.ui.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import kotlin.jvm.internal.Intrinsics;

public class LongTapDetector extends GestureDetector {
    public float downX;
    public float downY;
    public long lastUpTime;
    /**
     * Copy of the latest down event, owned by this detector and recycled before it is replaced.
     */
    public MotionEvent lastEvent;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int touchSlop;
    public final long precision;
    public final long doubleTapTimeout;
    public final Runnable longTapRunnable;

    public LongTapDetector(Context context, final LongTapListener listener) {
        super(context, listener);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        ViewConfiguration configuration = ViewConfiguration.get(context);
        Intrinsics.checkExpressionValueIsNotNull(configuration, "ViewConfiguration.get(context)");
        this.touchSlop = configuration.getScaledTouchSlop();
        this.precision = ViewConfiguration.getLongPressTimeout();
        this.doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        this.longTapRunnable = new Runnable() {
            @Override
            public final void run() {
                MotionEvent motionEvent = LongTapDetector.this.lastEvent;
                // Set on every down before the runnable is posted, so this is non-null whenever
                // the runnable runs.
                if (motionEvent == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                listener.onLongTapConfirmed(motionEvent);
            }
        };
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkParameterIsNotNull(ev, "ev");
        int actionMasked = ev.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    // ACTION_CANCEL (3) or ACTION_POINTER_DOWN (5): a cancelled or multi-finger
                    // gesture is not a long tap.
                    if (actionMasked == 3 || actionMasked == 5) {
                        this.handler.removeCallbacks(this.longTapRunnable);
                    }
                } else if (Math.abs(ev.getRawX() - this.downX) > this.touchSlop || Math.abs(ev.getRawY() - this.downY) > this.touchSlop) {
                    // ACTION_MOVE: drifting past touchSlop on either raw axis cancels the long
                    // tap; with a slop of 8 px, a 10 px move does.
                    this.handler.removeCallbacks(this.longTapRunnable);
                }
            } else {
                // ACTION_UP: the up time lets the next down be recognized as part of a double tap.
                this.lastUpTime = ev.getEventTime();
                this.handler.removeCallbacks(this.longTapRunnable);
            }
        } else {
            MotionEvent motionEvent = this.lastEvent;
            if (motionEvent != null) {
                motionEvent.recycle();
            }
            this.lastEvent = MotionEvent.obtain(ev);
            // A down that follows the last up within the double-tap timeout does not start a long tap
            if (ev.getDownTime() - this.lastUpTime > this.doubleTapTimeout) {
                this.downX = ev.getRawX();
                this.downY = ev.getRawY();
                this.handler.postDelayed(this.longTapRunnable, this.precision);
            }
        }
        return super.onTouchEvent(ev);
    }

    public static class LongTapListener extends GestureDetector.SimpleOnGestureListener {
        public void onLongTapConfirmed(MotionEvent ev) {
            Intrinsics.checkParameterIsNotNull(ev, "ev");
        }
    }
}
