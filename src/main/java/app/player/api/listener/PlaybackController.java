package app.player.api.listener;

/** 播放事件监听器接口 */
public interface PlaybackController {
    /** 触发播放 */
    void onPlay();

    /** 触发暂停 */
    void onPause();

    /** 触发进度跳转，percent 为目标进度，fromUser 为是否由用户触发 */
    void onSeek(float percent, boolean fromUser);

    /** 检查是否正在播放 */
    boolean isPlaying();
}
