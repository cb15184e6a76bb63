/*
 * Collects analytics events, page sessions and misc logs, keeps them in a local database, and
 * periodically fetches a remote config that tunes how they are sent. Callers use static entry
 * points such as onEvent, recordMiscLog and flushEvents, or the page helpers. These build an
 * AppLogMessage and append it to messageQueue, and the single LogReaperThread drains that queue
 * through handleMessage, so session changes and config application happen on that thread. Events
 * are written to the database, while session switches and flushes go as LogTask objects through
 * packQueue, whose monitor also wakes the LogReaper sender. Selected v3 events skip the database
 * and are posted at once to the realtime URLs. Config requests are built by initDeviceHeader,
 * posted by updateConfig with a backup URL, and applied by applyConfig, whose persisted
 * preferences loadPersistedState and restoreSessionStats read back at the next start.
 */
package com.ss.android.common.applog;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import app.common.CommonUtils;
import app.register.DeviceRegister;
import app.device.RegisterResult;
import app.device.harmony.HarmonyCheck;
import app.device.harmony.HarmonyProps;
import app.device.harmony.HarmonyState;
import app.device.info.DeviceConfig;
import app.device.info.DeviceInfo;
import app.device.register.DeviceRegisterManager;
import app.device.register.DeviceRegisterTask;
import app.log.VersionProvider;
import app.log.reaper.AppLogDatabase;
import app.log.reaper.BatchSessionTask;
import app.log.reaper.Dispatcher;
import app.log.reaper.Event;
import app.log.reaper.EventCache;
import app.log.reaper.EventMonitor;
import app.log.reaper.HeaderKeys;
import app.log.reaper.LogCallback;
import app.log.reaper.LogConfig;
import app.log.reaper.LogReaper;
import app.log.reaper.LogTask;
import app.log.reaper.NetworkUtil;
import app.log.reaper.PageEvent;
import app.log.reaper.RealtimeSender;
import app.log.reaper.Session;
import app.log.reaper.SwitchSessionTask;
import app.log.reaper.TaskExecutor;
import app.log.reaper.UrlConfig;
import app.log.reaper.sampling.EventSampler;
import app.log.reaper.timing.TimingPageTask;
import app.log.reaper.timing.TimingSessionTask;
import app.log.reaper.timing.TimingStats;
import app.marker.Marker;
import app.monitor.util.MonitorUtils;
import app.monitor2.MonitorHandler;
import app.network.HttpStatusException;
import app.network.NetworkMonitor;
import app.network.NetworkUtils;
import app.util2.AppUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A process-wide singleton created through getInstance. Its constructor starts the reaper thread,
 * so creating the instance is what begins message processing. The static fields hold settings that
 * callers may read or set before any instance exists.
 */
@Deprecated
public class AppLog {
    /**
     * Six hours in milliseconds (6 × 3600 × 1000). applyConfig falls back to it when the server's
     * fetch_interval lies outside 30 minutes to 48 hours, and restoreSessionStats uses it when
     * nothing is stored.
     */
    private static final long DEFAULT_FETCH_INTERVAL = 21600000L;

    /**
     * Time of the previous config POST. updateConfig flags a request made within ten minutes of it
     * as a retry, which appends config_retry=b to the plain URL and is passed as a flag to the
     * encrypted send.
     */
    public static volatile long lastConfigRequestTime;
    /** Set off by the AppLog initializer before start. */
    public static volatile boolean formatTime = true;
    public static boolean isDebug;
    public static int sessionPolicy;
    public static boolean isDebugLogging;
    /**
     * Copied by onEvent into an event's extra JSON when that JSON has no ab_sdk_version of its own
     * and this value is non-empty.
     */
    public static volatile String abSdkVersion;
    public static long lastLaunchTime = -1L;
    // Where the launch came from (a push, a link, ...); the next terminate record carries it once.
    public static volatile int launchFrom;
    public static volatile boolean isPhoneDetailForbidden;
    public static boolean isFirstLaunch;
    public static volatile Marker eventFilter;
    /**
     * Consulted by onEvent for v3 events, and only while eventFilterMode is positive. applyConfig
     * rebuilds it from each config, and reaper start picks stored or default rules depending on
     * the version code.
     */
    public static volatile EventSampler sampleFilter;
    /**
     * Start of the first config attempt since the last success. updateConfig measures
     * total_success from it and resets it to zero only after a success, so the figure spans failed
     * attempts.
     */
    public static volatile long configStartTime;
    public static volatile boolean isLaunchSent;
    public static boolean isStarted;
    /**
     * Supplies the realtime, config, backup config and launch URLs. The send paths and
     * reportLaunchIfDue read it without a null check.
     */
    public static UrlConfig urlConfig;
    public static volatile AppLog instance;
    /**
     * When null, the collection, batch and event switches all count as enabled.
     */
    public static SendSwitch switchChecker;
    public static String launchName;
    public static String sessionTag;
    /**
     * Read by loadPersistedState in the constructor, so it has to be set before the instance is
     * created to change currentVersionCode.
     */
    public static VersionProvider versionProvider;
    public static volatile boolean isUpdating;
    public static final String[] headerKeyNames = {"appkey", "openudid", "sdk_version", "package", "channel",
            "display_name", "app_version", "version_code", "timezone", "access", "os", "os_version", "os_api",
            "device_model", "device_brand", "device_manufacturer", "language", "resolution", "display_density",
            "density_dpi", "carrier", "mcc_mnc", "clientudid", "install_id", "device_id", "sig_hash", "aid",
            "push_sdk", "rom", "release_build", "update_version_code", "manifest_version_code", "app_version_minor",
            "cpu_abi", "app_track", "not_request_sender", "rom_version", "region", "tz_name", "tz_offset",
            "sim_region", "custom", "google_aid", "app_language", "app_region", "ab_sdk_version", "user_unique_id",
            "platform", "harmony_os_api", "harmony_os_version", "harmony_release_type", "cdid"};
    /**
     * Formats the datetime of realtime events in the device's default time zone, using the US
     * locale for digits.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Guards creation of the singleton and the allowPushSet updates made in this class, in
     * applyConfig and loadPersistedState.
     */
    public static final Object instanceLock = new Object();
    /**
     * Stamped onto each event that onEvent builds and added as user_id by addUserIdParam. The
     * unset value 0 is sent as "0".
     */
    public static AtomicLong userId = new AtomicLong();
    public static String deviceIdCache = "";
    /**
     * startSession notifies each listener under the list's own lock with the new session's row id.
     * The same list is handed to the LogReaper.
     */
    public static final List<LogSessionListener> sessionListeners = new ArrayList<>(2);
    /**
     * A copy of headerObject limited to HeaderKeys.KEYS. refreshHeaderSnapshot replaces it as a
     * whole, so readers on other threads see a complete object.
     */
    public static volatile JSONObject headerSnapshot = null;
    /**
     * Loaded from the event_filter preference in restoreSessionStats. While it is positive,
     * fillEncryptKeyIv adds event_filter with a key and iv, v3 events pass through sampleFilter,
     * and applyConfig rebuilds the sampler.
     */
    public static volatile int eventFilterMode = 0;
    /**
     * While false, initDeviceHeader can double the fetch window when lastSessionTime is negative
     * and the version code is unchanged.
     */
    public static boolean isFirstConfig = false;
    /**
     * Passed to both realtime send paths along with each payload.
     */
    public static final ConcurrentHashMap<String, String> abTestMap = new ConcurrentHashMap<>();
    /**
     * Read once at reaper start and copied, under its own lock, into the header's custom object.
     * Later header changes arrive through the CUSTOMER_HEADER_UPDATE message.
     */
    public static final Bundle customBundle = new Bundle();
    /**
     * Guards isConfigRunning so that only one config request runs at a time. updateConfig notifies
     * waiters on it when a request ends.
     */
    public static final Object configLock = new Object();
    /**
     * Set to TRUE on the thread running updateConfig and removed when it ends. Code on that thread
     * can use it to tell that it is inside a config request.
     */
    public static final ThreadLocal<Boolean> inConfigUpdate = new ThreadLocal<>();
    /**
     * Set by onRegisterReady. Until then, reportLaunchIfDue only records the wish in
     * hasPendingLaunch, which onRegisterReady replays.
     */
    public static volatile boolean isNetworkReady = false;
    public static volatile boolean hasPendingLaunch = false;
    /**
     * Time of the last launch report. reportLaunchIfDue sends at most one every 15 minutes (900000
     * ms).
     */
    public static long lastReportTime = 0L;
    /**
     * Replaces the configured batch interval only when it passes isValidInterval. The -1 default
     * never does, so the server or stored value applies.
     */
    public static long batchIntervalOverride = -1L;
    // Set once the cached events have been handed to a reaper task in this process.
    public static boolean cachedEventsHandled;
    /**
     * Version code recorded with the last config result. When it equals currentVersionCode,
     * initDeviceHeader uses a three-minute query cooldown and may double the fetch window. At
     * reaper start it also decides whether the stored sampler is reused.
     */
    public int lastConfigVersion;
    public NamedVersion currentVersion;
    /**
     * Null between sessions. startSession replaces it, and checkSessionTimeout and the child-mode
     * clear null it, so readers copy it to a local first.
     */
    public Session currentSession;
    /**
     * Set when a realtime send gets a 5xx status. handleEvent skips the realtime path for 15
     * minutes after it.
     */
    public volatile long lastRealtimeFailTime;
    public boolean forbidPhoneDetail = false;
    /**
     * Set by onDeviceIdChanged so that the next onSessionChanged callback is consumed without
     * starting a second config request.
     */
    public boolean ignoreNextDeviceId = false;
    /**
     * Stays 1 unless versionProvider supplies a code when the constructor runs.
     */
    public int currentVersionCode = 1;
    /**
     * Set true in the constructor, then overwritten on the reaper thread with the header fill
     * result. While it is false, onEvent and handleMessage drop messages and report them as
     * f_not_init.
     */
    public volatile boolean isReady = false;
    /**
     * enqueueMessage caps it at 2000 entries. Its monitor is what the reaper thread waits on.
     */
    public final LinkedList<AppLogMessage> messageQueue = new LinkedList<>();
    /**
     * Shared with the LogReaper. enqueuePack caps it at 2000 tasks, and notifyQueue wakes the
     * sender through its monitor.
     */
    public final LinkedList<LogTask> packQueue = new LinkedList<>();
    /**
     * Null until the reaper thread finishes setup. Header and interval changes made before then
     * only update the local fields, which the sender copies when it is created.
     */
    public volatile LogReaper eventSender = null;
    /**
     * Tested for a negative value in initDeviceHeader, where it helps decide whether the fetch
     * window doubles.
     */
    public long lastSessionTime = 0L;
    /**
     * Makes applyConfig trigger its immediate follow-up config request only once per instance.
     */
    public boolean configSentOnce = false;
    /**
     * Positive push ids from the latest allow_push_list, whether it came from config or from
     * preferences.
     */
    public final HashSet<Integer> allowPushSet = new HashSet<>();
    /**
     * When false, flushSessionStats discards image samples instead of writing them as events.
     */
    public volatile boolean allowOldImageSample = false;
    public final AtomicBoolean isSenderBusy = new AtomicBoolean();
    /**
     * A paused page session resumes if activity returns within this many milliseconds. Config may
     * set it from 15 to 300 seconds.
     */
    public long sessionIntervalMs = 30000L;
    /**
     * Batch send interval for the LogReaper. Values from 10 seconds to 5 minutes are accepted.
     */
    public long batchEventIntervalMs = 60000L;
    /**
     * How long a config result stays fresh before a periodic initDeviceHeader call asks for a new
     * one.
     */
    public volatile long fetchIntervalMs = DEFAULT_FETCH_INTERVAL;
    /**
     * Mirrored into eventSender.sessionEnabled whenever the sender exists.
     */
    public int sendLaunchTimely = 1;
    public int httpMonitorPort = 0;
    /**
     * Pairs the server_time from the last config with the local time in seconds. It is attached to
     * realtime requests and handed to the sender.
     */
    public JSONObject timeSyncJson = null;
    /**
     * Image load tallies for the current session. flushSessionStats writes them as one image stats
     * event and zeroes them, and restoreSessionStats adds saved counts back.
     */
    public AtomicInteger successCount;
    public AtomicInteger failureCount;
    /**
     * The newest image samples, trimmed to five by the IMAGE_SAMPLE handler.
     */
    public LinkedList<ImageSample> imageSamples;
    /**
     * Last time the pack queue was woken or fed a task. notifyQueue wakes it again only after 60
     * seconds.
     */
    public long lastFlushTime;
    /**
     * Time the last config was applied, or a 5xx answer received. It drives the long fetch window
     * in initDeviceHeader.
     */
    public volatile long lastConfigTime;
    /**
     * Time the last config request started. It drives the short cooldown between attempts,
     * whatever the outcome.
     */
    public volatile long lastConfigQueryTime;
    /**
     * Claimed under configLock by initDeviceHeader and released by updateConfig. Both
     * initDeviceHeader and updateConfig read it to avoid overlap.
     */
    public volatile boolean isConfigRunning;
    /**
     * Keys are an event name plus its label, or the name alone when the label is empty. onEvent
     * checks it for non-v3 categories, and the LogReaper receives it too.
     */
    public final ConcurrentHashMap<String, String> blockEvents;
    /**
     * Keyed by v3 event name. onEvent checks it while the event switch is on, and it is shared
     * with the LogReaper.
     */
    public final ConcurrentHashMap<String, String> blockEventsV3;
    /**
     * v3 event names that handleEvent tries to send at once. Each config replaces it wholesale,
     * and it is restored from preferences at start.
     */
    public final ConcurrentHashMap<String, String> realtimeEvents;
    /**
     * Per-session event counters. startSession resets both and the new session takes v3 index 0.
     * handleEvent and fillEventIndex then draw later indices.
     */
    public final AtomicLong eventV3Index;
    public final AtomicLong eventV1Index;
    public final Context appContext;
    /**
     * The full request header. Copies restricted to HeaderKeys.KEYS are what reach the LogReaper,
     * the snapshot and config requests.
     */
    public final JSONObject headerObject;
    @NonNull
    public final NetworkMonitor connectionMonitor;

    /**
     * Sets up the state and loads the persisted config on the calling thread. It then starts the
     * reaper thread, which does the slower device-register, database and sender setup.
     */
    public AppLog(Context context) {
        new Random();
        successCount = new AtomicInteger();
        failureCount = new AtomicInteger();
        imageSamples = new LinkedList<>();
        lastFlushTime = System.currentTimeMillis();
        lastConfigTime = 0L;
        lastConfigQueryTime = 0L;
        isConfigRunning = false;
        blockEvents = new ConcurrentHashMap<>();
        blockEventsV3 = new ConcurrentHashMap<>();
        realtimeEvents = new ConcurrentHashMap<>();
        eventV3Index = new AtomicLong();
        eventV1Index = new AtomicLong();
        DeviceRegister register = DeviceRegister.instance;
        // Set before the reaper thread starts, so the device header fill on that thread sees it.
        DeviceInfo.sdkVersion = "2.15.0";
        appContext = context.getApplicationContext();
        DeviceRegister.appContext = appContext.getApplicationContext();
        headerObject = new JSONObject();
        // Persisted intervals, lists and the last config version are loaded before the reaper
        // thread starts reading them.
        loadPersistedState();
        isReady = true;
        // From here on, handleMessage runs on this thread for every queued message.
        new LogReaperThread().start();
        connectionMonitor = new NetworkMonitor(appContext);
    }

    /**
     * Draws from the same v3 counter that handleEvent uses, so indices stamped here and on stored
     * v3 events interleave within a session. Nothing is added before an instance exists.
     */
    public static void fillEventIndex(JSONObject object) {
        if (instance != null) {
            long index = instance.eventV3Index.getAndIncrement();
            try {
                object.put("tea_event_index", index);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts one realtime payload to the configured realtime URLs in order. The first non-empty
     * answer decides the result, which is true only with magic_tag ss_app_log and message success.
     * An empty answer moves on to the next URL. With no URLs, or when every answer is empty, the
     * result is false. A 5xx status stamps lastRealtimeFailTime, pausing the realtime path for 15
     * minutes.
     */
    public static boolean sendRealtimeEvent(AppLog appLog, String reportData) {
        boolean result = false;
        try {
            CommonUtils.logDebug("send realtime event: " + reportData);
            byte[] data = reportData.getBytes("UTF-8");
            String[] urls = urlConfig.realtimeUrls;
            if (urls != null && urls.length != 0) {
                for (String url : urls) {
                    String fullUrl = NetworkUtil.addCommonParams(NetworkUtil.formatUrl(url, true),
                            NetworkUtil.realtimeParamLevel);
                    // Each URL gets a fresh copy of the bytes for the encrypted send. The plain
                    // post uses the original array.
                    byte[] dataClone = data.clone();
                    ConcurrentHashMap<String, String> tab = abTestMap;
                    String rspString;
                    // With the batch switch on, the body goes encrypted. A RuntimeException there
                    // is recorded as f_to_bytes, and the same URL is then tried as a plain post.
                    if (appLog.appContext != null && isBatchSendEnabled()) {
                        try {
                            rspString = NetworkUtil.sendEncrypted(fullUrl, dataClone, appLog.appContext, false, null,
                                    reportData, tab, false, true);
                        } catch (RuntimeException e) {
                            EventMonitor.onStage(MonitorHandler.EventType2.real_event,
                                    MonitorHandler.EventState.f_to_bytes);
                            rspString = NetworkUtil.postWithHeaders(fullUrl, data, true,
                                    "application/octet-stream;tt-data=b", false, tab, false, true);
                        }
                    } else {
                        rspString = NetworkUtil.postWithHeaders(fullUrl, data, true,
                                "application/octet-stream;tt-data=b", false, tab, false, true);
                    }
                    if (rspString != null && rspString.length() != 0) {
                        JSONObject jSONObject = new JSONObject(rspString);
                        if ("ss_app_log".equals(jSONObject.optString("magic_tag"))
                                && "success".equals(jSONObject.optString("message"))) {
                            return true;
                        }
                        return result;
                    }
                }
                return result;
            }
        } catch (Throwable e) {
            if (e instanceof HttpStatusException) {
                int statusCode = ((HttpStatusException) e).statusCode;
                if (statusCode >= 500 && statusCode < 600) {
                    appLog.lastRealtimeFailTime = System.currentTimeMillis();
                }
            }
            CommonUtils.logError("send realtime event exception: ", e);
        }
        return result;
    }

    /**
     * Sends the launch report only after device registration has signalled readiness. Before that,
     * the flag is re-checked under the AppLog.class lock that onRegisterReady also takes. A launch
     * requested just as readiness flips is therefore either sent now or replayed by
     * onRegisterReady.
     */
    public static void reportLaunchIfDue(Context context) {
        if (!isNetworkReady) {
            synchronized (AppLog.class) {
                if (!isNetworkReady) {
                    hasPendingLaunch = true;
                    return;
                }
            }
        }
        hasPendingLaunch = false;
        long currentTimeMillis = System.currentTimeMillis();
        // At most one report per 15 minutes, and only with a connection. This path sets no pending
        // flag for a throttled or offline call. Example: after a report at t, a call at t + 10 min
        // does nothing and a call at t + 15 min sends.
        if (currentTimeMillis - lastReportTime >= 900000L && NetworkUtils.isConnected(context)) {
            lastReportTime = currentTimeMillis;
            CommonUtils.startBackgroundTask(context, urlConfig.launchUrl, isPhoneDetailForbidden, isFirstLaunch);
        }
    }

    /**
     * Returns the UUID string of the current session. It is null before an instance exists or
     * while no session is open.
     */
    public static String getCurrentSessionId() {
        if (instance != null && instance.currentSession != null) {
            return instance.currentSession.sessionId;
        }
        return null;
    }

    /**
     * Adds event_filter to the outgoing JSON and, when the batch switch allows, a new key and iv.
     * Nothing is added for a config request or when eventFilterMode is zero or less, and then null
     * is returned. Otherwise the generated pair is returned for the encrypted send, but it is
     * written into the JSON only if it passes isValidKeyPair.
     */
    public static String[] fillEncryptKeyIv(JSONObject configOrRespData, boolean isConfigRequest) {
        String[] enc = null;
        try {
            boolean putEvtFilter;
            if (isConfigRequest || eventFilterMode <= 0) {
                putEvtFilter = false;
            } else {
                configOrRespData.put("event_filter", eventFilterMode);
                putEvtFilter = true;
            }
            if (putEvtFilter && isBatchSendEnabled()) {
                enc = CommonUtils.generateKeyAndIv();
                if (CommonUtils.isValidKeyPair(enc)) {
                    configOrRespData.put("key", enc[0]);
                    configOrRespData.put("iv", enc[1]);
                }
            }
        } catch (JSONException e) {
            CommonUtils.logError("fillKeyIvForEncryptResp", e);
        }
        return enc;
    }

    /**
     * Queues FLUSH_EVENT, which hands the current session to the sender as a flush task. It does
     * nothing before an instance exists.
     */
    public static void flushEvents() {
        AppLog app = AppLog.instance;
        if (app != null) {
            app.enqueueMessage(new AppLogMessage(MessageType.FLUSH_EVENT));
        }
    }

    /** flushEvents under the short name the splash's popup timers call a second after their report. */
    public static void i() {
        flushEvents();
    }

    public static String formatTime(long timeMs) {
        return dateFormat.format(new Date(timeMs));
    }

    public static String getAbSdkVersion() {
        return abSdkVersion;
    }

    /**
     * These three switches all default to enabled when no SendSwitch is installed.
     */
    public static boolean isCollectionEnabled() {
        SendSwitch checker = AppLog.switchChecker;
        return checker != null ? checker.isCollectionEnabled() : true;
    }

    /**
     * Creates the instance lazily under instanceLock. The first call's context supplies the
     * application context, and contexts from later calls are ignored.
     */
    public static AppLog getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new AppLog(context);
                CommonUtils.logDebug(" AppLog = " + instance.toString() + " pid = " + android.os.Process.myPid());
            }
        }
        return instance;
    }

    public static boolean isBatchSendEnabled() {
        SendSwitch checker = AppLog.switchChecker;
        return checker != null ? checker.isBatchEnabled() : true;
    }

    public static boolean isEventSendEnabled() {
        SendSwitch checker = AppLog.switchChecker;
        return checker != null ? checker.isEventEnabled() : true;
    }

    /**
     * Adds the register's common params and the current user id. It does nothing until an instance
     * exists.
     */
    public static void addUserIdParam(Map<String, String> params) {
        AppLog app;
        synchronized (instanceLock) {
            app = instance;
        }
        if (app == null) {
            return;
        }
        DeviceRegister.putCommonParams(params);
        String uid = String.valueOf(userId.get());
        if (uid != null) {
            params.put("user_id", uid);
        }
    }

    @Deprecated
    public static String getDeviceId() {
        // Delegates to DeviceRegister only once an instance exists. Before that it returns null.
        if (instance != null) {
            return DeviceRegister.getDeviceId();
        }
        return null;
    }

    /** getDeviceId(), as the hybrid kit's page info reads it. */
    public static String q() {
        return getDeviceId();
    }

    /** The device id the server registered for this install (null before registration). */
    public static String getServerDeviceId() {
        return getDeviceId();
    }

    /** getUserIdString under the short name the monitors' common params call. */
    public static String r() {
        return getUserIdString();
    }

    /**
     * The unset value 0 gives "0" rather than an empty string.
     */
    public static String getUserIdString() {
        return String.valueOf(userId.get());
    }

    /**
     * Validates a misc log and queues it for the reaper thread, which stores it against the
     * current session row. An empty type, or a null or empty JSON, is reported as f_block and
     * dropped. Before an instance exists it is reported as f_not_init. When LogConfig is enabled,
     * log_type is added to the caller's JSON in place.
     */
    public static void recordMiscLog(Context context, String logType, JSONObject data) {
        MonitorHandler.EventType2 eventType2 = MonitorHandler.EventType2.log_data;
        EventMonitor.onStage(eventType2, MonitorHandler.EventState.init);

        if (MonitorUtils.isEmptyString(logType) || data == null || data.length() <= 0) {
            EventMonitor.onStage(eventType2, MonitorHandler.EventState.f_block);
            return;
        }

        AppLog appLog = AppLog.instance;
        if (appLog != null) {
            try {
                if (LogConfig.getInstance().enabled) {
                    data.put("log_type", logType);
                    JSONArray jSONArray = new JSONArray();
                    jSONArray.put(data);
                    LogConfig.getInstance().logArray("log_data", jSONArray);
                }
            } catch (Exception unused) {
            }

            // The type travels in extra and the JSON in data. The SAVE_MISC_LOG case reads both.
            AppLogMessage appLogMessage = new AppLogMessage(MessageType.SAVE_MISC_LOG);
            appLogMessage.extra = logType;
            appLogMessage.data = data;
            appLog.enqueueMessage(appLogMessage);
        } else {
            EventMonitor.onStage(eventType2, MonitorHandler.EventState.f_not_init);
        }
    }

    /**
     * Validates, filters and stamps an event, then queues it as an EVENT message. Storage and
     * realtime sending happen later in handleEvent on the reaper thread. The caller's extJson can
     * be changed in place: ab_sdk_version and nt may be added and the reserved timestamp field
     * removed.
     */
    public static void onEvent(String category, String eventName, String label, long val, long extValue,
            boolean isAbv3, JSONObject extJson) {
        String endKey = eventName;
        JSONObject eventJson = extJson;
        EventMonitor.onEventStage(category, MonitorHandler.EventState.init);
        // This runs before the instance check, so events cached before init also carry the
        // version.
        if (extJson != null && !extJson.has("ab_sdk_version") && !TextUtils.isEmpty(abSdkVersion)) {
            try {
                extJson.put("ab_sdk_version", abSdkVersion);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AppLog app = AppLog.instance;
        // Before the singleton exists, events wait in EventCache. When more than 200 are pending,
        // the oldest is dropped and reported first. The cache therefore settles at 201: with 201
        // queued, one is polled and the new one added, leaving 201.
        if (app == null) {
            EventCache cache = EventCache.getInstance();
            synchronized (cache.pending) {
                if (cache.pending.size() > 200) {
                    EventCache.CachedEvent oldest = cache.pending.poll();
                    Dispatcher.report(1, 1, null);
                    if (oldest != null) {
                        EventMonitor.onEventStage(oldest.category, MonitorHandler.EventState.f_cache);
                    }
                }
                cache.pending.add(cache.new CachedEvent(category, eventName, label, val, extValue, isAbv3, extJson));
            }
            CommonUtils.logWarn("onEvent before init, event: " + eventName);
        } else if (MonitorUtils.isEmptyString(category) || MonitorUtils.isEmptyString(eventName)) {
            Dispatcher.report(1, 0, null);
            EventMonitor.onEventStage(category, MonitorHandler.EventState.f_block);
        } else if (!app.isReady) {
            Dispatcher.report(1, 3, null);
            EventMonitor.onEventStage(category, MonitorHandler.EventState.f_not_init);
        } else {
            // Block lists apply only while the event switch is on: v3 events match by name, other
            // categories by name plus label. Any exception in the block or sampling checks is
            // swallowed, and the event goes on.
            try {
                if (isEventSendEnabled()) {
                    if ("event_v3".equalsIgnoreCase(category)) {
                        ConcurrentHashMap<String, String> blockV3 = app.blockEventsV3;
                        if (blockV3 != null && blockV3.size() > 0 && !MonitorUtils.isEmptyString(eventName)
                                && app.blockEventsV3.containsKey(eventName)) {
                            Dispatcher.report(1, 2, null);
                            EventMonitor.onEventStage(category, MonitorHandler.EventState.f_filter);
                            return;
                        }
                    } else {
                        ConcurrentHashMap<String, String> blockV1 = app.blockEvents;
                        if (blockV1 != null && blockV1.size() > 0) {
                            if (!MonitorUtils.isEmptyString(label)) {
                                // Example: name click with label home is looked up as clickhome.
                                // With an empty label it is looked up as click.
                                endKey = eventName + label;
                            }
                            if (app.blockEvents.containsKey(endKey)) {
                                CommonUtils.logDebug("hit block event v1: " + endKey);
                                Dispatcher.report(1, 2, null);
                                EventMonitor.onEventStage(category, MonitorHandler.EventState.f_filter);
                                return;
                            }
                        }
                    }
                }
                // Sampling applies only to v3 events while eventFilterMode is positive. An event
                // the sampler rejects is reported as filtered.
                if (eventFilterMode > 0 && "event_v3".equalsIgnoreCase(category)) {
                    EventSampler sampler = sampleFilter;
                    if (sampler != null && !sampler.isAllowed(eventName, extJson)) {
                        EventMonitor.onEventStage(category, MonitorHandler.EventState.f_filter);
                        return;
                    }
                }
            } catch (Throwable th) {
            }
            Event event = new Event();
            event.category = category;
            event.tag = eventName;
            event.label = label;
            event.value = val;
            event.extValue = extValue;
            // When the connection monitor has a session, its value is added as nt. A new JSON is
            // created if the caller passed none, so such events gain an extJson.
            NetworkUtils.PlaybackSession playbackSession = app.connectionMonitor.session;
            if (playbackSession != null) {
                if (extJson == null) {
                    eventJson = new JSONObject();
                }
                try {
                    eventJson.put("nt", playbackSession.getValue());
                } catch (Exception e) {
                }
            }
            event.userId = userId.get();
            // A caller-supplied reserved timestamp overrides the current time. It is removed
            // before the JSON is serialised, so it never reaches extJson. A value that cannot be
            // read as a long falls back to now.
            if (eventJson != null && eventJson.has("event_v3_reserved_field_time_stamp")) {
                try {
                    event.timestamp = eventJson.getLong("event_v3_reserved_field_time_stamp");
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    event.timestamp = System.currentTimeMillis();
                }
                eventJson.remove("event_v3_reserved_field_time_stamp");
            } else {
                event.timestamp = System.currentTimeMillis();
            }
            if (eventJson != null) {
                // Serialisation is retried once on ConcurrentModificationException, since the
                // caller's JSON may still be changing. A second failure becomes a RuntimeException
                // naming the tag and label.
                try {
                    event.extJson = eventJson.toString();
                } catch (ConcurrentModificationException e2) {
                    try {
                        event.extJson = eventJson.toString();
                    } catch (Throwable th3) {
                        throw new RuntimeException(
                                AppUtils.concatFour("ext json exception tag: ", eventName, ", label: ", label), th3);
                    }
                }
            }
            String extString = event.extJson;
            // An extJson over 50000 characters is reported as f_log_size_limit, but the event is
            // still queued.
            if (extString != null && extString.length() > 50000) {
                Dispatcher.report(5, 0, new Object[]{category, eventName, label, event.extJson.length()});
                EventMonitor.onEventStage(category, MonitorHandler.EventState.f_log_size_limit);
            }
            event.isAbV3 = isAbv3;
            // With skipRealtime false, the event stays eligible for the realtime path in
            // handleEvent.
            event.skipRealtime = false;
            try {
                if (LogConfig.getInstance().enabled) {
                    LogConfig.getInstance().logEvent(category, eventName, label, val, extValue, event.userId,
                            event.timestamp, eventJson);
                }
            } catch (Exception e3) {
            }
            AppLogMessage message = new AppLogMessage(MessageType.EVENT);
            message.data = event;
            app.enqueueMessage(message);
        }
    }

    /**
     * Replaces the set's contents with the positive ids from the array, skipping zero and negative
     * ids. Example: [3, 0, -1, 7] leaves {3, 7}. A non-integer entry throws JSONException after
     * the set has been cleared, leaving only the ids read before it. A null set leaves everything
     * untouched.
     */
    public void parseAllowPushList(HashSet<Integer> selfTypes, JSONArray allowedSelfTypes) throws JSONException {
        if (selfTypes != null) {
            selfTypes.clear();
            int length = allowedSelfTypes.length();
            for (int i = 0; i < length; i++) {
                int pushId = allowedSelfTypes.getInt(i);
                if (pushId > 0) {
                    selfTypes.add(pushId);
                }
            }
        }
    }

    /**
     * Runs each queued message on the reaper thread. It switches on the enum ordinal, which
     * matches each constant's declared position from PAGE_START at 0 to UPDATE_USER_UNIQUE_ID at
     * 17, so reordering MessageType changes dispatch. API_SAMPLE (5) and SAVE_ANR_TAG (7) have no
     * case and fall to default.
     */
    public void handleMessage(AppLogMessage appLogMessage) {
        // Before setup finishes, messages are dropped. Only events are reported, as f_not_init.
        if (!isReady) {
            Object data = appLogMessage.data;
            if (data instanceof Event) {
                Event event = (Event) data;
                if (event != null) {
                    EventMonitor.onEventStage(event.category, MonitorHandler.EventState.f_not_init);
                }
            }
            return;
        }
        switch (appLogMessage.type.ordinal()) {
            // PAGE_START: value is the page time. The page resumes the current session or opens a
            // new page session, and timing stats are then recorded against the resulting session
            // id, or an empty id if none could be opened.
            case 0: {
                startSession(appLogMessage.value, false);
                long time = appLogMessage.value;
                Session session = this.currentSession;
                String currentSessionId = session == null ? "" : session.sessionId;
                TimingStats stats = TimingStats.getInstance(appContext);
                TaskExecutor.getInstance().execute(new TimingSessionTask(stats, time, currentSessionId));
                // notifyQueue wakes the sender at most once a minute, so rapid page changes do not
                // flood it.
                notifyQueue();
                break;
            }
            // PAGE_END: the timing task is queued first. A PageEvent in data then closes out the
            // current page session.
            case 1: {
                long time = appLogMessage.value;
                Session session = this.currentSession;
                String currentSessionId = session == null ? "" : session.sessionId;
                TimingStats stats = TimingStats.getInstance(appContext);
                TaskExecutor.getInstance().execute(new TimingPageTask(stats, time, currentSessionId));
                Object data = appLogMessage.data;
                if (data instanceof PageEvent) {
                    PageEvent pageEvent = (PageEvent) data;
                    long pauseTime = appLogMessage.value;
                    Session pausedSession = this.currentSession;
                    // With no session, or only an event-opened one, there is nothing to pause, so
                    // only a warning is logged.
                    if (pausedSession == null) {
                        CommonUtils.logWarn(AppUtils.newBuilderWithText("no session when onPause: ")
                                .append(pageEvent.name).toString());
                    } else if (pausedSession.nonPage) {
                        CommonUtils.logWarn(AppUtils.newBuilderWithText("non-page session when onPause: ")
                                .append(pageEvent.name).toString());
                    } else {
                        // Marking the session inactive with this pause time starts the
                        // sessionIntervalMs window. Within it startSession may resume the session,
                        // and after it checkSessionTimeout closes it.
                        pausedSession.isActive = false;
                        pausedSession.pauseTime = pauseTime;
                        pageEvent.sessionRowId = pausedSession.rowId;
                        AppLogDatabase logDb = AppLogDatabase.getInstance(appContext);
                        // Both writes run under the AppLogDatabase instance lock. Each failure is
                        // logged on its own, so a failed pausetime update still lets the page row
                        // be inserted.
                        synchronized (logDb) {
                            SQLiteDatabase database = logDb.database;
                            if (database != null && database.isOpen()) {
                                try {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put("pausetime", Long.valueOf(pauseTime));
                                    String[] whereArgs = {String.valueOf(pageEvent.sessionRowId)};
                                    logDb.database.update("session", contentValues, "_id = ?", whereArgs);
                                } catch (Exception e) {
                                    CommonUtils.logError("update session pausetime exception: ", e);
                                }
                                try {
                                    ContentValues pageValues = new ContentValues();
                                    pageValues.put("name", pageEvent.name);
                                    pageValues.put("duration", Integer.valueOf(pageEvent.duration));
                                    pageValues.put("session_id", Long.valueOf(pageEvent.sessionRowId));
                                    logDb.database.insert("page", null, pageValues);
                                } catch (Exception e2) {
                                    CommonUtils.logError("insert page exception: ", e2);
                                }
                            } else {
                                CommonUtils.logWarn("insertPage db not establish and open");
                            }
                        }
                        // The session's image counts and samples are saved under stats_value.
                        // restoreSessionStats can then add them back if the next start resumes the
                        // same session id.
                        try {
                            JSONObject statsJson = new JSONObject();
                            int success = successCount.get();
                            int failure = failureCount.get();
                            statsJson.put("session_id", this.currentSession.sessionId);
                            statsJson.put("cnt_success", success);
                            statsJson.put("cnt_failure", failure);
                            JSONArray jSONArray = new JSONArray();
                            for (ImageSample imageSample : imageSamples) {
                                JSONObject sampleJson = new JSONObject();
                                sampleJson.put("url", imageSample.url);
                                sampleJson.put("networktype", imageSample.networkType);
                                sampleJson.put("time", imageSample.time);
                                sampleJson.put("timestamp", imageSample.timestamp);
                                jSONArray.put(sampleJson);
                            }
                            if (jSONArray.length() > 0) {
                                statsJson.put("samples", jSONArray);
                            }
                            SharedPreferences.Editor edit = appContext
                                    .getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit();
                            edit.putString("stats_value", statsJson.toString());
                            edit.commit();
                        } catch (Exception e3) {
                        }
                    }
                }
                notifyQueue();
                break;
            }
            // EVENT: stored or sent at once by handleEvent.
            case 2: {
                Object data = appLogMessage.data;
                if (data instanceof Event) {
                    handleEvent((Event) data);
                }
                break;
            }
            // IMAGE_SAMPLE: keeps the five newest. A sixth sample removes the oldest before it is
            // added.
            case 3: {
                Object data = appLogMessage.data;
                if (data instanceof ImageSample) {
                    ImageSample imageSample = (ImageSample) data;
                    if (imageSamples.size() >= 5) {
                        imageSamples.removeFirst();
                    }
                    imageSamples.add(imageSample);
                }
                break;
            }
            // CONFIG_UPDATE: extra holds "true" or "false" from updateConfig. Boolean.valueOf
            // treats anything else, including null, as false.
            case 4:
                if (appLogMessage.data instanceof JSONObject) {
                    String isNowText = appLogMessage.extra;
                    boolean notExcEvt = false;
                    try {
                        notExcEvt = Boolean.valueOf(isNowText).booleanValue();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                    applyConfig((JSONObject) appLogMessage.data, notExcEvt);
                }
                break;
            // UA_UPDATE: a non-empty agent that differs from the current one replaces it and is
            // persisted.
            case 6: {
                Object data = appLogMessage.data;
                if (data instanceof String) {
                    String userAgent = (String) data;
                    Context context = appContext;
                    String defaultUserAgent = DeviceInfo.userAgentDefault;
                    if (!MonitorUtils.isEmptyString(userAgent) && !userAgent.equals(DeviceInfo.userAgent)) {
                        DeviceInfo.userAgent = userAgent;
                        SharedPreferences.Editor edit = context.getSharedPreferences(DeviceConfig.PREFS_NAME, 0)
                                .edit();
                        edit.putString("user_agent", userAgent);
                        edit.commit();
                    }
                }
                break;
            }
            // SAVE_DNS_REPORT: a positive time is persisted, while zero or negative is ignored.
            case 8: {
                long reportTime = appLogMessage.value;
                if (reportTime > 0L) {
                    SharedPreferences.Editor edit = appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0)
                            .edit();
                    edit.putLong("dns_report_time", reportTime);
                    edit.commit();
                }
                break;
            }
            // SAVE_MISC_LOG: stored only against a session with a positive row id. An oversized
            // log (over 50000 characters) is still inserted and only reported. A negative insert
            // result is reported as f_db_insert. Without a session row the log is reported as
            // blocked and dropped.
            case 9:
                if (!MonitorUtils.isEmptyString(appLogMessage.extra)) {
                    Object data = appLogMessage.data;
                    if (data instanceof JSONObject) {
                        JSONObject miscLog = (JSONObject) data;
                        String logType = appLogMessage.extra;
                        try {
                            Session session = this.currentSession;
                            long rowId;
                            if (session != null) {
                                rowId = session.rowId;
                            } else {
                                rowId = 0L;
                            }
                            if (isReady && rowId > 0L && !MonitorUtils.isEmptyString(logType) && miscLog != null) {
                                String miscLogText = miscLog.toString();
                                long insertResult = AppLogDatabase.getInstance(appContext)
                                        .insertMiscLog(rowId, logType, miscLogText);
                                if (miscLogText != null && miscLogText.length() > 50000) {
                                    Dispatcher.report(5, 0, new Object[]{"misc", logType, "", miscLogText.length()});
                                    EventMonitor.onStage(MonitorHandler.EventType2.log_data,
                                            MonitorHandler.EventState.f_log_size_limit);
                                }
                                if (insertResult < 0L) {
                                    EventMonitor.onStage(MonitorHandler.EventType2.log_data,
                                            MonitorHandler.EventState.f_db_insert);
                                }
                                break;
                            }
                            if (!isReady) {
                                EventMonitor.onStage(MonitorHandler.EventType2.log_data,
                                        MonitorHandler.EventState.f_not_init);
                                break;
                            }
                            EventMonitor.onStage(MonitorHandler.EventType2.log_data,
                                    MonitorHandler.EventState.f_block);
                        } catch (Exception e5) {
                        }
                    }
                }
                break;
            // DEVICE_ID_UPDATE: whether the old device id was invalid is read before the new one
            // overwrites it, and is passed as isNow to initDeviceHeader. Non-empty ids replace the
            // header values, the sender and the snapshot get the new header, and an immediate
            // config request starts on a background thread.
            case 10: {
                Object data = appLogMessage.data;
                if (data instanceof JSONObject) {
                    JSONObject deviceInfo = (JSONObject) data;
                    if (deviceInfo == null) {
                        break;
                    }
                    boolean hadInvalidDeviceId = NetworkUtil.isInvalidDeviceId(
                            headerObject.optString("device_id", null));
                    String did = deviceInfo.optString("device_id", null);
                    String iid = deviceInfo.optString("install_id", null);
                    if (!MonitorUtils.isEmptyString(did)) {
                        try {
                            headerObject.put("device_id", did);
                        } catch (JSONException jSONException) {
                            jSONException.printStackTrace();
                        }
                    }
                    if (!MonitorUtils.isEmptyString(iid)) {
                        try {
                            headerObject.put("install_id", iid);
                        } catch (JSONException jSONException2) {
                            jSONException2.printStackTrace();
                        }
                    }
                    if (eventSender != null) {
                        try {
                            JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                            eventSender.updateHeader(header);
                        } catch (JSONException jSONException3) {
                            jSONException3.printStackTrace();
                        }
                    }
                    refreshHeaderSnapshot();
                    initDeviceHeader(true, true, hadInvalidDeviceId);
                }
                break;
            }
            // CUSTOMER_HEADER_UPDATE: bundle entries are merged into the header's custom object,
            // overwriting equal keys. Without a sender the update is dropped rather than deferred.
            case 11: {
                Object data = appLogMessage.data;
                if (data instanceof Bundle) {
                    Bundle bundle = (Bundle) data;
                    if (bundle != null && bundle.size() > 0 && eventSender != null) {
                        try {
                            JSONObject custom = headerObject.optJSONObject("custom");
                            if (custom == null) {
                                custom = new JSONObject();
                            }
                            for (String key : bundle.keySet()) {
                                custom.put(key, bundle.get(key));
                            }
                            headerObject.put("custom", custom);
                            if (eventSender != null) {
                                JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                                eventSender.updateHeader(header);
                            }
                            refreshHeaderSnapshot();
                        } catch (Throwable th) {
                        }
                    }
                }
                break;
            }
            // UPDATE_GOOGLE_AID: a changed id is always persisted, but enters the header only
            // while phone detail reporting is not forbidden. An empty id, or a missing sender,
            // skips both.
            case 12: {
                Object data = appLogMessage.data;
                if (data instanceof String) {
                    String googleAid = (String) data;
                    if (MonitorUtils.isEmptyString(googleAid) || eventSender == null) {
                        break;
                    }
                    try {
                        if (!googleAid.equals(headerObject.optString("google_aid", null))) {
                            if (!isPhoneDetailForbidden) {
                                headerObject.put("google_aid", googleAid);
                                if (eventSender != null) {
                                    JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                                    eventSender.updateHeader(header);
                                }
                            }
                            appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit()
                                    .putString("google_aid", googleAid).commit();
                        }
                    } catch (Throwable th2) {
                    }
                }
                break;
            }
            // UPDATE_APP_LANGUAGE_REGION: language and region are each examined. Any change asks the
            // device register trigger for a new request.
            case 13: {
                Object data = appLogMessage.data;
                if (data instanceof JSONObject) {
                    JSONObject languageRegion = (JSONObject) data;
                    String alang = languageRegion.optString("app_language", null);
                    String aregion = languageRegion.optString("app_region", null);
                    // changed stays true only if language or region was actually written. An
                    // exception part way through counts as no change for that field.
                    boolean changed = true;
                    boolean languageChanged = false;
                    if (!MonitorUtils.isEmptyString(alang)) {
                        try {
                            if (!alang.equals(headerObject.optString("app_language", null))) {
                                headerObject.put("app_language", alang);
                                if (eventSender != null) {
                                    JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                                    eventSender.updateHeader(header);
                                }
                                appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit()
                                        .putString("app_language", alang).commit();
                                languageChanged = true;
                            }
                        } catch (Throwable th3) {
                            languageChanged = false;
                        }
                    }
                    boolean regionChanged = false;
                    if (!MonitorUtils.isEmptyString(aregion)) {
                        try {
                            if (!aregion.equals(headerObject.optString("app_region", null))) {
                                headerObject.put("app_region", aregion);
                                if (eventSender != null) {
                                    JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                                    eventSender.updateHeader(header);
                                }
                                appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit()
                                        .putString("app_region", aregion).commit();
                                regionChanged = true;
                            }
                        } catch (Throwable th4) {
                            regionChanged = false;
                        }
                    }
                    if (!languageChanged && !regionChanged) {
                        changed = false;
                    }
                    if (changed) {
                        DeviceRegister register = DeviceRegister.instance;
                        if (register != null) {
                            DeviceRegisterManager.Trigger trigger = register.registerManager.trigger;
                            if (trigger != null) {
                                trigger.request();
                            }
                            CommonUtils.logDebug("updateDeviceInfo call  device_register");
                        }
                        CommonUtils.logDebug("updateDeviceInfo call device_register");
                    }
                }
                break;
            }
            // CLEAR_WHEN_SWITCH_CHILD_MODE: a value above zero turns child mode on. Registered
            // ids, cached results and cdid are wiped, and the register header is rebuilt. Every
            // event table is then emptied and a fresh session started.
            case 14: {
                boolean childMode = appLogMessage.value > 0L;
                DeviceRegister.childMode = childMode;
                DeviceRegister register = DeviceRegister.instance;
                if (DeviceRegister.initialized && register != null) {
                    DeviceRegisterManager manager = register.registerManager;
                    if (manager != null) {
                        DeviceRegister.cachedDeviceId = null;
                        manager.cachedResult = null;
                        manager.childMode = childMode;
                        manager.storage.remove("device_id");
                        manager.storage.remove("install_id");
                        manager.storage.remove("clientudid");
                        DeviceConfig.getPrefs(manager.context).edit().remove("install_id").apply();
                        manager.context.getSharedPreferences("com.ss.android.deviceregister.utils.Cdid", 0).edit()
                                .putString("cdid", null).apply();
                        HarmonyState.holder = new HarmonyState.Holder(null);
                        JSONObject header = new JSONObject();
                        DeviceInfo.cachedAbVersion = null;
                        DeviceInfo.fillHeader(manager.context, header, childMode);
                        manager.header = header;
                    }
                }
                // Entering child mode removes the identifiers from the app header before it is
                // refilled. Leaving it keeps them.
                if (childMode) {
                    headerObject.remove("openudid");
                    headerObject.remove("google_aid");
                    headerObject.remove("device_id");
                    headerObject.remove("install_id");
                }
                updateDeviceHeader(appContext, childMode);
                AppLogDatabase logDb = AppLogDatabase.getInstance(appContext);
                synchronized (logDb) {
                    SQLiteDatabase database = logDb.database;
                    if (database != null && database.isOpen()) {
                        for (String tableName : AppLogDatabase.TABLE_NAMES) {
                            try {
                                logDb.database.delete(tableName, null, null);
                            } catch (Throwable th5) {
                                CommonUtils.logError("delete table failed, " + tableName, th5);
                            }
                        }
                    } else {
                        CommonUtils.logWarn("clearAllEvents db not establish and open");
                    }
                }
                // Clearing currentSession first forces startSession to open a new session rather
                // than resume one. No stats flush happens, and the switch task gets a null
                // lastSession. The new session keeps the old one's non-page flag, or is non-page
                // when there was no session.
                Session session = this.currentSession;
                boolean nonPage = session != null ? session.nonPage : true;
                this.currentSession = null;
                startSession(System.currentTimeMillis(), nonPage);
                break;
            }
            // RESET_WHEN_SWITCH_CHILD_MODE: data may be a Pair of a RegisterResult and a delay in
            // milliseconds. Anything else means no result and no delay. The manager is reset under
            // its own lock, threads waiting on its lock are woken, and a register task is posted
            // to the main looper after the delay.
            case 15: {
                Object data = appLogMessage.data;
                long delay;
                RegisterResult registerResult;
                if (data instanceof Pair) {
                    Pair<?, ?> pair = (Pair<?, ?>) data;
                    registerResult = (RegisterResult) pair.first;
                    delay = (Long) pair.second;
                } else {
                    delay = 0L;
                    registerResult = null;
                }
                // The launch task starts here directly, with childMode where reportLaunchIfDue
                // passes isPhoneDetailForbidden, and without its 15-minute throttle or readiness
                // check.
                boolean childMode = appLogMessage.value > 0L;
                CommonUtils.startBackgroundTask(appContext, urlConfig.launchUrl, childMode, false);
                DeviceRegister.childMode = childMode;
                DeviceRegister register = DeviceRegister.instance;
                if (DeviceRegister.initialized && register != null) {
                    DeviceRegisterManager manager = register.registerManager;
                    if (manager != null) {
                        synchronized (manager) {
                            manager.childMode = childMode;
                            manager.lastRegisterTime = 0L;
                            DeviceRegisterManager.Trigger trigger = manager.trigger;
                            if (trigger != null) {
                                trigger.retryCount = 0;
                            }
                            DeviceInfo.cachedAbVersion = null;
                            JSONObject header = new JSONObject();
                            DeviceInfo.fillHeader(manager.context, header, manager.childMode);
                            manager.header = header;
                            manager.pendingResult = registerResult;
                            synchronized (manager.lock) {
                                manager.lock.notifyAll();
                            }
                        }
                        new Handler(Looper.getMainLooper()).postDelayed(new DeviceRegisterTask(manager), delay);
                    }
                }
                updateDeviceHeader(appContext, childMode);
                break;
            }
            // FLUSH_EVENT: hands the current session to the sender as a flush task. With no
            // session nothing is queued.
            case 16: {
                Session session = this.currentSession;
                if (session != null) {
                    SwitchSessionTask switchSessionTask = new SwitchSessionTask();
                    switchSessionTask.lastSession = session;
                    switchSessionTask.isFlush = true;
                    enqueuePack(switchSessionTask);
                }
                break;
            }
            // UPDATE_USER_UNIQUE_ID: an empty or null id removes the field. The change applies
            // only when the sender exists, and is otherwise dropped.
            case 17: {
                String uniqueId = (String) appLogMessage.data;
                if (eventSender != null) {
                    try {
                        if (TextUtils.isEmpty(uniqueId)) {
                            headerObject.remove("user_unique_id");
                        } else {
                            headerObject.put("user_unique_id", uniqueId);
                        }
                        JSONObject header = new JSONObject(headerObject, HeaderKeys.KEYS);
                        eventSender.updateHeader(header);
                    } catch (Exception e6) {
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Wakes the pack sender if more than 60 seconds have passed since the last wake or enqueue.
     * Example: with lastFlushTime at t, calls at t + 30 s do nothing, and the first call after t +
     * 60 s notifies and moves the mark.
     */
    public void notifyQueue() {
        long now = System.currentTimeMillis();
        if (now - lastFlushTime > 60000L) {
            lastFlushTime = now;
            synchronized (packQueue) {
                packQueue.notify();
            }
        }
    }

    /**
     * Resumes the current session or opens a new one at the given time. nonPage marks a session
     * opened by an event rather than a page. A new session flushes the old one's image stats, gets
     * a random UUID, resets both event counters and is inserted into the session table. A
     * SwitchSessionTask is then queued for the sender.
     */
    public void startSession(long time, boolean nonPage) {
        AppLogDatabase appLogDB = AppLogDatabase.getInstance(appContext);
        Session session = this.currentSession;
        // A session is kept if it is active or was paused less than sessionIntervalMs ago. A
        // non-page session is kept only for another non-page call, so the first page start after
        // event-only activity opens a page session. Example with 30000 ms and a pause at 100000:
        // time 120000 resumes it, while 140000 starts a new one.
        boolean keepSession = session != null
                && (session.isActive || time - session.pauseTime < sessionIntervalMs)
                && (!session.nonPage || nonPage);
        if (keepSession) {
            // Only page calls refresh activity. Events leave pauseTime alone, so they cannot keep
            // a paused page session alive.
            if (!nonPage) {
                session.isActive = true;
                session.pauseTime = time;
            }
            return;
        }
        flushSessionStats();
        Session lastSession = this.currentSession;
        Session newSession = new Session();
        newSession.sessionId = UUID.randomUUID().toString();
        newSession.startTime = time;
        if (instance != null) {
            instance.eventV3Index.set(0L);
            instance.eventV1Index.set(0L);
        }
        // The counters were just reset, so the session takes v3 index 0 and the next event gets 1.
        newSession.eventIndex = eventV3Index.getAndIncrement();
        newSession.pauseTime = newSession.startTime;
        newSession.appVersion = DeviceInfo.appVersion;
        newSession.versionCode = DeviceInfo.getVersionCode();
        newSession.nonPage = nonPage;
        if (!nonPage) {
            newSession.isActive = true;
        }
        long rowId;
        synchronized (appLogDB) {
            SQLiteDatabase database = appLogDB.database;
            if (database != null && database.isOpen()) {
                int nonPageFlag = newSession.nonPage ? 1 : 0;
                ContentValues contentValues = new ContentValues();
                contentValues.put("value", newSession.sessionId);
                contentValues.put("timestamp", Long.valueOf(newSession.startTime));
                contentValues.put("duration", Integer.valueOf(0));
                contentValues.put("non_page", Integer.valueOf(nonPageFlag));
                contentValues.put("app_version", newSession.appVersion);
                contentValues.put("version_code", Integer.valueOf(newSession.versionCode));
                contentValues.put("event_index", Long.valueOf(newSession.eventIndex));
                rowId = appLogDB.database.insert("session", null, contentValues);
            } else {
                CommonUtils.logWarn("insertSession db not establish and open");
                rowId = -1L;
            }
        }
        // A failed insert leaves no current session. handleEvent then drops events as f_no_session
        // until a later call succeeds.
        if (rowId > 0L) {
            newSession.rowId = rowId;
            this.currentSession = newSession;
            CommonUtils.logInfo(AppUtils.newBuilderWithText("start new session ").append(newSession.sessionId)
                    .toString());
            List<LogSessionListener> listeners = sessionListeners;
            if (listeners != null) {
                synchronized (listeners) {
                    for (LogSessionListener sessionListener : listeners) {
                        sessionListener.onLogSessionStart(rowId);
                    }
                }
            }
        } else {
            this.currentSession = null;
        }
        if (lastSession != null || this.currentSession != null) {
            SwitchSessionTask switchSessionTask = new SwitchSessionTask();
            switchSessionTask.lastSession = lastSession;
            if (sessionPolicy <= 0) {
                sessionPolicy = 6;
            }
            Session current = this.currentSession;
            // Only a page session is passed as newSession. A non-page successor leaves it unset,
            // while the old session is still handed over.
            if (current != null && !current.nonPage) {
                switchSessionTask.newSession = current;
            }
            enqueuePack(switchSessionTask);
        }
    }

    /**
     * Decides whether a new config is due, and if so builds the request body and runs updateConfig
     * either inline or on a new thread (isNonBlocking). A request needs a valid device id and a
     * non-empty install id. isImmediate skips the freshness window. isNow is only passed through
     * to updateConfig and on to applyConfig.
     */
    public final void initDeviceHeader(boolean isNonBlocking, boolean isImmediate, boolean isNow) {
        if (isConfigRunning) {
            return;
        }
        JSONObject header = headerObject;
        if (header == null) {
            return;
        }
        if (NetworkUtil.isInvalidDeviceId(header.optString("device_id", null))) {
            return;
        }
        if (MonitorUtils.isEmptyString(headerObject.optString("install_id", null))) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        long fetchTime = this.fetchIntervalMs;
        long reqCd = 60000L;
        // With an unchanged version code, the cooldown between queries is three minutes instead of
        // one. The freshness window also doubles when isFirstConfig is false and lastSessionTime
        // is negative. Example with 6 h and the same version: a periodic call 5 h after the last
        // config returns, and at 6 h it proceeds if the last query is over 3 minutes old.
        boolean isMild = lastConfigVersion == currentVersionCode;
        if (!isFirstConfig && lastSessionTime < 0L && isMild) {
            fetchTime = 2L * this.fetchIntervalMs;
        }
        if (isMild) {
            reqCd = 180000L;
        }
        // An immediate request ignores the freshness window. It is held back only when a query
        // started after the last applied config and less than the cooldown ago, that is, one still
        // running or recently failed.
        if (!isImmediate) {
            if (currentTime - lastConfigTime < fetchTime) {
                return;
            }
            if (currentTime - lastConfigQueryTime < reqCd) {
                CommonUtils.logDebug(AppUtils.newBuilderWithText("next query time : ")
                        .append(DateFormat.getDateTimeInstance().format(new Date(lastConfigQueryTime + reqCd)))
                        .toString());
                return;
            }
        } else if (lastConfigQueryTime > lastConfigTime && currentTime - lastConfigQueryTime < reqCd) {
            return;
        }
        try {
            final long startTime = System.currentTimeMillis();
            // Kept from the first attempt until a success, so total_success spans failed attempts.
            if (configStartTime <= 0L) {
                configStartTime = startTime;
            }
            if (!NetworkUtils.isConnected(appContext)) {
                EventMonitor.onStage(MonitorHandler.EventType2.config, MonitorHandler.EventState.f_no_network);
                return;
            }
            // Re-checked under configLock so that two threads passing the early check cannot both
            // start a request. updateConfig clears the flag when it finishes.
            synchronized (configLock) {
                if (isConfigRunning) {
                    return;
                }
                isConfigRunning = true;
            }
            // Stamped before sending, so the cooldown counts from the attempt whatever its
            // outcome.
            lastConfigQueryTime = currentTime;
            // Only HeaderKeys.KEYS fields go out, plus the user agent when it is known.
            JSONObject headerCopy = new JSONObject(headerObject, HeaderKeys.KEYS);
            String userAgent = DeviceInfo.getUserAgent(appContext);
            if (!MonitorUtils.isEmptyString(userAgent)) {
                headerCopy.put("user_agent", userAgent);
            }
            JSONObject json = new JSONObject();
            json.put("magic_tag", "ss_app_log");
            json.put("header", headerCopy);
            json.put("_gen_time", System.currentTimeMillis());
            final String body = json.toString();
            if (isNonBlocking) {
                new Thread() {
                    @Override
                    public void run() {
                        AppLog.this.updateConfig(body, isNow, startTime);
                    }
                }.start();
            } else {
                updateConfig(body, isNow, startTime);
            }
        } catch (Exception e2) {
        }
    }

    /**
     * Posts the config request to the primary config URL and then, if needed, the backup URL. A
     * response with the right magic_tag is handed to the reaper thread as CONFIG_UPDATE, and only
     * then is the result true. All exceptions are caught, so isConfigRunning is always cleared and
     * configLock waiters woken at the end.
     */
    public boolean updateConfig(String requestBody, boolean isNow, long cost) {
        inConfigUpdate.set(Boolean.TRUE);
        boolean configSuccess = false;
        try {
            JSONObject config = new JSONObject(requestBody);
            String[] enc = fillEncryptKeyIv(config, false);
            String payload = config.toString();
            // key and iv are kept out of the log
            JSONObject loggedConfig = new JSONObject(payload);
            loggedConfig.remove("key");
            loggedConfig.remove("iv");
            CommonUtils.logDebug("app_log_config: " + loggedConfig);
            byte[] payloadBytes = payload.getBytes("UTF-8");
            long currentTime = System.currentTimeMillis();
            // A second request within ten minutes of the previous one is flagged as a retry.
            boolean isRetry = currentTime - lastConfigRequestTime < 600000L;
            lastConfigRequestTime = currentTime;
            String cfgRespMsg = null;
            boolean useBk = false;
            // Each attempt tries the encrypted send when the batch switch is on. After a
            // RuntimeException it falls back to a plain post on the same URL. Any other failure
            // ends the attempt with that error.
            for (int attempt = 0; attempt < 2; attempt++) {
                byte[] currentPayloadBytes = payloadBytes.clone();
                UrlConfig urls = urlConfig;
                String configUrl = urls.configUrl;
                if (useBk) {
                    configUrl = urls.configBackupUrl;
                }
                configUrl = NetworkUtil.addCommonParams(NetworkUtil.formatUrl(configUrl, true),
                        NetworkUtil.configParamLevel);
                Throwable error;
                try {
                    if (appContext != null && isBatchSendEnabled()) {
                        try {
                            cfgRespMsg = NetworkUtil.sendEncrypted(configUrl, currentPayloadBytes, appContext, isRetry,
                                    enc, null, null, false, false);
                            break;
                        } catch (RuntimeException e2) {
                            EventMonitor.onStage(MonitorHandler.EventType2.config,
                                    MonitorHandler.EventState.f_to_bytes);
                        }
                    }
                    if (isRetry) {
                        configUrl = configUrl + "&config_retry=b";
                    }
                    cfgRespMsg = NetworkUtil.post(configUrl, payloadBytes, true, "application/octet-stream;tt-data=b",
                            false, false, false);
                    break;
                } catch (Throwable e3) {
                    error = e3;
                }
                // f_net is recorded once, for a failure on the primary URL.
                if (attempt == 0) {
                    EventMonitor.onStage(MonitorHandler.EventType2.config, MonitorHandler.EventState.f_net);
                }
                // A 5xx answer is saved as if a config had arrived, which puts the next periodic
                // fetch a full interval away. It also aborts the request without trying the
                // backup.
                if (error instanceof HttpStatusException) {
                    int cfgRsp = ((HttpStatusException) error).statusCode;
                    if (cfgRsp >= 500 && cfgRsp < 600) {
                        lastConfigTime = System.currentTimeMillis();
                        lastConfigVersion = currentVersionCode;
                        SharedPreferences.Editor newCfgParam = appContext
                                .getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit();
                        newCfgParam.putLong("app_log_last_config_time", lastConfigTime);
                        newCfgParam.putInt("app_log_last_config_version", lastConfigVersion);
                        newCfgParam.commit();
                        throw error;
                    }
                }
                // Other failures on the primary move on to the backup. A failure there ends the
                // request.
                if (attempt > 0) {
                    throw error;
                }
                useBk = true;
            }
            // An empty response, or one without magic_tag ss_app_log, counts as f_resp_error and
            // leaves the result false.
            if (cfgRespMsg != null && cfgRespMsg.length() != 0) {
                CommonUtils.logVerbose("app_log_config response: " + cfgRespMsg);
                JSONObject response = new JSONObject(cfgRespMsg);
                if (!"ss_app_log".equals(response.optString("magic_tag"))) {
                    EventMonitor.onStage(MonitorHandler.EventType2.config, MonitorHandler.EventState.f_resp_error);
                } else {
                    AppLogMessage msg = new AppLogMessage(MessageType.CONFIG_UPDATE);
                    msg.data = response;
                    msg.extra = String.valueOf(isNow);
                    enqueueMessage(msg);
                    configSuccess = true;
                }
            } else {
                EventMonitor.onStage(MonitorHandler.EventType2.config, MonitorHandler.EventState.f_resp_error);
            }
        } catch (Throwable th) {
            EventMonitor.onStage(MonitorHandler.EventType2.config, MonitorHandler.EventState.f_exception);
            CommonUtils.logError("updateConfig exception: ", th);
        }
        if (configSuccess) {
            // Example: a first attempt at 1000 failed, and this one started at 5000 and succeeded
            // at 5300. total_success records 4300 and success records 300.
            long lastTime = System.currentTimeMillis();
            if (configStartTime > 0L) {
                EventMonitor.onStageValue(MonitorHandler.EventType2.config, MonitorHandler.EventState.total_success,
                        lastTime - configStartTime);
                configStartTime = 0L;
            }
            EventMonitor.onStageValue(MonitorHandler.EventType2.config, MonitorHandler.EventState.success,
                    lastTime - cost);
        }
        synchronized (configLock) {
            isConfigRunning = false;
            try {
                configLock.notifyAll();
            } catch (Exception e4) {
            }
        }
        inConfigUpdate.remove();
        return configSuccess;
    }

    /**
     * Refills headerObject from device info and pushes a KEYS-filtered copy to the sender when
     * there is one. The snapshot is not refreshed here.
     */
    public final void updateDeviceHeader(Context context, boolean isForce) {
        DeviceInfo.fillHeader(context, headerObject, isForce);
        if (eventSender != null) {
            try {
                JSONObject jSONObject = new JSONObject(headerObject, HeaderKeys.KEYS);
                eventSender.updateHeader(jSONObject);
            } catch (JSONException e) {
                CommonUtils.logError("updateHeader", e);
            }
        }
    }

    /**
     * Closes a page session that has been paused for at least sessionIntervalMs. Its image stats
     * are flushed, currentSession becomes null, and the sender gets a switch task with no new
     * session. This method leaves active and non-page sessions alone.
     */
    public void checkSessionTimeout() {
        Session session = this.currentSession;
        if (session != null && !session.nonPage) {
            long now = System.currentTimeMillis();
            Session current = this.currentSession;
            if (!current.isActive && now - current.pauseTime >= sessionIntervalMs) {
                flushSessionStats();
                this.currentSession = null;
                SwitchSessionTask task = new SwitchSessionTask();
                task.lastSession = current;
                enqueuePack(task);
            }
        }
    }

    /**
     * Appends a message for the reaper thread and wakes it. At 2000 queued messages the oldest is
     * dropped and reported as f_overflow under its type's stage.
     */
    public void enqueueMessage(AppLogMessage msg) {
        synchronized (messageQueue) {
            if (messageQueue.size() >= 2000) {
                recordDroppedMessage(messageQueue.poll(), MonitorHandler.EventState.f_overflow);
            }
            messageQueue.add(msg);
            messageQueue.notify();
        }
    }

    /**
     * Hands a task to the sender and marks lastFlushTime, so notifyQueue holds off its next wake
     * for a minute. At 2000 tasks the oldest is dropped and reported as f_log_overflow.
     */
    public void enqueuePack(LogTask task) {
        lastFlushTime = System.currentTimeMillis();
        synchronized (packQueue) {
            if (packQueue.size() >= 2000 && packQueue.poll() != null) {
                EventMonitor.onStage(MonitorHandler.EventType2.pack, MonitorHandler.EventState.f_log_overflow);
            }
            packQueue.add(task);
            packQueue.notify();
        }
    }

    /**
     * Synchronized on the instance so that concurrent refreshes build one copy at a time. The
     * volatile field is then replaced in a single write.
     */
    public final synchronized void refreshHeaderSnapshot() {
        try {
            headerSnapshot = new JSONObject(headerObject, HeaderKeys.KEYS);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches an event to a session and then either sends it at once or stores it. Calling
     * startSession with nonPage true resumes a session still in its window or opens an event-only
     * one. v3 events and other events each take the next index from their own counter. The
     * realtime path applies to v3 events named in realtimeEvents whose extJson has _event_v3 equal
     * to 1, unless a 5xx realtime failure happened in the last 15 minutes. Those events skip the
     * database.
     */
    public void handleEvent(Event event) {
        notifyOnEvent(event);
        long eventTime = event.timestamp;
        boolean sendToRealTime = true;
        startSession(eventTime, true);
        if (currentSession == null) {
            Dispatcher.report(1, 4, null);
            EventMonitor.onEventStage(event.category, MonitorHandler.EventState.f_no_session);
            return;
        }
        if ("event_v3".equalsIgnoreCase(event.category)) {
            event.eventIndex = eventV3Index.getAndIncrement();
        } else {
            event.eventIndex = eventV1Index.getAndIncrement();
        }
        event.sessionRowId = currentSession.rowId;
        try {
            long nowTs = System.currentTimeMillis();
            if (!event.skipRealtime && nowTs - lastRealtimeFailTime >= 900000L
                    && "event_v3".equalsIgnoreCase(event.category)) {
                ConcurrentHashMap<String, String> timelyEvents = this.realtimeEvents;
                if (timelyEvents != null && timelyEvents.size() > 0 && !MonitorUtils.isEmptyString(event.tag)
                        && this.realtimeEvents.containsKey(event.tag) && !MonitorUtils.isEmptyString(event.extJson)) {
                    JSONObject newParams = new JSONObject(event.extJson);
                    if (newParams.optInt("_event_v3", 0) == 1) {
                        JSONObject reqContent = new JSONObject();
                        JSONObject paramsObject = new JSONObject();
                        // nt is lifted out of params to the top level, and _event_v3 is dropped
                        // from params.
                        if (newParams.has("nt")) {
                            paramsObject.put("nt", newParams.optInt("nt"));
                        }
                        long eventUserId = event.userId;
                        // User fields are added only for a positive user id.
                        if (eventUserId > 0L) {
                            paramsObject.put("user_id", eventUserId);
                            paramsObject.put("user_is_login", event.userIsLogin);
                            paramsObject.put("user_type", event.userType);
                            paramsObject.put("user_is_auth", event.userIsAuth);
                        }
                        newParams.remove("nt");
                        newParams.remove("_event_v3");
                        paramsObject.put("event", event.tag);
                        paramsObject.put("params", newParams);
                        paramsObject.put("session_id", event.sessionRowId);
                        paramsObject.put("datetime", formatTime(event.timestamp));
                        JSONArray jSONArray = new JSONArray();
                        jSONArray.put(paramsObject);
                        reqContent.put("event_v3", jSONArray);
                        JSONObject timeSync = this.timeSyncJson;
                        if (timeSync != null) {
                            reqContent.put("time_sync", timeSync);
                        }
                        reqContent.put("magic_tag", "ss_app_log");
                        JSONObject header = headerObject;
                        String[] headerKeys = HeaderKeys.KEYS;
                        reqContent.put("header", header);
                        reqContent.put("_gen_time", System.currentTimeMillis());
                        String content = reqContent.toString();
                        // The sender also receives the event itself. Because sendToRealTime stays
                        // true, the database insert below is skipped. An exception anywhere above
                        // clears that flag, so the event is stored instead.
                        new RealtimeSender(this, content, event).send();
                        EventMonitor.onStage(MonitorHandler.EventType2.real_event, MonitorHandler.EventState.init);
                    } else {
                        sendToRealTime = false;
                    }
                } else {
                    sendToRealTime = false;
                }
            } else {
                sendToRealTime = false;
            }
        } catch (Throwable th2) {
            sendToRealTime = false;
        }
        if (sendToRealTime) {
            return;
        }
        long eventRowId = AppLogDatabase.getInstance(appContext).insertEvent(event);
        // Only a successful insert may wake the sender. A negative row id is reported as
        // f_db_insert, and zero does neither.
        if (eventRowId > 0L) {
            notifyQueue();
        }
        if (eventRowId < 0L) {
            EventMonitor.onEventStage(event.category, MonitorHandler.EventState.f_db_insert);
        }
    }

    /**
     * Applies a config response on the reaper thread. Recognised fields are range-checked, applied
     * to fields and the sender, and persisted along with the config time and version, which mark
     * the config as fresh for initDeviceHeader. A missing field does not always keep the old
     * value: fetch and batch intervals revert to defaults, send_launch_timely to 0, the image flag
     * and register throttle to false, and the realtime list is emptied.
     */
    public void applyConfig(JSONObject data, boolean isNow) {
        if (data == null) {
            return;
        }
        lastConfigTime = System.currentTimeMillis();
        lastConfigVersion = currentVersionCode;
        try {
            // local_time is the device time in seconds at the moment the config is applied, stored
            // next to server_time.
            long serverTime = data.optLong("server_time");
            if (serverTime > 0L) {
                JSONObject timeSyncData = new JSONObject();
                timeSyncData.put("server_time", serverTime);
                timeSyncData.put("local_time", System.currentTimeMillis() / 1000L);
                timeSyncJson = timeSyncData;
                if (eventSender != null) {
                    eventSender.serverTimeInfo = timeSyncJson;
                }
            }
        } catch (Exception e) {
        }
        JSONObject configObject = data.optJSONObject("config");
        JSONObject cfgData = configObject == null ? new JSONObject() : configObject;
        String allowPushList = null;
        try {
            JSONArray pushArray = cfgData.optJSONArray("allow_push_list");
            if (pushArray != null) {
                synchronized (instanceLock) {
                    parseAllowPushList(allowPushSet, pushArray);
                }
                allowPushList = pushArray.toString();
            }
        } catch (Exception e2) {
        }
        boolean newAllowOldImageSample;
        // A value of 1 or more enables and 0 disables. Any other value is read with optBoolean, so
        // the string "true" enables, and an absent or null field disables.
        if (!cfgData.isNull("allow_old_image_sample")) {
            int oldImageSample = cfgData.optInt("allow_old_image_sample", -1);
            if (oldImageSample >= 1) {
                newAllowOldImageSample = true;
            } else if (oldImageSample != 0) {
                newAllowOldImageSample = cfgData.optBoolean("allow_old_image_sample", false);
            } else {
                newAllowOldImageSample = false;
            }
        } else {
            newAllowOldImageSample = false;
        }
        boolean imageChg;
        if (newAllowOldImageSample != allowOldImageSample) {
            allowOldImageSample = newAllowOldImageSample;
            imageChg = true;
        } else {
            imageChg = false;
        }
        long sessionInterval = cfgData.optLong("session_interval", 0L);
        boolean cfgChg;
        long sess;
        // session_interval is in seconds and accepted only from 15 to 300. Example: 60 becomes
        // 60000 ms, while 10, or a missing value read as 0, keeps the current interval.
        if (sessionInterval >= 15L && sessionInterval <= 300L && (sess = sessionInterval * 1000L) != sessionIntervalMs) {
            sessionIntervalMs = sess;
            cfgChg = true;
        } else {
            cfgChg = false;
        }
        // Converts seconds to milliseconds, with a default of 60 s, and accepts 10 to 300 s. When
        // batchIntervalOverride is valid the sender gets it instead, but the config value is still
        // kept and stored.
        long batchInterval = cfgData.optLong("batch_event_interval", 60L) * 1000L;
        if (isValidInterval(batchInterval) && batchInterval != batchEventIntervalMs) {
            batchEventIntervalMs = batchInterval;
            if (eventSender != null) {
                LogReaper reaper = eventSender;
                long interval;
                if (isValidInterval(batchIntervalOverride)) {
                    interval = batchIntervalOverride;
                } else {
                    interval = batchEventIntervalMs;
                }
                reaper.defaultBatchInterval = interval;
                reaper.batchInterval.set(interval);
            }
            cfgChg = true;
        }
        // Example: 1200 s gives 1200000 ms, below the 30-minute floor, so the 6-hour default is
        // used. 86400 s gives 24 h and is kept.
        long fetchInterval = cfgData.optLong("fetch_interval", 21600L) * 1000L;
        if (fetchInterval < 1800000L || fetchInterval > 172800000L) {
            fetchInterval = DEFAULT_FETCH_INTERVAL;
        }
        if (fetchInterval != fetchIntervalMs) {
            fetchIntervalMs = fetchInterval;
            cfgChg = true;
        }
        // A config without send_launch_timely reads as 0.
        int sendLaunch = cfgData.optInt("send_launch_timely");
        if (sendLaunch != sendLaunchTimely) {
            sendLaunchTimely = sendLaunch;
            if (eventSender != null) {
                eventSender.sessionEnabled = sendLaunchTimely;
            }
            cfgChg = true;
        }
        int monitorPort = cfgData.optInt("http_monitor_port");
        boolean portChg;
        if (monitorPort > 0 && monitorPort != httpMonitorPort) {
            httpMonitorPort = monitorPort;
            portChg = true;
        } else {
            portChg = false;
        }
        // Any non-zero value turns throttling on. The flag is static and shared with
        // DeviceRegisterManager.
        boolean newDeviceRegisterThrottle = cfgData.optInt("device_register_throttle", 0) != 0;
        CommonUtils.logDebug("get_deviceRegisterThrottle: " + newDeviceRegisterThrottle);
        boolean deviceRegisterThrottleChange;
        if (newDeviceRegisterThrottle != DeviceRegisterManager.registerThrottle) {
            CommonUtils.logDebug(AppUtils.newBuilderWithText("change_deviceRegisterThrottle: ")
                    .append(DeviceRegisterManager.registerThrottle).toString());
            DeviceRegisterManager.registerThrottle = newDeviceRegisterThrottle;
            deviceRegisterThrottleChange = true;
        } else {
            deviceRegisterThrottleChange = false;
        }
        if (eventFilterMode > 0) {
            sampleFilter = EventSampler.fromConfig(appContext, cfgData);
        }
        // -1 when absent, leaving the stored value alone. 0 allows phone detail and a positive
        // value forbids it, and the choice is also pushed to DeviceRegister and the snapshot is
        // refreshed.
        int forbidPhoneDetailInfo = cfgData.optInt("forbid_report_phone_detail_info", -1);
        SharedPreferences.Editor editor = appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0).edit();
        if (forbidPhoneDetailInfo >= 0) {
            editor.putInt("forbid_report_phone_detail_info", forbidPhoneDetailInfo);
            boolean forbid = forbidPhoneDetailInfo > 0;
            forbidPhoneDetail = forbid;
            DeviceRegister.setForbidPhoneDetail(forbid);
            refreshHeaderSnapshot();
            if (eventSender != null) {
                synchronized (eventSender) {
                    String userAgent = DeviceInfo.userAgentDefault;
                }
            }
        }
        // The four interval settings are persisted together whenever any of them changed.
        if (cfgChg) {
            editor.putLong("session_interval", sessionIntervalMs);
            editor.putLong("batch_event_interval", batchEventIntervalMs);
            editor.putLong("fetch_interval", fetchIntervalMs);
            editor.putInt("send_launch_timely", sendLaunchTimely);
        }
        if (allowPushList != null) {
            editor.putString("allow_push_list", allowPushList);
        }
        if (imageChg) {
            editor.putBoolean("allow_old_image_sample", allowOldImageSample);
        }
        if (portChg) {
            editor.putInt("http_monitor_port", httpMonitorPort);
        }
        if (deviceRegisterThrottleChange) {
            CommonUtils.logDebug("save_deviceRegisterThrottle: " + newDeviceRegisterThrottle);
            editor.putBoolean("device_register_throttle", newDeviceRegisterThrottle);
        }
        editor.putLong("app_log_last_config_time", lastConfigTime);
        editor.putInt("app_log_last_config_version", lastConfigVersion);
        try {
            JSONArray jArray = cfgData.optJSONArray("real_time_events");
            // The list is replaced, not merged. A config without real_time_events empties it and
            // removes the stored copy, and empty names are skipped.
            realtimeEvents.clear();
            if (jArray != null && jArray.length() > 0) {
                int size = jArray.length();
                for (int i = 0; i < size; i++) {
                    String evt = jArray.getString(i);
                    if (!MonitorUtils.isEmptyString(evt)) {
                        realtimeEvents.put(evt, "timely");
                    }
                }
                editor.putString("real_time_events", jArray.toString());
            } else {
                editor.remove("real_time_events");
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        editor.commit();
        // The first applied config with isNow true triggers one immediate non-blocking config
        // request with isNow false, so the follow-up cannot chain further.
        if (isNow && !configSentOnce) {
            configSentOnce = true;
            initDeviceHeader(true, true, false);
        }
    }

    /**
     * Restores config-derived state from preferences. It runs in the constructor, before the
     * reaper thread starts. The last config time is trusted only if it was saved under the current
     * version code, so an app update leaves it at 0 and forces a fetch, and a saved time later
     * than now is clamped to now. An exception skips the remaining loads but still resets the
     * counters and reads forbidPhoneDetail.
     */
    public final void loadPersistedState() {
        boolean forbid = false;
        try {
            VersionProvider provider = AppLog.versionProvider;
            if (provider != null) {
                currentVersionCode = provider.getVersionCode();
            }
            long now = System.currentTimeMillis();
            SharedPreferences prefs = appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0);
            // The comparison also assigns lastConfigVersion, so a mismatched saved version is
            // still recorded.
            if ((lastConfigVersion = prefs.getInt("app_log_last_config_version", 0)) == currentVersionCode) {
                long savedConfigTime = prefs.getLong("app_log_last_config_time", 0L);
                lastConfigTime = savedConfigTime <= now ? savedConfigTime : now;
            }
            try {
                String allowPushList = prefs.getString("allow_push_list", null);
                if (allowPushList != null) {
                    synchronized (instanceLock) {
                        parseAllowPushList(allowPushSet, new JSONArray(allowPushList));
                    }
                }
            } catch (Exception e) {
                CommonUtils.logError("load allow_push_list exception: ", e);
            }
            allowOldImageSample = prefs.getBoolean("allow_old_image_sample", false);
            try {
                String realTimeEvents = prefs.getString("real_time_events", null);
                if (!MonitorUtils.isEmptyString(realTimeEvents)) {
                    JSONArray jsonArray = new JSONArray(realTimeEvents);
                    if (jsonArray.length() > 0) {
                        int size = jsonArray.length();
                        for (int i = 0; i < size; i++) {
                            String eventKey = jsonArray.getString(i);
                            if (!MonitorUtils.isEmptyString(eventKey)) {
                                realtimeEvents.put(eventKey, "timely");
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } catch (Exception e2) {
        }
        eventV3Index.set(0L);
        eventV1Index.set(0L);
        forbidPhoneDetail = appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0)
                .getInt("forbid_report_phone_detail_info", 0) > 0 ? true : forbid;
    }

    /**
     * Adds a fixed push_sdk list and the platform fields to the given header, then fills the
     * device fields. The fill result becomes isReady on the reaper thread. A failure while adding
     * push_sdk or platform fields is ignored, so the fill still runs.
     */
    public final boolean initDeviceRegister(JSONObject jsonObject, Context context) {
        try {
            JSONArray pushSdk = new JSONArray();
            pushSdk.put(1);
            pushSdk.put(2);
            pushSdk.put(7);
            pushSdk.put(8);
            pushSdk.put(9);
            jsonObject.put("push_sdk", pushSdk);
            if (!TextUtils.isEmpty(null)) {
                jsonObject.put("user_unique_id", null);
            }
            appendPlatformInfo(jsonObject);
        } catch (Exception ite) {
        }
        return DeviceInfo.fillHeader(context, jsonObject, isPhoneDetailForbidden);
    }

    /**
     * platform is Harmony or Android. On Harmony, the API level, platform version and release type
     * come from system properties, and a failure while reading them is only logged.
     */
    public final void appendPlatformInfo(JSONObject params) {
        boolean isHarmony = HarmonyCheck.isHarmony();
        try {
            params.put("platform", isHarmony ? "Harmony" : "Android");
        } catch (JSONException e2) {
            CommonUtils.logError("loadHarmonyInfo ", e2);
        }
        if (!isHarmony) {
            return;
        }
        try {
            params.put("harmony_os_api", HarmonyProps.get("hw_sc.build.os.apiversion"));
            params.put("harmony_os_version", HarmonyProps.get("hw_sc.build.platform.version"));
            params.put("harmony_release_type", HarmonyProps.get("hw_sc.build.os.releasetype"));
        } catch (Throwable e3) {
            CommonUtils.logError("loadHarmonyInfo ", e3);
        }
    }

    /**
     * Called at reaper start with the last stored session. Intervals, the launch flag, event
     * filter mode, monitor port and register throttle are read first, even when the session is
     * null. Image counts and up to five samples are restored only if stats_value was saved for
     * that same session id, and samples with an empty url are skipped. Any exception stops the
     * restore at that point.
     */
    public void restoreSessionStats(Session session) {
        try {
            imageSamples.clear();
            SharedPreferences prefs = appContext.getSharedPreferences(DeviceConfig.PREFS_NAME, 0);
            long sessInterval = prefs.getLong("session_interval", 30000L);
            // The stored session interval is used only within 15 to 300 seconds. Otherwise the
            // current value stays, 30 seconds by default.
            if (sessInterval >= 15000L && sessInterval <= 300000L) {
                sessionIntervalMs = sessInterval;
            }
            batchEventIntervalMs = prefs.getLong("batch_event_interval", 60000L);
            if (isValidInterval(batchIntervalOverride)) {
                if (batchEventIntervalMs != batchIntervalOverride) {
                    batchEventIntervalMs = batchIntervalOverride;
                }
            }
            sendLaunchTimely = prefs.getInt("send_launch_timely", 1);
            eventFilterMode = prefs.getInt("event_filter", 0);
            fetchIntervalMs = prefs.getLong("fetch_interval", DEFAULT_FETCH_INTERVAL);
            httpMonitorPort = prefs.getInt("http_monitor_port", 0);
            DeviceRegisterManager.registerThrottle = prefs.getBoolean("device_register_throttle", false);
            if (session == null) {
                return;
            }
            String statsValue = prefs.getString("stats_value", null);
            if (MonitorUtils.isEmptyString(statsValue)) {
                return;
            }
            JSONObject statsJson = new JSONObject(statsValue);
            String sessId = statsJson.optString("session_id", null);
            if (sessId != null && sessId.equals(session.sessionId)) {
                int succ = statsJson.optInt("cnt_success", 0);
                int fail = statsJson.optInt("cnt_failure", 0);
                if (succ > 0) {
                    successCount.addAndGet(succ);
                }
                if (fail > 0) {
                    failureCount.addAndGet(fail);
                }
                if (statsJson.isNull("samples")) {
                    return;
                }
                JSONArray samples = statsJson.getJSONArray("samples");
                int size = samples.length();
                if (size > 5) {
                    size = 5;
                }
                for (int i = 0; i < size; i++) {
                    JSONObject sample = samples.getJSONObject(i);
                    String url = sample.optString("url", null);
                    int networkType = sample.getInt("networktype");
                    long time = sample.getLong("time");
                    long timestamp = sample.getLong("timestamp");
                    if (!MonitorUtils.isEmptyString(url)) {
                        imageSamples.add(new ImageSample(url, networkType, time, timestamp));
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports a dropped message to EventMonitor under the stage that matches its type: PAGE_START
     * counts as a launch, PAGE_END as a terminate. A null message, and types without a case, go
     * unreported.
     */
    public final void recordDroppedMessage(AppLogMessage msg, MonitorHandler.EventState reason) {
        if (msg != null) {
            switch (msg.type) {
                case PAGE_START:
                    EventMonitor.onStage(MonitorHandler.EventType2.launch, reason);
                    return;
                case PAGE_END:
                    EventMonitor.onStage(MonitorHandler.EventType2.terminate, reason);
                    return;
                case EVENT:
                    Object data = msg.data;
                    if (data instanceof Event) {
                        Event event = (Event) data;
                        if (event != null) {
                            EventMonitor.onEventStage(event.category, reason);
                        }
                    }
                    return;
                case SAVE_MISC_LOG:
                    EventMonitor.onStage(MonitorHandler.EventType2.log_data, reason);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Writes the current session's image counters as one image stats event, timestamped at the
     * session's pause time. Then, only if allowOldImageSample is set, it writes up to five samples
     * as image sample events. With a session present, the counters are zeroed and the samples
     * cleared even when the session has no row id.
     */
    public void flushSessionStats() {
        Session session = this.currentSession;
        if (session == null) {
            return;
        }
        AppLogDatabase appLogDB = AppLogDatabase.getInstance(appContext);
        int success = successCount.getAndSet(0);
        int failure = failureCount.getAndSet(0);
        if (session != null) {
            long sessionRowId = session.rowId;
            if (sessionRowId > 0L) {
                if (success > 0 || failure > 0) {
                    Event event = new Event();
                    event.category = "image";
                    event.tag = "stats";
                    event.value = success;
                    event.extValue = failure;
                    event.timestamp = session.pauseTime;
                    event.sessionRowId = sessionRowId;
                    appLogDB.insertEvent(event);
                }
                if (!allowOldImageSample) {
                    imageSamples.clear();
                }
                Iterator<ImageSample> it = imageSamples.iterator();
                int count = 0;
                while (it.hasNext()) {
                    ImageSample sample = it.next();
                    Event sampleEvent = new Event();
                    sampleEvent.category = "image";
                    sampleEvent.tag = "sample";
                    sampleEvent.label = sample.url;
                    sampleEvent.value = sample.networkType;
                    sampleEvent.extValue = sample.time;
                    sampleEvent.timestamp = sample.timestamp;
                    sampleEvent.sessionRowId = session.rowId;
                    appLogDB.insertEvent(sampleEvent);
                    count++;
                    if (count >= 5) {
                        break;
                    }
                }
            }
        }
        imageSamples.clear();
    }

    /**
     * Accepts 10 seconds to 5 minutes inclusive. The -1 default of batchIntervalOverride fails.
     */
    public static boolean isValidInterval(long value) {
        return value >= 10000L && value <= 300000L;
    }

    private void notifyOnEvent(Event event) {
    }

    /**
     * The single worker thread. It sets up device registration, the last session and the LogReaper
     * sender, then loops on messageQueue. As a DeviceRegister listener it also turns id changes
     * into messages and readiness into the deferred launch report.
     */
    public class LogReaperThread extends Thread implements DeviceRegister.Listener {
        /**
         * True after a message was handled and before the next idle timeout. It selects a timed
         * wait, so the session timeout is checked once after activity stops.
         */
        public boolean handledMessage = false;

        public LogReaperThread() {
            super("ActionReaper");
        }

        /**
         * Queues the new ids for the reaper thread, whose DEVICE_ID_UPDATE case itself starts an
         * immediate config request. It also sets ignoreNextDeviceId, so the following
         * onSessionChanged does not start another one.
         */
        @Override
        public void onDeviceIdChanged(String did, String iid) {
            AppLogMessage msg = new AppLogMessage(MessageType.DEVICE_ID_UPDATE);
            JSONObject data = new JSONObject();
            try {
                data.put("device_id", did);
                data.put("install_id", iid);
                msg.data = data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.this.enqueueMessage(msg);
            AppLog.this.ignoreNextDeviceId = true;
        }

        /**
         * Consumes the ignore flag when it is set. Otherwise a created session starts an immediate
         * config request, which runs inline on the calling thread when its checks pass.
         */
        @Override
        public void onSessionChanged(boolean isSessionCreate, boolean isUserIdSet) {
            AppLog log = AppLog.this;
            if (log.ignoreNextDeviceId) {
                log.ignoreNextDeviceId = false;
                return;
            }
            if (isSessionCreate) {
                log.initDeviceHeader(false, true, isUserIdSet);
            }
        }

        /**
         * Marks the network ready under the same lock that reportLaunchIfDue uses, then sends a
         * launch that was asked for earlier.
         */
        @Override
        public void onRegisterReady(boolean isBlocking) {
            boolean pending;
            synchronized (AppLog.class) {
                AppLog.isNetworkReady = true;
                pending = AppLog.hasPendingLaunch;
            }
            if (pending) {
                AppLog.reportLaunchIfDue(AppLog.this.appContext);
            }
        }

        /**
         * The order of setup steps matters. The listener is registered first, so callbacks during
         * registration setup reach it. The header is filled before the LogReaper copies it, and
         * the last session is restored before the sender is given it. If setup throws, the thread
         * ends and this thread handles no message.
         */
        @Override
        public void run() {
            DeviceRegister.addListener(this);
            AppLog log = AppLog.this;
            boolean debugLogging = AppLog.isDebugLogging;
            boolean started;
            try {
                try {
                    CommonUtils.initDeviceRegister(log.appContext, log.forbidPhoneDetail, new LogCallback(log),
                            AppLog.isDebugLogging, AppLog.isFirstConfig, AppLog.isPhoneDetailForbidden);
                } catch (Exception ite) {
                    ite.printStackTrace();
                }
                log.isReady = log.initDeviceRegister(log.headerObject, log.appContext);
                AppLogDatabase db = AppLogDatabase.getInstance(log.appContext);
                // The most recent stored session becomes current and its saved image stats are
                // restored. A BatchSessionTask for it is then queued for the sender.
                log.restoreSessionStats(log.currentSession = db.getLastSession(0L));
                if (log.currentSession != null) {
                    CommonUtils.logInfo("start with last session " + log.currentSession.sessionId);
                    BatchSessionTask bsTask = new BatchSessionTask();
                    bsTask.sessionRowId = log.currentSession.rowId;
                    log.enqueuePack(bsTask);
                }
                try {
                    Bundle bundle = new Bundle();
                    Bundle custom = AppLog.customBundle;
                    synchronized (custom) {
                        bundle.putAll(custom);
                    }
                    if (bundle.size() > 0) {
                        JSONObject customHeaders = new JSONObject();
                        for (String key : bundle.keySet()) {
                            customHeaders.put(key, bundle.get(key));
                        }
                        log.headerObject.put("custom", customHeaders);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                JSONObject header = new JSONObject(log.headerObject, HeaderKeys.KEYS);
                log.eventSender = new LogReaper(log.appContext, header, log.packQueue, log.isSenderBusy,
                        AppLog.sessionListeners, log.currentSession, log.blockEvents, log.blockEventsV3);
                LogReaper reaper = log.eventSender;
                long bInterval = reaper.defaultBatchInterval = log.batchEventIntervalMs;
                reaper.batchInterval.set(bInterval);
                log.eventSender.sessionEnabled = log.sendLaunchTimely;
                log.eventSender.start();
                // With an unchanged version code the stored sampling rules are reused. Otherwise
                // lastConfigTime is zeroed, so the next config check fetches at once, and default
                // rules apply meanwhile.
                if (AppLog.eventFilterMode > 0) {
                    if (log.lastConfigVersion == log.currentVersionCode) {
                        AppLog.sampleFilter = EventSampler.load(log.appContext);
                    } else {
                        log.lastConfigTime = 0L;
                        AppLog.sampleFilter = EventSampler.fromConfig(log.appContext, null);
                    }
                }
                File dbFile = db.context.getDatabasePath(AppLogDatabase.databaseName);
                if (dbFile != null) {
                    EventMonitor.onStageValue(MonitorHandler.EventType2.database, MonitorHandler.EventState.init,
                            dbFile.length());
                }
                started = true;
            } catch (Exception e) {
                if (e instanceof SQLiteException) {
                    EventMonitor.onStage(MonitorHandler.EventType2.database, MonitorHandler.EventState.f_exception);
                }
                CommonUtils.logError("failed to start LogReaper: ", e);
                started = false;
            }
            if (!started) {
                CommonUtils.logWarn("can not setup LogReaper");
                return;
            }
            // The snapshot is refreshed and a first session timeout check runs before the loop
            // starts.
            AppLog.this.refreshHeaderSnapshot();
            AppLog.this.checkSessionTimeout();
            // With nothing handled since the last idle check, the loop waits indefinitely. After
            // handling messages it waits at most sessionIntervalMs. Example with 30000 ms: the
            // last message comes at t and nothing arrives by t + 30 s, so the timeout check runs
            // and the next wait is indefinite again. Every pass, idle or not, also runs the
            // periodic config check.
            while (true) {
                AppLogMessage msg;
                synchronized (AppLog.this.messageQueue) {
                    boolean isDebug = AppLog.isDebugLogging;
                    if (AppLog.this.messageQueue.isEmpty()) {
                        try {
                            if (handledMessage) {
                                AppLog current = AppLog.this;
                                current.messageQueue.wait(current.sessionIntervalMs);
                            } else {
                                AppLog.this.messageQueue.wait();
                            }
                        } catch (InterruptedException e2) {
                        }
                        boolean isDebugAfterWait = AppLog.isDebugLogging;
                        if (!AppLog.this.messageQueue.isEmpty()) {
                            msg = AppLog.this.messageQueue.poll();
                        } else {
                            msg = null;
                        }
                    } else {
                        msg = AppLog.this.messageQueue.poll();
                    }
                }
                if (msg != null) {
                    AppLog.this.handleMessage(msg);
                    handledMessage = true;
                } else if (handledMessage) {
                    handledMessage = false;
                    AppLog.this.checkSessionTimeout();
                }
                // 检查设备参数，符合条件则发送配置请求
                AppLog.this.initDeviceHeader(true, false, false);
            }
        }
    }

    /**
     * One image load sample. flushSessionStats writes url, networkType, time and timestamp as the
     * event's label, value, extValue and timestamp.
     */
    public static class ImageSample {
        public final String url;
        public final int networkType;
        public final long time;
        public final long timestamp;

        public ImageSample(String url, int networkType, long time, long timestamp) {
            this.url = url;
            this.networkType = networkType;
            this.time = time;
            this.timestamp = timestamp;
        }
    }

    /**
     * A queued unit of work whose data, value and extra mean different things per type. In this
     * class, PAGE_START uses value as the page time, and CONFIG_UPDATE carries the response in
     * data with "true" or "false" in extra. SAVE_MISC_LOG carries the log type in extra, and the
     * child-mode messages read a value above zero as on.
     */
    public static class AppLogMessage {
        public Object data;
        public long value;
        public String extra;
        public final MessageType type;

        public AppLogMessage(MessageType messageType) {
            type = messageType;
        }
    }

    /**
     * Each nativeInt equals the constant's ordinal, which is what handleMessage switches on. A new
     * constant has to be appended with the next number to keep the two in step.
     */
    public enum MessageType {
        PAGE_START(0),
        PAGE_END(1),
        EVENT(2),
        IMAGE_SAMPLE(3),
        CONFIG_UPDATE(4),
        API_SAMPLE(5),
        UA_UPDATE(6),
        SAVE_ANR_TAG(7),
        SAVE_DNS_REPORT(8),
        SAVE_MISC_LOG(9),
        DEVICE_ID_UPDATE(10),
        CUSTOMER_HEADER_UPDATE(11),
        UPDATE_GOOGLE_AID(12),
        UPDATE_APP_LANGUAGE_REGION(13),
        CLEAR_WHEN_SWITCH_CHILD_MODE(14),
        RESET_WHEN_SWITCH_CHILD_MODE(15),
        FLUSH_EVENT(16),
        UPDATE_USER_UNIQUE_ID(17);

        public final int nativeInt;

        MessageType(int nativeInt) {
            this.nativeInt = nativeInt;
        }
    }

    /**
     * Pairs a version name with its code, the type of currentVersion.
     */
    public static class NamedVersion {
        public String name;
        public int versionCode;

        public NamedVersion(String name, int versionCode) {
            this.name = name;
            this.versionCode = versionCode;
        }
    }

    /**
     * startSession calls onLogSessionStart with the new session's database row id. The listener
     * list is also handed to the LogReaper.
     */
    public interface LogSessionListener {
        void onBatchEvent(long timeRange, String event, JSONObject extraData);

        void onTerminate(long timeRange, String event, JSONObject extraData);

        void onLogSessionStart(long sessionSequence);
    }

    /**
     * Installed through switchChecker. When none is installed, every check counts as enabled.
     */
    public interface SendSwitch {
        boolean isCollectionEnabled();

        boolean isBatchEnabled();

        boolean isEventEnabled();
    }

    // Short names used by the activity callbacks (app.praise2.AppLogActivityCallbacks).
    /** Class name of the last created activity. */
    public static volatile String t_2;
    /** Class name of the last resumed page. */
    public static volatile String u;
    /** The page resumed and not yet paused, and the time its page session started. */
    public e_2 U;
    public long V;

    /**
     * Same as getInstance, including its lazy creation.
     */
    public static AppLog m(Context context) {
        return getInstance(context);
    }

    /**
     * Same as reportLaunchIfDue, with its readiness check and 15-minute throttle.
     */
    public static void b(Context context) {
        reportLaunchIfDue(context);
    }

    /** Queues a page message; a page duration goes on as the PageEvent that PAGE_END reads. */
    public void e(AppLogMessage msg) {
        // For a b_2 message, b becomes data and c becomes value before queuing, so handleMessage
        // finds them in the usual fields. Other messages are queued as they are.
        if (msg instanceof b_2) {
            b_2 m = (b_2) msg;
            Object data = m.b;
            if (data instanceof novel.stats.core.applog.event.PageDuration) {
                novel.stats.core.applog.event.PageDuration d = (novel.stats.core.applog.event.PageDuration) data;
                PageEvent pageEvent = new PageEvent();
                pageEvent.name = d.pageName;
                pageEvent.duration = d.duration;
                data = pageEvent;
            }
            msg.data = data;
            msg.value = m.c;
        }
        enqueueMessage(msg);
    }

    /**
     * An AppLogMessage whose payload arrives in b and c. e copies them into data and value.
     */
    public static class b_2 extends AppLogMessage {
        public Object b;
        public long c;

        public b_2(MessageType messageType) {
            super(messageType);
        }
    }

    /**
     * Aliases for the two page message types.
     */
    public static final class c {
        public static final MessageType PAGE_START = MessageType.PAGE_START;
        public static final MessageType PAGE_END = MessageType.PAGE_END;
    }

    /** A resumed page: its activity's hash code and class name. */
    public static class e_2 {
        public final int a;
        public final String b;

        public e_2(String name, int hashCode) {
            this.b = name;
            this.a = hashCode;
        }
    }
}
