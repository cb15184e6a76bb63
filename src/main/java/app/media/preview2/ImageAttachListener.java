/*
 * Loads a preview page's image each time its view is attached to the window, and cancels the load
 * when the view is detached. On attach it may start the activity's one-time enter animation. It
 * then turns the page's loading layout to a black background with white text and fetches the
 * bitmap for the page's URL. The bitmap passes through OrientationFixer on an I/O thread, and the
 * result or error is delivered on the main thread to the preview consumers.
 */
package app.media.preview2;

import android.animation.ValueAnimator;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.media.log.MediaLog;
import app.media.viewer.ImageData;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.ui.ImageMediaViewer;
import com.belnevio.lorviren.ui.MediaPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageAttachListener implements View.OnAttachStateChangeListener {

	public final ImageViewFactory holder;
	public final ImageData data;
	/**
	 * Subscription of the load started by the latest attach; null before the first attach and
	 * after each detach.
	 */
	private io.reactivex.disposables.Disposable loadDisposable;

	public ImageAttachListener(ImageViewFactory activity, ImageData data) {
		this.holder = activity;
		this.data = data;
	}

	@Override
	public void onViewAttachedToWindow(View v) {
		Intrinsics.checkNotNullParameter(v, "v");
		MediaLog.INSTANCE.logPreview("attach to window.");

		MediaPreviewActivity context = holder.activity;
		ImageData data = this.data;

		MediaLog.INSTANCE.logPreview("loadUrlImage, url is " + data.url);
		// Play the enter animation once, for the current page, when its image is not already in the memory cache
		if (context.animateEnabled) {
			ViewPager viewPager = context.viewPager;
			if (viewPager == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewPager");
				throw null;
			}
			if (viewPager.getCurrentItem() == data.arrayIndex && !com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().isInBitmapMemoryCache(Uri.parse(data.url))) {
				ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
				animator.addUpdateListener(new PreviewAnimatorUpdater(context));
				animator.start();
				// Clearing the flag keeps later attaches of any page from starting the animation
				// again.
				context.animateEnabled = false;
			}
		}
		View imageView = v.findViewById(R.id.image_media_view);
		Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.image_media_view)");
		ImageMediaViewer viewer = (ImageMediaViewer) imageView;
		View loadingImageLayout = v.findViewById(R.id.loading_image_layout);
		Intrinsics.checkNotNullExpressionValue(loadingImageLayout, "view.findViewById(R.id.loading_image_layout)");
		LoadingImageLayout layout = (LoadingImageLayout) loadingImageLayout;
		layout.setContentBackground(R.color.color_black);
		layout.setTextColor(R.color.color_white);
		// subscribeOn moves both the fetch and the orientation step onto Schedulers.io(), while
		// observeOn makes both consumers run on the main thread.
		loadDisposable = app.image.BitmapUtils.getBitmap(data.url).map(new OrientationFixer<>(context, data)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(new PreviewBitmapLoadedConsumer<>(context, data, viewer, layout), new PreviewBitmapErrorConsumer<>(context, data, layout, v));
	}

	@Override
	public void onViewDetachedFromWindow(View v) {
		Intrinsics.checkNotNullParameter(v, "v");
		// Detach logs and drops any pending bitmap load.
		MediaLog.INSTANCE.logPreview("detach to window");
		if (loadDisposable != null) {
			loadDisposable.dispose();
			loadDisposable = null;
		}
	}
}
