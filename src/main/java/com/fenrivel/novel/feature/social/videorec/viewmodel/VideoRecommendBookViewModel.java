/*
 * Loads one recommended-book video cell per call through a cell-change RPC. The response is
 * converted into a VideoCell off the main thread and posted to loadMoreLiveData as a success or
 * error Resource. Paging state is carried between calls: each request sends cellId, startOffset
 * and nextOffset, and each successful parse stores the response's nextOffset and hasMore, so the
 * next call asks for the following page. Only one request runs at a time. Every outcome is
 * reported with its elapsed time, and onCleared disposes any request still running.
 */
package com.fenrivel.novel.feature.social.videorec.viewmodel;

import androidx.lifecycle.ViewModel;

import analytics.event.Params;
import app.resource.Resource;
import app.exception.ErrorCodeException;
import app.report2.ReportManager;
import base.app.core.util.AppLog2;
import app.image.ScreenUtils;
import app.talvetix.cell2.VideoCell;
import app.talvetix.cell.BaseCellModel;
import app.consent.ui.CellViewConverter;
import app.social.comment.model2.VideoRecFeedReporter;
import app.player.callback.AppUtils;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.CellChangeData;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.rpc.model.GetCellChangeResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 视频联动-荐书联动
 */
public final class VideoRecommendBookViewModel extends ViewModel {

    /**
     * When RxJava's lambda observer completes or errors, it marks itself disposed. So this is
     * non-null and not disposed only while a request is in flight.
     */
    public Disposable loadDisposable;

    public String cellId = "";
    /**
     * Passed to the converter on every request. As a LinkedHashSet it keeps insertion order and
     * holds each id once.
     */
    public final Set<String> loadedCellIds = new LinkedHashSet<>();
    public int startOffset;
    /**
     * Sent as the request offset. It only moves forward after a response parses into a VideoCell,
     * so a failed request leaves it unchanged and a retry asks for the same page.
     */
    public int nextOffset;
    public int pageCount;
    /**
     * Refreshed from every successfully parsed response; it is not read in this class.
     */
    public boolean hasMore;

    public final StatusMutableLiveData<VideoCell> videoRecLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<VideoCell> loadMoreLiveData = new StatusMutableLiveData<>();

    /**
     * 加载推荐书籍数据
     */
    public final void loadVideoRecData() {
        // 加个判断以防重复加载
        Disposable loadDisposable = this.loadDisposable;
        // A second call while one is running is logged and dropped, not queued.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            AppLog2.infoLog("VideoRecommendBookViewModel", "ignore loadVideoRecData request for another loading request is running");
            return;
        }
        // Captured before subscribing, so the reported duration covers the RPC, the parsing and
        // the thread hops.
        final long startTime = System.currentTimeMillis();
        // Both callbacks run on the main thread because of observeOn in createVideoRecObservable.
        this.loadDisposable = createVideoRecObservable().subscribe(
                videoCell -> {
                    AppLog2.debugLog("VideoRecommendBookViewModel", "loadMoreVideoRecData success");
                    loadMoreLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, videoCell, null, null));
                    // mask 48: the last two arguments take their default values
                    VideoRecFeedReporter.reportVideoRecFeedRequestWithDefaults(VideoRecFeedReporter.INSTANCE,
                            (int)(System.currentTimeMillis() - startTime), false, false, true, null, null, 48);
                    return;
                },
                error -> {
                    // The error is wrapped in an array because the logger takes its extra
                    // arguments as an Object array.
                    final Object[] objArr = new Object[1];
                    objArr[0] = error;
                    AppLog2.errorLog("VideoRecommendBookViewModel", "loadMoreVideoRecData fail", objArr);
                    // Throwable.getMessage() may be null, in which case the error Resource carries
                    // no message.
                    loadMoreLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, error.getMessage(), null));
                    // Stays -9999 unless the error carries its own code. For example, the parse
                    // failure thrown in the mapper is reported with -9999.
                    int i = -9999;
                    if (error instanceof ErrorCodeException) {
                        ErrorCodeException errorCodeException = (ErrorCodeException) error;
                        i = errorCodeException.code;
                    }
                    int duration = (int) (System.currentTimeMillis() - startTime);
                    // Boxing an int never yields null, so err_code is always added below.
                    Integer num = i;
                    String errMsg = error.getMessage();
                    // The failure event uses fixed values for is_cache, is_first_page and status,
                    // together with the measured total_duration.
                    Params params = new Params();
                    params.put("total_duration", duration);
                    params.put("is_cache", 0);
                    params.put("is_first_page", 0);
                    params.put("status", 0);
                    if (num != null) {
                        params.put("err_code", num.intValue());
                    }
                    // err_msg is left out when the throwable has no message.
                    if (errMsg != null) {
                        params.put("err_msg", errMsg);
                    }
                    ReportManager.reportEvent("video_rec_feed_request", params);
                    return;
                }
        );
    }

    /**
     * 创建 RPC 调用的 RxJava对象。
     */
    public final Observable<VideoCell> createVideoRecObservable(){
        // Built from the current paging fields, so the result depends on what earlier successful
        // calls stored in nextOffset. limit is fixed at 10.
        GetCellChangeRequest getCellChangeRequest = new GetCellChangeRequest();
        getCellChangeRequest.startOffset = this.startOffset;
        getCellChangeRequest.cellId = this.cellId;
        getCellChangeRequest.limit = 10;
        getCellChangeRequest.offset = nextOffset;
        // The RPC and the mapping run on an IO thread, and results are delivered on the main
        // thread. The paging fields are therefore written on the IO thread before the subscriber
        // sees the cell.
        return  AppUtils.getCellChange(getCellChangeRequest)
                .map(new Function<GetCellChangeResponse, VideoCell>() {
                    @Override
                    public VideoCell apply(GetCellChangeResponse getCellChangeResponse) throws Exception {
                        // The response is checked before its data field is read.
                        ScreenUtils.assertRspDataOk(getCellChangeResponse, false, "data");
                        CellViewConverter instance = CellViewConverter.instance;
                        CellChangeData data = getCellChangeResponse.data;
                        CellViewData cell = data.cell;
                        // The logID from the response and the shared loadedCellIds set are handed
                        // to the converter together with the cell.
                        BaseCellModel baseCellModel = instance.toCellModel(cell, getCellChangeResponse.logID, loadedCellIds, false);
                        VideoCell videoCell = null;
                        // instanceof is false for null, so a null model or one that is not a
                        // VideoCell both lead to the exception below.
                        if (baseCellModel instanceof VideoCell) {
                            videoCell = (VideoCell) baseCellModel;
                        }
                        if (videoCell != null) {
                            // The response offset is narrowed with an int cast before it is stored
                            // for the next request.
                            nextOffset = (int)getCellChangeResponse.data.nextOffset;
                            hasMore = getCellChangeResponse.data.hasMore;
                            return videoCell;
                        }
                        // Throwing inside map turns a parse failure into onError. It then goes
                        // through the same error path as a network failure.
                        throw new IllegalArgumentException("parse getCellChangeResponse error");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable loadDisposable = this.loadDisposable;
        if (loadDisposable != null) {
            // Disposing a request still in flight stops its callbacks from posting to LiveData or
            // reporting after the ViewModel is cleared.
            loadDisposable.dispose();
        }
    }

}
