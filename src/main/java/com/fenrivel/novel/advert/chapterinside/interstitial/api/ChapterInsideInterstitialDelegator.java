/*
 * Gives the reader one fixed entry point for in-chapter interstitial ads by forwarding each call
 * to the ChapterInsideInterstitialApi implementation that the service lookup returns. Every method
 * looks the service up again on each call, so nothing is cached and the delegator holds no state
 * of its own. When the lookup returns null, object getters return null, boolean checks return
 * false and void calls do nothing, so the reader can run with the interstitial feature absent.
 * Where a method checks its arguments for null, that check runs before the lookup.
 */
package com.fenrivel.novel.advert.chapterinside.interstitial.api;

import app.ad.format.AdFormatMarker;
import app.ad.callback.AdLoadCallback;
import app.module.loader.ModuleCallback;
import app.page.PageController;
import app.page.PageObserver;
import app.reader.core.ReaderContext;
import app.reader.paging.PagingProcessor;
import reader.args.ProgressData;
import reader.page.data.PageData;
import app.gecko.resource.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChapterInsideInterstitialDelegator implements ChapterInsideInterstitialApi {
  /**
   * Shared singleton built in the static initialiser; the private constructor keeps it the only
   * instance.
   */
  public static final ChapterInsideInterstitialDelegator INSTANCE;

  static {
    ChapterInsideInterstitialDelegator instance = new ChapterInsideInterstitialDelegator();
    INSTANCE = instance;
  }

  private ChapterInsideInterstitialDelegator() {
  }

  @Override
  public AdFormatMarker getAdFailedCardManager(ReaderContext readerContext) {
    // Throws on a null readerContext before the lookup, so the failure does not depend on whether
    // an implementation exists.
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    // The service is resolved per call by this interface's class, and a null result stands for no
    // implementation.
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    // Remains null when no implementation is found, so callers must handle a missing failed-card
    // manager.
    AdFormatMarker result = null;
    if (api != null) {
      result = api.getAdFailedCardManager(readerContext);
    }

    return result;
  }

  @Override
  public PageController getAdReaderBusiness(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    PageController result = null;
    if (api != null) {
      result = api.getAdReaderBusiness(readerContext);
    }

    return result;
  }

  @Override
  public PagingProcessor getInterstitialPagingProcessor(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    // Null when the service is absent; to the caller, a null returned by the implementation itself
    // looks the same.
    PagingProcessor result = null;
    if (api != null) {
      result = api.getInterstitialPagingProcessor(readerContext);
    }

    return result;
  }

  @Override
  public PagingProcessor getInterstitialPagingReviseProcessor(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    // Same lookup-and-forward pattern as the processor getter above, here for the revise
    // processor.
    PagingProcessor result = null;
    if (api != null) {
      result = api.getInterstitialPagingReviseProcessor(readerContext);
    }

    return result;
  }

  @Override
  public ProgressData getReaderProgress(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    // Null when the service is absent, so no reading progress is available from this path.
    ProgressData result = null;
    if (api != null) {
      result = api.getReaderProgress(readerContext);
    }

    return result;
  }

  @Override
  public ModuleCallback getWebAdsManager(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    ModuleCallback result = null;
    if (api != null) {
      result = api.getWebAdsManager(readerContext);
    }

    return result;
  }

  @Override
  public void init(ReaderContext readerContext, PageObserver progressGetter) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    // progressGetter is checked before the lookup, so passing null fails even when the feature is
    // absent.
    Intrinsics.checkNotNullParameter(progressGetter, "progressGetter");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    if (api != null) {
      api.init(readerContext, progressGetter);
    }

  }

  @Override
  public boolean isAStyleTipShowing(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    boolean result;
    if (api != null) {
      result = api.isAStyleTipShowing(readerContext);
    } else {
      // With no implementation, the tip is reported as not showing.
      result = false;
    }

    return result;
  }

  @Override
  public boolean isChapterInsideInterstitialAdPageData(PageData pageData) {
    Intrinsics.checkNotNullParameter(pageData, "pageData");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    boolean result;
    if (api != null) {
      result = api.isChapterInsideInterstitialAdPageData(pageData);
    } else {
      // false here cannot be told apart from a page that simply is not an interstitial ad page.
      result = false;
    }

    return result;
  }

  @Override
  public boolean isEnabled(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    boolean result;
    if (api != null) {
      result = api.isEnabled(readerContext);
    } else {
      // The feature reads as disabled whenever no implementation is found, so a caller that checks
      // isEnabled first will skip the feature in that case.
      result = false;
    }

    return result;
  }

  @Override
  public void loadInterstitialAd(ReaderContext readerContext, AdLoadCallback<?> callback, boolean force) {
    // Only readerContext is checked; callback is passed on as given, including null, and force
    // goes through unchanged.
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    if (api != null) {
      // With no implementation the callback is never invoked, so a caller waiting on it gets no
      // result at all.
      api.loadInterstitialAd(readerContext, callback, force);
    }

  }

  @Override
  public boolean mayShowAStyleTip(ReaderContext readerContext) {
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    boolean result;
    if (api != null) {
      result = api.mayShowAStyleTip(readerContext);
    } else {
      // No implementation means the answer is always that no tip may be shown.
      result = false;
    }

    return result;
  }

  @Override
  public void onReaderDestroy(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    ChapterInsideInterstitialApi api = (ChapterInsideInterstitialApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterInsideInterstitialApi.class));
    if (api != null) {
      // Teardown reaches the implementation only if the lookup still returns one at this point.
      api.onReaderDestroy(readerContext);
    }

  }
}
