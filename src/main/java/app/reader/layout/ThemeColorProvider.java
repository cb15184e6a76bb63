/*
 * Maps a theme index to reader colors for the AccountCallHelper interface. Background colors come
 * from app color resources chosen by the index, and index 5 is further split by a remote
 * experiment. Divider, highlight, mask and text colors come from SkinHelper, with highlight and
 * text both returning getC1Color(i, 1f).
 */
package app.reader.layout;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.config.model.VersionConfig;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.base.BaseApplication;

import ebooks.reader.mytopia.R;

public final class ThemeColorProvider implements AccountCallHelper {
    @Override // app.reader.layout.AccountCallHelper
    public int getBackgroundColor(int i) {
        SkinHelper skinHelper = SkinHelper.instance;
        Context appContext = BaseApplication.getAppContext();
        // Example: 2 gives yellow, 3 green, 4 blue and 5 a dark variant; any other value falls
        // back to the light background.
        if (i == 2) {
            return ContextCompat.getColor(appContext, R.color.yellow_C6);
        }
        if (i == 3) {
            return ContextCompat.getColor(appContext, R.color.green_C6);
        }
        if (i != 4) {
            if (i != 5) {
                return ContextCompat.getColor(appContext, R.color.light_C6);
            }
            // The night theme background depends on the experiment group
            Object defaultConfig = new VersionConfig(0, 1);
            // The experiment value is read only when SsConfigManager reports that it is enabled,
            // and otherwise the default VersionConfig is used. Version 1 selects dark_C6_V1,
            // version 2 selects dark_C6_V2, and any other version selects dark_C6.
            int version = ((VersionConfig) (SsConfigManager.isEnabled() ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false) : defaultConfig)).getVersion();
            return version != 1
                    ? version != 2 ? ContextCompat.getColor(appContext, R.color.dark_C6)
                    : ContextCompat.getColor(appContext, R.color.dark_C6_V2)
                    : ContextCompat.getColor(appContext, R.color.dark_C6_V1);
        }
        return ContextCompat.getColor(appContext, R.color.blue_C6);
    }

    @Override // app.reader.layout.AccountCallHelper
    public int getDividerColor(int i) {
        return SkinHelper.instance.getC2Color(i);
    }

    @Override // app.reader.layout.AccountCallHelper
    public int getHighlightColor(int i) {
        return SkinHelper.instance.getC1Color(i, 1f);
    }

    @Override // app.reader.layout.AccountCallHelper
    public int getMaskColor(int i) {
        return SkinHelper.instance.getC4Color(i, 1f);
    }

    @Override // app.reader.layout.AccountCallHelper
    public int getTextColor(int i) {
        return SkinHelper.instance.getC1Color(i, 1f);
    }
}
