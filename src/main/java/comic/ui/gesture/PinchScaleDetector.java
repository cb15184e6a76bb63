/*
 * Detects scale gestures from raw touch events and reports them to a ScaleListener through
 * onScaleBegin, onScale and onScaleEnd. touchState picks the mode. A value of 0 is a multi-finger
 * pinch measured around the pointers' centroid. A nonzero value is a one-finger drag anchored at
 * focusStartX/Y, where only vertical spread counts; DoubleTapListener sets 1 after a double tap,
 * and this class sets 2 when button-state bit 32 is pressed. The mode returns to 0 when the stream
 * ends.
 */
package comic.ui.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class PinchScaleDetector {
    public final Context context;
    public boolean gestureDetectorEnabled;
    public final ScaleListener listener;
    public boolean multiTouchEnabled;
    /**
     * The span getScaleFactor divides by; it moves to the current span on pointer changes and on
     * accepted moves.
     */
    public float baseSpan;
    public boolean scaleDown;
    public boolean scaling;
    public float initialSpan;
    public int touchState = 0;
    public float focusX;
    public float focusY;
    public float focusStartX;
    public float focusStartY;
    public float prevSpan;
    public final int minScale;
    public final int scaleSlop;
    public GestureDetector doubleTapDetector;
    public long eventTime;

    public PinchScaleDetector(Context context, ScaleListener scaleListener) {
        this.context = context;
        this.listener = scaleListener;
        // Twice the scaled touch slop. In one-finger mode it is also the minimum span, and the
        // factor stays 1 while baseSpan is at or below it.
        this.scaleSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        this.minScale = 1;
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // Double-tap scaling is set up only when the app targets an SDK above 18.
        if (targetSdkVersion > 18) {
            this.gestureDetectorEnabled = true;
            if (this.doubleTapDetector == null) {
                DoubleTapListener gestureListener = new DoubleTapListener(this);
                this.doubleTapDetector = new GestureDetector(this.context, gestureListener, null);
            }
        }
        // The button-triggered one-finger mode is enabled only for targets above 22.
        if (targetSdkVersion > 22) {
            this.multiTouchEnabled = true;
        }
    }

    /**
     * In pinch mode the factor is current span over base span, e.g. 220/200 = 1.1, or 1 when
     * baseSpan is 0. In one-finger mode it moves by half the relative change, and the direction
     * depends on the span change and on scaleDown. With base 100 and current 120, the factor is 1
     * + 0.5 × 0.2 = 1.1 when the finger is below the anchor and 0.9 when it is above.
     */
    public float getScaleFactor() {
        return isInProgress() ? (this.initialSpan >= this.baseSpan || this.scaleDown) && (this.initialSpan <= this.baseSpan || !this.scaleDown) ? this.baseSpan <= ((float) this.scaleSlop) ? 1.0f : 1.0f + (0.5f * Math.abs(1.0f - (this.initialSpan / this.baseSpan))) : this.baseSpan <= ((float) this.scaleSlop) ? 1.0f : 1.0f - (0.5f * Math.abs(1.0f - (this.initialSpan / this.baseSpan))) : this.baseSpan > 0.0f ? this.initialSpan / this.baseSpan : 1.0f;
    }

    public final boolean isInProgress() {
        return this.touchState != 0;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        this.eventTime = motionEvent.getEventTime();
        int action = motionEvent.getActionMasked();
        if (this.gestureDetectorEnabled) {
            // Fed first, so a double tap on this event's down sets touchState before the mode is
            // read below.
            this.doubleTapDetector.onTouchEvent(motionEvent);
        }
        int pointerCount = motionEvent.getPointerCount();
        boolean secondaryClick = (motionEvent.getButtonState() & 32) != 0;
        // In the button mode, releasing the button ends the stream just like an up or cancel.
        boolean secondaryButtonPressedAndDown = this.touchState == 2 && !secondaryClick;
        boolean streamComplete = action == 1 || action == 3 || secondaryButtonPressedAndDown;
        if (((action == 0) || streamComplete) && this.scaling) {
            this.listener.onScaleEnd(this);
            this.scaling = false;
            this.prevSpan = 0.0f;
            this.touchState = 0;
        } else if (isInProgress() && streamComplete) {
            this.scaling = false;
            this.prevSpan = 0.0f;
            this.touchState = 0;
        }
        if (streamComplete) {
            return true;
        }
        // Pressing the button on an idle detector starts the one-finger mode anchored at the
        // pointer.
        if (!this.scaling && this.multiTouchEnabled && !isInProgress() && !streamComplete && secondaryClick) {
            this.focusStartX = motionEvent.getX();
            this.focusStartY = motionEvent.getY();
            this.touchState = 2;
            this.prevSpan = 0.0f;
        }
        boolean configChange = action == 0 || action == 6 || action == 5 || secondaryButtonPressedAndDown;
        boolean pointerUp = action == 6;
        // On ACTION_POINTER_UP the lifting pointer is left out of the focus and spread, and the
        // divisor shrinks by one.
        int skipIndex = pointerUp ? motionEvent.getActionIndex() : -1;
        float sumX = 0.0f;
        float sumY = 0.0f;
        int div = pointerUp ? pointerCount - 1 : pointerCount;
        float focusX = 0.0f;
        float focusY = 0.0f;
        if (isInProgress()) {
            focusX = this.focusStartX;
            focusY = this.focusStartY;
            // Y grows downward, so true means the finger is above the anchor.
            this.scaleDown = motionEvent.getY() < focusY;
        } else {
            for (int i = 0; i < pointerCount; i++) {
                if (skipIndex != i) {
                    sumX += motionEvent.getX(i);
                    sumY += motionEvent.getY(i);
                }
            }
            focusX = sumX / div;
            focusY = sumY / div;
        }
        float devSumX = 0.0f;
        float devSumY = 0.0f;
        for (int i = 0; i < pointerCount; i++) {
            if (skipIndex != i) {
                devSumX += Math.abs(motionEvent.getX(i) - focusX);
                devSumY += Math.abs(motionEvent.getY(i) - focusY);
            }
        }
        // Average distance from the focus, doubled: fingers at x 100 and 300 give focus 200 and
        // span 2 × 100 = 200.
        float devX = (devSumX / ((float) div)) * 2.0f;
        float devY = (devSumY / ((float) div)) * 2.0f;
        float spanX = devX;
        float spanY = devY;
        // One-finger mode uses only the vertical spread; pinch mode combines both axes.
        float spanDiagonal = isInProgress() ? spanY : (float) Math.hypot(spanX, spanY);
        boolean wasInProgress = this.scaling;
        // A pinch that is scaling ends when the span falls below minScale or the pointer set
        // changes, and it may begin again below.
        if (!isInProgress() && this.scaling && (spanDiagonal < ((float) this.minScale) || configChange)) {
            this.listener.onScaleEnd(this);
            this.scaling = false;
            this.prevSpan = spanDiagonal;
        }
        // Any pointer change resets all three spans to the current one, so the factors restart
        // from 1.
        if (configChange) {
            this.focusX = spanX;
            this.focusY = spanY;
            this.initialSpan = spanDiagonal;
            this.baseSpan = spanDiagonal;
            this.prevSpan = spanDiagonal;
        }
        float minSpan = (float) (isInProgress() ? this.scaleSlop : this.minScale);
        // Scaling begins once the span moves more than scaleSlop from prevSpan, or right after a
        // restart that interrupted scaling; onScaleBegin decides whether it proceeds.
        if (!this.scaling && spanDiagonal >= minSpan && (wasInProgress || Math.abs(spanDiagonal - this.prevSpan) > this.scaleSlop)) {
            this.focusX = spanX;
            this.focusY = spanY;
            this.initialSpan = spanDiagonal;
            this.baseSpan = spanDiagonal;
            this.scaling = this.listener.onScaleBegin(this);
        }
        if (action == 2) {
            this.focusX = spanX;
            this.focusY = spanY;
            this.initialSpan = spanDiagonal;
            // While scaling, baseSpan advances only when onScale returns true. On false,
            // later factors are still measured against the older span.
            if (!this.scaling || this.listener.onScale(this)) {
                this.baseSpan = spanDiagonal;
            }
        }
        return true;
    }

    /**
     * The result of onScaleBegin decides whether scaling starts; the result of onScale decides
     * whether baseSpan advances.
     */
    public interface ScaleListener {
        boolean onScale(PinchScaleDetector pinchScaleDetector);

        boolean onScaleBegin(PinchScaleDetector pinchScaleDetector);

        void onScaleEnd(PinchScaleDetector pinchScaleDetector);
    }

    public static class NoOpScaleListener implements ScaleListener {
        public boolean onScaleBegin(PinchScaleDetector pinchScaleDetector) {
            return false;
        }

        public void onScaleEnd(PinchScaleDetector pinchScaleDetector) {
        }

        public boolean onScale(PinchScaleDetector pinchScaleDetector) {
            return false;
        }
    }
}
