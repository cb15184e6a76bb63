/*
 * Click handler for a MediaPreviewActivity's check control that toggles whether the current pager
 * page's MediaItem is in the selection. Removing an item resets the check view. Adding one first
 * runs validateItem and shows any error through PermissionUtils.permissionDispatcher; on success
 * it marks the check view with the item's index in the selection.
 */
package app.media.preview2;

import android.view.View;

import app.media.picker.PermissionUtils;
import app.media.permission.MessageShower;
import app.media.preview.MediaError;
import app.media.preview.PreviewMediaData;
import app.media.viewer.ImageData;

import com.belnevio.lorviren.base.viewer.ImagePagerAdapter;
import com.belnevio.lorviren.model.MediaItem;
import com.belnevio.lorviren.ui.MediaPreviewActivity;
import com.belnevio.lorviren.widget.CheckView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckClickListener implements View.OnClickListener {

	public final MediaPreviewActivity activity;

	public CheckClickListener(MediaPreviewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Does nothing when the pager is empty or the current page is not PreviewMediaData; an unset
	 * pagerAdapter or checkView throws.
	 */
	@Override
	public final void onClick(View view) {
		ImagePagerAdapter adapter = activity.pagerAdapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
			throw null;
		}
		if (adapter.getCount() <= 0) {
			return;
		}

		ImagePagerAdapter pagerAdapter = activity.pagerAdapter;
		if (pagerAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
			throw null;
		}

		ImageData data = pagerAdapter.getItem(activity.currentIndex);
		if (data instanceof PreviewMediaData) {
			PreviewMediaData preview = (PreviewMediaData)data;
			MediaItem media = preview.media;
			if (activity.selection.selectedItems.contains(media)) {
				activity.selection.selectedItems.remove(media);
				CheckView checkView = activity.checkView;
				if (checkView == null) {
					Intrinsics.throwUninitializedPropertyAccessException("checkView");
					throw null;
				}

				// After removal the check view is given Integer.MIN_VALUE in place of a selection
				// index.
				checkView.setCheckedNum(Integer.MIN_VALUE);
			} else {
				// A null error means the item may be added; with no dispatcher set, a rejected
				// item is dropped without any message.
				MediaError error = activity.selection.validateItem(media, activity);
				boolean valid;
				if (error != null) {
					MessageShower shower = PermissionUtils.permissionDispatcher;
					if (shower != null) {
						shower.show(activity, error.code, error.message);
					}

					valid = false;
				} else {
					valid = true;
				}

				if (valid) {
					activity.selection.addItem(media);
					CheckView checkView = activity.checkView;
					if (checkView == null) {
						Intrinsics.throwUninitializedPropertyAccessException("checkView");
						throw null;
					}

					checkView.setCheckedNum(activity.selection.indexOfItem(media));
				}
			}

			// Runs after removal, addition and rejection alike.
			activity.updateSelectionView();
		}
	}
}
