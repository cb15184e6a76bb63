package imageloader.config;

import android.graphics.Bitmap;

/**
 * How the image loader decodes: the bitmap format of its pictures.
 */
public class ImageConfig {

    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        this.bitmapConfig = bitmapConfig;
    }
}
