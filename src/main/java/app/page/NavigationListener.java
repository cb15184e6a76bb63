/*
 * Navigation callbacks for a ReaderHost: eight abstract hooks carry the events, and eight default
 * methods forward alias names to them one to one, passing arguments unchanged. Implementers need
 * only override the hooks; overriding an alias instead means its hook is no longer reached through
 * that name.
 */
package app.page;

import app.reader.api.ReaderHost;
import reader.page.data.PageData;
import reader.transition.BaseOptions;

public interface NavigationListener extends ReaderHost {

    void onNavigate(String target, boolean animated);

    void onNavigationStart(BaseOptions options);

    void onNavigationEnd(BaseOptions options);

    void onNavigationCancel(String target);

    void onNavigationResult(String target, boolean success);

    void onPageChanged(PageData pageData);

    void onRedirect(String from, String to);

    void onRouteChanged(String from, String to);

    /* The same hooks under the names the reader's listener delegate calls them by. */
    default void notifyLoad(String target, boolean animated) {
        onNavigate(target, animated);
    }

    default void onShow(BaseOptions options) {
        onNavigationStart(options);
    }

    default void onHide(BaseOptions options) {
        onNavigationEnd(options);
    }

    default void onUrlChanged(String target) {
        onNavigationCancel(target);
    }

    default void notifyResult(String target, boolean success) {
        onNavigationResult(target, success);
    }

    default void onPrepare(PageData pageData) {
        onPageChanged(pageData);
    }

    /**
     * This alias reports nothing as an error itself; it calls onRedirect with both strings as
     * given.
     */
    default void onError(String from, String to) {
        onRedirect(from, to);
    }

    default void onSuccess(String from, String to) {
        onRouteChanged(from, to);
    }

}
