/*
 * Handles the Boolean answer of a check for one page: true is logged as already in the disk cache
 * and the page's preload task is dropped, while false or no answer starts the image preload
 * through PageDataPreloader.startPreload. A failed check only drops the task. After a result the
 * data source is closed.
 */
package comic.preload;

import app.share.util.ShareUtils;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;

public final class DiskCacheCheckSubscriber extends BaseDataSubscriber<Boolean> {
    public final IndexedPageData pageData;
    public final ComicReader comicClient;

    public DiskCacheCheckSubscriber(IndexedPageData pageData, ComicReader comicClient) {
        this.pageData = pageData;
        this.comicClient = comicClient;
    }

    @Override // com.facebook.datasource.BaseDataSubscriber
    public void onFailureImpl(DataSource<Boolean> dataSource) {
        PageDataPreloader.instance.removeTask(this.pageData);
    }

    @Override // com.facebook.datasource.BaseDataSubscriber
    public void onNewResultImpl(DataSource<Boolean> dataSource) {
        boolean exists;
        Boolean result;
        try {
            // A null source counts as a missing answer: exists is false, the preload starts, and
            // the method returns before any close.
            if (dataSource == null || dataSource.isFinished()) {
                if (dataSource != null && (result = dataSource.getResult()) != null) {
                    exists = result.booleanValue();
                } else {
                    exists = false;
                }
                // When isFinished() is false, neither branch runs and the source is only closed.
                if (exists) {
                    PageDataPreloader instance = PageDataPreloader.instance;
                    ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  pageData:" + pageData.getName() + " exist in DiskCache");
                    instance.removeTask(pageData);
                } else {
                    PageDataPreloader.startPreload(PageDataPreloader.instance, this.pageData, this.comicClient);
                }
                if (dataSource == null) {
                    return;
                }
            }
        } catch (Exception e) {
            // Exceptions from the check or from starting the preload are logged and then fall
            // through to close, unless the source is null.
            PageDataPreloader instance2 = PageDataPreloader.instance;
            ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  exception: " + e);
            if (dataSource == null) {
                return;
            }
        } catch (Throwable throwable) {
            // Errors and other non-Exception throwables close the source before propagating.
            if (dataSource != null) {
                dataSource.close();
            }
            throw throwable;
        }
        dataSource.close();
    }
}
