package app.common.core.util.helper;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** The power-of-two sample size that decodes the image down to about reqWidth x reqHeight. */
    public static int calculateInSampleSize(int reqWidth, int reqHeight, android.graphics.BitmapFactory.Options options) {
        return app.player.callback.AppUtilsKt.calculateInSampleSize(reqWidth, reqHeight, options);
    }
}
