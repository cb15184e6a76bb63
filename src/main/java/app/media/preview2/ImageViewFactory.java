/*
 * Builds one preview page view per ImageData by inflating the media viewer layout. It links the
 * image viewer's gestures to the activity through PreviewPhotoViewListener and the activity
 * itself. It puts the loading layout into a transparent state with status 1. The image load is
 * left to an ImageAttachListener that runs when the page is attached.
 */
package app.media.preview2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.media.viewer.ImageData;
import app.media.viewer.ViewFactory;

import com.belnevio.lorviren.R;
import com.belnevio.lorviren.base.viewer.LoadingImageLayout;
import com.belnevio.lorviren.ui.ImageMediaViewer;
import com.belnevio.lorviren.ui.MediaPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewFactory<T> implements ViewFactory {

	public final MediaPreviewActivity activity;

	public ImageViewFactory(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createView(ViewGroup container, Object data) {
		// The cast runs before the null checks, so a non-ImageData argument fails with
		// ClassCastException and a null one reaches checkNotNullParameter.
		ImageData data1 = (ImageData) data;
		Intrinsics.checkNotNullParameter(container, "container");
		Intrinsics.checkNotNullParameter(data1, "data");
		// Passing false inflates with the container's layout parameters but leaves adding the view
		// to the caller.
		View view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_media_viewer, container, false);
		View imageView = view.findViewById(R.id.image_media_view);
		Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.image_media_view)");
		ImageMediaViewer viewer = (ImageMediaViewer)imageView;
		viewer.setPhotoViewListener(new PreviewPhotoViewListener(activity));
		viewer.setOnMediaInteractionListener(activity);
		View loadingImageLayout = view.findViewById(R.id.loading_image_layout);
		Intrinsics.checkNotNullExpressionValue(loadingImageLayout, "view.findViewById(R.id.loading_image_layout)");
		LoadingImageLayout layout = (LoadingImageLayout)loadingImageLayout;
		layout.setContentBackground(R.color.color_transparent);
		layout.setTextColor(R.color.color_white);
		layout.setStatus(1);
		view.addOnAttachStateChangeListener(new ImageAttachListener(this, data1));
		return view;
	}
}
