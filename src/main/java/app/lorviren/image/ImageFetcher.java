package app.lorviren.image;

import android.net.Uri;

import androidx.annotation.NonNull;

import app.media.log.MediaLog;
import app.util2.AppUtils;
import b.c.a.r.ImageRequestBuilder;
import b.c.c1.h.PooledByteBuffer;
import b.c.c1.i.CloseableReference;
import b.c.d1.BaseDataSubscriber;
import b.c.d1.DataSource;
import b.c.d1.c;
import b.c.g1.a.a.Fresco;
import x.a.a0_2;
import x.a.g0.e.f.a.a_2;
import x.a.y_2;

/**
 * Emits the encoded bytes for the url as a pooled buffer reference fetched through Fresco.
 */
public final class ImageFetcher implements a0_2<CloseableReference<PooledByteBuffer>> {
    public final String url;

    public ImageFetcher(String str) {
        this.url = str;
    }

    /**
     * Each fetch creates a new single-thread executor to deliver its callbacks.
     */
    @Override
    public void a(@NonNull final y_2<CloseableReference<PooledByteBuffer>> emitter) {
        ((c) Fresco.a().f(ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url)).a(), null)).d(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {

            // Uses the data source's own error when present, else a generic one naming the url, so
            // the emitter always receives a non-null throwable.
            @Override
            public void e(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                Throwable th;
                if (dataSource != null) {
                    th = dataSource.c();
                    if (th != null) {
                        MediaLog.logDebug("图片下载失败: " + th.getMessage());
                    }
                } else {
                    th = null;
                }
                if (th == null) {
                    th = new RuntimeException("图片下载失败unknown,url=" + ImageFetcher.this.url);
                }
                ((a_2) emitter).a(th);
            }

            @Override
            public void f(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                // Only a finished source emits; an unfinished one emits nothing on this call.
                if (dataSource.a()) {
                    CloseableReference<PooledByteBuffer> result = dataSource.getResult();
                    if (result != null) {
                        // The emitter gets its own clone, and the original is closed below, so
                        // downstream must close the clone it receives.
                        try {
                            ((a_2) emitter).b(result.clone());
                        } finally {
                            result.close();
                        }
                    } else {
                        ((a_2) emitter).a(new RuntimeException("fail to fetch, image buffer is null,url=" + ImageFetcher.this.url));
                    }
                }
            }
        }, AppUtils.newSingleThreadExecutor("ImageLoaderUtils$4"));
    }
}
