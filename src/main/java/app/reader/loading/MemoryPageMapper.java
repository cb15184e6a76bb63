/*
 * Function that ignores its input and returns the layout manager's current page. Unless that page
 * is a PairPageLayer, it is re-read by chapter id and index. A missing page throws
 * NullPointerException naming the chapter.
 */
package app.reader.loading;

import io.reactivex.functions.Function;
import reader.args.PairPageLayer;
import reader.page.data.PageData;

public final class MemoryPageMapper implements Function<Object, PageData> {
    @Override
    public PageData apply(Object value) {
        PageData page = this.reader.getCurrentPageData();
        if (page == null) {
            throw new NullPointerException("chapterId: " + this.chapterId + " has not page data list");
        }
        if (!(page instanceof PairPageLayer)) {
            // The lookup uses the current page's own chapter id and index; the chapterId field
            // appears only in error messages.
            page = this.reader.getPageDataAt(page.chapterId, page.index);
            if (page == null) {
                throw new NullPointerException("getMemoryPage, chapterId: " + this.chapterId + " has not page data list");
            }
        }
        return page;
    }

    public MemoryPageMapper(PageLayoutManager layoutManager, String chapterId) {
        this.reader = layoutManager;
        this.chapterId = chapterId;
    }

    public final PageLayoutManager reader;
    public final String chapterId;
}
