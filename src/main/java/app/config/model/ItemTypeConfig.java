/*
 * Gson model with a non-final "type" integer that is 0 by default. It is reset to 0 whenever mask
 * bit 1 is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ItemTypeConfig {
   @SerializedName("type")
   private int type;

   public ItemTypeConfig() {
      this.type = 0;
   }

   // Bit 1 of mask selects the default type.
   public ItemTypeConfig(int type, int mask) {
      // For example, (2, 1) stores 0 and (2, 0) stores 2.
      if ((mask & 1) != 0) {
         type = 0;
      }

      this.type = type;
   }

   public final int getType() {
      return this.type;
   }
}
