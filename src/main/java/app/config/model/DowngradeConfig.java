/*
 * Holds two boolean switches read from JSON keys, each defaulting to false and returned unchanged
 * by its getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DowngradeConfig {
   @SerializedName("enable_downgrade")
   private final boolean enableDowngrade;
   @SerializedName("enable_downgrade_ads")
   private final boolean enableDowngradeAds;

   public DowngradeConfig() {
      // Mask 3 sets both bits. Since both defaults are false, the result is the same as passing
      // false, false with mask 0.
      this(false, false, 3);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public DowngradeConfig(boolean enableDowngrade, boolean enableDowngradeAds, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         enableDowngrade = false;
      }

      if ((defaultMask & 2) != 0) {
         enableDowngradeAds = false;
      }

      this.enableDowngrade = enableDowngrade;
      this.enableDowngradeAds = enableDowngradeAds;
   }

   public final boolean isEnableDowngrade() {
      return this.enableDowngrade;
   }

   public final boolean isEnableDowngradeAds() {
      return this.enableDowngradeAds;
   }
}
