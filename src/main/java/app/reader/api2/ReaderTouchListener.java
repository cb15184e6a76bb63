/*
 * Single-method callback that takes a reader MotionEvent from its caller.
 */
package app.reader.api2;

import android.view.MotionEvent;

public interface ReaderTouchListener {
    void onReaderTouchEvent(MotionEvent event);
}
