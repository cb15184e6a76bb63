/*
 * Measures the status bar height in pixels once, at construction, from the platform's
 * status_bar_height dimension. height stays 0 when the identifier is missing or the lookup throws
 * NotFoundException.
 */
package app.immersionbar;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class StatusBarInfo {
    public final int height;

    public StatusBarInfo(Activity activity) {
        int height = 0;
        try {
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                int phoneH = activity.getResources().getDimensionPixelSize(identifier);
                height = Resources.getSystem().getDimensionPixelSize(identifier);
                // When the activity's resources give a larger size than the system resources, the
                // activity value is rescaled to the system density. Example: 72 at activity
                // density 3 with system density 2 gives round(72*2/3) = 48.
                if (height < phoneH) {
                    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                    float xdpi = dm.density;
                    DisplayMetrics dm2 = Resources.getSystem().getDisplayMetrics();
                    float xdpi2 = dm2.density;
                    height = Math.round(phoneH * xdpi2 / xdpi);
                }
            }
        } catch (Resources.NotFoundException ignored) {
        }
        this.height = height;
    }
}
