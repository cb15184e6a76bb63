/*
 * Turns a click into a retry request on a LoadingImageLayout's errorClickListener, doing nothing
 * while that listener is null.
 */
package app.media.viewer;

import android.view.View;

import com.belnevio.lorviren.base.viewer.LoadingImageLayout;

public class ViewerClickListener implements View.OnClickListener {

	public final LoadingImageLayout layout;

	public ViewerClickListener(LoadingImageLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		if (layout.errorClickListener != null) {
			layout.errorClickListener.onRetry();
		}
	}
}
