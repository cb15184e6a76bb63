/*
 * Host-side contract for loading reader items by id and following them through their lifecycle.
 * fetchItem and loadItem may throw IOException, requireItem may throw InterruptedException, and
 * findItem looks up an existing LoadResult. The remaining methods are notifications: an item
 * starts loading, binds, unbinds, succeeds or is removed, a page is bound, selected or removed, or
 * the reader resets.
 */
package app.reader.api;

import chapter.BookData2;
import chapter.LoadResult;
import reader.args.ProgressData;
import reader.transition.BaseOptions;

import java.io.IOException;

public interface ReaderCallback {
    LoadResult fetchItem(String itemId) throws IOException;

    LoadResult loadItem(String itemId) throws IOException;

    void onLoadStart(String itemId);

    void onBindItem(BookData2 bookData, LoadResult loadResult);

    void onUnbindItem(BookData2 bookData, LoadResult loadResult);

    void onRemoveItem(String itemId);

    void onLoadSuccess(String itemId, ProgressData progressData);

    LoadResult findItem(String itemId);

    void bindItem(BookData2 chapterBook, String preloadParam, LoadResult chapterLoad, boolean forceBind);

    void onSelectPage(String pageId);

    void onBindPage(ProgressData progress, BaseOptions baseOptions);

    ProgressData requireItem(String itemId) throws InterruptedException;

    void onRemovePage(String pageId);

    void onReset();
}
