/*
 * Extends the base styling to ImageView targets. Besides the background, it loads a skinned image
 * drawable and applies the color filter and tint to that image.
 */
package app.ui.style.apply;

import android.view.View;
import android.widget.ImageView;

import app.ui.style.SkinResourceProvider;
import app.ui.style.model.StyleAttr;

import kotlin.jvm.internal.Intrinsics;

public final class ImageStyleApplier extends StyleApplier {
    public StyleAttr imageAttr;

    public ImageStyleApplier(View view, SkinResourceProvider skinResourceProvider) {
        super(view, skinResourceProvider);
        Intrinsics.checkParameterIsNotNull(view, "v");
        Intrinsics.checkParameterIsNotNull(skinResourceProvider, "converter");
    }

    @Override
    public boolean hasColorFilter() {
        // While an image attribute is set, the background gets no filter or tint; applyToView
        // applies them to the image instead.
        if (imageAttr != null) {
            return false;
        }
        if (colorFilterAttr == null || colorAttr == null) {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasTint() {
        return imageAttr == null && tintAttr != null;
    }

    @Override
    public void applyToView() {
        super.applyToView();
        View view = getView();
        if (view != null) {
            // The target must be an ImageView, or the cast throws ClassCastException.
            ImageView imageView = (ImageView) view;
            StyleAttr styleAttr = imageAttr;
            if (styleAttr != null) {
                imageView.setImageDrawable(applyTint(applyColorFilter(converter.getDrawable(styleAttr.styleId))));
            }
        }
    }
}
