package app.reader.scroll;

import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Line filter for collectVisibleLines. It keeps only clickable RangeSpanRenderer lines and ignores
 * the top and bottom coordinates it is given.
 */
public final class TextLineFilter extends Lambda implements Function3 {
    public static final TextLineFilter INSTANCE = new TextLineFilter();

    public TextLineFilter() {
        super(3);
    }

    public final boolean invoke(BasePage basePage, float f, float f2) {
        Intrinsics.checkNotNullParameter(basePage, "line");
        return (basePage instanceof RangeSpanRenderer) && ((RangeSpanRenderer) basePage).isClickable();
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The coordinates arrive boxed; a non-Number argument throws ClassCastException.
        return Boolean.valueOf(invoke((BasePage) obj, ((Number) obj2).floatValue(), ((Number) obj3).floatValue()));
    }
}
