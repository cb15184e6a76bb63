/*
 * Carries a reader context as a PlayerMarker so it can be passed where that marker type is
 * expected.
 */
package app.reader.chapterend2;

import app.reader.core.ReaderContext;
import app.ui.callback2.PlayerMarker;

public final class ReaderContextHolder implements PlayerMarker {

    public final ReaderContext readerContext;

    public ReaderContextHolder(ReaderContext readerContext) {
        this.readerContext = readerContext;
    }
}
