/*
 * Maps two style attribute keys onto a horizontal sliding view pager: a layout resource id for the
 * view's stub and a minimum container width. apply strips the namespace and parses or resolves the
 * value. It then calls the matching setter and returns true. Any other key goes to the
 * unsupported-attribute report with this class's simple name.
 */
package app.style.view;

import android.content.Context;
import android.view.ViewGroup;

import apm.util.ApmUtils;

import app.layout.inflater.StyleValue;

import com.fenrivel.novel.pages.talvetix.widget.HorizontalSlideViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class SlideViewPagerStyleApplier {

    public boolean apply(String key, StyleValue value, HorizontalSlideViewPager view, ViewGroup.LayoutParams layoutParams) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(layoutParams, "layoutParams");
        boolean handle = false;
        switch (ApmUtils.stripNamespace(key)) {
            case "slide_container_layout_id": {
                    String it = value.value;
                    Intrinsics.checkNotNullExpressionValue(it, "params.value");
                    // The raw string is parsed as a decimal int. A value such as "12345" works,
                    // while a reference such as "@layout/item" or an empty string throws
                    // NumberFormatException. A null value fails the check just above first.
                    view.setStubLayoutResource(Integer.parseInt(it));
                    handle = true;
                    break;
                }
            case "slide_container_min_width": {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    // The width stays a float from dimension resolution and is passed on without
                    // rounding.
                    view.setContainerMinWidth(ApmUtils.resolveDimension(context, value));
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
