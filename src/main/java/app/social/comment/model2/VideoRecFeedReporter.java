/*
 * Reports one video_rec_feed_request event per call, with duration, cache, first-page and success
 * flags encoded as integers and the error code and message added only when present.
 */
package app.social.comment.model2;

import analytics.event.Params;
import app.report2.ReportManager;

public final class VideoRecFeedReporter {
    public static final VideoRecFeedReporter INSTANCE;

    static {
        INSTANCE = new VideoRecFeedReporter();
    }

    // The passed error code and message are forwarded unless the mask defaults them.
    public static void reportVideoRecFeedRequest$default(VideoRecFeedReporter videoRecFeedReporter, int totalDuration, boolean isCache, boolean isFirstPage, boolean success, Integer errCode, String errMsg, int mask) {
        // Only bits 16 and 32 are read. Mask 48 nulls both error fields, which gives an event with
        // no err keys.
        if ((mask & 16) != 0) {
            errCode = null;
        }
        if ((mask & 32) != 0) {
            errMsg = null;
        }
        videoRecFeedReporter.reportVideoRecFeedRequest(totalDuration, isCache, isFirstPage, success, errCode, errMsg);
    }

    /** reportVideoRecFeedRequest$default under the name the feed request consumer calls it by. */
    public static void reportVideoRecFeedRequestWithDefaults(VideoRecFeedReporter videoRecFeedReporter, int totalDuration, boolean isCache, boolean isFirstPage, boolean success, Integer errCode, String errMsg, int mask) {
        reportVideoRecFeedRequest$default(videoRecFeedReporter, totalDuration, isCache, isFirstPage, success, errCode, errMsg, mask);
    }

    public final void reportVideoRecFeedRequest(int totalDuration, boolean isCache, boolean isFirstPage, boolean success, Integer errCode, String errMsg) {
        Params params = new Params();
        params.put("total_duration", totalDuration);
        // Booleans are sent as 1 or 0, so status 1 means success was true.
        params.put("is_cache", isCache ? 1 : 0);
        params.put("is_first_page", isFirstPage ? 1 : 0);
        params.put("status", success ? 1 : 0);
        // err_code and err_msg are left out entirely when null, instead of being put as null.
        if (errCode != null) {
            params.put("err_code", errCode.intValue());
        }
        if (errMsg != null) {
            params.put("err_msg", errMsg);
        }
        ReportManager.onReport("video_rec_feed_request", params);
    }
}
