package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class ShowTypeConfig {
   @SerializedName("show_type")
   private final int showType;

   public ShowTypeConfig() {
      // Mask 1 defaults showType to 0, the same value passed, so the result is 0.
      this(0, 1);
   }

   // A set bit 1 of defaultMask replaces the argument with its default value.
   public ShowTypeConfig(int showType, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         showType = 0;
      }

      this.showType = showType;
   }

   public final int getShowType() {
      return this.showType;
   }
}
