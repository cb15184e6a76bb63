package app.reader.render;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.Nullable;

import app.reader.image.ImageSize;

/**
 * Font and inline-image hooks used when drawing lines. DefaultDelegate returns null, empty arrays
 * or -1 for all of them.
 */
public interface TextRenderer {
    View createImageView(@Nullable String str, ImageSize imageSize, int i2, int i3);

    int getFontHeight(String str, int i2);

    int[] getImageBounds(@Nullable String str, ImageSize imageSize);

    int[] getImageSize(@Nullable String str, ImageSize imageSize, int i2, int i3);

    Typeface getTypeface(String str, int i2);

    /** The view of an inline image (createImageView), as the epub blocks ask for it. */
    default View createView(@Nullable String str, ImageSize imageSize, int i2, int i3) {
        return createImageView(str, imageSize, i2, i3);
    }

    /** The colour int of a css colour for a theme state (what getFontHeight resolves), as the epub lines ask for it. */
    default int getColor(String color, int state) {
        return getFontHeight(color, state);
    }
}
