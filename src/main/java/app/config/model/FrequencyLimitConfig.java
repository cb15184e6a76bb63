/*
 * Gson model pairing a count limit with a day interval, read from "countLimit" and "dayInterval".
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class FrequencyLimitConfig {
   @SerializedName("countLimit")
   private final int countLimit;
   @SerializedName("dayInterval")
   private final int dayInterval;

   public FrequencyLimitConfig() {
      // Mask 3 sets both bits, so the no-arg form yields -1 for each limit, not the 0 arguments
      // written here.
      this(0, 0, 3);
   }

   // Bits 1 and 2 of mask select the default (-1) for each limit.
   public FrequencyLimitConfig(int countLimit, int dayInterval, int mask) {
      // Worked example: (3, 7, 2) keeps count 3 and sets the interval to -1.
      if ((mask & 1) != 0) {
         countLimit = -1;
      }

      if ((mask & 2) != 0) {
         dayInterval = -1;
      }

      this.countLimit = countLimit;
      this.dayInterval = dayInterval;
   }

   public final int getCountLimit() {
      return this.countLimit;
   }

   public final int getDayInterval() {
      return this.dayInterval;
   }
}
