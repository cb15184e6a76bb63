/*
 * Coordinates page image preloads through Fresco, tracking one PreloadTask per page in tasks,
 * keyed by the page description, which is also parsed as the image URI. startPreload builds an
 * encoded-image request with a StreamDecoder listener and a resize hint, then attaches a
 * PreloadSubscriber on a worker executor unless the page's task already holds a data source. The
 * subscribers call removeTask when done, which closes the stored source and drops the entry.
 */
package comic.preload;

import android.net.Uri;

import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;

import app.comic.ComicReader;
import app.comic.event.IndexedPageData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class PageDataPreloader {
    public static final PageDataPreloader instance = new PageDataPreloader();
    /**
     * Shared across threads, hence ConcurrentHashMap; startPreload only fills in entries already
     * present and never adds one.
     */
    public static final ConcurrentHashMap<String, PreloadTask> tasks = new ConcurrentHashMap<>();
    public static String TAG = "ComicPreLoad";
    /**
     * Executor on which PreloadSubscriber callbacks run.
     */
    private static final Executor PRELOAD_EXECUTOR = AppUtils.newSingleThreadExecutor("PageDataPreloader");

    public static final void startPreload(PageDataPreloader preloader, IndexedPageData pageData, ComicReader comicClient) {
        Uri uri = Uri.parse(pageData.getDescription());
        ImagePipeline pipeline = Fresco.getImagePipeline();
        StreamDecoder streamDecoder = new StreamDecoder(pageData, comicClient);
        int screenWidth = ShareUtils.getScreenWidth(comicClient.context);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        builder.setRequestListener(streamDecoder);
        // The target height keeps the page's ratio at screen width. For example, screenWidth 1080,
        // endIndex 1600 and startIndex 800 give 1080 * 1600 / 800 = 2160. A zero startIndex gives
        // 0 here.
        int endIndex = pageData.getStartIndex() != 0 ? (pageData.getEndIndex() * screenWidth) / pageData.getStartIndex() : 0;
        // Unless both values are positive, no resize options are set and the image is fetched
        // without a size hint.
        if (screenWidth > 0 && endIndex > 0) {
            builder.setResizeOptions(new ResizeOptions(screenWidth, endIndex));
        }
        DataSource<CloseableReference<PooledByteBuffer>> dataSource = pipeline.fetchEncodedImage(builder.build(), comicClient.context);
        ConcurrentHashMap<String, PreloadTask> concurrentHashMap = tasks;
        PreloadTask task = concurrentHashMap.get(pageData.getDescription());
        DataSource<CloseableReference<PooledByteBuffer>> existingDataSource = task != null ? task.dataSource : null;
        // Only when no tracked source exists is the new one stored into the task, if there is a
        // task, and subscribed.
        if (existingDataSource == null) {
            PreloadTask existingTask = concurrentHashMap.get(pageData.getDescription());
            if (existingTask != null) {
                existingTask.dataSource = dataSource;
            }
            ((com.facebook.datasource.AbstractDataSource) dataSource).subscribe(new PreloadSubscriber(pageData, comicClient), PRELOAD_EXECUTOR);
        }
    }

    public final void removeTask(IndexedPageData pageData) {
        ConcurrentHashMap<String, PreloadTask> concurrentHashMap = tasks;
        // A missing entry makes this a no-op; closing before removal ends the tracked fetch.
        PreloadTask task = concurrentHashMap.get(pageData.getDescription());
        if (task != null) {
            DataSource<CloseableReference<PooledByteBuffer>> dataSource = task.dataSource;
            if (dataSource != null) {
                dataSource.close();
            }
            concurrentHashMap.remove(pageData.getDescription());
        }
    }
}
