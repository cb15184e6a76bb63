/*
 * Fresco attributes arrive one at a time through apply, which only stores them in fields; applyTo
 * later writes all stored values onto the hierarchy in a single pass. Every apply call must
 * therefore come before applyTo, and fields never set leave the hierarchy's placeholder and
 * rounding untouched.
 */
package app.talvetix.view.drawee.attr;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import apm.util.ApmUtils;
import app.layout.inflater.StyleValue;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

/**
 * Collects the Fresco attributes of one SimpleDraweeView written by a layout factory (placeholder,
 * its scale type, rounding and border) and sets them on the view's hierarchy in applyTo.
 */
public class DraweeAttrApplier {
    public StyleValue placeholderImage;
    public ScalingUtils.ScaleType placeholderScaleType;
    public Float borderWidth;
    public Integer borderColor;
    public boolean roundAsCircle;

    /**
     * Records one attribute; an attribute it does not know goes to ApmUtils.throwUnsupportedAttr
     * and false is returned.
     */
    public boolean apply(String key, StyleValue value, SimpleDraweeView view, ViewGroup.LayoutParams layoutParams) {
        // Keys are matched on what ApmUtils.stripNamespace returns, and the case labels compare
        // exactly, so case matters.
        switch (ApmUtils.stripNamespace(key)) {
            case "placeholderImage":
                // The raw value is kept; applyTo resolves it later, and its kind decides between a
                // colour and a drawable resource.
                placeholderImage = value;
                return true;
            case "placeholderImageScaleType":
                // An unrecognised scale name stores null, which applyTo treats as no scale type,
                // while true is still returned.
                placeholderScaleType = scaleTypeOf(value.value);
                return true;
            case "roundingBorderWidth":
                borderWidth = ApmUtils.resolveDimension(view.getContext(), value);
                return true;
            case "roundingBorderColor":
                borderColor = ApmUtils.resolveColor(view.getContext(), value);
                return true;
            case "roundAsCircle":
                // Boolean.parseBoolean ignores case, so "True" gives true, while "yes" or "1"
                // gives false.
                roundAsCircle = Boolean.parseBoolean(value.value);
                return true;
            default:
                ApmUtils.throwUnsupportedAttr(view.getContext(), getClass().getSimpleName(), key);
                return false;
        }
    }

    public void applyTo(SimpleDraweeView view, ViewGroup.LayoutParams layoutParams) {
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        if (placeholderImage != null) {
            Drawable drawable;
            // A value of kind "color" becomes a ColorDrawable; any other kind must hold a drawable
            // resource id as decimal text, or Integer.parseInt throws NumberFormatException.
            if ("color".equals(placeholderImage.kind)) {
                drawable = new ColorDrawable(ApmUtils.resolveColor(view.getContext(), placeholderImage));
            } else {
                drawable = ContextCompat.getDrawable(view.getContext(), Integer.parseInt(placeholderImage.value));
            }
            // A scale type takes effect only together with a placeholder; if it is set without
            // one, nothing uses it.
            if (placeholderScaleType != null) {
                hierarchy.setPlaceholderImage(drawable, placeholderScaleType);
            } else {
                hierarchy.setPlaceholderImage(drawable);
            }
        }
        // Rounding is changed only when at least one rounding attribute was given, so a view
        // without any keeps its hierarchy's rounding as it is.
        if (roundAsCircle || borderWidth != null || borderColor != null) {
            RoundingParams rounding = hierarchy.getRoundingParams();
            // Existing params are reused so that other settings already on them survive, but
            // setRoundAsCircle is always written, so giving only a border width turns circle
            // rounding off.
            if (rounding == null) {
                rounding = new RoundingParams();
            }
            rounding.setRoundAsCircle(roundAsCircle);
            if (borderWidth != null) {
                rounding.setBorderWidth(borderWidth);
            }
            if (borderColor != null) {
                rounding.setBorderColor(borderColor);
            }
            hierarchy.setRoundingParams(rounding);
        }
    }

    private static ScalingUtils.ScaleType scaleTypeOf(String name) {
        // Lower-casing with Locale.ROOT makes "fitXY" and "FITXY" both give FIT_XY whatever the
        // device locale is.
        switch (name.toLowerCase(Locale.ROOT)) {
            case "fitxy":
                return ScalingUtils.ScaleType.FIT_XY;
            case "fitstart":
                return ScalingUtils.ScaleType.FIT_START;
            case "fitcenter":
                return ScalingUtils.ScaleType.FIT_CENTER;
            case "fitend":
                return ScalingUtils.ScaleType.FIT_END;
            case "center":
                return ScalingUtils.ScaleType.CENTER;
            case "centerinside":
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case "centercrop":
                return ScalingUtils.ScaleType.CENTER_CROP;
            case "focuscrop":
                return ScalingUtils.ScaleType.FOCUS_CROP;
            default:
                return null;
        }
    }
}
