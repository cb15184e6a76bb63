/*
 * Connects the app's WebSocket channel to the sync library's WsBridge interface. isConnected may
 * start the channel dispatcher, then combines the manager's connected flag with the channel's own
 * state and reports the outcome as an analytics event. setCallback stores the library's event
 * callback in ElbeRiaLauncher, whose payload listener reads it. sendMessage logs the message ids,
 * forwards the message to WsChannelManager, and logs instead of throwing if that fails.
 */
package app.elberia;

import lib.bytedance.bytesync.api.WsBridge;
import lib.bytedance.bytesync.api.WsEventCallback;
import lib.bytedance.ws.channel.WsChannelSdk;
import lib.bytedance.ws.channel.util.ChannelParamsFactory;
import app.report2.ReportManager;
import app.image.LogUtils2;
import app.util2.AppUtils;
import analytics.event.Params;

import com.bytedance.common.wschannel.WsConstants;
import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.fenrivel.novel.wschannel.WsChannelManager;

public final class ElbeRiaBridge implements WsBridge {
    @Override
    public boolean isConnected() {
        boolean inited = WsChannelManager.getInstance().connected;
        WsChannelManager.getInstance().getClass();
        boolean result = true;
        boolean wsChannelConnected;
        try {
            WsChannelSdk.Config config = WsChannelSdk.config;
            // The dispatcher is started when there is no config or the config asks for auto-start.
            // A missing SDK field shows up as a NullPointerException, which is logged and counted
            // as disconnected.
            if (config == null || config.autoStart) {
                WsChannelSdk.dispatcher.start(WsChannelSdk.application, ChannelParamsFactory.create(WsChannelSdk.application, WsChannelSdk.options));
            }
            wsChannelConnected = WsConstants.isWsChannelConnected(1);
        } catch (NullPointerException e) {
            LogUtils2.errorLogAlt("WsChannel_Manager", AppUtils.newBuilderWithText("wsChannel dispatcher failed, error msg: ").append(e.getMessage()).toString());
            wsChannelConnected = false;
        }
        LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", "isConnect: " + wsChannelConnected + ", isInited: " + inited);
        // Both flags must be true: a connected channel with a manager that is not inited still
        // yields false.
        if (!wsChannelConnected || !inited) {
            result = false;
        }
        Params params = new Params();
        params.put("result", result ? "true" : "false");
        ReportManager.reportEvent("byte_sync_is_connect", params);
        return result;
    }

    @Override
    public void setCallback(WsEventCallback callback) {
        ElbeRiaLauncher elbeRiaLauncher = ElbeRiaLauncher.INSTANCE;
        ElbeRiaLauncher.callback = callback;
    }

    @Override
    public void sendMessage(WsChannelMsg wsChannelMsg) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("send wsMsg,  channelId: ");
            // A null message is logged with null ids and is still passed on to the manager.
            sb.append(wsChannelMsg != null ? Integer.valueOf(wsChannelMsg.channelId) : null);
            sb.append(", logId: ");
            sb.append(wsChannelMsg != null ? Long.valueOf(wsChannelMsg.logId) : null);
            LogUtils2.infoLogAlt("ElbeRiaLaunchMgr", sb.toString());
            WsChannelManager.getInstance().sendMessage(wsChannelMsg);
        } catch (Exception e) {
            LogUtils2.errorLogAlt("ElbeRiaLaunchMgr", AppUtils.appendExceptionMessage(e, AppUtils.newBuilderWithText("send wsMsg failed, error msg: ")));
        }
    }
}
