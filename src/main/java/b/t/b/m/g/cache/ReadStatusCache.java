/*
 * Keeps daily and total read-chapter info as Gson JSON strings in an MMKV store. The store field
 * is assigned from outside the class. Until then, every read returns null, every write returns
 * false and removeValue does nothing. Daily info lives under a key the caller passes, and total
 * info under one fixed key. Any exception while converting or storing is logged and turned into
 * null or false instead of propagating.
 */
package b.t.b.m.g.cache;

import app.image.LogUtils2;
import app.read.model.DailyReadChapterInfo;
import app.read.model.TotalReadChapterInfo;

import com.google.gson.GsonBuilder;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;

public final class ReadStatusCache {
    /**
     * Every public method checks this for null before calling getCache, so an unset store never
     * throws.
     */
    public MMKV cache;
    public final Gson gson;

    public ReadStatusCache() {
        GsonBuilder builder = new GsonBuilder();
        // lenient parsing
        builder.setLenient();
        Gson gson = builder.create();
        this.gson = gson;
    }

    /**
     * Intrinsics throws UninitializedPropertyAccessException when the store is unset, so the throw
     * null after it is never reached.
     */
    public final MMKV getCache() {
        MMKV mmkv = this.cache;
        if (mmkv != null) {
            return mmkv;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cache");
        throw null;
    }

    public final DailyReadChapterInfo getDailyReadChapterInfo(String key) {
        LogUtils2.debugLog("read_status", "getDailyReadChapterInfo begin, useUidKey: " + key);
        try {
            if (this.cache != null) {
                String json = getCache().decodeString(key);
                LogUtils2.debugLog("read_status", "getDailyReadChapterInfo isInitialized key=" + key + "  string=" + json);
                // If the key is absent, decodeString gives null and Gson's fromJson returns null
                // for null input. A missing entry therefore yields null without reaching the
                // catch.
                return this.gson.fromJson(json, DailyReadChapterInfo.class);
            }
            LogUtils2.debugLog("read_status", "getDailyReadChapterInfo not initialized");
            return null;
        } catch (Exception e) {
            LogUtils2.errorLog("read_status", "getDailyReadChapterInfo error: %s", e);
            return null;
        }
    }

    public final TotalReadChapterInfo getTotalReadChapterInfo() {
        LogUtils2.debugLog("read_status", "getTotalReadChapterInfoByDid begin");
        try {
            if (this.cache != null) {
                LogUtils2.debugLog("read_status", "getTotalReadChapterInfoByDid isInitialized");
                // This fixed key is shared with putTotalReadChapterInfo, so both methods touch the
                // same single entry.
                String json = getCache().decodeString("key_did_total_read_chapter_info");
                return this.gson.fromJson(json, TotalReadChapterInfo.class);
            }
            LogUtils2.debugLog("read_status", "getTotalReadChapterInfoByDid not initialized");
            return null;
        } catch (Exception e) {
            LogUtils2.errorLog("read_status", "getDailyReadChapterInfo error: %s", e);
            return null;
        }
    }

    public final boolean putDailyReadChapterInfo(DailyReadChapterInfo value, String key) {
        LogUtils2.debugLog("read_status", "putDailyReadChapterInfo begin, useUidKey: " + key);
        try {
            if (this.cache != null) {
                LogUtils2.debugLog("read_status", "putDailyReadChapterInfo isInitialized");
                String json = this.gson.toJson(value);
                MMKV cache = getCache();
                // Returns MMKV's own success flag for the write.
                return cache.encode(key, json);
            }
            LogUtils2.debugLog("read_status", "putDailyReadChapterInfo not initialized");
            return false;
        } catch (Exception e) {
            LogUtils2.errorLog("read_status", "putDailyReadChapterInfo error, %s", e);
            return false;
        }
    }

    public final boolean putTotalReadChapterInfo(TotalReadChapterInfo value) {
        LogUtils2.debugLog("read_status", "putTotalReadChapterInfoForDid begin");
        try {
            if (this.cache != null) {
                LogUtils2.debugLog("read_status", "putDailyReadChapterInfo isInitialized");
                String json = this.gson.toJson(value);
                MMKV cache = getCache();
                return cache.encode("key_did_total_read_chapter_info", json);
            }
            LogUtils2.debugLog("read_status", "putDailyReadChapterInfo not initialized");
            return false;
        } catch (Exception e) {
            LogUtils2.errorLog("read_status", "putDailyReadChapterInfo error, %s", e);
            return false;
        }
    }

    /**
     * Logs nothing, unlike the other methods, and silently skips the removal while the store is
     * unset.
     */
    public final void removeValue(String key) {
        if (this.cache != null) {
            getCache().remove(key);
        }
    }
}
