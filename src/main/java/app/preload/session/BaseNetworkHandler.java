/*
 * Abstract play-event listener that also receives network change callbacks and handles coded
 * events.
 */
package app.preload.session;

import player.intercept.PlayEventListener;

/**
 * @Description 网络变化回调
 */
public abstract class BaseNetworkHandler extends PlayEventListener implements NetworkMonitor.NetworkChangeListener {

    public abstract boolean handleEvent(int code, String msg, int type);

    public static boolean handleEvent(BaseNetworkHandler handler, int code, String msg, int retryTime, int flag, Object object) {
        // Bit 4 of flag replaces retryTime with zero; e.g. flag 5 passes 0, while flag 1 passes
        // retryTime.
        return handler.handleEvent(code, msg, (flag & 4) != 0 ? 0 : retryTime);
    }
}
