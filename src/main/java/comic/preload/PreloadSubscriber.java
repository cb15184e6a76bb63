/*
 * Finishes one page preload: on failure it publishes a failed ComicPicPreload event on the
 * client's rawDataObservable, and on a result it logs the outcome. Every path ends with
 * removeTask, which closes and drops the page's tracked source, followed by closing this data
 * source, so the entry in PageDataPreloader.tasks is freed whether the fetch works or not. The
 * fetched bytes are never read here.
 */
package comic.preload;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import app.comic.ComicReader;
import app.comic.event.ComicPicPreload;
import app.comic.event.IndexedPageData;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {
    public final IndexedPageData pageData;
    public final ComicReader comicClient;

    public PreloadSubscriber(IndexedPageData pageData, ComicReader comicClient) {
        this.pageData = pageData;
        this.comicClient = comicClient;
    }

    @Override // com.facebook.datasource.BaseDataSubscriber
    public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        try {
            Throwable cause = dataSource.getFailureCause();
            // String.valueOf turns a missing cause or message into the text null, so the event
            // always carries a non-null string.
            comicClient.rawDataObservable.publish(new ComicPicPreload(false, pageData, String.valueOf(cause != null ? cause.getMessage() : null)));
        } catch (Exception e) {
            // A failing publish is only logged, and the cleanup after the try still runs.
            ShareUtils.logComicInfo(e.toString());
        } catch (Throwable throwable) {
            // Errors skip the normal cleanup below, so it is repeated here before rethrowing.
            PageDataPreloader instance = PageDataPreloader.instance;
            ShareUtils.logComicLevel(4, PageDataPreloader.TAG, AppUtils.newBuilderWithText("[ComicPreLoad]  preLoadFail pageDate: ").append(pageData.getName()).toString());
            instance.removeTask(pageData);
            dataSource.close();
            throw throwable;
        }
        PageDataPreloader instance2 = PageDataPreloader.instance;
        ShareUtils.logComicLevel(4, PageDataPreloader.TAG, AppUtils.newBuilderWithText("[ComicPreLoad]  preLoadFail pageDate: ").append(pageData.getName()).toString());
        instance2.removeTask(pageData);
        dataSource.close();
    }

    @Override // com.facebook.datasource.BaseDataSubscriber
    public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
        try {
            // Success is logged only when isFinished() is true; the other path cleans up without logging.
            if (dataSource.isFinished()) {
                PageDataPreloader instance = PageDataPreloader.instance;
                ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  preLoadSuccess pageDate: " + pageData.getName());
                PageDataPreloader.instance.removeTask(pageData);
                dataSource.close();
                return;
            }
            PageDataPreloader.instance.removeTask(pageData);
            dataSource.close();
        } catch (Exception e) {
            // Exceptions from logging or cleanup are logged, and cleanup is attempted once more.
            PageDataPreloader instance2 = PageDataPreloader.instance;
            ShareUtils.logComicLevel(4, PageDataPreloader.TAG, "[ComicPreLoad]  exception: " + e);
            instance2.removeTask(pageData);
            dataSource.close();
        } catch (Throwable throwable) {
            // Errors clean up and then propagate.
            PageDataPreloader.instance.removeTask(pageData);
            dataSource.close();
            throw throwable;
        }
    }
}
