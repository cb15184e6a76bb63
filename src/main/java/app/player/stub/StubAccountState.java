/*
 * Answers every account status query with false, so following, muted and auto-play all read as
 * off, and does nothing on release.
 */
package app.player.stub;

import app.player.api.status.StatusQuery;

/** 账号状态 */
public final class StubAccountState implements StatusQuery {

    @Override
    public void onRelease() {
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isFollowing() {
        return false;
    }
}
