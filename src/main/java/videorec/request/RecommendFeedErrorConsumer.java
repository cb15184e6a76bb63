/*
 * RxJava error callback for the first recommendation-feed request. It posts an ERROR resource
 * carrying the throwable's message to the view model's live data, then reports a request event
 * with the elapsed time, the error code and the message.
 */
package videorec.request;

import app.exception.ErrorCodeException;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.resource.Resource;

import analytics.event.Params;

import com.fenrivel.novel.feature.social.videorec.viewmodel.VideoRecommendBookViewModel;

import io.reactivex.functions.Consumer;

public final class RecommendFeedErrorConsumer<T> implements Consumer {
    public final VideoRecommendBookViewModel viewModel;
    public final long startTime;

    public RecommendFeedErrorConsumer(VideoRecommendBookViewModel viewModel, long startTime) {
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public void accept(Object t) {
        Throwable throwable = (Throwable) t;
        LogUtils2.errorLog("VideoRecommendBookViewModel", "loadFirstVideoRecData fail", new Object[]{throwable});
        this.viewModel.videoRecLiveData.postValue(new Resource<>(Resource.Status.ERROR, null, throwable.getMessage(), null));
        // Falls back to -9999 unless the throwable is an ErrorCodeException, in which case its own
        // code is used.
        int errorCode = -9999;
        ErrorCodeException exception = throwable instanceof ErrorCodeException ? (ErrorCodeException) throwable : null;
        if (exception != null) {
            errorCode = exception.code;
        }
        // Milliseconds since the request began, narrowed to int.
        int duration = (int) (System.currentTimeMillis() - this.startTime);
        Number n = Integer.valueOf(errorCode);
        String errorMsg = throwable.getMessage();
        Params params = new Params();
        params.put("total_duration", duration);
        // Fixed flags mark the request as not cached, first page, and failed.
        params.put("is_cache", 0);
        params.put("is_first_page", 1);
        params.put("status", 0);
        if (n != null) {
            params.put("err_code", n.intValue());
        }
        // The message field is left out when the throwable has none.
        if (errorMsg != null) {
            params.put("err_msg", errorMsg);
        }
        ReportManager.reportEvent("video_rec_feed_request", params);
    }
}
