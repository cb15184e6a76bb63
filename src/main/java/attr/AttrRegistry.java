package attr;

import android.content.Context;

/**
 * Which handler takes a layout attribute (its name without the namespace), and the report of one
 * no handler takes, as in apm.util.ApmUtils.
 */
public final class AttrRegistry {

    public static String handlerNameFor(String attrName) {
        return apm.util.ApmUtils.stripNamespace(attrName);
    }

    public static void reportUnsupported(Context context, String className, String attrName) {
        apm.util.ApmUtils.throwUnsupportedAttr(context, className, attrName);
    }

    private AttrRegistry() {
    }
}
