package app.comic.page.loader;

import app.comic.event.ChapterContent;
import io.reactivex.functions.Function;

/**
 * Turns a loaded ChapterContent into its page list for the preload chain.
 */
public final class ChapterExtractor<T, R> implements Function {
    public static final ChapterExtractor instance = new ChapterExtractor<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object value) {
        ChapterContent chapterContent = (ChapterContent) value;
        return chapterContent.pages;
    }
}
