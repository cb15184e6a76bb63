package app.reader.image;

import androidx.annotation.NonNull;

public class ImageNode {
   public boolean visible;
   public Info info;
   public String key;

   /**
    * info must not be null.
    */
   public ImageNode(String key, @NonNull Info info) {
      this.key = key;
      this.info = info;
   }

   public static class Info {
      public int width;
      public int height;
      public boolean enabled = true;
      /** The link's colour, and its colour while pressed (visible): the two ints it is made with. */
      public int inactiveColor;
      public int activeColor;

      /**
       * callback2 is accepted but not stored.
       */
      public Info(int width, int height, Callback2 callback2) {
         this.width = width;
         this.height = height;
         this.inactiveColor = width;
         this.activeColor = height;
      }
   }

   public interface Callback2 {}
}
