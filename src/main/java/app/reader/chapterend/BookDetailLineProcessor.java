/*
 * Adds a book detail line at the very top of the first chapter while that chapter's layout is
 * being prepared, and leaves the laid-out pages untouched in transform. prepareSource resets the
 * client's page tracker on every call, and for chapter index 0 it also stores the last book id.
 * The firstLine flag persists across calls. It lets only the first prepareSource call on this
 * instance set the reader context's lastChapterIndex to 1, and only when that call is for the
 * first chapter.
 */
package app.reader.chapterend;

import app.reader.bookdetail.BookDetailLine;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import chapter.ChapterInfo2;
import reader.ReaderClient;
import reader.paging.layout.ChapterPages;
import reader.paging.layout.LayoutRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailLineProcessor extends PagingProcessor {
    /**
     * The most recently created detail line, replaced each time the first chapter is prepared.
     */
    public BookDetailLine bookDetailLine;
    public boolean firstLine = true;

    public BookDetailLineProcessor(ReaderContext readerContext) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    }

    @Override // app.reader.paging.PagingProcessor
    public String getBusinessName() {
        return "BookDetailLineProcessor";
    }

    @Override // app.reader.paging.PagingProcessor
    public void prepareSource(LayoutRequest source) {
        Intrinsics.checkNotNullParameter(source, "source");
        ReaderClient readerClient = source.readerClient;
        Intrinsics.checkNotNullExpressionValue(readerClient, "source.readerClient");
        String bookId = readerClient.bookRef.bookId;
        ChapterInfo2 chapterInfo = source.chapterInfo;
        String chapterName = chapterInfo.chapterName;
        String chapterId = chapterInfo.chapterId;
        int indexOfChapter = source.readerClient.chapterNavigator.indexOfChapter(chapterId);
        source.readerClient.pageTracker.reset();
        // Only index 0, the first chapter, gets the line; any other index adds nothing, including
        // -1 for an unknown id.
        if (indexOfChapter == 0) {
            readerClient.settings.setLastBookId(bookId);
            boolean isSpecialMode = readerClient.settings.isChapterEndEnabled() && readerClient.settings.getThemeColors().autoScroll;
            if (isSpecialMode) {
                source.readerClient.settings.isChapterEndEnabled();
            }
            BookDetailLine bookDetailLine = new BookDetailLine(this.readerContext);
            this.bookDetailLine = bookDetailLine;
            // Inserted at position 0 of the source lines so it is laid out ahead of the chapter
            // text.
            source.lines.add(0, bookDetailLine);
            if (this.firstLine) {
                this.readerContext.lastChapterIndex = 1;
            }
        }
        // Cleared after any call, whatever the chapter, so a later call for the first chapter does
        // not set lastChapterIndex.
        this.firstLine = false;
    }

    @Override // app.reader.paging.PagingProcessor
    public ChapterPages transform(LayoutRequest source, ChapterPages result) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(result, "result");
        super.transform(source, result);
        return result;
    }
}
