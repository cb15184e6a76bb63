/*
 * Maps style attribute keys onto the colour setters of a category horizontal scroll view. apply
 * strips the namespace from the key and matches the remaining name exactly against four colour
 * attributes: selected text, selected background, unselected text and unselected background. It
 * resolves the StyleValue to a colour int using the view's own context, then passes it to the
 * matching setter. The class keeps no state, so each call stands alone; a repeated key just calls
 * the setter again and the last value wins.
 */
package app.style.view;

import android.content.Context;
import android.view.ViewGroup;

import apm.util.ApmUtils;

import app.layout.inflater.StyleValue;

import com.fenrivel.novel.widget.category.view.CategoryHorizontalScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryViewStyleApplier {

    /**
     * Returns true when the key names one of the four colour attributes. Any other name goes to
     * the unsupported-attribute report, and false comes back only if that report returns. If any
     * of the four arguments is null, the checks throw before any work is done.
     */
    public boolean apply(String key, StyleValue value, CategoryHorizontalScrollView view, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        boolean handle = false;
        switch (ApmUtils.stripNamespace(key)) {
            case "category_selected_tv_color": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.setSelectTvColor(ApmUtils.resolveColor(context, value));
                    handle = true;
                    break;
                }
            case "category_selected_bg": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.setSelectBgColor(ApmUtils.resolveColor(context, value));
                    handle = true;
                    break;
                }
            case "category_unselected_tv_color": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.setUnselectTvColor(ApmUtils.resolveColor(context, value));
                    handle = true;
                    break;
                }
            case "category_unselected_bg": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    view.setUnselectBgColor(ApmUtils.resolveColor(context, value));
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
            // Passes the key as received, with its namespace, together with this class's simple
            // name.
            ApmUtils.throwUnsupportedAttr(context, className, key);
            return false;
        }
    }
}
