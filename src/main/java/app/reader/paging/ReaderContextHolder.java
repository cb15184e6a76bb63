package app.reader.paging;

import app.reader.core.ReaderContext;

import app.reader.loading.ReaderCallbackAdapter;

import z.x.c.Intrinsics;

/**
 * Callback adapter that keeps the reader context for its subclasses.
 */
public class ReaderContextHolder extends ReaderCallbackAdapter {
    public final ReaderContext readerContext;

    public ReaderContextHolder(ReaderContext readerContext) {
        Intrinsics.g(readerContext, "readerContext");
        this.readerContext = readerContext;
    }
}
