/*
 * Saves a fetched catalog list at a later point. CatalogChapterMapper attaches it as a request's
 * onComplete when the catalog changed, and DownloadChaptersTask invokes it only after every
 * chapter is present. When invoked, it passes the book id and the captured list to the
 * downloader's download service.
 */
package app.download;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import app.image.LogUtils2;
import reader.download.cache.CatalogRepositoryWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 保存章节目录列表。
 *
 * @param request 下载请求对象。
 * @param downloadManager 下载管理器。
 * @param catalogs 章节目录列表。
 */
public final class SaveCatalogAction extends Lambda implements Function0 {

    public final DownloadRequest request;
    public final BookDownloader downloadManager;
    public final List<Catalog> catalogs;

    public SaveCatalogAction(DownloadRequest request, BookDownloader downloadManager, List<Catalog> catalogs) {
        // The 0 given to Lambda is the arity of this no-argument function.
        super(0);
        this.request = request;
        this.downloadManager = downloadManager;
        this.catalogs = catalogs;
    }

    @Override
    public Object invoke() {
        LogUtils2.infoLogAlt("BookDownload", "saveCatalogList->" + this.request.bookId);
        CatalogRepositoryWrapper downloadServer = this.downloadManager.getDownloadService();
        downloadServer.saveCatalog(this.request.bookId, this.catalogs);
        // Returns Unit to satisfy Function0; the caller in DownloadChaptersTask ignores the value.
        return Unit.INSTANCE;
    }
}
