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
    View createImageView(@Nullable String bookId, ImageSize imageSize, int maxWidth, int maxHeight);

    int getFontHeight(String color, int state);

    int[] getImageBounds(@Nullable String bookId, ImageSize imageSize);

    int[] getImageSize(@Nullable String bookId, ImageSize imageSize, int maxWidth, int maxHeight);

    Typeface getTypeface(String fontName, int lineType);

    /** The view of an inline image (createImageView), as the epub blocks ask for it. */
    default View createView(@Nullable String bookId, ImageSize imageSize, int maxWidth, int maxHeight) {
        return createImageView(bookId, imageSize, maxWidth, maxHeight);
    }

    /** The colour int of a css colour for a theme state (what getFontHeight resolves), as the epub lines ask for it. */
    default int getColor(String color, int state) {
        return getFontHeight(color, state);
    }
}
