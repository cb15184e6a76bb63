/*
 * Kotlin no-argument callback that SeriesLayerFactory sets as the retry layer's custom retry
 * click. It reloads nothing itself. When the player's view controller exists and is ready, it
 * reads two remote config values, and a resolved type of 2 turns fullscreen off; otherwise it only
 * returns Unit.
 */
package app.series.docker;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigType;
import app.config.model.EnableConfig;
import video.player.view.PlayerViewController;
import video.player.view.ViewBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadFailRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final ViewBundle bundle;

    @Override 
    public Unit invoke() {
        PlayerViewController viewController = bundle.getViewController();
        if (viewController != null && viewController.isReady()) {
            EnableConfig enableConfig = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1));
            ConfigType configType;
            // With the bottom-adjust switch off, the immersive key is never read and the fallback
            // ConfigType(0, 1) is used instead.
            if (!enableConfig.getEnable()) {
                configType = new ConfigType(0, 1);
            } else {
                configType = SsConfigManager.getValue("series_add_immersive_v452", new ConfigType(0, 1));
            }
            if (configType.getType() == 2) {
                // The controller is fetched and null-checked again before fullscreen is changed.
                PlayerViewController controller = bundle.getViewController();
                if (controller != null) {
                    controller.setFullscreen(false);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public LoadFailRetryAction(ViewBundle viewBundle) {
        // Arity 0 matches Function0.
        super(0);
        this.bundle = viewBundle;
    }
}
