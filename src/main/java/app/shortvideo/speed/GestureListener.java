/*
 * A gesture listener whose extra dispatch hook, onTouchEventDispatch, ignores every event it
 * receives.
 */
package app.shortvideo.speed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public void onTouchEventDispatch(MotionEvent ev) {
        // do Nothing
    }
}
