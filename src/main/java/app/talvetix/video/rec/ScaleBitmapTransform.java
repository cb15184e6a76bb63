package app.talvetix.video.rec;

import android.graphics.Bitmap;

import z.x.c.Intrinsics;

public final class ScaleBitmapTransform extends b.c.a.r.a {
    public final int width;
    public final int height;

    public ScaleBitmapTransform(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public b.c.c1.i.a<Bitmap> c(Bitmap sourceBitmap, b.c.a.e.b_2 bitmapFactory) {
        Intrinsics.g(sourceBitmap, "sourceBitmap");
        Intrinsics.g(bitmapFactory, "bitmapFactory");
        // Output is four times each stored dimension with filtering on, e.g. 100x50 gives 400x200;
        // a zero dimension makes createScaledBitmap throw.
        Bitmap bitmap = Bitmap.createScaledBitmap(sourceBitmap, this.width * 4, this.height * 4, true);
        Intrinsics.f(bitmap, "Bitmap.createScaledBitma\u2026s, width, height, filter)");
        return b.c.c1.i.a.c(bitmapFactory.c(bitmap));
    }
}
