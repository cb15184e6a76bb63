/*
 * The condition for collectVisibleLines that keeps only clickable RangeSpanRenderer lines.
 */
package app.reader.scroll;

import app.ui.span.render.BasePage;
import app.ui.span.render.RangeSpanRenderer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextLineFilter extends Lambda implements Function3 {
    public static final TextLineFilter INSTANCE = new TextLineFilter();

    public TextLineFilter() {
        super(3);
    }

    /**
     * top and bottom are ignored, so in scroll modes the only limit on position is the band test
     * in collectVisibleLines.
     */
    public final boolean invoke(BasePage basePage, float top, float bottom) {
        Intrinsics.checkNotNullParameter(basePage, "line");
        return (basePage instanceof RangeSpanRenderer) && ((RangeSpanRenderer) basePage).isClickable();
    }

    @Override
    public Object invoke(Object line, Object top, Object bottom) {
        // The bridge unboxes the positions through Number and boxes the boolean result.
        return Boolean.valueOf(invoke((BasePage) line, ((Number) top).floatValue(), ((Number) bottom).floatValue()));
    }
}
