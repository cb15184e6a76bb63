/*
 * A Canvas whose overridden draw calls never reach the Canvas implementation. Each override only
 * judges whether the call would put something on screen and, if so, sets the drawn flag. Calls
 * with an empty rectangle, empty text, a zero-sized or recycled bitmap, or a zero-sized picture
 * leave the flag alone. Lines, points, paths, ovals, arcs, circles, color and paint fills,
 * vertices, text runs, render nodes and int-array bitmaps always set it. Paint colour and alpha
 * are never examined, so a fully transparent draw still counts.
 */
package app.blankcheck;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;
import android.text.TextUtils;

/**
 * 混合空白检测——绘制检测：记录是否绘制过可见内容
 */
public final class BlankDetectCanvas extends Canvas {

    /**
     * Starts false and becomes true on the first draw judged visible. No override clears it, so it
     * stays true for the rest of the drawing, and a fresh canvas or a manual reset is needed for
     * each new check.
     */
    public boolean drawn;

    @Override
    public void drawRect(RectF rect, android.graphics.Paint paint) {
        // RectF.isEmpty is true when left >= right or top >= bottom, so a zero-width rect such as
        // (10, 0, 10, 50) does not count as drawn.
        if (!rect.isEmpty()) drawn = true;
    }

    @Override
    public void drawText(char[] text, int index, int count, float x, float y, android.graphics.Paint paint) {
        // Only the slice text[index, index + count) is tested. A count of 0 gives an empty string
        // and no mark, while a range past the array end makes the String constructor throw.
        if (!TextUtils.isEmpty(new String(text, index, count))) {
            drawn = true;
        }
    }

    @Override
    public void drawLines(float[] pts, int offset, int count, android.graphics.Paint paint) {
        // Counts even when count is 0, because the point data is never inspected.
        drawn = true;
    }

    @Override
    public void drawColor(int color) {
        // Any colour fill counts, including a fully transparent colour, because the value is not
        // examined.
        drawn = true;
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, android.graphics.Paint paint) {
        if (!rect.isEmpty()) drawn = true;
    }

    @Override
    public void drawBitmapMesh(Bitmap bitmap, int meshWidth, int meshHeight, float[] verts, int vertOffset, int[] colors, int colorOffset, android.graphics.Paint paint) {
        // A bitmap counts only if both sides are positive and it has not been recycled; a null
        // bitmap throws NullPointerException here.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
            drawn = true;
        }
    }

    @Override
    public void drawARGB(int a, int r, int g, int b) {
        drawn = true;
    }

    @Override
    public void drawDoubleRoundRect(RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, android.graphics.Paint paint) {
        // Either rect being non-empty is enough, so a non-empty outer rect with an empty inner
        // rect still marks drawing.
        if (!outer.isEmpty() || !inner.isEmpty()) drawn = true;
    }

    @Override
    public void drawOval(RectF oval, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawRenderNode(RenderNode renderNode) {
        // The node's recorded contents are not looked into; passing any render node counts as
        // content.
        drawn = true;
    }

    @Override
    public void drawPaint(android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawVertices(Canvas.VertexMode mode, int vertexCount, float[] verts, int vertOffset, float[] texs, int texOffset, int[] colors, int colorOffset, short[] indices, int indexOffset, int indexCount, android.graphics.Paint paint) {
        // vertexCount is ignored, so even a call with zero vertices sets the flag.
        drawn = true;
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, android.graphics.Paint paint) {
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
            drawn = true;
        }
    }

    @Override
    public void drawPath(Path path, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawPoint(float x, float y, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawPicture(Picture picture) {
        // A picture counts only when both its recorded width and height are positive, so a picture
        // with nothing recorded does not count.
        if (picture.getWidth() > 0 && picture.getHeight() > 0) {
            drawn = true;
        }
    }

    @Override
    public void drawPoints(float[] points, int offset, int count, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawPosText(char[] text, int index, int count, float[] pos, android.graphics.Paint paint) {
        // Uses the same slice rule as the char-array drawText.
        if (!TextUtils.isEmpty(new String(text, index, count))) drawn = true;
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawRGB(int r, int g, int b) {
        drawn = true;
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, android.graphics.Paint paint) {
        // Unlike drawText, text runs are not checked for empty text, so a count of 0 still sets
        // the flag.
        drawn = true;
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, android.graphics.Paint paint) {
        // Uses the same slice rule as the char-array drawText, so the path itself does not affect
        // the result.
        if (!TextUtils.isEmpty(new String(text, index, count))) drawn = true;
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawColor(long color) {
        drawn = true;
    }

    @Override
    public void drawLines(float[] pts, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawPoints(float[] pts, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, android.graphics.Paint paint) {
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
            drawn = true;
        }
    }

    @Override
    public void drawColor(int color, PorterDuff.Mode mode) {
        drawn = true;
    }

    @Override
    public void drawDoubleRoundRect(RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, android.graphics.Paint paint) {
        if (!outer.isEmpty() || !inner.isEmpty()) drawn = true;
    }

    @Override
    public void drawPicture(Picture picture, RectF dst) {
        if (picture.getWidth() > 0 && picture.getHeight() > 0) {
            drawn = true;
        }
    }

    @Override
    public void drawPosText(String text, float[] pos, android.graphics.Paint paint) {
        // The positions array is ignored; only whether the string is empty decides the result.
        if (!TextUtils.isEmpty(text)) {
            drawn = true;
        }
    }

    @Override
    public void drawRect(Rect r, Paint paint) {
        if (!r.isEmpty()) {
            drawn = true;
        }
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, android.graphics.Paint paint) {
        // The four edges are wrapped in a RectF only to reuse isEmpty; for example, (0, 0, 100, 0)
        // has zero height and does not count.
        if (!new RectF(left, top, right, bottom).isEmpty()) {
            drawn = true;
        }
    }

    @Override
    public void drawText(String text, int start, int end, float x, float y, android.graphics.Paint paint) {
        // The whole string is tested, not the start..end slice, so drawText("abc", 1, 1, ...)
        // still counts even though it selects no characters.
        if (!TextUtils.isEmpty(text)) {
            drawn = true;
        }
    }

    @Override
    public void drawTextOnPath(String text, Path path, float hOffset, float vOffset, android.graphics.Paint paint) {
        if (!TextUtils.isEmpty(text)) {
            drawn = true;
        }
    }

    @Override
    public void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        drawn = true;
    }

    @Override
    public void drawColor(int color, BlendMode mode) {
        drawn = true;
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, android.graphics.Paint paint) {
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
            drawn = true;
        }
    }

    @Override
    public void drawColor(long color, BlendMode mode) {
        drawn = true;
    }

    @Override
    public void drawPicture(Picture picture, Rect dst) {
        if (picture.getWidth() > 0 && picture.getHeight() > 0) {
            drawn = true;
        }
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, android.graphics.Paint paint) {
        if (!new RectF(left, top, right, bottom).isEmpty()) {
            drawn = true;
        }
    }

    @Override
    public void drawText(String text, float x, float y, android.graphics.Paint paint) {
        if (!TextUtils.isEmpty(text)) {
            drawn = true;
        }
    }

    @Override
    public void drawBitmap(int[] colors, int offset, int stride, float x, float y, int width, int height, boolean hasAlpha, android.graphics.Paint paint) {
        // The colors array and the width and height are not examined, so this overload counts even
        // for a width of 0.
        drawn = true;
    }

    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, android.graphics.Paint paint) {
        // As with the String overload, the whole sequence is tested regardless of start and end.
        if (!TextUtils.isEmpty(text)) {
            drawn = true;
        }
    }

    @Override
    public void drawBitmap(int[] colors, int offset, int stride, int x, int y, int width, int height, boolean hasAlpha, android.graphics.Paint paint) {
        drawn = true;
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, android.graphics.Paint paint) {
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0 && !bitmap.isRecycled()) {
            drawn = true;
        }
    }
}
