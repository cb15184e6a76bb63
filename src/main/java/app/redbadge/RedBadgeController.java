/*
 * getInstance builds the one controller lazily with double-checked locking; the volatile field
 * lets other threads see it fully built.
 */
package app.redbadge;

import android.content.Context;

/**
 * The desktop red badge controller: one per process, bound to the application context.
 */
public final class RedBadgeController {
    private static volatile RedBadgeController instance;

    public final Context context;

    private RedBadgeController(Context context) {
        this.context = context;
    }

    public static RedBadgeController getInstance(Context context) {
        if (instance == null) {
            synchronized (RedBadgeController.class) {
                if (instance == null) {
                    // Only the first call's context counts, and it is kept as its application
                    // context.
                    instance = new RedBadgeController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
