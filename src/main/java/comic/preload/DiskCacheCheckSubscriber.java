package comic.preload;

import app.share.util.ShareUtils;

import b.c.d1.BaseDataSubscriber;
import b.c.d1.DataSource;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;

/**
 * Checks the disk cache before preloading: a hit drops the task, a miss starts the network
 * preload.
 */
public final class DiskCacheCheckSubscriber extends BaseDataSubscriber<Boolean> {
    public final IndexedPageData pageData;
    public final ComicReader comicClient;

    public DiskCacheCheckSubscriber(IndexedPageData pageData, ComicReader comicClient) {
        this.pageData = pageData;
        this.comicClient = comicClient;
    }

    @Override // b.c.d1.BaseDataSubscriber
    public void e(DataSource<Boolean> dataSource) {
        PageDataPreloader.instance.removeTask(this.pageData);
    }

    @Override // b.c.d1.BaseDataSubscriber
    public void f(DataSource<Boolean> dataSource) {
        boolean exists;
        Boolean result;
        try {
            // A null source counts as "not cached" and goes straight to startPreload, then returns
            // with nothing to close.
            if (dataSource == null || dataSource.a()) {
                if (dataSource != null && (result = dataSource.getResult()) != null) {
                    exists = result.booleanValue();
                } else {
                    exists = false;
                }
                // When a() is false, neither branch runs and the source is only closed.
                if (exists) {
                    PageDataPreloader instance = PageDataPreloader.instance;
                    ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  pageData:" + pageData.name + " exist in DiskCache");
                    instance.removeTask(pageData);
                } else {
                    PageDataPreloader.startPreload(PageDataPreloader.instance, this.pageData, this.comicClient);
                }
                if (dataSource == null) {
                    return;
                }
            }
        } catch (Exception e) {
            PageDataPreloader instance2 = PageDataPreloader.instance;
            ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  exception: " + e);
            if (dataSource == null) {
                return;
            }
        } catch (Throwable throwable) {
            if (dataSource != null) {
                dataSource.close();
            }
            throw throwable;
        }
        dataSource.close();
    }
}
