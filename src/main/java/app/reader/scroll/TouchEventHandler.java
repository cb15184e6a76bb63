/*
 * Handler for the down, move and up phases of a touch, each given the shared PageTouchState and
 * returning a boolean.
 */
package app.reader.scroll;

import androidx.annotation.NonNull;

public interface TouchEventHandler {
    boolean onTouchDown(@NonNull PageTouchState pageTouchState);

    boolean onTouchMove(@NonNull PageTouchState pageTouchState);

    boolean onTouchUp(@NonNull PageTouchState pageTouchState);
}
