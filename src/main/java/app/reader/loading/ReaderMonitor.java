/*
 * Sends reader monitoring events through ShareUtils.reportSdkMonitor, but only once the reader
 * type is known: until reportCode sets it, reportJson queues each event in pendingEvents. When
 * reportCode receives a type while events are waiting, it replays them on an RxJava io thread.
 * Each sent event gets readerType and the settings' extras in its values, the seconds since the
 * recorded install time in its metric, and the current book and chapter ids in its log. The
 * status, duration and timing helpers all funnel into reportJson.
 */
package app.reader.loading;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import app.reader.AppContextHolder;
import reader.ReaderClient;
import reader.args.MonitorModel;
import app.reader.util.InstallTimeRecorder;
import app.share.util.ShareUtils;
import app.util2.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public class ReaderMonitor implements reader.monitor.ReaderMonitor {
    /**
     * A synchronized list because the replay drains it on an io thread while reportJson may still
     * be adding to it.
     */
    public final List<MonitorModel> pendingEvents;
    /**
     * Source of the settings extras and the book and chapter ids; while it is null, events are
     * sent without them.
     */
    public ReaderClient reader;
    /**
     * -1 means unknown, and events are queued for as long as it stays so.
     */
    public int readerType;

    public ReaderMonitor() {
        pendingEvents = Collections.synchronizedList(new ArrayList<MonitorModel>());
        readerType = -1;
    }

    public final boolean isReaderTypeSet() {
        return readerType != -1;
    }

    @Override
    public void reportCode(int code) {
        // Any code replaces the type, and -1 puts the monitor back into queueing.
        readerType = code;
        // Nothing is scheduled when the queue is empty, so later calls cost only this check.
        if (isReaderTypeSet() && !pendingEvents.isEmpty()) {
            StringBuilder builder = AppUtils.newBuilder("[initReaderType]pendingEvent.size = ");
            ShareUtils.logReaderLevel(Log.INFO, "DefaultReaderMonitor",
                    AppUtils.appendListSize(pendingEvents, builder));
            // 在 IO 线程上补报缓存的事件
            Callable callable = new Callable() {

                @Override
                public Object call() throws JSONException {
                    // Takes the queued events and empties the queue in one step, so events queued
                    // during the replay stay in the queue.
                    List<MonitorModel> events;
                    // Collections.synchronizedList locks on the list itself, so holding it here
                    // shuts out concurrent adds while the list is copied and cleared.
                    synchronized (pendingEvents) {
                        events = new ArrayList<MonitorModel>(pendingEvents);
                        pendingEvents.clear();
                    }
                    for (MonitorModel event : events) {
                        // SDK events go back through reportJson, which queues them again if the
                        // type was reset meanwhile; other events get the same tagging and
                        // decoration inline.
                        if (event.isSDK) {
                            reportJson(event.serviceName, event.category, event.metric, event.extraLog);
                        } else {
                            String serviceName = event.serviceName;
                            JSONObject category = event.category;
                            JSONObject metric = event.metric;
                            JSONObject extraLog = event.extraLog;
                            if (!isReaderTypeSet()) {
                                pendingEvents.add(new MonitorModel(serviceName, category, metric, extraLog, false));
                            } else {
                                if (category == null) {
                                    category = new JSONObject();
                                }
                                category.put("readerType", readerType);
                                reportEventInternal(serviceName, category, appendInstallTime(metric),
                                        appendBookInfo(extraLog), false);
                            }
                        }
                    }
                    return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
            };
            // CompletableDefer runs the callable only on subscription, and subscribeOn moves that
            // run to the io scheduler, so reportCode returns without waiting for the replay.
            new io.reactivex.internal.operators.completable.CompletableDefer(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe();
        }
    }

    @Override
    public void reportDuration(String eventName, boolean success, long duration) {
        reportStatusWithDuration(eventName, success, duration, null, null, null);
    }

    @Override
    public void reportJson(String eventCode, JSONObject values, JSONObject statusValues, JSONObject monitorLog) throws JSONException {
        if (!isReaderTypeSet()) {
            pendingEvents.add(new MonitorModel(eventCode, values, statusValues, monitorLog, true));
        } else {
            // The values object is created when null and otherwise changed in place, so the
            // caller's object gains the readerType key.
            if (values == null) {
                values = new JSONObject();
            }
            values.put("readerType", readerType);
            reportEventInternal(eventCode, values, appendInstallTime(statusValues), appendBookInfo(monitorLog), true);
        }
    }

    @Override
    public void reportTiming(String serviceName, boolean isSuccess, long startTime) {
        // startTime must come from SystemClock.elapsedRealtime, since the duration is measured on
        // that clock: a start of 12000 reported at 12850 gives a duration of 850.
        reportStatusWithDuration(serviceName, isSuccess, SystemClock.elapsedRealtime() - startTime, null, null, null);
    }

    @Override
    public void reportStatus(String serviceName, boolean isSuccess) {
        try {
            JSONObject values = new JSONObject();
            values.put("status", isSuccess ? 0 : -1);
            reportJson(serviceName,
                    values,
                    null,
                    null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts status 0 for success or -1 for failure in the values and the duration in the metric,
     * creating either object when null, then reports through reportJson.
     */
    public void reportStatusWithDuration(String serviceName, boolean isSuccess, long duration, JSONObject extra, JSONObject duntraFixedParams, JSONObject extraParam) {
        try {
            if (extra == null) {
                extra = new JSONObject();
            }

            if (duntraFixedParams == null) {
                duntraFixedParams = new JSONObject();
            }

            extra.put("status", isSuccess ? 0 : -1);
            duntraFixedParams.put("duration", duration);

            reportJson(serviceName, extra, duntraFixedParams, extraParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportEventInternal(String serviceName, JSONObject values, JSONObject duntraFixedParams, JSONObject extraParam, boolean isSDK) {
        // With no client, no settings or no extras, the values go out without any merging.
        Map<String, Object> extras = reader == null || reader.settings == null ? null : reader.settings.getExtras();
        if (extras == null || extras.isEmpty()) {
            ShareUtils.reportSdkMonitor(serviceName, values, duntraFixedParams, extraParam);

            return;
        }
        if (values != null) {
            JSONObject tmpValues = values;
            // Extras overwrite values keys of the same name; a JSONException stops the merge
            // without notice, and whatever was merged so far is sent.
            try {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    values.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
            }
            ShareUtils.reportSdkMonitor(serviceName, tmpValues, duntraFixedParams, extraParam);
        } else {
            JSONObject valNew = new JSONObject();
            try {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    valNew.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
            }
            ShareUtils.reportSdkMonitor(serviceName, valNew, duntraFixedParams, extraParam);
        }
    }

    public JSONObject appendBookInfo(JSONObject extra) {
        try {
            if (extra == null) {
                extra = new JSONObject();
            }
            ReaderClient reader = this.reader;
            if (reader != null) {
                extra.put("bookId", reader.bookProvider.bookId);
                // Any exception while reading the ids makes this return null, and that null is
                // passed on as the event's log object.
                extra.put("chapterId", reader.frameController.getCurrentPageData().chapterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return extra;
    }

    public JSONObject appendInstallTime(JSONObject extra) {
        try {
            if (extra == null) {
                extra = new JSONObject();
            }

            // The install time is recorded on first need through the weakly held context; if the
            // context is gone, it stays unset for this event.
            if (InstallTimeRecorder.installTime <= 0) {
                WeakReference<Context> contextRef = AppContextHolder.contextRef;
                if (contextRef != null) {
                    Context context = contextRef.get();
                    if (context != null) {
                        InstallTimeRecorder.recordInstallTime(context);
                    }
                }
            }
            boolean isPositiveTime = InstallTimeRecorder.installTime > 0;
            long deltaTime = SystemClock.elapsedRealtime() - InstallTimeRecorder.installTime;

            if (deltaTime < 0) {
                deltaTime = -2;
            } else {
                deltaTime = deltaTime / 1000;
            }

            // installPastTime is -1 without a recorded time, -2 when the recorded time is later
            // than now, and otherwise whole seconds since it: an install time of 5000 at 65500
            // gives 60.
            extra.put("installPastTime", isPositiveTime ? deltaTime : -1);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return extra;
    }
}
