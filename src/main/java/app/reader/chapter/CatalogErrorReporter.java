/*
 * Rx error consumer that forwards each catalog failure to the reader monitor under the "catalog"
 * tag. It passes the throwable together with the book id given at construction.
 */
package app.reader.chapter;

import app.reader.report.ReaderMonitor;

import io.reactivex.functions.Consumer;

public final class CatalogErrorReporter<T> implements Consumer {
    public final String bookId;

    @Override
    public void accept(Object o) {
        Throwable th = (Throwable) o;
        ReaderMonitor readerMonitor = ReaderMonitor.INSTANCE;
        readerMonitor.reportError("catalog", th, bookId);
    }

    public CatalogErrorReporter(String bookId) {
        this.bookId = bookId;
    }
}
