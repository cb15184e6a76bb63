package app.reader.render;

import android.graphics.Typeface;
import android.view.View;

import reader.ReaderClient;
import app.reader.image.ImageSize;

/**
 * Fallback renderer that supplies nothing: null typeface and view, empty size and bounds arrays,
 * and -1 font height. Callers must treat these as "no value".
 */
public class DefaultDelegate extends BaseDelegate implements TextRenderer {
    public DefaultDelegate(ReaderClient readerClient) {
        super(readerClient);
    }

    @Override
    public Typeface getTypeface(String str, int i2) {
        return null;
    }

    @Override
    public int[] getImageSize(String str, ImageSize imageSize, int i2, int i3) {
        return new int[0];
    }

    @Override
    public View createImageView(String str, ImageSize imageSize, int i2, int i3) {
        return null;
    }

    @Override
    public int getFontHeight(String str, int i2) {
        return -1;
    }

    @Override
    public int[] getImageBounds(String str, ImageSize imageSize) {
        return new int[0];
    }
}
