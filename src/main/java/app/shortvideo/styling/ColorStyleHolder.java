/*
 * Zero-argument function object that returns the delegate's getQualityInfo(); ColorStyleHelper
 * wraps it in a Lazy and casts the result to VideoViewStyler.
 */
package app.shortvideo.styling;

import lorderex.delegate.service.SeriesPlayerDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorStyleHolder extends Lambda implements Function0 {
    public static final ColorStyleHolder INSTANCE = new ColorStyleHolder();

    public ColorStyleHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return SeriesPlayerDelegate.INSTANCE.getQualityInfo();
    }
}
