/*
 * Starts background preloading of comic page images through the Fresco pipeline and keeps
 * process-wide state for it. preload filters pages and skips URLs that are already in flight or
 * already in the bitmap memory cache. For a network URL it records the URL in preloadingUrls and
 * asks the disk cache asynchronously, and PreloadSubscriber then decides whether to call
 * loadImage. loadImage builds the decode options and a PreloadDecoder and fetches the image,
 * ending in a PreloadCallback.
 */
package app.comic.reader.preload;

import android.graphics.Bitmap;
import android.net.Uri;

import app.comic.event.PageData;
import app.comic.model.EncryptImagePageData;
import app.comic.page.loader.ComicPageUtilsKt;
import app.comic.reader.ComicEntryType;
import app.config.model.ContinueReadConfig;
import app.config.model.EnableComic565Config;
import app.image.AppLog2;
import app.image.BitmapResultConsumer;
import app.image.DecodeConsumer;
import app.image.ErrorCallbackConsumer;
import app.image.FailureCallbackConsumer;
import app.image.ImageFetchErrorMapper;
import app.image.ImageFetchSubscriber;
import app.image.ImageLoaderUtils;
import app.settings.ssconfig.SsConfigManager;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.datasource.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class PagePreloader {
    public static final PagePreloader instance = new PagePreloader();
    /**
     * Holds the URLs with a preload in flight, so duplicates can be refused. Entries are added
     * only in preload and removed by PreloadSubscriber or PreloadCallback, keyed by the page
     * description string.
     */
    public static final List<String> preloadingUrls = new CopyOnWriteArrayList();
    /**
     * PreloadCallback tells these listeners of each success or failure; ReportLoadFailRunnable
     * removes the session listener from this list.
     */
    public static final List<PreloadListener> listeners = new ArrayList();

    public final void preload(PageData pageData, boolean forceDecode, ComicEntryType comicEntryType, Executor executor) {
        Intrinsics.checkNotNullParameter(pageData, "page");
        Intrinsics.checkNotNullParameter(comicEntryType, "preloadFromType");
        Intrinsics.checkNotNullParameter(executor, "executor");
        if (!(pageData instanceof EncryptImagePageData)) {
            return;
        }
        EncryptImagePageData encryptImagePageData = (EncryptImagePageData) pageData;
        String description = encryptImagePageData.getDescription();
        boolean isNetWorkUri = com.facebook.common.util.UriUtil.isNetworkUri(Uri.parse(description));
        // Without forceDecode, a non-network page is skipped entirely.
        if (isNetWorkUri || forceDecode) {
            List<String> list = preloadingUrls;
            if (list.contains(description)) {
                AppLog2.infoLogAlt("PageDataPreloader", "preload page:" + pageData + " is preloading");
                return;
            }
            ImageRequest request = ComicPageUtilsKt.buildImageRequest(encryptImagePageData).build();
            // A page already decoded in memory needs no work; this branch and the local branch
            // never add the URL to preloadingUrls.
            if (com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(request)) {
                AppLog2.infoLogAlt("PageDataPreloader", "preload page:" + pageData + " already in memory");
            } else if (!isNetWorkUri) {
                AppLog2.infoLogAlt("PageDataPreloader", "preload page:" + pageData + " already downloaded");
                loadImage(description, encryptImagePageData, true, comicEntryType);
            } else {
                // The URL is marked before the asynchronous check, so a second preload call for
                // the same page is refused while the check runs.
                list.add(description);
                DataSource<Boolean> dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCache(request);
                // The subscriber runs on the caller's executor and either starts loadImage or
                // removes the URL again.
                PreloadSubscriber preloadSubscriber = new PreloadSubscriber(pageData, description, forceDecode, comicEntryType);
                ((com.facebook.datasource.AbstractDataSource) dataSource).subscribe(preloadSubscriber, executor);
            }
        }
    }

    /**
     * Does nothing unless the page has positive start and end indexes, which also keeps the height
     * division below from dividing by zero. With forceDecode the image is fetched and decoded to a
     * bitmap; otherwise only the encoded image is fetched. Both paths report to the same
     * PreloadCallback.
     */
    public final void loadImage(String url, EncryptImagePageData encryptImagePageData, boolean forceDecode, ComicEntryType comicEntryType) {
        String decryptKey = encryptImagePageData.decryptKey;
        String chapterId = encryptImagePageData.chapterId;
        int originalIndex = encryptImagePageData.pageNumber;
        ResizeOptions resizeOptions = null;
        if (encryptImagePageData.getStartIndex() > 0 && encryptImagePageData.getEndIndex() > 0) {
            PreloadCallback callback = new PreloadCallback(chapterId, originalIndex, url, forceDecode, comicEntryType);
            PreloadDecoder preloadDecoder = new PreloadDecoder(decryptKey, chapterId);
            com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder decodeOptionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder();
            // When the bitmap_565_v380 config enables it, bitmaps decode as RGB_565; the default
            // used is EnableComic565Config(false, 1).
            Object abValue = SsConfigManager.getValue("bitmap_565_v380", new EnableComic565Config(false, 1));
            Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
            if (((EnableComic565Config) abValue).getEnableComic565()) {
                decodeOptionsBuilder.setBitmapConfig(Bitmap.Config.RGB_565);
            }
            com.facebook.imagepipeline.common.ImageDecodeOptions decodeOptions = new com.facebook.imagepipeline.common.ImageDecodeOptions(decodeOptionsBuilder);
            int targetWidth = ComicPageUtilsKt.targetWidth;
            // The height keeps the page's end-to-start ratio at the target width: start 800, end
            // 1200 and width 1080 give 1200 * 1080 / 800 = 1620, with integer division truncating.
            int targetHeight = (encryptImagePageData.getEndIndex() * targetWidth) / encryptImagePageData.getStartIndex();
            // A non-positive width or height, or an error from the ResizeOptions constructor,
            // leaves resizeOptions null, so no resize is requested.
            if (targetWidth > 0 && targetHeight > 0) {
                try {
                    resizeOptions = new ResizeOptions(targetWidth, targetHeight);
                } catch (Throwable ex) {
                    resizeOptions = null;
                }
            }

            String fromTypeStr = "";
            // The fetch tag names the entry type; history entries also append the history book
            // size taken from comic_preload_36516.
            if (ComicEntryType.TYPE_HISTORY == comicEntryType) {
                String fromType=comicEntryType.getValue();
                Object abValue2 = SsConfigManager.getValue("comic_preload_36516", new ContinueReadConfig(false, 0, 0, 7));
                Intrinsics.checkNotNullExpressionValue(abValue2, "getABValue(CONFIG_KEY, getDefault())");
                fromTypeStr = "comic_preload_"+fromType+"_"+((ContinueReadConfig) abValue2).getHistoryBookSize();
            } else {
                String value = comicEntryType.getValue();
                fromTypeStr = "comic_preload_"+value;
            }
            if (forceDecode) {
                ExecutorService executor = ImageLoaderUtils.EXECUTOR;
                ImageFetchSubscriber imageRequest = new ImageFetchSubscriber(url, preloadDecoder, resizeOptions, decodeOptions, fromTypeStr);
                // Fetch errors are mapped through ImageFetchErrorMapper, and the bitmap or the
                // error then goes to the shared callback.
                new io.reactivex.internal.operators.single.SingleCreate<>(imageRequest).onErrorReturn(new ImageFetchErrorMapper()).subscribe(new BitmapResultConsumer(callback), new ErrorCallbackConsumer(callback));
                return;
            }
            ImageLoaderUtils.fetchEncodedImage(url, preloadDecoder, decodeOptions, null, fromTypeStr).subscribe(new DecodeConsumer(callback, false, url), new FailureCallbackConsumer(callback));
        }
    }

    /**
     * Receives the URL of each finished preload; both calls come from PreloadCallback.
     */
    public interface PreloadListener {
        void onFailure(String url);

        void onSuccess(String url);
    }
}
