/*
 * Decides, for a list of chapter ids, whether a download request is already satisfied, and returns
 * an RxJava Single either way. First it settles request.source from the reader service. For
 * requestType 2 it also deletes the book's cache and stored book when the cached and local reader
 * types conflict in the checked way. For requestType 0 it simply adopts the cached type. Any
 * source other than 3 or 0 is rejected with ErrorCodeException 407. It then checks completeness
 * and returns either an immediate finished result or a deferred DownloadChaptersTask.
 */
package app.download;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.reader.download.DownloadItem;
import app.widget.scheme.ServiceLocator;
import app.cache4.CacheFileStore;
import reader.download.cache.ReaderTypes;

import com.fenrivel.novel.feature.bookreader.INovelReader;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;
import io.reactivex.internal.operators.single.SingleJust;

import kotlin.jvm.internal.Intrinsics;

/**
 * 根据章节id列表判断书籍是否已下载：已下载时直接返回下载结果，否则创建章节下载任务。
 *
 * @property request 下载请求对象。
 * @property downloadManager 下载管理器对象。
 */
public final class CreateDownloadTasksFunction<T, R> implements Function {

    public final DownloadRequest request;
    public final BookDownloader downloadManager;

    /**
     * 校验阅读器类型并返回下载请求的可观察对象。
     *
     * @param it 包含章节ID的列表。
     * @return 下载请求的可观察对象。
     */
    @Override
    public Object apply(Object it) throws ErrorCodeException {
        List list = (List<String>) it;
        Intrinsics.checkNotNullParameter(list, "it");
        int size = list.size();
        // For types 1 and 3, source is left as it was set on the request.
        if (request.requestType == 2) {
            INovelReader iNovelReader = ServiceLocator.get(INovelReader.class);
            int serviceReaderType = iNovelReader.getCachedReaderType(request.bookId);
            int localReaderType = iNovelReader.getReaderType(request.bookId);
            LogUtils2.infoLogAlt("BookDownload", "createDownloadTask->" + request.bookId + " serviceReaderType = " + serviceReaderType + ",localReaderType = " + localReaderType);
            // Only a switch between a default reader type and type 3, in either direction,
            // triggers the reset. Other mismatches just adopt the service type below.
            if ((ReaderTypes.isDefaultReaderType(serviceReaderType) && localReaderType == 3) 
                || (ReaderTypes.isDefaultReaderType(localReaderType) && serviceReaderType == 3)) {
                // The service type is saved before the cache and stored book are deleted, so later
                // lookups for this book see the new type.
                iNovelReader.saveReaderType(request.bookId, serviceReaderType);
                request.needsRefresh = true;
                BookDownloader bookDownloader = downloadManager;
                bookDownloader.store.deleteBookCache(request.bookId);
                downloadManager.store.deleteBook(request.bookId);
            }
            request.source = serviceReaderType;
        } else if (request.requestType == 0) {
            INovelReader iNovelReader = ServiceLocator.get(INovelReader.class);
            int serviceReaderType = iNovelReader.getCachedReaderType(request.bookId);
            request.source = serviceReaderType;
        }

        // This check runs for every requestType, so types 1 and 3 must arrive with source already
        // set to 0 or 3.
        if(request.source != 3 && request.source != 0) {
            LogUtils2.errorLogAlt("BookDownload", "createDownloadTask->" + request.bookId + " with readerType = " + request.source);
            throw new ErrorCodeException(407,"download with readerType = " + request.source);
        }


        boolean isDownloaded = true;

        BookDownloader bookDownloader = downloadManager;
        DownloadRequest req = request;
        // Types 1 and 3 check file presence per chapter. An empty list leaves isDownloaded true,
        // so the request finishes at once with size 0.
        if (req.requestType == 1 || req.requestType == 3) {
            reader.download.cache.BookDownloader store = bookDownloader.store;
            String bookId = req.bookId;
            int readerType = req.source;
            Objects.requireNonNull(store);
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter(list, "chapterList");
            // 所有章节都有文件才算已下载
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                if (!store.hasChapterFile(bookId, (String) it2.next(), req.requestType, readerType)) {
                    isDownloaded = false;
                    break;
                }
            }
        } else {
            reader.download.cache.BookDownloader store2 = bookDownloader.store;
            String bookId2 = req.bookId;
            Objects.requireNonNull(store2);
            Intrinsics.checkNotNullParameter(bookId2, "bookId");
            DownloadItem bookInfo = store2.getBookInfo(bookId2);
            // Other types rely on the stored book record. The book counts as downloaded only when
            // the record's state is 200 and its priority equals the number of ids. For example,
            // 120 ids against a priority of 118 starts a fresh download.
            if (bookInfo != null && bookInfo.state == 200 && size == bookInfo.priority) {
                isDownloaded = true;
            } else {
                isDownloaded = false;
            }
        }

        return isDownloaded ? prepareDownloadFinished(size) : prepareDownloadTask(request);
    }

    /**
     * 准备下载任务，并返回下载请求的可观察对象。
     *
     * @param request 下载请求对象。
     * @return 延迟执行下载任务的可观察对象。
     */
    private Single prepareDownloadTask(DownloadRequest request) {
        BookDownloader bookDownloader = this.downloadManager;
        DownloadChaptersTask task = new DownloadChaptersTask<>(request, bookDownloader);
        // SingleDefer calls the task only on subscription, so no file copying or chapter requests
        // happen while this function runs.
        Single single = new SingleDefer<>(task);
        Intrinsics.checkNotNullExpressionValue(single, "private fun prepareDownl\u2026, false))\n        }\n    }");
        return single;
    }

    /**
     * 准备下载完成，并返回下载请求的可观察对象。
     *
     * @param size 章节数量。
     * @return 下载请求的可观察对象。
     */
    private Single prepareDownloadFinished(int size) {
        Single m;
        LogUtils2.infoLogAlt("BookDownload", "createDownloadTask->" + request.bookId + " isDownloaded!");
        // Total and finished are both size and the percent is 100. The final true flag is what
        // sets this result apart from the task path, which passes false.
        m = new SingleJust<>(new DownloadResult(request, size, size, 100, true));
        Intrinsics.checkNotNullExpressionValue(m, "{\n                LogWra…100, true))\n            }");
        return m;
    }

    public CreateDownloadTasksFunction(DownloadRequest request, BookDownloader downloadManager) {
        this.request = request;
        this.downloadManager = downloadManager;
    }
}
