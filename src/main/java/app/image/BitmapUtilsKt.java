/*
 * Bitmap helpers. centerCrop cuts out the middle region of a bitmap that matches a target aspect
 * ratio, and roundCorners paints a bitmap through a shader into a new ARGB_8888 bitmap with
 * rounded corners.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUtilsKt {
    /**
     * Only crops and never scales: the result keeps source pixels at the target ratio, so its size
     * is not targetWidth by targetHeight unless the source already has that size. Exact float
     * equality decides the early return, and the int casts below round the kept side down.
     */
    public static final Bitmap centerCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        Intrinsics.checkNotNullParameter(bitmap, "srcBitmap");

        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();

        // 计算源图宽高比
        float srcAspect = (float) srcWidth / srcHeight;
        // 计算目标尺寸宽高比
        float targetAspect = (float) targetWidth / targetHeight;

        // 如果比例相同，直接返回原图
        if (srcAspect == targetAspect) {
            // The input object itself comes back here, not a copy.
            return bitmap;
        }

        int cropX = 0;
        int cropY = 0;
        int cropWidth = srcWidth;
        int cropHeight = srcHeight;

        // Source is wider than the target: the full height is kept and the width is cut, centred.
        // E.g. 1000x500 into 100x100 gives aspects 2 > 1, newWidth 500, cropX 250, so the middle
        // 500x500 is kept.
        if (srcAspect > targetAspect) {
            // 原始图片宽高比大于目标尺寸宽高比，按高度裁剪
            int newWidth = (int)(srcHeight * targetAspect);
            cropX = (srcWidth - newWidth) / 2;
            cropWidth = newWidth;
        } else {
            // 原始图片宽高比小于目标尺寸宽高比，按宽度裁剪
            int newHeight = (int)(srcWidth / targetAspect);
            // Source is taller: the full width is kept and the height is cut, centred. E.g.
            // 500x1000 into 200x100 gives targetAspect 2, newHeight 250, cropY 375.
            cropY = (srcHeight - newHeight) / 2;
            cropHeight = newHeight;
        }

        // 创建指定范围的新图像。
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight);

        return resizedBitmap;
    }

    /**
     * A null radius falls back to 4 for both corner radii. The CLAMP shader fills only the rounded
     * rectangle, so the new bitmap stays transparent outside the corners. A null bitmap returns
     * null.
     */
    public static final Bitmap roundCorners(final Bitmap bitmap, Float radius) {
        if (bitmap == null) {
            return null;
        }
        Bitmap result;
        try {
            // 创建一个与原始位图相同大小的新的位图
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建一个画布
            Canvas canvas = new Canvas(result);
            // 创建一个绘图对象
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // 设置BitmapShader，它会作为绘制的纹理
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // 绘制一个带圆角的矩形，使用原始位图作为纹理
            canvas.drawRoundRect(rect, radius != null ? radius : 4,
                    radius != null ? radius : 4, paint);
        } catch (Exception e) {
            // If creating or drawing throws an Exception, the unmodified input bitmap is returned
            // in place of a rounded copy.
            result = bitmap;
        }
        return result;
    }
}
