/*
 * Gson model with one "press_time" integer. It defaults to 500 from the no-arg constructor, or
 * from the mask constructor when mask bit 1 is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class PressTimeConfig {
   @SerializedName("press_time")
   private final int pressTime;

   public PressTimeConfig() {
      this.pressTime = 500;
   }

   // Bit 1 of mask selects the default press time.
   public PressTimeConfig(int pressTime, int mask) {
      // For example, (300, 1) stores 500 and (300, 0) stores 300.
      if ((mask & 1) != 0) {
         pressTime = 500;
      }

      this.pressTime = pressTime;
   }

   public final int getPressTime() {
      return this.pressTime;
   }
}
