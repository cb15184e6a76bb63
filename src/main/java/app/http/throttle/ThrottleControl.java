/*
 * Decides how long an outgoing HTTP call should be held back, and is registered with SsHttpCall as
 * its throttle hook when the singleton is first built. Per-app delays come from a DelayConfig
 * chosen by applyScenario, which resets every delay field under the instance lock and installs
 * either URL-rule delays or URL-prefix delays. getDelayTimeByApp reads those fields and records
 * each call it delays. Dispatch delays come from the shared DelayManager action list, matched by
 * host and by request tags built from LaunchState and foreground state.
 */
package app.http.throttle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import app.httpdns.resolver.delay.DelayAction;
import app.httpdns.resolver.delay.DelayManager;
import app.httpdns.resolver.delay.DelayResults;
import app.lifecycle.LaunchState;
import app.lifecycle.thread.DelayedTask;
import app.lifecycle.thread.TaskManager;
import app.lifecycle.thread.ThreadType;
import app.httpdns.scene.AccountCallHelper;
import app.httpdns.scene.AccountCallHelper.LaunchScenario;
import app.httpdns.util.DeviceUtils;
import app.httpdns.util.KeyValueParser;
import app.httpdns.util.UrlUtils;
import push.util.PushUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.SsHttpCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public class ThrottleControl implements SsHttpCall.IHttpCallThrottleControl {
    /**
     * Per-scenario delay settings; applyScenario looks a scenario up here and treats a missing
     * entry as "no app delay".
     */
    public final Map<LaunchScenario, DelayConfig> configs;
    public boolean appDelayEnabled;
    public boolean useAppTags;
    public int coldStartDelay;
    public int defaultDelay;
    /**
     * In URL-rule mode this set is handed to PushUtils.matchesDelayRule to decide whether a URL
     * gets defaultDelay.
     */
    public Set<String> delayUrls;
    /**
     * In prefix mode, maps a URL prefix to its delay in milliseconds.
     */
    public Map<String, Integer> appDelays;
    public static ThrottleControl instance;
    /**
     * Last delay handed out per URL since the most recent applyScenario, which clears it;
     * delayedCount is never reset, so it keeps counting across scenarios.
     */
    public final Map<String, Integer> delayedUrls;
    public final AtomicInteger delayedCount;

    public ThrottleControl(Context context) {
        configs = new ConcurrentHashMap<>();
        appDelayEnabled = false;
        useAppTags = false;
        coldStartDelay = 1000;
        defaultDelay = 100;
        delayUrls = new CopyOnWriteArraySet<>();
        appDelays = new ConcurrentHashMap<>();
        delayedUrls = new ConcurrentHashMap<>();
        delayedCount = new AtomicInteger(0);
        context.getApplicationContext();
    }

    /**
     * Double-checked creation: the first caller builds the instance and installs it in SsHttpCall,
     * and later calls ignore their context.
     */
    public static ThrottleControl getInstance(Context context) {
        if (instance == null) {
            synchronized (ThrottleControl.class) {
                if (instance == null) {
                    instance = new ThrottleControl(context);
                    SsHttpCall.setThrottleControl(instance);
                }
            }
        }
        return instance;
    }

    public void applyScenario(LaunchScenario scenario) {
        // The config is read before taking the lock; everything after it is reset first so no
        // value from the previous scenario survives.
        DelayConfig config = configs.get(scenario);
        synchronized (this) {
            useAppTags = false;
            appDelayEnabled = false;
            appDelays = new ConcurrentHashMap<>();
            defaultDelay = 100;
            delayUrls = new CopyOnWriteArraySet<>();
            coldStartDelay = 1000;
            delayedUrls.clear();
            if (config == null) {
                appDelayEnabled = false;
            } else if (!config.delayUrls.isEmpty()) {
                appDelayEnabled = true;
                defaultDelay = config.defaultDelay;
                delayUrls = config.delayUrls;
                coldStartDelay = config.coldDelay;
            } else if (!config.tagDelays.isEmpty()) {
                appDelayEnabled = true;
                useAppTags = true;
                appDelays = config.tagDelays;
                coldStartDelay = config.defaultColdDelay;
            }
        }
        // Publishes the scenario for other code even when no delay is enabled.
        AccountCallHelper.currentScenario = scenario;
        // Only a cold start with delays active schedules a DelayedTask built with coldStartDelay.
        // Its run re-enters this method with Default, which resets the fields again and, because
        // the scenario is no longer ColdStart, schedules nothing further.
        if (scenario == LaunchScenario.ColdStart && appDelayEnabled) {
            // Fall back to the default scenario once the cold start delay has passed
            TaskManager.getExecutor(ThreadType.NETWORK).submit(new DelayedTask(coldStartDelay, 0L) {
                @Override
                public void run() {
                    applyScenario(LaunchScenario.Default);
                }
            });
        }
    }
    @Override
    public int getDelayTimeByApp(String urlStr) {
        // Fields are copied to locals once so a concurrent applyScenario cannot mix the mode flag
        // from one scenario with the map from another during this call.
        boolean useAppTags = this.useAppTags;
        int delay = 0;
        Map<String, Integer> appDelays = this.appDelays;
        if (useAppTags && appDelays != null) {
            // The first non-empty prefix that the url starts with decides the delay
            for (String tag : appDelays.keySet()) {
                if (!TextUtils.isEmpty(tag) && urlStr.startsWith(tag)) {
                    Integer appDelay = appDelays.get(tag);
                    if (appDelay != null) {
                        delay = appDelay;
                    }
                    break;
                }
            }
        } else if (!useAppTags && PushUtils.matchesDelayRule(urlStr, delayUrls)) {
            delay = defaultDelay;
        }
        // Only positive delays are recorded: a defaultDelay of 0 returns 0 and touches neither
        // delayedCount nor delayedUrls.
        if (delay > 0) {
            delayedCount.incrementAndGet();
            delayedUrls.put(urlStr, delay);
        }
        return delay;
    }
    @Override
    public int getDispatchDelayTime(String urlCharSequence, String tag) {
        DelayManager manager = DelayManager.getInstance();
        if (Logger.debug()) {
            Logger.d(DelayManager.TAG, "getDelayResultForUrl: " + urlCharSequence);
        }
        // An illegal URL skips the lock and the action list entirely and falls through to return
        // 0.
        boolean legal = UrlUtils.isLegalUrl(urlCharSequence);
        int delay = 0;
        if (legal) {
            // The read lock is held for the whole scan, so the action list cannot be replaced
            // mid-loop; the finally releases it on every exit, including the early return inside
            // the try.
            manager.lock.readLock().lock();
            try {
            // Single-slot holder for the delay; it only becomes non-zero on a DISPATCH_DELAY
            // branch, and that branch always ends the loop, so the result is the first matching
            // action's delay or 0.
            ArrayList<Integer> delayHolder = new ArrayList<>();
            delayHolder.add(0, 0);
            for (DelayAction action : manager.actions) {
                if (Logger.debug()) {
                    Logger.d(DelayManager.TAG, "current action priority is " + action.priority);
                }
                String actionTag = DelayAction.TAG;
                Logger.d(actionTag, "take delay action");
                DelayResults.Result result;
                // A disabled action or an empty URL resets the slot to 0 and moves on to the next
                // action.
                if (action.isEnabled() && !TextUtils.isEmpty(urlCharSequence)) {
                    Uri uri = Uri.parse(urlCharSequence);
                    if (uri.getHost() != null && action.matches(uri)) {
                        // An action with no tag conditions matches on host alone and always
                        // delays, even when getDelayTime is 0.
                        if (action.tagMap.isEmpty()) {
                            delayHolder.set(0, action.getDelayTime());
                            if (Logger.debug()) {
                                Logger.d(actionTag,
                                        "tnc tag map is empty, result delay time is " + delayHolder.get(0));
                            }
                            result = DelayResults.Result.DISPATCH_DELAY;
                        } else if (!LaunchState.tagEnabled.get()) {
                            if (Logger.debug()) {
                                Logger.d(actionTag, "this action with tag is not enabled");
                            }
                            result = DelayResults.Result.DISPATCH_NONE;
                        } else {
                            String tagString;
                            // An empty tag still has to parse successfully to reach the matching
                            // step. Its "s" and "p" values never survive, because both keys are
                            // overwritten below for every request.
                            if ("".equals(tag)) {
                                tagString = "s=0;p=0";
                            } else {
                                tagString = tag;
                            }
                            Map<String, String> requestTags = new HashMap<>();
                            ArrayList<Pair<String, String>> pairs = new ArrayList<>();
                            if (KeyValueParser.parse(tagString, ";", "=", pairs)) {
                                for (Pair<String, String> pair : pairs) {
                                    requestTags.put(pair.first, pair.second);
                                }
                                LaunchState.StartType normalStart = LaunchState.StartType.NormalStart;
                                String startValue = Integer.toString(normalStart.getValue());
                                // Checking the duration here is a side effect on shared state: a
                                // lookup can permanently move LaunchState.currentStart back to the
                                // normal start type for all later callers.
                                if (LaunchState.currentStart != normalStart) {
                                    if (Logger.debug()) {
                                        Logger.d(LaunchState.tag,
                                                "get coldDuration hostDuration warmDuration "
                                                + LaunchState.coldDuration.get() + LaunchState.hotDuration.get()
                                                + LaunchState.warmDuration.get());
                                    }
                                    // Return to a normal start once the current start type's duration check passes
                                    switch (LaunchState.currentStart.ordinal()) {
                                        case 1:
                                            if (LaunchState.isTimedOut(LaunchState.appStartTime.get(), LaunchState.coldDuration.get())) {
                                                LaunchState.currentStart = normalStart;
                                            }
                                            break;
                                        case 2:
                                            if (LaunchState.isTimedOut(LaunchState.appStartTime.get(), LaunchState.hotDuration.get())) {
                                                LaunchState.currentStart = normalStart;
                                            }
                                            break;
                                        case 3:
                                            if (LaunchState.isTimedOut(LaunchState.appStartTime.get(), LaunchState.warmDuration.get())) {
                                                LaunchState.currentStart = normalStart;
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                    LaunchState.StartType startType = LaunchState.currentStart;
                                    startValue = Integer.toString(startType.getValue());
                                }
                                requestTags.put("s", startValue);
                                Context context = DelayManager.getInstance().context;
                                // "p" is the inverted foreground flag: a foreground app gives 1^1
                                // = "0", a background app gives 0^1 = "1", and a missing context
                                // is treated as foreground, giving "0".
                                requestTags.put("p", Integer.toString((context != null ? DeviceUtils.isForeground(context) ? 1 : 0 : 1) ^ 1));
                                if (Logger.debug()) {
                                    Logger.d(DelayAction.TAG, "request tag string is " + tagString);
                                }
                                // Every tag configured on the action must match the request's value
                                result = DelayResults.Result.DISPATCH_DELAY;
                                // Example: tagMap {s: {"0"}, p: {"1"}} with computed s="0" and
                                // p="0" fails on p, so this action yields DISPATCH_NONE and the
                                // next action is tried. Keys in requestTags that tagMap does not
                                // name are ignored.
                                for (Map.Entry<String, Set<String>> entry : action.tagMap.entrySet()) {
                                    String value = requestTags.get(entry.getKey());
                                    if (value == null) {
                                        result = DelayResults.Result.DISPATCH_NONE;
                                        break;
                                    }
                                    if (!entry.getValue().contains(value)) {
                                        result = DelayResults.Result.DISPATCH_NONE;
                                        break;
                                    }
                                }
                                if (result == DelayResults.Result.DISPATCH_DELAY) {
                                    delayHolder.set(0, action.getDelayTime());
                                }
                                if (Logger.debug()) {
                                    String logTag = DelayAction.TAG;
                                    Logger.d(logTag, "match tag result is " + result);
                                    Logger.d(logTag, "will delay time is " + delayHolder.get(0));
                                    Logger.d(logTag, "request tag map is " + requestTags);
                                    Logger.d(logTag, "tnc tag map is " + action.tagMap);
                                }
                            } else {
                                // A tag string that KeyValueParser rejects makes this action a
                                // non-match rather than an error.
                                result = DelayResults.Result.DISPATCH_NONE;
                            }
                        }
                    } else {
                        result = DelayResults.Result.DISPATCH_NONE;
                    }
                } else {
                    delayHolder.set(0, 0);
                    result = DelayResults.Result.DISPATCH_NONE;
                }
                // Non-matching actions fall through to the next one, in the manager's list order.
                if (result != DelayResults.Result.DISPATCH_DELAY) {
                    continue;
                }
                if (Logger.debug()) {
                    Logger.d(DelayManager.TAG, "the url has been delayed by delay action, skip follow-up actions");
                }
                break;
            }
            return delayHolder.get(0);
            } finally {
                manager.lock.readLock().unlock();
            }
        }
        if (Logger.debug()) {
            Logger.d(DelayManager.TAG, "illegal url");
        }
        return delay;
    }
    @Override
    public boolean isAppDelayHandleEnable() {
        // Reflects the last applyScenario; false until one is applied with a config that has URL
        // rules or prefix delays.
        return appDelayEnabled;
    }
    @Override
    public boolean isDispatchDelayEnabled() {
        // True whenever the manager holds any action, even if every action is disabled; per-action
        // enablement is only checked in getDispatchDelayTime.
        return !DelayManager.getInstance().actions.isEmpty();
    }
    /**
     * Which fields apply depends on the mode: URL-rule mode uses delayUrls, defaultDelay and
     * coldDelay, while prefix mode uses tagDelays and defaultColdDelay.
     */
    public static class DelayConfig {
        public int coldDelay;
        public int defaultColdDelay;
        public int defaultDelay;
        public Set<String> delayUrls;
        public Map<String, Integer> tagDelays;
        public DelayConfig() {
            tagDelays = new ConcurrentHashMap<String, Integer>();
            delayUrls = new CopyOnWriteArraySet<String>();
            defaultColdDelay = 1000;
            defaultDelay = 100;
            coldDelay = 1000;
        }
    }
}
