/*
 * Holds process-wide state that ThrottleCallAdapter uses to hold back chosen startup requests. A
 * volatile flag and a shared lock object form a one-way gate: calls wait on the lock while the
 * flag is false, and endIntercept sets it and wakes them. The request list and timing values come
 * lazily from remote settings, with built-in defaults when none are present.
 */
package app.network.intercept;

import app.image.LogUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.RequestListConfig;
import app.util2.AppUtils;

import com.fenrivel.novel.ssconfig.settings.ILaunchRequestOptV415Config;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReqIntercept {

    public static final ReqIntercept INSTANCE = null;

    public static final Lazy<RequestListConfig> config$delegate;
    /**
     * Only endIntercept writes this flag, and only ever to true, so once interception ends it
     * stays ended.
     */
    public static volatile boolean endIntercepted = false;
    public static final Object lock = new Object();

    public static final void endIntercept(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (!endIntercepted) {
            LogUtils.debugLog("ReqInterceptManager", AppUtils.concatTwo("endIntercept source: ", source));
            // Setting the flag before taking the lock lets a caller that re-checks it under the
            // lock skip waiting entirely.
            endIntercepted = true;
            synchronized (lock) {
                // notifyAll must be called while holding the lock or Object throws
                // IllegalMonitorStateException; it wakes every ThrottledCall blocked in lock.wait.
                lock.notifyAll();
            }
        }
    }

    static {
        // ConfigDefaults runs on the first getConfig call, so settings are not read when the class
        // loads.
        config$delegate = AppUtilsKt.lazyUnsafe(ConfigDefaults.INSTANCE);
    }

    public static final RequestListConfig getConfig() {
        return config$delegate.getValue();
    }

    static final class ConfigDefaults extends Lambda implements Function0 {
        public static final ConfigDefaults INSTANCE = new ConfigDefaults();

        ConfigDefaults() {
            super(0);
        }

        public final Object invoke() {
            Object config =
                    SsConfigManager.getSettings(ILaunchRequestOptV415Config.class);
            // Without a remote setting, a fallback of seven request paths is built and the two
            // numbers are passed straight to RequestListConfig.
            if (config == null) {
                List<String> requestList = CollectionsKt.listOf(new String[]{
                        "/i18n_novel/userapi/ab/result/",
                        "/bytebench/api/sdk/device/strategy/meta",
                        "/bytebench/api/sdk/device/score",
                        "/i18n_novel/userapi/report_user_info/v1/",
                        "/i18n_novel/search/scroll_recommend/v1/",
                        "/share_strategy/v2/init/",
                        "/api/author/home/event/counts/v0/"
                });
                config = new RequestListConfig(requestList, 3000, 1000);
            }

            return config;
        }
    }
}
