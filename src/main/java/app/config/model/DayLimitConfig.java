/*
 * Holds a day limit that Gson reads from the key "day_limit", 0 when the key is absent.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class DayLimitConfig {
   @SerializedName("day_limit")
   private final int dayLimit;

   public DayLimitConfig() {
       this.dayLimit = 0;
   }
}
