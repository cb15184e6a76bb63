/*
 * Runs a periodic pull of red badge counts and local notifications for a single process of the
 * app. initOnApplication takes a file lock so that just one of the app's processes takes part.
 * start then checks the scene's api_strategy bits and sets up a handler thread whose first message
 * records the background state and calls requestPullInternal. That method decides from settings
 * and timestamps whether a red badge, a local push or both are due. requestPull posts to the pull
 * endpoint, stores the new intervals, shows or queues what came back and schedules the next round
 * through scheduleNextRequest. Shared state sits in the instance fields and in the settings store
 * reached through PushServiceProvider.
 */
package app.pull.impl;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;

import com.bytedance.android.service.manager.PushServiceManager;
import com.bytedance.android.service.manager.pull.PullConfiguration;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.pull.support.impl.PullEventServiceImpl$1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.push.config.ProcessInfo;
import app.base.push.config.PullRequestResult;
import app.pushcore.config.PushCommonConfiguration;
import app.base.push.network.NetworkClient;
import app.base.push.network.RequestException;
import app.push.service.PushServiceLocator;
import app.push.config.PushConfigHolder;
import app.base.push.service.provider.HttpClientProvider;
import app.base.utility.debug.DebugSettings;
import novel.sdk.push.log.Logger2;
import app.base.utility.lifecycle.ActivityLifecycleMonitor;
import app.common.CommonUtils;
import app.push.sdk.common.utils.ProcessUtils;
import app.push.sdk.infra.UrlHelper;
import app.push.core.sync.DeviceInfoProvider;
import app.push.sdk.pull.lock.FileLockHelper;
import app.push.pull.PullLog;
import push.pull.model.PullConfig;
import push.pull.model.RedBadgeRule;
import push.pull.model.RedBadgeShowRecord;
import push.pull.provider.PushServiceProvider;
import app.push.core.pull.service.contract.PullEventService;
import app.push.core.pull.service.contract.PullRequestService;
import app.push.core.pull.service.contract.PullService;

public class PullServiceImpl implements PullService, WeakHandler.IHandler {
    /**
     * Message codes handled in handleMsg on the pull thread. The three request codes all lead to
     * requestPullInternal(true); the delay codes carry a RedBadgeRule or a push body JSONObject in
     * Message.obj.
     */
    private static final int MSG_DO_REQUEST = 10065;
    private static final int MSG_REQUEST_PULL_INTERNAL_SINGLE_TASK = 10066;
    private static final int MSG_REQUEST_PULL_INTERNAL_RED_BADGE_TASK = 10067;
    private static final int MSG_REQUEST_PULL_INTERNAL_LOCAL_PUSH_TASK = 10068;
    private static final int MSG_SHOW_RED_BADGE_DELAY_TASK = 10069;
    private static final int MSG_SHOW_LOCAL_PUSH = 10070;
    private static final int MSG_SHOW_ALL_DELAY_TASK = 10071;
    /**
     * Set once by the first call to start, even when that call ends without starting the pull, so
     * later calls only log and return.
     */
    public final AtomicBoolean started;
    /**
     * Assigned in start only after the lock and api_strategy checks pass; the request and show
     * methods read it without a null check, so they depend on start having got that far.
     */
    public PullConfiguration configuration;
    /**
     * One-shot guard for initOnApplication, so its lock logic runs once per instance even when
     * start calls it again in the smp process.
     */
    public final AtomicBoolean requesting;
    /**
     * Created in start on handlerThread's looper with this object as the message callback, so
     * every handleMsg call and every delayed show runs on the pull thread.
     */
    public WeakHandler handler;
    public HandlerThread handlerThread;
    /**
     * Red badges that must wait for background while the app is in foreground; every access locks
     * on the list itself, and MSG_SHOW_ALL_DELAY_TASK drains it.
     */
    public final List<RedBadgeRule> redBadgeQueue;
    /**
     * Local push bodies waiting for background, guarded and drained the same way as redBadgeQueue.
     */
    public final List<JSONObject> localPushQueue;
    /**
     * Wall-clock time taken when MSG_DO_REQUEST runs; it tags every request, show and start event
     * of this pull session.
     */
    public long pullId;
    /**
     * Result of the file lock in initOnApplication; start does nothing but store the scene id
     * unless it is true.
     */
    public boolean lockAcquired;
    /**
     * Written in handleMsg from the lifecycle monitor, or forced true outside the worker process;
     * decides whether background-only items are shown, delayed or queued.
     */
    public boolean inBackground;
    /**
     * Compared against SystemClock.uptimeMillis in the show methods, so it has to be on the same
     * uptime clock; it stays 0 when the process is not the worker process.
     */
    public long backgroundSince;
    /**
     * Maps a rule id to the push body to show after the one that points to it through
     * next_rule_id; filled in requestPull, read in showLocalPushNow, created in start.
     */
    public Map<Long, JSONObject> pendingRules;

    public PullServiceImpl() {
        started = new AtomicBoolean(false);
        requesting = new AtomicBoolean(false);
        redBadgeQueue = new ArrayList<>();
        localPushQueue = new ArrayList<>();
    }

    @Override
    public void initOnApplication() {
        // The body runs once per instance; any later call, including the one start makes in the
        // smp process, returns at once.
        if (requesting.compareAndSet(false, true)) {
            final PushCommonConfiguration commonConfiguration = PushServiceLocator.getInstance().getPushService().getConfiguration();
            String curProcessName = ProcessUtils.getCurProcessName(
                    commonConfiguration.context);
            final boolean curIsSmpProcess = ProcessUtils.isSmpProcess(commonConfiguration.context);
            // in the smp process the worker flag stays false
            final boolean curIsWorkerProcess =
                    !curIsSmpProcess && PushServiceManager.get().getPushExternalService().curIsWorkerProcess(commonConfiguration.context);
            if (curIsSmpProcess || curIsWorkerProcess) {
                final ProcessInfo processInfo = ProcessUtils.getCurProcessInfo(commonConfiguration.context);
                PullLog.info("PullServiceImpl", "initOnApplication on " + processInfo.processSuffix + " process");
                // Double-checked creation of the process-wide FileLockHelper so that concurrent
                // callers share one instance and one lock result.
                if (FileLockHelper.instance == null) {
                    synchronized (FileLockHelper.class) {
                        if (FileLockHelper.instance == null) {
                            FileLockHelper.instance = new FileLockHelper();
                        }
                    }
                }
                FileLockHelper fileLockHelper = FileLockHelper.instance;
                Context context = commonConfiguration.context;
                boolean lockResult = false;
                try {
                    // A lock attempt already made in this process is not repeated; its cached
                    // isFirst answers every later caller.
                    if (fileLockHelper.hasTriedLock) {
                        lockResult = fileLockHelper.isFirst;
                    } else {
                        // Set before any file work, so if the attempt throws, hasTriedLock stays
                        // true with isFirst false and later calls in this process also report no
                        // lock.
                        fileLockHelper.hasTriedLock = true;
                        // only the first process that locks this file runs the pull
                        File file = new File(context.getFilesDir(), "pull_process.lock");
                        // A directory sitting at the lock path would stop the file from being
                        // created, so it is removed first.
                        if (file.isDirectory()) {
                            file.delete();
                        }
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // tryLock on the shared file decides which process wins; the answer is
                        // stored on the helper so the process keeps one result.
                        fileLockHelper.isFirst = fileLockHelper.tryLock(file);
                        if (Logger2.debugEnabled) {
                            Logger2.debug("FileLockHelper",
                                    "isFirstLockFile: sIsFirst = " + fileLockHelper.isFirst + "  process = " + ProcessUtils.getCurProcessName(context)
                                            + file.getPath());
                        }
                        lockResult = fileLockHelper.isFirst;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    fileLockHelper.isFirst = false;
                }
                lockAcquired = lockResult;
                if (lockAcquired) {
                    PullLog.info("PullServiceImpl", "lock success on " + processInfo.processSuffix + " process");
                    PullLog.info("PullServiceImpl", "start: process name is  " + processInfo.processSuffix + " process");
                    // The device id read and the start call run off the calling thread. In the smp
                    // process the worker flag is false, so this runnable starts nothing there and
                    // the pull begins only when start is called directly.
                    CommonUtils.runOnAnrSafeThread(new Runnable() {
                        @Override
                        public void run() {
                            String did = DeviceInfoProvider.getInstance().getDeviceId();
                            // An empty device id means no pull is started; the configuration is
                            // created active with that id.
                            if (!TextUtils.isEmpty(did) && curIsWorkerProcess) {
                                PullConfiguration pullConfiguration = new PullConfiguration(processInfo.processSuffix, curIsSmpProcess ? 2 : 1, did);
                                pullConfiguration.setIsActive(true);
                                start(pullConfiguration);
                            }
                        }
                    });
                } else {
                    PullLog.info("PullServiceImpl", "lock failed on " + curProcessName + " process");
                }
            } else {
                PullLog.info("PullServiceImpl", "init for " + curProcessName + " process, not worker or smp , do nothing");
            }
        }
    }

    /**
     * Asks for the local push part of the current api_strategy right away, on the caller's thread
     * rather than the pull thread, with red badge off and local push on. configuration must
     * already be set by start.
     */
    public void triggerPull() {
        final long currentTimeMillis = System.currentTimeMillis();

        // 0x1010 keeps just the local push bits of both scenes, as described at
        // requestPullInternal; for a strategy of 0x1111 the value sent is 0x1010.
        final long api = 0x1010;
        long apiValue = PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & api;

        final long apiCreateTime = PushServiceProvider.getInstance().getSettings().lastLocalPushRequestTime;
        PullSettingsStore settings = PushServiceProvider.getInstance().getSettings();
        final long settingsExpireTime = settings.lastLocalPushRequestTime;
        // Expected request time is the last local push request plus its interval in seconds, e.g.
        // last = 1000000 ms and interval 600 give 1600000; with no earlier request (last is 0) it
        // is sent as 0.
        final long apiNotifyTime = settingsExpireTime != 0 ? (settings.localPushRequestInterval * 1000L) + settingsExpireTime : 0;

        requestPull((int) apiValue, currentTimeMillis, apiCreateTime, apiNotifyTime, false, true);
    }


    /**
     * Decides which of red badge and local push are due and sends one combined request for them.
     * With skipPullSettingsCheck false the settings check can stop it and only reschedules; with
     * true the method goes on to the request step even when the check fails. The returned result
     * carries the decision code, a reason and, after a request, its start time.
     */
    public final PullRequestResult requestPullInternal(boolean skipPullSettingsCheck) {
        PullLog.info("PullServiceImpl", "try requestPullInternal in " + configuration.getProcessName() + " process");
        PullSettingsStore pullSettings = PushServiceProvider.getInstance().getSettings();
        PullRequestResult result = new PullRequestResult();
        long currentTimeMillis = System.currentTimeMillis();
        // bits 0x1 / 0x100 enable the red badge and 0x10 / 0x1000 the local push for scene 1 / 2
        int redBadgeApiStrategy = pullSettings.onlineSettings.getApiStrategy();
        // Scene 1 tests bit 0x1 and scene 2 bit 0x100; any other scene id gives false. A strategy
        // of 0x11 allows both features for scene 1 and neither for scene 2.
        boolean allowRedBadge = ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).configuration.getSceneId() == 1
                ? (redBadgeApiStrategy & 1) == 1
                : ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).configuration.getSceneId() == 2
                        && (redBadgeApiStrategy & 0x100) == 256;
        int localPushApiStrategy = pullSettings.onlineSettings.getApiStrategy();
        boolean allowLocalPush = ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).configuration.getSceneId() == 1
                ? (localPushApiStrategy & 0x10) == 16
                : ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).configuration.getSceneId() == 2
                        && (localPushApiStrategy & 0x1000) == 4096;
        // Due only if the gap since the last red badge request exceeds the interval in seconds:
        // last = 1000000 ms, interval 600 and now = 1500000 give 500000, not more than 600000, so
        // not due.
        boolean redBadgeDue = allowRedBadge
                && currentTimeMillis - pullSettings.lastRedBadgeRequestTime > pullSettings.redBadgeRequestInterval * 1000L;
        boolean localPushDue = allowLocalPush
                && currentTimeMillis - pullSettings.lastLocalPushRequestTime > pullSettings.localPushRequestInterval * 1000L;
        // Disabled by settings wins over frequency control, so the reason tells which check
        // stopped the request.
        if (!allowLocalPush && !allowRedBadge) {
            result.code = -1;
            result.reason = "settings of api_strategy is disable";
        } else if (!redBadgeDue && !localPushDue) {
            result.code = -1;
            result.reason = "frequency controlled";
        } else {
            // Code bits 0x1 and 0x10 mark red badge and local push, e.g. both due gives 0x11 and
            // only local push gives 0x10.
            int redBadgeFlag = redBadgeDue ? 1 : 0;
            result.code = localPushDue ? redBadgeFlag | 0x10 : redBadgeFlag;
        }

        if (result.isRequest() || skipPullSettingsCheck) {
            PullLog.info("PullServiceImpl", "requestPullInternal in " + configuration.getProcessName() + " process");
            // An inactive configuration becomes active once a device id is known, taking that id,
            // so the request below carries it.
            if (!configuration.isActive()) {
                String curDid = DeviceInfoProvider.getInstance().getDeviceId();
                if (!TextUtils.isEmpty(curDid)) {
                    PullLog.info("PullServiceImpl",
                                 "requestPullInternal in " + configuration.getProcessName() + " process: update isActive from false to true ," +
                                         " and change did from " + configuration.getDid() + " to " + curDid);
                    configuration.setIsActive(true);
                    configuration.setDid(curDid);
                }
            }

            boolean needRequestLocalPush = result.isRequestLocalPush();
            if (needRequestLocalPush) {
                PushServiceProvider provider = PushServiceProvider.getInstance();
                // Creates the shared local push service on first use; double-checked on the
                // provider so concurrent callers get one instance.
                if (PushServiceProvider.localPushService == null) {
                    synchronized (provider) {
                        if (PushServiceProvider.localPushService == null) {
                            PushServiceProvider.localPushService = new LocalPushServiceImpl();
                        }
                    }
                }
                LocalPushServiceImpl localPushService = (LocalPushServiceImpl) PushServiceProvider.localPushService;
                boolean allowRequestLocalPush;
                // Local push may still be vetoed: with client intelligence on, the request goes
                // ahead only when the current state is high CTR.
                if (!localPushService.localPushSettings.enableClientIntelligenceLocalPush) {
                    PullLog.info("ClientIntelligenceLocalPushServiceImpl",
                                 "allow request local push because enableClientIntelligenceLocalPush is false");
                    allowRequestLocalPush = true;
                } else if (!localPushService.clientIntelligenceService.curIsHighCtr()) {
                    // Only the first refusal schedules a client status check on the local push
                    // service's handler; later refusals just log, because tryCheckTimes stays
                    // above 0.
                    int tryTimes = localPushService.tryCheckTimes;
                    if (tryTimes > 0) {
                        PullLog.info("ClientIntelligenceLocalPushServiceImpl",
                                     "not allow request local push because cur is not  High Ctr,and not check client status because mHasTryCheckClientStatusTimes is   "
                                             + localPushService.tryCheckTimes);
                    } else {
                        tryTimes++;
                        localPushService.tryCheckTimes = tryTimes;
                        PullLog.info("ClientIntelligenceLocalPushServiceImpl",
                                     "not allow request local push because cur is not  High Ctr, check client status after "
                                             + localPushService.localPushSettings.checkIntervalMillis + " mill");
                        // Removing any pending check first keeps at most one check queued.
                        localPushService.handler.removeMessages(2091561);
                        localPushService.handler.sendEmptyMessageDelayed(2091561, localPushService.localPushSettings.checkIntervalMillis);
                    }
                    allowRequestLocalPush = false;
                } else {
                    PullLog.info("ClientIntelligenceLocalPushServiceImpl",
                                 "allow request local push because cur is High Ctr");
                    allowRequestLocalPush = true;
                }
                needRequestLocalPush = allowRequestLocalPush;
            }

            boolean needRequestRedBadge = result.isRequestRedBadge();
            int resultApiSet = 0;
            long apiCreateTime = 0;
            long apiExpireTime = 0;
            // Each wanted feature adds its own strategy bits, so both together give the bits of
            // 0x1111 that are set in the current strategy.
            if (needRequestLocalPush) {
                resultApiSet |= PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 0x1010;

                apiCreateTime = PushServiceProvider.getInstance().getSettings().lastLocalPushRequestTime;
                PullSettingsStore localPushSettings = PushServiceProvider.getInstance().getSettings();
                final long settingsExpireTime = localPushSettings.lastLocalPushRequestTime;
                apiExpireTime = settingsExpireTime != 0 ? (localPushSettings.localPushRequestInterval * 1000L) + settingsExpireTime : 0;
            }

            // When both features are wanted, the red badge times written here replace the local
            // push times set above for the request event.
            if (needRequestRedBadge) {
                resultApiSet |= PushServiceProvider.getInstance().getSettings().getCurApiStrategy() & 0x101;

                apiCreateTime = PushServiceProvider.getInstance().getSettings().lastRedBadgeRequestTime;
                PullSettingsStore redBadgeSettings = PushServiceProvider.getInstance().getSettings();
                final long settingsExpireTime = redBadgeSettings.lastRedBadgeRequestTime;
                apiExpireTime = settingsExpireTime != 0 ? (redBadgeSettings.redBadgeRequestInterval * 1000L) + settingsExpireTime : 0;
            }

            // No bits left means neither feature survived the checks, so nothing is sent.
            if (resultApiSet != 0) {
                result.time = System.currentTimeMillis();
                requestPull(resultApiSet, result.time, apiCreateTime, apiExpireTime, needRequestRedBadge, needRequestLocalPush);
            } else {
                // In this branch no next request is scheduled.
                result.code = -1;
                result.reason = "not request because needRequestLocalPush is false and needRequestRedBadge is false";
            }
        } else {
            PullLog.info("PullServiceImpl", "not requestPullInternal in " + configuration.getProcessName() + " process because " + result.reason);
            // Reschedules only the features that were not flagged for a request; for a feature
            // with false, scheduleNextRequest computes no delay.
            scheduleNextRequest(!result.isRequestRedBadge(), !result.isRequestLocalPush());
        }
        return result;
    }

    /**
     * Sends one pull request for the given strategy bits and handles the reply on the current
     * thread. It logs a request event, builds URL parameters and the red badge body, posts them,
     * then on success saves intervals, shows the red badge and chains the local pushes. On any
     * failure it reports the error, raises the stored intervals and shows a cached red badge. Both
     * paths end by scheduling the next request.
     */
    public final void requestPull(final int apiStrategy, final long requestId, final long lastRequestTime, final long expectCurRequestTime,
            boolean needRequestRedBadge, boolean needRequestLocalPush) {
        PushServiceProvider provider = PushServiceProvider.getInstance();
        // Lazily creates the shared request service with the same double-checked pattern as the
        // local push service.
        if (PushServiceProvider.requestService == null) {
            synchronized (provider) {
                if (PushServiceProvider.requestService == null) {
                    PushServiceProvider.requestService = new PullRequestServiceImpl();
                }
            }
        }
        PullRequestService requestService = PushServiceProvider.requestService;
        final PullSettingsStore settings = PushServiceProvider.getInstance().getSettings();
        PullEventService eventService = PushServiceProvider.getInstance().getBadgeRecord();
        final long id = pullId;
        final String lastRequestTimeStr = String.valueOf(lastRequestTime);
        final String expectCurRequestTimeStr = String.valueOf(expectCurRequestTime);
        final long clientTime = System.currentTimeMillis();
        // Events use is_foreground, the inverse of inBackground, while the URL below uses
        // is_background.
        final int isForeground = inBackground ? 0 : 1;
        final int isActiveInt = configuration.isActive() ? 1 : 0;
        final int sceneId = configuration.getSceneId();
        final int triggerType = settings.getTriggerType();

        PullEventServiceImpl pullEventService = (PullEventServiceImpl) eventService;
        JSONObject requestEvent = new JSONObject();
        pullEventService.add(requestEvent, "pull_id", id);
        pullEventService.add(requestEvent, "request_id", requestId);
        pullEventService.add(requestEvent, "last_request_time", lastRequestTimeStr);
        pullEventService.add(requestEvent, "expect_cur_request_time", expectCurRequestTimeStr);
        pullEventService.add(requestEvent, "client_time", clientTime);
        pullEventService.add(requestEvent, "is_foreground", isForeground);
        pullEventService.add(requestEvent, "is_active", isActiveInt);
        pullEventService.add(requestEvent, "scene_id", sceneId);
        pullEventService.add(requestEvent, "trigger_type", triggerType);
        pullEventService.add(requestEvent, "api_strategy", apiStrategy);
        // the request event is sent once the client features are collected
        PushServiceManager.get().getPushExternalService().getClientFeatureService()
                .getClientFeatureAsync(new PullEventServiceImpl$1(pullEventService, requestEvent));

        int isBackground = inBackground ? 1 : 0;
        PullRequestServiceImpl pullRequestService = (PullRequestServiceImpl) requestService;
        PushConfigHolder configProvider = (PushConfigHolder) PushConfigHolder.provider;
        RedBadgeRule cachedRedBadge = null;
        Map<String, String> params = new HashMap<>(configProvider.params);
        PullConfiguration pullConfiguration = ((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).configuration;
        String sceneIdStr = String.valueOf(pullConfiguration.getSceneId());
        // params is a copy of the common parameters, so the pull parameters below go into it only.
        HashMap<String, String> paramsMap = (HashMap<String, String>) params;
        // scene_id, device id, api_strategy and pull_id in the query are how the server learns
        // what to return for this process.
        paramsMap.put("scene_id", sceneIdStr);
        paramsMap.put("pull_aid_and_dids", pullConfiguration.getPullAidAndDids());
        String did = pullConfiguration.getDid();
        if (!TextUtils.isEmpty(did)) {
            paramsMap.put("device_id", did);
        }
        paramsMap.put("api_strategy", String.valueOf(apiStrategy));
        PullSettingsStore pullSettings = PushServiceProvider.getInstance().getSettings();
        pullConfiguration.getSceneId();
        paramsMap.put("red_badge_strategy", pullSettings.onlineSettings.getRedBadgeStrategy());
        paramsMap.put("pull_id", String.valueOf(((PullServiceImpl) PushServiceProvider.getInstance().getPullService()).pullId));
        paramsMap.put("is_background", String.valueOf(isBackground));
        PushCommonConfiguration commonConfiguration = PushServiceLocator.getInstance().getPushService().getConfiguration();
        // The local debug flag marks the request as debug and forces is_background to 1, whatever
        // the real state.
        if (commonConfiguration.debug) {
            paramsMap.put("debug_mode", "true");
            paramsMap.put("is_background", "1");
        }
        // debugMode is cached in a static; -1 means the debug setting has not been read yet, so it
        // is parsed once, and an empty or non-numeric value becomes 0.
        if (ProcessUtils.debugMode == -1) {
            String debugModeValue = DebugSettings.getInstance().get("log.tag.push.debug_mode");
            if (TextUtils.isEmpty(debugModeValue)) {
                ProcessUtils.debugMode = 0;
            } else {
                try {
                    ProcessUtils.debugMode = Integer.parseInt(debugModeValue);
                } catch (Throwable e) {
                    ProcessUtils.debugMode = 0;
                }
            }
        }
        if (ProcessUtils.debugMode == 1) {
            paramsMap.put("debug_mode", "true");
        }
        String url = UrlHelper.getUrl("/cloudpush/pull_compose_data/");
        NetworkClient.RequestOptions options = new NetworkClient.RequestOptions();
        // The common parameters already go into the URL from the copied params map, and this
        // option switches off the client adding them again.
        options.addCommonParams = false;
        String requestUrl = ProcessUtils.addUrlParams(url, params);
        try {
            JSONObject data = new JSONObject();
            // buildRequestBody gets the scene id and whether this is not the worker process; the
            // body goes out as one form field named data.
            data.put("red_badge",
                    pullRequestService.buildRequestBody(pullConfiguration.getSceneId(),
                            !PushServiceManager.get().getPushExternalService().curIsWorkerProcess(commonConfiguration.context)));
            List<Pair<String, String>> bodyParams = new ArrayList<>();
            bodyParams.add(new Pair<>("data", data.toString()));
            NetworkClient httpClient = HttpClientProvider.getHttpClient();
            ProcessUtils.addCommonHeaders(null);
            String response = httpClient.post(requestUrl, bodyParams, null, options);
            // The reply is parsed together with requestId so later events and push bodies can
            // refer to this request.
            final PullConfig pullConfig = new PullConfig(response, requestId);

            PullLog.info("PullServiceImpl", "doRequest success in " + configuration.getProcessName() + " process , response is " + pullConfig.json);
            // The AB version stored here is read back when a local push is shown and goes into its
            // event extra.
            settings.localSettings.setAbVersion(pullConfig.abVersion);
            // Read before the timestamps below are updated, so the success event reports the
            // previous red badge request time.
            final long redBadgeLastRequestTime = settings.lastRedBadgeRequestTime;
            ((PullEventServiceImpl) PushServiceProvider.getInstance().getBadgeRecord())
                    .sendPullRequestResult(pullId, requestId, String.valueOf(redBadgeLastRequestTime), inBackground ? 0 : 1, configuration.isActive() ? 1 : 0, 1,
                                           "success", configuration.getSceneId(), settings.getTriggerType(), apiStrategy);
            long requestSuccessTime = System.currentTimeMillis();
            if (needRequestRedBadge) {
                settings.lastRedBadgeRequestTime = requestSuccessTime;
                // A per-feature interval of 0 or less falls back to the general interval, e.g. 0
                // and 3600 give 3600 seconds.
                long redBadgeRequestInterval = pullConfig.redBadgeRequestIntervalInSecond;
                if (redBadgeRequestInterval <= 0L) {
                    redBadgeRequestInterval = pullConfig.requestIntervalInSecond;
                }
                settings.redBadgeRequestInterval = redBadgeRequestInterval;
                // Both the in-memory fields and the persisted local settings get the new time and
                // interval, so frequency control also holds after a restart.
                settings.localSettings.setLastRequestRedBadgeTime(requestSuccessTime);
                settings.localSettings.setRedBadgeRequestInterval(redBadgeRequestInterval);
                PullLog.info("PullSettingsService", "[onRequestSuccess] set  RedBadgeRequestInterval to " + redBadgeRequestInterval);
            }
            if (needRequestLocalPush) {
                settings.lastLocalPushRequestTime = requestSuccessTime;
                long localPushRequestInterval = pullConfig.localPushRequestIntervalInSecond;
                if (localPushRequestInterval <= 0L) {
                    localPushRequestInterval = pullConfig.requestIntervalInSecond;
                }
                settings.localPushRequestInterval = localPushRequestInterval;
                settings.localSettings.setLastRequestLocalPushTime(requestSuccessTime);
                settings.localSettings.setLocalPushRequestInterval(localPushRequestInterval);
                PullLog.info("PullSettingsService", "[onRequestSuccess] set  LocalPushRequestInterval to " + localPushRequestInterval);
            }
            // The red badge is handled before the push signature check, so it is shown even when
            // the local pushes are discarded; a null badge is only logged in tryShowRedBadge.
            tryShowRedBadge(pullConfig.redBadge, false);

            // The signature check is skipped only when the server reply is in debug mode and the
            // local configuration is debug too.
            if (!pullConfig.debugMode || !PushServiceLocator.getInstance().getPushService().getConfiguration().debug) {
                // An empty push string ends this pull, scheduling the next request before the
                // early return.
                if (TextUtils.isEmpty(pullConfig.pushStr)) {
                    PullLog.debug("PullServiceImpl", "discard cur push body because pullBody.originPushStr is empty");
                    scheduleNextRequest(needRequestRedBadge, needRequestLocalPush);
                    return;
                }

                String signString = pullConfig.pushStr;
                String verifyString = pullConfig.pushSign;

                // verifySign checks the push string against its signature; on failure the whole
                // content list is dropped.
                boolean verifySuccess = PushServiceManager.get().getIAllianceService()
                        .verifySign(signString, verifyString);
                if (!verifySuccess) {
                    PullLog.debug("PullServiceImpl",
                                  "verifySign failed,contentData is " + signString + " originPushStr is  signature is " + verifyString);
                } else {
                    PullLog.info("PullServiceImpl",
                                 "verifySign success,contentData is " + signString + " originPushStr is  signature is " + verifyString);
                }
                if (!verifySuccess) {
                    PullLog.debug("PullServiceImpl", "discard cur push body because pullBody.originPushStr is empty");
                    scheduleNextRequest(needRequestRedBadge, needRequestLocalPush);
                    return;
                }
            }

            List<JSONObject> pullBodyList = pullConfig.contentList;
            PullLog.info("PullServiceImpl",
                         "verifySign success , start parse push data , push count is  " + pullBodyList.size());
            if (pullBodyList.size() > 0) {
                // chain every push body to the next one, the first is shown now
                for (int i = 0; i < pullBodyList.size() - 1; i++) {
                    JSONObject pushBody = pullBodyList.get(i);
                    JSONObject nextPushBody = pullBodyList.get(i + 1);
                    // Interval between consecutive pushes in milliseconds; with 3 bodies of ids 7,
                    // 8 and 9 and 60 seconds, body 7 names 8 after 60000 ms, body 8 names 9, and
                    // body 9 gets no next_rule_id.
                    long mill = pullConfig.showIntervalInSecond * 1000;
                    try {
                        pushBody.put("next_push_show_interval", mill);
                        pushBody.put("next_rule_id", nextPushBody.optLong("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every body except the first is parked by its id, to be looked up when the
                    // body before it is shown.
                    pendingRules.put(nextPushBody.optLong("id"), nextPushBody);
                }

                JSONObject pushBody = pullBodyList.get(0);
                // Only the first body is posted; the rest follow one by one from showLocalPushNow
                // through next_rule_id.
                Message message = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, pushBody);
                handler.sendMessage(message);
            }

            scheduleNextRequest(needRequestRedBadge, needRequestLocalPush);
        } catch (Throwable e) {
            // Every kind of failure takes this path, whether network, parsing or JSON.
            if (e instanceof RequestException) {
                RequestException requestException = (RequestException) e;
            }
            String message = e.getMessage();
            long redBadgeLastRequestTime = settings.lastRedBadgeRequestTime;
            ((PullEventServiceImpl) PushServiceProvider.getInstance().getBadgeRecord())
                    .sendPullRequestResult(pullId, requestId, String.valueOf(redBadgeLastRequestTime), inBackground ? 0 : 1, configuration.isActive() ? 1 : 0, 0,
                                           "errorCode:-1 errorMessage:" + message, configuration.getSceneId(), settings.getTriggerType(), apiStrategy);
            // delay the next request after a failure
            if (needRequestRedBadge) {
                long redBadgeRequestInterval = settings.redBadgeRequestInterval;
                settings.localSettings.setRedBadgeRequestInterval(redBadgeRequestInterval + 1800L);
            }
            if (needRequestLocalPush) {
                long localPushRequestInterval = settings.localPushRequestInterval;
                settings.localSettings.setLocalPushRequestInterval(localPushRequestInterval + 1800L);
            }
            // A red badge cached earlier because its rule allowed reuse is shown again when the
            // request fails; a string that is not valid JSON is only logged.
            String cachedRedBadgeStr = settings.localSettings.getCachedRedBadge();
            if (!TextUtils.isEmpty(cachedRedBadgeStr)) {
                try {
                    cachedRedBadge = new RedBadgeRule(new JSONObject(cachedRedBadgeStr));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            if (cachedRedBadge != null) {
                // tryShowOnce true keeps the cached badge from being written back to the cache.
                tryShowRedBadge(cachedRedBadge, true);
            }
            PullLog.info("PullServiceImpl", "request failed, sendDelayTask  for retry");
            scheduleNextRequest(needRequestRedBadge, needRequestLocalPush);
            PullLog.debug("PullRequestServiceImpl", "request pull failed, error is  " + message);
            e.printStackTrace();
        }
    }

    /**
     * Posts delayed request messages for the features asked for, timed from each feature's last
     * request time and interval. A feature with false gets 0 and no message. When both delays fall
     * in the same 10 ms bucket a single message is sent.
     */
    public final void scheduleNextRequest(boolean needRequestRedBadge, boolean needRequestLocalPush) {
        long currentTimeMillis = System.currentTimeMillis();
        PullSettingsStore settings = PushServiceProvider.getInstance().getSettings();
        long expectNextRequestRedBadgeInterval;
        if (needRequestRedBadge) {
            long lastRedBadgeRequestTime = settings.lastRedBadgeRequestTime;
            expectNextRequestRedBadgeInterval = settings.redBadgeRequestInterval * 1000L;
            // The delay is the time left until last request plus interval. With last = 1000000 ms,
            // an interval of 600 s and now = 1200000, the delay is 1600000 - 1200000 = 400000 ms.
            // When that time has already passed, or no request was ever made (last is 0), the
            // full interval is used.
            long nextRedBadgeRequestTime = lastRedBadgeRequestTime + expectNextRequestRedBadgeInterval;
            if (currentTimeMillis < nextRedBadgeRequestTime) {
                expectNextRequestRedBadgeInterval = nextRedBadgeRequestTime - currentTimeMillis;
            }
        } else {
            expectNextRequestRedBadgeInterval = 0L;
        }

        long expectNextRequestLocalPushInterval;
        if (needRequestLocalPush) {
            long lastLocalPushRequestTime = settings.lastLocalPushRequestTime;
            expectNextRequestLocalPushInterval = settings.localPushRequestInterval * 1000L;
            long nextLocalPushRequestTime = lastLocalPushRequestTime + expectNextRequestLocalPushInterval;
            if (currentTimeMillis < nextLocalPushRequestTime) {
                expectNextRequestLocalPushInterval = nextLocalPushRequestTime - currentTimeMillis;
            }
        } else {
            expectNextRequestLocalPushInterval = 0L;
        }

        // Integer division by 10 treats delays within the same 10 ms bucket as equal, e.g. 400005
        // and 400009 both give 40000, so one message at the larger delay replaces two.
        if (expectNextRequestRedBadgeInterval > 0 && expectNextRequestLocalPushInterval > 0
                && (expectNextRequestRedBadgeInterval / 10) == (expectNextRequestLocalPushInterval / 10)) {
            PullLog.info("PullServiceImpl",
                         "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval +
                                 " mill because expectNextRequestRedBadgeInterval == expectNextRequestLocalPushInterval");
            handler.sendEmptyMessageDelayed(MSG_REQUEST_PULL_INTERNAL_SINGLE_TASK,
                    Math.max(expectNextRequestRedBadgeInterval, expectNextRequestLocalPushInterval));
        } else {
            // Otherwise each positive delay posts its own message, so a feature can trigger a
            // request that then re-checks both features.
            if (expectNextRequestRedBadgeInterval > 0) {
                PullLog.info("PullServiceImpl",
                             "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestRedBadgeInterval +
                                     " mill for RedBadge");
                handler.sendEmptyMessageDelayed(MSG_REQUEST_PULL_INTERNAL_RED_BADGE_TASK, expectNextRequestRedBadgeInterval);
            }
            if (expectNextRequestLocalPushInterval > 0) {
                PullLog.info("PullServiceImpl",
                             "start next request task in " + configuration.getProcessName() + " process after " + expectNextRequestLocalPushInterval +
                                     " mill for LocalPush");
                handler.sendEmptyMessageDelayed(MSG_REQUEST_PULL_INTERNAL_LOCAL_PUSH_TASK, expectNextRequestLocalPushInterval);
            }
        }
    }

    /**
     * Shows one local push unless it has expired, then posts the next body in its chain either
     * way, after next_push_show_interval. Runs on the pull thread and needs pendingRules to be set
     * by start.
     */
    public final void showLocalPushNow(JSONObject pushBody) {
        long arriveTimeForLocalPush = pushBody.optLong("arrive_time");
        int validIntervalInSecond = pushBody.optInt("valid_interval_in_second");
        long validIntervalInMill = validIntervalInSecond * 1000;
        // Expired when arrive_time plus the valid window is already past: arrive 1000000 ms with
        // 60 seconds ends at 1060000, so at now = 1070000 the push is skipped.
        if (validIntervalInMill + arriveTimeForLocalPush < System.currentTimeMillis()) {
            PullLog.debug("PullServiceImpl",
                          "localPush  not show in " + configuration.getProcessName() + " process because cur message is expired! arriveTimeForLocalPush is " +
                                  arriveTimeForLocalPush + " validIntervalInMill is " + validIntervalInMill);
        } else {
            // In scene 2 the channel named in the body is swapped for the one checkValidChannelId
            // returns when they differ.
            if (configuration.getSceneId() == 2) {
                String localPushChannelId = pushBody.optString("notify_channel");
                String validLocalPushChannelId = PushServiceManager.get().getPushExternalService().checkAndGetValidChannelId(
                        PushServiceLocator.getInstance().getPushService().getConfiguration().context, localPushChannelId);
                if (!TextUtils.equals(validLocalPushChannelId, localPushChannelId)) {
                    PullLog.debug("PullServiceImpl", "update local push channel id from " + localPushChannelId + " to " + validLocalPushChannelId);
                    try {
                        pushBody.put("notify_channel", validLocalPushChannelId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // pull_id, request_id and ab_version are copied into ttpush_event_extra, overwriting
            // keys of the same name already there, so the shown notification's events can be tied
            // to this pull.
            JSONObject eventExtra = new JSONObject();
            try {
                eventExtra.put("pull_id", pullId);
                eventExtra.put("request_id", pushBody.optLong("request_id"));
                eventExtra.put("ab_version", PushServiceProvider.getInstance().getSettings().localSettings.getAbVersion());

                PullLog.info("PullServiceImpl",
                             "showLocalPushInternalNow in " + configuration.getProcessName() + " process , pushBodyJsonObject is " + pushBody.toString());
                try {
                    JSONObject ttPushEventExtra = pushBody.optJSONObject("ttpush_event_extra");
                    if (ttPushEventExtra == null) {
                        ttPushEventExtra = new JSONObject();
                    }

                    Iterator<String> keys = eventExtra.keys();
                    for (; keys.hasNext(); ) {
                        String next = keys.next();
                        ttPushEventExtra.put(next, eventExtra.get(next));
                    }

                    pushBody.put("ttpush_event_extra", ttPushEventExtra);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // The body is handed to the external push service with source type 2.
                PushServiceManager.get().getPushExternalService().showPush(pushBody, 2, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A body without next_rule_id gives 0, which ends the chain unless some pending body has
        // id 0.
        long nextRuleId = pushBody.optLong("next_rule_id");
        long nextPushShowInterval = pushBody.optLong("next_push_show_interval");
        JSONObject nextPushBody = pendingRules.get(nextRuleId);
        if (nextPushBody != null) {
            Message message = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, nextPushBody);
            PullLog.info("PullServiceImpl",
                         "show local push in " + configuration.getProcessName() + " process after " + nextPushShowInterval + " mill for " +
                                 nextPushBody.toString());
            handler.sendMessageDelayed(message, nextPushShowInterval);
        }
    }

    /**
     * Applies a red badge count and records the show. A limit of -1 is shown as 0, other limits of
     * 0 or less are ignored. The daily show counter is reset when the last show was not today,
     * then incremented and persisted, and a red_badge_show event is sent before the count is
     * applied.
     */
    public final void showRedBadgeNow(RedBadgeRule redBadge) {
        // limit -1 passes this check and is changed to 0, so the badge count is cleared; for limit
        // 5 the count 5 is applied.
        if (redBadge.limit > 0 || redBadge.limit == -1) {
            if (redBadge.limit == -1) {
                redBadge.limit = 0;
            }
            PullLog.info("PullServiceImpl", "showRedBadgeInternalNow, ruleId is " + redBadge.ruleId);
            PullSettingsStore settings = PushServiceProvider.getInstance().getSettings();
            RedBadgeShowRecord showRecord = settings.getBadgeRecord();
            // isToday uses the device's local calendar, so the count restarts on the first show of
            // each local day.
            if (!DateUtils.isToday(showRecord.lastShowTime)) {
                showRecord.showTimes = 0;
            }
            showRecord.showTimes++;
            // Keeps the previous show time one step back before overwriting it with now.
            showRecord.lastLastShowTime = showRecord.lastShowTime;
            showRecord.lastShowTime = System.currentTimeMillis();
            settings.localSettings.setCurRedBadgeShowRecord(showRecord.toString());

            PullEventService redBadgeEventService = PushServiceProvider.getInstance().getBadgeRecord();
            long id = pullId;
            long requestId = redBadge.ruleJson.optLong("request_id");
            long ruleId = redBadge.ruleId;
            int count = redBadge.limit;
            int isForeground = inBackground ? 0 : 1;
            int isActive = configuration.isActive() ? 1 : 0;
            int sceneId = configuration.getSceneId();
            int triggerType = PushServiceProvider.getInstance().getSettings().getTriggerType();
            PullEventServiceImpl pullEventService = (PullEventServiceImpl) redBadgeEventService;
            JSONObject showEvent = new JSONObject();
            pullEventService.add(showEvent, "red_badge_is_open", 1);
            pullEventService.add(showEvent, "rule_id", ruleId);
            pullEventService.add(showEvent, "pull_id", id);
            pullEventService.add(showEvent, "request_id", requestId);
            pullEventService.add(showEvent, "badge_number", count);
            pullEventService.add(showEvent, "show_type", "request_v2");
            pullEventService.add(showEvent, "is_foreground", isForeground);
            pullEventService.add(showEvent, "is_active", isActive);
            pullEventService.add(showEvent, "scene_id", sceneId);
            pullEventService.add(showEvent, "trigger_type", triggerType);
            pullEventService.sendEvent(false, "red_badge_show", showEvent);
            PushServiceManager.get().getIRedBadgeExternalService().applyCount(
                    PushServiceLocator.getInstance().getPushService().getConfiguration().context, redBadge.limit);
        } else {
            PullLog.debug("PullServiceImpl", "showRedBadgeInternalNow, redBadge.count < 0, do nothing");
        }
    }

    /**
     * Runs every pull message on the pull thread. The request codes, the delayed shows and the
     * drain of both foreground queues are dispatched here.
     */
    @Override
    public void handleMsg(Message message) {
        switch (message.what) {
            case MSG_DO_REQUEST:
                // Only the worker process reads the real foreground state; any other process is
                // treated as background, so background-only items are timed from backgroundSince
                // as it stands.
                if (PushServiceManager.get().getPushExternalService().curIsWorkerProcess(PushServiceLocator.getInstance().getPushService().getConfiguration().context)) {
                    inBackground = ActivityLifecycleMonitor.getInstance().isInBackground();
                    backgroundSince = ActivityLifecycleMonitor.getInstance().backgroundTime;
                } else {
                    inBackground = true;
                }
                PullLog.info("PullServiceImpl",
                             "start for " + configuration.getProcessName() + " process, register observer to ActivityLifecycleObserver , mIsInBackGround:" +
                                     inBackground + " mBackGroundTime:" + backgroundSince);
                // The observer receives this instance so that later app state changes can reach
                // it.
                ActivityLifecycleMonitor.getInstance().addObserver(new AppStatusObserver(this));

                PullLog.info("PullServiceImpl", "start for " + configuration.getProcessName() + " process, try lock success, start pull");
                // A new session id is taken before any request, so every event of this run shares
                // it.
                pullId = System.currentTimeMillis();
                PushCommonConfiguration commonConfiguration = PushServiceLocator.getInstance().getPushService().getConfiguration();
                if (configuration.getSceneId() == 2) {
                    PushServiceManager.get().getPushExternalService().createDefaultChannel(commonConfiguration.context);
                }

                boolean hasNotShownRedBadge = PushServiceProvider.getInstance().getSettings().localSettings.hasNotShownRedBadge();
                PullLog.info("PullServiceImpl", "start for " + configuration.getProcessName() + " process, hasNotShownRedBadge is " + hasNotShownRedBadge);
                // A red badge left unshown in an earlier run is reported with the whole days since
                // then, and the flag is cleared so it is reported once.
                if (hasNotShownRedBadge) {
                    PullEventService failedEventService = PushServiceProvider.getInstance().getBadgeRecord();
                    PullSettingsStore settings = PushServiceProvider.getInstance().getSettings();
                    boolean hasNotShownRedBadge2 = settings.localSettings.hasNotShownRedBadge();
                    long settingsLastShowFailedTime = hasNotShownRedBadge2 ? settings.localSettings.getLastNotShownRedBadgeTime() : -1;
                    int i = -1;
                    if (settingsLastShowFailedTime > 0) {
                        // Days are whole 86400000 ms periods, e.g. 3.5 days ago gives 3; with no
                        // recorded time the event carries -1.
                        i = (int) ((System.currentTimeMillis() - settingsLastShowFailedTime) / (1000 * 60 * 60 * 24));
                    }
                    PullEventServiceImpl failedPullEventService = (PullEventServiceImpl) failedEventService;
                    JSONObject failedEvent = new JSONObject();
                    failedPullEventService.add(failedEvent, "last_not_shown_red_badge_day_interval_from_cur", i);
                    failedPullEventService.sendEvent(false, "red_badge_show_failed", failedEvent);
                    PushServiceProvider.getInstance().getSettings().updateRedBadgeShowState(false);
                }
                // The first request of the session respects the settings check; the pull_start
                // event then reports whether it was sent and why not.
                PullRequestResult requestResult = requestPullInternal(false);

                PullEventService eventService = PushServiceProvider.getInstance().getBadgeRecord();
                long id = pullId;
                long requestTime = requestResult.time;
                int sceneId = configuration.getSceneId();
                int isRequest = requestResult.isRequest() ? 1 : 0;
                String reason = requestResult.reason;
                int isActive = configuration.isActive() ? 1 : 0;
                PullEventServiceImpl pullEventService = (PullEventServiceImpl) eventService;
                JSONObject startEvent = new JSONObject();
                pullEventService.add(startEvent, "pull_id", id);
                pullEventService.add(startEvent, "request_id", requestTime);
                pullEventService.add(startEvent, "is_request", isRequest);
                pullEventService.add(startEvent, "reason", reason);
                pullEventService.add(startEvent, "scene_id", sceneId);
                pullEventService.add(startEvent, "is_active", isActive);
                pullEventService.sendEvent(false, "pull_start", startEvent);
                break;
            case MSG_REQUEST_PULL_INTERNAL_SINGLE_TASK:
            case MSG_REQUEST_PULL_INTERNAL_RED_BADGE_TASK:
            case MSG_REQUEST_PULL_INTERNAL_LOCAL_PUSH_TASK:
                // Scheduled requests skip the first settings gate, so a feature that is not due
                // goes on to the request step, where an empty set of bits ends it without sending.
                requestPullInternal(true);
                break;
            case MSG_SHOW_RED_BADGE_DELAY_TASK:
                tryShowRedBadge((RedBadgeRule) message.obj, false);
                break;
            case MSG_SHOW_LOCAL_PUSH:
                tryShowLocalPush((JSONObject) message.obj);
                break;
            case MSG_SHOW_ALL_DELAY_TASK:
                Object[] redBadgeCache_ = null;
                // The queue is copied and cleared under its lock, then shown outside it, because
                // tryShowRedBadge locks and adds to the same list when the app is still in
                // foreground.
                synchronized (redBadgeQueue) {
                    redBadgeCache_ = redBadgeQueue.toArray();
                    redBadgeQueue.clear();
                }
                for (Object rb_ : redBadgeCache_) {
                    tryShowRedBadge((RedBadgeRule) rb_, false);
                }
                // The pending red badge state is cleared after the drain, even if some badges went
                // back into the queue.
                PushServiceProvider.getInstance().getSettings().updateRedBadgeShowState(false);
                Object[] localPushCache = null;
                synchronized (localPushQueue) {
                    localPushCache = localPushQueue.toArray();
                    localPushQueue.clear();
                }
                for (Object lp_ : localPushCache) {
                    tryShowLocalPush((JSONObject) lp_);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the pull for this process once, if it holds the lock and the scene's api_strategy
     * allows red badge or local push. Settings from compose may replace the stored api_strategy
     * first. On success it stores the configuration, creates pendingRules, the thread and the
     * handler, and posts MSG_DO_REQUEST. The scene id is saved whether or not the lock is held.
     */
    public void start(PullConfiguration configuration) {
        if (this.started.compareAndSet(false, true)) {
            // In the smp process the lock is taken here, since initOnApplication's runnable starts
            // nothing there.
            if (ProcessUtils.isSmpProcess(PushServiceLocator.getInstance().getPushService().getConfiguration().context)) {
                initOnApplication();
            }
            if (lockAcquired) {
                PushServiceProvider.getInstance().getSettings().localSettings.setCurPullSceneId(configuration.getSceneId());
                PullLog.info("PullServiceImpl", "LockEdSuccess in " + configuration.getProcessName() + " process, try start");
                PullSettingsStore pullSettingsStore = PushServiceProvider.getInstance().getSettings();
                JSONObject dirtyDataJson = configuration.getSettingsFromCompose();
                if (dirtyDataJson != null) {
                    // A compose api_strategy of -1 or a missing key leaves the stored strategy as
                    // it is.
                    int apiStrategy = dirtyDataJson.optInt("api_strategy", -1);
                    dirtyDataJson.optString("red_badge_strategy");
                    if (apiStrategy != -1) {
                        pullSettingsStore.onlineSettings.setApiStrategy(apiStrategy);
                    }
                }
                PullSettingsStore strategySettings = PushServiceProvider.getInstance().getSettings();
                int sceneId = configuration.getSceneId();
                // Either feature bit of the scene is enough: 0x10 alone allows scene 1, 0x1000
                // alone allows scene 2, and other scene ids never start.
                boolean isAllowUseNewApi = sceneId == 1
                        ? (strategySettings.onlineSettings.getApiStrategy() & 1) == 1
                                || (strategySettings.onlineSettings.getApiStrategy() & 0x10) == 16
                        : sceneId == 2
                                && ((strategySettings.onlineSettings.getApiStrategy() & 0x100) == 256
                                        || (strategySettings.onlineSettings.getApiStrategy() & 0x1000) == 4096);
                if (isAllowUseNewApi) {
                    PullLog.info("PullServiceImpl", "start on " + configuration.getProcessName() + " process success");
                    this.configuration = configuration;
                    // Created before the handler so the first request, which may fill it, finds it
                    // ready.
                    pendingRules = new HashMap<>();
                    handlerThread = new HandlerThread("pullThread");
                    handlerThread.start();
                    handler = new WeakHandler(handlerThread.getLooper(), this);
                    handler.sendEmptyMessage(MSG_DO_REQUEST);
                } else {
                    PullLog.info("PullServiceImpl", "start for " + configuration.getProcessName() + " process, isAllowUseNewApi is false, do nothing");
                }
            } else {
                PullLog.debug("PullServiceImpl", "start for " + configuration.getProcessName() + " process, LockEd failed, do nothing");
                PullSettingsStore pullSettingsStore = PushServiceProvider.getInstance().getSettings();
                pullSettingsStore.localSettings.setCurPullSceneId(configuration.getSceneId());
            }
        } else {
            PullLog.info("PullServiceImpl", "start for " + configuration.getProcessName() + " process, has started , do nothing");
        }
    }

    /**
     * Shows a local push now, later or after the app goes to background, based on
     * show_interval_after_background_in_second. -1 shows now in any state, and other negative
     * values also show now. 0 or more needs background: long enough background time shows it, a
     * shorter one posts a delayed retry, and foreground puts it in localPushQueue.
     */
    public void tryShowLocalPush(JSONObject pushBody) {
        PullLog.info("PullServiceImpl",
                     "try showLocalPush in " + configuration.getProcessName() + " process ,pushBodyJsonObject is  " + pushBody.toString());
        // A missing key gives 0, which means the push waits for background but no extra time.
        int showIntervalAfterBackgroundInSecond = pushBody.optInt("show_interval_after_background_in_second");
        if (showIntervalAfterBackgroundInSecond == -1) {
            PullLog.info("PullServiceImpl",
                         "localPush tryShow in " + configuration.getProcessName() + " process " + "because cur localPush allow tryShow on foreground");
            showLocalPushNow(pushBody);
        } else {
            long showIntervalAfterBackgroundInMill = showIntervalAfterBackgroundInSecond * 1000;
            PullLog.info("PullServiceImpl",
                         "localPush tryShow in " + configuration.getProcessName() + " process, showIntervalAfterBackgroundInMill is " +
                                 showIntervalAfterBackgroundInMill + " mill , mIsInBackGround is " + inBackground);
            if (showIntervalAfterBackgroundInMill >= 0) {
                if (inBackground) {
                    long currentTime = SystemClock.uptimeMillis();
                    long curBackgroundInterval = currentTime - this.backgroundSince;
                    // Background time is uptime now minus backgroundSince: with 30 seconds
                    // required and 10000 ms passed, a retry is posted after 20000 ms.
                    if (curBackgroundInterval >= showIntervalAfterBackgroundInMill) {
                        PullLog.info("PullServiceImpl",
                                     "localPush tryShow in " + configuration.getProcessName() + " process because " +
                                             "app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill");
                        showLocalPushNow(pushBody);
                    } else {
                        long needWaitInterval = showIntervalAfterBackgroundInMill - curBackgroundInterval;
                        PullLog.info("PullServiceImpl", "localPush  will tryShow in " + configuration.getProcessName() + " process after  " +
                                                                     needWaitInterval + " mill because app is in" + " background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                        Message msg = handler.obtainMessage(MSG_SHOW_LOCAL_PUSH, pushBody);
                        handler.sendMessageDelayed(msg, needWaitInterval);
                    }
                } else {
                    PullLog.info("PullServiceImpl", "localPush  not tryShow in " + configuration.getProcessName() + " process because cur localPush need" +
                            " tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    // Locked because MSG_SHOW_ALL_DELAY_TASK drains this queue on the pull thread.
                    synchronized (localPushQueue) {
                        localPushQueue.add(pushBody);
                    }
                }
            } else {
                showLocalPushNow(pushBody);
            }
        }
    }

    /**
     * Caches a reusable badge, then shows it now, later or after the app goes to background.
     * tryShowOnce true stops the cache write, which the failure path relies on. Unlike local push,
     * a wait of 0 seconds shows at once even in foreground.
     */
    public void tryShowRedBadge(RedBadgeRule redBadgeBody, boolean tryShowOnce) {
        if (redBadgeBody == null) {
            PullLog.info("PullServiceImpl",
                         "redBadge will not be show in " + configuration.getProcessName() + " process because redBadgeBody is null");
            return;
        }
        PullLog.info("PullServiceImpl",
                     "try tryShowRedBadge in " + configuration.getProcessName() + " process ,redBadgeBody.allowReUse is  " + redBadgeBody.allowReuse);
        // A badge whose rule allows reuse is saved as the fallback for a later failed request.
        if (!tryShowOnce && redBadgeBody.allowReuse == 1) {
            PullSettingsStore settingsStore = PushServiceProvider.getInstance().getSettings();
            String toAdd = redBadgeBody.toString();
            if (!TextUtils.isEmpty(toAdd)) {
                settingsStore.localSettings.setCachedRedBadge(toAdd);
            }
        }
        long showIntervalAfterBackgroundInSecond = redBadgeBody.showIntervalAfterBackgroundInSecond;
        // -1 shows in any state; 0 and other negative values reach the last branch and are shown
        // at once too.
        if (showIntervalAfterBackgroundInSecond == -1) {
            PullLog.info("PullServiceImpl",
                         "redBadge tryShow in " + configuration.getProcessName() + " process " + "because cur redBadge allow tryShow on foreground");
            showRedBadgeNow(redBadgeBody);
        } else {
            // Seconds to milliseconds through SECOND_IN_MILLIS, e.g. 120 gives 120000.
            long showIntervalAfterBackgroundInMill = showIntervalAfterBackgroundInSecond * DateUtils.SECOND_IN_MILLIS;
            if (showIntervalAfterBackgroundInMill > 0) {
                if (inBackground) {
                    long currentTime = SystemClock.uptimeMillis();
                    long curBackgroundInterval = currentTime - this.backgroundSince;
                    // Same timing rule as for local pushes: with 120000 ms required and 50000
                    // passed, MSG_SHOW_RED_BADGE_DELAY_TASK is posted after 70000 ms.
                    if (curBackgroundInterval >= showIntervalAfterBackgroundInMill) {
                        PullLog.info("PullServiceImpl",
                                     "redBadge tryShow in " + configuration.getProcessName() + " process because " +
                                             "app is in background and curBackGroundInterval >= showIntervalAfterBackgroundInMill");
                        showRedBadgeNow(redBadgeBody);
                    } else {
                        Message msg = handler.obtainMessage(MSG_SHOW_RED_BADGE_DELAY_TASK, redBadgeBody);
                        long needWaitInterval = showIntervalAfterBackgroundInMill - curBackgroundInterval;
                        PullLog.info("PullServiceImpl", "redBadge  will tryShow in " + configuration.getProcessName() + " process after  " +
                                                                     needWaitInterval + " mill because app is in" + " background but curBackGroundInterval < showIntervalAfterBackgroundInMill");
                        handler.sendMessageDelayed(msg, needWaitInterval);
                    }
                } else {
                    PullLog.info("PullServiceImpl", "redBadge  not tryShow in " + configuration.getProcessName() + " process because cur redBadge need" +
                            " tryShow on backgroud but cur in foreground, add it to cache for next tryShow");
                    synchronized (redBadgeQueue) {
                        redBadgeQueue.add(redBadgeBody);
                    }
                    // The stored state says a badge is still waiting, which the next
                    // MSG_DO_REQUEST reports as a failed show if it is never cleared.
                    PushServiceProvider.getInstance().getSettings().updateRedBadgeShowState(redBadgeQueue.size() <= 0 ? false : true);
                }
            } else {
                PullLog.info("PullServiceImpl",
                             "redBadge tryShow in " + configuration.getProcessName() + " process because app is in background and showIntervalAfterBackgroundInMill <= 0");
                showRedBadgeNow(redBadgeBody);
            }
        }
    }
}
