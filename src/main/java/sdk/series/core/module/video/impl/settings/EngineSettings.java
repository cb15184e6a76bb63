package sdk.series.core.module.video.impl.settings;

/**
 * The series player's video engine settings.
 */
public final class EngineSettings {
    private EngineSettings() {
    }

    /**
     * The engine's BMF processing stays off unless the settings turn it on; its default is off.
     */
    public static boolean shouldEnableBmf() {
        return false;
    }
}
