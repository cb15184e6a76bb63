/*
 * Gson model with one "size" integer that is -1 by default. A Companion builds a shared DEFAULT
 * instance when the class loads.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SizeConfig3 {
   public static final SizeConfig3.Companion Companion = new SizeConfig3.Companion((DefaultConstructorMarker)null);
   /**
    * Static fields initialise in textual order: Companion is assigned before DEFAULT, so
    * createDefault can already be called on this line.
    */
   public static final SizeConfig3 DEFAULT = SizeConfig3.Companion.createDefault();
   @SerializedName("size")
   private final int size;

   public SizeConfig3() {
      this.size = -1;
   }

   // Bit 1 of mask selects the default size (-1).
   public SizeConfig3(int size, int mask) {
      // For example, (10, 1) stores -1 and (10, 0) stores 10.
      if ((mask & 1) != 0) {
         size = -1;
      }

      this.size = size;
   }

   public final int getSize() {
      return this.size;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      public final SizeConfig3 createDefault() {
         // Mask 1 overrides the 0 argument, so DEFAULT ends up with size -1.
         return new SizeConfig3(0, 1);
      }
   }
}
