/*
 * Forwards every chapter-before ad call from the reader to the IChapterBeforeAdApi implementation
 * that the service lookup returns, so callers can use one fixed singleton whether or not that
 * implementation is present. Each method first rejects null arguments and then looks the service
 * up again. It then either passes the arguments through unchanged or, when the lookup yields null,
 * falls back: object getters return null, boolean queries return false and void methods do
 * nothing. No state is kept between calls, so this class imposes no call order of its own.
 */
package com.fenrivel.novel.advert.chapterbeforead.api;

import app.ad.format.AdFormatMarker;
import app.module.loader.ModuleCallback;
import app.page.PageController;
import app.ad.report.ReportCallback;
import app.reader.core.ReaderContext;
import reader.page.data.PageData;
import app.ui.span.render.BasePage;
import app.gecko.resource.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChapterBeforeAdDelegator implements IChapterBeforeAdApi {
  /**
   * Shared instance created once in the static initialiser; the private constructor makes this
   * field the only way to reach the delegator.
   */
  public static final ChapterBeforeAdDelegator INSTANCE;

  static {
    ChapterBeforeAdDelegator instance = new ChapterBeforeAdDelegator();
    INSTANCE = instance;
  }

  private ChapterBeforeAdDelegator() {
  }

  @Override
  public void closePopup(ReaderContext readerContext) {
    // The Kotlin runtime check throws on a null readerContext, so a null never reaches the lookup
    // or the implementation.
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    // The service is resolved on every call rather than cached, so an implementation that the
    // lookup only starts returning later is used from the next call on.
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    // A null lookup result means no implementation is available, and the close request is then
    // dropped without any error.
    if (api != null) {
      api.closePopup(readerContext);
    }

  }

  @Override
  public AdFormatMarker getAdFailedCardManager(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    // Stays null when the service is absent, so callers must cope with a missing failed-card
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
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    PageController result = null;
    if (api != null) {
      result = api.getAdReaderBusiness(readerContext);
    }

    return result;
  }

  @Override
  public ReportCallback getReaderApi(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    ReportCallback result = null;
    if (api != null) {
      result = api.getReaderApi(readerContext);
    }

    return result;
  }

  @Override
  public ModuleCallback getWebAdsManager(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    ModuleCallback result = null;
    if (api != null) {
      result = api.getWebAdsManager(readerContext);
    }

    return result;
  }

  @Override
  public void init(ReaderContext readerContext, ReportCallback readerApi) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    // Both arguments are checked before the lookup, so a null readerApi fails here even when no
    // implementation exists.
    Intrinsics.checkNotNullParameter(readerApi, "readerApi");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    if (api != null) {
      api.init(readerContext, readerApi);
    }

  }

  @Override
  public boolean isChapterBeforeAdLine(BasePage line) {
    Intrinsics.checkNotNullParameter(line, "line");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    boolean result;
    if (api != null) {
      result = api.isChapterBeforeAdLine(line);
    } else {
      // An absent service reports false, the same answer as for an ordinary line, so callers
      // cannot tell the two cases apart.
      result = false;
    }

    return result;
  }

  @Override
  public boolean isChapterBeforeAdPageData(PageData pageData) {
    Intrinsics.checkNotNullParameter(pageData, "pageData");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    boolean result;
    if (api != null) {
      result = api.isChapterBeforeAdPageData(pageData);
    } else {
      // Same fallback as the line check: with no implementation, no page is treated as a
      // chapter-before ad page.
      result = false;
    }

    return result;
  }

  @Override
  public boolean isPopupShowing(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    boolean result;
    if (api != null) {
      result = api.isPopupShowing(readerContext);
    } else {
      // With no implementation the popup always reads as not showing.
      result = false;
    }

    return result;
  }

  @Override
  public void onReaderDestroy(ReaderContext readerContext) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    if (api != null) {
      // Teardown is forwarded only when an implementation exists; the delegator itself holds
      // nothing that needs releasing.
      api.onReaderDestroy(readerContext);
    }

  }

  @Override
  public void showPopup(ReaderContext readerContext, boolean force) {
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    IChapterBeforeAdApi api = (IChapterBeforeAdApi) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IChapterBeforeAdApi.class));
    if (api != null) {
      // force is passed through unchanged, and its effect is decided entirely by the
      // implementation.
      api.showPopup(readerContext, force);
    }

  }
}
