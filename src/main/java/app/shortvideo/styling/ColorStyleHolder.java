package app.shortvideo.styling;

import lorderex.delegate.service.SeriesPlayerDelegate;

import z.x.b.Function0;
import z.x.c.Lambda;

/**
 * Factory behind ColorStyleHelper.styler; it runs when that lazy value is first read.
 */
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
