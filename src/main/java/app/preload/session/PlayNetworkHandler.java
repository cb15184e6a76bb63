/*
 * Relays each network change to the tip provider that the play manager's current strategy creates,
 * doing nothing when the strategy or the provider is null.
 */
package app.preload.session;

import app.play.manager.PlayManager;
import player.intercept.PlayHandler;
import player.intercept.PlayManagerBase;

/**
 * @Description 网络变化事件处理接口组件
 */
public final class PlayNetworkHandler implements NetworkMonitor.NetworkChangeListener {

    @Override
    public void onNetworkChanged(int type, int state) {
        PlayManagerBase playManager = PlayManager.getInstance();
        // The cast requires the manager instance to be a PlayManager.
        PlayHandler handler = ((PlayManager) playManager).playStrategy;
        if (handler != null) {
            BaseNetworkHandler payTip = handler.createTipProvider();
            // The provider is itself a network change listener.
            if (payTip != null) {
                payTip.onNetworkChanged(type, state);
            }
        }
    }
}
