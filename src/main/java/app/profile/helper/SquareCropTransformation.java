package app.profile.helper;

import android.graphics.Bitmap;

/**
 * Used by ProfileHelper's in-process crop fallback, matching the 360 by 360 size the crop intent
 * requests.
 */
public final class SquareCropTransformation extends b.c.a.r.a {
    public SquareCropTransformation(int width, int height) {
    }

    // crops the centered 360x360 square, otherwise falls back to the default processing
    @Override
    public b.c.c1.i.a<Bitmap> c(Bitmap bitmap, b.c.a.e.b_2 bitmapFactory) {
        b.c.c1.i.a<Bitmap> cropped;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Both sides must be at least 360, otherwise the offsets below would be negative.
            if (height >= 360 && width >= 360) {
                // Centers the square: a 1080x720 bitmap gives left 360 and top 180.
                int left = (width - 360) / 2;
                int top = (height - 360) / 2;
                if (bitmapFactory != null) {
                    cropped = bitmapFactory.d(bitmap, left, top, 360, 360, null);
                } else {
                    cropped = null;
                }
                if (cropped != null) {
                    return cropped;
                }
            }
        }
        b.c.c1.i.a<Bitmap> result = super.c(bitmap, bitmapFactory);
        return result;
    }
}
