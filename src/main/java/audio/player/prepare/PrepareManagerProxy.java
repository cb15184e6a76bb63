package audio.player.prepare;

import app.audio.kit.sdk.core.settings.PlayerConfig;
import app.audio.kit.sdk.core.settings.PlayerSettings;
import app.audio.kit.sdk.core.settings.feature.FeatureFlags;
import player.param.PlayEngineInfo;

public final class PrepareManagerProxy implements PrepareManager {

    public static PrepareManager delegate;

    public static final PrepareManagerProxy INSTANCE;

    static {
        // The delegate is chosen once, when this class is first loaded, so later changes to
        // PlayerSettings.AppConfig do not switch it.
        PrepareManagerProxy instance = new PrepareManagerProxy();
        INSTANCE = instance;
        FeatureFlags featureFlags;
        PlayerConfig appConfig = PlayerSettings.AppConfig;
        // If the config or its feature flags object is missing, the no-op manager is chosen
        // instead of throwing.
        if (appConfig != null && (featureFlags = appConfig.featureFlags) != null && featureFlags.isPrepareEnabled()) {
            delegate = new PrepareManagerImpl();
        } else {
            delegate = new NoopPrepareManager();
        }
    }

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
