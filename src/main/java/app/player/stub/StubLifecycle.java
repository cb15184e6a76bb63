/*
 * Lifecycle stub whose single release hook does nothing.
 */
package app.player.stub;

import app.player.api.PlayerLifecycle;

/** 生命周期监听 */
public final class StubLifecycle implements PlayerLifecycle {
    @Override
    public void onRelease() {
    }
}
