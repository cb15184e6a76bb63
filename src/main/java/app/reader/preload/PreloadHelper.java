/*
 * Keeps the reader's preload state in static fields: book infos, reader caches, book detail
 * results with their observers, and reader views inflated ahead of time. preloadBookDetail fetches
 * a detail, its consumers cache the result, and notifyResult posts a NotifyResultTask that calls
 * each observer registered for that book. addObserver replays a cached result to a newly added
 * observer. schedulePreloadXml sets preloadingFlag and posts PreloadXmlTask, whose idle handler
 * inflates the views and clears the flag.
 */
package app.reader.preload;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import app.book.data.BookDataRepository;
import app.image.LogUtils2;
import app.reader.preload.cache.ReaderCache;
import app.settings.ssconfig.AppUtilsKt;
import app.task.TaskCenterProxy;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.rpc.model.NovelScene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class PreloadHelper {
    public static final PreloadHelper INSTANCE = new PreloadHelper();
    /**
     * Guards preloadingFlag together with the currentView check in schedulePreloadXml;
     * PreloadIdleHandler clears the flag under the same lock.
     */
    public static final Object lock = new Object();
    public static final Lazy contextLazy = AppUtilsKt.lazyUnsafe(ReaderContextProvider.INSTANCE);
    /**
     * True from scheduling until the idle handler has run, so another schedule call in that window
     * posts nothing.
     */
    public static boolean preloadingFlag = false;
    /**
     * Reader layout inflated by PreloadIdleHandler, or null if the context was missing or
     * inflation failed.
     */
    public static View currentView;
    public static View menuView;
    public static final ConcurrentHashMap<String, ReaderCache> readerCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, ApiBookInfo> bookInfoCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, DetailResult> detailResultCache = new ConcurrentHashMap<>();
    /**
     * Observers per book id, in registration order until NotifyResultTask sorts a list by
     * priority.
     */
    public static final ConcurrentHashMap<String, List<DetailObserver>> detailObservers = new ConcurrentHashMap<>();
    public static final Lazy idleHandlerLazy = AppUtilsKt.lazyUnsafe(IdleHandlerFactory.INSTANCE);
    /** bookInfoCache under the name the reader service fills it by (the fast detail page's book infos). */
    public static final ConcurrentHashMap<String, ApiBookInfo> fastDetailDataMap = bookInfoCache;
    /** readerCache under the name the reader service puts its view preloaders in by. */
    public static final ConcurrentHashMap<String, ReaderCache> preloaderMap = readerCache;

    /**
     * Always posts a task built without a specific observer, so every observer registered for
     * result.bookId is notified.
     */
    public static void notifyResult(final PreloadHelper preloadHelper, final DetailResult result, final PreloadHelper.DetailObserver observer, final int priority) {
        TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
        taskCenter.executor.postDelayed(new NotifyResultTask(null, result), 0L);
    }

    @Nullable
    public static ApiBookInfo getBookInfo(String str) {
        if ((str != null && str.length() != 0 ? 0 : 1) != 0) {
            return null;
        }
        return bookInfoCache.get(str);
    }

    public static DetailResult getDetailResult(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        return detailResultCache.get(str);
    }

    @Nullable
    public final ReaderCache getReaderCache(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        return readerCache.get(str);
    }

    @MainThread
    public static void addObserver(String str, DetailObserver detailObserver) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(detailObserver, "observer");
        // Creates the list on the first registration for this id; later calls append to it, so
        // adding one observer twice notifies it twice.
        if (detailObservers.get(str) == null) {
            detailObservers.put(str, new ArrayList());
        }
        List<DetailObserver> list = detailObservers.get(str);
        if (list != null) {
            list.add(detailObserver);
        }
        DetailResult detailResult = detailResultCache.get(str);
        // A result that is already cached is delivered to this observer alone, through the main
        // looper and then the executor.
        if (detailResult != null) {
            new Handler(Looper.getMainLooper()).post(new DeliverResultRunnable(detailResult, detailObserver));
        }
    }

    public static void preloadBookDetail(String str) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        LogUtils2.infoLog("ReaderModule-PreloadHelper", "preload bookDetailData,bookId=" + str);
        // Results arrive on the Android main thread. The requested id goes to both consumers, but
        // only the error path caches under it.
        BookDataRepository.getInstance().getBookDetail2(str, NovelScene.READER, false).observeOn(AndroidSchedulers.mainThread()).subscribe(new DetailSuccessConsumer(str), new DetailErrorConsumer(str));
    }

    /**
     * Inflates the reader layouts on the next idle pass of the main looper, after the given delay.
     */
    public final void schedulePreloadXml(final long j) {
        synchronized (lock) {
            // Does nothing while a preloaded view exists or a preload is pending. For example, two
            // calls in a row post one task, because the second finds preloadingFlag true.
            if (currentView == null && !preloadingFlag) {
                preloadingFlag = true;
                TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
                taskCenter.executor.postDelayed(new PreloadXmlTask(), j);
            }
        }
    }

    /**
     * Receiver of one book's detail result; priority sets the delivery order among observers of
     * the same book.
     */
    public static abstract class DetailObserver {
        public final int priority;

        public DetailObserver() {
            this(0, 1);
        }

        public abstract void onError(Throwable th);

        public abstract void onSuccess(MGetBookDetailData mGetBookDetailData);

        public DetailObserver(int priority2) {
            priority = priority2;
        }

        /**
         * Bit 1 of i picks the default priority 0: DetailObserver(5, 1) gives 0 and
         * DetailObserver(5, 0) gives 5, and the no-argument constructor passes (0, 1).
         */
        public DetailObserver(int priority2, int i) {
            priority2 = (i & 1) != 0 ? 0 : priority2;
            priority = priority2;
        }
    }

    /**
     * Outcome of a detail fetch: either success with data or failure with error, and the other
     * field is null.
     */
    public static final class DetailResult {
        public final boolean success;
        public final MGetBookDetailData data;
        public final Throwable error;
        public final String bookId;

        public DetailResult(Throwable th, String str) {
            Intrinsics.checkNotNullParameter(th, "err");
            Intrinsics.checkNotNullParameter(str, "bookId");
            this.bookId = str;
            this.success = false;
            this.data = null;
            this.error = th;
        }

        public DetailResult(MGetBookDetailData mGetBookDetailData) {
            Intrinsics.checkNotNullParameter(mGetBookDetailData, "data");
            String id = mGetBookDetailData.bookInfo.id;
            Intrinsics.checkNotNullExpressionValue(id, "data.bookInfo.id");
            this.bookId = id;
            this.success = true;
            this.data = mGetBookDetailData;
            this.error = null;
        }
    }
}
