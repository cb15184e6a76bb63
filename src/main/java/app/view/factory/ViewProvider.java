package app.view.factory;

import app.reader.core.ReaderContext;

import x.a.x_2;

/**
 * 视图提供者
 */
public interface ViewProvider {

    /**
     * Builds the controller for the given view key within the reader context.
     */
    ViewController createController(ReaderContext context, String viewKey);

    x_2<Boolean> checkAvailable(String viewKey);
}
