/*
 * Builds a download request for the book's chapter ids with the given listener. It hands the
 * request to the downloader only when the reader type cached for the book is 0 or 3. Any other
 * type logs an error and throws IllegalStateException, so nothing is downloaded.
 */
package app.reader.download;

import app.download.DownloadRequest;
import app.image.AppLog2;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.bookreader.INovelReader;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

// 将需要预加载的章节提交给下载器
public final class PreloadChaptersConsumer<T> implements Consumer<List<? extends String>> {
    public final String bookId;
    public final DownloadListener listener;
    public final ChapterRepository repository;
    public final boolean preload;

    public PreloadChaptersConsumer(String bookId, DownloadListener listener, ChapterRepository repository,
            boolean preload) {
        this.bookId = bookId;
        this.listener = listener;
        this.repository = repository;
        this.preload = preload;
    }

    @Override
    public void accept(List<? extends String> list) {
        // The request is filled in before the type check; if the check throws, the request is
        // simply never submitted.
        DownloadRequest request = new DownloadRequest(this.bookId, 3);
        request.listener = this.listener;
        List chapterIds = request.chapterIds;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        chapterIds.addAll(list);

        int cacheReaderType = ServiceLocator.getService(INovelReader.class).getCachedReaderType(this.bookId);
        boolean validType;
        if (cacheReaderType == 3 || cacheReaderType == 0) {
            validType = true;
        } else {
            validType = false;
        }

        if (!validType) {
            AppLog2.errorLogAlt("BookDownload", "preloadNextChapter but readerType is invalid");
            throw new IllegalStateException("preloadNextChapter but readerType is invalid");
        } else {
            // The request's source becomes the cached reader type, and preload is passed straight
            // through to startDownload.
            request.source = cacheReaderType;
            this.repository.downloader.startDownload(request, this.preload);
        }
    }
}
