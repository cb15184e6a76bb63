package app.config.model;

import b.j.d.w.b_2;

public final class SaveCacheConfig {
   @b_2("no_operation_limit_time")
   private final int noOperationLimitTime;
   @b_2("save_cache_gap_time")
   private final int saveCacheGapTime;

   /**
    * Both fields start at 0, and the class declares no getters for them.
    */
   public SaveCacheConfig() {
      this.noOperationLimitTime = 0;
      this.saveCacheGapTime = 0;
   }
}
