/*
 * Observer of String results, tagged with a page, that reports onNetLost to its connection
 * callback whenever onEmpty is called.
 */
package app.image;

import app.rx.main.FallbackObserver;

public class NetworkCallbackRequest extends FallbackObserver<String> {
    public final NetworkStateMonitor.ConnectionCallback callback;

    public NetworkCallbackRequest(NetworkStateMonitor monitor, String pageTag, NetworkStateMonitor.ConnectionCallback callback) {
        super(pageTag);
        this.callback = callback;
    }

    @Override
    public void onEmpty() {
        callback.onNetLost();
    }

}
