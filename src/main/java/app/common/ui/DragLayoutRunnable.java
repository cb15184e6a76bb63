/*
 * Runnable holding a DragFrameLayout; run() reads DragFrameLayout.DRAG_DEFAULT_STATE into a local
 * and null-checks the layout, throwing NullPointerException when it was built with null.
 */
package app.common.ui;

import com.fenrivel.baselib.widget.DragFrameLayout;

import java.util.Objects;

public final class DragLayoutRunnable implements Runnable {

    public final DragFrameLayout layout;

    public DragLayoutRunnable(DragFrameLayout dragFrameLayout) {
        this.layout = dragFrameLayout;
    }


    @Override
    public final void run() {
        DragFrameLayout dragFrameLayout = this.layout;
        int defaultValue = DragFrameLayout.DRAG_DEFAULT_STATE;
        Objects.requireNonNull(dragFrameLayout);

        Objects.requireNonNull(this.layout);
    }
}
