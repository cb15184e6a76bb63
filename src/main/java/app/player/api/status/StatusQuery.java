package app.player.api.status;

import video.player.listener.LifecycleListener;

/** 账号/状态查询接口 */
public interface StatusQuery extends LifecycleListener {
    /** 是否已关注 */
    boolean isFollowing();

    /** 是否静音 */
    boolean isMuted();

    /** 是否自动播放 */
    boolean isAutoPlay();
}
