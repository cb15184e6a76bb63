/*
 * Wraps one boolean read from the "enable_max" JSON key, false after the no-arg constructor, with
 * equals and hashCode based on that flag alone.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;

public final class ChapterBeforeAdHubMaxModel {
   @SerializedName("enable_max")
   private final boolean enable;

   public ChapterBeforeAdHubMaxModel() {
      this.enable = false;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChapterBeforeAdHubMaxModel)) {
         return false;
      } else {
         return this.enable == ((ChapterBeforeAdHubMaxModel)other).enable;
      }
   }

   @Override
   public int hashCode() {
      int value = this.enable ? 1 : 0;
      int hash;
      // true hashes to 1 and false to 0, matching equals.
      if (value != 0) {
         hash = 1;
      } else {
         hash = value;
      }

      return hash;
   }

   @Override
   public String toString() {
      // The builder, the flag and ')' go to AppUtils.buildBoolChar, whose String is returned.
      StringBuilder builder = AppUtils.newBuilderWithText("ChapterBeforeAdHubMaxModel(enable=");
      return AppUtils.buildBoolChar(builder, this.enable, ')');
   }
}
