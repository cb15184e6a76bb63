package app.image.loader.api.service;

import android.net.Uri;
import android.text.TextUtils;

import app.image.ImageLoaderUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Image loading for views that also need the decoded bitmap.
 */
public final class ApiServiceLocator {
    private ApiServiceLocator() {
    }

    /**
     * Shows url in view and hands the decoded bitmap to subscriber off the main thread. An empty
     * url only clears the view.
     */
    public static void loadImage(SimpleDraweeView view, String url, BaseBitmapDataSubscriber subscriber) {
        ImageLoaderUtils.loadImage(view, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageRequest request = ImageRequest.fromUri(Uri.parse(url));
        Fresco.getImagePipeline()
                .fetchDecodedImage(request, view != null ? view.getContext() : null)
                .subscribe(subscriber, ImageLoaderUtils.EXECUTOR);
    }
}
