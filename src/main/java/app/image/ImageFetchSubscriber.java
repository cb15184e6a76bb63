package app.image;

import android.net.Uri;

import app.util2.AppUtils;

/**
 * 获取图片数据的任务，结果通过 emitter 发出
 */
public class ImageFetchSubscriber implements x.a.a0_2<b.c.c1.i.a<b.c.a.k.c>> {
    public final String url;
    public final b.c.a.l.d requestOptions;
    public final b.c.a.g.e_2 cacheChoice;
    public final b.c.a.g.b_2 resizeOptions;
    public final String callerId;

    /**
     *
     * @param url 想要获取图片的url
     * @param callerId 获取图片的调用方
     */
    public ImageFetchSubscriber(String url,
                                b.c.a.l.d requestOptions,
                                b.c.a.g.e_2 cacheChoice,
                                b.c.a.g.b_2 resizeOptions, String callerId) {
        this.url = url;
        this.requestOptions = requestOptions;
        this.cacheChoice = cacheChoice;
        this.resizeOptions = resizeOptions;
        this.callerId = callerId;
    }

    @Override
    public void a(final x.a.y_2<b.c.c1.i.a<b.c.a.k.c>> emitter) {
        // Only non-null options replace the builder's values; a null argument leaves the builder's
        // own setting in place.
        b.c.a.r.c requestBuilder = b.c.a.r.c.c(Uri.parse(url));
        if (requestOptions != null) {
            requestBuilder.m = requestOptions;
        }
        if (cacheChoice != null) {
            requestBuilder.c = cacheChoice;
        }
        if (resizeOptions != null) {
            requestBuilder.e = resizeOptions;
        }
        b.c.a.r.b_2 request = requestBuilder.a();
        // callerId goes along with the request in ReportParams, and both callbacks below run on
        // ImageLoaderUtils.EXECUTOR.
        b.c.g1.a.a.d.a().c(
                request,
                new ReportParams(callerId)
        ).d(new b.c.d1.d<b.c.c1.i.a<b.c.a.k.c>>() {
            @Override
            public void e(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
                // The emitter always gets an error here, even when the data source is null or
                // carries no throwable; the fallback message includes the url.
                Throwable throwable = null;
                if (dataSource != null) {
                    throwable = dataSource.c();
                    if (throwable != null) {
                        LogUtils2.errorLogAlt("ImageLoaderUtils", "[fetchDecodeImageBuffer]image load failed: %1s", throwable.getMessage());
                    }
                }
                if (throwable == null) {
                    throwable = new RuntimeException(AppUtils.newBuilderWithText("image load failed unknown,url=")
                            .append(url).toString());
                }
                emitter.a(throwable);
            }

            @Override
            public void f(b.c.d1.e_2<b.c.c1.i.a<b.c.a.k.c>> dataSource) {
                // When dataSource.a() is false this callback returns without emitting anything.
                if (!dataSource.a()) {
                    return;
                }
                b.c.c1.i.a<b.c.a.k.c> image = dataSource.getResult();
                if (image != null) {
                    // image is closed in finally even if emitting throws, so only the clone handed
                    // to the emitter outlives this callback.
                    try {
                        emitter.b(image.clone());
                    } finally {
                        image.close();
                    }
                } else {
                    // A null result is reported as an error rather than emitted.
                    emitter.a(new RuntimeException(AppUtils.newBuilderWithText("fail to fetch, image buffer is null,url=")
                            .append(url).toString()));
                }
            }
        }, ImageLoaderUtils.EXECUTOR);
    }
}
