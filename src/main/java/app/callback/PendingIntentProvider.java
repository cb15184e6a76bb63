/*
 * Supplies a PendingIntent built from a given Context, for use as a notification's action.
 */
package app.callback;

import android.app.PendingIntent;
import android.content.Context;

public interface PendingIntentProvider {
    PendingIntent buildPendingIntent(Context context);
}
