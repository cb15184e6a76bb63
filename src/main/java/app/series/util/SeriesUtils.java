package app.series.util;

import com.fenrivel.novel.feature.series.ISeries;

/**
 * The short series feature's state, asked of the series service.
 */
public final class SeriesUtils {

    private SeriesUtils() {
    }

    /** requestSeriesInfo; bit 1 of mask gives byForce its default (false) and bit 2 syncOrder. */
    public static ISeries.SeriesInfo getSeriesInfoDefault(ISeries series, boolean byForce, boolean syncOrder, int mask, Object marker) {
        return series.requestSeriesInfo((mask & 1) != 0 ? false : byForce, (mask & 2) != 0 ? false : syncOrder);
    }
}
