/*
 * Presents one book to the reader as a BookProvider that forwards every call to a delegate built
 * by the subclass's createBookProvider. The delegate is cached per reader type and rebuilt when
 * ReaderClient's resolver reports a different type for the book id. attach must run first, because
 * resolving the type reads readerClient. parseBookSync runs CatalogLoadTask on an IO thread and
 * sends its start, success and failure to LoadingStartConsumer, BookParsedConsumer and
 * BookParseErrorConsumer, which share this provider and a start-time holder. prepareChapter loads
 * one chapter through the delegate, reports the outcome through onChapterLoaded, and then returns
 * the content or throws.
 */
package prepare;

import android.util.Log;

import reader.ReaderClient;
import reader.args.ProgressData;
import chapter.BookData2;
import chapter.OriginalContentResult;
import chapter.ErrorResult;
import chapter.LoadResult;
import app.reader.lib.core.provider.BookProvider;
import app.reader.lib.core.provider.ReaderComponent;
import reader.transition.ChangeType;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import io.reactivex.disposables.Disposable;

import java.io.IOException;

import kotlin.Pair;

public abstract class AbstractBookProvider implements ReaderComponent, BookProvider {
    public ReaderClient readerClient;
    /**
     * Reader type paired with the delegate built for it; it stays null until the first forwarded
     * call.
     */
    public Pair<Integer, ? extends BookProvider> bookProviderPair;
    public Disposable disposable;
    public final String bookId;
    public BookData2 bookData;

    /** bookId, as the reader's audio sync reads it. */
    public final String getBookId() {
        return bookId;
    }

    public AbstractBookProvider(String bookId) {
        this.bookId = bookId;
        // bookData and book point at the same BookData2, so catalog and progress written through
        // bookData are visible under either field.
        bookData = new BookData2(bookId);
        book = bookData;
    }

    @Override
    public void onBindItem(BookData2 book, LoadResult result) {
        currentBookProvider().onBindItem(book, result);
    }

    // the delegate is recreated whenever the reader type of the book changes
    public final BookProvider currentBookProvider() {
        // The type is resolved on every call, so any forwarded method may reach a new delegate if
        // the book's reader type has changed since the previous call.
        int readerType = readerClient.readerTypeResolver.resolveReaderType(bookId);
        // getFirst() is unboxed for the comparison, so an equal type keeps the cached delegate,
        // while a null pair or a new type (e.g. 1, then 2) builds a new one.
        if (bookProviderPair == null || bookProviderPair.getFirst() != readerType) {
            if (bookProviderPair != null) {
                ShareUtils.logReaderDebug(AppUtils.newBuilderWithText("book provide因readerType变化发生变更, old readerType:")
                        .append(bookProviderPair.getFirst()).append(", new readerType:")
                        .append(readerType).toString());
            } else {
                ShareUtils.logReaderDebug(AppUtils.concatInt("book provider触发初始化，readerType=", readerType));
            }
            BookProvider bookProvider = createBookProvider(readerClient);
            bookProviderPair = new Pair<>(readerType, bookProvider);
            // Delegates that are not PrepareMonitor still work; the only effect is a warning log.
            if (!(bookProvider instanceof PrepareMonitor)) {
                ShareUtils.logReaderLevel(Log.WARN, "AbsBookProvider",
                        "BookProvider最好继承SimpleBookProvider实现，内部增加了日志和监控");
            }
        }
        return bookProviderPair.getSecond();
    }

    public final LoadResult prepareChapter(String chapterId, boolean isPreload) {
        try {
            currentBookProvider().onChapterLoadStart(chapterId);
            LoadResult result = currentBookProvider().loadChapter(chapterId);
            // Only a successful OriginalContentResult is returned, and a successful result of any
            // other type falls through to the error branches below.
            if (result.success && result instanceof OriginalContentResult) {
                onChapterLoaded(bookData, chapterId, result, isPreload);
                return result;
            }
            // An ErrorResult goes to onChapterLoaded before its throwable is rethrown, so hooks
            // see the failure even though the caller gets an exception.
            if (result instanceof ErrorResult) {
                onChapterLoaded(bookData, chapterId, result, isPreload);
                throw ((ErrorResult) result).throwable;
            }
            // Any other result type, or an unsuccessful result that is not an ErrorResult, becomes
            // an IllegalArgumentException naming the class, which is passed to the hook as an
            // ErrorResult and then thrown.
            IllegalArgumentException exception = new IllegalArgumentException(AppUtils.newBuilderWithText("prepare chapter result error, result type must be ChapterResult or ErrorResult, now is ")
                    .append(result.getClass().getCanonicalName()).toString());
            onChapterLoaded(bookData, chapterId, new ErrorResult(exception), isPreload);
            throw exception;
        } catch (Throwable throwable) {
            // Checked throwables from loadChapter or an ErrorResult are caught here and rethrown
            // unchanged, with no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRemoveItem(String bookId) {
        currentBookProvider().onRemoveItem(bookId);
    }

    @Override
    public void onUnbindItem(BookData2 book, LoadResult result) {
        currentBookProvider().onUnbindItem(book, result);
    }

    @Override
    public void release() {
        currentBookProvider().release();
    }

    public final ReaderClient getReaderClient() {
        return readerClient;
    }

    /**
     * Parses the book: CatalogLoadTask loads its info, catalog and saved progress on an IO thread,
     * and the parsed (or error) state is dispatched on the main thread.
     */
    public void parseBookSync() {
        kotlin.jvm.internal.Ref.LongRef startTime = new kotlin.jvm.internal.Ref.LongRef();
        // -1 marks the IO work as unfinished; CatalogLoadTask overwrites it on success, and
        // BookParsedConsumer reports timing only when the value is positive.
        startTime.element = -1L;
        // Returns at once: the callable runs on the IO scheduler, results arrive on the Android
        // main thread, and the loading state is dispatched when the subscription starts.
        this.disposable = io.reactivex.Single.fromCallable(new CatalogLoadTask<>(this, startTime))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe(new LoadingStartConsumer<>(this))
                .subscribe(new BookParsedConsumer<>(this, startTime), new BookParseErrorConsumer<>(this));
    }

    @Override
    public void onProgressLoaded(String bookId, ProgressData progressData) {
        currentBookProvider().onProgressLoaded(bookId, progressData);
    }

    @Override
    public LoadResult loadCatalog(String bookId) {
        return currentBookProvider().loadCatalog(bookId);
    }

    @Override
    public ProgressData requireItem(String bookId) throws InterruptedException {
        return currentBookProvider().requireItem(bookId);
    }

    @Override
    public void onLoadStart(String bookId) {
        currentBookProvider().onLoadStart(bookId);
    }

    @Override
    public void onProgressChanged(ProgressData progressData, ChangeType type) {
        currentBookProvider().onProgressChanged(progressData, type);
    }

    @Override
    public void onSelectPage(String bookId) {
        currentBookProvider().onSelectPage(bookId);
    }

    @Override
    public void onChapterLoadStart(String chapterId) {
        currentBookProvider().onChapterLoadStart(chapterId);
    }

    @Override
    public void onDestroy() {
        // Disposing first stops a parse still in progress from delivering to the consumers after
        // the delegate has been released.
        ShareUtils.disposeSafely(disposable);
        currentBookProvider().release();
    }

    @Override
    public LoadResult loadItem(String bookId) throws IOException {
        return currentBookProvider().loadItem(bookId);
    }

    @Override
    public void attach(ReaderClient readerClient) {
        this.readerClient = readerClient;
    }

    @Override
    public void onChapterLoaded(BookData2 book, String chapterId, LoadResult result, boolean isPreload) {
        currentBookProvider().onChapterLoaded(book, chapterId, result, isPreload);
    }

    @Override
    public LoadResult loadChapter(String chapterId) throws IOException {
        return currentBookProvider().loadChapter(chapterId);
    }

    /**
     * Called whenever the cached delegate is missing or was built for another reader type, so it
     * can run more than once per provider.
     */
    public abstract BookProvider createBookProvider(ReaderClient readerClient);

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable propagates unchanged,
        // and callers write throw sneakyThrow(...) so the compiler treats the statement as
        // terminal.
        throw (T) thrown;
    }

    /**
     * The book data under the name the catalog and the pages read it by.
     */
    public BookData2 book;

    /**
     * Alias of prepareChapter, with the same results and exceptions.
     */
    public final LoadResult loadOriginalContent(String chapterId, boolean isPreload) {
        return prepareChapter(chapterId, isPreload);
    }

    public final LoadResult getChapterContent(String chapterId, boolean isPreload) {
        return prepareChapter(chapterId, isPreload);
    }
}
