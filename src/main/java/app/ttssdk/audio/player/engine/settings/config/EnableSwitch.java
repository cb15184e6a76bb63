package app.ttssdk.audio.player.engine.settings.config;

/**
 * A switch of the audio SDK's optional behaviour (AlwaysEnabledConfig).
 */
public interface EnableSwitch {
    boolean isEnabled();
}
