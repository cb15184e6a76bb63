/*
 * Pairs a per-view interception test with a handler for that view's events.
 */
package dorveza.log;

import dorveza.event.ViewEvent;
import dorveza.view.KitView;

public interface PageInterceptor {
    boolean shouldIntercept(KitView view);

    void handle(KitView view, ViewEvent event);
}
