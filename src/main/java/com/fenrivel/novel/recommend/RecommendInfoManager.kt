/*
 * Keeps a timestamp string for each book id, recorded when the reader is exited, in an LRU cache
 * of 20 entries, and mirrors it to local config as JSON. The lazily created single instance
 * reloads the stored JSON in its init block. Each saveExitReaderInfo call updates the cache and
 * rewrites the whole stored string, and buildExitReaderJson exports the current entries under one
 * feature key. RecommendInfoModel is the in-memory form and RecommendInfoCache the serialized
 * form; the two are converted through LruCache snapshots.
 */
package com.fenrivel.novel.recommend

import android.util.LruCache
import app.monitor.util.MonitorUtils
import app.image.JsonUtils
import app.image.LocalConfig
import app.image.LogUtils2
import com.google.gson.annotations.SerializedName
import com.ss.android.ugc.aweme.gsonopt.annotation.GsonOptBean

class RecommendInfoManager private constructor() {

    @JvmField
    var infoModel: RecommendInfoModel = RecommendInfoModel()

    /**
     * Restores the cache once per process; an empty stored string or a parse failure only logs and
     * leaves the cache empty.
     */
    init {
        val cache = LocalConfig.getInstance().getString(KEY_RECOMMEND_INFO_CACHE, "");
        if (MonitorUtils.isEmptyString(cache)) {
            LogUtils2.errorLog(TAG, "recoverRecommendInfoFromLocalCache failed due to empty cache")
        } else {
            try {
                val cacheModel = JsonUtils.fromJsonOptimized<RecommendInfoCache>(cache, RecommendInfoCache::class.java)
                // Entries are put back in stored order, which was the snapshot order from least to
                // most recently used, so recency survives a restart.
                for (entry in (cacheModel as RecommendInfoCache).exitReaderInfo.entries) {
                    infoModel.exitReaderCache.put(entry.key, entry.value)
                }
                LogUtils2.infoLogAlt(
                    TAG,
                    "recoverRecommendInfoFromLocalCache success, $infoModel"
                )
            } catch (e: Exception) {
                LogUtils2.errorLog(
                    TAG,
                    "recoverRecommendInfoFromLocalCache failed, error msg: ${e.message}"
                )
            }
        }
    }

    fun buildExitReaderJson(): String {
        val jsonContent = mutableMapOf<String, Any>()
        // snapshot copies the entries, so the result is an object like {"feature_exit_reader":
        // {bookId: timestamp}} that later puts do not change.
        jsonContent[EX_FEATURE_EXIT_READER] = infoModel.exitReaderCache.snapshot()
        return JsonUtils.toJsonString(jsonContent)
    }

    @Synchronized
    fun saveExitReaderInfo(bookId: String, timeStamp: String) {
        // A repeated bookId overwrites its timestamp and becomes most recent; a 21st distinct id
        // evicts the least recently used one before the whole cache is persisted.
        infoModel.exitReaderCache.put(bookId, timeStamp)
        saveRecommendInfo()
        LogUtils2.infoLogAlt(TAG, "saveExitReaderInfo <${bookId}, $timeStamp> success")
    }

    @Synchronized
    fun saveRecommendInfo() {
        try {
            val cache = RecommendInfoCache()
            cache.exitReaderInfo = infoModel.exitReaderCache.snapshot() as LinkedHashMap<String, String>
            val cacheString = JsonUtils.toJsonString(cache)
            LocalConfig.getInstance().putString(KEY_RECOMMEND_INFO_CACHE, cacheString)
            LogUtils2.infoLogAlt(TAG, "saveRecommendInfo success, recommendInfo: $cache")
        } catch (e: Exception) {
            LogUtils2.errorLog(TAG, "saveRecommendInfo failed, error msg: ${e.message}")
        }
    }

    class RecommendInfoModel {
        var exitReaderCache = LruCache<String, String>(20)

        override fun toString(): String {
            return "RecommendInfoModel(exitReaderInfoMap=${exitReaderCache.snapshot()})"
        }
    }

    @GsonOptBean
    class RecommendInfoCache {
        @SerializedName("exit_reader_info")
        @JvmField
        var exitReaderInfo = LinkedHashMap<String, String>()

        override fun toString(): String {
            return "RecommendInfoCache(exitReaderInfoMap=$exitReaderInfo)"
        }
    }

    companion object {
        private const val TAG = "RecommendInfoManager"
        private const val KEY_RECOMMEND_INFO_CACHE = "recommend_info_cache"
        private const val EX_FEATURE_EXIT_READER = "feature_exit_reader"

        /**
         * Renames the property getter so it does not clash on the JVM with the getInstance
         * function below.
         */
        @get:JvmName("getLazyInstance")
        val instance: RecommendInfoManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RecommendInfoManager()
        }

        /** The instance, as the mall's requests (Java) and the reader ask for it. */
        @JvmStatic
        fun getInstance(): RecommendInfoManager = instance
    }
}
