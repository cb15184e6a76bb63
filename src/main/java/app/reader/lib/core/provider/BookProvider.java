package app.reader.lib.core.provider;

import app.reader.api.ReaderCallback;
import chapter.BookData2;
import chapter.LoadResult;
import reader.args.ProgressData;
import reader.transition.BaseOptions;
import reader.transition.ChangeType;
import reader.transition.TransitionOptions;

import java.io.IOException;

/**
 * The book source of a reader. Each step stands under two names, the reader's (release,
 * loadCatalog, loadChapter, ...) and the loader's (onReset, findItem, fetchItem, ...); an
 * implementation writes one of each pair and the other one reaches it.
 */
public interface BookProvider extends ReaderCallback {
    default void release() {
        onReset();
    }

    @Override
    default void onReset() {
        release();
    }

    default void onProgressLoaded(String bookId, ProgressData progressData) {
        onLoadSuccess(bookId, progressData);
    }

    @Override
    default void onLoadSuccess(String bookId, ProgressData progressData) {
        onProgressLoaded(bookId, progressData);
    }

    /**
     * Loads the catalog of the book.
     */
    default LoadResult loadCatalog(String bookId) {
        return findItem(bookId);
    }

    @Override
    default LoadResult findItem(String bookId) {
        return loadCatalog(bookId);
    }

    default void onProgressChanged(ProgressData progressData, ChangeType type) {
        onBindPage(progressData, new TransitionOptions(type, false, 0));
    }

    @Override
    default void onBindPage(ProgressData progressData, BaseOptions options) {
        onProgressChanged(progressData, options instanceof TransitionOptions ? ((TransitionOptions) options).changeType : null);
    }

    default void onChapterLoadStart(String chapterId) {
        onRemovePage(chapterId);
    }

    @Override
    default void onRemovePage(String chapterId) {
        onChapterLoadStart(chapterId);
    }

    default void onChapterLoaded(BookData2 book, String chapterId, LoadResult result, boolean isPreload) {
        bindItem(book, chapterId, result, isPreload);
    }

    @Override
    default void bindItem(BookData2 book, String chapterId, LoadResult result, boolean isPreload) {
        onChapterLoaded(book, chapterId, result, isPreload);
    }

    /**
     * Loads the original content of one chapter.
     */
    default LoadResult loadChapter(String chapterId) throws IOException {
        return fetchItem(chapterId);
    }

    @Override
    default LoadResult fetchItem(String chapterId) throws IOException {
        return loadChapter(chapterId);
    }
}
