/*
 * Applies a color resource to a TextView through a VideoViewStyler that ColorStyleHolder supplies
 * lazily on first use; stylerLazy is the same Lazy under another name.
 */
package app.shortvideo.styling;

import android.widget.TextView;

import androidx.annotation.ColorRes;

import app.settings.ssconfig.AppUtilsKt;

import kotlin.Lazy;

public final class ColorStyleHelper {
    public static final Lazy styler = AppUtilsKt.lazy(ColorStyleHolder.INSTANCE);
    public static final Lazy stylerLazy = styler;

    public static final void applyTextColor(TextView view, @ColorRes int colorRes) {
        ((VideoViewStyler) styler.getValue()).applyTextColor(view, colorRes);
    }
}
