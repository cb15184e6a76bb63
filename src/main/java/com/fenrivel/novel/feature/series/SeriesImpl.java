/*
 * Answers the series feature's calls with one fixed SeriesInfo whose four flags are all true, and
 * turns each open request into a single ShortVideoParams launch on the series component. Call init
 * first: open falls back to the stored application when the context is null, and before init that
 * fallback is itself null.
 */
package com.fenrivel.novel.feature.series;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.report2.PageRecorder;
import app.video.model.ShortVideoParams;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;
import com.belnevio.read.component.shortvideo.impl.AbsSeriesLeftSlideDetailActivity;

/**
 * The short series service: hands on to the series component (LordeRexApi), whose pages are the
 * AbsSeriesLeftSlideDetailActivity family.
 */
public final class SeriesImpl implements ISeries {

    /** The series component ships with the app, so its feature and entries are on. */
    private static final SeriesInfo INFO = new SeriesInfo() {
        @Override
        public boolean isEnabled() {
            return true;
        }

        @Override
        public boolean isOpen() {
            return true;
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public boolean isSeriesEnabled() {
            return true;
        }
    };

    private Application application;

    @Override
    public void init(Application application) {
        this.application = application;
    }

    @Override
    public SeriesInfo requestSeriesInfo(boolean byForce, boolean syncOrder) {
        // byForce and syncOrder are not read; every call returns the same INFO instance.
        return INFO;
    }

    @Override
    public boolean isSeriesPage(Activity activity) {
        // isSeriesPage and isSeriesActivity give the same answer: true for
        // AbsSeriesLeftSlideDetailActivity or any subclass, false for null or any other activity.
        return activity instanceof AbsSeriesLeftSlideDetailActivity;
    }

    @Override
    public boolean isSeriesActivity(Activity activity) {
        return activity instanceof AbsSeriesLeftSlideDetailActivity;
    }

    @Override
    public void openSeries(Context context, String bookId, PageRecorder recorder) {
        // All three open calls share open(), so a book id and a series id end up in the same
        // episodes-id slot.
        open(context, bookId, recorder);
    }

    @Override
    public void openSeriesDetail(Context context, String seriesId, PageRecorder recorder) {
        open(context, seriesId, recorder);
    }

    @Override
    public void openSeriesPlayer(Context context, String bookId, PageRecorder recorder) {
        open(context, bookId, recorder);
    }

    private void open(Context context, String seriesId, PageRecorder recorder) {
        ShortVideoParams params = new ShortVideoParams();
        // The activity slot is filled only when the context is an Activity, so an application
        // context, or the null-context fallback, leaves params.activity unset.
        params.context = context != null ? context : application;
        if (context instanceof Activity) {
            params.activity = (Activity) context;
        }
        // params.pageRecorder is an app.report.PageRecorder; the callers' app.report2 one can't go there.
        params.setEpisodesId(seriesId != null ? seriesId : "");
        LordeRexApi.getInstance().openLordeRexActivityForResult(params);
    }
}
