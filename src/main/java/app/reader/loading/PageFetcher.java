/*
 * Maps a loaded page list to one page of a chapter, honouring a one-shot pending redirect stored
 * on the layout manager. The chosen page is pushed to the host before it is returned.
 */
package app.reader.loading;

import android.text.TextUtils;

import app.reader.error.ReaderException;
import app.share.util.ShareUtils;
import io.reactivex.functions.Function;
import java.util.List;
import reader.page.data.PageData;

public final class PageFetcher<T, R> implements Function {
    @Override
    public Object apply(Object value) throws ReaderException {
        List list = (List) value;
        int pageNumber = this.pageNumber;
        // The redirect is consumed once, then the pending index resets to -1 and the pending
        // chapter id to empty. Example: pending chapter "c1" with index 3, and this chapterId
        // "c1", loads page 3 instead of pageNumber 0.
        if (TextUtils.equals(this.callable.loader.pendingChapterId, this.chapterId) && this.callable.loader.pendingPageIndex != -1) {
            ShareUtils.logReaderDebug("redirect to page: " + this.callable.loader.pendingPageIndex);
            PageLayoutManager loader = this.callable.loader;
            pageNumber = loader.pendingPageIndex;
            loader.pendingPageIndex = -1;
            loader.pendingChapterId = "";
        }

        PageData pageData = this.callable.loader.getPageDataAt(this.chapterId, pageNumber);
        if (pageData == null) {
            // The message reports the requested pageNumber, not a redirected one; the list itself
            // is used only for its size.
            throw new ReaderException(-6, "fail to get frame data ,size =" + list.size() + ", chapterId = " + this.chapterId + ", pageNumber=" + this.pageNumber);
        }
        this.callable.loader.getClient().host.setPageData(pageData);
        return pageData;
    }

    public PageFetcher(PageLoadCallable callable, int pageNumber, String chapterId) {
        this.callable = callable;
        this.pageNumber = pageNumber;
        this.chapterId = chapterId;
    }

    public final PageLoadCallable callable;
    public final int pageNumber;
    public final String chapterId;
}
