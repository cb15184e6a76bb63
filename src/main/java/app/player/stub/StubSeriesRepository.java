/*
 * Series repository stub. Queries return a new empty list, and events and release do nothing.
 */
package app.player.stub;

import app.player.api.repository.SeriesRepository;
import app.progress.VideoSeriesProgress;

import java.util.ArrayList;
import java.util.List;

/** 短剧仓库实现 */
public final class StubSeriesRepository implements SeriesRepository {
    @Override
    public List<VideoSeriesProgress> queryByIds(List<String> seriesIdList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesIdList, "seriesIdList");
        // Empty for any id list, empty included. getSeriesProgress gives the same result, since it
        // calls this method.
        return new ArrayList<>();
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void recordEvent(String eventName, String params) {
    }
}
