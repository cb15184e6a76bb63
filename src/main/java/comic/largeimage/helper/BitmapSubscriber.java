/*
 * Takes a decoded image from the image pipeline and turns it into a bitmap for a LoadCallback.
 * When a source finishes with a bitmap, the bitmap is shrunk by
 * ComicLargeImageHelper.Companion.downscale and passed to onLoaded. A non-bitmap image, an
 * exception or a missing result is delivered as all nulls, which the callback treats as a failed
 * load, while a pipeline failure forwards its cause. The callback runs on the thread of whatever
 * executor this subscriber was subscribed with.
 */
package comic.largeimage.helper;

import android.graphics.Bitmap;

import app.comic.event.PicMessage;
import app.share.util.ShareUtils;

import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import java.io.IOException;

public final class BitmapSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
   public final PicMessage picMessage;
   public final LoadCallback callback;

   @Override
   public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
      try {
         // never taken; keeps the IOException handler below legal
         if (false) {
            throw (IOException)null;
         }

         Throwable failure;
         if (dataSource != null) {
            failure = dataSource.getFailureCause();
         } else {
            failure = null;
         }

         // When the source carries no cause, neither the callback nor the log hears of the
         // failure.
         if (failure != null) {
            LoadCallback target = this.callback;
            if (target != null) {
               LoadCallback.deliver$default(target, (String)null, failure, (Bitmap)null, 4, (Object)null);
            }

            ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "onFailureImpl = " + failure);
         }
      } catch (IOException exception) {
         ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "onFailureImpl", exception.getMessage());
      }

   }

   @Override
   public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
      // Intermediate results are ignored and only a finished source is read, while a null source
      // falls through and is handled like an empty result.
      if (dataSource != null && !dataSource.isFinished()) {
         return;
      }

      CloseableReference<CloseableImage> imageReference = null;
      if (dataSource != null) {
         imageReference = dataSource.getResult();
      }

      if (imageReference != null) {
         try {
            CloseableImage image = imageReference.get();
            // Only a CloseableBitmap exposes an underlying Bitmap; any other CloseableImage kind
            // goes to the empty delivery below.
            if (image instanceof CloseableBitmap) {
               ComicLargeImageHelper.Companion companion = ComicLargeImageHelper.Companion;
               Bitmap bitmap = ((CloseableBitmap)image).getUnderlyingBitmap();
               // The bitmap is shrunk before the reference is closed in the finally block, because
               // the underlying bitmap belongs to that pipeline reference.
               Bitmap newBitmap = ComicLargeImageHelper.Companion.downscale(companion, bitmap);
               ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", "load bitmap url: " + this.picMessage.url);
               LoadCallback bitmapTarget = this.callback;
               if (bitmapTarget != null) {
                  bitmapTarget.onLoaded((String)null, (Throwable)null, newBitmap);
               }
            } else {
               LoadCallback emptyTarget = this.callback;
               if (emptyTarget != null) {
                  LoadCallback.deliver$default(emptyTarget, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
               }
            }
         } catch (Exception exception) {
            LoadCallback errorTarget = this.callback;
            if (errorTarget != null) {
               LoadCallback.deliver$default(errorTarget, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
            }

            ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "downloadImage ex=%s", exception.getMessage());
         } finally {
            // This runs on every path through the try, including after onLoaded, so the pipeline's
            // reference is released once the result has been handed on.
            imageReference.close();
         }
      } else {
         LoadCallback target = this.callback;
         if (target != null) {
            LoadCallback.deliver$default(target, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
         }
      }

   }

   public BitmapSubscriber(PicMessage picMessage, LoadCallback callback) {
      this.picMessage = picMessage;
      this.callback = callback;
   }
}
