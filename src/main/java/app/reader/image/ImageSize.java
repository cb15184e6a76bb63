/*
 * Carries an image's resource path, its pixel size and the CSS width, height and max limits that
 * apply to it. The size array starts at 0 by 0, so both getters return 0 until something writes
 * it.
 */
package app.reader.image;

import android.graphics.drawable.Drawable;

import app.reader.units.Dimension;

public class ImageSize {
   public boolean resolved;
   public Dimension styleWidth;
   public Dimension styleHeight;
   public Dimension styleMaxWidth;
   public Dimension styleMaxHeight;
   public final String resPath;
   // [0] width, [1] height
   public final int[] size;

   public ImageSize(Drawable drawable, String resPath) {
      this.resPath = resPath;
      this.size = new int[2];
   }

   public int getHeight() {
      return this.size[1];
   }

   public int getWidth() {
      return this.size[0];
   }
}
