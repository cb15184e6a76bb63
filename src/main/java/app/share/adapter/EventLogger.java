/*
 * Routes the share library's logging and reporting calls to the app's own reporters. Plain events
 * go straight to ReportManager, and monitor events are split into service name, category, metric
 * and extra data for EventReporter. Log lines are dispatched by level to LogUtils2, and share
 * requests passed to onShare are ignored.
 */
package app.share.adapter;

import android.content.Context;

import app.image.LogUtils2;
import app.report2.ReportManager;

import app.share.api.ShareLogInterface;
import share.api.model.ShareEvent;

import core.monitor.EventReporter;

import java.util.List;

import org.json.JSONObject;

public final class EventLogger implements ShareLogInterface {
    @Override
    public void onEvent(String eventName, JSONObject json) {
        ReportManager.postEvent(eventName, json);
    }

    @Override
    public void reportEvent(String eventName, ShareEvent event) {
        // A null event is dropped instead of being reported.
        if (event == null) {
            return;
        }
        EventReporter.monitorEvent(event.serviceName, event.categoryData, event.metricData, event.extraData);
    }

    // Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
    @Override
    public void printLog(int level, String tag, String message) {
        // Levels outside 2 to 6 fall through every branch and are not logged at all. Verbose is
        // the only level that goes to a method without the Alt suffix.
        if (level != 2) {
            if (level != 3) {
                if (level != 4) {
                    if (level != 5) {
                        if (level == 6) {
                            LogUtils2.errorLogAlt(tag, message);
                        }
                    } else {
                        LogUtils2.warnLogAlt(tag, message);
                    }
                } else {
                    LogUtils2.infoLogAlt(tag, message);
                }
            } else {
                LogUtils2.debugLogAlt(tag, message);
            }
        } else {
            LogUtils2.verboseLog(tag, message);
        }
    }

    /**
     * The empty body means share requests arriving through this interface have no effect.
     */
    @Override
    public void onShare(Context context, String title, JSONObject json, List<String> imageUrls,
            List<String> videoUrls) {}
}
