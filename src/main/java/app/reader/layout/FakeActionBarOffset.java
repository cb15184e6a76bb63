/*
 * Makes the fake action bar taller by the top cutout inset and stores that inset in the activity's
 * enterType. From API 28 it reads the safe top inset of the root window insets; below that it uses
 * NotchUtils' notch height when a notch is detected.
 */
package app.reader.layout;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import app.image.NotchUtils;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import ebooks.reader.mytopia.bookreader.R;

/**
 * 补充设置虚拟ActionBar的inset
 */
public final class FakeActionBarOffset implements Runnable {
	public final ReaderActivity activity;
	public final View view;

	/**
	 * 更新ActionBar高度
	 * 根据刘海区域高度增加ActionBar的高度
	 */
	@Override
	public final void run() {
		// enterType is reset first, so it stays 0 when no insets, cutout or notch are found.
		this.activity.enterType = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowInsets rootWindowInsets = this.view.getRootWindowInsets();
			if (rootWindowInsets != null) {
				DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
				if (displayCutout != null) {
					this.activity.enterType = displayCutout.getSafeInsetTop();
					ViewGroup.LayoutParams layoutParams = this.activity.findViewById(R.id.fake_action_bar).getLayoutParams();
					// The height is increased, not set: a 56 px bar with an 80 px inset becomes
					// 136 px, and each further run adds another 80.
					layoutParams.height += this.activity.enterType;
				}
			}
		} else if (NotchUtils.checkNotch(this.view.getContext())) {
			this.activity.enterType = (int) NotchUtils.getNotchHeight(this.view.getContext(), false);
			ViewGroup.LayoutParams layoutParams = this.activity.findViewById(R.id.fake_action_bar).getLayoutParams();
			layoutParams.height += this.activity.enterType;
		}
	}

	public FakeActionBarOffset(ReaderActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
}
