package player.sdk

/**
 * Listens to the video engine's own log (TTVideoEngineLog); the engine stand-in writes none.
 */
class EngineLogListener
