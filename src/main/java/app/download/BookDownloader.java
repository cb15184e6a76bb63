/*
 * Queues, runs and stops book downloads, tracks them by request type, and reports their status.
 * startDownload puts a request on pendingTasks, and while fewer tasks run than the limit,
 * autoExecuteNextTask takes the head of the queue. It resolves the chapter list from the request,
 * the cached catalog or the network, then subscribes an RxJava chain on the io scheduler.
 * requestChapters fetches chapter content chunk by chunk, ChapterInfoSaver writes each chunk, and
 * notifyStatus may persist a BookDownload row and posts a DispatchStatusTask to the main thread.
 * stopDownload removes a queued request or disposes its running subscription, and onPathsReady
 * stops type 0 downloads for books the store reports deleted.
 */
package app.download;

import android.os.SystemClock;

import analytics.event.Params;

import app.book.db.BookDownload;
import app.book.shelf.dao.BookDownloadDao;
import g.a.a.b.t.EncryptContext;
import app.download.api.StringArrayCallback;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.download.BookStorage;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.task.TaskExecutor;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.rpc.model.MGetFullRequest;

import core.monitor.EventReporter;

import reader.download.cache.CatalogRepositoryWrapper;
import reader.download.cache.ChapterInfoMapper;
import reader.download.cache.DownloadErrorHandler;
import reader.download.cache.DownloadStats;
import reader.download.cache.ReaderTypes;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONObject;

public final class BookDownloader extends BookDownloaderBase implements StringArrayCallback {
    /**
     * Processor count, read once at class load.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Default limit on running tasks: one more than the processor count and never below 2, so 8
     * processors give 9 and 1 processor gives 2.
     */
    public static final int MAX_CONCURRENT = Math.max(CPU_COUNT + 1, 2);
    public static final BookDownloader EMPTY = null;
    /**
     * Subscription of each started request, looked up through DownloadRequest equals and hashCode;
     * a request counts as running only while its Disposable is not disposed.
     */
    public final ConcurrentHashMap<DownloadRequest, Disposable> runningTasks = new ConcurrentHashMap<>();
    /**
     * Requests waiting to start; startDownload adds at either end and autoExecuteNextTask always
     * takes from the head.
     */
    public final LinkedBlockingDeque<DownloadRequest> pendingTasks = new LinkedBlockingDeque<>();

    /**
     * Queued or running requests of every type except 3, keyed by request type and then book id,
     * so a type holds at most one request per book and a later one replaces the earlier one.
     */
    public final ConcurrentHashMap<Integer, Map<String, DownloadRequest>> downloadMap = new ConcurrentHashMap<>();

    /**
     * Type 3 requests, kept in a list because several of them for one book can differ only by
     * chapter ids.
     */
    public final List<DownloadRequest> splitDownloadTasks = Collections.synchronizedList(new ArrayList<>());

    /**
     * Chapter and book storage. Its initializer reads downloadConfig, which the superclass
     * constructor has already set, and passes this downloader as its StringArrayCallback.
     */
    public final reader.download.cache.BookDownloader bookStore = new reader.download.cache.BookDownloader(this.downloadConfig, this);

    /** bookStore under the name the download task function reads it by. */
    public final reader.download.cache.BookDownloader store = bookStore;

    public BookDownloader(IBookDownload.DownloaderConfig downloaderConfig, DefaultConstructorMarker defaultConstructorMarker) {
        super(downloaderConfig);
    }

    /**
     * Splits the ids into chunks of splitCount and sends one full-content request per chunk. Each
     * chunk gets its own EncryptContext, whose key travels with the request and which is handed to
     * the mapper. Every chunk's saver shares the same chapterIds list, so progress is counted over the
     * whole list.
     */
    public static final void requestChapters(BookDownloader bookDownloader, DownloadRequest downloadRequest, ArrayList<String> chapterIds) {
        // Chunks run one after another: blockingAwait at the end of each iteration blocks the
        // calling thread until that chunk has been saved.
        for (List chunk : AppUtils.partitionList(chapterIds, bookDownloader.downloadConfig.splitCount)) {
            Intrinsics.checkNotNullExpressionValue(chunk, "split");
            CatalogRepositoryWrapper downloadService = bookDownloader.getDownloadService();
            String bookId = downloadRequest.bookId;
            int source = downloadRequest.source;
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(chunk, "chapterIds");
            EncryptContext encryptContext = new EncryptContext();
            MGetFullRequest mGetFullRequest = new MGetFullRequest();
            mGetFullRequest.bookId = bookId;
            mGetFullRequest.itemIds = chunk;
            // The chunk's own public key goes with the request, and the same EncryptContext is
            // given to ChapterInfoMapper to read the response.
            mGetFullRequest.key = encryptContext.getKeyPair().encodedKey;
            // Rich content is skipped for the default reader type.
            mGetFullRequest.notNeedRichContent = ReaderTypes.isDefaultReaderType(source);
            DataScene dataScene = DataScene.PRELOAD_CHAPTER_IN_BOOK_DETAIL;
            Intrinsics.checkNotNullParameter(dataScene, "scene");
            Intrinsics.checkNotNullParameter(dataScene, "scene");
            // Tracer timed from here and labelled with the book-detail preload scene; it is passed
            // to both the mapper and the error handler.
            NetworkQualityTracer networkQualityTracer = new NetworkQualityTracer(null);
            networkQualityTracer.scene = dataScene.getType();
            networkQualityTracer.des = dataScene.getDes();
            networkQualityTracer.vid = null;
            networkQualityTracer.startTime = SystemClock.elapsedRealtime();
            // Fetch, map the response to chapter infos and log errors, subscribed on the io
            // scheduler.
            Single fullSingle = Single.fromObservable(downloadService.fetchFull(mGetFullRequest).map(new ChapterInfoMapper<>(networkQualityTracer, chunk, downloadService, bookId, encryptContext)).doOnError(new DownloadErrorHandler<>(networkQualityTracer, chunk))).subscribeOn(Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(fullSingle, "fromObservable(observabl…scribeOn(Schedulers.io())");
            // onErrorReturn turns a failed fetch into CatalogSplitErrorHandler's value, so a fetch
            // error of one chunk reaches the saver instead of making blockingAwait throw.
            Completable completable = fullSingle.onErrorReturn(CatalogSplitErrorHandler.INSTANCE).flatMapCompletable(new ChapterInfoSaver<>(downloadRequest, bookDownloader, chapterIds));
            Intrinsics.checkNotNullExpressionValue(completable, "private fun requestChapt…ete()\n            }\n    }");
            completable.blockingAwait();
        }
    }

    /**
     * Called with ids of deleted books. It stops each book's type 0 request, whether queued or
     * running, logs the ids, then has the main thread set them as the listeners' tags.
     */
    @Override // app.download.api.StringArrayCallback
    public void onPathsReady(String[] bookIds) {
        Intrinsics.checkNotNullParameter(bookIds, "books");
        for (String bookId : bookIds) {
            // Only type 0 requests are stopped; requests of other types for the same book keep
            // going.
            Map<String, DownloadRequest> typeZeroRequests = this.downloadMap.get(0);
            if (typeZeroRequests != null) {
                DownloadRequest downloadRequest = typeZeroRequests.get(bookId);
                if (downloadRequest != null) {
                    stopDownload(downloadRequest);
                }
            }
        }
        Intrinsics.checkNotNullParameter(bookIds, "books");
        StringBuilder sb = new StringBuilder();
        int length = bookIds.length;
        for (int i = 0; i < length; i++) {
            sb.append(bookIds[i] + ",");
        }
        LogUtils2.infoLogAlt("BookDownload", "DOWNLOAD-DELETED! size:" + bookIds.length + " (" + ((Object) sb) + ")");
        TaskExecutor.Holder.INSTANCE.mainThreadExecutor.execute(new DispatchDeleteTask(this, bookIds));
    }

    @Override
    public BookStorage getBookStorage() {
        return this.bookStore;
    }

    /**
     * With a null bookId, tells whether any request of the type is tracked; otherwise, whether
     * that book has one. Type 3 requests live in splitDownloadTasks, not downloadMap, so both
     * forms return false for type 3.
     */
    @Override
    public boolean isDownloading(String bookId, int requestType) {
        boolean downloading = false;
        if (bookId == null) {
            Map<String, DownloadRequest> requests = this.downloadMap.get(Integer.valueOf(requestType));
            if (requests != null && !requests.isEmpty()) {
                downloading = true;
            }
            return downloading;
        }
        Map<String, DownloadRequest> typeRequests = this.downloadMap.get(Integer.valueOf(requestType));
        if (typeRequests != null) {
            return typeRequests.containsKey(bookId);
        }
        return false;
    }

    /**
     * Returns false without any change when an equal request is running or queued. Otherwise it
     * queues and tracks the request and returns true, even when the request only waits.
     */
    @Override
    public boolean startDownload(DownloadRequest downloadRequest, boolean queueFirst) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        Disposable disposable = this.runningTasks.get(downloadRequest);
        // A disposed subscription left in runningTasks does not count as running, so an equal
        // request may be queued again.
        if (disposable != null && !disposable.isDisposed()) {
            LogUtils2.infoLogAlt("BookDownload", downloadRequest + " task is running!");
            return false;
        } else if (this.pendingTasks.contains(downloadRequest)) {
            LogUtils2.infoLogAlt("BookDownload", downloadRequest + " chapterIdList=" + downloadRequest.chapterIds.size() + " already in the queue!");
            return false;
        } else {
            // queueFirst puts the request at the head, so it starts before requests that were
            // already waiting.
            if (queueFirst) {
                this.pendingTasks.offerFirst(downloadRequest);
                LogUtils2.infoLogAlt("BookDownload", downloadRequest + " join the queue first!");
            } else {
                this.pendingTasks.offer(downloadRequest);
                LogUtils2.infoLogAlt("BookDownload", downloadRequest + " join the queue!");
            }
            if (downloadRequest.requestType == 3) {
                this.splitDownloadTasks.add(downloadRequest);
            } else {
                if (!this.downloadMap.containsKey(downloadRequest.requestType)) {
                    this.downloadMap.put(Integer.valueOf(downloadRequest.requestType), new ConcurrentHashMap<>());
                }
                Map<String, DownloadRequest> typeRequests = this.downloadMap.get(Integer.valueOf(downloadRequest.requestType));
                if (typeRequests != null) {
                    // Replaces any earlier request of the same type for this book.
                    typeRequests.put(downloadRequest.bookId, downloadRequest);
                }
            }
            // A non-positive configured limit falls back to the CPU-based default
            int size = this.runningTasks.size();
            int maxRunningSize = this.downloadConfig.maxRunningSize;
            // With a limit of 5, a new task starts only while fewer than 5 are running. With 5 or
            // more running the request is reported as PENDING (status 1).
            if (size >= (maxRunningSize <= 0 ? MAX_CONCURRENT : maxRunningSize)) {
                LogUtils2.infoLogAlt("BookDownload", "running task exceeding the maximum limit!");
                notifyStatus(1, downloadRequest, 0);
            } else {
                // Starts the queue head, which is this request only if it was queued first or
                // nothing else was waiting.
                autoExecuteNextTask();
            }
            return true;
        }
    }

    /**
     * Stops every tracked request of one type and empties its tracking collection; waiting ones
     * report NOT_STARTED and running ones are disposed.
     */
    @Override
    public void stopDownloadFromType(int requestType) {
        LogUtils2.infoLogAlt("BookDownload", "stopDownloadFromType type:" + requestType);
        if (requestType == 3) {
            List<DownloadRequest> splitTasks = this.splitDownloadTasks;
            Intrinsics.checkNotNullExpressionValue(splitTasks, "mSplitDownloadTask");
            // Iterate over a copy: stopDownload removes the request from this list
            for (DownloadRequest downloadRequest : new ArrayList<>(splitTasks)) {
                Intrinsics.checkNotNullExpressionValue(downloadRequest, "it");
                stopDownload(downloadRequest);
            }
            // Empties the list, including requests added while the copy was being processed.
            this.splitDownloadTasks.clear();
            return;
        }
        Map<String, DownloadRequest> typeRequests = this.downloadMap.get(Integer.valueOf(requestType));
        if (typeRequests != null) {
            for (Map.Entry<String, DownloadRequest> entry : typeRequests.entrySet()) {
                // stopDownload removes entries from typeRequests during this loop. ConcurrentHashMap
                // iteration tolerates that without throwing.
                stopDownload(entry.getValue());
            }
            typeRequests.clear();
        }
    }

    /**
     * Starts the head of pendingTasks, or only logs when the queue is empty. The chapter list
     * comes from the request's own ids, else from the cached catalog when useCache is set and the
     * cache is not empty, else from the network. CreateDownloadTasksFunction then builds the
     * download from that list.
     */
    public final void autoExecuteNextTask() {
        DownloadRequest request = this.pendingTasks.poll();
        if (request != null) {
            LogUtils2.infoLogAlt("BookDownload", "autoExecuteNextTask " + request);
            DownloadStats downloadStats = this.stats;
            Objects.requireNonNull(downloadStats);
            Intrinsics.checkNotNullParameter(request, "request");
            // Start time per book id, kept in DownloadStats.
            downloadStats.startTimes.put(request.bookId, Long.valueOf(SystemClock.elapsedRealtime()));
            int requestType = request.requestType;
            // Monitoring failures are swallowed so they cannot stop the download; the value sent
            // is the request type.
            try {
                EventReporter.monitorEvent("book_download_complete_rate", new JSONObject().putOpt("download_count", Integer.valueOf(requestType)), null, null);
            } catch (Exception unused) {
            }
            // Only type 0 downloads are reported as download_start, with the tab info from their
            // PageRecorder.
            if (request.requestType == 0) {
                String bookId = request.bookId;
                PageRecorder pageRecorder = request.eventParams;
                Params params = new Params();
                params.put("book_id", bookId);
                downloadStats.reportTabInfo(params, pageRecorder);
                ReportManager.reportEvent("download_start", params);
            }
            LogUtils2.infoLogAlt("BookDownload", "wait requestCatalogList bookId:" + request.bookId + " chapterIdList size:" + request.chapterIds.size());
            Collection chapterIds = request.chapterIds;
            Single catalogSingle;
            if (!(chapterIds == null || chapterIds.isEmpty())) {
                // Copy, so later changes to request.chapterIds do not alter the list handed on.
                ArrayList chapterIdList = new ArrayList<>();
                chapterIdList.addAll(chapterIds);
                catalogSingle = new SingleJust<>(chapterIdList);
                Intrinsics.checkNotNullExpressionValue(catalogSingle, "just(list)");
            } else {
                // Set when the catalog has to be requested instead of taken from the cache
                BooleanRef fromNetwork = new BooleanRef();
                Single catalogSource;
                // Only type 1 requests have useCache set; an empty cached catalog falls through to
                // the network.
                if (request.useCache) {
                    Collection cacheCatalog = getDownloadService().loadCatalog(request.bookId);
                    if (!cacheCatalog.isEmpty()) {
                        catalogSource = Single.just(cacheCatalog);
                        Intrinsics.checkNotNullExpressionValue(catalogSource, "{\n                Single…cheCatalog)\n            }");
                    } else {
                        fromNetwork.element = true;
                        catalogSource = getDownloadService().loadCatalogRx(request.bookId);
                    }
                } else {
                    fromNetwork.element = true;
                    catalogSource = getDownloadService().loadCatalogRx(request.bookId);
                }
                // CatalogChapterMapper gets the flag, so it can tell a network catalog from a
                // cached one.
                catalogSingle = catalogSource.map(new CatalogChapterMapper<>(fromNetwork, request, this));
                Intrinsics.checkNotNullExpressionValue(catalogSingle, "private fun requestCatal…apterList\n        }\n    }");
            }
            Single downloadTask = catalogSingle.flatMap(new CreateDownloadTasksFunction<>(request, this));
            Intrinsics.checkNotNullExpressionValue(downloadTask, "private fun createDownlo…        }\n        }\n    }");
            // doFinally runs DownloadCancelAction after success, error or disposal alike.
            downloadTask.subscribeOn(Schedulers.io()).doOnSubscribe(new DownloadStartConsumer<>(this, request)).doFinally(new DownloadCancelAction(this, request)).subscribe(new DownloadFinishConsumer<>(this), new DownloadErrorConsumer<>(this, request));
            return;
        }
        LogUtils2.infoLogAlt("BookDownload", "autoExecuteNextTask->mPendingTasks is empty!");
    }

    /**
     * Drops a request from tracking only, leaving the queue and subscription alone. Type 3 is
     * removed from the list by equality, so its chapter ids must match. Other types are removed by
     * book id, which drops whatever request of that type is held for the book.
     */
    public final void removeRequest(DownloadRequest downloadRequest) {
        if (downloadRequest.requestType == 3) {
            this.splitDownloadTasks.remove(downloadRequest);
            return;
        }
        Map<String, DownloadRequest> typeRequests = this.downloadMap.get(Integer.valueOf(downloadRequest.requestType));
        if (typeRequests != null) {
            typeRequests.remove(downloadRequest.bookId);
        }
    }

    /**
     * Logs a status. For type 0 requests or those with needsRefresh, it also persists the status
     * and dispatches it to listeners, but a COMPLETE status is skipped when bookStore has no book
     * info for the book. Codes are 0 NOT_STARTED, 1 PENDING, 2 START, 3 DOWNLOADING and 200
     * COMPLETE; any other code is logged by its number.
     */
    public final void notifyStatus(int status, DownloadRequest downloadRequest, int finishedCount) {
        String statusName;
        boolean complete;
        int size = downloadRequest.chapterIds.size();
        // Integer percentage over the request's chapter ids, 0 when there are none: 3 finished of
        // 8 gives 300 / 8 = 37.
        int progress = size > 0 ? (finishedCount * 100) / size : 0;
        if (status != 0) {
            if (status != 1) {
                if (status != 2) {
                    if (status != 3) {
                        if (status == 200) {
                            statusName = "COMPLETE";
                            complete = true;
                        } else {
                            statusName = String.valueOf(status);
                            complete = false;
                        }
                    } else {
                        statusName = "DOWNLOADING";
                        complete = false;
                    }
                } else {
                    statusName = "START RunningTask=" + this.runningTasks.size();
                    complete = false;
                }
            } else {
                statusName = "PENDING";
                complete = false;
            }
        } else {
            statusName = "NOT_STARTED";
            complete = false;
        }
        LogUtils2.infoLogAlt("BookDownload", "-STATUS:" + statusName + "- " + downloadRequest + " totalSize:" + size + " finishedSize:" + finishedCount + " progress:" + progress);
        if ((downloadRequest.requestType == 0 || downloadRequest.needsRefresh) && (!complete || this.bookStore.getBookInfo(downloadRequest.bookId) != null)) {
            reader.download.cache.BookDownloader bookDownloader = this.bookStore;
            String bookId = downloadRequest.bookId;
            // Rows are written under the bookStore lock, so inserts from different threads go one
            // at a time.
            synchronized (bookDownloader) {
                Intrinsics.checkNotNullParameter(bookId, "bookId");
                BookDownloadDao bookDownloadDao = DBManager.Companion.chapterDaoFor(DBManager.Companion, null, 1);
                BookDownload[] bookDownloads = new BookDownload[1];
                BookDownload bookDownload = new BookDownload("");
                bookDownload.bookId = bookId;
                // Zero counts and negative statuses are not written, leaving the new row's fields
                // as constructed.
                if (size > 0) {
                    bookDownload.totalChapterSize = size;
                }
                if (finishedCount > 0) {
                    bookDownload.finishedChapterSize = finishedCount;
                }
                if (status > -1) {
                    bookDownload.downloadStatus = status;
                }
                // Times are stored in seconds.
                long now = System.currentTimeMillis() / 1000;
                if (bookDownload.createTime == 0L) {
                    bookDownload.createTime = now;
                }
                bookDownload.updateTime = now;
                bookDownloads[0] = bookDownload;
                bookDownloadDao.insertBooks(bookDownloads);
            }
            Intrinsics.checkNotNullParameter(downloadRequest, "request");
            // No main-thread post when no listener is registered.
            if (!this.listeners.isEmpty()) {
                TaskExecutor.Holder.INSTANCE.mainThreadExecutor.execute(new DispatchStatusTask(this, downloadRequest, status, size, finishedCount, progress));
            }
        }
    }

    /**
     * Removes a waiting request from the queue and reports NOT_STARTED, or else disposes the
     * subscription of an equal running request. In both cases the request then leaves the type
     * tracking.
     */
    public void stopDownload(DownloadRequest downloadRequest) {
        Intrinsics.checkNotNullParameter(downloadRequest, "request");
        LogUtils2.infoLogAlt("BookDownload", "stopDownload " + downloadRequest);
        if (!this.pendingTasks.remove(downloadRequest)) {
            // Walks a snapshot of the running tasks and disposes only the first entry equal to the
            // request.
            Iterator it = new HashMap(this.runningTasks).entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                if (Intrinsics.areEqual(entry.getKey(), downloadRequest)) {
                    Disposable disposable = (Disposable) entry.getValue();
                    if (!disposable.isDisposed()) {
                        disposable.dispose();
                    }
                    break;
                }
            }
        } else {
            notifyStatus(0, downloadRequest, 0);
        }
        removeRequest(downloadRequest);
    }
}
