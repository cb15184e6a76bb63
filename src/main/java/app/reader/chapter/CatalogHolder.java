/*
 * Holds the reader's current position as a chapter id and page index in one ProgressData, plus the
 * last catalog error message. Both saveProgress and setProgress go through updateProgress, which
 * applies only the parts that are given.
 */
package app.reader.chapter;

import app.reader.core.ReaderContext;
import app.reader.api2.ReaderObserverTag;

import reader.args.ProgressData;

public final class CatalogHolder implements ReaderObserverTag {
    public final ReaderContext readerContext;
    public final ProgressData bookInfoState;
    public String errorMessage;

    public CatalogHolder(ReaderContext rContext) {
        this.readerContext = rContext;
        bookInfoState = new ProgressData("");
        errorMessage = "";
    }

    /**
     * A null or zero-length chapter id keeps the old id, and a null page index keeps the old page.
     * For example, passing a null id with page 3 changes only the page.
     */
    public void updateProgress(String chapterId, Integer pageIndex) {
        if (chapterId != null && chapterId.length() != 0) {
            bookInfoState.dataId = chapterId;
        }
        if (pageIndex != null) {
            this.bookInfoState.pageIndex = pageIndex.intValue();
        }
    }

    public void saveProgress(String chapterId, int pageIndex) {
        updateProgress(chapterId, pageIndex);
    }

    /** The start position the reader is opened at. */
    public void setProgress(String chapterId, int pageIndex) {
        updateProgress(chapterId, pageIndex);
    }
}
