package app.player.callback;

import android.content.Context;

import app.common.util.CommonUtils;
import app.report2.PageRecorder;

import java.io.Serializable;
import java.util.Map;

/**
 * The page recorder of a context's page and its extras, for the book-end page's click listeners.
 */
public final class PageUtils {

    private PageUtils() {
    }

    public static PageRecorder getPageRecordFromObject(Context context) {
        return CommonUtils.getPageRecordFromObject(context);
    }

    public static Map<String, Serializable> getPageExtras(Context context) {
        return CommonUtils.getExtra(context);
    }
}
