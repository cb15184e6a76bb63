/*
 * Caches chapter play-info responses in two layers: a shared in-memory LRU map keyed by
 * "chapterId_toneId", and a per-book disk store with an expiry, which audiobook responses never
 * reach. cachePlayInfo builds the key and wraps the response, and putMemoryCache stores it. For
 * non-preload calls, putMemoryCache applies a remote enable switch and mirrors playable entries to
 * disk through addDiskCache. hasCache checks memory first, then disk, and copies a disk hit back
 * into memory with the preload flag so it is not written to disk again. putMemoryCache and
 * hasCache resolve the switch from the same two remote settings in the same way.
 */
package app.audio.playinfo.cache;

import android.util.LruCache;

import app.player.callback.AppUtils;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.cache4.CacheFileStore;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config4.EnableConfig;
import app.config.model.OptEnableConfig;
import app.config.model.PreloadDefaultConfig;
import app.audio.monitor.PlayChainTraceMonitor;
import reader.audio.util.AudioUtils;
import app.network.NetworkUtils;

import com.ss.ttvideoengine.model.VideoModel;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;

import org.json.JSONObject;

/**
 * 播放凭证的内存与磁盘缓存
 */
public final class AudioPlayInfoCacheManager {

    /**
     * Singleton through which getMemoryCache reaches the map; the manager methods synchronize on
     * this object.
     */
    public static final AudioPlayInfoCacheManager instance = new AudioPlayInfoCacheManager();

    /**
     * Static and shared by every caller; with the default sizeOf each entry counts as 1, so at
     * most 50 keys are held and the least recently used one is evicted first.
     */
    public static final LruCache<String, VideoModelCacheData> memoryCache = new LruCache<>(50);

    /**
     * audioPlayInfoData must be non-null because its fields are read at once. For audiobooks the
     * chapterId argument is ignored and tone 0 is used, so every audiobook chapter maps to a
     * single "<itemId>_0" key.
     */
    public final void cachePlayInfo(String chapterId, AudioPlayInfoV2 audioPlayInfoData,
                                    boolean isFromPreload) {
        if (audioPlayInfoData.isAudioBook) {
            // The item id is taken from the response, not from the caller's chapterId.
            String chapterId1 = AudioUtils.getRelatedItemId(audioPlayInfoData);
            // 有声书默认用 0 作为 ttsToneId，保存和获取时 key 不变
            String key = PlayPreloadUtils.buildCacheKey(chapterId1, 0L);
            VideoModelCacheData cacheData = new VideoModelCacheData(
                    audioPlayInfoData.bookId,
                    chapterId1,
                    0L,
                    null,
                    audioPlayInfoData);
            putMemoryCache(key, cacheData, isFromPreload);
        } else {
            // Widening to long lets buildCacheKey append the number, so chapter "c1" with tone 3
            // gives "c1_3".
            String key =
                    PlayPreloadUtils.buildCacheKey(chapterId, (long) audioPlayInfoData.ttsToneId);
            VideoModelCacheData cacheData = new VideoModelCacheData(
                    audioPlayInfoData.bookId,
                    chapterId,
                    audioPlayInfoData.ttsToneId,
                    null,
                    audioPlayInfoData);
            putMemoryCache(key, cacheData, isFromPreload);
        }
    }

    /**
     * Preload writes skip the remote switch and never go to disk; non-preload writes are dropped
     * entirely unless the switch is on. A null key stores nothing.
     */
    public final synchronized void putMemoryCache(String key, VideoModelCacheData dataCache, boolean isFromPreload) {
        if (!isFromPreload) {
            // ab_reversal_2023 开启时读取缓存实验配置，否则使用默认配置
            Object reversalConfig = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig());
            EnableConfig cacheConfig;
            // When the reversal flag is off, the built-in default decides. The casts rely on
            // getValue returning an object of the same type as the supplied default.
            if (!((OptEnableConfig) reversalConfig).isEnable()) {
                cacheConfig = PreloadDefaultConfig.DEFAULT;
            } else {
                Object config = SsConfigManager.getValue("audio_play_info_cache_v430", new PreloadDefaultConfig());
                cacheConfig = (PreloadDefaultConfig) config;
            }
            // Only an enable value of exactly 1 lets the entry through; any other value drops it
            // from memory as well as from disk.
            if (cacheConfig.getEnable() != 1) {
                return;
            }
        }
        if (key != null) {
            // Replaces any earlier entry under the same key and may evict the least recently used
            // one.
            memoryCache.put(key, dataCache);
            if (!isFromPreload) {
                Object reversalConfig = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig());
                EnableConfig cacheConfig;
                if (!((OptEnableConfig) reversalConfig).isEnable()) {
                    cacheConfig = PreloadDefaultConfig.DEFAULT;
                } else {
                    Object config = SsConfigManager.getValue("audio_play_info_cache_v430", new PreloadDefaultConfig());
                    cacheConfig = (PreloadDefaultConfig) config;
                }
                // The entry goes to disk only if it holds a playable model; addDiskCache then
                // skips audiobooks and null models.
                if (cacheConfig.getEnable() == 1 && dataCache.hasPlayableModel()) {
                    addDiskCache(key, dataCache.videoModelData);
                }
            }
        }
    }

    /**
     * Writes one record per key into the directory "audio_info_cache_<bookId>". The record is the
     * serialized response, prefixed with a timestamp id built from the remaining lifetime in
     * seconds.
     */
    public final void addDiskCache(final String key, final AudioPlayInfoV2 audioPlayInfoV2) {
        if (audioPlayInfoV2 == null) {
            return;
        }
        if (audioPlayInfoV2.isAudioBook) { // 有声书不写磁盘缓存
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long nowSeconds = currentTimeMillis / 1000;

        // 过期时间取 VideoRef 的 220 字段，没有则默认为 1 天有效期
        long diskExpiredTime;
        VideoModel videoModel = PlayPreloadUtils.parseVideoModel(audioPlayInfoV2.videoModel);
        diskExpiredTime = (videoModel == null) ? 0 : videoModel.getVideoRefLong(220);
        // A missing or unparseable model yields 0 here, so with now = 1,000,000 s the expiry
        // becomes 1,086,400 and the lifetime 86,400 s.
        if (diskExpiredTime <= 0) {
            diskExpiredTime = nowSeconds + 1 * 24 * 60 * 60;
        }

        String bookId = audioPlayInfoV2.bookId;
        LogUtils2.infoLog("AudioPlayInfoCacheManager",
                "addDiskCache, bookId: " + bookId + ", key: " + key + ", diskExpiredTime: " +
                        AppUtilsKt.parseDateOrNow(diskExpiredTime * 1000, "yyyy-MM-dd HH:mm:ss"));

        String cacheKeyV2 = "audio_info_cache_" + bookId;

        // 清除旧缓存
        AppUtils.clearPublicCache("0", cacheKeyV2);

        // Remaining lifetime in seconds: an expiry of 1,000,500 at now = 1,000,000 gives 500, and
        // an expiry already in the past is clamped to 0 on the next line.
        int diskExpiredDuration = (int) (diskExpiredTime - nowSeconds);
        diskExpiredDuration = Math.max(diskExpiredDuration, 0);

        // If serialization fails, nothing is stored for this key, although the clear above has
        // already run.
        JSONObject jsonObject = JsonUtils.toJsonObjectOrNull(audioPlayInfoV2);
        if (jsonObject != null) {
            CacheFileStore.open(AppUtils.getPublicUserDir("0", cacheKeyV2))
                    .put(key, AppUtils.buildTimestampId(diskExpiredDuration) + jsonObject.toString());
        }
    }

    /**
     * Returns null for a null key. On a non-silent hit, the entry is written to disk again under a
     * key rebuilt from chapterId and the cached tone id. This path does not check the remote
     * switch.
     */
    public final synchronized VideoModelCacheData getMemoryCache(String key, String chapterId, boolean silent) {
        if (key == null) {
            return null;
        }
        VideoModelCacheData data = instance.memoryCache.get(key);
        if (data != null && !silent) {
            addDiskCache(PlayPreloadUtils.buildCacheKey(chapterId, data.videoModelData == null ? null : Long.valueOf(data.videoModelData.ttsToneId)), data.videoModelData);
        }
        return data;
    }

    /**
     * Performs two reads. The first always passes true and is used only to record has_disk_cache
     * when isHit is false. The second passes true only while offline (the log calls this
     * useExpiredData), and its result is the one returned. Any Throwable yields null.
     */
    public final AudioPlayInfoV2 getDiskCache(String bookId, String key, boolean isHit) {
        AudioPlayInfoV2 cache = null;
        try {
            String cacheKeyV2 = "audio_info_cache_" + bookId;
            cache = (AudioPlayInfoV2) AppUtils.readJsonFromCacheWithFlag("0", cacheKeyV2, key, AudioPlayInfoV2.class, true);
            if (!isHit) {
                PlayChainTraceMonitor.getInstance()
                        .putCategory("has_disk_cache", cache == null ? "0" : "1");
            }

            boolean networkNotAvailable = !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext());
            LogUtils2.infoLog("AudioPlayInfoCacheManager", "getDiskCache, bookId: " + bookId + ", useExpiredData: " + networkNotAvailable);
            cache = (AudioPlayInfoV2) AppUtils.readJsonFromCacheWithFlag(
                    "0",
                    "audio_info_cache_" + bookId,
                    key,
                    AudioPlayInfoV2.class,
                    networkNotAvailable
            );
        } catch (Throwable throwable) {
            LogUtils2.errorLogAlt("AudioPlayInfoCacheManager", "getDiskCache error: " + throwable);
            cache = null;
        }
        return cache;
    }

    /**
     * Checks in order: memory, silently, so no disk write; then the remote switch; then a null
     * key; then disk. When isHit is true, no trace categories are recorded. A memory entry without
     * a playable model falls through to the disk lookup.
     */
    public final synchronized boolean hasCache(String key, String bookId, boolean isHit) {
        VideoModelCacheData cache = getMemoryCache(key, "", true);
        LogUtils2.infoLog("AudioPlayInfoCacheManager", "getMemoryCache, key: " + key + ", cache: " + cache);
        if (cache != null && cache.hasPlayableModel()) {
            if (!isHit) {
                PlayChainTraceMonitor.getInstance().putCategory("has_hit_memory_cache", "1");
            }
            return true;
        }
        Object reversalConfig = SsConfigManager.getValue("ab_reversal_2023", new OptEnableConfig());
        EnableConfig cacheConfig;
        if (!((OptEnableConfig) reversalConfig).isEnable()) {
            cacheConfig = PreloadDefaultConfig.DEFAULT;
        } else {
            Object config = SsConfigManager.getValue("audio_play_info_cache_v430", new PreloadDefaultConfig());
            cacheConfig = (PreloadDefaultConfig) config;
        }
        if (cacheConfig.getEnable() != 1) {
            return false;
        }
        // Checked only after the memory lookup, which already returns null for a null key.
        if (key == null) {
            return false;
        }
        AudioPlayInfoV2 diskCache = getDiskCache(bookId, key, isHit);
        LogUtils2.infoLog("AudioPlayInfoCacheManager", "getDiskCache, key: " + key + ", bookId: " + (diskCache == null ? null : diskCache.bookId));
        if (diskCache != null) {
            if (!isHit) {
                PlayChainTraceMonitor.getInstance().putCategory("has_hit_disk_cache", "1");
            }
            // The copied entry has empty ids, tone 0 and the preload flag. Because of that flag,
            // putMemoryCache skips the switch and the disk write.
            putMemoryCache(key, new VideoModelCacheData("", "", 0L, "", diskCache),
                    true);
        }
        return diskCache != null;
    }
}
