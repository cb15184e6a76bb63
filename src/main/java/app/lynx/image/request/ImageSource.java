package app.lynx.image.request;

import android.net.Uri;

import com.facebook.imageformat.ImageFormat;

/**
 * An image to load: where it comes from and its format, once known.
 */
public class ImageSource {

    public final Uri uri;

    public ImageFormat format = ImageFormat.UNKNOWN;

    public ImageSource(Uri uri) {
        this.uri = uri;
    }

    public ImageFormat getFormat() {
        return format;
    }
}
