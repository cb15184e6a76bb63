/*
 * Rx error consumer that stores its fixed message on the catalog holder whenever a stream fails.
 * The throwable is ignored, so every failure leaves the same text.
 */
package app.reader.chapter;

import io.reactivex.functions.Consumer;

public final class CatalogErrorHandler<T> implements Consumer {
    public final CatalogHolder holder;
    public final String message;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        holder.errorMessage = message;
    }

    public CatalogErrorHandler(CatalogHolder catalogHolder, String message) {
        this.holder = catalogHolder;
        this.message = message;
    }
}
