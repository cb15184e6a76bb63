/*
 * Fixed player settings. Each getter returns a constant and onRelease does nothing, so repeated
 * calls give the same answers.
 */
package app.player.stub;

import androidx.annotation.ColorInt;

import app.player.api.PlayerInfoProvider;
import app.lorderex.config.PlayerConfig;

/** 短剧渲染配置 */
public final class StubConfig implements PlayerInfoProvider {

    @Override
    public void onRelease() {
    }

    @Override
    public boolean isProgressVisible() {
        return false;
    }

    @Override
    public boolean isSubtitleEnabled() {
        return false;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    @ColorInt
    public Integer getThemeColor() {
        // Null rather than a color. Unboxing the result into an int throws NullPointerException,
        // so callers must null-check it.
        return null;
    }

    @Override
    public boolean isPreloadEnabled() {
        // Of the boolean flags, only preload, cache, gesture and debug return true. Every other
        // flag is false.
        return true;
    }

    @Override
    public boolean isFullscreenByDefault() {
        return false;
    }

    @Override
    public boolean isTouchEnabled() {
        return false;
    }

    @Override
    public PlayerConfig getRenderConfig() {
        // A new PlayerConfig is built on each call, so two calls give equal contents but different
        // instances.
        return new PlayerConfig(false, false, 0, 7);
    }

    @Override
    public boolean isCacheEnabled() {
        return true;
    }

    @Override
    public boolean isPortraitLocked() {
        return false;
    }

    @Override
    public int getRetryCount() {
        // One retry here, while StubExceptionHandler reports -1 for its own retry count. The two
        // constants are independent.
        return 1;
    }

    @Override
    public int getVolumeLevel() {
        return 0;
    }

    @Override
    public String getExtraConfig() {
        return "";
    }

    @Override
    public int getDefaultResolution() {
        return 0;
    }

    @Override
    public boolean isHardwareDecode() {
        return false;
    }

    @Override
    public boolean isGestureEnabled() {
        return true;
    }

    @Override
    public int getPlayerType() {
        return 2;
    }

    @Override
    public int getMaxBufferMs() {
        return 0;
    }

    @Override
    public long getStartPositionMs() {
        // 1500 ms, so playback set from this value starts 1.5 seconds in rather than at zero.
        return 1500L;
    }

    @Override
    public int getBufferSizeMs() {
        return 0;
    }

    @Override
    public int getLoadingStyle() {
        return 0;
    }

    @Override
    public boolean isAutoReplay() {
        return false;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public float getPlaybackRate() {
        // A fixed rate of 2.0, while getSpeedIndex returns 0. The two are separate constants with
        // no link in this class.
        return 2.0F;
    }

    @Override
    public int getLayoutMode() {
        return 1;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public int getSpeedIndex() {
        return 0;
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }
}
