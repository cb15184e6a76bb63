/*
 * Holds the skin attributes of one view and applies them. Backgrounds resolve through a
 * SkinResourceProvider as either a color or a drawable, and drawables can get a color filter and a
 * tint. The view is held weakly, so applying after it has been collected does nothing. Subclasses
 * add their own targets by overriding applyToView after calling super, and override hasColorFilter
 * and hasTint to control whether the background receives the filter and tint.
 */
package app.ui.style.apply;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import app.ui.style.SkinResourceProvider;
import app.ui.style.model.BlendModeAttr;
import app.ui.style.model.StyleAttr;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public class StyleApplier {
    public StyleAttr backgroundAttr;
    public BlendModeAttr colorFilterAttr;
    public StyleAttr colorAttr;
    public final SkinResourceProvider converter;
    public StyleAttr tintAttr;
    /**
     * A weak reference, so this object does not keep the view alive.
     */
    public WeakReference<View> viewRef;
    /**
     * The view's hash, taken at construction and kept even after the reference clears.
     */
    public int viewHash;

    public StyleApplier(View view, SkinResourceProvider skinResourceProvider) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        Intrinsics.checkParameterIsNotNull(skinResourceProvider, "converter");
        converter = skinResourceProvider;
        WeakReference<View> weakReference = new WeakReference<>(view);
        viewRef = weakReference;
        viewHash = view.hashCode();
        // Only checks that the view's id resolves to a resource name, and the name is not stored.
        // A view whose id has no resource name throws NotFoundException, which is ignored.
        try {
            Resources resources = view.getResources();
            int id = view.getId();
            Intrinsics.checkExpressionValueIsNotNull(resources.getResourceName(id), "v.resources.getResourceName(v.id)");
        } catch (Resources.NotFoundException ignored) {
        }
    }

    /**
     * Returns the drawable unchanged unless the drawable, colorFilterAttr and colorAttr are all
     * set. Otherwise it sets the resolved color and blend mode on that same drawable object and
     * returns it.
     */
    public final Drawable applyColorFilter(Drawable drawable) {
        if (drawable == null || colorFilterAttr == null || colorAttr == null) {
            return drawable;
        }
        SkinResourceProvider skinResourceProvider = converter;
        StyleAttr styleAttr = colorAttr;
        if (styleAttr != null) {
            int color = skinResourceProvider.getColor(styleAttr.styleId);
            BlendModeAttr blendModeAttr = colorFilterAttr;
            if (blendModeAttr != null) {
                drawable.setColorFilter(color, blendModeAttr.blendMode);
                return drawable;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Tints the given drawable in place with the color resolved from tintAttr and returns the same
     * object. A null drawable or tintAttr returns the input as it is.
     */
    public final Drawable applyTint(Drawable drawable) {
        if (drawable == null || tintAttr == null) {
            return drawable;
        }
        SkinResourceProvider skinResourceProvider = converter;
        StyleAttr styleAttr = tintAttr;
        if (styleAttr != null) {
            int color = skinResourceProvider.getColor(styleAttr.styleId);
            Intrinsics.checkParameterIsNotNull(drawable, "drawable");
            DrawableCompat.setTint(drawable, color);
            Intrinsics.checkExpressionValueIsNotNull(drawable, "wrapDrawable");
            return drawable;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final View getView() {
        WeakReference<View> weakReference = viewRef;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public boolean hasColorFilter() {
        return colorFilterAttr != null && colorAttr != null;
    }

    public boolean hasTint() {
        return tintAttr != null;
    }

    public void applyToView() {
        View view = viewRef.get();
        if (view != null) {
            Intrinsics.checkExpressionValueIsNotNull(view, "this");
            StyleAttr styleAttr = backgroundAttr;
            if (styleAttr != null) {
                // entryType picks the path: "color" sets a flat background color, "drawable" loads
                // a drawable, and any other value leaves the background untouched.
                if (Intrinsics.areEqual("color", styleAttr.entryType)) {
                    view.setBackgroundColor(converter.getColor(styleAttr.styleId));
                } else if (Intrinsics.areEqual("drawable", styleAttr.entryType)) {
                    Drawable drawable = converter.getDrawable(styleAttr.styleId);
                    // The filter is applied before the tint, and each runs only when the matching
                    // has method allows it.
                    if (hasColorFilter()) {
                        drawable = applyColorFilter(drawable);
                    }
                    if (hasTint()) {
                        drawable = applyTint(drawable);
                    }
                    view.setBackgroundDrawable(drawable);
                }
            }
        }
    }
}
