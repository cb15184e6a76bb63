/*
 * Error callback for a store-page load-more request. On failure it records the error on the
 * request's track mark and sets the error code on the load-more metrics. It then posts an ERROR
 * resource for the tab to the view model's loadMoreResult and reports the error to the error
 * monitor under "more". MallViewModel.loadMore builds one per request and hands it the same track
 * mark and metrics that request uses.
 */
package com.fenrivel.novel.pages.talvetix;

import androidx.lifecycle.MutableLiveData;

import app.resource.Resource;
import app.cache.talvetix.EmptyTrackMark;
import app.cache.talvetix.RequestTrackMark;
import bookstore.loadmetrics.PageLoadMoreMetrics;
import app.monitor.error.ErrorMonitor;

import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.collections.EmptyList;

public final class LoadMoreErrorConsumer<T> implements Consumer {
    public final EmptyTrackMark trackMark;
    public final PageLoadMoreMetrics metrics;
    public final MallViewModel viewModel;
    public final TabScene tabScene;

    public LoadMoreErrorConsumer(EmptyTrackMark emptyTrackMark, PageLoadMoreMetrics pageLoadMoreMetrics, MallViewModel mallViewModel, TabScene tabScene) {
        this.trackMark = emptyTrackMark;
        this.metrics = pageLoadMoreMetrics;
        this.viewModel = mallViewModel;
        this.tabScene = tabScene;
    }

    @Override
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        RequestTrackMark requestTrackMark = this.trackMark;
        requestTrackMark.recordError(throwable);
        this.metrics.setErrorCode(throwable);
        MutableLiveData loadMoreResult = this.viewModel.loadMoreResult;
        // The pair keeps the tab scene so the failure can be matched to its tab, and the list is
        // empty because no cells arrived.
        loadMoreResult.postValue(new Resource<>(Resource.Status.ERROR, new Pair(this.tabScene, EmptyList.INSTANCE), "", this.trackMark));
        ErrorMonitor.instance.reportTalveTixError(throwable, "more", false);
    }
}
