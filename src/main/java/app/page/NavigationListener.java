package app.page;

import app.reader.api.ReaderHost;
import reader.page.data.PageData;
import reader.transition.BaseOptions;

/**
 * Extends ReaderHost, so implementers must supply its methods along with these navigation hooks.
 */
public interface NavigationListener extends ReaderHost {

    void onNavigate(String target, boolean animated);

    void onNavigationStart(BaseOptions options);

    void onNavigationEnd(BaseOptions options);

    void onNavigationCancel(String target);

    void onNavigationResult(String target, boolean success);

    void onPageChanged(PageData pageData);

    void onRedirect(String from, String to);

    void onRouteChanged(String from, String to);

}
