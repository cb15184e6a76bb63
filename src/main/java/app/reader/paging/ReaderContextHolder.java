/*
 * Callback adapter subclass whose only addition is the non-null reader context, kept in a public
 * final field.
 */
package app.reader.paging;

import app.reader.core.ReaderContext;

import app.reader.loading.ReaderCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

public class ReaderContextHolder extends ReaderCallbackAdapter {
    public final ReaderContext readerContext;

    public ReaderContextHolder(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }
}
