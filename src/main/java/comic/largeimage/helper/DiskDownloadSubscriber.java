/*
 * Saves the encoded bytes of a fetched page to the file named by its LoadCallback, then reports
 * that path. DiskImageSubscriber uses it for pages that need tiling, so the view can read them
 * from disk instead of from a decoded bitmap. Empty data and read or write errors are reported as
 * all-null results, and pipeline failures forward their cause.
 */
package comic.largeimage.helper;

import android.graphics.Bitmap;

import app.comic.event.PicMessage;
import app.share.util.ShareUtils;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DiskDownloadSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {
   public final LoadCallback callback;
   public final PicMessage picMessage;

   @Override
   public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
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

         // A failure without a cause is dropped here, and the callback is never called.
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
   public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
      // Partial results are ignored, and so is a missing callback, since the callback also carries
      // the target file path.
      if (dataSource.isFinished() && this.callback != null) {
         CloseableReference<PooledByteBuffer> imageReference = dataSource.getResult();
         if (imageReference != null) {
            FileOutputStream fo = null;
            // A second reference keeps the buffer alive while it is streamed, and the finally
            // block closes both it and the original.
            CloseableReference<PooledByteBuffer> imgRef = imageReference.clone();

            try {
               PooledByteBuffer pooledByteBuffer = imgRef.get();
               InputStream fis = new PooledByteBufferInputStream(pooledByteBuffer);
               String filePath = this.callback.filePath;
               // Zero available bytes means there is nothing to write, which is reported as an
               // empty result instead of creating an empty file.
               if (fis.available() > 0) {
                  ShareUtils.logComicLevel(4, "ComicLargeImageViewHelper", "long or big photo write to disk  url: " + this.picMessage.url);
                  // The path is the disk cache location chosen by DiskImageSubscriber, and any
                  // existing file there is overwritten.
                  fo = new FileOutputStream(filePath);
                  byte[] buffer = new byte[1024];

                  while(true) {
                     int len = fis.read(buffer);
                     // At end of stream the file is closed before its path is delivered, so the
                     // reader sees the complete data. Closing it again in the finally block has no
                     // effect on a closed stream.
                     if (len == -1) {
                        fo.close();
                        LoadCallback.deliver$default(this.callback, filePath, (Throwable)null, (Bitmap)null, 4, (Object)null);
                        break;
                     }

                     fo.write(buffer, 0, len);
                     fo.flush();
                  }
               } else {
                  LoadCallback.deliver$default(this.callback, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
               }
            } catch (IOException exception) {
               LoadCallback.deliver$default(this.callback, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
               ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "downloadImage ex=%s", exception.getMessage());
            } finally {
               // fo can still be open here only when an exception left the copy loop early.
               if (fo != null) {
                  try {
                     fo.close();
                  } catch (IOException closeException) {
                     ShareUtils.logComicLevel(6, "ComicLargeImageViewHelper", "downloadImage close ex=%s", closeException.getMessage());
                  }
               }
               imageReference.close();
               imgRef.close();
            }
         } else {
            LoadCallback.deliver$default(this.callback, (String)null, (Throwable)null, (Bitmap)null, 4, (Object)null);
         }
      }

   }

   public DiskDownloadSubscriber(LoadCallback callback, PicMessage picMessage) {
      this.callback = callback;
      this.picMessage = picMessage;
   }
}
