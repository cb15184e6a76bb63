/*
 * Starts a download for every item in each list it receives, after logging the list's size. A null
 * list logs a size of 0 and starts nothing; each download is requested by the item's book id, with
 * the flag true and no listener.
 */
package app.reader.download;

import app.image.AppLog2;
import com.fenrivel.novel.feature.bookdownload.BookDownloadImpl;
import java.util.Iterator;
import java.util.List;
import io.reactivex.functions.Consumer;

// 当自动下载队列更新时，启动相应的下载任务
public final class AutoDownloadConsumer<T> implements Consumer<List<? extends DownloadItem>> {
    public final BookDownloadImpl bookDownload;

    public AutoDownloadConsumer(BookDownloadImpl bookDownload) {
        this.bookDownload = bookDownload;
    }

    @Override
    public void accept(List<? extends DownloadItem> list) {
        AppLog2.infoLogAlt(
                "BookDownload",
                "autoDownloadUpdated-> list=" + (list != null ? list.size() : 0));
        if (list != null) {
            BookDownloadImpl bookDownload = this.bookDownload;
            Iterator<? extends DownloadItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                // Items are started in list order, and an id that appears twice in the list is
                // passed on twice.
                bookDownload.startDownload(iterator.next().bookId, true, (DownloadListener) null);
            }
        }
    }
}
