/*
 * Loads the "webAds" flag from public preferences once, when the class loads, and writes later
 * changes back. The app's base context must therefore be available before this class is first
 * touched.
 */
package app.settings.ssconfig;

import android.content.SharedPreferences;

import app.image.LogUtils2;
import app.storage.PrefsUtils;
import app.util2.AppUtils;

import com.fenrivel.baselib.sync.AppContextDelegator;

public final class WebAdsConfig {

    public static final WebAdsConfig instance = null;
    public static SharedPreferences prefs;
    public static boolean webAdsEnabled = (prefs = PrefsUtils.getPublicPrefs(AppContextDelegator.INSTANCE.getBaseContext(), "webAds")).getBoolean("webAds", false);

    /**
     * Nothing is logged or stored when the value is unchanged; otherwise the old and new values
     * are logged, the field is updated, and the new value is saved under the "webAds" key.
     */
    public static final void setWebAdsEnabled(boolean value) {
        if (webAdsEnabled != value) {
            LogUtils2.infoLogAlt("webAds", AppUtils.newBuilderWithText("hasTab: ").append(webAdsEnabled).append("->").append(value).toString());
            webAdsEnabled = value;
            AppUtils.putBoolPref(prefs, "webAds", value);
        }

    }

}
