/*
 * Loads each preview page's bitmap when its view is attached to a window and drops the load when
 * it is detached. On attach, the page that is current while the entry animation is pending may get
 * a fade-in of the content view instead of the crop-out animation. The loading layout is restyled,
 * and the bitmap is fetched on the RxJava io scheduler, with the result delivered on the main
 * thread. A success goes to BitmapSuccessConsumer and a failure to BitmapErrorConsumer. The
 * disposable from the latest attach is kept so that detach can cancel it.
 */
package app.preview;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;

import app.image.BitmapUtils;
import app.media.viewer.ImageData;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.base.viewer.PhotoViewer;
import com.fenrivel.novel.preview.NormalPreviewImageActivity;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * OnAttachStateChangeListener for preview item views.
 */
public class PreviewAttachListener implements View.OnAttachStateChangeListener {

    public final PreviewViewFactory adapter;
    public final ImageData item;
    /**
     * Holds the subscription from the latest attach; it is null before the first attach and after
     * each detach.
     */
    private io.reactivex.disposables.Disposable loadDisposable;

    public PreviewAttachListener(PreviewViewFactory adapter, ImageData item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Runs on every attach, so a view that is detached and attached again fetches its bitmap
     * again. Detach drops any pending load.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        NormalPreviewImageActivity.LOGGER.log(4, "attach to window.");

        NormalPreviewImageActivity activity = adapter.activity;
        ImageData imageData = item;

        NormalPreviewImageActivity.LOGGER.log(4, "loadUrlImage, url is: %s", imageData.url);
        // Only the page being shown while the entry animation is still pending is considered.
        if (activity.animateEnter && activity.photoViewPager.getCurrentItem() == imageData.arrayIndex) {
            boolean cached = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(imageData.url));
            // fade the content in when a remote image still has to be fetched
            if (!imageData.url.startsWith("file") && !cached) {
                ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                animator.addUpdateListener(new ToolbarFadeListener(activity));
                animator.start();
                activity.animateEnter = false;
            }
        }

        PhotoViewer photoViewer = v.findViewById(R.id.photo_view);
        LoadingImageLayout layout = v.findViewById(R.id.loading_image_layout);
        // Black background once attached, as against the transparent one set when the view was
        // created.
        layout.setContentBackground(R.color.black);
        layout.setTextColor(R.color.white);
        loadDisposable = BitmapUtils.getBitmap(imageData.url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BitmapSuccessConsumer(activity, imageData, photoViewer, layout),
                        new BitmapErrorConsumer(activity, imageData, layout, v));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        NormalPreviewImageActivity.LOGGER.log(4, "detach to window");
        // The null check covers a detach with no load started and a second detach in a row.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }
}
