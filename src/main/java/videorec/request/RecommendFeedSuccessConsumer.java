/*
 * RxJava success callback for the first recommendation-feed request. It posts a SUCCESS resource
 * holding the returned VideoCell to the view model's live data, then reports the request.
 */
package videorec.request;

import app.talvetix.cell2.VideoCell;
import app.image.LogUtils2;
import app.resource.Resource;
import app.social.comment.model2.VideoRecFeedReporter;

import com.fenrivel.novel.feature.social.videorec.viewmodel.VideoRecommendBookViewModel;

import io.reactivex.functions.Consumer;

public final class RecommendFeedSuccessConsumer<T> implements Consumer {
    public final VideoRecommendBookViewModel viewModel;
    public final long startTime;

    public RecommendFeedSuccessConsumer(VideoRecommendBookViewModel viewModel, long startTime) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object t) {
        VideoCell cell = (VideoCell) t;
        LogUtils2.debugLog("VideoRecommendBookViewModel", "loadFirstVideoRecData success");
        this.viewModel.videoRecLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, cell, null, null));
        // Reports the milliseconds since startTime, together with fixed flag arguments and null
        // extras that are passed to the reporter as they are.
        VideoRecFeedReporter.reportVideoRecFeedRequestWithDefaults(VideoRecFeedReporter.INSTANCE, (int) (System.currentTimeMillis() - this.startTime), false, true, true, null, null, 48);
    }
}
