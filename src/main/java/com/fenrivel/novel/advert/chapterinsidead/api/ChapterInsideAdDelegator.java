/*
 * Forwards every IChapterInsideAdApi call to whatever implementation a service lookup returns, so
 * callers can use the single INSTANCE whether or not an implementation is registered. Each method
 * first rejects null for its required reference parameters, then repeats the lookup on every call
 * instead of caching it. When the lookup gives null it falls back: null for object results, false
 * for booleans, and nothing at all for void methods. No state is kept between calls, so call order
 * matters only to the implementation behind it.
 */
package com.fenrivel.novel.advert.chapterinsidead.api;

import app.gecko.resource.ResourceUtils;
import app.ad.format.AdFormatMarker;
import app.ad.core.AdPlatform;
import app.ad.callback.AdLoadCallback;
import app.page.PageController;
import app.page.PageObserver;
import app.module.loader.ModuleRegistry;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import app.ui.span.render.BasePage;
import reader.args.ProgressData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChapterInsideAdDelegator implements IChapterInsideAdApi {

    /**
     * Sole instance; the private constructor prevents others, and since the class has no fields
     * every call through it behaves the same.
     */
    public static final ChapterInsideAdDelegator INSTANCE = new ChapterInsideAdDelegator();

    private ChapterInsideAdDelegator() {
    }

    @Override
    public PagingProcessor getAdPagingProcessor(ReaderContext readerContext) {
        // Throws NullPointerException naming readerContext before the lookup, so a null argument
        // fails even when no implementation is registered.
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        // Looked up again on each call, so an implementation registered after this class loads is
        // used from the next call on; the cast relies on the service being registered under this
        // interface.
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // Null from the lookup means no implementation, and the caller then receives null, so
        // callers must cope with a null processor.
        return api != null ? api.getAdPagingProcessor(readerContext) : null;
    }

    @Override
    public PageController getAdReaderBusiness(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // Same fallback as above: null with no implementation.
        return api != null ? api.getAdReaderBusiness(readerContext) : null;
    }

    @Override
    public AdFormatMarker getFailedCardManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        return api != null ? api.getFailedCardManager(readerContext) : null;
    }

    @Override
    public ProgressData getReaderProgress(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        return api != null ? api.getReaderProgress(readerContext) : null;
    }

    @Override
    public ModuleRegistry getWebAdsNativeManager(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        return api != null ? api.getWebAdsNativeManager(readerContext) : null;
    }

    @Override
    public void init(ReaderContext readerContext, PageObserver progressGetter) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        // progressGetter becomes the PageObserver argument of the implementation's init.
        Intrinsics.checkNotNullParameter(progressGetter, "progressGetter");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // With no implementation init is skipped without any signal to the caller.
        if (api != null) {
            api.init(readerContext, progressGetter);
        }
    }

    @Override
    public boolean isBannerMixedMode(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // False with no implementation, the same answer an implementation could give, so callers
        // cannot tell the two cases apart.
        return api != null ? api.isBannerMixedMode(readerContext) : false;
    }

    @Override
    public boolean isPageMiddleAdLine(BasePage line) {
        Intrinsics.checkNotNullParameter(line, "line");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // Only the page line is needed here; no ReaderContext is involved.
        return api != null ? api.isPageMiddleAdLine(line) : false;
    }

    @Override
    public void loadNativeAd(ReaderContext readerContext, AdPlatform mediationType, AdLoadCallback<?> callback, boolean isPreload) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        Intrinsics.checkNotNullParameter(mediationType, "mediationType");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // With no implementation the callback is never invoked, so a caller waiting on it receives
        // nothing.
        if (api != null) {
            api.loadNativeAd(readerContext, mediationType, callback, isPreload);
        }
    }

    @Override
    public void onReaderDestroy(ReaderContext readerContext) {
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        IChapterInsideAdApi api = (IChapterInsideAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterInsideAdApi.class));
        // Skipped silently when no implementation is found.
        if (api != null) {
            api.onReaderDestroy(readerContext);
        }
    }
}
