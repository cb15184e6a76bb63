/*
 * Runs a background thread that uploads batched app log data. It first takes tasks from a shared
 * queue: session switches, session batches and reports. When the queue is empty, it flushes the
 * foreground session on a timed batch interval, then rescans stored log rows one at a time to send
 * them again. Every upload goes through sendLogBatch. That method applies a sampling gate and
 * tries each configured send address in turn until one succeeds. The server response then updates
 * the batch interval, server time, per-address backoff state and two shared block maps. The header
 * is guarded by this instance's monitor and always copied before sending; the queue is guarded by
 * its own monitor, which the idle thread also waits on.
 */
package app.log.reaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;

import app.common.CommonUtils;
import app.event.EventCallback;
import app.log.reaper.report.ScanTask;
import app.marker.Marker;
import app.monitor.util.MonitorUtils;
import app.monitor2.MonitorHandler;
import app.net.HttpResponseException;
import app.net.NetworkUtils;
import app.util.DeviceIdProvider;
import app.util.common.JsonUtils;
import app.util.common.SpConfig;
import app.util.store.LaunchTimeStore;

import com.ss.android.common.applog.AppLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task queue, stop flag, listener list and both block maps are passed in rather than created
 * here, so the creator keeps its own references to the same objects.
 */
public class LogReaper extends Thread {

    public final Context context;
    /**
     * Base request header. It is written only while holding this object's lock, and senders take a
     * copy under the same lock before adding anything to it.
     */
    public final JSONObject header;
    /**
     * Every access in this class happens inside synchronized on the queue itself, and run() waits
     * on this same monitor when it has nothing to do.
     */
    public final LinkedList<LogTask> taskQueue;
    /**
     * run() checks this flag under the queue lock, both before polling and after each wait, and
     * leaves its loop once it is true.
     */
    public final AtomicBoolean stopped; //是否停止
    /**
     * Handed unchanged to the database when a session is batched.
     */
    public final List<AppLog.LogSessionListener> listeners;
    /**
     * Filled from the blocklist "v1" array of a response and cleared when a response has no
     * blocklist. Every value is the string "block", so only the keys carry meaning.
     */
    public final ConcurrentHashMap<String, String> blockedV1;
    /**
     * Same handling as blockedV1, filled from the blocklist "v3" array instead.
     */
    public final ConcurrentHashMap<String, String> blockedV3;
    /**
     * Start time of the most recent foreground session, mirrored in preferences so it survives a
     * restart.
     */
    public volatile long latestForegroundSessionTime;

    public final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * Scan position passed to db.getLog by run(). Zero or above means the scan is active; a
     * negative value pauses it until a cleanup restarts it at 0, or until switchSession points it
     * at a failed row.
     */
    public long scanCursor = 0;
    /**
     * Time of the last expired-log cleanup; together with cleanInterval it decides when a paused
     * scan may restart.
     */
    public long lastCleanTime = 0;
    /**
     * Time of the last interval flush or session switch; run() computes how long to wait before
     * the next timed flush from it.
     */
    public long lastBatchTime = 0;
    /**
     * Batch interval in milliseconds, set from server responses. It starts at 0, which keeps timed
     * flushing off until a response sets a valid value.
     */
    public AtomicLong batchInterval = new AtomicLong();
    /**
     * Value restored into batchInterval whenever a response carries no valid interval.
     */
    public volatile long defaultBatchInterval = 60 * 1000;

    /**
     * Holds the ratio (sampling) config and the per-address backoff state; the constructor and the
     * 5xx handling in sendLogBatch both lock its state object.
     */
    public final BackoffController backoffController;


    /**
     * switchSession sends a standalone launch record only while this is above zero.
     */
    public int sessionEnabled = 1;

    /**
     * Latest server time paired with local time in seconds. It is replaced after successful
     * responses that carry a positive server_time and is passed on when sessions are batched.
     */
    public volatile JSONObject serverTimeInfo = null;
    /**
     * run() uses this session's rowId to decide timed flushing, but only when the session is not a
     * background one.
     */
    public Session currentSession; // 临时保存

    /**
     * updateSession runs before the block maps are assigned; it only touches preferences and the
     * session fields, so that order does no harm here.
     */
    public LogReaper(Context context, JSONObject header, LinkedList<LogTask> taskQueue, AtomicBoolean stopped, List<AppLog.LogSessionListener> listeners, Session session, ConcurrentHashMap<String, String> blockedV1, ConcurrentHashMap<String, String> blockedV3) {
        super("LogReaper");
        this.context = context;
        this.header = header;
        this.taskQueue = taskQueue;
        this.stopped = stopped;
        this.listeners = listeners;
        this.updateSession(session);
        this.blockedV1 = blockedV1;
        this.blockedV3 = blockedV3;

        this.backoffController = new BackoffController(context); // 退避初始化

        // Each configured send address that has no backoff entry yet gets one. A saved downgrade
        // level is restored if it was saved less than 10 800 000 ms ago. For example, a level
        // saved two hours ago is restored, while one saved four hours ago is deleted and the entry
        // keeps its initial level.
        for (String appID : AppLog.urlConfig.sendUrls){ // 为每个用户的app缓存相对应的退避信息
            BackoffController.BackoffState state = backoffController.state;
            // sendLogBatch changes these entries under the same lock when a server returns 5xx, so
            // reads and inserts here must hold it too.
            synchronized (state) {
                if (!MonitorUtils.isEmptyString(appID) && !state.entries.containsKey(appID)) {
                    BackoffController.BackoffState.BackoffEntry entry = state.new BackoffEntry();
                    SharedPreferences sp = backoffController.context.getSharedPreferences(SpConfig.SP_NAME, Context.MODE_PRIVATE);
                    long downgradeTime = sp.getLong(appID + "_downgrade_time", 0L);
                    // 3小时内的降级等级仍然有效
                    if (System.currentTimeMillis() - downgradeTime < 10800000L) {
                        entry.index = sp.getInt(appID + "_downgrade_index", 0);
                    } else {
                        // commit writes both removals synchronously, so a stale level cannot be
                        // read back on the next start.
                        sp.edit().remove(appID + "_downgrade_time").remove(appID + "_downgrade_index").commit();
                    }
                    state.entries.put(appID, entry);
                }
            }
        }
    }

    /**
     * Minimum time, 120 000 ms, between cleanups that restart a paused scan.
     */
    public volatile long cleanInterval = 1000 * 120; //Unit millisecond.



    /**
     * Has two modes. With toSession, it asks the database to batch that session, optionally
     * closing previousSession, into one stored log and then tries to upload it. With only
     * previousSession, it sends a standalone launch record for that session. markMoment and
     * fromTask decide whether leftover data gets a follow-up flush task.
     */
    @SuppressWarnings("SameParameterValue")
    public final void switchSession(Session toSession, Session previousSession, boolean switchFromNow, long switchTime, boolean markMoment, boolean fromTask) {
        // A recorded launch time (not -1) is persisted. If the header still lacks a device id, one
        // is fetched and written in, so later header copies carry it. This step runs even when
        // both sessions are null.
        long lastLaunchTime = AppLog.lastLaunchTime;
        if (lastLaunchTime != -1) {
            LaunchTimeStore.saveLaunchTime(context, lastLaunchTime);
            if (!hasDeviceId()) {
                String deviceId = DeviceIdProvider.getDeviceId();
                if (!NetworkUtil.isBlank(deviceId)) {
                    // The header is shared with updateHeader and the copy steps, so it is only
                    // written while holding this object's lock.
                    synchronized (this) {
                        try {
                            header.put("device_id", deviceId);
                        } catch (Exception e) {
                            /*
                             * no op
                             */
                        }
                    }
                }
            }
        }

        AppLogDatabase db = AppLogDatabase.getInstance(this.context);
        if (toSession == null && previousSession == null) {
            return;
        }
        if (toSession != null) {
            // These single-element arrays act as out-parameters for db.batchSession.
            // nextSwitchTimes passes a switch time in and may come back with a later one;
            // switchResultLog receives the batched log string.
            long[] nextSwitchTimes;
            String[] switchResultLog;

            // For example, switchFromNow with switchTime 5000 seeds 5000; otherwise the seed is 0.
            if (switchFromNow) {
                nextSwitchTimes = new long[]{switchTime};
            } else {
                nextSwitchTimes = new long[]{0};
            }
            switchResultLog = new String[1];

            List<AppLog.LogSessionListener> listeners = this.listeners;
            // The event filter and the database receive this snapshot, never the shared header, so
            // their changes do not leak back into it.
            JSONObject headerToSend = new JSONObject();
            synchronized (this) {
                JsonUtils.copy(header, headerToSend);
            }

            Marker eventFilter = AppLog.eventFilter;
            if (eventFilter != null) {
                ((EventCallback) eventFilter).onHeaderReady(headerToSend);
            }

            // A positive result is the id of the stored log row; zero or below skips both the
            // follow-up task and the upload.
            long lastSessionId = db.batchSession(toSession, previousSession, headerToSend, switchFromNow, nextSwitchTimes, switchResultLog, listeners, markMoment, this.serverTimeInfo);
            if (lastSessionId > 0) {
                String logString = switchResultLog[0];
                // A returned time later than the requested one means data is left after that
                // point. If the caller marks the moment or runs as a task, a flush task for the
                // remainder is queued. For example, switchTime 5000 and a returned 8000 queue a
                // task at time 8000.
                if (nextSwitchTimes[0] > switchTime) {
                    if (markMoment || fromTask) {
                        SwitchSessionTask nextTask = new SwitchSessionTask();
                        nextTask.lastSession = toSession;
                        nextTask.useTime = true;
                        nextTask.time = nextSwitchTimes[0];
                        nextTask.isFlush = fromTask;
                        synchronized (this.taskQueue) {
                            this.taskQueue.add(nextTask);
                        }
                    }


                }

                // Without network nothing is sent here; the row stays in the database for the scan
                // loop in run() to pick up.
                if (NetworkUtils.isConnected(context)) {
                    boolean success = false;
                    try {
                        CommonUtils.logInfo("switchSession begin to send batch logs");
                        int code = sendLogBatch(AppLog.urlConfig.sendUrls, logString, true);
                        // -1 means the sampling gate or the backoff skipped the upload. Returning
                        // before onLogSent leaves the stored row's retry state untouched.
                        if (code == -1) {
                            //failed by backoff, do nothing
                            return;
                        }
                        success = (code == 200);
                        // previousSession is marked as launched only when the header already has a
                        // device id.
                        if (success && previousSession != null) {
                            // set launch sent info
                            if (hasDeviceId()) {
                                previousSession.isLaunchSent = true;
                                db.setSessionLaunchSent(previousSession.rowId);
                            }
                        }
                    } catch (Throwable e) {
                        // Any exception is only logged; success stays false, so the failure
                        // handling below still runs.
                        CommonUtils.logError("switchSession send batch logs exception: ", e);
                    }

                    // Event indexes are taken from the payload before onLogSent runs, so they are
                    // at hand if the row turns out to be expired.
                    List<Long> indexList =parseEventIndexes(logString);
                    //Update mem/disk failure stats.
                    EventMonitor.recordLog(logString, success ? MonitorHandler.EventState.success : MonitorHandler.EventState.f_net);
                    // The return value is read as whether the row has expired; it matters only
                    // when the upload failed.
                    boolean expired = db.onLogSent(lastSessionId, success);
                    if (!success) {
                        if (expired) {
                            // When an unsent row expires, two dispatches carry its event indexes
                            // and its terminate session ids, and the expiry is recorded for
                            // monitoring.
                            Dispatcher.dispatch(3, 0, new Object[]{indexList});
                            Dispatcher.dispatch(4, 0, new Object[]{parseTerminateIds(logString)});
                            EventMonitor.recordLog(logString, MonitorHandler.EventState.f_expire);
                        }
                        // A paused scan is pointed at this failed row so run() retries it. For
                        // example, a cursor of -1 and row 42 set the cursor to 42; an active scan
                        // is left where it is.
                        if (this.scanCursor < 0) {
                            //db log sent failed at first, scan log later.
                            this.scanCursor = lastSessionId;
                        }
                    }
                }
            }
        } else if (previousSession != null) {
            // The launch-only path needs network, sessionEnabled above zero and a foreground
            // previous session.
            if (NetworkUtils.isConnected(this.context) && sessionEnabled > 0
                    && !previousSession.nonPage) {
                try {
                    // With no device id the launch is neither sent nor marked as sent.
                    if (!hasDeviceId()) {
                        return;
                    }
                    // The payload holds a magic tag, a filtered header snapshot and a one-element
                    // launch array describing previousSession.
                    JSONObject launchInfo = new JSONObject();
                    launchInfo.put("magic_tag", "ss_app_log");
                    JSONObject header = new JSONObject();
                    synchronized (this) {
                        JsonUtils.copy(this.header, header);
                    }
                    String[] allowedKeys = HeaderKeys.keys;
                    Marker eventFilter = AppLog.eventFilter;
                    if (eventFilter != null) {
                        ((EventCallback) eventFilter).onHeaderReady(header);
                    }
                    launchInfo.put("header", header);

                    JSONArray launchArray = new JSONArray();
                    JSONObject launchObj = new JSONObject();
                    launchObj.put("datetime", AppLog.formatTime(previousSession.startTime));
                    launchObj.put("session_id", previousSession.sessionId);
                    launchObj.put("local_time_ms", previousSession.startTime);
                    launchObj.put("tea_event_index", previousSession.eventIndex);
                    if (previousSession.nonPage) {
                        launchObj.put("is_background", true);
                    }
                    if (!TextUtils.isEmpty(AppLog.abSdkVersion)) {
                        launchObj.put("ab_sdk_version", AppLog.abSdkVersion);
                    }
                    launchArray.put(launchObj);
                    launchInfo.put("launch", launchArray);
                    // sendLogBatch later reads optional key and iv fields from this payload when
                    // it encrypts.
                    AppLog.fillEncryptKeyIv(launchInfo, true);

                    EventMonitor.recordEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.init);
                    CommonUtils.logInfo("send launch: " + previousSession.toString());
                    // Only 200 counts as sent; both 0 and a gate skip of -1 are recorded as a
                    // network failure.
                    if (sendLogBatch(AppLog.urlConfig.sendUrls, launchInfo.toString(), true) == 200) {
                        previousSession.isLaunchSent = true;
                        db.setSessionLaunchSent(previousSession.rowId);
                        db.firstLaunchSessionIds.add(previousSession.rowId); //标记首次launch事件
                        EventMonitor.recordEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.success);
                    }else{
                        //发送失败
                        EventMonitor.recordEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.f_net);
                    }
                    db.launchedSessionIds.add(previousSession.rowId);
                    // This state is recorded after every attempt that did not throw, whether or
                    // not it succeeded.
                    EventMonitor.recordEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.is_first_launch);

                    if (LogConfig.getInstance().enabled) {
                        LogConfig.getInstance().record("launch", launchArray);
                    }
                } catch (Throwable e) {
                    // Every failure, including JSON building errors, is recorded and logged here
                    // and never rethrown to the caller.
                    EventMonitor.recordEvent(MonitorHandler.EventType2.launch,MonitorHandler.EventState.f_exception);
                    CommonUtils.logError("send launch exception: ", e);
                }
            }
        }
    }

    /**
     * Sends a report built from a ReportTask and updates the stored row keyed by
     * sessionSwitchTime. It uses the same -1 early return as switchSession, so a gate skip leaves
     * the row alone.
     */
    public final void trySendLog(String logString, long sessionSwitchTime) {
        AppLogDatabase db = AppLogDatabase.getInstance(this.context);


        if (NetworkUtils.isConnected(this.context)) {
            boolean success = false;
            try {
                CommonUtils.logInfo("begin to trySendLog");
                int code = sendLogBatch(AppLog.urlConfig.sendUrls, logString, true);
                if (code == -1) {
                    return;
                }
                success = (code == 200);
            } catch (Throwable e) {
                CommonUtils.logError("trySendLog exception: ", e);
            }
            EventMonitor.recordLog(logString, success ? MonitorHandler.EventState.success : MonitorHandler.EventState.f_net);
            // The entry is looked up with sessionSwitchTime - 1, before onLogSent runs; its value
            // is only used for the expiry record below.
            LogEntry logEntry = db.getLog(sessionSwitchTime - 1);
            boolean expired = db.onLogSent(sessionSwitchTime, success);
            if (!success) {
                if (expired) {
                    EventMonitor.recordLog(logEntry.value, MonitorHandler.EventState.f_expire);
                }
            }
        }
    }


    /**
     * Runs under this object's lock, the same lock the header copies use. Only keys listed in
     * HeaderKeys.keys are copied; for a key missing from the source, opt yields null and put
     * removes that key from this header. An exception stops the loop, keeping the keys copied
     * before it.
     */
    public synchronized void updateHeader(JSONObject header) {
        try {
            String[] allowedKeys = HeaderKeys.keys;
            for (String key : allowedKeys) {
                this.header.put(key, header.opt(key));
            }
        } catch (Exception e) {
            CommonUtils.logError("updateHeader exception: ", e);
        }
    }

    /**
     * True only when device_id is a non-empty string; any exception counts as false.
     */
    public final boolean hasDeviceId() {
        try {
            return !MonitorUtils.isEmptyString(header.optString("device_id", ""));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Builds one log line for a stored entry: id, timestamp, retry count, retry time and payload
     * length. It then adds details for each terminate and launch item, and item counts for the
     * other arrays. For example, a payload with three event_v3 items adds "eventV3: 3;". An empty
     * value adds only "0", and unparseable JSON adds "null".
     */
    public final void logScanInfo(LogEntry entry) {
        StringBuilder sb = new StringBuilder();
        sb.append("scan log: ").append(entry.id).append(",").append(entry.timestamp).append(",").append(entry.retryCount).append(",").append(entry.retryTime).append(";");
        String data = entry.value;
        if (TextUtils.isEmpty(data)) {
            sb.append(0);
        } else {
            sb.append(data.length()).append(";");
            JSONObject records = null;
            try {
                records = new JSONObject(data);
            } catch (JSONException e) {
                // no op
            }
            if (records == null) {
                sb.append("null");
            } else {
                JSONArray terminateArray = records.optJSONArray("terminate");
                if (terminateArray != null) {
                    if (terminateArray.length() > 0) {
                        for (int i = 0; i < terminateArray.length(); i++) {
                            JSONObject terminate = terminateArray.optJSONObject(i);
                            if (terminate != null) {
                                sb.append("terminate: ").append(terminate.optString("session_id")).append(",").append(terminate.optString("datetime")).append(",").append(terminate.optLong("local_time_ms")).append(",").append(terminate.optInt("duration")).append(";");
                            }
                        }
                    }
                }
                JSONArray eventArray1 = records.optJSONArray("event");
                if (eventArray1 != null) {
                    if (eventArray1.length() > 0) {
                        sb.append("event: ").append(eventArray1.length()).append(";");
                    }
                }
                JSONArray eventArray2 = records.optJSONArray("event_v3");
                if (eventArray2 != null) {
                    if (eventArray2.length() > 0) {
                        sb.append("eventV3: ").append(eventArray2.length()).append(";");
                    }
                }
                JSONArray launchArray = records.optJSONArray("launch");
                if (launchArray != null) {
                    if (launchArray.length() > 0) {
                        for (int i = 0; i < launchArray.length(); i++) {
                            JSONObject launchObj = launchArray.optJSONObject(i);
                            if (launchObj != null) {
                                sb.append("launch: ").append(launchObj.optString("session_id")).append(",").append(launchObj.optString("datetime")).append(",").append(launchObj.optLong("local_time_ms")).append(",").append(launchObj.optBoolean("is_background")).append(";");
                            }
                        }
                    }
                }
                JSONArray miscArray = records.optJSONArray("log_data");
                if (miscArray != null) {
                    if (miscArray.length() > 0) {
                        sb.append("misc: ").append(miscArray.length()).append(";");
                    }
                }
                JSONArray imprArray = records.optJSONArray("item_impression");
                if (imprArray != null) {
                    if (imprArray.length() > 0) {
                        sb.append("impr: ").append(imprArray.length()).append(";");
                    }
                }
            }
        }
        CommonUtils.logInfo(sb.toString());
    }

    /**
     * Returns 200 once any address accepts the batch. It returns -1 when the sampling gate rejects
     * it, or when the last address tried was skipped by backoff. Otherwise it returns 0, including
     * when the address list is null or empty. An exception from one address is rethrown at once,
     * so the remaining addresses are not tried.
     */
    @SuppressWarnings("SameParameterValue")
    public final int sendLogBatch(String[] userAppIDs, String batch, boolean encrypt) throws Throwable {
        int innerCode = 0;

        if (this.backoffController != null) { //退避处理-用于采样测共用控制
            long interval = this.batchInterval.get();
            BackoffController.RatioConfig ratioConfig = this.backoffController.ratioConfig;
            if (ratioConfig != null) {
                // A positive ratio turns on a count limit per time window. The window length is
                // batchInterval, or 60 000 ms when that value is not valid.
                if (ratioConfig.ratio > 0) {
                    if (!AppLog.isValidInterval(interval)) {
                        interval = 60 * 1000; //1min
                    }
                    long now = System.currentTimeMillis();
                    // Inside the current window each call adds to the count; once the count
                    // reaches the limit, every further call in that window is rejected.
                    if (now < (ratioConfig.windowStart + interval)) { //enter window
                        if (ratioConfig.count >= ratioConfig.limit) {
                            EventMonitor.recordEvent(MonitorHandler.EventType2.pack, MonitorHandler.EventState.f_backoff_ratio);
                            return -1;
                        }
                        ratioConfig.count++;
                    } else { //switch a new window
                        // The window start moves forward by whole intervals. For example, start 0,
                        // interval 60 000 and now 150 000 give a new start of 120 000 with count
                        // 1.
                        ratioConfig.windowStart = ratioConfig.windowStart + ((now - ratioConfig.windowStart) / interval) * interval;
                        ratioConfig.count = 1;
                    }
                }
                boolean censored = false;
                // The ratio is in units of 1/10000: 10000 or more rejects every batch. For
                // example, ratio 2500 rejects when the random draw in 0 to 9999 is below 2500,
                // about a quarter of the time. A batch that passed the window count still used up
                // one slot when rejected here.
                if (ratioConfig.ratio >= 10000) {
                    censored = true;
                } else if (ratioConfig.ratio > 0) {
                    int randNum = new Random().nextInt(10000);
                    if (randNum < ratioConfig.ratio) {
                        censored = true;
                    }
                }
                if (censored) {
                    EventMonitor.recordEvent(MonitorHandler.EventType2.pack, MonitorHandler.EventState.f_backoff_ratio);

                    return -1;
                }
            }
        }

        String[] urls = userAppIDs;

        if (urls != null && urls.length > 0) {
            // 依次发送到每个地址，直到成功
            for (int urlIndex = 0; urlIndex < urls.length; urlIndex++) {
                String url = urls[urlIndex];
                try {
                    // Backoff is checked only while collection is enabled. A skipped address sets
                    // the code to -1 and moves on to the next address.
                    if (AppLog.isCollectionEnabled() && backoffController !=null && !backoffController.isAllowed(url)){ // 退避控制
                        EventMonitor.recordEvent(MonitorHandler.EventType2.pack, MonitorHandler.EventState.f_congestion_control);
                        innerCode = -1;
                        continue;
                    }

                    String realUrl = NetworkUtil.buildUrl(url, true);
                    String requestUrl = NetworkUtil.appendParam(realUrl, NetworkUtil.queryParam);
                    byte[] reqBytes = batch.getBytes("UTF-8");
                    // The copy goes to the encrypted post and reqBytes is kept for the plain
                    // fallback below.
                    byte[] rawBytes = reqBytes.clone();

                    String responseText = null;
                    ConcurrentHashMap<String, String> abTestConfig = AppLog.abTestMap;
                    // Encryption needs a non-empty URL, the encrypt flag, a context and batch
                    // sending enabled; otherwise the bytes are posted plain.
                    if (!MonitorUtils.isEmptyString(requestUrl) && encrypt && context != null && AppLog.isBatchSendEnabled()) {
                        String[] encKeypair = null;
                        try {
                            // optString turns missing key or iv fields into empty strings; a batch
                            // that is not JSON leaves the pair null.
                            JSONObject logObj = new JSONObject(batch);
                            encKeypair = new String[]{logObj.optString("key"), logObj.optString("iv")};
                        } catch (Throwable t) {
                            encKeypair = null;
                        }
                        try {
                            // A pair that fails validation is dropped to null before posting.
                            if (encKeypair != null && !CommonUtils.isValidKeyPair(encKeypair)) {
                                encKeypair = null;
                            }
                        } catch (Throwable t) {
                            // keep the key pair when the check itself fails
                        }
                        try {
                            // send encrypted
                            responseText = NetworkUtil.postEncrypted(requestUrl, rawBytes, context, false, encKeypair, batch, abTestConfig, false, true);
                        } catch (RuntimeException e) {
                            // encryption failed, send the plain bytes instead
                            EventMonitor.recordLog(batch, MonitorHandler.EventState.f_to_bytes);
                            // Only a RuntimeException falls back to a plain post; any other
                            // throwable goes to the outer catch.
                            responseText = NetworkUtil.postBytes(requestUrl, reqBytes, true, "application/octet-stream;tt-data=b", false, abTestConfig, false, true);
                        }
                    } else {
                        responseText = NetworkUtil.postBytes(requestUrl, reqBytes, true, "application/octet-stream;tt-data=b", false, abTestConfig, false, true);
                    }
                    // A null or empty response yields 0 and changes no interval, backoff or block
                    // state.
                    if (responseText != null && responseText.length() != 0) {
                        CommonUtils.logDebug("app_log response: " + responseText);
                        boolean success = false;
                        JSONObject responseObj = new JSONObject(responseText);
                        // Success needs both the magic tag and the message field to match; any
                        // other parsed reply still updates the interval, backoff and blocklist
                        // below.
                        success = ("ss_app_log".equals(responseObj.optString("magic_tag")) && "success".equals(responseObj.optString("message")));
                        if (success) {
                            try {
                                long serverTime = responseObj.optLong("server_time");
                                if (serverTime > 0) {
                                    JSONObject serverTimeObj = new JSONObject();
                                    serverTimeObj.put("server_time", serverTime);
                                    // Local time is stored in seconds so it can be paired with the
                                    // server value.
                                    serverTimeObj.put("local_time", System.currentTimeMillis() / 1000);
                                    this.serverTimeInfo = serverTimeObj;
                                }
                            } catch (Exception e) {
                                /*
                                 * keep empty to avoid all exception
                                 */
                            }
                        }

                        // The server sends seconds. For example, 30 becomes 30 000 ms and is kept
                        // if valid; an invalid or missing value restores the default.
                        long intervalSeconds = responseObj.optLong("batch_event_interval", 0);
                        long newBatchInterval = intervalSeconds * 1000;
                        if (AppLog.isValidInterval(newBatchInterval)) {
                            //保存服务器下发的合法的batch时长
                            this.batchInterval.set(newBatchInterval);
                        } else if (this.defaultBatchInterval != this.batchInterval.get()) {
                            //恢复到默认的batch时长
                            this.batchInterval.set(this.defaultBatchInterval);
                        }

                        // The backoff controller sees every parsed response, successful or not.
                        if (this.backoffController !=null){
                            this.backoffController.updateFromResponse(responseObj);
                        }

                        //  data blocker
                        try {
                            // A blocklist only adds keys and never removes single entries. A
                            // response without one clears both maps. Parse errors are swallowed,
                            // so a bad blocklist never changes the result code.
                            if (AppLog.isCollectionEnabled()){
                                if (responseObj.optJSONObject("blocklist")!=null){
                                    CommonUtils.logDebug(responseObj.optJSONObject("blocklist").toString());

                                    // Log v1 parse
                                    JSONArray logv1Array = responseObj.optJSONObject("blocklist").optJSONArray("v1");
                                    if (logv1Array !=null && logv1Array.length()>0){
                                        for (int i=0, size=logv1Array.length();i<size;i++){
                                            String item = logv1Array.getString(i);
                                            if (!MonitorUtils.isEmptyString(item)){
                                                blockedV1.put(item, "block");
                                            }
                                        }
                                    }

                                    // Log v3 parse
                                    JSONArray logv3Array = responseObj.optJSONObject("blocklist").optJSONArray("v3");
                                    if (logv3Array !=null && logv3Array.length()>0){
                                        for (int i=0, size=logv3Array.length();i<size;i++){
                                            String item = logv3Array.getString(i);
                                            if (!MonitorUtils.isEmptyString(item)){
                                                blockedV3.put(item, "block");
                                            }
                                        }
                                    }
                                }else{
                                    CommonUtils.logDebug("block list is empty");
                                    //  空的情况
                                    if (!blockedV1.isEmpty()){
                                        blockedV1.clear();
                                    }
                                    if (!blockedV3.isEmpty()){
                                        blockedV3.clear();
                                    }
                                }
                            }
                        }catch (Throwable t){
                            // blockList parse failed.
                        }

                        if (AppLog.isCollectionEnabled()){
                            if (this.backoffController!=null){
                                // The backoff controller is also given the index and full list of
                                // addresses after each parsed response.
                                this.backoffController.onResponse(urlIndex, urls);
                            }
                        }

                        innerCode = success ? 200 : 0;
                    } else {
                        innerCode = 0;
                    }
                } catch (Throwable throwable) { // 服务器 5xx 错误时降低退避等级
                    if (AppLog.isCollectionEnabled()){
                        if (this.backoffController != null){
                            BackoffController.BackoffState state = this.backoffController.state;

                            synchronized (state){
                                // Only HTTP 5xx errors raise the backoff level; other throwables
                                // are just rethrown.
                                if (throwable instanceof HttpResponseException){
                                    int code = ((HttpResponseException)throwable).statusCode;
                                    if (code>=500 && code<600){


                                        String currURL = urls[urlIndex];
                                        if (!MonitorUtils.isEmptyString(currURL)){
                                            if (state.entries.containsKey(currURL)){
                                                BackoffController.BackoffState.BackoffEntry failureEntry = state.entries.get(currURL);
                                                // Below the top of the delays table the level goes
                                                // up by one, counters and times reset and the new
                                                // level is persisted. At the top level only the
                                                // failure count resets. For example, with four
                                                // delays, index 2 becomes 3, while index 3 stays.
                                                if (failureEntry.index < state.delays.length - 1) {
                                                    failureEntry.index++;
                                                    failureEntry.count = 1;
                                                    failureEntry.failures = 0;
                                                    long now = System.currentTimeMillis();
                                                    failureEntry.startTime = now;
                                                    failureEntry.lastTime = now;

                                                    SharedPreferences sp = this.backoffController.context.getSharedPreferences(SpConfig.SP_NAME, Context.MODE_PRIVATE);
                                                    SharedPreferences.Editor editor = sp.edit();
                                                    //将失败的 userID 的退避级别同样降级到其他所有 userID
                                                        for (String appID : urls){
                                                            if (MonitorUtils.isEmptyString(appID)){
                                                                continue;
                                                            }

                                                            if (!appID.equals(currURL) && state.entries.containsKey(appID)){
                                                                BackoffController.BackoffState.BackoffEntry entry = state.entries.get(appID);
                                                                // Every other known address copies the failing
                                                                // entry, and its level is saved with the same
                                                                // timestamp, so all addresses back off together.
                                                                entry.copyFrom(failureEntry); // 拷贝
                                                                editor.putLong(appID+"_downgrade_time",now);
                                                                editor.putInt(appID+"_downgrade_index",entry.index);
                                                            }
                                                        }


                                                    // 将当前导致服务器 5xx 的 ID 的 level 也保存
                                                    editor.putLong(currURL+"_downgrade_time",now);
                                                    editor.putInt(currURL+"_downgrade_index",failureEntry.index);
                                                    // commit runs while the state lock is held, so the
                                                    // saved levels match the in-memory ones before
                                                    // another thread can change them.
                                                    editor.commit();
                                                }else{
                                                    failureEntry.failures = 0;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Rethrowing ends the address loop; callers catch it and treat the batch as
                    // not sent.
                    throw throwable;
                }
                // The first 200 stops the loop; any other code moves on to the next address.
                if (innerCode == 200) {
                    break;
                }
            }
        }

        return innerCode;
    }

    /**
     * Holds the database object's lock while deleting, and skips the work when the database is
     * missing or closed. Errors are logged and never thrown.
     */
    public final void cleanExpireLog() {
        AppLogDatabase db = AppLogDatabase.getInstance(this.context);
        synchronized (db) {
            if (db.database != null && db.database.isOpen()) {
                long expireBaseTime = System.currentTimeMillis() - 432000000L; //expire interval 5 days: 432000000
                // A row is removed when it is at least five days old (the test uses <=) or has
                // been retried more than 10 times.
                String deleteWhere = "timestamp <= ? OR retry_count > 10";
                String[] deleteArgs = new String[]{String.valueOf(expireBaseTime)};
                try {
                    int deleteCount = db.database.delete("queue", deleteWhere, deleteArgs);
                    CommonUtils.logInfo("delete expire log: " + deleteCount);
                } catch (Exception e) {
                    CommonUtils.logError("delete expire log error:", e);
                }
            } else {
                CommonUtils.logWarn("cleanExpireLog db not establish and open");
            }
        }
    }

    /**
     * Non-positive ids are ignored. The session db.getLastSession returns for the id is flushed
     * with markMoment set. A BatchSessionTask carrying that session's rowId is then queued, so
     * run() calls this again with it and steps through earlier sessions until none is returned.
     */
    public final void batchSession(long sessionId) {
        if (sessionId <= 0) {
            return;
        }
        CommonUtils.logDebug("try to batch session  id < " + sessionId);
        AppLogDatabase db = AppLogDatabase.getInstance(this.context);
        Session firstSession = db.getLastSession(sessionId);
        if (firstSession != null) {
            switchSession(firstSession, null, false, 0, true, false);
            BatchSessionTask batchTask = new BatchSessionTask();
            batchTask.sessionRowId = firstSession.rowId;
            synchronized (this.taskQueue) {
                this.taskQueue.add(batchTask);
            }
        }
    }

    //更新当前session，并记录最近一次前台session的时间
    public final void updateSession(Session session) {
        currentSession = session;
        SharedPreferences sp = this.context.getSharedPreferences(SpConfig.SP_NAME, Context.MODE_PRIVATE);
        // The saved time is loaded first, so it stays valid when the new session is null or a
        // background one.
        this.latestForegroundSessionTime = sp.getLong("latest_forground_session_time", 0);
        CommonUtils.logInfo("updateSession last session time: " + latestForegroundSessionTime
                + ", " + (session == null ? "null" : session.toString()));
        // Only a foreground session replaces the time; apply writes it to preferences
        // asynchronously.
        if (session != null && !session.nonPage) {
            this.latestForegroundSessionTime = session.startTime;
            sp.edit().putLong("latest_forground_session_time", latestForegroundSessionTime).apply();
        }
    }


    /**
     * Collects tea_event_index values from event_v3 first, then from event. Null input gives an
     * empty list. Any parse error stops the loop and returns what was collected so far; for
     * example, two good event_v3 items and then one without an index return two values, and the
     * event array is never read.
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static List<Long> parseEventIndexes(String data) {
        List<Long> indices = new ArrayList<>();
        if (data != null) {
            try {
                JSONObject object = new JSONObject(data);
                JSONArray array3 = object.optJSONArray("event_v3");
                if (array3 != null) {
                    for (int i = 0, n = array3.length(); i < n; i++) {
                        JSONObject obj = array3.getJSONObject(i);
                        indices.add(obj.getLong("tea_event_index"));
                    }
                }
                JSONArray array1 = object.optJSONArray("event");
                if (array1 != null) {
                    for (int i = 0, n = array1.length(); i < n; i++) {
                        JSONObject obj = array1.getJSONObject(i);
                        indices.add(obj.getLong("tea_event_index"));
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return indices;
    }

    /**
     * Collects non-empty session ids from the terminate array; null input gives an empty list and
     * a parse error returns the ids read so far.
     */
    public static List<String> parseTerminateIds(String data) {
        List<String> ids = new ArrayList<>();
        if (data != null) {
            try {
                JSONObject object = new JSONObject(data);
                JSONArray array = object.optJSONArray("terminate");
                if (array != null) {
                    for (int i = 0, n = array.length(); i < n; i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String id = obj.optString("session_id", "");
                        if (!TextUtils.isEmpty(id)) {
                            ids.add(id);
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return ids;
    }

    /**
     * Cleans expired logs once at startup, then loops until stopped. Each pass runs one queued
     * task if there is one; otherwise it does the timed flush and one scan step, then waits on the
     * queue.
     */
    @Override
    public void run() {
        CommonUtils.logInfo("LogReaper start");
        cleanExpireLog();
        this.lastCleanTime = System.currentTimeMillis();
        // Setting the batch time to now makes the first timed flush wait one full interval.
        this.lastBatchTime = System.currentTimeMillis();

        LogTask task = null;
        // Counts scans made back-to-back in one idle stretch; it is reset after each wait block.
        int launchTrials = 0;

        // 优先处理task，其次每次scan一条db数据，都没有事情时就wait

        while (true) {
            // A task polled during the wait below is carried over, so the queue is only polled
            // again when no task is pending.
            if (task == null) {
                synchronized (this.taskQueue) {
                    if (this.stopped.get()) {
                        break;
                    } else {
                        if (!this.taskQueue.isEmpty()) {
                            task = this.taskQueue.poll();
                        }
                    }
                }
            }

            if (task != null) {
                // Tasks run under this object's lock, the same one that guards the header, so
                // updateHeader waits until the task is done.
                synchronized (this) {
                    //区分出任务的类型
                    if (task instanceof SwitchSessionTask) {
                        SwitchSessionTask switchTask = (SwitchSessionTask) task;
                        // A flush task, queued by switchSession for leftover data, keeps the
                        // session open. Any other switch task also changes currentSession and
                        // resets the batch timer.
                        if (switchTask.isFlush) {
                            switchSession(switchTask.lastSession, null, true, switchTask.time, false, true);
                        } else {
                            switchSession(switchTask.lastSession, switchTask.newSession, switchTask.useTime, switchTask.time, true, false);
                            this.updateSession(switchTask.newSession);
                            this.lastBatchTime = System.currentTimeMillis();
                        }
                    } else if (task instanceof BatchSessionTask) {
                        batchSession(((BatchSessionTask) task).sessionRowId);
                    } else if (task instanceof ReportTask) {
                        ScanTask scanTask = ((ReportTask) task).scanTask;
                        if (scanTask != null) {
                            JSONObject headerObj = new JSONObject();
                            // This nested lock is on the same object already held above; Java
                            // monitors are reentrant, so it does not block.
                            synchronized (LogReaper.this) {
                                JsonUtils.copy(LogReaper.this.header, headerObj);
                            }
                            Pair<Long, String> reportResult = ReportBuilder.getInstance(this.context).build(scanTask, headerObj);
                            if (reportResult != null) {
                                long reportTimestamp = reportResult.first;
                                String reportLog = reportResult.second;
                                // Only a positive timestamp is sent; a null result or a
                                // non-positive timestamp drops the report.
                                if (reportTimestamp > 0) {
                                    trySendLog(reportLog, reportTimestamp);
                                }
                            }
                        }
                    }
                }
                task = null;
            } else {
                // Intervals below 10 s are raised to 10 s, and zero or negative turns timed
                // flushing off. For example, 5000 becomes 10 000, 0 stays 0 and 30 000 is
                // unchanged.
                long interval = this.batchInterval.get();
                if (interval < 10 * 1000) {
                    interval = (interval <= 0) ? 0 : 10 * 1000;
                }
                long currSessionId = (currentSession != null && !currentSession.nonPage ? currentSession.rowId : 0); // app前台才去进行触发batch

                long now = System.currentTimeMillis();
                // An overdue flush happens only when online. Offline, the interval is set to 0, so
                // the wait below has no timeout and lasts until the queue monitor is signalled.
                if (interval>0 && currSessionId>0){
                    if ((now - this.lastBatchTime) > interval) {
                        if (!NetworkUtils.isConnected(this.context)){
                            interval = 0;
                        }else{
                            this.lastBatchTime = now;
                            CommonUtils.logInfo("batch event by interval: " + interval);
                            switchSession(currentSession, null, true, 0, false, false); // 不去结束当前session
                        }
                    }
                }else{
                    interval = 0;
                }

                boolean isScanned = false;
                if (NetworkUtils.isConnected(this.context)) {  // 这里表示只有有网络的情况下才去扫描老的log并上传
                    // A paused scan restarts from 0 once cleanInterval has passed since the last
                    // cleanup, and expired rows are deleted first. For example, with 120 000 ms
                    // and a cleanup 130 s ago, the scan restarts.
                    if (scanCursor < 0 //db log sent failed at first time.
                            && (System.currentTimeMillis() - lastCleanTime) > cleanInterval) {
                        //clean expired logs every interval.
                        scanCursor = 0;
                        cleanExpireLog();
                        lastCleanTime = System.currentTimeMillis();
                    }
                    if (scanCursor >= 0) {
                        AppLogDatabase db = AppLogDatabase.getInstance(this.context);
                        LogEntry log = db.getLog(scanCursor);
                        if (log != null) {
                            isScanned = true;
                            if (scanCursor < log.id) { //skip missing indices
                                scanCursor = log.id;
                            } else {
                                scanCursor++;
                            }
                            boolean success = false;
                            int code = 0;
                            String data = log.value;
                            if (data != null && data.length() != 0) {
                                try {
                                    // Type 0 rows are uploaded; any other type is treated as sent
                                    // (code 200) without touching the network.
                                    if (log.logType == 0) {
                                        logScanInfo(log); // 输出log概要
                                        code = sendLogBatch(AppLog.urlConfig.sendUrls, log.value, true);
                                    } else {
                                        code = 200;
                                    }
                                    success = (code == 200);
                                } catch (Throwable t) {
                                    CommonUtils.logError("scanLog send exception: ", t);
                                }
                                // A gate skip of -1 leaves the row's retry state unchanged, so the
                                // row can be tried again on a later scan.
                                if (code != -1) {
                                    EventMonitor.recordLog(log.value, success ? MonitorHandler.EventState.success : MonitorHandler.EventState.f_net);
                                    List<Long> sentIndices = null;
                                    if (log.logType == 0) {
                                        sentIndices = parseEventIndexes(log.value);
                                    }
                                    String data2 = log.value;
                                    boolean expired = db.onLogSent(log.id, success);
                                    if (!success) {
                                        // Expiry dispatches and the expiry record are only made
                                        // for type 0 rows.
                                        if (expired && log.logType == 0) {
                                            if (sentIndices != null) {
                                                Dispatcher.dispatch(3, 0, new Object[]{sentIndices});
                                            }
                                            Dispatcher.dispatch(4, 0, new Object[]{parseTerminateIds(data2)});
                                            EventMonitor.recordLog(data2, MonitorHandler.EventState.f_expire);
                                        }
                                    }
                                }
                            }
                        } else {  // 如果没有log了，继续直接等待新任务过来
                            // No row found at the cursor means the scan is done, so it is paused.
                            scanCursor = -1;
                        }
                    }
                }
                // With collection enabled, up to four scans in a row go straight to the next pass;
                // the fifth pauses scanning and falls through to the wait. With collection
                // disabled, scans continue without that limit.
                if (isScanned) {
                    if (!AppLog.isCollectionEnabled() || ++launchTrials <= 4) {
                        continue;
                    }
                    // 连续扫描次数过多，暂停扫描
                    scanCursor = -1;
                }
                // The queue is checked again under its lock before waiting, so a task added after
                // the earlier poll is taken instead of slept through.
                synchronized (this.taskQueue) {
                    if (!this.taskQueue.isEmpty()) {
                        task = this.taskQueue.poll();
                    } else {
                        try {
                            // The thread waits only for the time left until the next flush. For
                            // example, an interval of 60 000 with 20 000 already passed waits 40
                            // 000; if the flush is already overdue there is no wait.
                            if (interval > 0){
                                long time = System.currentTimeMillis();
                                long diffTime = time - this.lastBatchTime;
                                if (this.lastBatchTime != 0) {
                                    if (diffTime >= interval) {
                                        interval = 0;
                                    } else if (diffTime >= 0) {
                                        interval = interval - diffTime;
                                    }
                                }

                                CommonUtils.logVerbose("wait for batch event " + interval);
                                if (interval!=0) {
                                    this.taskQueue.wait(interval);
                                }
                            }else{
                                // With timed flushing off, the thread waits without a timeout
                                // until the queue monitor is signalled.
                                this.taskQueue.wait();
                            }
                        } catch (InterruptedException ignore) {
                            //ignored
                        }

                        // The stop flag is checked again after waking, so a stop request made
                        // during the wait ends the loop.
                        if (this.stopped.get()) {
                            break;
                        }
                    }
                }
                // Reached after every idle pass, so the next run of back-to-back scans starts
                // counting from zero again.
                launchTrials = 0;
            }
        }
        CommonUtils.logDebug("LogReaper quit");
    }
}
