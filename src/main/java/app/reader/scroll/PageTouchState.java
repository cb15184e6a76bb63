/*
 * Touch state handed to TouchEventHandler: the pager being touched, and the point where the touch
 * went down, which stays null until set.
 */
package app.reader.scroll;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.belnevio.reader.lib.pager.FramePager;

public class PageTouchState {

    public PointF downPoint;

    @NonNull
    public final FramePager framePager;

    public PageTouchState(@NonNull FramePager framePager) {
        this.framePager = framePager;
    }
}
