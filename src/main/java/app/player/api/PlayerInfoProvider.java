/*
 * Read-only settings the host supplies to the player: theme color, autoplay, replay and looping
 * flags, buffer sizes, retry count, speed, start position, resolution, layout and loading style,
 * plus a PlayerConfig for rendering. Defaults cover only the player tag and the resolution picker.
 */
package app.player.api;

import androidx.annotation.ColorInt;

import app.lorderex.config.PlayerConfig;

import video.player.listener.LifecycleListener;

public interface PlayerInfoProvider extends LifecycleListener {

    /**
     * A boxed Integer, so the value can be null and a caller must check before unboxing it.
     */
    @ColorInt
    Integer getThemeColor();

    boolean isAutoPlay();

    boolean isAutoReplay();

    boolean isCacheEnabled();

    boolean isSubtitleEnabled();

    boolean isDebugEnabled();

    boolean isFullscreenByDefault();

    boolean isGestureEnabled();

    int getBufferSizeMs();

    int getMaxBufferMs();

    int getRetryCount();

    float getPlaybackRate();

    int getSpeedIndex();

    long getStartPositionMs();

    int getDefaultResolution();

    int getPlayerType();

    int getLayoutMode();

    int getLoadingStyle();

    boolean isHardwareDecode();

    boolean isAdEnabled();

    boolean isTouchEnabled();

    String getExtraConfig();

    boolean isPortraitLocked();

    boolean isPreloadEnabled();

    boolean isLooping();

    boolean isProgressVisible();

    PlayerConfig getRenderConfig();

    int getVolumeLevel();

    boolean isLandscape();

    boolean isCompact();

    /**
     * The tag the player logs and reports under: the extra config string.
     */
    default String getPlayerTag() {
        return getExtraConfig();
    }

    /**
     * Whether the series player offers a resolution picker; a host with one overrides it.
     */
    default boolean isResolutionUiEnabled() {
        return false;
    }

    /**
     * Forwards to isResolutionUiEnabled, false by default; overriding isResolutionShow alone
     * leaves isResolutionUiEnabled at false.
     */
    default boolean isResolutionShow() {
        return isResolutionUiEnabled();
    }
}
