/*
 * Image pipeline postprocessor that resizes each decoded bitmap to four times the width and height
 * given at construction. It returns the reference that the pipeline's bitmap factory creates from
 * the scaled bitmap.
 */
package app.talvetix.video.rec;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleBitmapTransform extends com.facebook.imagepipeline.request.BasePostprocessor {
    public final int width;
    public final int height;

    public ScaleBitmapTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public com.facebook.common.references.CloseableReference<Bitmap> process(Bitmap sourceBitmap, com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory bitmapFactory) {
        Intrinsics.checkNotNullParameter(sourceBitmap, "sourceBitmap");
        Intrinsics.checkNotNullParameter(bitmapFactory, "bitmapFactory");
        // Example: width 30 and height 40 give a 120 by 160 bitmap; true asks for filtered
        // scaling.
        Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, this.width * 4, this.height * 4, true);
        Intrinsics.checkNotNullExpressionValue(bitmap, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
        return bitmapFactory.createBitmap(bitmap);
    }
}
