package app.player.api.repository;

import app.progress.VideoSeriesProgress;

import java.util.List;

import video.player.listener.LifecycleListener;

/** 短剧数据仓库 */
public interface SeriesRepository extends LifecycleListener {
    /** 根据ID列表查询 */
    List<VideoSeriesProgress> queryByIds(List<String> idList);

    /** 记录事件数据 */
    void recordEvent(String eventName, String params);

    /**
     * The watch progress of each listed series, as queryByIds gives it.
     */
    default List<VideoSeriesProgress> getSeriesProgress(List<String> idList) {
        return queryByIds(idList);
    }
}
