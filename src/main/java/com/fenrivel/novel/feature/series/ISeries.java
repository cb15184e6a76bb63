package com.fenrivel.novel.feature.series;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.report2.PageRecorder;
import app.widget.scheme.SchemeTarget;

/** The short series (drama) feature. */
public interface ISeries extends SchemeTarget {
    /** Whether the series feature and its entries are on. */
    interface SeriesInfo {
        boolean isEnabled();

        /** isEnabled under the name the shelf calls it by. */
        default boolean isEnable() {
            return isEnabled();
        }

        /** The talvetix cells' check: the series feature is off. */
        default boolean isDisabled() {
            return !isEnabled();
        }

        boolean isOpen();

        boolean isAvailable();

        boolean isSeriesEnabled();
    }

    void init(Application application);

    SeriesInfo requestSeriesInfo(boolean byForce, boolean syncOrder);

    boolean isSeriesPage(Activity activity);

    boolean isSeriesActivity(Activity activity);

    void openSeries(Context context, String bookId, PageRecorder recorder);

    void openSeriesDetail(Context context, String seriesId, PageRecorder recorder);

    void openSeriesPlayer(Context context, String bookId, PageRecorder recorder);
}
