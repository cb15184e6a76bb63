/*
 * Runnable wrapper that hands its layout to OnDemandLinearLayout.onReadyToPopulate when run, so
 * that call can be posted or scheduled.
 */
package app.skeleton;

import com.fenrivel.novel.platform.baseres.widget.skeleton.OnDemandLinearLayout;

public final class DeferredLayoutRunnable implements Runnable {
    public final OnDemandLinearLayout layout;

    @Override
    public final void run() {
        OnDemandLinearLayout.onReadyToPopulate(this.layout);
    }

    public DeferredLayoutRunnable(OnDemandLinearLayout layout) {
        this.layout = layout;
    }
}
