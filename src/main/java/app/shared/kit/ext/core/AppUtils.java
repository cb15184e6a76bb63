package app.shared.kit.ext.core;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** The series service's state, as SeriesUtils.getSeriesInfoDefault asks it. */
    public static com.fenrivel.novel.feature.series.ISeries.SeriesInfo getSeriesInfo(com.fenrivel.novel.feature.series.ISeries series, boolean byForce, boolean syncOrder, int mask, Object marker) {
        return app.series.util.SeriesUtils.getSeriesInfoDefault(series, byForce, syncOrder, mask, marker);
    }
}
