/*
 * Attaches a throttled click listener to a view through AppUtils.setClickWithFeedback, with ratio
 * and color set to -1. A null view is ignored, while a null listener fails the parameter check.
 */
package app.image;

import android.view.View;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickKt {
    public static final void bindClick(View view, View.OnClickListener onClickListener, int throttleInterval) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        if (view != null) {
            AppUtils.setClickWithFeedback(view, onClickListener, throttleInterval, -1.0f, -1, null, null, 48);
        }
    }
}
