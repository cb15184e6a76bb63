package app.reader.api2;

import reader.ReaderClient;
import reader.args.PagesArgs;
import chapter.ChapterItem;
import reader.page.data.PageData;

import app.reader.model.ReaderBaseModel;

import java.util.List;

/**
 * Page events for one host, reached through ReaderFeatureHost.getPageCallback.
 */
public interface ReaderPageCallback {
    default void onReset() {
    }

    default void onChaptersLoaded(PageData pageData, List<PageData> list, boolean z2) {
    }

    /**
     * Returning true stops the pages from reaching the hosts after this one.
     */
    default boolean onBeforeTurn(PagesArgs pagesArgs, ReaderBaseModel readerBaseModel, boolean z2) {
        return false;
    }

    default void onPageScrolled(int i, int i2) {
    }

    default void onPageSelected(int i) {
    }

    default void onBookInfoReady(ReaderClient readerClient) {
    }

    default void onError2(Throwable error) {
    }

    default void onToast(String bookId) {
    }

    /** The reader's book closing (onToast's event), as the audio sync controller takes it. */
    default void onBookClosed(String bookId) {
    }

    /** The reader's start error (onError2's event), as the audio sync controller takes it. */
    default void onReaderError(Throwable e) {
    }

    default void onDataChanged() {
    }

    default void onTipsShown(ChapterItem chapterItem, int i) {
    }

    /**
     * PageOrderComparator sorts by this count; a host without a callback counts as zero.
     */
    default int getPageCount() {
        return 0;
    }
}
