/*
 * Maps style attribute keys onto the public fields of a message badge view. apply strips the
 * namespace from the key and picks one of six attributes. Two are colours resolved against the
 * view's context, two are dimensions resolved to pixels and then narrowed to int, and two are
 * flags parsed from the raw string. Each match writes the field directly and returns true. An
 * unknown key is reported through the shared unsupported-attribute helper with this class's simple
 * name. No state is kept between calls.
 */
package app.style.view;

import android.content.Context;
import android.view.ViewGroup;

import apm.util.ApmUtils;

import app.layout.inflater.StyleValue;

import com.fenrivel.baselib.widget.tab.MsgView;

import kotlin.jvm.internal.Intrinsics;

public final class MsgViewStyleApplier {

    /**
     * The non-null checks on all four arguments run before the key is examined.
     */
    public boolean apply(String key, StyleValue value, MsgView view, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        boolean handle = false;
        switch (ApmUtils.stripNamespace(key)) {
            case "mv_backgroundColor": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.backgroundColor = ApmUtils.resolveColor(context, value);
                    handle = true;
                    break;
                }
            case "mv_cornerRadius": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    // The cast truncates toward zero, so a resolved radius of 7.8 px becomes 7,
                    // and anything under 1 px becomes 0.
                    view.cornerRadius = (int) ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "mv_strokeWidth": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.strokeWidth = (int) ApmUtils.resolveDimension(context, value);
                    handle = true;
                    break;
                }
            case "mv_strokeColor": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.strokeColor = ApmUtils.resolveColor(context, value);
                    handle = true;
                    break;
                }
            case "mv_isWidthHeightEqual": {
                    // Boolean.parseBoolean gives true only for "true" in any letter case; "1",
                    // "yes" or a null value all give false.
                    view.isWidthHeightEqual = Boolean.parseBoolean(value.value);
                    handle = true;
                    break;
                }
            case "mv_isRadiusHalfHeight": {
                    view.isRadiusHalfHeight = Boolean.parseBoolean(value.value);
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
            // Receives the key before the namespace was stripped.
            ApmUtils.throwUnsupportedAttr(context, className, key);
            return false;
        }
    }
}
