/*
 * Gets a chapter's page list in one of two ways. apply takes a ChapterContent inside an Rx chain,
 * and extract asks ComicChapterCache to build the list from a ComicChapterState.
 */
package app.comic.page.loader;

import app.comic.event.ChapterContent;
import io.reactivex.functions.Function;

import app.comic.event.PageData;
import app.comic.model.ComicChapterState;

import java.util.List;

public final class ChapterExtractor<T, R> implements Function {
    public static final ChapterExtractor instance = new ChapterExtractor<>();

    /** The page list of a loaded chapter (as ComicChapterCache builds it). */
    public static List<PageData> extract(ComicChapterState chapterState) {
        return ComicChapterCache.INSTANCE.buildPicList(chapterState);
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        // The input must be a ChapterContent. NextChapterPreloader maps fetchPageList results
        // through this instance.
        ChapterContent chapterContent = (ChapterContent) value;
        return chapterContent.pages;
    }
}
