package app.image.format;

import com.facebook.imageformat.DefaultImageFormats;
import com.facebook.imageformat.ImageFormat;

/**
 * What the image pipeline can do with each format when it decodes: JPEG can be resized while it
 * is decoded, and the still formats can be downsampled.
 */
public class ImageFormatChecker {

    public static boolean supportsResize(ImageFormat format) {
        return format == DefaultImageFormats.JPEG;
    }

    public static boolean supportsDownsample(ImageFormat format) {
        return format == DefaultImageFormats.JPEG || format == DefaultImageFormats.PNG
                || format == DefaultImageFormats.BMP || format == DefaultImageFormats.WEBP_SIMPLE
                || format == DefaultImageFormats.WEBP_LOSSLESS || format == DefaultImageFormats.WEBP_EXTENDED;
    }
}
