/*
 * Holds three cache switches read from JSON through Gson; each one stays false when its key is
 * absent.
 */
package app.config4;

public final class CacheConfig {

    /**
     * 是否开启自动清理缓存
     */
    @com.google.gson.annotations.SerializedName("auto_clean_cache")
    private boolean autoCleanCache;
    /**
     * This key has no description of its own; its getter returns the raw value, which is false
     * unless the JSON sets it true.
     */
    @com.google.gson.annotations.SerializedName("opt_memory_cache_params")
    private boolean optMemoryCacheParams;
    /**
     * 是否开启自动调整大小
     */
    @com.google.gson.annotations.SerializedName("auto_size_enable")
    private boolean autoSizeEnable;

    public static CacheConfig DEFAULT;

    public final boolean isAutoCleanCache() {
        return this.autoCleanCache;
    }

    public final boolean isOptMemoryCacheParams() {
        return this.optMemoryCacheParams;
    }

    public final boolean isAutoSizeEnable() {
        return this.autoSizeEnable;
    }
}
