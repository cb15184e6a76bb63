package com.fenrivel.novel.feature.audio.global

/**
 * Lazily creates the shared [GlobalPlayManager] instance.
 */
object ManagerFactory : () -> GlobalPlayManager {

    /**
     * Each call builds a new GlobalPlayManager; this object keeps no instance, so callers that
     * need one shared manager must hold on to the result.
     */
    override fun invoke(): GlobalPlayManager {
        return GlobalPlayManager()
    }
}
