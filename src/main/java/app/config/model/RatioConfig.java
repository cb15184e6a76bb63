/*
 * Holds one float ratio, 0.33 from its only constructor, without a getter.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class RatioConfig {
   @SerializedName("ratio")
   private final float ratio;

   public RatioConfig() {
      this.ratio = 0.33F;
   }
}
