/*
 * Immutable bundle of series facts; every field is final and set only by the one constructor, in
 * the order of its parameters.
 */
package com.belnevio.read.component.shortvideo.model;

import com.belnevio.read.rpc.model.SeriesStatus;

/**
 * The few facts of a series that the exit dialog shows and reports.
 */
public final class SeriesBriefInfo {
    public final String seriesName;
    public final String seriesCover;
    public final String seriesId;
    public final int episodeCount;
    /**
     * Whether the series is still updating or has ended; the constructor does not check it for
     * null.
     */
    public final SeriesStatus seriesStatus;
    public final String extra;
    public final int seriesType;

    public SeriesBriefInfo(String seriesName, String seriesCover, String seriesId, int episodeCount,
                           SeriesStatus seriesStatus, String extra, int seriesType) {
        this.seriesName = seriesName;
        this.seriesCover = seriesCover;
        this.seriesId = seriesId;
        this.episodeCount = episodeCount;
        this.seriesStatus = seriesStatus;
        this.extra = extra;
        this.seriesType = seriesType;
    }
}
