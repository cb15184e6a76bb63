/*
 * Starts loading a comic page into a ComicLargeImageView and holds the shared pieces that the
 * subscribers use. LargeImageLoader.load first asks the pipeline's bitmap memory cache for the
 * page and subscribes a DiskImageSubscriber on one background thread. That subscriber then chooses
 * between a cached bitmap, a disk file and a fresh download. Companion.needsTiling picks the pages
 * that are too long or too wide for a plain bitmap, and downscale limits the size of bitmaps that
 * are shown directly. Results reach the view only through postImage, which moves them to the main
 * thread.
 */
package comic.largeimage.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.comic.ComicReader;
import app.comic.event.PicMessage;
import app.share.util.ShareUtils;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComicLargeImageHelper {
   public static final ComicLargeImageHelper.Companion Companion = new ComicLargeImageHelper.Companion((DefaultConstructorMarker)null);
   /**
    * It is bound to the main looper, so posted runnables touch the view on the UI thread.
    */
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * All loaders share this one thread, so memory-cache lookups for different pages are handled
    * one after another.
    */
   private static final ExecutorService LOAD_EXECUTOR = PThreadExecutorsUtils.newSingleThreadExecutor(new DefaultThreadFactory("ComicLargeImageViewHelper$Builder"));

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }

      // Shrinks a bitmap wider than 1500 and taller than 2000 into that box; otherwise returns a plain copy
      public static final Bitmap downscale(ComicLargeImageHelper.Companion companion, Bitmap bitmap) {
         int widthValue = bitmap.getWidth();
         int heightValue = bitmap.getHeight();
         float width = (float)widthValue;
         Bitmap result;
         if (width > (float)1500) {
            float height = (float)heightValue;
            if (height > (float)2000) {
               // The larger ratio wins, so both sides fit in the box. For example, a 3000x2400
               // bitmap gives max(2.0, 1.2) = 2.0, a scale of 0.5 and a 1500x1200 result. A
               // 3000x1800 bitmap is not shrunk, because both limits must be exceeded.
               float scale = Math.max(width / (float)1500, height / (float)2000);
               Matrix matrix = new Matrix();
               scale = (float)1 / scale;
               matrix.setScale(scale, scale);
               result = Bitmap.createBitmap(bitmap, 0, 0, widthValue, heightValue, matrix, true);
               return result;
            }
         }

         result = Bitmap.createBitmap(bitmap);
         return result;
      }

      /**
       * picMessage.width must be non-zero, because it divides the height in integer math; load
       * checks this before any subscriber reaches here.
       */
      public final boolean needsTiling(PicMessage picMessage, ComicReader client) {
         int scaledWidth = ShareUtils.getScreenWidth(client.context);
         int scaledHeight = picMessage.height * scaledWidth / picMessage.width;
         Context context = client.context;
         boolean matches;
         // A page qualifies when, scaled to screen width, it is at least three times as tall as it
         // is wide and at least 1.5 screens tall. For example, on a 1080x2340 screen an 800x4000
         // page scales to 1080x5400, giving ratios of 5.0 and about 2.3, so the result is true.
         if ((float)scaledHeight * 1.0F / (float)scaledWidth >= 3.0F && (float)scaledHeight * 1.0F / (float)ShareUtils.getScreenHeight(context) >= 1.5F) {
            matches = true;
         } else {
            matches = false;
         }

         if (!matches) {
            context = client.context;
            // Failing that, a page at least twice the screen width also qualifies; 2400 pixels on
            // a 1080 screen gives about 2.2.
            if (1.0F * (float)picMessage.width / (float)ShareUtils.getScreenWidth(context) >= 2.0F) {
               matches = true;
            } else {
               matches = false;
            }

            if (!matches) {
               return false;
            }
         }

         return true;
      }
   }

   public static final class LargeImageLoader {
      public ComicLargeImageView view;
      public String diskCachePath;

      public final void load(PicMessage picMessage, ComicReader client, com.facebook.imagepipeline.listener.RequestListener requestListener) {
         // This only logs; with a null view the method does nothing further.
         if (this.view == null) {
            ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", "subsamlingScaleImageView is null");
         }

         ComicLargeImageView imageView = this.view;
         if (imageView != null) {
            // The previous image is cleared before the new request, so a reused view does not keep
            // showing the old page.
            imageView.recycle();
            int textureSizeMax;
            int textureSizeMaxHeight;
            ImageRequestBuilder imageRequestBuilder;
            ImageRequest imageRequest;
            // A missing url or a zero size ends the load at once as a failure, and the zero check
            // also keeps the divisions below and in needsTiling from dividing by zero.
            if (!TextUtils.isEmpty((CharSequence)picMessage.url) && picMessage.width != 0 && picMessage.height != 0) {
               Uri uri = Uri.parse(picMessage.url);
               textureSizeMax = ShareUtils.getScreenWidth(client.context);
               imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(uri);
               imageRequestBuilder.setRequestListener(requestListener);
               // The target height keeps the page's aspect ratio at screen width; an 800x4000 page
               // on a 1080 screen asks for 1080x5400.
               textureSizeMaxHeight = picMessage.height * textureSizeMax / picMessage.width;
               if (textureSizeMax > 0 && textureSizeMaxHeight > 0) {
                  imageRequestBuilder.setResizeOptions(new ResizeOptions(textureSizeMax, textureSizeMaxHeight));
               }

               ImagePipeline pipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
               imageRequest = imageRequestBuilder.build();
               Context context = client.context;
               // BITMAP_MEMORY_CACHE limits this fetch to bitmaps already decoded in memory, so a
               // miss finishes with a null result and DiskImageSubscriber moves on to disk or
               // network.
               DataSource<CloseableReference<CloseableImage>> bitmapDataSource = pipeline.fetchDecodedImage(imageRequest, context, ImageRequest.RequestLevel.BITMAP_MEMORY_CACHE);
               // Callbacks run on one shared background thread, so every view update goes through
               // postImage.
               bitmapDataSource.subscribe(new DiskImageSubscriber(imageView, this, picMessage, client, requestListener), LOAD_EXECUTOR);
            } else {
               imageView.notifyLoadResult(false, (Throwable)null);
            }
         }

      }

      /**
       * Every image result, whether from memory, a disk file or a fresh download, reaches the view
       * through this post.
       */
      public static final void postImage(ComicLargeImageHelper.LargeImageLoader loader, ImageSource imageSource, ComicLargeImageView comicLargeImageView) {
         ComicLargeImageHelper.mainHandler.post((Runnable)(new ImageSetRunnable(comicLargeImageView, imageSource)));
      }
   }
}
