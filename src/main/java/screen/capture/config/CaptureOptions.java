package screen.capture.config;

import android.graphics.Bitmap;

/**
 * Options of the white-screen capture. The last bitmap is kept and reused while the captured size
 * stays the same; config is the pixel format new capture bitmaps get.
 */
public class CaptureOptions implements CaptureSource {
    public static Bitmap cachedBitmap;
    public static Bitmap.Config config = Bitmap.Config.ARGB_8888;
}
