/*
 * Fresco postprocessor used by ProfileHelper's fallback crop. It produces the 360x360 avatar
 * square that the system cropper would otherwise create.
 */
package app.profile.helper;

import android.graphics.Bitmap;

public final class SquareCropTransformation extends com.facebook.imagepipeline.request.BasePostprocessor {
    public SquareCropTransformation(int width, int height) {
    }

    // crops the centered 360x360 square, otherwise falls back to the default processing
    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> process(Bitmap bitmap, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory bitmapFactory) {
        com.facebook.common.references.CloseableReference<Bitmap> cropped;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // If either side is under 360, for example 500x300, no crop is made and the default
            // processing runs.
            if (height >= 360 && width >= 360) {
                // For a 1000x800 bitmap, left is 320 and top is 220, so the square spans x 320 to
                // 680 and y 220 to 580.
                int left = (width - 360) / 2;
                int top = (height - 360) / 2;
                if (bitmapFactory != null) {
                    cropped = bitmapFactory.createBitmap(bitmap, left, top, 360, 360, null);
                } else {
                    cropped = null;
                }
                if (cropped != null) {
                    return cropped;
                }
            }
        }
        com.facebook.common.references.CloseableReference<Bitmap> result = super.process(bitmap, bitmapFactory);
        return result;
    }
}
