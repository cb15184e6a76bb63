/*
 * Saves each chapter of a fetched chunk to a file and reports progress, acting as requestChapters'
 * flatMapCompletable step. For every chunk it writes the chapters, removes the saved ids from the
 * list shared by all chunks, and sends status 3 with the count saved so far.
 */
package app.download;

import app.image.LogUtils2;

import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.ItemCryptStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterInfoSaver<T, R> implements Function {
    public final DownloadRequest request;
    public final ArrayList<String> pendingChapterIds;
    public final BookDownloader downloader;

    public ChapterInfoSaver(DownloadRequest request, BookDownloader downloader, ArrayList<String> pendingChapterIds) {
        this.request = request;
        this.downloader = downloader;
        this.pendingChapterIds = pendingChapterIds;
    }

    @Override
    public Object apply(Object batch) {
        List chapterInfos = (List) batch;
        Intrinsics.checkNotNullParameter(chapterInfos, "it");
        Iterator it = chapterInfos.iterator();
        while (it.hasNext()) {
            ChapterInfo chapterInfo = (ChapterInfo) it.next();
            String content = chapterInfo.content;
            // Unencrypted chapters that carry content are not written to file
            if (chapterInfo.cryptStatus == ItemCryptStatus.NOT_ENCRYPT.getValue() && content != null && content.length() != 0) {
                LogUtils2.errorLogAlt("BookDownload", "saveChapterInfoToFile error because NOT_ENCRYPT!!");
            } else {
                DownloadRequest downloadRequest = this.request;
                int requestType = downloadRequest.requestType;
                // A null file means saving failed, so the id stays pending and does not count as
                // finished. Types 1 and 3 pass true as the second argument.
                if (this.downloader.bookStore.getChapterFile(chapterInfo, requestType == 1 || requestType == 3, downloadRequest.source) != null) {
                    this.pendingChapterIds.remove(chapterInfo.chapterId);
                } else {
                    LogUtils2.errorLogAlt("BookDownload", "saveChapterInfoToFile error!!");
                }
            }
        }
        // The finished count is total minus still-pending: with 10 ids in both lists and 4 saved
        // so far, it reports 4, which notifyStatus turns into 40 percent.
        this.downloader.notifyStatus(3, this.request, this.request.chapterIds.size() - this.pendingChapterIds.size());
        // Already-completed Completable, so the chunk's step ends as soon as saving is done.
        return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
    }
}
