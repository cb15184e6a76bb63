package app.sdk.common.channel.ws;

import com.bytedance.common.wschannel.app.IWsApp;

import java.util.Map;

/**
 * The apps registered on a channel, by channel id.
 */
public interface WsAppProvider {
    Map<Integer, IWsApp> getApps();

    void setApps(Map<Integer, IWsApp> apps);
}
