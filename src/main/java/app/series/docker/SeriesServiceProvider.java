/*
 * Computes the value behind SeriesLayerFactory's lazy series flag. invoke fetches the ISeries
 * service from ServiceLocator and returns whether AppUtils.getSeriesInfo reports it enabled.
 * INSTANCE is the stateless callback the factory passes to its lazy holder.
 */
package app.series.docker;

import app.shared.kit.ext.core.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.series.ISeries;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeriesServiceProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final SeriesServiceProvider INSTANCE = new SeriesServiceProvider();

    @Override
    public Boolean invoke() {
        ISeries iSeries = ServiceLocator.getApi(ISeries.class);
        // Runs once per factory instance, because the lazy holder caches the result.
        return AppUtils.getSeriesInfo(iSeries, false, true, 1, null).isEnabled();
    }

    public SeriesServiceProvider() {
        // Arity 0 matches Function0.
        super(0);
    }
}
