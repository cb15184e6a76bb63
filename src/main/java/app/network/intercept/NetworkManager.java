package app.network.intercept;

import android.content.Context;

import app.network.NetworkUtils;

import com.fenrivel.baselib.base.BaseApplication;

/**
 * The app's network state: the kind of the current connection, refreshed from ConnectivityManager
 * and from the events NetworkStatusCallback dispatches.
 */
public final class NetworkManager {

    public static final NetworkManager INSTANCE = new NetworkManager();

    private volatile NetworkUtils.PlaybackSession networkType = NetworkUtils.PlaybackSession.NONE;
    private volatile boolean available;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public boolean isNetworkAvailable() {
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            refreshStatus(this, context);
        }
        return available;
    }

    /** The manager (getInstance), as the book loader asks for it. */
    public static NetworkManager getNetwork() {
        return INSTANCE;
    }

    /** isNetworkAvailable, as the book loader calls it. */
    public boolean isAvailable() {
        return isNetworkAvailable();
    }

    /** The manager (getInstance), as the reader's chapter-end question asks for it. */
    public static NetworkManager config() {
        return INSTANCE;
    }

    /** isNetworkAvailable, as the reader's chapter-end question calls it. */
    public boolean isEnabled() {
        return isNetworkAvailable();
    }

    public NetworkUtils.PlaybackSession getNetworkType() {
        return networkType;
    }

    public void dispatchEvent(NetworkEvent event) {
        networkType = event.type;
        available = event.available;
    }

    public static void refreshStatus(NetworkManager manager, Context context) {
        manager.networkType = NetworkUtils.getNetworkType(context);
        manager.available = NetworkUtils.isNetworkAvailable(context);
    }

    /** refreshStatus, as the connectivity broadcast receiver calls it. */
    public static void updateNetworkState(NetworkManager manager, Context context) {
        refreshStatus(manager, context);
    }

    /** The connection as the book detail preloader reads it, refreshed from context first. */
    public NetworkConfig getNetworkConfig(Context context) {
        if (context != null) {
            refreshStatus(this, context);
        }
        return new NetworkConfig(available);
    }

    /** Whether the current connection reaches the Internet (enabled). */
    public static final class NetworkConfig {
        public final boolean enabled;

        public NetworkConfig(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** One change of the connection: its kind and whether it reaches the Internet. */
    public static final class NetworkEvent {
        public final NetworkUtils.PlaybackSession type;
        public final boolean available;

        public NetworkEvent(NetworkUtils.PlaybackSession type, boolean available) {
            this.type = type;
            this.available = available;
        }
    }
}
