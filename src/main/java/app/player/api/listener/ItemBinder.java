package app.player.api.listener;

import app.video.model.VideoEpisode;

/** 项绑定监听器，用于绑定选集项 */
public interface ItemBinder {
    /** 绑定视频项目到指定位置 */
    void bindItem(VideoEpisode item, int position);

    /** bindItem under the name the catalog dialog's episode pick calls it by. */
    default void onEpisodeSelected(VideoEpisode item, int position) {
        bindItem(item, position);
    }
}
