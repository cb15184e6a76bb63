/*
 * Builds a ViewController for a reader context and view key, and reports through a Single whether
 * a key is available.
 */
package app.view.factory;

import app.reader.core.ReaderContext;

import io.reactivex.Single;

/**
 * 视图提供者
 */
public interface ViewProvider {

    ViewController createController(ReaderContext context, String viewKey);

    Single<Boolean> checkAvailable(String viewKey);
}
