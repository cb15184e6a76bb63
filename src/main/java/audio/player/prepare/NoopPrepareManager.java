/*
 * Inert prepare manager: prepare and release do nothing, and switchPlayer always returns null.
 */
package audio.player.prepare;

import player.param.PlayEngineInfo;

public final class NoopPrepareManager implements PrepareManager {
    @Override
    public void prepare(PlayEngineInfo playEngineInfo) {

    }

    @Override
    public PreparedPlayer switchPlayer(PlayEngineInfo playEngineInfo) {
        return null;
    }

    @Override
    public void release() {

    }
}
