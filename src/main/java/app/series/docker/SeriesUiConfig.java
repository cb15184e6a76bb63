/*
 * Supplies the series player's display and playback settings. Most are constants: every boolean
 * switch returns false, the playback rate is 1.0, the start position 1500 and the retry count 1.
 * Only the theme color, read from app resources, and the player type, read from two remote A/B
 * config keys, are looked up on each call.
 */
package app.series.docker;

import android.content.Context;
import android.content.res.Resources;

import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigType;
import app.config.model.EnableConfig;
import app.lorderex.config.PlayerConfig;
import app.player.api.PlayerInfoProvider;
import com.fenrivel.baselib.base.BaseApplication;
import ebooks.reader.mytopia.R;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesUiConfig implements PlayerInfoProvider {

    @Override
    public Integer getThemeColor() {
        Context context = BaseApplication.getAppContext();
        Resources resources = context.getResources();
        // Resolved from the application context on each call, so it follows the app resources
        // rather than an activity theme; the int is boxed into Integer.
        return resources.getColor(R.color.black);
    }

    @Override
    public PlayerConfig getRenderConfig() {
        return new PlayerConfig(false, false, 0, 7);
    }

    /**
     * When series_bottom_adjust_v452 is not enabled, a fixed fallback ConfigType is used and the
     * second key is never read; otherwise series_add_immersive_v452 supplies the type. Type 1
     * gives 4, type 2 gives 5 and any other type gives 0, so an enabled first key with type 2
     * returns 5.
     */
    @Override
    public int getPlayerType() {
        int value;

        EnableConfig configValue = SsConfigManager.getValue("series_bottom_adjust_v452", new EnableConfig(false, 1));
        // Throws if SsConfigManager.getValue returns null.
        Intrinsics.checkNotNullExpressionValue(configValue, "getABValue(CONFIG_KEY, getDefault())");
        ConfigType configType;

        if (!(configValue.getEnable())) {
            configType = new ConfigType(0, 1);
        } else {
            ConfigType configType2 = SsConfigManager.getValue("series_add_immersive_v452", new ConfigType(0, 1));
            Intrinsics.checkNotNullExpressionValue(configType2, "getABValue(CONFIG_KEY, getDefault())");
            configType = configType2;
        }

        int type = configType.getType();
        if (type != 1) {
            if (type == 2) {
                value = 5;
            } else {
                value = 0;
            }
        } else {
            value = 4;
        }
        return value;
    }

    @Override
    public boolean isAutoPlay() {
        return false;
    }

    @Override
    public boolean isAutoReplay() {
        return false;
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
    public int getMaxBufferMs() {
        return 0;
    }

    @Override
    public float getPlaybackRate() {
        return 1.0f;
    }

    @Override
    public String getExtraConfig() {
        return "";
    }

    @Override
    public int getLayoutMode() {
        return 1;
    }

    @Override
    public void onRelease() {
    }

    @Override
    public int getDefaultResolution() {
        return 0;
    }

    @Override
    public int getRetryCount() {
        return 1;
    }

    @Override
    public int getSpeedIndex() {
        return 0;
    }

    @Override
    public int getVolumeLevel() {
        return 0;
    }

    @Override
    public boolean isAdEnabled() {
        return false;
    }

    @Override
    public long getStartPositionMs() {
        return 1500;
    }

    @Override
    public boolean isCacheEnabled() {
        return false;
    }

    @Override
    public boolean isCompact() {
        return false;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isFullscreenByDefault() {
        return false;
    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    @Override
    public boolean isHardwareDecode() {
        return false;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    @Override
    public boolean isPortraitLocked() {
        return false;
    }

    @Override
    public boolean isPreloadEnabled() {
        return false;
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
    public boolean isTouchEnabled() {
        return false;
    }
}
