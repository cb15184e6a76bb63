package lib.sdk.ug.modules.novel.pendant;

import com.bytedance.ug.sdk.novel.pendant.DragFrameLayout;

import java.util.Objects;

/**
 * Runs when the pendant's snap to the screen edge ends. The pendant then rests in
 * DragFrameLayout.STATE_IDLE; like DragLayoutRunnable of the base widget, it only checks that the
 * layout is there.
 */
public final class DragEndAction implements Runnable {
    public final DragFrameLayout layout;

    public DragEndAction(DragFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        Objects.requireNonNull(layout);
    }
}
