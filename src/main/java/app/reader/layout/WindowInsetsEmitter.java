package app.reader.layout;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import app.ui.screen.NotchUtils;
import x.a.SingleEmitter;
import x.a.SingleOnSubscribe;
import z.x.c.Intrinsics;

// 计算顶部刘海区域高度并发射
public final class WindowInsetsEmitter<T> implements SingleOnSubscribe<Integer> {
	public final View view;

	public WindowInsetsEmitter(View view) {
		this.view = view;
	}

	@Override
	public final void subscribe(SingleEmitter<Integer> emitter) {
		Intrinsics.g(emitter, "emitter");
		int sdkInt = Build.VERSION.SDK_INT;
		Integer zero = 0;
		// On API 28 and above, emits the cutout's safe top inset. If there is no cutout, it emits
		// 0.
		if (sdkInt >= 28) {
			WindowInsets rootWindowInsets = this.view.getRootWindowInsets();
			Intrinsics.f(rootWindowInsets, "view.getRootWindowInsets()");
			DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
			if (displayCutout != null) {
				Integer safeInsetTop = displayCutout.getSafeInsetTop();
				((x.a.g0.e.f.a.a_2) emitter).b(safeInsetTop);
				return;
			}
			((x.a.g0.e.f.a.a_2) emitter).b(zero);
		} else if (NotchUtils.detectNotch(this.view.getContext())) {
			Integer notchHeight = (int) NotchUtils.getStatusBarHeight(this.view.getContext(), false);
			((x.a.g0.e.f.a.a_2) emitter).b(notchHeight);
		} else {
			((x.a.g0.e.f.a.a_2) emitter).b(zero);
		}
	}
}
