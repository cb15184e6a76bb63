/*
 * Exposes the comic feature's operations behind the IComic interface: it opens the reader through
 * the router, loads page URLs and catalogs as RxJava Singles, stores and removes full-chapter
 * caches, and builds the download dialog. Opening a comic ends by requesting a next-chapter
 * preload through the service locator. That preload runs only after several gates pass: the
 * memory-optimisation switch, a positive preload count, the network config and a config flag. The
 * flag then chooses between a task on the preload executor and an Rx chain on the io scheduler.
 */
package com.fenrivel.novel.feature.comic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.player.callback.AppUtils;
import app.datasource.DataSourceLoader;
import app.report2.PageRecorder;
import app.transition.PageTransition;
import app.image.LogUtils;
import app.comic.reader.CatalogDataSource;
import app.comic.reader.ComicEntryType;
import app.comic.page.loader.CatalogRepository;
import app.comic.page.loader.ComicChapterCache;
import app.core.novel.comic.reader.loader.ComicPreloadUtil;
import app.comic.page.loader.NextChapterErrorLogger;
import app.comic.page.loader.NextChapterPreloader;
import app.comic.page.loader.ResumeChapterResolver;
import app.comic.catalog.source.ChapterContentSource;
import app.network.intercept.NetworkManager;
import app.consent.ui.DynamicOptSwitch;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AndroidCacheConfig;
import app.lib.router.RouteBuilder;
import app.lib.router.Router;

import com.belnevio.comic.lib.model.ComicCatalog;
import com.fenrivel.novel.feature.comic.download.widget.ComicDownloadDialog;
import com.fenrivel.novel.feature.comic.model.FullCacheModel;
import com.fenrivel.novel.feature.comicdownload.AbsComicDownloadDialog;
import com.fenrivel.novel.rpc.model.ComicResolution;

import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

public final class ComicImpl implements IComic {

  @Override
  public void openComic(Context context,
                        String bookId,
                        PageRecorder enter_from,
                        String intentChapterId,
                        int pageIndex,
                        Integer requestCode,
                        String fromUg) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(intentChapterId, "intentChapterId");

    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(intentChapterId, "intentChapterId");

    // Each argument travels to the reader as an intent extra on a route to "//comicRead".
    RouteBuilder smartRouter = Router.build(context, "//comicRead");
    smartRouter.intent.putExtra("bookId", bookId);
    smartRouter.intent.putExtra("chapterId", intentChapterId);
    smartRouter.intent.putExtra("from_ug", fromUg);
    // A negative pageIndex leaves the extra out entirely, while 0 and above are passed on, so the
    // reader only sees a page index when the caller supplied one.
    if (pageIndex >= 0) {
      smartRouter.intent.putExtra("pageIndex", pageIndex);
    }

    if (enter_from != null) {
      if (!TextUtils.isEmpty("enter_from")) {
        smartRouter.intent.putExtra("enter_from", enter_from);
      }
    }
    // A non-null requestCode launches the page for a result, so the caller receives it back in its
    // result callback; null performs a plain start.
    if (requestCode != null) {
      smartRouter.openForResult(requestCode);
    } else {
      smartRouter.start();
    }

    // The slide transition is applied right after the launch call, which is the point where
    // Android expects overridePendingTransition. Non-Activity contexts get no custom animation.
    boolean isActivity = context instanceof Activity;
    if (isActivity) {
      PageTransition transition = PageTransition.RIGHT_IN_LEFT_OUT;
      if (isActivity) {
        ((Activity) context).overridePendingTransition(transition.getEnterAnim(), transition.getExitAnim());
      }
    }
    // Preloading goes through the IComic instance registered with the service locator, not through
    // this object directly. It asks for 2 chapters to preload and 2 to decode, tagged as coming
    // from opening a comic.
    ServiceLocator.INSTANCE.get(IComic.class).
        preloadNextChapter(bookId, false, 2, 2, ComicEntryType.TYPE_OPEN_COMIC);
  }

  @Override
  public Single<List<String>> getPageUrls(String bookId,
                                          String chapterId,
                                          ComicResolution resolutionId) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    Intrinsics.checkNotNullParameter(resolutionId, "resolutionId");
    // Memory and disk sources are both switched on before the load, so getData2 may answer from
    // either of them.
    DataSourceLoader source = new ChapterContentSource(bookId);
    source.memorySourceEnabled = true;
    source.diskSourceEnabled = true;
    // PicUrlMapper turns the chapter result into the URLs of the pages that have an image at the
    // requested resolution.
    Single<List<String>> listSingle = source.getData2(chapterId).map(new PicUrlMapper<>(resolutionId));
    Intrinsics.checkNotNullExpressionValue(listSingle, "resolutionId: ComicResol\u2026           list\n        }");
    return listSingle;
  }

  @Override
  public void cacheFullComic(String bookId, String chapterId) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    ComicChapterCache cache = ComicChapterCache.INSTANCE;
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    // The loaded chapter model is stored under the key "comic_full_cache_" plus the chapter id
    // within the book's scope; for chapter "c12" the key is "comic_full_cache_c12".
    FullCacheModel model = cache.loadChapterCache(bookId, chapterId);
    AppUtils.putCacheValue("0", bookId, "comic_full_cache_" + chapterId,
        model, -1);
  }

  @Override
  public void deleteFullCache(String bookId, String chapterId) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    // Removes only the ComicChapterCache entry for this book and chapter pair.
    ComicChapterCache.INSTANCE.removeChapterCache(bookId, chapterId);
  }

  @Override
  public Single<Map<String, ComicCatalog>> getCatalogs(String bookId, boolean useNetWorkFirst, boolean useCacheFirst) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    // Any failure while fetching catalogs becomes an empty map, so subscribers never see onError
    // here and must treat an empty result as "no catalog".
    Single<Map<String, ComicCatalog>> map = ComicPreloadUtil.instance.getComicCatalogs(
        bookId, useNetWorkFirst, useCacheFirst).onErrorReturn(ErrorToEmptyMapper.instance);
    Intrinsics.checkNotNullExpressionValue(map, "ComicPreloadUtil.getComi\u2026rrorReturn { emptyMap() }");
    return map;
  }

  @Override
  public AbsComicDownloadDialog createDownloadDialog(
      Context context, String bookId, String currentChapterId, int totalChapterCount) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(currentChapterId, "currentChapterId");
    // Builds a new dialog on every call, passing null and 0 for the two view arguments between the
    // context and the book id.
    return new ComicDownloadDialog(context, null, 0, bookId, currentChapterId, totalChapterCount);
  }

  @Override
  public CatalogDataSource getCacheProvider() {
    // Every caller receives the same shared CatalogRepository instance.
    return CatalogRepository.instance;
  }

  @Override
  public void preloadNextChapter(String bookId, boolean forceRequestCatalog, int preloadCount, int decodeSize, ComicEntryType preloadFromType) {
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(preloadFromType, "preloadFromType");
    ComicPreloadUtil preloadUtil = ComicPreloadUtil.instance;
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Intrinsics.checkNotNullParameter(preloadFromType, "preloadFromType");
    // The parameters are logged before any gate is checked, so calls that end up skipped still
    // leave a trace in the log.
    LogUtils.i("ComicPreloadUtil",
        "[preloadComicNextChapter]bookId = " + bookId + ",preloadSize = " + preloadCount + ",decodeSize = " + decodeSize
        + ",\"forceRequestCatalog = " + forceRequestCatalog + ",preloadFromType = " + preloadFromType.getValue());
    DynamicOptSwitch optSwitch = DynamicOptSwitch.INSTANCE;
    // While the memory-optimisation switch is on, nothing is preloaded, whatever preloadCount is.
    if (DynamicOptSwitch.isMemoryOptEnabled()) {
      LogUtils.i("ComicPreloadUtil", "[preloadComicNextChapter]close preload because of dynamicOpt");
    } else if (preloadCount > 0) {
      NetworkManager networkManager = NetworkManager.INSTANCE;
      if (NetworkManager.config().isEnabled()) {
        // Reads the "comic_bitmap_v380" config and falls back to a default AndroidCacheConfig when
        // no value is available.
        Object config = SsConfigManager.getValue("comic_bitmap_v380", new AndroidCacheConfig(0, 0, 0, false, false, 31));
        Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
        // When the flag is set, the whole preload runs as a single PreloadTask on the shared
        // executor; otherwise the Rx chain below does the same steps.
        if (((AndroidCacheConfig) config).isEnablePreloadTask()) {
          ComicPreloadUtil.executor.execute(
              new ComicPreloadUtil.PreloadTask(bookId, forceRequestCatalog, preloadCount, decodeSize, preloadFromType));
        } else {
          // Load the catalog, resolve the chapters to preload and decode them off the main thread.
          Single catalogSingle = preloadUtil.getComicCatalogs(bookId, forceRequestCatalog, false)
              .map(new ResumeChapterResolver<>(bookId));
          // The same io scheduler is used for both subscribing and observing, so the catalog fetch
          // and NextChapterPreloader both stay off the main thread.
          Scheduler scheduler = Schedulers.io();
          // The static field keeps only the most recent subscription, and failures are sent to
          // NextChapterErrorLogger.
          ComicPreloadUtil.preloadDisposable = catalogSingle.subscribeOn(scheduler).observeOn(scheduler)
              .subscribe(new NextChapterPreloader<>(preloadCount, bookId, decodeSize, preloadFromType),
                  NextChapterErrorLogger.instance);
        }
      }
    }
  }
}
