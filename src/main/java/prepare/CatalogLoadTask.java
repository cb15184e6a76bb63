/*
 * Loads a book on the IO thread for parseBookSync in a fixed order. It clears the item, loads and
 * binds the book info, runs the load-start hook, and copies the catalog into the shared BookData2.
 * It then hands the catalog to the chapter cache, selects the page, and reads and announces the
 * saved progress. Every hook goes through the provider, which forwards to its current delegate,
 * and each stage fails the same way: an ErrorResult is passed to that stage's hook and its
 * throwable rethrown, while any unexpected result type becomes an IllegalArgumentException. On
 * success it stamps the finish time into the shared holder.
 */
package prepare;

import android.os.SystemClock;

import reader.ReaderClient;
import reader.args.ProgressData;
import chapter.BookData2;
import chapter.BookResult;
import chapter.CatalogResult;
import chapter.ErrorResult;
import chapter.LoadResult;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import app.util2.AppUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

public final class CatalogLoadTask<V> implements Callable<Unit> {
    public final AbstractBookProvider provider;
    public final Ref.LongRef elapsedTimeRef;

    public CatalogLoadTask(
            AbstractBookProvider provider, Ref.LongRef elapsedTimeRef) {
        this.provider = provider;
        this.elapsedTimeRef = elapsedTimeRef;
    }

    @Override
    public Unit call() {
        try {
            AbstractBookProvider abstractBookProvider = this.provider;
            String bookId = abstractBookProvider.bookId;
            // The remove hook runs before any loading on every parse, including a repeated one.
            abstractBookProvider.onRemoveItem(bookId);

            // load the book info
            LoadResult bookLoadResult = abstractBookProvider.currentBookProvider().loadItem(bookId);
            // The result must be both successful and a BookResult; a successful result of another
            // type goes to the last branch.
            if (bookLoadResult.success && (bookLoadResult instanceof BookResult)) {
                BookData2 bookData2 = this.provider.bookData;
                BookResult bookResult = (BookResult) bookLoadResult;
                // A null cover, author or title is stored as an empty string rather than null.
                bookData2.coverUrl = bookResult.bookCoverUrl == null ? "" : bookResult.bookCoverUrl;
                bookData2.author = bookResult.authorName == null ? "" : bookResult.authorName;
                bookData2.title = bookResult.bookName == null ? "" : bookResult.bookName;
                //handle book data and  call bind book info method in AbstractBookProvider
                this.provider.onBindItem(bookData2, bookLoadResult);

                //start loading catalog info
                //call loading start hooks
                AbstractBookProvider abstractBookProvider2 = this.provider;
                String bookId2 = abstractBookProvider2.bookId;
                abstractBookProvider2.onLoadStart(bookId2);

                //load the catalog item, and check the result type say is catalog or not
                AbstractBookProvider abstractBookProvider3 = this.provider;
                String sectionId = abstractBookProvider3.bookId;
                LoadResult catalogResult = abstractBookProvider3.loadCatalog(sectionId);
                if (catalogResult.success && (catalogResult instanceof CatalogResult)) {

                    //handle  catalogData to BookData2 data
                    AbstractBookProvider abstractBookProvider4 = this.provider;
                    // Clearing before adding replaces the catalog and chapter map instead of
                    // appending to them, so a repeated parse does not duplicate entries.
                    abstractBookProvider4.bookData.catalogList.clear();
                    LinkedList<Catalog> linkedList = abstractBookProvider4.bookData.catalogList;
                    CatalogResult catalogResult2 = (CatalogResult) catalogResult;
                    linkedList.addAll(catalogResult2.catalogTreeList);

                    abstractBookProvider4.bookData.chapters.clear();
                    abstractBookProvider4.bookData.chapters.putAll(catalogResult2.chapterLinkMap);

                    HashMap<String, Object> extras = catalogResult2.extras;
                    // Extras are optional, and a null map leaves the book's extras untouched here.
                    if (extras != null) {
                        abstractBookProvider4.bookData.addExtras(extras);
                    }
                    ReaderClient readerClient = abstractBookProvider4.readerClient;
                    ChapterNavigator chapterNavigator = readerClient.chapterNavigator;
                    LinkedList<Catalog> catalogList = abstractBookProvider4.bookData.catalogList;

                    // The chapter cache gets the list just filled, so it sees the new catalog
                    // before the page is selected.
                    chapterNavigator.chapterCache.dispatch(catalogList);
                    // The catalog outcome is reported through onUnbindItem, both on success here
                    // and on failure in the branches below.
                    abstractBookProvider4.onUnbindItem(abstractBookProvider4.bookData, catalogResult);

                    AbstractBookProvider abstractBookProvider5 = this.provider;
                    String sectionId2 = abstractBookProvider5.bookId;
                    abstractBookProvider5.currentBookProvider().onSelectPage(sectionId2);

                    // read the saved progress into the book data
                    BookData2 bookData22 = abstractBookProvider5.bookData;
                    // requireItem may block and throw InterruptedException, which is caught below
                    // and rethrown unchanged.
                    ProgressData requireItem = abstractBookProvider5.currentBookProvider().requireItem(sectionId2);
                    bookData22.progress = requireItem;

                    ProgressData progressData = abstractBookProvider5.bookData.progress;
                    abstractBookProvider5.currentBookProvider().onProgressLoaded(sectionId2, progressData);

                    // Stamped only on success and after the last step, so BookParsedConsumer
                    // measures the time from here to its own run on the main thread.
                    this.elapsedTimeRef.element = SystemClock.elapsedRealtime();
                    return Unit.INSTANCE;
                } else if (catalogResult instanceof ErrorResult) {
                    // Catalog failures report through onUnbindItem, while book-info failures
                    // further down report through onBindItem.
                    abstractBookProvider3.onUnbindItem(abstractBookProvider3.bookData, catalogResult);
                    throw ((ErrorResult) catalogResult).throwable;
                } else {
                    IllegalArgumentException illegalArgumentException = new IllegalArgumentException(
                            AppUtils.newBuilderWithText("prepare catalog result error, result type ").append("must be CatalogResult or ErrorResult, now is ").append(
                            catalogResult.getClass().getCanonicalName()).toString());
                    abstractBookProvider3.onUnbindItem(abstractBookProvider3.bookData, new ErrorResult(illegalArgumentException));
                    throw illegalArgumentException;
                }
            } else if (bookLoadResult instanceof ErrorResult) {
                abstractBookProvider.onBindItem(abstractBookProvider.bookData, bookLoadResult);
                throw ((ErrorResult) bookLoadResult).throwable;
            } else {
                // A result that is neither a successful BookResult nor an ErrorResult, e.g. an
                // unsuccessful BookResult, ends here.
                IllegalArgumentException illegalArgumentException2 = new IllegalArgumentException(AppUtils.newBuilderWithText("prepare book result error, result type ").append("must be BookResult or ErrorResult, now is ").append(bookLoadResult.getClass().getCanonicalName()).toString());
                abstractBookProvider.onBindItem(abstractBookProvider.bookData, new ErrorResult(illegalArgumentException2));
                throw illegalArgumentException2;
            }
        } catch (Throwable throwable) {
            // The rethrown throwable reaches Single.fromCallable, which delivers it to
            // BookParseErrorConsumer.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
