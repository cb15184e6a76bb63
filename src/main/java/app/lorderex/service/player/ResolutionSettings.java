package app.lorderex.service.player;

import android.content.SharedPreferences;

import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;

import com.ss.ttvideoengine.Resolution;

/**
 * The resolution the short series last played at, kept across launches. Mode 0 means none is
 * stored yet, so the engine picks; 1 means a stored resolution is applied.
 */
public final class ResolutionSettings {
    private static final String PREFS = "short_series_resolution";
    private static final String KEY = "resolution";
    private static final ResolutionSettings INSTANCE = new ResolutionSettings();

    public static ResolutionSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SharedPrefsHolder.getPrivate(ShortVideoServices.getApplication(), PREFS);
    }

    public void updateResolution(Resolution resolution) {
        if (resolution == null) {
            return;
        }
        prefs().edit().putString(KEY, resolution.name()).apply();
    }

    public int getMode() {
        return prefs().contains(KEY) ? 1 : 0;
    }
}
