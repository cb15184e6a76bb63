package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Robolectric's (legacy) BitmapFactory, which ignores options.inBitmap, made to decode into the
 * given bitmap as the device does: the bitmap is reconfigured to the picture's size and takes its
 * pixels.
 */
@Implements(BitmapFactory.class)
public class ShadowPooledBitmapFactory extends ShadowBitmapFactory {

    @Implementation
    protected static Bitmap decodeStream(InputStream stream, Rect outPadding, BitmapFactory.Options options) {
        Bitmap decoded = ShadowBitmapFactory.decodeStream(stream, outPadding, options);
        Bitmap reused = options == null ? null : options.inBitmap;
        if (decoded == null || reused == null || decoded == reused) {
            return decoded;
        }
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        reused.reconfigure(width, height, decoded.getConfig());
        int[] pixels = new int[width * height];
        decoded.getPixels(pixels, 0, width, 0, 0, width, height);
        reused.setPixels(pixels, 0, width, 0, 0, width, height);
        decoded.recycle();
        return reused;
    }
}
