/*
 * Logs an Rx error's message under the BookShelfWidget tag; the untyped accept casts and forwards
 * to the typed one, and a null throwable logs a null message.
 */
package app.widget.bookshelf;

import app.image.LogUtils;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger<>();
    
    public final void accept(Throwable it) {
        LogUtils.errorLog("BookShelfWidget", it != null ? it.getMessage() : null);
    }
    
    @Override
    public void accept(Object obj) {
        accept((Throwable) obj);
    }
}
