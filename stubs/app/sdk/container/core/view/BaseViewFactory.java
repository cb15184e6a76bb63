// Stand-in for the hybrid container SDK's base factory of a page's state views (app.sdk.container.core.view),
// written from its subclass: the container asks it for the view shown while the page loads and the one
// shown when it fails (tapping it reloads through the given Dismissable).
package app.sdk.container.core.view;

import android.view.View;

import app.spark.lifecycle.Dismissable;
import app.spark.lifecycle.PopupHost;

public abstract class BaseViewFactory implements PopupHost {
    public abstract View createErrorView(Dismissable refresher);

    public abstract View createLoadingView();

    public abstract void release();

    @Override
    public View createContentView() {
        return createLoadingView();
    }

    @Override
    public View attachDismissable(Dismissable dismissable) {
        return createErrorView(dismissable);
    }
}
