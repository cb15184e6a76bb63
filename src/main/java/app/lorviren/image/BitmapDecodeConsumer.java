/*
 * Decodes the encoded bytes of a fetched image into a Bitmap and passes it to the emitter held by
 * the callback, cast to EmitterCallback. A throwable while decoding clears the pipeline's memory
 * and disk caches, fails the emitter and reports the url as an oversized-image failure. The stream
 * over the pooled buffer is closed on both the success and the failure path.
 */
package app.lorviren.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.monitor.util.MonitorUtils;
import app.share.util.ShareUtils;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import io.reactivex.functions.Consumer;
import io.reactivex.SingleEmitter;

public final class BitmapDecodeConsumer implements Consumer<CloseableReference<PooledByteBuffer>> {
    public final ImageCallback callback;
    public final String url;

    public BitmapDecodeConsumer(ImageCallback imageCallback, String str) {
        this.callback = imageCallback;
        this.url = str;
    }

    @Override
    public void accept(CloseableReference<PooledByteBuffer> closeableReference) throws Exception {
        PooledByteBufferInputStream pooledByteBufferInputStream = new PooledByteBufferInputStream(closeableReference.get());
        try {
            // With no callback nothing is decoded and the stream is simply closed below.
            if (this.callback != null) {
                Bitmap bitmap = BitmapFactory.decodeStream(pooledByteBufferInputStream);
                ((SingleEmitter) ((EmitterCallback) this.callback).val$a).onSuccess(bitmap);
            }
        } catch (Throwable e) {
            try {
                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                imagePipeline.clearMemoryCaches();
                imagePipeline.clearDiskCaches();
                ((SingleEmitter) ((EmitterCallback) this.callback).val$a).onError(e);
                MonitorUtils.reportCustomException("OOM caused by the big picture:" + this.url);
            } finally {
                ShareUtils.closeQuietly(pooledByteBufferInputStream);
            }
            // Returns early because the finally above already closed the stream; the success path
            // closes it on the next line instead.
            return;
        }
        ShareUtils.closeQuietly(pooledByteBufferInputStream);
    }
}
