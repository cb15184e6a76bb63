package app.page;

import app.report2.PageRecorder;
import app.util2.AppUtils;

/**
 * AppUtils.getPageRecordFromObject under the name the login dialog imports it by.
 */
public final class PageRecordUtils {
    private PageRecordUtils() {
    }

    public static PageRecorder getPageRecordFromObject(Object obj) {
        return AppUtils.getPageRecordFromObject(obj);
    }
}
