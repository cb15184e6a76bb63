/*
 * Maps a stored chapter download status record onto a ComicChapterDlModel, copying id, resolution,
 * size, status and the pending URL list field by field.
 */
package app.comic.download;

import app.book.db.ComicChapterDownloadStatus;
import comic.download.model2.ComicChapterDlModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoMapperKt {
    /**
     * Throws if bookId or chapterId on the record is null. The pending URLs go into a new
     * ArrayList, so adding to or removing from the model's list leaves the record's list
     * unchanged. When notDownloadUrls is null, the model keeps whatever notDownloadUrlList value
     * it was created with.
     */
    public static final ComicChapterDlModel toDownloadInfo(ComicChapterDownloadStatus comicChapterDownloadStatus) {
        Intrinsics.checkNotNullParameter(comicChapterDownloadStatus, "<this>");
        ComicChapterDlModel comicChapterDlModel = new ComicChapterDlModel();
        String bookId = comicChapterDownloadStatus.bookId;
        Intrinsics.checkNotNullParameter(bookId, "<set-?>");
        comicChapterDlModel.bookId = bookId;
        String chapterId = comicChapterDownloadStatus.chapterId;
        Intrinsics.checkNotNullParameter(chapterId, "<set-?>");
        comicChapterDlModel.chapterId = chapterId;
        comicChapterDlModel.resolutionId = comicChapterDownloadStatus.resolutionId;
        comicChapterDlModel.downloadSize = comicChapterDownloadStatus.downloadSize;
        comicChapterDlModel.status = comicChapterDownloadStatus.status;
        List<String> urls = comicChapterDownloadStatus.notDownloadUrls;
        if (urls != null) {
            comicChapterDlModel.notDownloadUrlList = new ArrayList(urls);
        }
        return comicChapterDlModel;
    }
}
