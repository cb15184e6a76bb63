/*
 * Carries the input for paging one chapter: the reader client, the chapter's measured lines in
 * reading order, and the chapter info. The client and the chapter are each stored under two field
 * names that point to the same objects.
 */
package reader.paging.layout;

import androidx.annotation.NonNull;

import reader.ReaderClient;
import chapter.ChapterInfo2;
import app.ui.span.render.BasePage;

import java.util.List;

public class LayoutRequest {
    @NonNull
    public final ReaderClient readerContext;
    @NonNull
    public final List<BasePage> lines;
    @NonNull
    public final ChapterInfo2 chapter;
    // readerContext and chapter under the names the chapter-end processors read them by.
    @NonNull
    public final ReaderClient readerClient;
    @NonNull
    public final ChapterInfo2 chapterInfo;

    public LayoutRequest(@NonNull ReaderClient readerContext, @NonNull List<BasePage> lines, @NonNull ChapterInfo2 chapter, boolean needParagraph) {
        this.readerContext = readerContext;
        this.lines = lines;
        this.chapter = chapter;
        this.readerClient = readerContext;
        this.chapterInfo = chapter;
    }
}
