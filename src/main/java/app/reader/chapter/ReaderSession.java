/*
 * Holds one book's reader session. It builds the progress holder, catalog provider and chapter
 * info provider from the ReaderContext, and hands them to a single BookLoader that it creates the
 * first time createBookProvider is called. Its book info and related audio ids are read from that
 * loader and are null before it exists. Preparation is timed: onRemoveItem and onLoadStart stamp
 * start times, and onBindItem and onUnbindItem report the durations. catalogLoading becomes true
 * after loadCatalog(bookId) returns and false again in onUnbindItem.
 */
package app.reader.chapter;

import com.fenrivel.novel.rpc.model.TtsAvailability;
import android.os.SystemClock;
import app.reader.lib.core.provider.BookProvider;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.reader.api.ReaderCallback;
import app.reader.callback.ReaderTextListener;
import app.reader.core.ReaderContext;
import app.reader.lifecycle.ReaderStateController;
import app.reader.report.ReaderMonitor;
import app.reader.status.ReaderStatusProvider;
import chapter.BookData2;
import chapter.LoadResult;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import prepare.AbstractBookProvider;
import prepare.BookParseErrorConsumer;
import prepare.BookParsedConsumer;
import prepare.CatalogLoadTask;
import prepare.LoadingStartConsumer;
import reader.ReaderClient;

public final class ReaderSession extends AbstractBookProvider {
    public final ReaderContext readerContext;

    public final CatalogHolder progressProvider;

    public final BookCatalogProvider catalogProvider;

    public final ChapterInfoProvider chapterInfoProvider;

    /**
     * Null until createBookProvider runs; the book info and audio id getters return null until
     * then.
     */
    public BookLoader bookLoader;

    /**
     * Told about bound book data after the base class handles it; it may be null.
     */
    public PrepareListener prepareListener;

    /**
     * Stamped in onRemoveItem and read in onBindItem. It stays 0 until stamped, and then the
     * reported duration is the whole elapsedRealtime.
     */
    public long bookStartTime;

    /**
     * Stamped in onLoadStart and read in onUnbindItem.
     */
    public long catalogStartTime;

    public final AtomicBoolean catalogLoading;

    /** The book id, under the name the audio sync controller reads it by (it hands it on as the book id). */
    public final String bookName = this.bookId;

    /** The progress holder under the name the reader activity reads it by. */
    public CatalogHolder getProgressHolder() {
        return progressProvider;
    }

    public ReaderSession(ReaderContext readerContext) {
        super(readerContext.bookId);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        this.readerContext = readerContext;
        this.progressProvider = new CatalogHolder(readerContext);
        this.catalogProvider = new BookCatalogProvider(readerContext);
        this.chapterInfoProvider = new ChapterInfoProvider(readerContext);
        this.catalogLoading = new AtomicBoolean(false);
    }

    @Override
    public void onBindItem(BookData2 bookData, LoadResult loadResult) {
        Intrinsics.checkNotNullParameter(bookData, "book");
        Intrinsics.checkNotNullParameter(loadResult, "result");
        super.onBindItem(bookData, loadResult);
        PrepareListener prepareListener = this.prepareListener;
        if (prepareListener != null) {
            prepareListener.onPrepared(bookData, loadResult);
        }
        // Reports the time since onRemoveItem stamped bookStartTime.
        ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "prepare_book_duration", SystemClock.elapsedRealtime() - this.bookStartTime, false, null, null, null, null, null, 252);
    }

    @Override
    public void onChapterLoaded(BookData2 bookData, String chapterId, LoadResult loadResult, boolean fromCache) {
        Intrinsics.checkNotNullParameter(bookData, "book");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(loadResult, "result");
        super.onChapterLoaded(bookData, chapterId, loadResult, fromCache);
        // After the base handling, the context's pageTurnController, when set, gets the loaded
        // chapter's id.
        ReaderTextListener textSelectionHandler = this.readerContext.pageTurnController;
        if (textSelectionHandler != null) {
            textSelectionHandler.onSelected(chapterId);
        }
    }

    @Override
    public BookProvider createBookProvider(ReaderClient readerClient) {
        Intrinsics.checkNotNullParameter(readerClient, "readerClient");
        // Only the first call creates the loader. Later calls return the same loader even when
        // given a different ReaderClient.
        if (this.bookLoader == null) {
            this.bookLoader = new BookLoader(readerClient, this.readerContext, this.catalogProvider, this.chapterInfoProvider, this.progressProvider, this.bookId);
        }
        BookLoader bookLoader2 = this.bookLoader;
        Intrinsics.checkNotNull(bookLoader2);
        return bookLoader2;
    }

    public final ApiBookInfo getBookInfo() {
        BookLoader handlerProvider = this.bookLoader;
        if (handlerProvider != null) {
            return handlerProvider.bookInfo;
        }
        return null;
    }

    /** getBookInfo under the name the TTS menu button reads the book by. */
    public final ApiBookInfo getApiBookInfo() {
        return getBookInfo();
    }

    /** The book's type as its info gives it; null before the info is loaded. */
    public final String getBookType() {
        ApiBookInfo info = getBookInfo();
        return info != null ? info.bookType : null;
    }

    /** The TTS menu found text-to-speech available for the book: its info records that. */
    public final void onTtsAvailable() {
        ApiBookInfo info = getBookInfo();
        if (info != null) {
            info.ttsAvailability = String.valueOf(TtsAvailability.Available.getValue());
        }
    }

    @Override
    public void onRemoveItem(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.bookStartTime = SystemClock.elapsedRealtime();
        super.onRemoveItem(bookId);
    }

    public final String getRelatedAudioBookIds() {
        BookLoader nvPrepare = this.bookLoader;
        if (nvPrepare != null) {
            return nvPrepare.relatedAudioBookIds;
        }
        return null;
    }

    public final boolean hasRelatedAudioBookIds() {
        String ids;
        BookLoader nvPrepare = this.bookLoader;
        if (nvPrepare != null) {
            ids = nvPrepare.relatedAudioBookIds;
        } else {
            ids = null;
        }
        boolean z = false;
        // Null and empty ids both count as no related audio.
        if (ids == null || ids.length() == 0) {
            z = true;
        }
        return !z;
    }

    /** hasRelatedAudioBookIds under the name the reader menu asks whether the book has audio by. */
    public final boolean isReady() {
        return hasRelatedAudioBookIds();
    }

    /** getReaderClient under the name the book detail callback reads the client by. */
    public final ReaderClient getClient() {
        return getReaderClient();
    }

    /** Loads the book again after a failed start (loadCatalog), as the error view's retry asks. */
    public final void retryLoad() {
        loadCatalog();
    }

    public final void loadCatalog() {
        ReaderStatusProvider readerStatusProvider = this.readerContext.selectionManager;
        if (readerStatusProvider != null) {
            readerStatusProvider.refresh();
        }
        ReaderStateController readerStateController = this.readerContext.readingStats;
        if (readerStateController != null) {
            readerStateController.onReset();
        }
        // chapterIndex 2 also releases the reading stats after they are reset.
        if (this.readerContext.chapterIndex == 2) {
            ReaderStateController readerStateController2 = this.readerContext.readingStats;
            if (readerStateController2 != null) {
                readerStateController2.release();
            }
        }
        ReaderClient readerClient = this.readerClient;
        if (readerClient != null) {
            // The synchronous parse runs only when the client's prepareEnabled is false. A null
            // readerClient throws UninitializedPropertyAccessException instead.
            if (!readerClient.prepareEnabled) {
                parseBookSync();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("readerClient");
            throw null;
        }
    }

    @Override
    public void onLoadStart(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        this.catalogStartTime = SystemClock.elapsedRealtime();
        super.onLoadStart(bookId);
    }

    @Override
    public void onUnbindItem(BookData2 bookData, LoadResult loadResult) {
        Intrinsics.checkNotNullParameter(bookData, "book");
        Intrinsics.checkNotNullParameter(loadResult, "result");
        super.onUnbindItem(bookData, loadResult);
        this.catalogLoading.set(false);
        ReaderMonitor.reportDuration(ReaderMonitor.INSTANCE, "prepare_catalog_duration", SystemClock.elapsedRealtime() - this.catalogStartTime, false, null, null, null, null, null, 252);
    }

    @Override
    public LoadResult loadCatalog(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        LoadResult prepareCatalog = super.loadCatalog(bookId);
        // Set only after the base load returns, so a load that throws leaves the flag unchanged.
        this.catalogLoading.set(true);
        return prepareCatalog;
    }

    public interface PrepareListener {
        /**
         * Called from onBindItem with the bound book data and its load result.
         */
        void onPrepared(BookData2 bookData, LoadResult loadResult);
    }
}
