/*
 * Holds a cache size read from cache_size, which the constructor sets to 10.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CacheSizeConfig {
    @SerializedName("cache_size")
    private final int cacheSize;

    public CacheSizeConfig() {
        this.cacheSize = 10;
    }
}
