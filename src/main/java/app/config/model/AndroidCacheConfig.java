/*
 * Holds three int settings and two boolean flags read from five JSON keys, each returned unchanged
 * by its getter. Every default the masked constructor applies is 0 or false, so a set bit only
 * matters when a nonzero or true argument is passed with it.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AndroidCacheConfig {
   @SerializedName("high_android_cache_mb")
   private final int highAndroidCacheMb;
   @SerializedName("low_android_cache_mb")
   private final int lowAndroidCacheMb;
   /**
    * This value is stored as an int rather than a boolean and is returned as such by
    * getEnableDetailDecodeSize.
    */
   @SerializedName("enable_detail_decode_size")
   private final int enableDetailDecodeSize;
   @SerializedName("enable_preload_task")
   private final boolean enablePreloadTask;
   @SerializedName("enable_diff_holder")
   private final boolean enableDiffHolder;

   public AndroidCacheConfig() {
      // Mask 31 = 2^5 - 1 covers all five parameters. The replacements equal the zeros already
      // passed, so the result is 0, 0, 0, false, false either way.
      this(0, 0, 0, false, false, 31);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public AndroidCacheConfig(int highAndroidCacheMb, int lowAndroidCacheMb, int enableDetailDecodeSize, boolean enablePreloadTask, boolean enableDiffHolder, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         highAndroidCacheMb = 0;
      }

      if ((defaultMask & 2) != 0) {
         lowAndroidCacheMb = 0;
      }

      if ((defaultMask & 4) != 0) {
         enableDetailDecodeSize = 0;
      }

      if ((defaultMask & 8) != 0) {
         enablePreloadTask = false;
      }

      if ((defaultMask & 16) != 0) {
         enableDiffHolder = false;
      }

      this.highAndroidCacheMb = highAndroidCacheMb;
      this.lowAndroidCacheMb = lowAndroidCacheMb;
      this.enableDetailDecodeSize = enableDetailDecodeSize;
      this.enablePreloadTask = enablePreloadTask;
      this.enableDiffHolder = enableDiffHolder;
   }

   public final int getEnableDetailDecodeSize() {
      return this.enableDetailDecodeSize;
   }

   public final int getHighAndroidCacheMb() {
      return this.highAndroidCacheMb;
   }

   public final int getLowAndroidCacheMb() {
      return this.lowAndroidCacheMb;
   }

   public final boolean isEnableDiffHolder() {
      return this.enableDiffHolder;
   }

   public final boolean isEnablePreloadTask() {
      return this.enablePreloadTask;
   }
}
