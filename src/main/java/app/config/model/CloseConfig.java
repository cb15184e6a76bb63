/*
 * Gson model with a single "close" flag that is false unless built with true and mask bit 1 clear.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class CloseConfig {
   @SerializedName("close")
   private final boolean close;

   public CloseConfig() {
      this.close = false;
   }

   // Bit 1 of mask selects the default value.
   public CloseConfig(boolean close, int mask) {
      // For example, (true, 1) stores false and (true, 0) stores true.
      if ((mask & 1) != 0) {
         close = false;
      }

      this.close = close;
   }

   public final boolean getClose() {
      return this.close;
   }
}
