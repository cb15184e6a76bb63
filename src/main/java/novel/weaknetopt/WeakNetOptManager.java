/*
 * Central state for the weak-network feature, kept in static fields shared by the listeners,
 * actions and dialog in this package. Grade changes set isTimeoutOptEnabled through a main-looper
 * handler, and TimeoutInterceptor reads that flag to apply per-request timeouts. A foreground
 * listener shows either the switch toast or the guide dialog when one is pending. The
 * multi-network methods turn Cronet on or off through CronetHelper, depending on multiNetworkState
 * and the remote config. Preferences and the download listener are created lazily on first use.
 */
package novel.weaknetopt;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.config.model.TimeoutOptConfig;
import app.config.model.VideoAutoSwitchConfig;
import app.image.LogUtils2;
import app.lifecycle.extra.RequestExtraInfo;
import app.lifecycle2.AppLifecycleMonitor;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.melveren.CronetHelper;
import app.melveren.extra.CookieRequestExtra;
import app.widget.scheme.ServiceLocator;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class WeakNetOptManager {
    public static final Lazy spLazy;
    /**
     * Written on the main thread by the handler, and cleared by the grade listener.
     * TimeoutInterceptor reads it on every request.
     */
    public static boolean isTimeoutOptEnabled;
    /**
     * Starts at 0, which the grade listener treats as not weak, so a first report of grade 0
     * changes nothing.
     */
    public static int lastWeakNetGrade;
    /**
     * The code here tests only -1, 5 and 6: -1 lets startMultiNetwork run, 5 lets
     * switchMultiNetwork toggle, and 6 lets a pending toast show.
     */
    public static int multiNetworkState = 1;
    public static final Lazy downloadListenerLazy;
    public static final AppLifecycleMonitor.ForegroundStateListener gradeListener;
    public static final Handler weakNetHandler;
    public static String weakNetConfig;

    public static final WeakNetOptManager INSTANCE = new WeakNetOptManager();
    /**
     * The foreground listener clears each flag after acting on it, and the toast takes priority
     * over the guide only while multiNetworkState is 6.
     */
    public static final AtomicBoolean pendingToast = new AtomicBoolean(false);
    public static final AtomicBoolean pendingGuide = new AtomicBoolean(false);
    public static final PopupReporter popupReporter = new PopupReporter();

    static {
        final Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so the delayed flag update runs on the main thread whichever
        // thread sent the message.
        weakNetHandler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Sent delayed after the network was graded as weak
                if (msg.what == 1001) {
                    // The config is read again when the message fires, so disabling it during the
                    // delay leaves the flag false.
                    isTimeoutOptEnabled = TimeoutOptConfig.fetchConfig().isEnable();
                    LogUtils2.infoLog("WeakNetOptManager", "handleMessage WEAK_NET_GRADE_CHANGED > isTimeOutOptEnable=" + WeakNetOptManager.isTimeoutOptEnabled);
                }
            }
        };

        // With SYNCHRONIZED, concurrent first calls to getPreferences open the preferences only
        // once.
        spLazy = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, PreferencesInitializer.INSTANCE);
        gradeListener = new AppLifecycleMonitor.ForegroundStateListener() {
            @Override
            public void onEnterForeground() {
                // At most one prompt per foreground entry. A pending toast wins only while the
                // state is 6. Otherwise a pending guide is posted, and a pending toast stays set
                // for a later entry.
                if (WeakNetOptManager.multiNetworkState == 6 && WeakNetOptManager.pendingToast.get()) {
                    WeakNetOptManager.INSTANCE.showWifiSwitchToast();
                    WeakNetOptManager.pendingToast.set(false);
                } else if (WeakNetOptManager.pendingGuide.get()) {
                    TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(taskCenter, "getDefault()");
                    // The guide is posted as a task rather than shown inline, and the flag is
                    // cleared right after posting, whether or not the task later finds an
                    // activity.
                    AppUtils.postTask(taskCenter, "showGuideDialog", ShowGuideDialogAction.INSTANCE);
                    WeakNetOptManager.pendingGuide.set(false);
                }
            }

            @Override
            public void onEnterBackground() {
            }
        };
        downloadListenerLazy = AppUtilsKt.lazyUnsafe(ListenerInitializer.INSTANCE);
    }

    public final SharedPreferences getPreferences() {
        // The first call forces the lazy value; the cast holds because PreferencesInitializer
        // returns SharedPreferences.
        Object value = spLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sp>(...)");
        return (SharedPreferences) value;
    }

    public final boolean isWifiLteSwitchOn() {
        SharedPreferences pref = getPreferences();
        VideoAutoSwitchConfig videoAutoSwitchV3 = (VideoAutoSwitchConfig) SsConfigManager.getSettings(IWifiSwitchToNetworkV370Config.class);
        if (videoAutoSwitchV3 == null) {
            // When the settings are absent, a default-constructed config stands in, so the null
            // check is needed.
            videoAutoSwitchV3 = new VideoAutoSwitchConfig(false, false, null, 7);
        }
        // A stored local choice overrides the remote config; with no stored value, the config's
        // autoSwitch decides.
        return pref.getBoolean("wifi_lte_local_switch",
                videoAutoSwitchV3.getAutoSwitch());
    }

    public final void showWifiSwitchToast() {
        long lastToastTime = getPreferences().getLong("wifi_lte_last_toast_time", 0L);
        int toastDisplayCount = getPreferences().getInt("wifi_lte_toast_display_count", 0);
        // The toast shows at most once per day and three times in total. A count of 2 with the
        // last toast on an earlier day posts and stores 3; a count of 3 never posts again.
        if (!AppUtilsKt.isSameDay(lastToastTime) && toastDisplayCount < 3) {
            TaskCenterProxy taskCenter = TaskCenterProxy.Holder.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(taskCenter, "getDefault()");
            AppUtils.postTask(taskCenter, "showWifiSwitchToNetToast", new ShowToastAction(toastDisplayCount));
        } else {
            LogUtils2.infoLog("WeakNetOptManager", "showWifiSwitchToNetToast fail, isDay=" + AppUtilsKt.isSameDay(lastToastTime) + " toastDisplayCount=" + toastDisplayCount);
        }
    }

    public final void startMultiNetwork() {
        // Acts only from state -1, and only turns Cronet on when the config's enabled flag is set;
        // it never turns it off.
        if (multiNetworkState == -1) {
            VideoAutoSwitchConfig videoAutoSwitchV3 = (VideoAutoSwitchConfig) SsConfigManager.getSettings(IWifiSwitchToNetworkV370Config.class);
            if (videoAutoSwitchV3 == null) {
                videoAutoSwitchV3 = new VideoAutoSwitchConfig(false, false, null, 7);
            }
            if (videoAutoSwitchV3.getEnabled()) {
                LogUtils2.infoLog("WeakNetOptManager", "startMultiNetworkMachine");
                CronetHelper.enableCronet(true);
            }
        }
    }

    public final void switchMultiNetwork(boolean enable) {
        // Enabling from -1 delegates to startMultiNetwork, and toggling happens only in state 5.
        // Disabling from -1, or any call in another state, does nothing.
        if (enable && multiNetworkState == -1) {
            startMultiNetwork();
        }
        else if (multiNetworkState == 5) {

            boolean switchEnable = false;
            if (enable) {
                // An active download blocks enabling: switchEnable stays false, so the call below
                // turns Cronet off even though enable was requested.
                boolean isDownloading = ServiceLocator.getService(IDownload.class).hasDownloads();
                if (isDownloading) {
                    LogUtils2.infoLog("WeakNetOptManager", "switchMultiNetwork enable=false, because isDownloading!");
                }
                switchEnable = !isDownloading;
            }

            LogUtils2.infoLog("WeakNetOptManager", "switchMultiNetwork > switchEnable=" + switchEnable);
            CronetHelper.enableCronet(switchEnable);
        }
    }

    // Applies the configured timeout to the listed API paths while the timeout optimization is on
    public static final class TimeoutInterceptor implements Interceptor {
        @Override
        public SsResponse<?> intercept(Interceptor.Chain chain) throws Exception {
            Intrinsics.checkNotNullParameter(chain, "chain");
            Request request = chain.request();
            // Both the flag and the path list gate the change; a null list counts as empty, so no
            // path matches.
            if (isTimeoutOptEnabled) {
                List<String> apiArray = TimeoutOptConfig.fetchConfig().getApiArray();
                if ((apiArray == null ? EmptyList.INSTANCE : apiArray).contains(request.getPath())) {
                    RequestExtraInfo requestExtra = null;
                    Object extraInfo = request.getExtraInfo();
                    // Only a CookieRequestExtra receives the timeout; any other extra or none
                    // leaves the request unchanged before it proceeds.
                    if (extraInfo instanceof CookieRequestExtra) {
                        requestExtra = (CookieRequestExtra) extraInfo;
                    }
                    if (requestExtra != null) {
                        // The timeout is read from the config on every matching request.
                        requestExtra.timeoutTime = TimeoutOptConfig.fetchConfig().getTimeoutTime();
                        request.setExtraInfo(requestExtra);
                        LogUtils2.debugLogAlt("WeakNetOptManager", "set timeout for (" + request.getPath() + ") timeoutTime=" + requestExtra.timeoutTime);
                    }
                    SsResponse<?> proceed2 = chain.proceed(request);
                    Intrinsics.checkNotNullExpressionValue(proceed2, "chain.proceed(request)");
                    return proceed2;
                }
            }
            SsResponse<?> proceed = chain.proceed(request);
            Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(request)");
            return proceed;
        }
    }
}
