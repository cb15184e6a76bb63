/*
 * Resizes a view by writing width and height into its current LayoutParams and setting them back
 * so the view lays out again. A view without LayoutParams throws NullPointerException.
 */
package app.lorderex.util;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSizer {
    public static final void setViewSize(View view, int width, int height) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Intrinsics.checkNotNullExpressionValue(layoutParams, "view.layoutParams");
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
