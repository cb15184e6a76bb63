/*
 * Fetches and decodes one image through the Fresco image pipeline, as the source of an RxJava
 * Single. On subscribe it builds an ImageRequest from the url plus whichever optional listener,
 * resize and decode settings were given. It then starts fetchDecodedImage tagged with a
 * ReportParams for callerId and attaches a data subscriber whose callbacks run on
 * ImageLoaderUtils.EXECUTOR. A failure becomes onError, carrying either the source's cause or a
 * RuntimeException that names the url. A finished result becomes onSuccess with a cloned
 * reference, which the downstream then owns.
 */
package app.image;

import android.net.Uri;

import app.util2.AppUtils;

/**
 * 获取图片数据的任务，结果通过 emitter 发出
 */
public class ImageFetchSubscriber implements io.reactivex.SingleOnSubscribe<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> {
    public final String url;
    /**
     * The RequestListener attached to the request when it is non-null.
     */
    public final com.facebook.imagepipeline.listener.RequestListener requestOptions;
    /**
     * The ResizeOptions applied to the request when they are non-null.
     */
    public final com.facebook.imagepipeline.common.ResizeOptions cacheChoice;
    /**
     * The ImageDecodeOptions applied to the request when they are non-null.
     */
    public final com.facebook.imagepipeline.common.ImageDecodeOptions resizeOptions;
    public final String callerId;

    /**
     *
     * @param url 想要获取图片的url
     * @param callerId 获取图片的调用方
     */
    public ImageFetchSubscriber(String url,
                                com.facebook.imagepipeline.listener.RequestListener requestOptions,
                                com.facebook.imagepipeline.common.ResizeOptions cacheChoice,
                                com.facebook.imagepipeline.common.ImageDecodeOptions resizeOptions, String callerId) {
        this.url = url;
        this.requestOptions = requestOptions;
        this.cacheChoice = cacheChoice;
        this.resizeOptions = resizeOptions;
        this.callerId = callerId;
    }

    @Override
    public void subscribe(final io.reactivex.SingleEmitter<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> emitter) {
        // Each optional setting below is applied only when it is non-null, so a null leaves the
        // builder's default in place.
        com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (requestOptions != null) {
            requestBuilder.setRequestListener(requestOptions);
        }
        if (cacheChoice != null) {
            requestBuilder.setResizeOptions(cacheChoice);
        }
        if (resizeOptions != null) {
            requestBuilder.setImageDecodeOptions(resizeOptions);
        }
        com.facebook.imagepipeline.request.ImageRequest request = requestBuilder.build();
        // The subscriber's callbacks run on ImageLoaderUtils.EXECUTOR, so the emitter is signalled
        // from that executor's thread, not from the thread that subscribed.
        com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(
                request,
                new ReportParams(callerId)
        ).subscribe(new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>() {
            @Override
            public void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // The cause is logged only when one exists. A null dataSource or a null cause
                // falls back to a RuntimeException carrying the url, so onError is never handed
                // null.
                Throwable throwable = null;
                if (dataSource != null) {
                    throwable = dataSource.getFailureCause();
                    if (throwable != null) {
                        LogUtils2.errorLogAlt("ImageLoaderUtils", "[fetchDecodeImageBuffer]image load failed: %1s", throwable.getMessage());
                    }
                }
                if (throwable == null) {
                    throwable = new RuntimeException(AppUtils.newBuilderWithText("image load failed unknown,url=")
                            .append(url).toString());
                }
                emitter.onError(throwable);
            }

            @Override
            public void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // When dataSource.isFinished() is false this callback returns without emitting anything.
                if (!dataSource.isFinished()) {
                    return;
                }
                // getResult hands back a reference that the caller must close. The clone goes to
                // the emitter and the original is closed in finally, so the image stays alive
                // through the downstream's clone alone.
                com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> image = dataSource.getResult();
                if (image != null) {
                    try {
                        emitter.onSuccess(image.clone());
                    } finally {
                        image.close();
                    }
                } else {
                    // A finished source with no result is treated as an error that names the url.
                    emitter.onError(new RuntimeException(AppUtils.newBuilderWithText("fail to fetch, image buffer is null,url=")
                            .append(url).toString()));
                }
            }
        }, ImageLoaderUtils.EXECUTOR);
    }
}
