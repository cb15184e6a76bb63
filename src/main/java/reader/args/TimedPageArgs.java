/*
 * Holds a page's options object and its index, both public and reassignable after construction.
 */
package reader.args;

import android.os.SystemClock;

import reader.transition.BaseOptions;

public class TimedPageArgs {
    public BaseOptions view;
    public int index;

    public TimedPageArgs(BaseOptions view, int index) {
        SystemClock.elapsedRealtime();
        this.view = view;
        this.index = index;
    }

}
