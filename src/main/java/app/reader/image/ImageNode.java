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

      /**
       * callback2 is accepted but not stored.
       */
      public Info(int width, int height, Callback2 callback2) {
         this.width = width;
         this.height = height;
      }
   }

   public interface Callback2 {}
}
