/*
 * Supplies the player's two reporting objects: getPrimary builds a new SeriesReporter on each
 * call, while getSecondary returns the builder taken from SeriesReporter.DEFAULT_INFO.
 */
package app.series.docker;

import app.series.report.SeriesReporter;
import app.shortvideo.reporting.ProviderFacade;
import app.eventlog.PlayerEventBuilder;
import app.eventlog.ShortPlayEventLogger;

public final class SeriesPlayerFactories implements ProviderFacade {

    /**
     * Public and mutable, so reassigning it changes what getSecondary returns.
     */
    public PlayerEventBuilder player;

    public SeriesPlayerFactories() {
        SeriesReporter seriesReporter = SeriesReporter.EMPTY;
        this.player = SeriesReporter.DEFAULT_INFO;
    }

    @Override
    public ShortPlayEventLogger getPrimary() {
        return new SeriesReporter();
    }

    @Override
    public PlayerEventBuilder getSecondary() {
        return this.player;
    }
}
