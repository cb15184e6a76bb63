package player.sdk.play.engine

import app.player.core.DataLoaderManager

/**
 * Starts the engine's data loader once the engine's context and hosts are set.
 */
object EngineStarter {
    @JvmStatic
    fun start() {
        DataLoaderManager.isStarted = true
    }
}
