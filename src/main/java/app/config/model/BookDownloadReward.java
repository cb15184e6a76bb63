/*
 * Gson model holding one load timeout in milliseconds, read from "load_timeout_ms" and zero by
 * default. Equality and hashing depend only on that timeout.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class BookDownloadReward {
   @SerializedName("load_timeout_ms")
   private final long loadTimeoutMs;

   public BookDownloadReward() {
      this.loadTimeoutMs = 0L;
   }

   // Bit 1 of mask selects the default timeout.
   public BookDownloadReward(long loadTimeoutMs, int mask) {
      // Worked example: (5000, 1) stores 0, while (5000, 0) stores 5000.
      if ((mask & 1) != 0) {
         loadTimeoutMs = 0L;
      }

      this.loadTimeoutMs = loadTimeoutMs;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof BookDownloadReward)) {
            return false;
         }

         BookDownloadReward reward = (BookDownloadReward)other;
         // Two rewards are equal exactly when their timeouts match, whatever else the caller
         // holds.
         if (this.loadTimeoutMs != reward.loadTimeoutMs) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Long.hashCode XORs the high and low 32 bits, which stays consistent with equals comparing
      // the long value.
      return Long.hashCode(this.loadTimeoutMs);
   }

   public String toString() {
      return AppUtils.buildLongChar(AppUtils.newBuilderWithText("BookDownloadReward(timeoutMs="), this.loadTimeoutMs, ')');
   }
}
