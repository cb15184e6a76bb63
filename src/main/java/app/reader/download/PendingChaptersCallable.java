package app.reader.download;

import app.download.BookDownloaderBase;
import com.fenrivel.novel.feature.bookdownload.BookDownloadImpl;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import io.reactivex.Single;

// 从存储中获取最多 200 条下载信息
public final class PendingChaptersCallable<V> implements Callable {
    public final BookDownloadImpl bookDownload;

    public PendingChaptersCallable(BookDownloadImpl bookDownload) {
        this.bookDownload = bookDownload;
    }

    @Override
    public Object call() {
        BookDownloaderBase downloader = this.bookDownload.downloader;
        BookStorage store;
        List<DownloadItem> chapterList;
        // Without a config or a store, an empty list goes to Single.just and the store is not queried.
        if (downloader != null && (store = downloader.getStore()) != null) {
            // At most 200 items are requested.
            chapterList = store.getChapterInfos(200);
        } else {
            chapterList = Collections.emptyList();
        }

        return Single.just(chapterList);
    }
}
