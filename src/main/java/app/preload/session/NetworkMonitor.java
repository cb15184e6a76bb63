/*
 * Fans out network access changes from the video engine's state callback to every registered
 * listener. Loading the class registers the single callback instance with the engine listener
 * through a weak reference. The callback then walks the synchronized static list and calls each
 * listener with the reported type and state, but only when status is zero.
 */
package app.preload.session;

import com.ss.ttvideoengine.MelveRenWorkListener;
import com.ss.ttvideoengine.TTNetworkStateCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NetworkMonitor {

    public interface NetworkChangeListener {
        void onNetworkChanged(int type, int state);
    }

    public static final class AccessChangeCallback implements TTNetworkStateCallback {
        public static final AccessChangeCallback instance = new AccessChangeCallback();

        @Override
        public final void onAccessChanged(int status, int type, int state) {
            if (status == 0) {
                NetworkMonitor monitor = NetworkMonitor.instance;
                int index = 0;
                // Size is read once before the loop, so listeners added during this pass are not
                // called in it.
                int size = listeners.size();
                while (index < size) {
                    listeners.get(index).onNetworkChanged(type, state);
                    ++index;
                }
            }
        }
    }

    public static final NetworkMonitor instance = new NetworkMonitor();

    public static final List<NetworkChangeListener> listeners = Collections.synchronizedList(new ArrayList<NetworkChangeListener>());

    /**
     * Held weakly, but the static instance constant keeps the callback strongly reachable.
     */
    public static WeakReference<TTNetworkStateCallback> networkCallback = new WeakReference<TTNetworkStateCallback>(AccessChangeCallback.instance);

    static {
        MelveRenWorkListener.getInstance().startListen(networkCallback);
    }

}
