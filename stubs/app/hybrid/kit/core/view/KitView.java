// Stand-in for the hybrid kit SDK's view interface (a web or card page as its view pools hold it),
// written from its callers; it stands with the SDK's web view stand-in (WebKitView).
package app.hybrid.kit.core.view;

import android.view.View;

/**
 * A hybrid container view (a web or card page) as the view pools hold it.
 */
public interface KitView {
    /**
     * The Android view that shows the page.
     */
    View getView();

    /**
     * Releases the page; with clearContext the view also lets go of the context it was made with.
     */
    void destroy(boolean clearContext);
}
