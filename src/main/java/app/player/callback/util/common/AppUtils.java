package app.player.callback.util.common;

import android.app.Activity;

import app.report2.PageRecorder;

/**
 * The shared helpers (app.util2.AppUtils and the cell-change request) under the package the
 * category list imports them from.
 */
public class AppUtils extends reader.lib.common.util.general.AppUtils {

    /** The recorder of the page that opened the activity. */
    public static PageRecorder getParentPage(Activity activity) {
        return getPageRecordFromObject(activity);
    }
}
