/*
 * Routes the outcome of each image load. For a failure, when a context is set, dispatchEvent first
 * asks the connectivity service whether an active network is available, and drops the event if
 * none is. A failure that passes this check is reported under image_monitor_error_v2 when
 * ReportManager allows that key. Every event that is not dropped, success or failure, then goes to
 * each non-null listener. All state is held in static fields, so the context must be set before
 * the network check can run.
 */
package app.image.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.monitor.EventReporter;
import app.report2.ReportManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageMonitor {

    public static Context context;

    public static List<ImageMonitorListener> listeners = new ArrayList<>();

    public static final List<Interceptor2> interceptors = new ArrayList<>();

    public static boolean paused = false;

    public static boolean started = false;

    public static boolean networkCheckEnabled = true;

    // Whether image loads are monitored and their failures reported; the image monitor turns
    // both on when it is set up.
    public static volatile boolean monitorEnabled;

    public static volatile boolean reportEnabled;

    public static void dispatchEvent(boolean success, String category, JSONObject extra) {
        if (!success && context != null) {
            // An exception from the connectivity lookup leaves this false, so that failure is
            // dropped as if the device were offline.
            boolean isNetAvailable = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info != null && info.isAvailable()){
                        isNetAvailable = true;
                    }
                }
            } catch (Exception ignore) {
            }
            //net unAvailable
            if (!isNetAvailable) {
                return;
            }
        }

        if (!success && ReportManager.isReportEnabled("image_monitor_error_v2")) {
            EventReporter.report("image_monitor_error_v2", extra);
        }

        // Listeners run on the caller's thread in the order they were added.
        for (ImageMonitorListener listener : listeners) {
            if (listener != null) {
                listener.onEvent(success, category, extra);
            }
        }
    }

}
