// Stands in for the view preload library's monitor (app.preload.view); written from its callers: an error is logged and dropped.
package app.preload.view.model;

import android.util.Log;

public class PreloadMonitor {
    public void onError(String layoutName, int priority, Throwable error, String extra) {
        Log.w("PreloadMonitor", "preload error " + priority, error);
    }
}
