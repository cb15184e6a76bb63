/*
 * Draws a simulated page curl onto a canvas in one pass, using the fold geometry already computed
 * in the CurlState it is given. The uncurled part of slipTarget is drawn first, outside the curl
 * outline. Next comes the strip of baseView uncovered beneath the curl, with a back shadow. Two
 * front shadows follow along the flap's edges, and last the page's back side: slipTarget mirrored
 * across the fold line, tinted with the pager background and topped by a fold shadow. Every shadow
 * drawable in the state must be non-null, or drawing stops with an uninitialized-property
 * exception.
 */
package app.reader.curl;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Keeps no cache, so releaseCache and recycle have nothing to free; per-frame scratch lives only
 * in the two paths and the CurlState passed in.
 */
public final class CurlPageRenderer implements app.reader.curl.CurlRenderer {
    public final ViewGroup framePager;
    /**
     * Outline of the whole curled region, rebuilt at the start of each drawCurl and used as the
     * main clip in all four passes.
     */
    public final Path pagePath;
    /**
     * Reused for four different clip shapes within one drawCurl call, so each use resets it first.
     */
    public final Path foldPath;

    public CurlPageRenderer(ViewGroup framePager) {
        Intrinsics.checkNotNullParameter(framePager, "framePager");
        this.framePager = framePager;
        this.pagePath = new Path();
        this.foldPath = new Path();
    }

    @Override
    public void releaseCache() {
    }

    @Override
    public void recycle() {
    }

    @Override
    public void drawCurl(
            Canvas canvas,
            View baseView,
            View slipTarget,
            app.reader.curl.CurlState state
    ) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(baseView, "baseView");
        Intrinsics.checkNotNullParameter(slipTarget, "slipTarget");
        Intrinsics.checkNotNullParameter(state, "simulationParam");
        // The outline runs from anchorPoint along a curve to topCorner, through the touch point
        // and cornerBottom, along a second curve to bottomCorner, then to the page corner.
        pagePath.reset();
        pagePath.moveTo(state.anchorPoint.x, state.anchorPoint.y);
        pagePath.quadTo(state.topControl.x, state.topControl.y, state.topCorner.x, state.topCorner.y);
        pagePath.lineTo(state.touchX, state.touchY);
        pagePath.lineTo(state.cornerBottom.x, state.cornerBottom.y);
        pagePath.quadTo(
                state.rightControl.x,
                state.rightControl.y,
                state.bottomCorner.x,
                state.bottomCorner.y
        );
        pagePath.lineTo(state.cornerX, state.cornerY);
        pagePath.close();

        // Pass 1 draws the current page everywhere except the curl; clipOutPath and the DIFFERENCE
        // op give the same clip on their API levels.
        canvas.save();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(pagePath);
        } else {
            //noinspection deprecation
            canvas.clipPath(pagePath, Region.Op.DIFFERENCE);
        }
        slipTarget.draw(canvas);
        try {
            canvas.restore();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        // Intersected with pagePath, this quadrilateral is the part of the next page laid bare
        // under the curl.
        foldPath.reset();
        foldPath.moveTo(state.anchorPoint.x, state.anchorPoint.y);
        foldPath.lineTo(state.bottomControl.x, state.bottomControl.y);
        foldPath.lineTo(state.leftControl.x, state.leftControl.y);
        foldPath.lineTo(state.bottomCorner.x, state.bottomCorner.y);
        foldPath.lineTo(state.cornerX, state.cornerY);
        foldPath.close();

        // The arguments are (x difference, y difference), so the angle is measured from the
        // vertical; topControl.x equal to cornerX gives 0°. The angle is stored because pass 4
        // rotates by it again.
        state.angle = (float) Math.toDegrees(
                Math.atan2(
                        state.topControl.x - state.cornerX,
                        state.rightControl.y - state.cornerY
                )
        );

        int leftx;
        int rightx;
        GradientDrawable mBackShadowDrawable;
        // The back shadow strip starts at anchorPoint.x and spreads curlDistance / curlRatio
        // toward the curl side; curlDistance 300 with curlRatio 3 gives 100 px.
        if (state.isRightward) {
            leftx = (int) (state.anchorPoint.x);
            rightx = (int) (state.anchorPoint.x + state.curlDistance / state.curlRatio);
            if (state.backShadowLR == null) {
                // The Intrinsics call throws for a missing drawable; the throw null after it only
                // ends the branch.
                Intrinsics.throwUninitializedPropertyAccessException("mBackShadowDrawableLR");
                throw null;
            }
            mBackShadowDrawable = state.backShadowLR;
        } else {
            leftx = (int) (state.anchorPoint.x - state.curlDistance / state.curlRatio);
            rightx = (int) state.anchorPoint.x;
            if (state.backShadowRL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBackShadowDrawableRL");
                throw null;
            }
            mBackShadowDrawable = state.backShadowRL;
        }

        // Pass 2 clips to pagePath intersected with foldPath, draws baseView there, then the back
        // shadow.
        canvas.save();
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        baseView.draw(canvas);
        // Rotating after baseView is drawn turns only the shadow, lining its gradient up with the
        // fold about anchorPoint.
        canvas.rotate(state.angle, state.anchorPoint.x, state.anchorPoint.y);
        mBackShadowDrawable.setBounds(leftx, (int) state.anchorPoint.y, rightx,
                (int) (state.anchorPoint.y + state.shadowWidth));
        mBackShadowDrawable.draw(canvas);
        canvas.restore();
        // Width of the front shadows; with clampCurl it shrinks to the shorter distance from the
        // touch point to topCorner or cornerBottom. Distances 8 and 20 with shadowMaxWidth 15 give
        // 8.
        float mFolderViewWidth = state.shadowMaxWidth;
        if (state.clampCurl) {
            mFolderViewWidth = Math.min(
                    state.shadowMaxWidth,
                    Math.min(
                            (float) Math.hypot(
                                    state.touchX - state.topCorner.x,
                                    state.touchY - state.topCorner.y
                            ),
                            (float) Math.hypot(
                                    state.touchX - state.cornerBottom.x,
                                    state.touchY - state.cornerBottom.y
                            )
                    )
            );
        }

        // Angle of the edge from topControl to the touch point; the y difference is flipped for
        // leftward curls so both directions are measured the same way.
        double mSlipAngle;
        if (state.isRightward) {
            mSlipAngle = Math.atan2(
                    state.topControl.y - state.touchY,
                    state.touchX - state.topControl.x
            );
        } else {
            mSlipAngle = Math.atan2(
                    state.touchY - state.topControl.y,
                    state.touchX - state.topControl.x
            );
        }

        // π/4 minus that angle, scaled by 1.414, places the fold point a diagonal step from the
        // touch point. An edge angle of 0 with width 10 gives offsets of about 10.0 in x and y.
        mSlipAngle = 0.7853981633974483 - mSlipAngle;
        double mFolderViewWidthX = 1.414 * mFolderViewWidth * Math.cos(mSlipAngle);
        double mFolderViewWidthY = 1.414 * mFolderViewWidth * Math.sin(mSlipAngle);
        float foldPointX = (float) (state.touchX + mFolderViewWidthX);
        float foldPointY;
        if (state.isRightward) {
            foldPointY = (float) (state.touchY + mFolderViewWidthY);
        } else {
            foldPointY = (float) (state.touchY - mFolderViewWidthY);
        }

        // Triangle along the flap's top edge, from the fold point through the touch point and
        // topControl to anchorPoint.
        foldPath.reset();
        foldPath.moveTo(foldPointX, foldPointY);
        foldPath.lineTo(state.touchX, state.touchY);
        foldPath.lineTo(state.topControl.x, state.topControl.y);
        foldPath.lineTo(state.anchorPoint.x, state.anchorPoint.y);
        foldPath.close();

        // Pass 3 clips to the area inside foldPath but outside pagePath, so the shadow falls on
        // the flat page just past the flap edge.
        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipOutPath(pagePath);
                canvas.clipPath(foldPath);
            } else {
                //noinspection deprecation
                canvas.clipPath(pagePath, Region.Op.XOR);
                canvas.clipPath(foldPath, Region.Op.INTERSECT);
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        // The strip spans mFolderViewWidth from topControl.x away from the flap; the leftward case
        // adds 1 px on the right edge.
        int left;
        int right;
        GradientDrawable mFolderShadowDrawable;
        if (state.isRightward) {
            left = (int) state.topControl.x;
            right = (int) (state.topControl.x + mFolderViewWidth);
            if (state.frontShadowVLR == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFrontShadowDrawableVLR");
                throw null;
            }
            mFolderShadowDrawable = state.frontShadowVLR;
        } else {
            left = (int) (state.topControl.x - mFolderViewWidth);
            right = (int) state.topControl.x + 1;
            if (state.frontShadowVRL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFrontShadowDrawableVRL");
                throw null;
            }
            mFolderShadowDrawable = state.frontShadowVRL;
        }

        // Rotating about topControl by the touch-to-topControl edge angle lays the strip along
        // that edge, just above topControl.y.
        float mCurrentDegrees = (float) Math.toDegrees(
                Math.atan2(
                        state.touchX - state.topControl.x,
                        state.topControl.y - state.touchY
                )
        );
        canvas.rotate(mCurrentDegrees, state.topControl.x, state.topControl.y);
        mFolderShadowDrawable.setBounds(left, (int) (state.topControl.y - state.shadowWidth), right,
                (int) state.topControl.y);
        mFolderShadowDrawable.draw(canvas);
        canvas.restore();

        // Same construction for the flap's other edge, through rightControl and bottomCorner,
        // clipped the same way.
        foldPath.reset();
        foldPath.moveTo(foldPointX, foldPointY);
        foldPath.lineTo(state.touchX, state.touchY);
        foldPath.lineTo(state.rightControl.x, state.rightControl.y);
        foldPath.lineTo(state.bottomCorner.x, state.bottomCorner.y);
        foldPath.close();

        canvas.save();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipOutPath(pagePath);
                canvas.clipPath(foldPath);
            } else {
                //noinspection deprecation
                canvas.clipPath(pagePath, Region.Op.XOR);
                canvas.clipPath(foldPath, Region.Op.INTERSECT);
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        // Here left and right hold y values and are passed to setBounds as top and bottom, because
        // this strip runs across y from rightControl.y.
        GradientDrawable mFrontShadowDrawableHBT;
        if (state.isRightward) {
            mFrontShadowDrawableHBT = state.frontShadowHTB;
            if (mFrontShadowDrawableHBT == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFrontShadowDrawableHTB");
                throw null;
            }

            left = (int) state.rightControl.y;
            right = (int) (state.rightControl.y + mFolderViewWidth);
        } else {
            mFrontShadowDrawableHBT = state.frontShadowHBT;
            if (mFrontShadowDrawableHBT == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFrontShadowDrawableHBT");
                throw null;
            }

            left = (int) (state.rightControl.y - mFolderViewWidth);
            right = (int) (state.rightControl.y + 1);
        }

        // Angle of the edge from the touch point to rightControl, measured from the x axis.
        mCurrentDegrees = (float) Math.toDegrees(
                Math.atan2(state.rightControl.y - state.touchY, state.rightControl.x - state.touchX)
        );
        canvas.rotate(mCurrentDegrees, state.rightControl.x, state.rightControl.y);
        // A negative rightControl.y is moved down by pageHeight before the distance hmg from the
        // origin is taken.
        float controlY;
        if (state.rightControl.y < 0) {
            controlY = state.rightControl.y - state.pageHeight;
        } else {
            controlY = state.rightControl.y;
        }

        int hmg = (int) Math.hypot(state.rightControl.x, controlY);

        // If hmg exceeds shadowWidth, the strip is moved left by hmg. For rightControl (30, 40),
        // hmg is 50, and with shadowWidth 20 the strip spans x from 30 - width - 50 to 30 + 20 -
        // 50.
        if (hmg > state.shadowWidth) {
            mFrontShadowDrawableHBT.setBounds((int) (state.rightControl.x - mFolderViewWidth) - hmg,
                    left, (int) (state.rightControl.x + state.shadowWidth) - hmg, right);
        } else {
            mFrontShadowDrawableHBT.setBounds(
                    (int) (state.rightControl.x - state.shadowWidth), left,
                    (int) state.rightControl.x, right);
        }
        mFrontShadowDrawableHBT.draw(canvas);
        canvas.restore();

        // Smaller of two half-gaps, anchor to topControl in x and bottomCorner to rightControl in
        // y; the int cast truncates before halving. For anchor 101 and topControl 140, 241 / 2 =
        // 120, giving 20.
        float dis = RangesKt.coerceAtMost(
                Math.abs((int) (state.anchorPoint.x + state.topControl.x) / 2 - state.topControl.x),
                Math.abs(
                        (int) (state.bottomCorner.y + state.rightControl.y) / 2 - state.rightControl.y
                )
        );
        // Outline of the flap's back, from leftControl and bottomControl through topCorner, the
        // touch point and cornerBottom.
        foldPath.reset();
        foldPath.moveTo(state.leftControl.x, state.leftControl.y);
        foldPath.lineTo(state.bottomControl.x, state.bottomControl.y);
        foldPath.lineTo(state.topCorner.x, state.topCorner.y);
        foldPath.lineTo(state.touchX, state.touchY);
        foldPath.lineTo(state.cornerBottom.x, state.cornerBottom.y);
        foldPath.close();

        // The fold shadow strip is dis wide beside anchorPoint.x, with a 1 px margin on each side.
        if (state.isRightward) {
            left = (int) (state.anchorPoint.x - 1);
            right = (int) (state.anchorPoint.x + dis + 1);
            if (state.folderShadowLR == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFolderShadowDrawableLR");
                throw null;
            }
            mFolderShadowDrawable = state.folderShadowLR;
        } else {
            left = (int) (state.anchorPoint.x - dis - 1);
            right = (int) (state.anchorPoint.x + 1);
            if (state.folderShadowRL == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mFolderShadowDrawableRL");
                throw null;
            }
            mFolderShadowDrawable = state.folderShadowRL;
        }

        // Pass 4 clips to the flap's back within pagePath; this clip lasts until the final
        // restore.
        canvas.save();
        try {
            canvas.clipPath(pagePath);
            canvas.clipPath(foldPath, Region.Op.INTERSECT);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        // The filter is applied when the layer below is composited; CurlState builds it as an
        // identity matrix, leaving colours unchanged.
        state.paint.setColorFilter(state.colorFilter);
        // Only a ColorDrawable background supplies a colour; anything else gives 0, so the tint is
        // black. A red background 0xFFFF0000 becomes argb(200, 255, 0, 0).
        Drawable bgDrawable = framePager.getBackground();
        ColorDrawable colorDrawable = bgDrawable instanceof ColorDrawable ? (ColorDrawable) bgDrawable
                : null;
        int bgColor = colorDrawable != null ? colorDrawable.getColor() : 0;
        int tintColor = Color.argb(200, (bgColor & 0x00FF0000) >> 16, (bgColor & 0x0000FF00) >> 8,
                bgColor & 0x000000FF);

        // Mirror the page across the fold line to draw its back side
        float distance = (float) Math.hypot(
                state.cornerX - state.topControl.x,
                state.rightControl.y - state.cornerY
        );
        // (unitX, unitY) is a unit vector, so the matrix below reflects across the line with that
        // direction. If distance is 0, the entries become NaN.
        float unitX = (state.cornerX - state.topControl.x) / distance;
        float unitY = (state.rightControl.y - state.cornerY) / distance;

        // Only entries 0, 1, 3 and 4 are written; the shared array keeps 0 in the translation and
        // perspective slots and 1 in the last, so the result is a pure 2×2 reflection.
        float[] matrixValues = state.matrixValues;

        matrixValues[0] = 1 - 2 * unitY * unitY;
        matrixValues[1] = 2 * unitX * unitY;
        matrixValues[3] = matrixValues[1];
        matrixValues[4] = 1 - 2 * unitX * unitX;

        state.matrix.reset();
        state.matrix.setValues(matrixValues);
        // Translating before and after the reflection makes it pivot on topControl instead of the
        // origin.
        state.matrix.preTranslate(-state.topControl.x, -state.topControl.y);
        state.matrix.postTranslate(state.topControl.x, state.topControl.y);

        // setMatrix replaces the whole transform, so the old one is kept and put back once the
        // mirrored page is composited through the layer.
        Matrix oldMatrix = canvas.getMatrix();
        int layer = canvas.saveLayer(null, state.paint);
        canvas.setMatrix(state.matrix);

        slipTarget.draw(canvas);
        canvas.restoreToCount(layer);
        canvas.setMatrix(oldMatrix);
        // Drawn at alpha 200 inside the flap clip, the tint leaves the mirrored content faintly
        // visible as the page's back.
        canvas.drawColor(tintColor);
        state.paint.setColorFilter(null);

        // Same rotation as pass 2, so the fold shadow lines up with the back shadow at
        // anchorPoint.
        canvas.rotate(state.angle, state.anchorPoint.x, state.anchorPoint.y);
        mFolderShadowDrawable.setBounds(left, (int) state.anchorPoint.y, right,
                (int) (state.anchorPoint.y + state.shadowWidth));
        mFolderShadowDrawable.draw(canvas);

        // Pops the save from pass 4, dropping its clip and the rotation.
        canvas.restore();
    }

}
