/*
 * Binds one encrypted comic page to a recycled item view and loads its image through one of two
 * paths chosen by ComicLoadConfig.useOldComicLoad. bind picks a resolution (Level2 when a local
 * file exists), prepares a tiled placeholder and a PicInfo, then loadImage runs either
 * loadWithFresco, which can serve a preloaded bitmap or builds a Fresco controller with
 * ImageLoadListener, or loadWithSDK, which drives ComicLargeImageView with LargeImageLoadCallback,
 * DecryptingFetcher and RetryClickListener. Both paths size views to the screen width from the
 * picture's aspect ratio, report which source served the page, and end in onImageLoaded or
 * reportLoadFailure, which switch the loading and error views and send load-status events.
 * loadStarted and placeholderBitmap carry per-holder state across binds.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.book.db.Book;
import app.comic.ComicReader;
import app.comic.event.ComicSession;
import app.comic.event.PageData;
import app.comic.event.PicMessage;
import app.comic.model.ChapterHolder;
import app.comic.model.ComicUtilsKt;
import app.comic.model.EncryptImagePageData;
import app.comic.model.ImageLoadedArgs;
import app.comic.page.loader.ComicChapterCache;
import app.comic.page.loader.ComicPageUtilsKt;
import app.comic.page.loader.ComicReaderConfig;
import app.comic.page.loader.PreloadSourceTracker;
import app.comic.reader.preload.BitmapPreloadCache;
import app.comic.reader.viewholder.ComicLoadConfig;
import app.comic.touch.PageLoadedNotifier;
import app.config.model.ForceCloseConfig;
import app.image.LogUtils2;
import app.image.ReportParams;
import app.image.ScreenUtils;
import app.monitor.util.MonitorUtils;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.share.util.ShareUtils;
import app.task.TaskCenterProxy;
import core.common.util.NetworkUtils;
import core.common.util.thread.ThreadPools;

import comic.largeimage.helper.ComicLargeImageHelper;
import comic.perf.ComicPerfState;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.comic.model.PicInfo;
import com.fenrivel.novel.rpc.model.ComicResolution;

import core.monitor.EventReporter;

import ebooks.reader.mytopia.comic.R;

import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

/**
 * 漫画图片加密之后的加载逻辑
 */
public class EncryptComicViewHolder extends ComicViewHolder {
    /**
     * Source of the provider's book id and comic session, the reader config and rawDataObservable
     * used throughout.
     */
    public final ComicReader client;
    public final ChapterHolder comicContext;

    /**
     * Image view for the Fresco path, while largeImageView serves the SDK path; each load path
     * returns without loading when its view is null.
     */
    public final SimpleDraweeView oldImageView;
    public final ComicLargeImageView largeImageView;

    public final ImageView loadingView;
    public final View errorView;
    /**
     * Read once at construction; every page is laid out at screenWidth, and screenHeight is the
     * fallback height for pictures with a zero dimension.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final String bookId;
    /**
     * Reused by ImageLoadListener for its visibility check, so each final-image callback avoids
     * allocating a Rect.
     */
    public final Rect visibleRect = new Rect();

    public static final int DEFAULT_FLAG = 0;
    /**
     * False from the start of each bind until onImageLoaded runs for the page.
     */
    public boolean loadStarted;
    /**
     * Low-resolution tile created on the first bind and reused by every later bind of this holder.
     */
    public Bitmap placeholderBitmap;

    public EncryptComicViewHolder(
            ComicReader client,
            ChapterHolder comicContext,
            View rootView
    ) {
        super(rootView, client,true);

        this.client = client;
        this.comicContext = comicContext;
        this.screenWidth = ShareUtils.getScreenWidth(BaseApplication.getAppContext());
        this.screenHeight = ShareUtils.getScreenHeight(BaseApplication.getAppContext());
        // Captured once; used as the decryption book id and as the key for removing a chapter's
        // cache on failure.
        this.bookId = client.comicProvider.bookId;

        largeImageView = rootView.findViewById(R.id.iv_comic);
        oldImageView = rootView.findViewById(R.id.iv_comic_old);

        errorView = rootView.findViewById(R.id.tv_error);
        loadingView = rootView.findViewById(R.id.iv_loading);
    }

    /**
     * Always sets the width to screenWidth; the width and height arguments only give the aspect
     * ratio that getHeightFromWH scales to that width. The view must already have layout params.
     */
    public final void setViewSize(View view, int width, int height) {
        if (view == null){
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        params.height = getHeightFromWH(width, height);
        view.setLayoutParams(params);
    }

    /**
     * Runs once a page's image is in place on either path: marks loadStarted, publishes
     * ImageLoadedArgs, posts PageLoadedNotifier, hides the loading and error views, and reports
     * success.
     */
    public final void onImageLoaded(EncryptImagePageData pageData, PicInfo picInfo, ComicResolution resolution) {
        loadStarted = true;

        client.rawDataObservable.publish(new ImageLoadedArgs(client, pageData, picInfo));

        // Notify the page-loaded listener ahead of other queued work.
        if (this.config != null) {
            this.mainHandler.postAtFrontOfQueue(new PageLoadedNotifier(this, pageData));
        }

        LogUtils2.infoLogAlt("EncryptComicViewHolder", "viewItem load success index = " + pageData.pageIndex);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        Map pageIndexParams = AppUtilsKt.mapOf(new Pair<>("pageIndex", pageData.pageIndex));
        ComicUtilsKt.reportEventExt("comic_image_load_status", 0, null, MapsKt.mapOf(new Pair[]{
                new Pair<>("bookId", this.bookId),
                new Pair<>("chapterId", pageData.chapterId),
                new Pair<>("resolution", resolution.getValue()),
                new Pair<>("url", picInfo.getUrl()),
                new Pair<>("pic_width", picInfo.getWidth()),
                new Pair<>("pic_height", picInfo.getHeight())
        }), pageIndexParams, 4);
        // isLongImage decides from width, height and scroll direction; the too-large event is sent
        // here with success true and from reportLoadFailure with success false.
        if (ComicPageUtilsKt.isLongImage(picInfo.getWidth(), picInfo.getHeight(), client.comicConfig.isVerticalScroll())) {
            reportImageTooLarge(client.comicProvider.bookId, pageData.chapterId, picInfo.getUrl(), pageData.pageIndex, resolution, picInfo, true);
        }

        // oldLoadOverride is a static flag, so the bitmap preload cache is cleared only once, 100
        // ms after the first successful page load, not after every page.
        if (!ComicLoadConfig.oldLoadOverride) {
            ComicLoadConfig.oldLoadOverride = true;
            AppUtils.postTaskDelayed(
                    TaskCenterProxy.getDefault(),
                    "clearBitmapPool",
                    100L,
                    ClearBitmapPoolTask.INSTANCE
            );
        }
    }

    public final void setContainerHeight(View itemView, PicInfo picInfo) {
        FrameLayout container = itemView.findViewById(R.id.page_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        ComicSession session = client.comicProvider.comic;
        // Falls back to a Book built from the comic id when the session's extras are not
        // initialized or hold no Book under comic_book_key.
        Book book = new Book(session.comicId);
        if (session.isExtraInitialized()) {
            Object extra = session.getExtras().get("comic_book_key");
            if (extra instanceof Book) {
                book = (Book) extra;
            }
        }
        // In vertical scroll mode, unless comicShowType is "1", the container takes the full real
        // screen height; otherwise it is sized to the picture, e.g. a 1000x1500 picture on a
        // 1080-wide screen gives 1080*1500/1000 = 1620.
        boolean shouldFillContainer =
                !Intrinsics.areEqual(book.comicShowType, "1") &&
                client.comicConfig.isVerticalScroll();
        if (shouldFillContainer) {
            layoutParams.height = ScreenUtils.getRealScreenHeight(container.getContext());
        } else {
            layoutParams.height = getHeightFromWH(picInfo.getWidth(), picInfo.getHeight());
        }
        container.setLayoutParams(layoutParams);
    }

    /**
     * Scales the picture height to screenWidth keeping the aspect ratio, in integer arithmetic
     * that truncates: width 720, height 1280 on a 1080-wide screen gives 1080*1280/720 = 1920. A
     * zero width or height, as in the empty PicInfo that bind creates when a resolution is
     * missing, reports a custom exception and falls back to screenHeight.
     */
    public final int getHeightFromWH(int width, int height) {
        int containerHeight;
        if (width != 0 && height != 0) {
            containerHeight = (screenWidth * height) / width;
        } else {
            MonitorUtils.reportCustomException("comic pic width or height should not be 0");
            containerHeight = screenHeight;
        }
        return containerHeight;
    }
    @Override
    public void bind(PageData pageData) {
        super.bind(pageData);

        // The debug page-index label is filled only when ComicLoadConfig.isSupportedDevice is set.
        if (ComicLoadConfig.isSupportedDevice) {
            TextView indexText = this.itemView.findViewById(R.id.tv_index_debug);
            if (indexText != null) {
                indexText.setText(String.valueOf(pageData.pageIndex));
            }
        }

        // Other page types get only the base binding and the debug label.
        if (!(pageData instanceof EncryptImagePageData)) {
            return;
        }


        ComicReaderConfig instance = ComicReaderConfig.INSTANCE;
        ComicResolution comicResolution = instance.getResolution();
        EncryptImagePageData encryptImagePageData = (EncryptImagePageData) pageData;
        // loadLocalFile is asked for a local copy only while no URI is known; a non-empty URI
        // afterwards forces Level2, whatever resolution the reader config selects.
        if (encryptImagePageData.localFileUri.isEmpty()) {
            encryptImagePageData.loadLocalFile(this.bookId);
        }

        if (encryptImagePageData.localFileUri.length() > 0) {
            comicResolution = ComicResolution.Level2;
        }

        ComicPerfState comicPerfState = this.comicContext.timingRecord;
        // Bind start and end times are recorded only the first time, while the fields are still
        // negative, as offsets from enterTime.
        if (comicPerfState != null && comicPerfState.bindDataStartTime < 0L) {
            comicPerfState.bindDataStartTime = SystemClock.elapsedRealtime() - comicPerfState.enterTime;
        }
        Bitmap bgBitmap = this.placeholderBitmap;
        if (bgBitmap == null) {
            bgBitmap = ComicUtilsKt.createLowResBackground();
            this.placeholderBitmap = bgBitmap;
        }
        BitmapDrawable loadingDrawable = new BitmapDrawable(
                this.itemView.getContext().getResources(),
                bgBitmap
        );
        // REPEAT tiling lets the small background fill the whole loading area.
        loadingDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        PicInfo picInfo = encryptImagePageData.picInfos.get(comicResolution);
        // A resolution missing from picInfos yields an empty 0x0 PicInfo, so layout falls back to
        // screenHeight through getHeightFromWH.
        if (picInfo == null) {
            picInfo = new PicInfo("", 0, 0);
        }

        // Cleared before loading so the flag reflects this page, not the one previously bound to
        // the recycled holder.
        this.loadStarted = false;

        loadImage(encryptImagePageData, loadingDrawable, picInfo, comicResolution);

        ComicPerfState comicPerfState1 = this.comicContext.timingRecord;
        if (comicPerfState1 != null && comicPerfState1.bindDataEndTime < 0L) {
            comicPerfState1.bindDataEndTime = SystemClock.elapsedRealtime() - comicPerfState1.enterTime;
        }
    }


    public void loadImage(EncryptImagePageData pageData, BitmapDrawable bitmapDrawable, PicInfo picInfo, ComicResolution comicResolution) {
        // useOldComicLoad is read on every bind, so changing it switches the path for the next
        // page bound.
        if (ComicLoadConfig.useOldComicLoad) {
            loadWithFresco(pageData, bitmapDrawable, picInfo, comicResolution);
        } else {
            loadWithSDK(pageData, bitmapDrawable, picInfo, comicResolution);
        }
    }

    public final void loadWithFresco(
            EncryptImagePageData pageData, Drawable loadingDrawable, PicInfo picInfo,
            ComicResolution comicResolution) {
        SimpleDraweeView simpleDraweeView = this.oldImageView;
        // Returns without loading when the layout has no old image view.
        if (simpleDraweeView == null) {
            return;
        }
        setContainerHeight(itemView, picInfo);
        GenericDraweeHierarchy hierarchy = simpleDraweeView.getHierarchy();
        if (hierarchy != null) {
            hierarchy.setPlaceholderImage(loadingDrawable);
        }

        // The 300 ms fade is set again on every load, since ImageLoadListener may have dropped it
        // to zero for an off-screen image.
        GenericDraweeHierarchy hierarchy2 = simpleDraweeView.getHierarchy();
        if (hierarchy2 != null) {
            hierarchy2.setFadeDuration(300);
        }

        // Only when the comic_retry_v390 setting reports forceClose does the previous controller's
        // data source get closed before the new controller replaces it. It is skipped if already
        // closed or if isFinished() returns true.
        ForceCloseConfig forceCloseConfig = SsConfigManager.getValue(
                "comic_retry_v390",
                new ForceCloseConfig(false, 1)
        );
        if (forceCloseConfig.getForceClose()) {
            PipelineDraweeController controller = simpleDraweeView.getController() instanceof PipelineDraweeController
                    ? (PipelineDraweeController) simpleDraweeView.getController()
                    : null;
            // Fresco 2.5.0 keeps the controller's data source protected: release() closes it.
            if (controller != null) {
                LogUtils2.infoLogAlt("EncryptComicViewHolder",
                        "[loadWithFresco]index = " + pageData.pageIndex + ", close last dataSource");
                controller.release();
            }
        }
        LogUtils2.infoLogAlt("EncryptComicViewHolder",
                "[loadWithFresco]index = " + pageData.pageIndex + ", picInfo = {"
                        + picInfo.getWidth() + ',' + picInfo.getHeight() + "},params is {"
                        + simpleDraweeView.getLayoutParams().width + ',' + simpleDraweeView.getLayoutParams().height + '}');
        // Params are logged before and after sizing so the log shows the change.
        setViewSize(simpleDraweeView, picInfo.getWidth(), picInfo.getHeight());
        ViewGroup.LayoutParams changedParams = simpleDraweeView.getLayoutParams();
        ViewGroup.LayoutParams changedParams1 = simpleDraweeView.getLayoutParams();
        LogUtils2.infoLogAlt("EncryptComicViewHolder",
                "[loadWithFresco]index = " + pageData.pageIndex + ",change params to {"
                        + (changedParams != null ? Integer.valueOf(changedParams.width) : null) + ','
                        + (changedParams1 != null ? Integer.valueOf(changedParams1.height) : null) + '}');

        String url = pageData.getDescription();
        LruCache<String, Bitmap> bitmapCache = BitmapPreloadCache.bitmapCache;
        // remove, not get: a preloaded bitmap is handed over once and leaves the LRU cache. On a
        // hit the page skips Fresco, is reported as preload_bitmap_cache, marked consumed in
        // PreloadSourceTracker and finished through onImageLoaded directly.
        Bitmap cacheBm = bitmapCache != null ? bitmapCache.remove(url) : null;
        if (cacheBm != null) {
            simpleDraweeView.setImageBitmap(cacheBm);
            JSONObject statObj = new JSONObject();
            try {
                statObj.put("resource_type", "preload_bitmap_cache");
            } catch (JSONException e) {
                // The checked JSONException from put is rethrown unchecked.
                throw sneakyThrow(e);
            }
            pageData.setImageUrl("preload_bitmap_cache");
            EventReporter.reportEvent("comic_page_content_use_resource", statObj, null, null);
            PreloadSourceTracker.instance.consumePreloadSource(pageData.getDescription());
            LogUtils2.infoLogAlt("EncryptComicViewHolder",
                    "EncryptImageViewHolderHandlerEvent page:" + pageData.pageIndex + " already in preload bitmap cache");
            onImageLoaded(pageData, picInfo, comicResolution);
            LogUtils2.infoLogAlt("EncryptComicViewHolder",
                    "[loadWithFresco]index = " + pageData.pageIndex + ",load with cacheBitmap");
            return;
        }
        // Reports which cache holds the page before the new request is submitted.
        monitorCacheEvent(pageData);
        ImageRequestBuilder imageRequestBuilder = ComicPageUtilsKt.buildImageRequest(pageData);
        imageRequestBuilder.setRequestPriority(Priority.HIGH);
        imageRequestBuilder.setRequestListener(new com.facebook.imagepipeline.listener.BaseRequestListener() {
            // l returns null for a null stream, plain bytes when decryptKey is empty, and
            // otherwise the decryptImage output keyed by this holder's book id and the chapter id.
            public byte[] l(InputStream inputStream) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
                if (inputStream == null) {
                    return null;
                }
                if (pageData.decryptKey.isEmpty()) {
                    return AppUtilsKt.readAllBytes(inputStream);
                }
                return ComicUtilsKt.decryptImage(
                        inputStream,
                        pageData.decryptKey,
                        EncryptComicViewHolder.this.bookId,
                        pageData.chapterId
                );
            }

            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                // Whenever Fresco starts this request, the loading view is shown and the error
                // view hidden, so a restarted request clears a previous error state.
                showImageHideError();
            }
        });
        AbstractDraweeControllerBuilder draweeControllerBuilder = Fresco.newDraweeControllerBuilder();
        draweeControllerBuilder.setImageRequest(imageRequestBuilder.build());
        draweeControllerBuilder.setCallerContext(new ReportParams("EncryptComicViewHolder"));
        // Tap-to-retry lets a failed request be restarted from the view itself.
        draweeControllerBuilder.setTapToRetryEnabled(true);
        draweeControllerBuilder.setControllerListener(new ImageLoadListener(simpleDraweeView, this, pageData, picInfo, comicResolution));
        // ImageLoadListener on the new controller finishes the page through onImageLoaded or
        // reportLoadFailure.
        simpleDraweeView.setController(draweeControllerBuilder.build());
    }

    /**
     * Shows the loading indicator and hides the error view; called when a load starts or is
     * retried.
     */
    public final void showImageHideError() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public final void loadWithSDK(
            EncryptImagePageData pageData,
            Drawable loadingDrawable,
            PicInfo picInfo,
            ComicResolution comicResolution
    ) {
        ComicLargeImageView largeImageView = this.largeImageView;
        // Returns without loading when the layout has no large image view.
        if (largeImageView == null) {
            return;
        }

        monitorCacheEvent(pageData);

        if (loadingView != null) {
            // The tiled placeholder becomes the loading view's background, and the loading view is
            // sized like the image below so the placeholder covers the page area.
            loadingView.setBackground(loadingDrawable);
        }

        showImageHideError();

        LogUtils2.infoLogAlt(
                "EncryptComicViewHolder",
                "[loadWithSDK]index = " + pageData.pageIndex + ", picInfo = {"
                        + picInfo.getWidth() + ',' + picInfo.getHeight() + "},params is {"
                        + largeImageView.getLayoutParams().width + ',' + largeImageView.getLayoutParams().height + '}'
        );

        setViewSize(largeImageView, picInfo.getWidth(), picInfo.getHeight());
        setViewSize(loadingView, picInfo.getWidth(), picInfo.getHeight());

        LogUtils2.infoLogAlt(
                "EncryptComicViewHolder",
                "[loadWithSDK]index = " + pageData.pageIndex + ",change params to {"
                        + largeImageView.getLayoutParams().width + ','
                        + largeImageView.getLayoutParams().height + '}'
        );

        // The view is recycled and then tagged with the page description; LargeImageLoadCallback
        // compares that tag to drop a success that arrives after the holder is rebound to another
        // page.
        largeImageView.recycle();
        largeImageView.setTag(pageData.getDescription());
        largeImageView.setCanTouchEvent(false);
        largeImageView.setComicLoadResultCallback(
                new LargeImageLoadCallback(largeImageView, pageData, this, picInfo, comicResolution));

        PicMessage picMessage = new PicMessage(
                picInfo.getWidth(),
                picInfo.getHeight(),
                pageData.getDescription()
        );

        // One fetcher is shared by the first load and the retry listener, so both read the same
        // page data and key.
        DecryptingFetcher fetcher = new DecryptingFetcher(pageData, this);
        if (errorView != null) {
            errorView.setOnClickListener(
                    new RetryClickListener(pageData, this, largeImageView, picMessage, fetcher)
            );
        }

        // Container height is set after the views are sized and before the load starts.
        setContainerHeight(itemView, picInfo);

        ComicLargeImageHelper.LargeImageLoader largeImageLoader = new ComicLargeImageHelper.LargeImageLoader();
        largeImageLoader.view = largeImageView;
        largeImageView.setZoomEnabled(false);

        largeImageLoader.load(picMessage, client, fetcher);
    }

    /**
     * Classifies where the page will come from, in order: Fresco bitmap memory cache, a downloaded
     * local file, then asynchronously the disk cache through CacheCheckSubscriber, which reports
     * disk_cache or network. Each outcome writes its label into the page's image URL field and
     * sends one comic_page_content_use_resource event; only the memory-cache hit marks the preload
     * source consumed. Any exception is printed and swallowed, so reporting does not stop the
     * load.
     */
    public final void monitorCacheEvent(EncryptImagePageData pageData) {
        try {
            JSONObject statObj = new JSONObject();
            // Built with the same buildImageRequest as loadWithFresco, so the cache lookups use
            // the same request.
            ImageRequest imageRequest = ComicPageUtilsKt.buildImageRequest(pageData).build();
            if (Fresco.getImagePipeline().isInBitmapMemoryCache(imageRequest)) {
                statObj.put("resource_type", "memory_cache");
                pageData.setImageUrl("memory_cache");
                EventReporter.reportEvent("comic_page_content_use_resource", statObj, null, null);
                PreloadSourceTracker.instance.consumePreloadSource(pageData.getDescription());
                LogUtils2.infoLogAlt("EncryptComicViewHolder",
                        "[EncryptImageViewHolderHandlerEvent][monitorCacheEvent]page:" + pageData.pageIndex + " already in memory cache");
                return;
            }
            int localFileUriLength = pageData.localFileUri.length();
            if (localFileUriLength > 0) {
                statObj.put("resource_type", "download_cache");
                pageData.setImageUrl("download_cache");
                EventReporter.reportEvent("comic_page_content_use_resource", statObj, null, null);
                LogUtils2.infoLogAlt("EncryptComicViewHolder",
                        "[EncryptImageViewHolderHandlerEvent][monitorCacheEvent]page:" + pageData.pageIndex + " already downloaded");
                return;
            }
            // isInDiskCache answers asynchronously; the subscriber runs on ThreadPools.executor,
            // not the main thread, and the cast requires the returned source to be an
            // AbstractDataSource.
            DataSource<Boolean> dataSource = Fresco.getImagePipeline().isInDiskCache(imageRequest);
            CacheCheckSubscriber subscriber = new CacheCheckSubscriber(statObj, pageData);
            ExecutorService executor = ThreadPools.executor;
            ((com.facebook.datasource.AbstractDataSource) dataSource).subscribe(subscriber, executor);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * success maps to status 0 and failure to -1; bookId is passed in rather than read from the
     * holder.
     */
    public final void reportImageTooLarge(
            String bookId, String chapterId, String url, int pageIndex, ComicResolution resolution,
            PicInfo picInfo, boolean success) {
        Map pageIndexParams = AppUtilsKt.mapOf(new Pair<>("pageIndex", pageIndex));
        ComicUtilsKt.reportEventExt("comic_image_too_large", success ? 0 : -1, null, MapsKt.mapOf(new Pair[]{
                new Pair<>("bookId", bookId),
                new Pair<>("chapterId", chapterId),
                new Pair<>("resolution", resolution.getValue()),
                new Pair<>("url", url),
                new Pair<>("pic_width", picInfo.getWidth()),
                new Pair<>("pic_height", picInfo.getHeight())
        }), pageIndexParams, 4);
    }

    /**
     * Shared failure handler for both load paths: it switches to the error view, but sends
     * comic_image_load_error and a -1 comic_image_load_status and removes the chapter's cache only
     * when the network is available, so offline failures are neither reported nor cleared. The
     * too-large event with success false is sent for long images in both cases.
     */
    public static final void reportLoadFailure(
            EncryptComicViewHolder holder,
            EncryptImagePageData pageData,
            PicInfo picInfo,
            ComicResolution resolution,
            Throwable throwable
    ) {
        if (holder.loadingView != null) {
            holder.loadingView.setVisibility(View.GONE);
        }
        if (holder.errorView != null) {
            holder.errorView.setVisibility(View.VISIBLE);
        }
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            // A null throwable or a null message is reported as an empty errMsg.
            String errMsg = throwable == null ? null : throwable.getMessage();
            if (errMsg == null) {
                errMsg = "";
            }
            Map pageIndexParams = AppUtilsKt.mapOf(new Pair<>("pageIndex", pageData.pageIndex));
            Map params = MapsKt.mapOf(new Pair[]{
                    new Pair<>("bookId", holder.client.comicProvider.bookId),
                    new Pair<>("chapterId", pageData.chapterId),
                    new Pair<>("resolution", resolution.getValue()),
                    new Pair<>("url", picInfo.getUrl()),
                    new Pair<>("errMsg", errMsg)
            });
            ComicUtilsKt.reportEventExt(
                    "comic_image_load_error",
                    0,
                    null,
                    params,
                    pageIndexParams,
                    4
            );
            ComicUtilsKt.reportEventExt(
                    "comic_image_load_status",
                    -1,
                    null,
                    params,
                    pageIndexParams,
                    4
            );
            LogUtils2.errorLogAlt("EncryptComicViewHolder", "[onFailure]clearChapterData,throwable = " + throwable);
            ComicChapterCache.INSTANCE.removeChapterCache(holder.bookId, pageData.chapterId);
        }
        if (ComicPageUtilsKt.isLongImage(
                picInfo.getWidth(),
                picInfo.getHeight(),
                holder.client.comicConfig.isVerticalScroll()
        )) {
            holder.reportImageTooLarge(
                    holder.client.comicProvider.bookId,
                    pageData.chapterId,
                    picInfo.getUrl(),
                    pageData.pageIndex,
                    resolution,
                    picInfo,
                    false
            );
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
