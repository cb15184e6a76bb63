/*
 * Implements StatusQuery with fixed answers: every query returns false and onRelease does nothing,
 * so the class holds no state.
 */
package app.series.docker;

import app.player.api.status.StatusQuery;

public final class NoopFeatureFlags implements StatusQuery {

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isFollowing() {
        return false;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public void onRelease() {
    }
}
