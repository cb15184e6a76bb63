package dorveza.view;

import android.view.View;

import dorveza.context.BaseContext;

/**
 * The hybrid container view under the name the dorveza files import it by: the view that shows a
 * page and the context of its container.
 */
public interface KitView extends app.hybrid.kit.core.view.KitView {
    BaseContext getHybridContext();

    /** The Android view that shows the page. */
    default View getHostView() {
        return getView();
    }
}
