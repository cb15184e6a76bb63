/*
 * Decides where a page's image comes from once the memory-cache lookup started by
 * LargeImageLoader.load has finished. A cached bitmap is used directly for pages that do not need
 * tiling. Otherwise the page is mapped to a file in the app cache directory and shown from that
 * file if it exists, or fetched again from its url. Pages that need tiling are fetched as encoded
 * bytes and written to that file by DiskDownloadSubscriber, while other pages are decoded and
 * shrunk by BitmapSubscriber. In both cases the anonymous LoadCallback turns the outcome into
 * either postImage or a failed notifyLoadResult on the view.
 */
package comic.largeimage.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.comic.ComicReader;
import app.comic.event.PicMessage;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.belnevio.comic.lib.view.largeimage.ComicLargeImageView;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.thread_rename.base.DefaultThreadFactory;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.text.StringsKt;


public final class DiskImageSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
   /**
    * Both executors are shared by all instances: disk downloads run on one thread and
    * decoded-bitmap callbacks on another, each handling one page at a time.
    */
   private static final ExecutorService DOWNLOAD_EXECUTOR = AppUtils.newSingleThreadExecutor("ComicLargeImageViewHelper$Companion");
   private static final Executor BITMAP_EXECUTOR = PThreadExecutorsUtils.newSingleThreadExecutor(new DefaultThreadFactory("ComicLargeImageViewHelper$Companion"));
   public final PicMessage picMessage;
   public final ComicReader client;
   public final ComicLargeImageHelper.LargeImageLoader loader;
   public final ComicLargeImageView view;
   public final com.facebook.imagepipeline.listener.RequestListener listener;

   public DiskImageSubscriber(ComicLargeImageView view, ComicLargeImageHelper.LargeImageLoader loader, PicMessage picMessage, ComicReader client, com.facebook.imagepipeline.listener.RequestListener listener) {
      this.view = view;
      this.loader = loader;
      this.picMessage = picMessage;
      this.client = client;
      this.listener = listener;
   }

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

         if (failure != null) {
            // The cause, when present, goes to the view; a failure without one is still reported
            // as a failed load.
            this.view.notifyLoadResult(false, failure);
         } else {
            this.view.notifyLoadResult(false, (Throwable)null);
         }
      } catch (IOException exception) {
         ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "onFailureImpl", exception.getMessage());
      }

   }

   @Override
   public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
      // A null source is not rejected here; it falls through with a null reference into the disk
      // path below.
      if (dataSource != null && !dataSource.isFinished()) {
         return;
      }

      CloseableReference<CloseableImage> imageReference = null;
      if (dataSource != null) {
         imageReference = dataSource.getResult();
      }

      // needsTiling is checked only when a cached bitmap exists. Pages that need tiling skip the
      // memory copy and go to disk, so the view can tile from a file.
      if (imageReference != null && !ComicLargeImageHelper.Companion.needsTiling(this.picMessage, this.client)) {
         try {
            CloseableImage closeableImage = imageReference.get();
            if (closeableImage instanceof CloseableBitmap) {
               ComicLargeImageHelper.Companion companion = ComicLargeImageHelper.Companion;
               Bitmap bitmap = ((CloseableBitmap)closeableImage).getUnderlyingBitmap();
               // The bitmap is shrunk before the reference is closed in the finally block, which
               // releases the pipeline's bitmap.
               Bitmap newBitmap = ComicLargeImageHelper.Companion.downscale(companion, bitmap);
               ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", "already exist in BitmapCache,  url: " + this.picMessage.url);
               ImageSource is = ImageSource.cachedBitmap(newBitmap);
               ComicLargeImageHelper.LargeImageLoader.postImage(this.loader, is, this.view);
            } else {
               this.view.notifyLoadResult(false, (Throwable)null);
            }
         } catch (Exception exception) {
            this.view.notifyLoadResult(false, (Throwable)null);
         } finally {
            imageReference.close();
         }

         // Returning here means the memory-cache path never also starts a disk or network load.
         return;
      }

      // Remote urls map to a file named after their last path segment inside the cache dir
      ComicLargeImageHelper.LargeImageLoader imageLoader = this.loader;
      Context context = this.view.getContext();
      String cachePath = this.picMessage.url;
      // A url that already starts with a slash is taken as a local file path and used unchanged.
      if (!StringsKt.startsWith(cachePath, "/", false)) {
         Uri uri = Uri.parse(cachePath);
         String uriPath = String.valueOf(uri.getPath());
         String fileName;
         if (TextUtils.isEmpty(uriPath)) {
            fileName = UUID.randomUUID().toString();
         } else {
            // The file name is the text after the last separator; a url path of /a/b/page12.jpg
            // gives page12.jpg, and an empty path gets a random UUID name.
            fileName = uriPath.substring(StringsKt.lastIndexOf(uriPath, File.separator, StringsKt.getLastIndex(uriPath), false) + 1);
         }

         Context applicationContext = context.getApplicationContext();
         File cacheDir = applicationContext.getCacheDir();
         String dirPath = cacheDir.getPath() + "/comic_image_cache";
         File dir = new File(dirPath);
         if (!dir.exists()) {
            // The directory is created on first use, so the download has somewhere to write.
            dir.mkdirs();
         }

         cachePath = AppUtils.concat(new StringBuilder().append(dir.toString()), File.separator, fileName);
      }

      // The path is stored on the loader, so the existence check below and the LoadCallback given
      // to DiskDownloadSubscriber use the same file.
      imageLoader.diskCachePath = cachePath;
      String diskCachePath = this.loader.diskCachePath;
      File fileCache;
      boolean cached;
      // Only an existing regular file counts as cached; an empty path or a directory at that path
      // forces a new fetch.
      if (!TextUtils.isEmpty((CharSequence)diskCachePath) && (fileCache = new File(diskCachePath)).exists() && fileCache.isFile()) {
         cached = true;
      } else {
         cached = false;
      }

      if (cached) {
         ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", AppUtils.newStringBuilder("already in DiskCache,   url: ").append(this.picMessage.url).toString());
         ComicLargeImageHelper.LargeImageLoader cachedLoader = this.loader;
         ImageSource is = ImageSource.uri(cachedLoader.diskCachePath);
         ComicLargeImageHelper.LargeImageLoader.postImage(cachedLoader, is, this.view);
         // The memory-cache reference is released on this early return as well, since only the
         // file is used.
         if (imageReference != null) {
            imageReference.close();
         }
         return;
      }

      // filePath tells DiskDownloadSubscriber where to save the bytes. onLoaded then checks in
      // order for an error, a saved path and a bitmap, and treats all nulls as a failure.
      LoadCallback callback = new LoadCallback(this.loader.diskCachePath) {
         @Override
         public void onLoaded(String filePath, Throwable error, Bitmap bitmap) {
            ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", "filePath =%s", filePath);
            if (error != null) {
               DiskImageSubscriber.this.view.notifyLoadResult(false, error);
            } else if (filePath != null) {
               ImageSource is = ImageSource.uri(filePath);
               ComicLargeImageHelper.LargeImageLoader.postImage(DiskImageSubscriber.this.loader, is, DiskImageSubscriber.this.view);
            } else if (bitmap != null) {
               ImageSource is = ImageSource.cachedBitmap(bitmap);
               ComicLargeImageHelper.LargeImageLoader.postImage(DiskImageSubscriber.this.loader, is, DiskImageSubscriber.this.view);
            } else {
               DiskImageSubscriber.this.view.notifyLoadResult(false, (Throwable)null);
            }
         }
      };
      ComicReader comicClient = this.client;
      PicMessage message = this.picMessage;
      com.facebook.imagepipeline.listener.RequestListener requestListener = this.listener;
      ComicLargeImageView largeImageView = this.view;

      // An empty url is reported as a failure without starting any request.
      if (message.url.length() == 0) {
         ShareUtils.logComicError("ComicLargeImageViewHelper", "downloadImage,url is empty");
         largeImageView.notifyLoadResult(false, (Throwable)null);
      } else {
         Uri uri = Uri.parse(message.url);
         ImagePipeline pipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
         int width = ShareUtils.getScreenWidth(comicClient.context);
         ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
         builder.setRequestPriority(Priority.HIGH);
         builder.setRequestListener(requestListener);
         // This uses the same screen-width resize as the memory lookup; an 800x4000 page on a 1080
         // screen gives 1080x5400. Width is non-zero because load checked it before subscribing.
         int height = message.height * width / message.width;
         if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
         }

         ImageRequest request = builder.build();
         // Any earlier request still held by the view is closed before the new one is stored, so
         // the view tracks only the current request.
         if (largeImageView.getDataSource() != null) {
            DataSource oldDataSource = largeImageView.getDataSource();
            if (oldDataSource != null && !oldDataSource.isClosed()) {
               DataSource currentDataSource = largeImageView.getDataSource();
               if (currentDataSource != null) {
                  currentDataSource.close();
               }
            }
         }

         // Pages that need tiling are fetched undecoded and saved to the cache file so the view
         // can read them from disk, while other pages are decoded to a bitmap.
         if (ComicLargeImageHelper.Companion.needsTiling(message, comicClient)) {
            DataSource<CloseableReference<PooledByteBuffer>> encodedDataSource = pipeline.fetchEncodedImage(request, comicClient.context);
            largeImageView.setDataSource(encodedDataSource);
            DiskDownloadSubscriber subscriber = new DiskDownloadSubscriber(callback, message);
            ExecutorService executor = DOWNLOAD_EXECUTOR;
            ((com.facebook.datasource.AbstractDataSource)encodedDataSource).subscribe(subscriber, executor);
         } else {
            DataSource<CloseableReference<CloseableImage>> bitmapDataSource = pipeline.fetchDecodedImage(request, comicClient.context);
            largeImageView.setDataSource(bitmapDataSource);
            bitmapDataSource.subscribe(new BitmapSubscriber(message, callback), BITMAP_EXECUTOR);
         }
      }

      // The reference is released on this path too, after any new request has started.
      if (imageReference != null) {
         imageReference.close();
      }

   }
}
