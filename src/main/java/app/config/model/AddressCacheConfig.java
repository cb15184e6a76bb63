/*
 * Holds address-cache settings under three JSON keys: an expiry value, an on/off flag and a count,
 * each exposed through a read-only getter. The masked constructor supplies 45, false and 50 for
 * each argument whose bit is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AddressCacheConfig {
   @SerializedName("get_address_cache_expired_time")
   private final int cacheExpiredTime;
   @SerializedName("is_address_cache_enable")
   private final boolean addressCacheEnable;
   @SerializedName("get_play_address_cache_num")
   private final int playAddressCacheNum;

   public AddressCacheConfig() {
      // Mask 7 sets bits 1, 2 and 4, so the zero, false and zero passed here are all replaced by
      // those defaults.
      this(0, false, 0, 7);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public AddressCacheConfig(int cacheExpiredTime, boolean addressCacheEnable, int playAddressCacheNum, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         cacheExpiredTime = 45;
      }

      if ((defaultMask & 2) != 0) {
         addressCacheEnable = false;
      }

      if ((defaultMask & 4) != 0) {
         playAddressCacheNum = 50;
      }

      this.cacheExpiredTime = cacheExpiredTime;
      this.addressCacheEnable = addressCacheEnable;
      this.playAddressCacheNum = playAddressCacheNum;
   }

   public final int getCacheExpiredTime() {
      return this.cacheExpiredTime;
   }

   public final int getPlayAddressCacheNum() {
      return this.playAddressCacheNum;
   }

   public final boolean isAddressCacheEnable() {
      return this.addressCacheEnable;
   }
}
