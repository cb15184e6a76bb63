/*
 * Receives the end of one page preload started by PagePreloader.loadImage. On success or failure
 * it notifies every registered PreloadListener and then drops the URL from preloadingUrls. On
 * success it also records where forced decodes came from, and caches a copy of any decoded bitmap
 * by URL in BitmapPreloadCache.
 */
package app.comic.reader.preload;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.comic.model.ComicUtilsKt;
import app.comic.page.loader.PreloadSourceTracker;
import app.comic.reader.ComicEntryType;
import app.config.model.EnableComic565Config;
import app.image.AppLog2;
import app.image.ImageLoaderUtils;
import app.settings.ssconfig.SsConfigManager;
import app.share.util.ShareUtils;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PreloadCallback implements ImageLoaderUtils.BitmapLoadCallback {
    public final String chapterId;
    public final int originalIndex;
    public final String url;
    public final boolean forceDecode;
    public final ComicEntryType type;

    public PreloadCallback(String chapterId, int originalIndex, String url, boolean forceDecode, ComicEntryType comicEntryType) {

        this.chapterId = chapterId;
        this.originalIndex = originalIndex;
        this.url = url;
        this.forceDecode = forceDecode;
        this.type = comicEntryType;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        // A null bitmap means only the encoded image was fetched, so the log says download; a
        // bitmap means it was decoded.
        AppLog2.infoLogAlt("PageDataPreloader", "[onDownloadSuccess]" + (bitmap == null ? "download" : "decode") + " image success,chapterId = " + this.chapterId + ", originalIndex = " + this.originalIndex + ", url:" + this.url);
        // Listeners run before the URL is removed, so while they run a new preload of the same URL
        // is still refused as in flight.
        Iterator<PagePreloader.PreloadListener> it = PagePreloader.listeners.iterator();
        while (it.hasNext()) {
            it.next().onSuccess(this.url);
        }
        PagePreloader.preloadingUrls.remove(this.url);
        // Only forced decodes are tracked: the MD5 of the URL maps to the entry type in
        // PreloadSourceTracker, and a monitor event is sent with bingo false.
        if (this.forceDecode) {
            PreloadSourceTracker preloadSourceTracker = PreloadSourceTracker.instance;
            String url = this.url;
            String value = this.type.getValue();
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(value, "fromType");
            PreloadSourceTracker.preloadSourceMap.put(ShareUtils.md5(url), value);
            ComicUtilsKt.reportPreloadMonitor("service_comic_preload_monitor", 0, null, MapsKt.mutableMapOf(new Pair[]{new Pair<>("fromType", value), new Pair<>("bingo", Boolean.FALSE)}), null, 20);
        }
        if (bitmap != null) {
            Object abValue = SsConfigManager.getValue("bitmap_565_v380", new EnableComic565Config(false, 1));
            Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, getDefault())");
            // The cache keeps its own copy, not the bitmap handed to this callback, in RGB_565
            // when bitmap_565_v380 enables it and ARGB_8888 otherwise.
            Bitmap cacheBitmap = bitmap.copy(((EnableComic565Config) abValue).getEnableComic565() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888, false);
            BitmapPreloadCache bitmapPreloadCache = BitmapPreloadCache.INSTANCE;
            String url2 = this.url;
            Intrinsics.checkNotNullExpressionValue(cacheBitmap, "cacheBitmap");
            Intrinsics.checkNotNullParameter(url2, "url");
            Intrinsics.checkNotNullParameter(cacheBitmap, "bitmap");
            LruCache<String, Bitmap> lruCache = BitmapPreloadCache.bitmapCache;
            // If the cache is null, nothing is stored; put replaces any earlier bitmap for the
            // same URL.
            if (lruCache != null) {
                Bitmap put = lruCache.put(url2, cacheBitmap);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        AppLog2.infoLogAlt("PageDataPreloader", "preload image fail ,chapterId = " + this.chapterId + ", originalIndex = " + this.originalIndex + ", url:" + this.url);
        Iterator<PagePreloader.PreloadListener> it = PagePreloader.listeners.iterator();
        while (it.hasNext()) {
            it.next().onFailure(this.url);
        }
        // Removing the URL lets a later preload call retry this page.
        PagePreloader.preloadingUrls.remove(this.url);
    }
}
