/*
 * Emits the height of the top screen cutout as a single Integer. From API 28 it uses the safe top
 * inset of the root window insets; below that it uses NotchUtils' status bar height when a notch
 * is detected. It emits 0 whenever no cutout or notch is found.
 */
package app.reader.layout;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import app.ui.screen.NotchUtils;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

// 计算顶部刘海区域高度并发射
public final class WindowInsetsEmitter<T> implements SingleOnSubscribe<Integer> {
	public final View view;

	public WindowInsetsEmitter(View view) {
		this.view = view;
	}

	@Override
	public final void subscribe(SingleEmitter<Integer> emitter) {
		Intrinsics.checkNotNullParameter(emitter, "emitter");
		int sdkInt = Build.VERSION.SDK_INT;
		Integer zero = 0;
		if (sdkInt >= 28) {
			WindowInsets rootWindowInsets = this.view.getRootWindowInsets();
			// getRootWindowInsets returns null for a view that is not attached to a window. The
			// check then throws, and Single.create delivers that as an error instead of a value.
			Intrinsics.checkNotNullExpressionValue(rootWindowInsets, "view.getRootWindowInsets()");
			DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
			if (displayCutout != null) {
				Integer safeInsetTop = displayCutout.getSafeInsetTop();
				((io.reactivex.SingleEmitter) emitter).onSuccess(safeInsetTop);
				return;
			}
			((io.reactivex.SingleEmitter) emitter).onSuccess(zero);
		} else if (NotchUtils.detectNotch(this.view.getContext())) {
			Integer notchHeight = (int) NotchUtils.getStatusBarHeight(this.view.getContext(), false);
			((io.reactivex.SingleEmitter) emitter).onSuccess(notchHeight);
		} else {
			((io.reactivex.SingleEmitter) emitter).onSuccess(zero);
		}
	}
}
