/*
 * Exposes the host player's settings through one shared object. The provider is looked up in the
 * LordeRexApi docker while the class initializes, and each getter or flag reads that provider when
 * it is called. No value is held here, so any change in the provider shows on the next call.
 * Callers can go through INSTANCE and its aliases, or through the static nested flags class, which
 * reads the same provider without the instance. onRelease is the one method that forwards a
 * command rather than a query.
 */
package lorderex.delegate.player;

import androidx.annotation.ColorInt;

import com.belnevio.read.component.shortvideo.api.LordeRexApi;

import app.lorderex.config.PlayerConfig;
import app.player.api.PlayerInfoProvider;

/**
 * Singleton that forwards every PlayerInfoProvider call, unchanged, to the implementation
 * registered in the LordeRexApi docker. It adds no caching, defaults or argument checks.
 */
public final class PlayerInfoDelegate implements PlayerInfoProvider {
    /**
     * Created before delegate is assigned, because static fields initialize in textual order; the
     * constructor reads no field, so nothing depends on that order.
     */
    public static final PlayerInfoDelegate INSTANCE = new PlayerInfoDelegate();
    /**
     * A second name for the same object; INSTANCE == instance always holds.
     */
    public static final PlayerInfoDelegate instance = INSTANCE;

    public static PlayerInfoDelegate getInstance() {
        return INSTANCE;
    }
    /**
     * Located once and final, so a null result stays for the life of the class and each forwarding
     * call then fails on it.
     */
    public static final PlayerInfoProvider delegate = LordeRexApi.Companion.get().getDocker().locate(PlayerInfoProvider.class);
    /**
     * Same reference as delegate, captured at initialization; both are final, so they cannot
     * diverge.
     */
    public static final PlayerInfoProvider settings = delegate;

    /**
     * The registered provider's values that the series pages read as feature flags: the tag text
     * shown beside the episode list (AppInfo.appName), the loading style the force-play cover
     * uses (ConfigLimits.value) and whether gestures (the free tag, the left-slide guide) are on.
     */
    public static final class PrefetchAbTestManager {
        /**
         * Reading any of these flags triggers initialization of PlayerInfoDelegate, and with it
         * the docker lookup, because they use its static delegate field.
         */
        public static final class SeriesFeatureFlags {
            public static String getFeatureFlag() {
                return delegate.getPlayerTag();
            }

            public static int getFeatureValue() {
                return delegate.getLoadingStyle();
            }

            /**
             * The provider's primitive boolean is boxed here, so this never returns null.
             */
            public static Boolean isFeatureEnabled() {
                return delegate.isGestureEnabled();
            }
        }
    }

    @Override
    public String getExtraConfig() {
        // this.delegate names the static field and the instance qualifier is ignored, so every
        // instance reads the same provider.
        return this.delegate.getExtraConfig();
    }

    @Override // app.player.api.PlayerInfoProvider
    public String getPlayerTag() {
        return this.delegate.getPlayerTag();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getBufferSizeMs() {
        return this.delegate.getBufferSizeMs();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isTouchEnabled() {
        return this.delegate.isTouchEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isAutoPlay() {
        return this.delegate.isAutoPlay();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isAutoReplay() {
        return this.delegate.isAutoReplay();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isCompact() {
        return this.delegate.isCompact();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isDebugEnabled() {
        return this.delegate.isDebugEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isFullscreenByDefault() {
        return this.delegate.isFullscreenByDefault();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isHardwareDecode() {
        return this.delegate.isHardwareDecode();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isLandscape() {
        return this.delegate.isLandscape();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isLooping() {
        return this.delegate.isLooping();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isPortraitLocked() {
        return this.delegate.isPortraitLocked();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isProgressVisible() {
        return this.delegate.isProgressVisible();
    }

    /**
     * How the full-screen controls behave, the host's layout mode.
     */
    public int getControlMode() {
        // Goes through getLayoutMode rather than the provider directly, so both methods return the
        // same value for a given provider state.
        return getLayoutMode();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getLayoutMode() {
        return this.delegate.getLayoutMode();
    }

    @Override // app.player.api.PlayerInfoProvider
    public PlayerConfig getRenderConfig() {
        return this.delegate.getRenderConfig();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getMaxBufferMs() {
        return this.delegate.getMaxBufferMs();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isCacheEnabled() {
        return this.delegate.isCacheEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getVolumeLevel() {
        return this.delegate.getVolumeLevel();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getLoadingStyle() {
        return this.delegate.getLoadingStyle();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isSubtitleEnabled() {
        return this.delegate.isSubtitleEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getDefaultResolution() {
        return this.delegate.getDefaultResolution();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isPreloadEnabled() {
        return this.delegate.isPreloadEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    @ColorInt
    public Integer getThemeColor() {
        // Returns the boxed Integer as received, without unboxing it, so a null from the provider
        // reaches callers, who must check it before using it as a color int.
        return this.delegate.getThemeColor();
    }

    @Override // app.player.api.PlayerInfoProvider
    public long getStartPositionMs() {
        // No range check or unit conversion happens here.
        return this.delegate.getStartPositionMs();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getPlayerType() {
        return this.delegate.getPlayerType();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getRetryCount() {
        return this.delegate.getRetryCount();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isGestureEnabled() {
        return this.delegate.isGestureEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public boolean isAdEnabled() {
        return this.delegate.isAdEnabled();
    }

    @Override // app.player.api.PlayerInfoProvider
    public int getSpeedIndex() {
        return this.delegate.getSpeedIndex();
    }

    @Override // app.player.api.PlayerInfoProvider
    public float getPlaybackRate() {
        // The rate comes back as received. Nothing here ties it to getSpeedIndex, so the two
        // values agree only as far as the provider keeps them consistent.
        return this.delegate.getPlaybackRate();
    }

    @Override // app.player.api.PlayerInfoProvider
    public void onRelease() {
        // Only forwards the call; delegate still holds the same provider afterward, so later calls
        // reach the same object.
        this.delegate.onRelease();
    }
}
