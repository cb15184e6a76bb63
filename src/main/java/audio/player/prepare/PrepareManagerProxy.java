/*
 * Routes every PrepareManager call to a delegate chosen once when the class loads. The real pool
 * is used only when the app config and its prepare flags are present and the audio prepare switch
 * is on; otherwise calls go to the inert implementation.
 */
package audio.player.prepare;

import player.sdk.config.PlayerConfig;
import player.sdk.config.PlayerSettings;
import app.ttssdk.audio.player.engine.settings.config.FeatureFlags;
import player.param.PlayEngineInfo;

public final class PrepareManagerProxy implements PrepareManager {

    /**
     * Public and non-final, so it can be replaced later; each call goes to whatever it holds at
     * that moment.
     */
    public static PrepareManager delegate;

    public static final PrepareManagerProxy INSTANCE;

    static {
        PrepareManagerProxy instance = new PrepareManagerProxy();
        INSTANCE = instance;
        FeatureFlags featureFlags;
        PlayerConfig appConfig = PlayerSettings.appConfig;
        // The switch is read only here, so changing it after class loading does not change the
        // delegate.
        if (appConfig != null && (featureFlags = appConfig.iPlayPrepareAdapter) != null && featureFlags.getAudioPrepareEnabled()) {
            delegate = new PrepareManagerImpl();
        } else {
            delegate = new NoopPrepareManager();
        }
    }

    /** The proxy under the name the global player releases it by; set after INSTANCE above. */
    public static final PrepareManager prepareManager = INSTANCE;

    @Override
    public void prepare(PlayEngineInfo playEngineInfo) {
        delegate.prepare(playEngineInfo);
    }

    @Override
    public PreparedPlayer switchPlayer(PlayEngineInfo playEngineInfo) {
        return delegate.switchPlayer(playEngineInfo);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
