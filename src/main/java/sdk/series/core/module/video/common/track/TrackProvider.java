package sdk.series.core.module.video.common.track;

import app.report.PageRecorder;

/**
 * Hands out the page recorder a page reports under.
 */
public interface TrackProvider {
    PageRecorder obtainSource(Object viewOrContext, boolean end);

    default PageRecorder getPageRecorder(Object viewOrContext, boolean end) {
        return obtainSource(viewOrContext, end);
    }
}
