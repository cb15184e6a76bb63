/*
 * Fetches the still-encoded bytes for a url from the Fresco pipeline and emits them on a Single as
 * a pooled-buffer reference. Success emits a clone of the pipeline's reference and closes the
 * original, so the subscriber owns the emitted reference and must close it. Failure emits the
 * pipeline's cause or, when none is available, a RuntimeException naming the url.
 */
package app.lorviren.image;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.media.log.MediaLog;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class ImageFetcher implements SingleOnSubscribe<CloseableReference<PooledByteBuffer>> {
    public final String url;

    public ImageFetcher(String str) {
        this.url = str;
    }

    /**
     * Callbacks are delivered on ImageLoaderUtils.EXECUTOR.
     */
    @Override
    public void subscribe(@NonNull final SingleEmitter<CloseableReference<PooledByteBuffer>> emitter) {
        ((AbstractDataSource) Fresco.getImagePipeline().fetchEncodedImage(ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url)).build(), null)).subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            @Override
            public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                Throwable th;
                // A null data source and one without a cause both fall through to the fallback
                // error that carries the url.
                if (dataSource != null) {
                    th = dataSource.getFailureCause();
                    if (th != null) {
                        MediaLog.logDebug("图片下载失败: " + th.getMessage());
                    }
                } else {
                    th = null;
                }
                if (th == null) {
                    th = new RuntimeException("图片下载失败unknown,url=" + ImageFetcher.this.url);
                }
                ((SingleEmitter) emitter).onError(th);
            }

            @Override
            public void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Intermediate results are ignored; only the finished one is emitted.
                if (dataSource.isFinished()) {
                    CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                    // A finished source with no result fails the Single instead of leaving it
                    // pending.
                    if (result != null) {
                        // clone takes a second reference for the subscriber, so closing the
                        // original in finally doesn't release the buffer it receives.
                        try {
                            ((SingleEmitter) emitter).onSuccess(result.clone());
                        } finally {
                            result.close();
                        }
                    } else {
                        ((SingleEmitter) emitter).onError(new RuntimeException("fail to fetch, image buffer is null,url=" + ImageFetcher.this.url));
                    }
                }
            }
        }, app.image.ImageLoaderUtils.EXECUTOR);
    }
}
