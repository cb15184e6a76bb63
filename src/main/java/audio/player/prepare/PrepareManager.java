/*
 * Contract for preparing players ahead of time, handing one over on a match, and releasing them
 * all.
 */
package audio.player.prepare;

import player.param.PlayEngineInfo;

public interface PrepareManager {

    void prepare(PlayEngineInfo audioPlayInfo);

    PreparedPlayer switchPlayer(PlayEngineInfo audioPlayInfo);

    void release();
}
