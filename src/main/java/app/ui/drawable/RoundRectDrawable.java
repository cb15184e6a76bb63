/*
 * Draws a filled round rectangle and uses insets to keep its paint shadow inside the bounds. The
 * constructor hands ShapeParams to applyParams, which derives the inset fields and an adjusted
 * shadow radius and offset, then sets the paint and the shape. applyLayerInset later copies those
 * insets onto one layer of a LayerDrawable, so it only gives useful values after applyParams has
 * run with non-empty radii.
 */
package app.ui.drawable;

import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

public final class RoundRectDrawable extends ShapeDrawable {

    /**
     * Settings read once by applyParams; changing a field afterwards leaves the paint and shape as
     * they were until applyParams runs again.
     */
    public final static class ShapeParams {

        /**
         * An x and y radius per corner, as RoundRectShape takes them; an empty array makes
         * applyParams return without effect.
         */
        public float[] outerRadii;  // 外部圆角半径
        public int color;
        public boolean hideLeft;
        public boolean hideRight;
        public boolean hideTop;
        public boolean hideBottom;
        public boolean hideHorizontal;

        public int shadowColor;
        public int shadowDx;
        public int shadowDy;
        public int shadowRadius;

        /**
         * Each set bit of defaultsMask (0x2 for color up to 0x400 for hideBottom, in parameter order)
         * replaces the matching argument by its default of 0 or false.
         */
        public ShapeParams(float[] outerRadii,
                           int color,
                           int dx,
                           int dy,
                           int radius,
                           boolean hideHorizontal,
                           int shadowColor,
                           boolean hideLeft,
                           boolean hideTop,
                           boolean hideRight,
                           boolean hideBottom,
                           int defaultsMask) {
            this.outerRadii = outerRadii;
            this.color = (defaultsMask & 0x2) != 0 ? 0 : color;
            this.shadowDx = (defaultsMask & 0x4) != 0 ? 0 : dx;
            this.shadowDy = (defaultsMask & 0x8) != 0 ? 0 : dy;
            this.shadowRadius = (defaultsMask & 0x10) != 0 ? 0 : radius;
            this.hideHorizontal = (defaultsMask & 0x20) != 0 ? false : hideHorizontal;
            this.shadowColor = (defaultsMask & 0x40) != 0 ? 0 : shadowColor;
            this.hideLeft = (defaultsMask & 0x80) != 0 ? false : hideLeft;
            this.hideTop = (defaultsMask & 0x100) != 0 ? false : hideTop;
            this.hideRight = (defaultsMask & 0x200) != 0 ? false : hideRight;
            this.hideBottom = (defaultsMask & 0x400) != 0 ? false : hideBottom;
        }

        // The colour the shadow starts from, under the name the reader's detail page uses.
        public int getColorStart() {
            return shadowColor;
        }

        public void setColorStart(int color) {
            this.shadowColor = color;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ShapeParams == false) return false;
            ShapeParams other = (ShapeParams) obj;
            
            // Compares colours, shadow settings, hideHorizontal and radii by content; the per-side
            // hide flags take no part.
            return other.color == this.color
                    && other.shadowRadius == this.shadowRadius
                    && other.shadowDx == this.shadowDx
                    && other.shadowDy == this.shadowDy
                    && other.shadowColor == this.shadowColor
                    && other.hideHorizontal == this.hideHorizontal
                    && Arrays.equals(other.outerRadii, outerRadii);
        }

        @Override
        public int hashCode() {
            // The long cast keeps the sum of both colours and the radius from overflowing before
            // it is divided by 3.
            return shadowDx + shadowDy + (int) (((long) shadowColor + shadowRadius + color) / 3);
        }
    }

    public final ShapeParams params;

    public RoundRectDrawable(ShapeParams params) {
        super();
        this.params = params;
        applyParams(params);
    }

    /**
     * Derived by applyParams: the shadow layer's radius and offsets, and how far each side is
     * inset to leave room for the shadow.
     */
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public float insetLeft;
    public float insetTop;
    public float insetRight;
    public float insetBottom;

    /**
     * Truncates each inset toward zero and applies it to the layer at index prev.
     */
    public final void applyLayerInset(int prev, LayerDrawable layerDrawable) {

        layerDrawable.setLayerInset(
                prev,
                (int) insetLeft,
                (int) insetTop,
                (int) insetRight,
                (int) insetBottom);
    }

    public final void applyParams(ShapeParams params) {
        float[] outerRadii = params.outerRadii;
        // Leaves paint, shape and the derived fields untouched, so a new drawable keeps all insets
        // at zero.
        if (outerRadii.length == 0) {
            return;
        }

        float radius = (float) params.shadowRadius;
        float dx = (float) params.shadowDx;
        float dy = (float) params.shadowDy;
        // 透明度
        float alpha = (float) Color.alpha(params.shadowColor) / 255;

        // Each side starts inset by the full shadow radius; the hide flags then zero single sides,
        // and hideHorizontal zeroes both left and right.
        insetLeft = insetRight = insetTop = insetBottom = radius;

        if (params.hideHorizontal) {
            insetLeft = insetRight = 0;
        }
        if (params.hideLeft) {
            insetLeft = 0;
        }
        if (params.hideRight) {
            insetRight = 0;
        }
        if (params.hideTop) {
            insetTop = 0;
        }
        if (params.hideBottom) {
            insetBottom = 0;
        }

        // 默认为设置的值
        shadowRadius = radius;
        shadowDx = dx;
        shadowDy = dy;

        // 调整横向inset
        if (params.shadowDx != 0) {
            // 将阴影向X轴正向位移效果
            if (!params.hideHorizontal) {
                // Example with radius 10, dx 4 and an opaque shadow colour, so alpha 1: insets
                // become left 6 and right 14, decimal is 2, the shadow radius 8 and the offset 4
                // minus 4 plus 2, so 2. With a fully transparent colour alpha is 0, and radius and
                // offset stay 10 and 4.
                insetLeft -= dx;
                insetRight += dx;
                float decimal = (dx * alpha) / 2;
                shadowRadius = radius - decimal;
                shadowDx = dx - alpha * dx + decimal;  // 减去透明的部分并保留一半透明量
            }
        }

        // 调整纵向inset
        if (params.shadowDy != 0) {
            // 将阴影向Y轴正向位移效果
            insetTop -= dy;
            // Same shift as for dx, but applied even when hideHorizontal is set; it writes
            // shadowRadius again, so when both offsets are non-zero the radius comes from dy
            // alone.
            insetBottom += dy;
            float decimal = (dy * alpha) / 2;
            shadowRadius = radius - decimal;
            shadowDy = dy - alpha * dy + decimal;  // 减去透明的部分并保留一半透明量
        }

        // 设置主体颜色
        getPaint().setAntiAlias(true);
        getPaint().setColor(params.color);

        // 设置背景的阴影效果
        getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, params.shadowColor);

        // 设置背景形状
        setShape(new RoundRectShape(outerRadii, null, null));
    }
}
