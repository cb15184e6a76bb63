/*
 * TextRenderer that does no real work: the typeface and the image view are null, image sizes and
 * bounds are empty arrays, and the font height is -1. Callers must cope with these placeholder
 * results instead of measured values.
 */
package app.reader.render;

import android.graphics.Typeface;
import android.view.View;

import reader.ReaderClient;
import app.reader.image.ImageSize;

public class DefaultDelegate extends BaseDelegate implements TextRenderer {
    public DefaultDelegate(ReaderClient readerClient) {
        super(readerClient);
    }

    @Override
    public Typeface getTypeface(String fontName, int lineType) {
        return null;
    }

    @Override
    public int[] getImageSize(String bookId, ImageSize imageSize, int maxWidth, int maxHeight) {
        // Zero-length array, so reading any index of the result throws.
        return new int[0];
    }

    @Override
    public View createImageView(String bookId, ImageSize imageSize, int maxWidth, int maxHeight) {
        return null;
    }

    @Override
    public int getFontHeight(String color, int state) {
        return -1;
    }

    @Override
    public int[] getImageBounds(String bookId, ImageSize imageSize) {
        return new int[0];
    }
}
