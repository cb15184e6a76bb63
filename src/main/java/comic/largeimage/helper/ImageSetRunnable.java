/*
 * Posted to the main thread by postImage, it sets the image source on the view and then reports a
 * successful load, in that order.
 */
package comic.largeimage.helper;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;

public final class ImageSetRunnable implements Runnable {
   public final ComicLargeImageView view;
   public final ImageSource source;

   @Override
   public final void run() {
      this.view.setImage(this.source);
      this.view.notifyLoadResult(true, (Throwable)null);
   }

   public ImageSetRunnable(ComicLargeImageView view, ImageSource source) {
      this.view = view;
      this.source = source;
   }
}
