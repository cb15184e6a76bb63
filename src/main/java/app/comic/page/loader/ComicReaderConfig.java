/*
 * Holds the reader's preferred image resolution, read lazily from a private preferences file and
 * kept in a static field after the first successful read.
 */
package app.comic.page.loader;

import android.content.SharedPreferences;

import app.common.base.ext.util.AppUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.rpc.model.ComicResolution;

import kotlin.jvm.internal.Intrinsics;

public final class ComicReaderConfig {
    public static final ComicReaderConfig INSTANCE = null;
    public static ComicResolution resolution;
    public static SharedPreferences preferences = AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "comic_reader_config");

    static {
        Intrinsics.checkNotNullExpressionValue(preferences, "getPrivate(\n        Base\u2026COMIC_READER_CONFIG\n    )");
    }

    public static final ComicResolution getResolution() {
        if (resolution == null) {
            // An absent preference falls back to Level2's value. If findByValue returns null, the
            // field stays null, the next call reads the preferences again, and Level2 is returned
            // meanwhile.
            ComicResolution findByValue = ComicResolution.findByValue(preferences.getInt("comic_reader_config_resolution", ComicResolution.Level2.getValue()));
            resolution = findByValue;
        }
        ComicResolution comicResolution = resolution;
        return comicResolution == null ? ComicResolution.Level2 : comicResolution;
    }

}
