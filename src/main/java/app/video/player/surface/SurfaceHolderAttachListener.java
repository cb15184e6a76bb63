/*
 * Logs, at level 3 through the factory's shared TagLogger, when one render view is attached to or
 * detached from a window. It changes no state.
 */
package app.video.player.surface;

import android.view.View;

// 记录渲染 View 的 attach/detach 日志
public class SurfaceHolderAttachListener implements View.OnAttachStateChangeListener {
    public final SurfaceHolderFactory factory;
    public final View view;

    public SurfaceHolderAttachListener(SurfaceHolderFactory factory, View textureView) {
        this.factory = factory;
        this.view = textureView;
    }


    @Override
    public void onViewAttachedToWindow(View v) {
        // Logs the stored view, not the argument v; the two are the same only if this listener was
        // added to that view.
        factory.logger.log(3, "SurfaceHolderFactory", "onViewAttachedToWindow:" + view);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        factory.logger.log(3, "SurfaceHolderFactory", "onViewDetachedFromWindow:" + view);
    }
}
