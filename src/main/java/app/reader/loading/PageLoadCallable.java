/*
 * Builds the Maybe that selects a page, after notifying the host. A page that is already laid out
 * is returned at once. Otherwise a deferred source loads the chapter through ChapterLoadSource and
 * picks the page with PageFetcher.
 */
package app.reader.loading;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeJust;
import java.util.concurrent.Callable;
import reader.page.data.PageData;

public final class PageLoadCallable<V> implements Callable {

    @Override
    public Object call() {
        PageData data = this.pageData;
        String chapterId = data.chapterId;
        int pageNumber = data.index;
        this.loader.getClient().host.onPageSelect(chapterId);
        PageData pageData = this.loader.getPageDataAt(chapterId, pageNumber);
        Maybe obj;
        if (pageData == null) {
            // Nothing is loaded until the returned Maybe is subscribed.
            ChapterLoadSource source = new ChapterLoadSource<>(this, chapterId);
            obj = new MaybeCreate<>(source).map(new PageFetcher<>(this, pageNumber, chapterId));
        } else {
            // The host receives the page eagerly here, whereas on the load path PageFetcher sets
            // it.
            this.loader.getClient().host.setPageData(pageData);
            obj = new MaybeJust<>(pageData);
        }

        return obj;
    }

    public PageLoadCallable(PageLayoutManager layoutManager, PageData pageData) {
        this.loader = layoutManager;
        this.pageData = pageData;
    }

    public final PageLayoutManager loader;
    public final PageData pageData;
}
