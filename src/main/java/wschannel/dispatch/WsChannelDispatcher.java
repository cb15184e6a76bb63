/*
 * Receives WebSocket channel callbacks and fans them out. Method a handles connection events by
 * reporting the state, notifying every registered WsMessageListener and logging the state. Method
 * b logs and reports each incoming message before passing it to the same listeners. Both read the
 * listener list from WsChannelManager.getInstance() on each call, so listeners added later receive
 * later events.
 */
package wschannel.dispatch;

import app.image.LogUtils2;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;
import app.ws.listener.WsMessageListener;

import analytics.event.Params;

import b.a.o.i.m.c;

import com.bytedance.common.wschannel.model.WsChannelMsg;
import com.fenrivel.novel.wschannel.WsChannelManager;

import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WsChannelDispatcher implements c {

    /**
     * Synchronized lazy holder: the dispatcher is created once, by InstanceFactory, on first
     * access, even if several threads ask at once.
     */
    public static final Lazy<WsChannelDispatcher> instance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public WsChannelDispatcher() {
    }


    @Override
    public void a(b.a.o.i.q.b_2 connectEvent, JSONObject extra) {
        LogUtils2.infoLogAlt("WsChannel_Dispatcher", "onReceiveConnectEvent, " + connectEvent);

        Params params = new Params();
        b.a.o.i.q.c state = connectEvent.b_4;
        // A null state is sent as a null connect_state rather than skipped.
        params.put("connect_state", state != null ? Integer.valueOf(state.getTypeValue()) : null);
        ReportManager.reportEvent("ws_channel_connect", params);

        // Listeners are notified before the state check, so they get the event even when its state
        // is null.
        for (WsMessageListener listener : WsChannelManager.getInstance().listeners) {
            listener.onPayload(connectEvent, extra);
        }

        b.a.o.i.q.c state2 = connectEvent.b_4;
        if (state2 == null) {
            LogUtils2.errorLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("unknown wsChannel state, channelId = ").append(connectEvent.c).toString());
            return;
        }

        // Every branch only logs; CONNECT_FAILED and unexpected states log as errors, the rest as
        // info.
        switch (state2) {
            case CONNECTING:
                LogUtils2.infoLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("wsChannel is connecting, channelId = ").append(connectEvent.c).toString());
                return;
            case CONNECTED:
                LogUtils2.infoLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("wsChannel is connected, channelId = ").append(connectEvent.c).toString());
                return;
            case CONNECT_CLOSED:
                LogUtils2.infoLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("wsChannel is closed, channelId = ").append(connectEvent.c).toString());
                return;
            case CONNECT_FAILED:
                LogUtils2.errorLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("wsChannel is failed, channelId = ").append(connectEvent.c).toString());
                return;
            default:
                LogUtils2.errorLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("unknown wsChannel state, channelId = ").append(connectEvent.c).toString());
                break;

        }


    }

    @Override
    public void b(WsChannelMsg wsChannelMsg) {

        LogUtils2.infoLogAlt("WsChannel_Dispatcher", AppUtils.newBuilderWithText("channel ").append(wsChannelMsg.channelId).append(" received msg: ").append(wsChannelMsg).toString());
        // The message's string form is sent as the content of a ws_channel_receive_msg event.
        AppUtils.putPairAndSend("content", wsChannelMsg.toString(), "ws_channel_receive_msg");

        WsChannelManager manager = WsChannelManager.getInstance();
        LogUtils2.infoLogAlt("WsChannel_Manager", "receiveMsg, channelId: " + wsChannelMsg.channelId + ", logId: " + wsChannelMsg.logId);
        // Listeners run in list order on the calling thread; an exception from one stops the rest.
        for (WsMessageListener listener : manager.listeners) {
            listener.onMessage(wsChannelMsg);
        }
    }


    public static final WsChannelDispatcher EMPTY = null;

    /**
     * Marker-taking constructor used by InstanceFactory; the marker is ignored.
     */
    public /* synthetic */ WsChannelDispatcher(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
