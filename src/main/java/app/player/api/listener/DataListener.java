package app.player.api.listener;

import app.video.model.VideoEpisode;

import java.util.List;

/** 数据回调监听器 */
public interface DataListener {
    /** 数据加载完成 */
    void onLoad();

    /** 数据刷新完成 */
    void onRefresh();

    /** 数据为空 */
    void onEmpty();

    /** 数据变更回调 */
    void onDataChanged(List<? extends VideoEpisode> videoList);

    default void resetData() {
        onRefresh();
    }

    default void updateEpisodes(List<? extends VideoEpisode> videoList) {
        onDataChanged(videoList);
    }

    /**
     * Shows or hides the catalog; a dialog catalog does it through its own show and hide.
     */
    void show();

    void hide();
}
