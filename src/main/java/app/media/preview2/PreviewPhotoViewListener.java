/*
 * Maps image viewer gestures onto a MediaPreviewActivity. Closing with isShare set calls
 * setResultAndExit(false) and finishes. Closing otherwise, and restoring, switch the toolbar and
 * its flag. Dragging fades the background.
 */
package app.media.preview2;

import android.view.View;

import app.media.viewer.PhotoViewListener;

import com.belnevio.lorviren.ui.MediaPreviewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPhotoViewListener implements PhotoViewListener {

	public final MediaPreviewActivity activity;

	public PreviewPhotoViewListener(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClose(boolean isShare) {
		if (isShare) {
			activity.setResultAndExit(false);
			activity.finish();
		} else {
			activity.showToolbar();
			activity.toolbarVisible = false;
		}
	}

	@Override
	public void onRestore() {
		if (MediaPreviewActivity.getContentLayout(activity).getAlpha() != 1.0f) {
			MediaPreviewActivity.getContentLayout(activity).setAlpha(1.0f);
		}
		activity.hideToolbar();
		activity.toolbarVisible = true;
	}

	/**
	 * Alpha falls as rate grows: rate 0.25 leaves the background at 0.75, and rate 1 makes it
	 * fully transparent.
	 */
	@Override
	public void onDrag(float rate) {
		View bg = activity.contentBg;
		if (bg == null) {
			Intrinsics.throwUninitializedPropertyAccessException("contentBg");
			throw null;
		}
		bg.setAlpha(1.0f - rate);
	}
}
