/*
 * Draws one frame of a page curl by snapshotting two views as bitmaps and layering them with clip
 * paths, a mirror matrix and gradient shadows. drawCurl reads the curl geometry already stored in
 * a CurlState and writes its angle, matrix values and paint colour filter back into that same
 * object. getBitmapFromView looks first for bitmaps cached in view tags, then for the view's
 * drawing cache, and last draws the view into a pooled or newly made RGB_565 bitmap. recycle
 * clears those tags on framePager's children and puts the self-drawn bitmaps into the pool, and
 * releaseCache recycles whatever the pool holds.
 */
package app.reader.curl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.belnevio.reader.lib.R;

import java.util.Iterator;
import java.util.LinkedList;

import app.ui.screen.UiUtils;
import app.share.util.ShareUtils;
import kotlin.ranges.RangesKt;

public final class BitmapCurlRenderer implements CurlRenderer {
    public final ViewGroup framePager;
    /**
     * Pool of bitmaps taken back by recycle; getBitmapFromView takes from its head, and recycle
     * pushes onto its head, so the last bitmap returned is the first reused.
     */
    public final LinkedList<Bitmap> recycledBitmaps;
    /**
     * Both paths are reused on every frame instead of being made anew; foldClipPath is reset and
     * rebuilt four times within a single drawCurl call.
     */
    public final Path baseClipPath;
    public final Path foldClipPath;

    public BitmapCurlRenderer(ViewGroup framePager) {
        this.framePager = framePager;

        this.recycledBitmaps = new LinkedList<>();
        this.baseClipPath = new Path();
        this.foldClipPath = new Path();
    }

    @Override
    public void releaseCache() {
        // The iterator's remove empties the pool while walking it, so each bitmap is recycled once
        // and the list ends up empty.
        Iterator<Bitmap> it = this.recycledBitmaps.iterator();
        while (it.hasNext()) {
            UiUtils.recycleBitmap(it.next());
            it.remove();
        }
    }

    @Override
    public void drawCurl(Canvas canvas, View baseView, View slipTarget, CurlState simulationParam) {
        // Both snapshots are needed; if either view yields no bitmap (for example a view of zero
        // width or height), nothing at all is drawn this frame.
        Bitmap slipBitmap = getBitmapFromView(slipTarget);
        if (slipBitmap == null) {
            return;
        }
        Bitmap bitmap = getBitmapFromView(baseView);
        if (bitmap == null) {
            return;
        }

        // Region enclosed by the anchor, top curve, touch point, bottom curve and corner; every
        // later clip is built against it.
        Path baseClipPath = this.baseClipPath;
        baseClipPath.reset();
        baseClipPath.moveTo(simulationParam.anchorPoint.x, simulationParam.anchorPoint.y);
        baseClipPath.quadTo(simulationParam.topControl.x, simulationParam.topControl.y, simulationParam.topCorner.x, simulationParam.topCorner.y);
        baseClipPath.lineTo(simulationParam.touchX, simulationParam.touchY);
        baseClipPath.lineTo(simulationParam.cornerBottom.x, simulationParam.cornerBottom.y);
        baseClipPath.quadTo(simulationParam.rightControl.x, simulationParam.rightControl.y, simulationParam.bottomCorner.x, simulationParam.bottomCorner.y);
        baseClipPath.lineTo(simulationParam.cornerX, simulationParam.cornerY);
        baseClipPath.close();
        
        canvas.save();
        // The slip bitmap goes everywhere outside baseClipPath; clipOutPath on API 26+ and
        // DIFFERENCE on older versions give the same region.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(baseClipPath);
        } else {
            canvas.clipPath(baseClipPath, Region.Op.DIFFERENCE);
        }
        
        canvas.drawBitmap(slipBitmap, 0.0f, 0.0f, null);

        try {
            canvas.restore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Quad from anchor through bottomControl, leftControl and bottomCorner to the corner;
        // intersected with baseClipPath below, it marks where the base view's bitmap shows.
        Path foldClipPath = this.foldClipPath;
        foldClipPath.reset();
        foldClipPath.moveTo(simulationParam.anchorPoint.x, simulationParam.anchorPoint.y);
        foldClipPath.lineTo(simulationParam.bottomControl.x, simulationParam.bottomControl.y);
        foldClipPath.lineTo(simulationParam.leftControl.x, simulationParam.leftControl.y);
        foldClipPath.lineTo(simulationParam.bottomCorner.x, simulationParam.bottomCorner.y);
        foldClipPath.lineTo(simulationParam.cornerX, simulationParam.cornerY);
        foldClipPath.close();

        // Stored in the state so both the back shadow here and the folder shadow at the end rotate
        // by the same angle about anchorPoint.
        simulationParam.angle = (float) Math.toDegrees(Math.atan2(simulationParam.topControl.x - simulationParam.cornerX, simulationParam.rightControl.y - simulationParam.cornerY));

        float shadowLeft;
        float shadowRight;
        GradientDrawable backShadow;
        // The shadow strip spans curlDistance / curlRatio pixels away from the anchor; for
        // instance curlDistance 300, curlRatio 4 and anchor x 500 give x 500..575 when rightward
        // and 425..500 otherwise.
        if (simulationParam.isRightward) {
            shadowLeft = (float) ((int) simulationParam.anchorPoint.x);
            shadowRight = (float) ((int) ((simulationParam.curlDistance / simulationParam.curlRatio) + simulationParam.anchorPoint.x));
            backShadow = simulationParam.backShadowLR;
        }
        else {
            shadowLeft = (float) ((int) (simulationParam.anchorPoint.x - (simulationParam.curlDistance / simulationParam.curlRatio)));
            shadowRight = (float) ((int) simulationParam.anchorPoint.x);
            backShadow = simulationParam.backShadowRL;
        }

        canvas.save();
        try {
            canvas.clipPath(baseClipPath);
            canvas.clipPath(foldClipPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        // The rotation comes after the bitmap is drawn, so it turns only the shadow strip, which
        // then lies along the fold from its top at anchorPoint.y.
        canvas.rotate(simulationParam.angle, simulationParam.anchorPoint.x, simulationParam.anchorPoint.y);
        float shadowTop = simulationParam.anchorPoint.y;
        backShadow.setBounds((int) shadowLeft, (int) shadowTop, (int) shadowRight, (int) (shadowTop + simulationParam.shadowWidth));
        backShadow.draw(canvas);
        canvas.restore();

        // With clampCurl set, the width shrinks to the nearer of the touch point's distances to
        // topCorner and cornerBottom; shadowMaxWidth 25 and distances 18 and 40 give 18.
        float boxShadowWidth = simulationParam.shadowMaxWidth;
        boolean visibleU = simulationParam.clampCurl;
        if (visibleU) {
            boxShadowWidth = Math.min(boxShadowWidth, Math.min((float) Math.hypot(simulationParam.touchX - simulationParam.topCorner.x, simulationParam.touchY - simulationParam.topCorner.y), (float) Math.hypot(simulationParam.touchX - simulationParam.cornerBottom.x, simulationParam.touchY - simulationParam.cornerBottom.y)));
        }

        double rotateRadis;
        if (simulationParam.isRightward) {
            rotateRadis = Math.atan2(simulationParam.topControl.y - simulationParam.touchY, simulationParam.touchX - simulationParam.topControl.x);
        } else {
            rotateRadis = Math.atan2(simulationParam.touchY - simulationParam.topControl.y, simulationParam.touchX - simulationParam.topControl.x);
        }

        // Shifts the touch point by about the diagonal of a boxShadowWidth square; with
        // rotateRadis 0 and width 20 both offsets are 20 · 1.414 · 0.707 ≈ 20, so the new point
        // sits at (touchX + 20, touchY ± 20).
        double degree = 0.25f * Math.PI;
        double offsetDregree = degree - rotateRadis;
        double xOffset = boxShadowWidth * 1.414 * Math.cos(offsetDregree);
        double yOffset = boxShadowWidth * 1.414 * Math.sin(offsetDregree);
        float touchX = (float) (simulationParam.touchX + xOffset);
        float touchY = (float) (simulationParam.isRightward ? simulationParam.touchY + yOffset : simulationParam.touchY - yOffset);
        foldClipPath.reset();
        foldClipPath.moveTo(touchX, touchY);
        foldClipPath.lineTo(simulationParam.touchX, simulationParam.touchY);
        foldClipPath.lineTo(simulationParam.topControl.x, simulationParam.topControl.y);
        foldClipPath.lineTo(simulationParam.anchorPoint.x, simulationParam.anchorPoint.y);
        foldClipPath.close();
        canvas.save();

        // Both branches keep the part of the fold quad that lies outside baseClipPath; on API 28
        // and above region-expanding ops such as XOR are not permitted, so clipOutPath followed by
        // clipPath is used instead.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipOutPath(baseClipPath);
                canvas.clipPath(foldClipPath);
            } else {
                canvas.clipPath(baseClipPath, Region.Op.XOR);
                canvas.clipPath(foldClipPath, Region.Op.INTERSECT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        GradientDrawable frontShadow;
        if (simulationParam.isRightward) {
            shadowLeft = (float) ((int) simulationParam.topControl.x);
            shadowRight = (float) ((int) (simulationParam.topControl.x + boxShadowWidth));
            frontShadow = simulationParam.frontShadowVLR;
        } else {
            shadowLeft = (float) ((int) (simulationParam.topControl.x - boxShadowWidth));
            shadowRight = (float) ((int) simulationParam.topControl.x + 1);
            frontShadow = simulationParam.frontShadowVRL;
        }

        // The angle of the edge from topControl to the touch point; rotating about topControl
        // lines the vertical shadow up with that edge.
        float frontShadowDegrees = (float) Math.toDegrees(Math.atan2(simulationParam.touchX - simulationParam.topControl.x, simulationParam.topControl.y - simulationParam.touchY));
        canvas.rotate(frontShadowDegrees, simulationParam.topControl.x, simulationParam.topControl.y);
        float frontShadowTopY = simulationParam.topControl.y;
        
        frontShadow.setBounds((int) shadowLeft, (int) (frontShadowTopY - simulationParam.shadowWidth), (int) shadowRight, (int) frontShadowTopY);

        frontShadow.draw(canvas);
        canvas.restore();

        foldClipPath.reset();
        foldClipPath.moveTo(touchX, touchY);
        foldClipPath.lineTo(simulationParam.touchX, simulationParam.touchY);
        foldClipPath.lineTo(simulationParam.rightControl.x, simulationParam.rightControl.y);
        foldClipPath.lineTo(simulationParam.bottomCorner.x, simulationParam.bottomCorner.y);
        foldClipPath.close();
        canvas.save();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipOutPath(baseClipPath);
                canvas.clipPath(foldClipPath);
            } else {
                canvas.clipPath(baseClipPath, Region.Op.XOR);
                canvas.clipPath(foldClipPath, Region.Op.INTERSECT);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // From here shadowLeft and shadowRight are passed as the top and bottom of the bounds, a
        // vertical range around rightControl.y.
        if (simulationParam.isRightward) {
            shadowLeft = (float) ((int) simulationParam.rightControl.y);
            shadowRight = (float) ((int) (simulationParam.rightControl.y + boxShadowWidth));
            frontShadow = simulationParam.frontShadowHTB;
        } else {
            shadowLeft = (float) ((int) (simulationParam.rightControl.y - boxShadowWidth));
            shadowRight = (float) ((int) (simulationParam.rightControl.y + 1));
            frontShadow = simulationParam.frontShadowHBT;
        }

        float frontShadowDegrees2 = (float) Math.toDegrees(Math.atan2(simulationParam.rightControl.y - simulationParam.touchY, simulationParam.rightControl.x - simulationParam.touchX));
        canvas.rotate(frontShadowDegrees2, simulationParam.rightControl.x, simulationParam.rightControl.y);
        
        // Example: rightControl (400, -100), pageHeight 1000 → distance -1100, hypot (int)√(400² +
        // 1100²) = 1170; with shadowWidth 30 and boxShadowWidth 20 the strip runs x -790..-740.
        float frontShadowVisibleDistance = simulationParam.rightControl.y;
        if (frontShadowVisibleDistance < 0) {
            frontShadowVisibleDistance -= simulationParam.pageHeight;
        }
        
        int hypot = (int) Math.hypot(simulationParam.rightControl.x, frontShadowVisibleDistance);
        
        if (hypot > simulationParam.shadowWidth) {
            float leftRightY1 = simulationParam.rightControl.x - boxShadowWidth;
            float topBottomY2 = simulationParam.rightControl.x + simulationParam.shadowWidth;
            frontShadow.setBounds((int) leftRightY1 - hypot, (int) shadowLeft, (int) topBottomY2 - hypot, (int) shadowRight);
        } else {
            float leftRightX1 = simulationParam.rightControl.x - simulationParam.shadowWidth;
            float topBottomY2 = simulationParam.rightControl.x;
            frontShadow.setBounds((int) leftRightX1, (int) shadowLeft, (int) topBottomY2, (int) shadowRight);
        }

        frontShadow.draw(canvas);
        canvas.restore();
        
        // Half the gap from anchor to topControl, or half that from bottomCorner to rightControl
        // if smaller; anchor x 400 and topControl x 500 give |450 − 500| = 50.
        float abs = Math.abs((int) ((simulationParam.anchorPoint.x + simulationParam.topControl.x) / 2) - simulationParam.topControl.x);
        float abs2 = Math.abs((int) ((simulationParam.bottomCorner.y + simulationParam.rightControl.y) / 2) - simulationParam.rightControl.y);
        float etc = RangesKt.coerceAtMost(abs, abs2);

        // Outline of the folded-over flap; intersected with baseClipPath it becomes the area where
        // the mirrored page back is drawn.
        foldClipPath.reset();
        foldClipPath.moveTo(simulationParam.leftControl.x, simulationParam.leftControl.y);
        foldClipPath.lineTo(simulationParam.bottomControl.x, simulationParam.bottomControl.y);
        foldClipPath.lineTo(simulationParam.topCorner.x, simulationParam.topCorner.y);
        foldClipPath.lineTo(simulationParam.touchX, simulationParam.touchY);
        foldClipPath.lineTo(simulationParam.cornerBottom.x, simulationParam.cornerBottom.y);
        foldClipPath.close();
        
        //翻角背阴影部分
        GradientDrawable folderShadow;
        // The folder shadow is etc pixels wide, plus one pixel of overlap on each side, and starts
        // at the anchor on the side the curl runs toward.
        if (simulationParam.isRightward) {
            shadowLeft = (float) ((int) (simulationParam.anchorPoint.x - 1.0f));
            shadowRight = (float) ((int) (simulationParam.anchorPoint.x + etc + 1.0f));
            folderShadow = simulationParam.folderShadowLR;
        } else {
            shadowLeft = (float) ((int) ((simulationParam.anchorPoint.x - etc) - 1.0f));
            shadowRight = (float) ((int) (simulationParam.anchorPoint.x + 1.0f));
            folderShadow = simulationParam.folderShadowRL;
        }

        canvas.save();

        try {
            canvas.clipPath(baseClipPath);
            canvas.clipPath(foldClipPath, Region.Op.INTERSECT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The state's shared paint gets the colour filter only for the mirrored draw and is
        // cleared right after it.
        simulationParam.paint.setColorFilter(simulationParam.colorFilter);

        //左上角点位的颜色
        int originColor = slipBitmap.getPixel(1, 1);
        // Keeps the RGB of the slip bitmap's pixel at (1, 1) and sets alpha to 200; a pixel
        // 0xFFF0E0D0 becomes argb(200, 0xF0, 0xE0, 0xD0).
        int avrColor = Color.argb(200, (originColor & 0xFF0000) >> 16, (originColor & 0xFF00) >> 8, originColor & 0xFF);
        // 底部边的 cos 和 sin
        float _Distance_ = (float) Math.hypot(simulationParam.cornerX - simulationParam.topControl.x, simulationParam.rightControl.y - simulationParam.cornerY);
        // Unit direction of the fold line from topControl.x and rightControl.y toward the corner,
        // with SIN as its x part and COS as its y part.
        float _Distance_SIN = (simulationParam.cornerX - simulationParam.topControl.x) / _Distance_;
        float _Distance_COS = (simulationParam.rightControl.y - simulationParam.cornerY) / _Distance_;

        float[] fArr2 = simulationParam.matrixValues;
        // Entries 0, 1, 3 and 4 form a reflection across that line; SIN 0.6 and COS 0.8 give
        // [-0.28, 0.96; 0.96, 0.28]. The other entries keep whatever matrixValues already holds.
        fArr2[0] = 1.0f - (2.0f * _Distance_COS) * _Distance_COS;
        fArr2[1] = (_Distance_COS * 2.0f) * _Distance_SIN;
        fArr2[3] = fArr2[1];
        fArr2[4] = (2.0f * _Distance_SIN) * _Distance_SIN;
        fArr2[4] = 1.0f - fArr2[4];
        
        simulationParam.matrix.reset();
        simulationParam.matrix.setValues(simulationParam.matrixValues);
        // Translating to and back from topControl makes the mirror line pass through topControl
        // rather than through the origin.
        simulationParam.matrix.preTranslate(-simulationParam.topControl.x, -simulationParam.topControl.y);
        simulationParam.matrix.postTranslate(simulationParam.topControl.x, simulationParam.topControl.y);
        canvas.drawBitmap(slipBitmap, simulationParam.matrix, simulationParam.paint);
        // A translucent layer of the sampled colour over the mirrored bitmap tints the back of the
        // page.
        canvas.drawColor(avrColor);
        simulationParam.paint.setColorFilter(null);

        canvas.rotate(simulationParam.angle, simulationParam.anchorPoint.x, simulationParam.anchorPoint.y);
        float topY = simulationParam.anchorPoint.y;
        
        folderShadow.setBounds((int) shadowLeft, (int) topY, (int) shadowRight, (int) (topY + simulationParam.shadowWidth));

        folderShadow.draw(canvas);

        canvas.restore();
    }

    /**
     * Lookup order: the drawing-cache bitmap tag, then the self-drawn bitmap tag, then a fresh
     * capture; recycled bitmaps found in either tag are skipped.
     */
    public final Bitmap getBitmapFromView(View view) {
        Object tag = view.getTag(R.id.reader_lib_tag_bitmap);
        if (!(tag instanceof Bitmap)) {
            tag = null;
        }
        Bitmap bitmap = (Bitmap) tag;

        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }

        Object tag2 = view.getTag(R.id.reader_lib_tag_bitmap_from_view);
        if (!(tag2 instanceof Bitmap)) {
            tag2 = null;
        }
        Bitmap bitmap2 = (Bitmap) tag2;

        if (bitmap2 != null && !bitmap2.isRecycled()) {
            return bitmap2;
        }
        
        // Destroying before reading forces a new capture, so the view's current content is
        // returned and not an older cached image.
        view.setDrawingCacheEnabled(true);
        view.destroyDrawingCache();
        Bitmap drawingCache = view.getDrawingCache();

        view.setTag(R.id.reader_lib_tag_bitmap, drawingCache);

        // Without a drawing cache the view is drawn by hand; for a zero-sized view null is both
        // stored in the tag and returned.
        if (drawingCache == null) {
            ShareUtils.logReaderInfo("bitmap from drawing cache is null.");
            Bitmap bitmap3 = null;
            if (view.getHeight() != 0 && view.getWidth() != 0) {
                // A pooled bitmap is reused as it is; only an empty pool leads to a new bitmap of
                // the view's size.
                bitmap3 = this.recycledBitmaps.poll();
                if (bitmap3 == null) {
                    bitmap3 = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                }
                Canvas canvas = new Canvas(bitmap3);
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                view.draw(canvas);
            }
            view.setTag(R.id.reader_lib_tag_bitmap_from_view, bitmap3);
            
            drawingCache = bitmap3;
        }
        
        return drawingCache;
    }

    @Override
    public void recycle() {
        // Clears both tags on each child, so the next getBitmapFromView call captures anew; only
        // the self-drawn bitmaps enter the pool for reuse.
        int childCount = this.framePager.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = this.framePager.getChildAt(i);
            child.setTag(R.id.reader_lib_tag_bitmap, null);

            int tagId = R.id.reader_lib_tag_bitmap_from_view;
            Object tag = child.getTag(R.id.reader_lib_tag_bitmap_from_view);
            if (tag instanceof Bitmap) {
                recycledBitmaps.push((Bitmap) tag);
            }
            child.setTag(tagId, null);
        }
    }
}
