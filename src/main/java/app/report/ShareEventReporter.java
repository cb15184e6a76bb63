package app.report;

import app.share.util.ShareUtils;

/**
 * ShareUtils' share event reports under the name these callers import.
 */
public final class ShareEventReporter {
    private ShareEventReporter() {
    }

    public static void reportImageDownload(boolean isSuccess, String url, long totalDuration) {
        ShareUtils.reportImageDownload(isSuccess, url, totalDuration);
    }
}
