/*
 * Mutable loading and visibility flags, both starting false, tied to one reader context that must
 * not be null.
 */
package app.reader.lifecycle.state;

import app.reader.core.ReaderContext;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderStateSnapshot {
    public final ReaderContext readerContext;
    public boolean isLoading;
    public boolean isVisible;
    public ReaderStateSnapshot(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
    }

}
