/*
 * Styles ProgressBar targets. After the base background step, it swaps in skinned progress and
 * indeterminate drawables, each only when its attribute is set and without color filter or tint.
 */
package app.ui.style.apply;

import android.view.View;
import android.widget.ProgressBar;

import app.ui.style.SkinResourceProvider;
import app.ui.style.model.StyleAttr;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressStyleApplier extends StyleApplier {
    public StyleAttr indeterminateAttr;
    public StyleAttr progressAttr;

    public ProgressStyleApplier(View view, SkinResourceProvider skinResourceProvider) {
        super(view, skinResourceProvider);
        Intrinsics.checkParameterIsNotNull(view, "v");
        Intrinsics.checkParameterIsNotNull(skinResourceProvider, "converter");
    }

    @Override
    public void applyToView() {
        super.applyToView();
        View view = getView();
        if (view != null) {
            // The view must be a ProgressBar, or the cast throws ClassCastException; a collected
            // view skips every step.
            ProgressBar progressBar = (ProgressBar) view;
            StyleAttr styleAttr = progressAttr;
            if (styleAttr != null) {
                progressBar.setProgressDrawable(converter.getDrawable(styleAttr.styleId));
            }
            StyleAttr styleAttr2 = indeterminateAttr;
            if (styleAttr2 != null) {
                progressBar.setIndeterminateDrawable(converter.getDrawable(styleAttr2.styleId));
            }
        }
    }
}
