/*
 * On an error, clears the download's progressMap entirely, so no state from a partly filled map is
 * left behind. The throwable itself is ignored.
 */
package app.reader.download;

import com.fenrivel.novel.feature.bookdownload.BookDownloadImpl;
import io.reactivex.functions.Consumer;

// 处理初始化错误，清空状态 Map
public final class DownloadMapResetConsumer<T> implements Consumer<Throwable> {
    public final BookDownloadImpl bookDownload;

    public DownloadMapResetConsumer(BookDownloadImpl bookDownload) {
        this.bookDownload = bookDownload;
    }

    @Override
    public void accept(Throwable throwable) {
        this.bookDownload.progressMap.clear();
    }
}
