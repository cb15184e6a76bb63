// Stand-in for the Spark SDK's color helper (lib.common.spark.schema.ui.util), written from its callers: a color resource of the app.
package lib.common.spark.schema.ui.util;

import app.lib.settings.sdk.loader.impl.AppContextProvider;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The ARGB value of the color resource resId in the app's resources. */
    public static int getColor(int resId) {
        return AppContextProvider.getContext().getResources().getColor(resId, null);
    }
}
