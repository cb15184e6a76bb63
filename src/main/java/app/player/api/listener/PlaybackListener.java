package app.player.api.listener;

/** 播放事件监听器 */
public interface PlaybackListener {
    /** 播放开始 */
    void onPlay();

    /** 播放暂停 */
    void onPause();

    /** 播放进度跳转，progress 为目标进度，fromUser 表示是否由用户触发 */
    void onSeek(float progress, boolean fromUser);
}
