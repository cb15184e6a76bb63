/*
 * Gson model with a non-final "group" integer that is 0 by default. The mask constructor resets
 * the group to 0 when mask bit 1 is set.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class GroupConfig6 {
   @SerializedName("group")
   private int group;

   public GroupConfig6() {
      this.group = 0;
   }

   // Bit 1 of mask selects the default group.
   public GroupConfig6(int group, int mask) {
      // For example, (4, 1) stores 0 and (4, 0) stores 4.
      if ((mask & 1) != 0) {
         group = 0;
      }

      this.group = group;
   }

   public final int getGroup() {
      return this.group;
   }
}
