package app.player.callback.util.common;

import android.app.Activity;
import android.view.View;

import app.common.util.CommonUtils;

import app.report2.PageRecorder;

import kotlin.jvm.functions.Function0;

/**
 * The shared helpers (app.util2.AppUtils and the cell-change request) under the package the
 * category list imports them from.
 */
public class AppUtils extends reader.lib.common.util.general.AppUtils {

    /** The recorder of the page that opened the activity. */
    public static PageRecorder getParentPage(Activity activity) {
        return getPageRecordFromObject(activity);
    }

    /** setClickWithFeedback with the arguments whose bit is set in mask at their defaults. */
    public static void setClickWithFeedback$default(View view, View.OnClickListener listener, int type, float alpha,
            int colorRes, Function0<?> onPressDown, Function0<?> onPressUpCancel, int mask) {
        CommonUtils.setClickWithFeedback$default(view, listener, type, alpha, colorRes, onPressDown, onPressUpCancel, mask);
    }
}
