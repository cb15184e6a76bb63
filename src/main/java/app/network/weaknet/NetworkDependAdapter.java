/*
 * Supplies the network library's adapter with app identity values and reacts to its callbacks.
 * RTT, throughput and effective connection type callbacks are reposted as events, and the
 * estimates are also copied into NetworkStateMonitor. Multi-network state changes drive the
 * WiFi-plus-LTE flow. State 5 reports an exposure, then either guides the user to enable the
 * feature or switches networks. State 6 reports success, attaches a download listener and shows a
 * toast, and state -1 removes that listener. The flow after the exposure report is gated on an
 * available network and an enabled remote config, and its shared state lives in WeakNetOptManager
 * statics.
 */
package app.network.weaknet;

import analytics.event.Params;
import app.channel.ChannelChecker;
import app.config.model.VideoAutoSwitchConfig;
import app.connectivity.NetworkUtils;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;
import app.lifecycle2.AppInfo;
import app.lifecycle2.AppLifecycleMonitor;
import novel.weaknetopt.ShowGuideDialogAction;
import novel.weaknetopt.WeakNetOptManager;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.melveren.adapter.BaseNetworkAdapter;
import app.melveren.adapter.ConnectionTypeEvent;
import app.melveren.adapter.RttEstimateEvent;
import app.util2.AppUtils;
import app.widget.scheme.ServiceLocator;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.AppLog;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.download.IDownload;
import com.fenrivel.novel.ssconfig.settings.IWifiSwitchToNetworkV370Config;

import java.util.Objects;

public class NetworkDependAdapter extends BaseNetworkAdapter {

    public static NetworkDependAdapter INSTANCE = new NetworkDependAdapter();

    @Override
    public void onRTTOrThroughputEstimatesComputed(int httpRttMs, int transportRttMs, int downstreamThroughputKbps) {
        // 网络质量变化
        if (Logger.debug()){
            Logger.d("CronetDependAdapter","onRTTOrThroughputEstimatesComputed httpRtt = " + httpRttMs + ", transportRttMs = " + transportRttMs  + ",downstreamThroughputKbps = " + downstreamThroughputKbps);
        }
        // The event is posted first; the three estimates are then stored under the monitor's field
        // names in argument order: http RTT, transport RTT, then throughput.
        new RttEstimateEvent(this, "NetWork-Event", httpRttMs, transportRttMs, downstreamThroughputKbps).post();
        NetworkStateMonitor networkStateMonitor =  NetworkStateMonitor.INSTANCE;
        networkStateMonitor.connectCount = httpRttMs;
        networkStateMonitor.disconnectCount = transportRttMs;
        networkStateMonitor.errorCount = downstreamThroughputKbps;
    }

    @Override
    public void onEffectiveConnectionTypeChanged(int effectiveConnectionType) {
        // 网络类型变化，此处为预估类型
        if (Logger.debug()){
            Logger.d("CronetDependAdapter","onEffectiveConnectionTypeChanged state = " + effectiveConnectionType);
        }
        new ConnectionTypeEvent(this, "NetWork-Event", effectiveConnectionType).post();
    }

    @Override
    public boolean loggerDebug() {
        // Debug开关，Debug状态下输出日志
        return ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext());
    }

    @Override
    public String getAppId() {
        // 应用id
        return String.valueOf(8481);
    }

    @Override
    public String getAppName() {
        // 应用名称
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return "novelapp_m";
    }

    @Override
    public String getUserId() {
        // 用户id
        return AppLog.getUserIdString();
    }

    @Override
    public String getDeviceId() {
        // 设备id
        return AppLog.getDeviceId();
    }

    @Override
    public String getChannel() {
        // 分包渠道
        return AppInfo.getInstance(BaseApplication.getAppContext()).channel;
    }

    @Override
    public String getVersionCode() {
        // 内部版本号
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return "45417";
    }

    @Override
    public String getVersionName() {
        // 版本名称
        Objects.requireNonNull(AppInfo.getInstance(BaseApplication.getAppContext()));
        return "4.5.4";
    }

    /**
     * bypass boe 的 host / path 配置
     *
     * @return boe配置json
     */
    @Override
    public String getBypassBOEJSON() {
        // Passed to the library as a JSON string, with one path and two hosts in the bypass lists.
        return "{\"bypass_boe_path_list\":[\"/service/2/app_log_test/\"], \"bypass_boe_host_list\":[\"test-gateway-one.example\",\"test-gateway-two.example\"]}";
    }


    @Override
    public void onMultiNetworkStateChanged(int previousStateMultiNetwork, int currentStateMultiNetwork) {
        if (Logger.debug()){
            Logger.d("CronetDependAdapter","onMultiNetworkStateChanged prev state = " + previousStateMultiNetwork + ", curr state = " + currentStateMultiNetwork);
        }
        WeakNetOptManager manager = WeakNetOptManager.INSTANCE;

        // With no network available, nothing below runs, not even the log line or the exposure
        // report.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            return;
        }

        LogUtils2.infoLogAlt(
                "WeakNetOptManager",
            "onMultiNetworkStateChanged > previousState=" + previousStateMultiNetwork + " currentState=" + currentStateMultiNetwork
        );

        // 5: 等待用户开启，曝光上报
        if (currentStateMultiNetwork == 5) {
            VideoAutoSwitchConfig exposeConfig = (VideoAutoSwitchConfig) SsConfigManager.getSettings(IWifiSwitchToNetworkV370Config.class);
            // A missing config falls back to a default built with the same arguments as the enable
            // check; vid can still be null, and then it is left out of the params.
            String vid = (exposeConfig == null ? new VideoAutoSwitchConfig(false, false, null, 7) : exposeConfig).getVid();
            Params exposeParams = new Params();
            if (vid != null) {
                exposeParams.put("vid", vid);
            }
            ReportManager.onReport("wifilte_expose", exposeParams);
        }

        // 未拿到配置时按默认配置（关闭）处理
        VideoAutoSwitchConfig switchConfig = (VideoAutoSwitchConfig) SsConfigManager.getSettings(IWifiSwitchToNetworkV370Config.class);
        if (!(switchConfig == null ? new VideoAutoSwitchConfig(false, false, null, 7) : switchConfig).isEnable()) {
            // While disabled, multiNetworkState is not updated and keeps the last state seen while
            // enabled.
            LogUtils2.infoLogAlt("WeakNetOptManager", "onMultiNetworkStateChanged fail > abtest = false");
            return;
        }

        // Stored for every state that reaches this point, including -1 and values not handled
        // below.
        WeakNetOptManager.multiNetworkState = currentStateMultiNetwork;

        if (currentStateMultiNetwork == -1) {
            // 取消回调
            try {
                // Failures are ignored, including a missing download service; the listener is only
                // added in the state 6 branch, so it may never have been registered.
                IDownload download = ServiceLocator.getService(IDownload.class);
                download.removeListener((IDownload.Listener) WeakNetOptManager.downloadListenerLazy.getValue());
            } catch (Exception ignored) {
            }
            return;
        }

        if (currentStateMultiNetwork == 5) {
            // 设备是否用户开启了wifi&lte的能力
            boolean isEnableWifiLteLocal = manager.isWifiLteSwitchOn();
            IDownload downloadService = ServiceLocator.getService(IDownload.class);
            // hasDownloads is queried even on the guide path, where it only feeds the log.
            boolean isDownloading = downloadService.hasDownloads();
            LogUtils2.infoLogAlt("WeakNetOptManager", "currentState==TTMultiNetwork.STATE_WAIT_USER_ENABLE > isEnableWifiLteLocal=" + isEnableWifiLteLocal + " isDownloading=" + isDownloading);

            if (!isEnableWifiLteLocal) {
                boolean shouldShow = false;
                // Only reads the last guide time and display count; this method never updates
                // them.
                long lastShowTime = manager.getPreferences().getLong("wifi_lte_last_guide_time", 0);
                int showCount = manager.getPreferences().getInt("wifi_lte_guide_display_count", 0);

                // The guide shows at most once per day and only while fewer than 3 displays are
                // recorded. For example, last shown yesterday with count 2 passes, while count 3,
                // or any count shown today, fails.
                if (!AppUtilsKt.isSameDay(lastShowTime) && showCount < 3) {
                    shouldShow = true;
                } else {
                    LogUtils2.infoLogAlt("WeakNetOptManager", "checkAllowShowGuideUser fail, isDay=" + AppUtilsKt.isSameDay(lastShowTime) + " toastDisplayCount=" + showCount + "}");
                }

                if (shouldShow) {
                    // 引导弹窗
                    if (AppLifecycleMonitor.INSTANCE.isForeground()) {
                        // 在前台，直接显示
                        AppUtils.postTask(TaskCenterProxy.getDefault(), "showGuideDialog", ShowGuideDialogAction.INSTANCE);
                    } else {
                        // In the background only the pendingGuide flag is set, so the dialog waits
                        // until that flag is consumed.
                        WeakNetOptManager.pendingGuide.set(true);
                    }
                }
            } else {
                // 已开启时，非下载状态才切换
                manager.switchMultiNetwork(!isDownloading);
            }
        } else if (currentStateMultiNetwork == 6) {
            // 6: 切换成功，显示toast
            LogUtils2.infoLogAlt("WeakNetOptManager", "wifi switch network succeed!");
            // Adds the same lazily created listener that state -1 removes, so the two branches
            // pair up.
            ServiceLocator.getService(IDownload.class)
                .addListener((IDownload.Listener) WeakNetOptManager.downloadListenerLazy.getValue());
            ReportManager.onReport("switch_4g_success", new Params());
            // The same foreground split as the guide: show the toast now, or set pendingToast for
            // later.
            if(AppLifecycleMonitor.INSTANCE.isForeground()){
                manager.showWifiSwitchToast();
            }else{
                WeakNetOptManager.pendingToast.set(true);
            }
        }
    }
}
