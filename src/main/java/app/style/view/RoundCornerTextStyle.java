/*
 * Collects corner radii and stroke settings for a rounded text view from style attributes, then
 * applies them through the view's corner helper. apply handles seven keys: five radii and a stroke
 * width are resolved as pixel dimensions, and a stroke colour as a colour int. It only stores them
 * in this object's fields. applyCorners must run after every apply call for the view. It fills
 * unset corners from the shared radius, calls setRadii, and sends the stroke only if one was
 * styled. Fields persist, so an instance reused for another view carries its values over.
 */
package app.style.view;

import android.content.Context;
import android.view.ViewGroup;

import apm.util.ApmUtils;

import app.layout.inflater.StyleValue;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerTextView;

import kotlin.jvm.internal.Intrinsics;

public final class RoundCornerTextStyle {
    public float radius;
    public float leftTopRadius;
    public float leftBottomRadius;
    public float rightTopRadius;
    public float rightBottomRadius;
    /**
     * Zero doubles as unset, so a fully transparent black stroke colour reads the same as no
     * colour.
     */
    public int strokeColor;
    public float strokeWidth;

    /**
     * Uses the same fallback as the layout variant: zero means unset. With rRadius 6 and only
     * leftBottomRadius 10 styled, the radii sent are (6, 6, 10, 6), in setRadii's order of
     * left-top, right-top, left-bottom, right-bottom. The fallback overwrites the fields, so
     * calling this twice reuses the first merge.
     */
    public void applyCorners(RoundCornerTextView view, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        // 如果单独圆角属性没有定义，则使用rRadius
        if (leftTopRadius == 0.0f) {
            leftTopRadius = this.radius;
        }
        if (leftBottomRadius == 0.0f) {
            leftBottomRadius = this.radius;
        }
        if (rightTopRadius == 0.0f) {
            rightTopRadius = this.radius;
        }
        if (rightBottomRadius == 0.0f) {
            rightBottomRadius = this.radius;
        }
        view.roundCornerHelper.setRadii(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
        // Either condition alone is enough. A colour with no width still calls onStrokeChanged
        // with width 0. A negative width with colour 0 skips the call and leaves the helper's
        // stroke untouched.
        if (strokeWidth > 0 || strokeColor != 0) {
            view.roundCornerHelper.onStrokeChanged(strokeWidth, strokeColor);
        }
    }

    /**
     * Returns true after storing the value for one of the seven keys; nothing reaches the view
     * until applyCorners runs.
     */
    public boolean apply(String key, StyleValue value, RoundCornerTextView view, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        boolean handle = false;
        switch (ApmUtils.stripNamespace(key)) {
            case "rRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.radius = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "leftTopRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.leftTopRadius = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "leftBottomRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.leftBottomRadius = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "rightTopRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.rightTopRadius = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "rightBottomRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.rightBottomRadius = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "rStrokeWidth": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.strokeWidth = ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "rStrokeColor": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    this.strokeColor = ApmUtils.resolveColor(context, value);
                    handle = true;
                    break;
                }
        }
        if (handle) {
            return true;
        } else {
            Context context = view.getContext();
            String className = this.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(className, "javaClass.simpleName");
            ApmUtils.throwUnsupportedAttr(context, className, key);
            return false;
        }
    }
}
