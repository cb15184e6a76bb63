package app.player.core;

/**
 * Whether the engine's data loader runs (EngineStarter starts it at launch); prepared players then
 * load network addresses through it.
 */
public final class DataLoaderManager {
    public static volatile boolean isStarted;

    private DataLoaderManager() {
    }
}
