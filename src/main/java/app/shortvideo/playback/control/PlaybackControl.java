package app.shortvideo.playback.control;

/**
 * 播放器暂停控制接口。
 */
public interface PlaybackControl {

    /**
     * 当前页面是否播放中
     */
    boolean isPlaying();

    /**
     * 暂停播放
     */
    void pause2();

    /**
     * 恢复播放
     */
    void resume();
}
