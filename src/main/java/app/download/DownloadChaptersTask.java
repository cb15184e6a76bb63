/*
 * Runs the body of a deferred download for one request, executed on subscription. For requestType
 * 0 it first copies the book's preload chapter files into its downloaded chapter directory,
 * skipping names already present. It then lists the chapter directory for the request's storage
 * area. Chapter ids with neither a file named by their id hash nor a store-known file are
 * collected as unfinished. After reporting a readiness metric and asking the downloader to fetch
 * the missing chapters, it computes a percentage. Below 100 it throws ErrorCodeException 402;
 * otherwise it runs onComplete and emits a DownloadResult.
 */
package app.download;

import app.cache4.AppContextHolder;
import app.debug.DebugFlags;
import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import core.monitor.EventReporter;
import app.cache4.CacheFileStore;
import reader.download.cache.ChapterDirs;
import reader.download.cache.DownloadStats;

import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import io.reactivex.internal.operators.single.SingleJust;

import kotlin.Unit;
import kotlin.io.FileAlreadyExistsException;
import kotlin.io.FileSystemException;
import kotlin.io.NoSuchFileException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用于异步下载章节数据的任务。
 *
 * @property request 下载请求对象。
 * @property downloadManager 下载管理器。
 */
public final class DownloadChaptersTask<V> implements Callable {

    public final DownloadRequest request;
    public final BookDownloader downloadManager;

    public DownloadChaptersTask(DownloadRequest request, BookDownloader downloadManager) {
        this.request = request;
        this.downloadManager = downloadManager;
    }

    /**
     * 执行下载章节数据的任务。
     * 1. 按需将未完成的章节加入待处理列表
     * 2. 请求章节列表
     * 3. 报告预下载的结果
     * 4. 检查是否所有章节都已下载完成
     *
     * @return 包含下载结果的可观察对象。
     */
    @Override
    public Object call() throws ErrorCodeException, FileNotFoundException, FileSystemException {
        DownloadRequest currentRequest = this.request;
        if (currentRequest.requestType == 0) {
            // 复制预下载章节到已下载目录
            reader.download.cache.BookDownloader copyStore = this.downloadManager.bookStore;
            String copyBookId = currentRequest.bookId;
            int copyReaderType = currentRequest.source;
            Objects.requireNonNull(copyStore);
            Intrinsics.checkNotNullParameter(copyBookId, "bookId");
            ChapterDirs dirs = ChapterDirs.instance;
            // Both directory lookups take the request's reader type, so preload and download
            // folders of different reader types stay separate.
            File preloadDir = ChapterDirs.getChapterPreloadDir$default(dirs, copyBookId, null, copyReaderType, 2);
            if (preloadDir.exists()) {
                File downloadedDir = ChapterDirs.getBookChapterDir$default(dirs, copyBookId, null, copyReaderType, 2);
                // Only direct children are visited; the copy does not descend into subdirectories.
                File[] preloadFiles = preloadDir.listFiles();
                if (preloadFiles != null) {
                    for (File source : preloadFiles) {
                        String name = source.getName();
                        File target = new File(downloadedDir, name);
                        // A target that already exists is kept, so a downloaded chapter is never
                        // overwritten by its preload copy.
                        if (!target.exists()) {
                            if (!source.exists()) {
                                throw new NoSuchFileException(source, null, "The source file doesn't exist.");
                            }
                            if (target.exists() && !target.delete()) {
                                throw new FileAlreadyExistsException(source, target,
                                        "Tried to overwrite the destination, but failed to delete it.");
                            }
                            if (!source.isDirectory()) {
                                File parentFile = target.getParentFile();
                                if (parentFile != null) {
                                    parentFile.mkdirs();
                                }
                                // Each stream is closed in its own finally block even when copying
                                // fails. The error caught, if any, is handed to closeFinally
                                // together with the stream.
                                FileInputStream input = new FileInputStream(source);
                                Throwable inputError = null;
                                try {
                                    FileOutputStream output = new FileOutputStream(target);
                                    Throwable outputError = null;
                                    try {
                                        AppUtilsKt.copyTo(input, output, 8192);
                                    } catch (Throwable e) {
                                        outputError = e;
                                        throw e;
                                    } finally {
                                        AppUtilsKt.closeFinally(output, outputError);
                                    }
                                } catch (Throwable e) {
                                    inputError = e;
                                    throw e;
                                } finally {
                                    AppUtilsKt.closeFinally(input, inputError);
                                }
                            } else if (!target.mkdirs()) {
                                throw new FileSystemException(source, target, "Failed to create target directory.");
                            }
                            if (DebugFlags.isDebug) {
                                LogUtils2.debugLogAlt("BookDownload", "copyChaptersToDownloaded->" + target.getAbsolutePath());
                            }
                        }
                    }
                }
            }
        }

        List chapterIds = this.request.chapterIds;
        ArrayList unfinishedChapters = new ArrayList();
        DownloadRequest req = this.request;
        String bookId = req.bookId;
        reader.download.cache.BookDownloader store = this.downloadManager.bookStore;
        int requestType = req.requestType;
        int readerType = req.source;
        Objects.requireNonNull(store);
        File chapterDir;
        // Types other than 1 and 3 read the user directory for user "0". Types 1 and 3 read
        // "0/prefix_public_<bookId>" under the app cache. In both cases reader type 0 maps to
        // chapter_normal, 3 to chapter_epub, and anything else to chapter.
        if (requestType != 1 && requestType != 3) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter("0", "userId");
            File userDir = AppUtils.getUserDirectory("0", bookId);
            chapterDir = new File(userDir, readerType != 0 ? (readerType != 3 ? "chapter" : "chapter_epub") : "chapter_normal");
        } else {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter("0", "userId");
            File cacheDir = AppContextHolder.get().context.getCacheDir();
            File userDir = new File(cacheDir, "0");
            File bookDir = new File(userDir, "prefix_public_" + bookId);
            chapterDir = new File(bookDir, readerType != 0 ? (readerType != 3 ? "chapter" : "chapter_epub") : "chapter_normal");
        }

        ArrayList fileNames = new ArrayList();
        if (chapterDir.exists()) {
            File[] chapterFiles = chapterDir.listFiles();
            // If listFiles returns null, for example for an unreadable directory, this check
            // throws and the task fails.
            Intrinsics.checkNotNullExpressionValue(chapterFiles, "dir.listFiles()");

            for (File chapterFile : chapterFiles) {
                String fileName = chapterFile.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "it.name");
                fileNames.add(fileName);
            }
        }

        // 章节文件以章节id的hashCode命名
        for (String chapterId : (List<String>) chapterIds) {
            // A chapter counts as present when the directory holds a file named by its id's
            // hashCode, or when the store reports a file for it. For example, id "abc" looks for
            // file "96354".
            if (!fileNames.contains("" + chapterId.hashCode()) && !this.downloadManager.bookStore.hasChapterFile(bookId, chapterId, this.request.requestType, this.request.source)) {
                unfinishedChapters.add(chapterId);
            }
        }

        // This count reflects only what was present before any fetch, and it is sent with the
        // status 3 notice.
        int finishedCount = chapterIds.size() - unfinishedChapters.size();
        LogUtils2.infoLogAlt("BookDownload", "DownloadTask->allChapterList:" + chapterIds.size() + " unfinishedChapterList:" + unfinishedChapters.size());
        DownloadStats stats = this.downloadManager.stats;
        DownloadRequest statRequest = this.request;
        Objects.requireNonNull(stats);
        Intrinsics.checkNotNullParameter(statRequest, "request");
        String statBookId = statRequest.bookId;
        int size = statRequest.chapterIds.size();
        try {
            // The metric is reported only if a start time was recorded for the book. The entry is
            // left in place here, so DownloadFinishConsumer can still time the whole run and then
            // remove it.
            Long startTime = stats.startTimes.get(statBookId);
            if (startTime != null) {
                long startMillis = startTime;
                JSONObject metric = new JSONObject();
                JSONObject extra = new JSONObject();
                extra.put("bookId", statBookId);
                extra.put("size", size);
                // The start time must come from the elapsedRealtime clock, since it is subtracted
                // from it here.
                long elapsedMillis = SystemClock.elapsedRealtime() - startMillis;
                metric.putOpt("download_ready_time", elapsedMillis);
                EventReporter.report("book_download_time", null, metric, extra);
            }
        } catch (Exception e) {
        }


        // 下载过程中，阶段性通知下载进度
        if (!unfinishedChapters.isEmpty()) {
            this.downloadManager.notifyStatus(3, this.request, finishedCount);
            BookDownloader.requestChapters(this.downloadManager, this.request, unfinishedChapters);
        }

        if (!unfinishedChapters.isEmpty()) {
            LogUtils2.infoLogAlt("BookDownload", "has unfinished Chapter, start retrying! size:" + unfinishedChapters.size());
            BookDownloader.requestChapters(this.downloadManager, this.request, unfinishedChapters);
        }

        int downloadedCount = chapterIds.size() - unfinishedChapters.size();
        // The percentage uses whatever unfinishedChapters holds at this point. For example, 40 ids
        // with 10 still listed gives 30*100/40 = 75 and fails with 402. An empty chapterIds list
        // would divide by zero here.
        int percent = downloadedCount * 100 / chapterIds.size();
        if (percent < 100) {
            throw new ErrorCodeException(402, "has not downloaded chapter!");
        }
        // onComplete runs only on full success, so a changed catalog attached by
        // CatalogChapterMapper is saved only after every chapter is present.
        Function0<Unit> onComplete = this.request.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }

        // The result is wrapped in a Single because SingleDefer expects its callable to return a
        // source.
        return new SingleJust(new DownloadResult(this.request, chapterIds.size(), downloadedCount, percent, false));
    }
}
