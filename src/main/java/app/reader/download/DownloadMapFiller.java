/*
 * Copies each item's state into the download's progressMap, keyed by book id.
 */
package app.reader.download;

import com.fenrivel.novel.feature.bookdownload.BookDownloadImpl;
import java.util.List;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

// 初始化下载状态的 Map
public final class DownloadMapFiller<T> implements Consumer<List<? extends DownloadItem>> {
    public final BookDownloadImpl bookDownload;

    public DownloadMapFiller(BookDownloadImpl bookDownload) {
        this.bookDownload = bookDownload;
    }

    @Override
    public void accept(List<? extends DownloadItem> list) {
        // A null list throws here, before any entry is written.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        BookDownloadImpl bookDownload = this.bookDownload;
        // A later item with the same bookId overwrites the earlier state, and entries for books
        // not in the list are kept.
        for (DownloadItem item : list) {
            bookDownload.progressMap.put(item.bookId, item.state);
        }
    }
}
