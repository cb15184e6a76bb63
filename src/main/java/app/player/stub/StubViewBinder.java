/*
 * View styler stub that leaves text and image views unchanged, reports zero for both colors, and
 * has dark mode off.
 */
package app.player.stub;

import android.widget.ImageView;
import android.widget.TextView;

import app.shortvideo.styling.VideoViewStyler;

/** 视图绑定器 */
public final class StubViewBinder implements VideoViewStyler {
    @Override
    public void applyTextColor(TextView textView, int code) {
    }

    @Override
    public void applyIcon(ImageView imageView, int progress, int colorBlue) {
        // Only the image view is null-checked, so applyTextColor accepts a null text view.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imageView");
    }

    @Override
    public int getDefaultColor() {
        return 0;
    }

    @Override
    public int getAccentColor() {
        return 0;
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }
}
