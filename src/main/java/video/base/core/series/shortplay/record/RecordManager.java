package video.base.core.series.shortplay.record;

import android.content.SharedPreferences;

import app.lorderex.service.SharedPrefsHolder;
import app.lorderex.service.ShortVideoServices;

/**
 * The watch record of the short series: the last episode watched in each series, kept in the
 * series' private preferences.
 */
public final class RecordManager {
    public static final RecordManager recorder = new RecordManager();

    private SharedPreferences prefs() {
        return SharedPrefsHolder.getPrivate(ShortVideoServices.getApplication(), "short_series_record");
    }

    public void saveRecord(String seriesId, String vid) {
        if (seriesId == null || vid == null) {
            return;
        }
        prefs().edit().putString(seriesId, vid).apply();
    }

}
