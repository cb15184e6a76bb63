/*
 * Collects corner radii for a rounded constraint layout from style attributes and pushes them to
 * the layout's corner helper. apply resolves each of five radius keys, one shared and four per
 * corner, to a pixel dimension. It stores the value in this object's fields, not on the view.
 * applyCorners later merges the fields and calls setRadii once. Because the fields persist across
 * calls, every apply call for a view must come before applyCorners. An instance reused for a
 * second view carries the first view's values over.
 */
package app.style.view;

import android.content.Context;
import android.view.ViewGroup;

import apm.util.ApmUtils;

import app.layout.inflater.StyleValue;

import com.fenrivel.baselib.widget.roundCorners.RoundCornerConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RoundCornerLayoutStyle {
    /**
     * Stays 0 unless rRadius is applied, so a style with no radius keys at all gives four square
     * corners.
     */
    public float radius;
    public float leftTopRadius;
    public float leftBottomRadius;
    public float rightTopRadius;
    public float rightBottomRadius;

    /**
     * Zero acts as the unset marker, so a corner explicitly styled to 0 also takes the shared
     * radius. For example, with rRadius 8 and rightTopRadius 4 the call becomes setRadii(8, 4, 8,
     * 8). The fallback writes back into the fields, so a later change to radius does not reach
     * corners already filled by an earlier applyCorners.
     */
    public void applyCorners(RoundCornerConstraintLayout view, ViewGroup.LayoutParams layoutParams) {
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
        // setRadii takes left-top, right-top, left-bottom, right-bottom, an order that differs
        // from the order the fields are declared in.
        view.roundCornerHelper.setRadii(leftTopRadius, rightTopRadius, leftBottomRadius, rightBottomRadius);
    }

    public boolean apply(String key, StyleValue value, RoundCornerConstraintLayout view, ViewGroup.LayoutParams layoutParams) {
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
