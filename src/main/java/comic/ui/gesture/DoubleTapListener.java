/*
 * Connects double taps to PinchScaleDetector: each double tap stores the tap point as the
 * detector's anchor and sets touchState to 1, which the detector treats as a one-finger scale in
 * progress.
 */
package comic.ui.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final PinchScaleDetector scaleDetector;

    public DoubleTapListener(PinchScaleDetector pinchScaleDetector) {
        super();
        this.scaleDetector = pinchScaleDetector;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        this.scaleDetector.focusStartX = e.getX();
        this.scaleDetector.focusStartY = e.getY();
        this.scaleDetector.touchState = 1;
        return true;
    }
}
