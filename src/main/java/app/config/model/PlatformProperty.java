package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformProperty {
   @SerializedName("book_download_reward")
   private final BookDownloadReward bookDownloadReward;

   public PlatformProperty() {
      // The null here is only acceptable because bit 1 replaces it with a new BookDownloadReward
      // before it reaches Intrinsics.checkNotNullParameter.
      this((BookDownloadReward)null, 1);
   }

   // A set bit 1 of defaultMask replaces the argument with its default value.
   public PlatformProperty(BookDownloadReward bookDownloadReward, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         // Each defaulted instance gets its own BookDownloadReward, built with mask 1.
         bookDownloadReward = new BookDownloadReward(0L, 1);
      }

      Intrinsics.checkNotNullParameter(bookDownloadReward, "bookDownloadReward");
      this.bookDownloadReward = bookDownloadReward;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformProperty)) {
         return false;
      } else if (!Intrinsics.areEqual(this.bookDownloadReward, ((PlatformProperty)other).bookDownloadReward)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // hashCode delegates entirely to bookDownloadReward. It stays consistent with equals only as
      // long as BookDownloadReward's own equals and hashCode agree.
      return this.bookDownloadReward.hashCode();
   }

   @Override
   public String toString() {
      return AppUtils.newBuilderWithText("PlatformProperty(bookDownloadReward=").append(this.bookDownloadReward).append(')').toString();
   }
}
