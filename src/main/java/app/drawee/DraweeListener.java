package app.drawee;

import app.fresco.drawee.controller.AbstractListener;
import app.image.NetworkStateMonitor;

public final class DraweeListener extends AbstractListener<Object> {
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
    public void onRelease(String id, Object info) {
        NetworkStateMonitor  monitor = NetworkStateMonitor.instance;
        DraweeViewVisibilityCallback  listener = this.listener;
        // Release unsubscribes, so the monitor no longer holds the callback or its view.
        monitor.callbacks.remove(listener);
    }

    public DraweeListener(DraweeViewVisibilityCallback listener) {
        super();
        this.listener = listener;
    }
}
