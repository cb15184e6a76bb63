/*
 * Gson model for page ad settings: a layout number, a count of pages without ads and a list of ad
 * unit ids. The defaults are layout 0, two ad-free pages and an empty list, so the list starts out
 * non-null. Equality, hashing and the text form use all three values.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class PageAdV335Config {
   @SerializedName("layout")
   private final int layout;
   @SerializedName("android_admob_unit_ids")
   private final List<String> androidAdMobUnitIds;
   @SerializedName("no_ad_pages")
   private final int noAdPages;

   public PageAdV335Config() {
      this.layout = 0;
      this.noAdPages = 2;
      // EmptyList is Kotlin's shared read-only empty list, so callers cannot add to the default
      // list.
      this.androidAdMobUnitIds = (List)EmptyList.INSTANCE;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PageAdV335Config)) {
            return false;
         }

         PageAdV335Config config = (PageAdV335Config)other;
         if (this.layout != config.layout) {
            return false;
         }

         if (this.noAdPages != config.noAdPages) {
            return false;
         }

         // Intrinsics.areEqual delegates to List.equals, so two lists with the same ids in the
         // same order match.
         if (!Intrinsics.areEqual(this.androidAdMobUnitIds, config.androidAdMobUnitIds)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Worked example: layout 1, noAdPages 2 and an empty list (hash 1) give (1 * 31 + 2) * 31 +
      // 1 = 1024.
      return (this.layout * 31 + this.noAdPages) * 31 + this.androidAdMobUnitIds.hashCode();
   }

   public String toString() {
      return AppUtils.newBuilderWithText("PageAdV335Config(layout=").append(this.layout).append(", noAdPages=").append(this.noAdPages).append(", androidAdMobUnitIds=").append(this.androidAdMobUnitIds).append(')').toString();
   }
}
