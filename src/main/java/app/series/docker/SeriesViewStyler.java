/*
 * Implements VideoViewStyler with minimal styling: applyIcon only sets the drawable resource,
 * applyTextColor changes nothing, and the color getters return 0 with dark mode off.
 */
package app.series.docker;

import android.widget.ImageView;
import android.widget.TextView;

import app.shortvideo.styling.VideoViewStyler;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesViewStyler implements VideoViewStyler {

    @Override
    public void applyIcon(ImageView imageView, int drawableRes, int colorRes) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        imageView.setImageResource(drawableRes);
    }

    @Override
    public void applyTextColor(TextView textView, int colorRes) {
    }

    @Override
    public int getAccentColor() {
        return 0;
    }

    @Override
    public int getDefaultColor() {
        return 0;
    }

    @Override
    public boolean isDarkMode() {
        return false;
    }
}
