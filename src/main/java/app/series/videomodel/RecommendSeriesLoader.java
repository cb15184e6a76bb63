/*
 * A BaseLoader of LayerModelBase whose constructor fails with NullPointerException if seriesIds,
 * reqSource or selectSeriesId is null.
 */
package app.series.videomodel;

import android.text.TextUtils;

import app.lorderex.layer.model.LayerModelBase;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendSeriesLoader extends BaseLoader<LayerModelBase> {
    public boolean ready;

    public RecommendSeriesLoader(String seriesIds, int count, String reqSource, String selectSeriesId) {
        Intrinsics.checkNotNullParameter(seriesIds, "seriesIds");
        Intrinsics.checkNotNullParameter(reqSource, "reqSource");
        Intrinsics.checkNotNullParameter(selectSeriesId, "selectSeriesId");
        if (TextUtils.isEmpty("RecommendSeriesDataCenter")) {
            throw new NullPointerException("tag is null");
        }
        // Reached only after all three null checks pass, so a constructed loader has ready true
        // until something changes it.
        this.ready = true;
    }
}
