package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FeatureToggleConfig {
   @SerializedName("enable")
   private final boolean enable;

   public FeatureToggleConfig() {
      // Mask 1 forces enable to its default of false, whatever is passed.
      this(false, 1);
   }

   // A set bit 1 of defaultMask replaces the argument with its default value.
   public FeatureToggleConfig(boolean enable, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         enable = false;
      }

      this.enable = enable;
   }

   public final boolean isEnable() {
      return this.enable;
   }
}
