/*
 * Gson model holding a single "enable" flag that always starts false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class AdEnableConfig {
   @SerializedName("enable")
   private final boolean enable;

   public AdEnableConfig() {
      this.enable = false;
   }
}
