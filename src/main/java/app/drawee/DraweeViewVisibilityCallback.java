/*
 * Network-loss callback for one drawee view: if any part of the view is visible on screen when the
 * network is lost, it logs an auto-refresh report and sets the view's current controller on it
 * again.
 */
package app.drawee;

import android.graphics.Rect;

import app.image.NetErrorReporter;
import app.image.NetworkStateMonitor;

import com.facebook.drawee.view.DraweeView;

public final class DraweeViewVisibilityCallback extends NetworkStateMonitor.BaseConnectionCallback {

    public final DraweeView<?> draweeView;

    /**
     * Scratch rectangle reused by each onNetLost call for the visibility test.
     */
    public final Rect visibleRect;

    @Override
    public void onNetLost() {
        DraweeView<?>  draweeView = this.draweeView;
        Rect rect = this.visibleRect;
        if (draweeView.getGlobalVisibleRect(rect)) {
            NetErrorReporter.reportAutoRefresh("image", "draweeView");
            draweeView.setController(draweeView.getController());
        }
    }

    public DraweeViewVisibilityCallback(DraweeView<?> draweeView) {
        super();
        this.visibleRect = new Rect();
        this.draweeView = draweeView;
    }
}
