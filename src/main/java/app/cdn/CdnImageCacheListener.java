/*
 * Listens to Fresco cache events for one scene. For URLs that CdnImageLoader recognises as CDN
 * images, it logs evictions and writes and reports hits and misses as cdn_img_cache_result. Each
 * keyed callback runs the same path: read the URI string from the SettableCacheEvent's key, drop
 * null or non-CDN URLs, name the image by its last path segment, then log or report. Cache clears
 * are logged without any URL check; read errors, write attempts and write errors are ignored.
 */
package app.cdn;

import android.net.Uri;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * CDN 图片缓存事件监听器
 * 
 * 记录 CDN 图片的缓存清空、移除、命中、未命中、写入成功等日志，
 * 并在命中/未命中时上报 cdn_img_cache_result 事件。
 */
public final class CdnImageCacheListener implements com.facebook.cache.common.CacheEventListener {

    /**
     * 图片缓存场景，用于在日志和上报中区分来源
     */
    public enum Scene {
        /**
         * The lowercase values are what reach logs and reports. name(), such as CDN, appears only
         * in the cleared log.
         */
        DEFAULT("default"),
        CDN("cdn");

        private final String value;

        Scene(String value) {
            this.value = value;
        }

        public final String getValue() {
            return value;
        }
    }

    /**
     * Tags every log line and the scene param, so events from listeners built with different
     * scenes can be told apart.
     */
    public final Scene scene;

    public CdnImageCacheListener(Scene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
    }

    /**
     * 取 URL 的最后一段路径作为图片名，解析失败时返回原 URL
     */
    private static String getCdnImageName(String url) {
        // Starts as the full URL, so any parse failure falls back to it, including an empty path
        // where last throws. For example, a URL with path /a/b/img.png yields img.png.
        String name = url;
        try {
            List<String> pathSegments = Uri.parse(url).getPathSegments();
            name = CollectionsKt.last(pathSegments);
        } catch (Throwable e) {
        }
        return name;
    }

    /**
     * 缓存被清空时回调，仅记录日志
     */
    @Override
    public void onCleared() {
        // Logged unconditionally, since a clear carries no cache key to filter on.
        LogUtils2.infoLogAlt(
            "CdnImageCacheEventListener",
            scene.name() + " cache cleared, scene: " + scene.getValue()
        );
    }

    /**
     * 缓存被驱逐/移除时回调，仅记录日志
     * 
     * @param event 缓存事件（包含被移除的缓存 key）
     */
    @Override
    public void onEviction(com.facebook.cache.common.CacheEvent event) {
        String url = null;
        if (event != null) {
            // Events are treated as SettableCacheEvent, the type whose key is read for the URL.
            com.facebook.cache.common.CacheKey cacheKey = ((com.facebook.cache.disk.SettableCacheEvent) event).getCacheKey();
            if (cacheKey != null) {
                url = cacheKey.getUriString();
            }
        }
        if (url == null) return;
        // Only CDN images pass this filter, so other cached images produce no log.
        if (!CdnImageLoader.INSTANCE.isCdnImage(url)) return;
        String name = getCdnImageName(url);

        LogUtils2.infoLogAlt(
            "CdnImageCacheEventListener",
            "cdn image " + name + " removed from cache, scene: " + scene.getValue()
        );
    }

    /**
     * 读缓存异常时回调 - 不处理
     * 
     * @param event 缓存事件
     */
    @Override
    public void onReadException(com.facebook.cache.common.CacheEvent event) {
    }

    /**
     * 缓存命中时回调
     * 
     * @param event 缓存事件（包含命中的缓存 key）
     * 
     * 上报事件：cdn_img_cache_result，额外参数：hit=true
     */
    @Override
    public void onHit(com.facebook.cache.common.CacheEvent event) {
        String url = null;
        if (event != null) {
            com.facebook.cache.common.CacheKey cacheKey = ((com.facebook.cache.disk.SettableCacheEvent) event).getCacheKey();
            if (cacheKey != null) {
                url = cacheKey.getUriString();
            }
        }
        // Events without a key or URI produce neither a report nor a log.
        if (url == null) return;
        if (!CdnImageLoader.INSTANCE.isCdnImage(url)) return;
        String name = getCdnImageName(url);

        // Params are name, scene and hit=true. For example, a CDN image img.png hit in the cdn
        // scene reports name=img.png, scene=cdn, hit=true.
        Params params = AppUtils.newTwoPairEntry(
            "name", name,
            "scene", scene.getValue()
        );
        params.put("hit", true);
        ReportManager.reportEvent("cdn_img_cache_result", params);
        LogUtils2.infoLogAlt(
            "CdnImageCacheEventListener",
            "cdn image " + name + " hit cache, scene: " + scene.getValue()
        );
    }

    /**
     * 缓存未命中时回调
     * 
     * @param event 缓存事件（包含未命中的缓存 key）
     * 
     * 上报事件：cdn_img_cache_result，额外参数：hit=false
     */
    @Override
    public void onMiss(com.facebook.cache.common.CacheEvent event) {
        String url = null;
        if (event != null) {
            com.facebook.cache.common.CacheKey cacheKey = ((com.facebook.cache.disk.SettableCacheEvent) event).getCacheKey();
            if (cacheKey != null) {
                url = cacheKey.getUriString();
            }
        }
        if (url == null) return;
        if (!CdnImageLoader.INSTANCE.isCdnImage(url)) return;
        String name = getCdnImageName(url);

        // Mirrors onHit with hit=false, so a scene's hit rate is the share of true among its
        // cdn_img_cache_result events.
        Params params = AppUtils.newTwoPairEntry(
            "name", name,
            "scene", scene.getValue()
        );
        params.put("hit", false);
        ReportManager.reportEvent("cdn_img_cache_result", params);
        LogUtils2.infoLogAlt(
            "CdnImageCacheEventListener",
            "cdn image " + name + " miss cache, scene: " + scene.getValue()
        );
    }

    /**
     * 写缓存前回调 - 不处理
     * 
     * @param event 缓存事件
     */
    @Override
    public void onWriteAttempt(com.facebook.cache.common.CacheEvent event) {
    }

    /**
     * 写缓存异常时回调 - 不处理
     * 
     * @param event 缓存事件
     */
    @Override
    public void onWriteException(com.facebook.cache.common.CacheEvent event) {
    }

    /**
     * 写缓存成功时回调，仅记录日志
     * 
     * @param event 缓存事件（包含成功写入的缓存 key）
     */
    @Override
    public void onWriteSuccess(com.facebook.cache.common.CacheEvent event) {
        // Uses the same key extraction and CDN filter as onHit, but only logs; writes are never
        // reported.
        String url = null;
        if (event != null) {
            com.facebook.cache.common.CacheKey cacheKey = ((com.facebook.cache.disk.SettableCacheEvent) event).getCacheKey();
            if (cacheKey != null) {
                url = cacheKey.getUriString();
            }
        }
        if (url == null) return;
        if (!CdnImageLoader.INSTANCE.isCdnImage(url)) return;
        String name = getCdnImageName(url);

        LogUtils2.infoLogAlt(
            "CdnImageCacheEventListener",
            "cdn image " + name + " cached, scene: " + scene.getValue()
        );
    }
}
