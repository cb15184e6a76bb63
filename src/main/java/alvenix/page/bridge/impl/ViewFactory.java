/*
 * Implements ViewHost with no views: canHandle reports false, getView and createView return null,
 * and the other methods do nothing.
 */
package alvenix.page.bridge.impl;

import android.content.Context;
import android.view.View;

import app.module.ViewHost;
import app.ui.callback2.PlayerMarker;

import alvenix.page.callback.PageObserver;

public final class ViewFactory implements ViewHost {
    public boolean canHandle(PageObserver observer) {
        return false;
    }

    public void handle(PageObserver observer) {
    }

    public void removeListener(PageObserver observer) {
    }

    public View getView() {
        return null;
    }

    public void recycleView(View view) {
    }

    public void bindView(View view, int index) {
    }

    public void setTag(String data) {
    }

    /**
     * Ignores context, controller and layoutRes; callers must handle the null result.
     */
    public View createView(Context context, PlayerMarker controller, int layoutRes) {
        return null;
    }
}
