/*
 * Gson model with one "enable" flag. The flag is false unless the second constructor receives true
 * with mask bit 1 clear.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FeatureEnableConfig {
   @SerializedName("enable")
   private final boolean enable;

   public FeatureEnableConfig() {
      this.enable = false;
   }

   // Bit 1 of mask selects the default value.
   public FeatureEnableConfig(boolean enable, int mask) {
      if ((mask & 1) != 0) {
         enable = false;
      }

      this.enable = enable;
   }

   /**
    * This returns the value stored by the constructor, or the value Gson set from the "enable"
    * key.
    */
   public final boolean getEnable() {
      return this.enable;
   }
}
