/*
 * Lets a channel be open only while the active network reports connected. start reads that state
 * at once and posts it to the listener through the given handler, so the listener is told on the
 * handler's thread. setListener must be called before start, or start tells no one.
 */
package app.sdk.common.channel.ws;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bytedance.common.utility.collection.WeakHandler;

/**
 * Lets a channel be open while the device has a network.
 */
public class NetworkChannelPolicy implements ChannelPolicy {

    private final Context context;

    private final WeakHandler handler;

    private Listener listener;

    public NetworkChannelPolicy(Context context, WeakHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void start() {
        final Listener current = listener;
        if (current != null) {
            final boolean enable = isEnable();
            // The network state is read now, on the caller's thread; only the call to the listener
            // waits for the handler.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    current.onPolicyChanged(enable);
                }
            });
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isEnable() {
        // Any Throwable from the connectivity service counts as no network, so isEnable never
        // throws.
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (Throwable e) {
            return false;
        }
    }
}
