/*
 * Holds two int values under JSON keys. Its only constructor sets both to 0, and no getters exist.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class SaveCacheConfig {
   @SerializedName("no_operation_limit_time")
   private final int noOperationLimitTime;
   @SerializedName("save_cache_gap_time")
   private final int saveCacheGapTime;

   public SaveCacheConfig() {
      this.noOperationLimitTime = 0;
      this.saveCacheGapTime = 0;
   }
}
