/*
 * Gson model for a download-ad switch, with an enable flag read from "enable" and a platform block
 * read from "android". Value equality, hashing and the text form all combine these two fields. Two
 * instances with the same flag and equal platform blocks therefore compare equal and hash alike.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookDownloadAdModel {
   @SerializedName("enable")
   private final boolean enable;
   @SerializedName("android")
   private final PlatformProperty platform;

   public BookDownloadAdModel() {
      PlatformProperty platform = new PlatformProperty((BookDownloadReward)null, 1);
      this.enable = false;
      this.platform = platform;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof BookDownloadAdModel)) {
            return false;
         }

         BookDownloadAdModel model = (BookDownloadAdModel)other;
         if (this.enable != model.enable) {
            return false;
         }

         // Intrinsics.areEqual compares null-safely, so two null platform blocks count as equal.
         if (!Intrinsics.areEqual(this.platform, model.platform)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      int enableHash = this.enable ? 1 : 0;
      // Worked example: enable true and a platform hash of 7 give 1 * 31 + 7 = 38.
      return enableHash * 31 + this.platform.hashCode();
   }

   public String toString() {
      return AppUtils.newBuilderWithText("BookDownloadAdModel(enable=").append(this.enable).append(", platform=").append(this.platform).append(')').toString();
   }
}
