package app.reader.curl;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable per-gesture state shared with the renderer. The corner, direction and control points
 * must be set before drawCurl uses them.
 */
public final class CurlState {
        public int shadowMaxWidth = 15;
        public boolean clampCurl;
        public float curlDistance;
        public int curlRatio = 3;
        public float shadowWidth;

        public float pageWidth = 1;
        public float pageHeight = 1;

        public float touchX = 0.01F;
        public float touchY = 0.01F;
        public float touchDownX;
        public float touchDownY;

        public float angle;

        public PointF anchorPoint = new PointF();
        public PointF topControl = new PointF();
        public PointF bottomControl = new PointF();
        public PointF topCorner = new PointF();
        public PointF bottomCorner = new PointF();
        public PointF rightControl = new PointF();
        public PointF leftControl = new PointF();
        public PointF cornerBottom = new PointF();
        // Page corner the curl starts from
        public float cornerX = 1;
        public float cornerY = 1;
        public boolean isRightward;

        public final Paint paint;

        // Drawable of shadow for the back side of the page
        public GradientDrawable backShadowLR;
        // Reversed shadow drawable
        public GradientDrawable backShadowRL;
        // Drawable of shadow for the folding part of a page
        public GradientDrawable folderShadowLR;
        // Reversed shadow drawable
        public GradientDrawable folderShadowRL;
        // Drawable of shadow for the folded part of a page
        public GradientDrawable frontShadowVLR;
        // Reversed shadow drawable
        public GradientDrawable frontShadowVRL;
        // Drawable of shadow for the folded part of a page (turn horizontally)
        public GradientDrawable frontShadowHTB;
        // Reversed shadow drawable
        public GradientDrawable frontShadowHBT;
        /**
         * The last entry of 1 keeps the matrix affine. The renderer overwrites only the scale and
         * skew entries.
         */
        public float[] matrixValues = new float[]{0, 0, 0, 0, 0, 0, 0, 0, 1};
        public ColorMatrixColorFilter colorFilter;
        public Matrix matrix;

        public CurlState(int[] gradientColors) {
            Intrinsics.checkNotNullParameter(gradientColors, "gradientColors");
            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            ColorMatrix cm = new ColorMatrix();
            // This is an identity color matrix, so the filter leaves colors unchanged.
            float[] values = {
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 1, 0};
            cm.set(values);
            colorFilter = new ColorMatrixColorFilter(cm);
            matrix = new Matrix();
            touchX = 0.01f;
            touchY = 0.01f;

            Intrinsics.checkNotNullParameter(gradientColors, "gradientColors");
            folderShadowRL = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
            folderShadowRL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            folderShadowLR = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            folderShadowLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            backShadowRL = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            backShadowRL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            backShadowLR = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
            backShadowLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            frontShadowVLR = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
            frontShadowVLR.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            frontShadowVRL = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
            frontShadowVRL.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            frontShadowHTB = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
            frontShadowHTB.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            frontShadowHBT = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
            frontShadowHBT.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        }

        /**
         * Calculate coordinates related to the bending corner
         *
         * @param x current touch position
         * @param y current touch position
         */
        public void updateCorner(
                float x,
                float y
        ) {
            // The nearest corner is chosen, and the exact midpoint goes to 0. For example, with
            // width 1080, x = 540 gives 0 and x = 541 gives 1080.
            if (x <= pageWidth / 2) {
                cornerX = 0;
            } else {
                cornerX = pageWidth;
            }
            if (y <= pageHeight / 2) {
                cornerY = 0;
            } else {
                cornerY = pageHeight;
            }

            // True only for the bottom-left and top-right corners. Exact float comparison holds
            // because the corners were assigned exactly these values.
            isRightward = cornerX == 0 && cornerY == pageHeight ||
                    cornerX == pageWidth && cornerY == 0;
        }

        /**
         * Returns where the lines p1p2 and p3p4 cross. A vertical line or parallel lines divide by
         * zero and give infinite or NaN coordinates. For example, (0,0)-(2,2) and (0,2)-(2,0) give
         * (1,1).
         */
        public PointF getIntersection(
                PointF p1,
                PointF p2,
                PointF p3,
                PointF p4
        ) {
            PointF result = new PointF();
            // Line through p1 and p2 as y = slope1 * x + intercept1
            float slope1 = (p2.y - p1.y) / (p2.x - p1.x);
            float intercept1 = (p2.y * p1.x - p1.y * p2.x) / (p1.x - p2.x);
            // Line through p3 and p4 as y = slope2 * x + intercept2
            float slope2 = (p4.y - p3.y) / (p4.x - p3.x);
            float intercept2 = (p4.y * p3.x - p3.y * p4.x) / (p3.x - p4.x);
            result.x = (intercept2 - intercept1) / (slope1 - slope2);
            result.y = slope1 * result.x + intercept1;
            return result;
        }

        /**
         * Sets the current touch point, moving its y coordinate to an edge depending on
         * where the drag started.
         *
         * @param touchedX The current x coordinate of the active point of the paper
         * @param touchedY The current y coordinate of the active point of the paper
         */
        public void setTouchPoint(
                float touchedX,
                float touchedY,
                View baseView,
                View slipTarget
        ) {
            touchX = touchedX;
            touchY = touchedY;

            // Drags starting in the middle third, or with different views, pin y to the bottom
            // edge. With equal views, the upper half of that band is then moved to y = 1. For
            // example, with height 1800, a start at 700 gives 1, 1000 gives 1800, and 300 keeps
            // the touch y. The views are compared with equals here but by reference in
            // updateFromTouch.
            if (touchDownY > pageHeight / 3f && touchDownY < pageHeight * 2f / 3f ||
                    !Intrinsics.areEqual(baseView, slipTarget)) {
                touchY = pageHeight;
            }
            if (touchDownY > pageHeight / 3f && touchDownY <= pageHeight / 2 &&
                    Intrinsics.areEqual(baseView, slipTarget)) {
                touchY = 1;
            }
        }

        /**
         * Picks the curl corner from where the touch started.
         */
        public void updateFromTouch(
                View baseView,
                View slipTarget
        ) {
            // A null baseView leaves the corner unchanged.
            if (baseView == null) {
                return;
            }

            if (baseView == slipTarget) {
                // With the same view, only a start in the left half updates the corner, with x
                // mirrored into the right half. For example, 200 of 1080 becomes 880.
                if (pageWidth / 2 > touchDownX) {
                    updateCorner(pageWidth - touchDownX, touchDownY);
                }
            } else {
                if (touchDownX > pageWidth / 2) {
                    // With different views, the corner is always on the bottom edge.
                    updateCorner(touchDownX, pageHeight);
                } else {
                    updateCorner(pageWidth - touchDownX, pageHeight);
                }
            }
        }
    }
