package layoutattr;

import android.content.Context;

/**
 * The layout-attribute helpers of apm.util.ApmUtils under the name the compact book factory
 * imports.
 */
public final class AttrUtils {

    public static String stripNamespace(String attrName) {
        return apm.util.ApmUtils.stripNamespace(attrName);
    }

    public static void throwUnsupportedAttr(Context context, String className, String attrName) {
        apm.util.ApmUtils.throwUnsupportedAttr(context, className, attrName);
    }

    private AttrUtils() {
    }
}
