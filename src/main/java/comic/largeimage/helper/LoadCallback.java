package comic.largeimage.helper;

import android.graphics.Bitmap;

/**
 * filePath is fixed when the callback is created and is the file DiskDownloadSubscriber writes to.
 */
public abstract class LoadCallback {
   public final String filePath;

   public abstract void onLoaded(String filePath, Throwable error, Bitmap bitmap);

   // The bitmap argument is replaced by null when its default bit is set in the mask
   public static void deliver$default(LoadCallback callback, String filePath, Throwable error, Bitmap bitmap, int mask, Object marker) {
      int defaultMask = mask & 4;
      callback.onLoaded(filePath, error, defaultMask != 0 ? null : bitmap);
   }

   public LoadCallback(String filePath) {
      this.filePath = filePath;
   }
}
