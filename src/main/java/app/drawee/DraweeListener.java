/*
 * Connects a drawee controller's lifecycle to network-state callbacks: a failed image load
 * registers the view's DraweeViewVisibilityCallback with the shared NetworkStateMonitor, and
 * releasing the controller removes it again.
 */
package app.drawee;

import app.image.NetworkStateMonitor;

import com.facebook.drawee.controller.BaseControllerListener;

public final class DraweeListener extends BaseControllerListener<Object> {
    public DraweeViewVisibilityCallback listener;

    @Override
    public void onFailure(String id, Throwable throwable) {
        {
            DraweeViewVisibilityCallback  listener = this.listener;
            NetworkStateMonitor  monitor = NetworkStateMonitor.instance;
            monitor.addCallback(listener);
        }
    }

    @Override
    public void onRelease(String id) {
        NetworkStateMonitor  monitor = NetworkStateMonitor.instance;
        DraweeViewVisibilityCallback  listener = this.listener;
        // Removal uses the same field that onFailure registered, so reassigning listener in
        // between would leave the earlier callback registered.
        monitor.callbacks.remove(listener);
    }

    public DraweeListener(DraweeViewVisibilityCallback listener) {
        super();
        this.listener = listener;
    }
}
