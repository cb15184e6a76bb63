package support.util;

import com.fenrivel.baselib.base.BaseApplication;

/** Reads the app's strings for the profile settings dialogs. */
public final class StringOutline {
    private StringOutline() {
    }

    /** The string resId names; name is the expression it stands for (unused). */
    public static String getAppString(int resId, String name) {
        return BaseApplication.getAppContext().getResources().getString(resId);
    }
}
