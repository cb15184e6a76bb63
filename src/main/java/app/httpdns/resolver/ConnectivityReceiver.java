/*
 * Builds an Android broadcast receiver that reacts only to connectivity-change broadcasts arriving
 * after registration, by posting a message that carries the HttpDnsManager singleton to the
 * manager's static handler. It also creates a fresh DnsRequestState. The receiver does nothing
 * until it is registered with a Context.
 */
package app.httpdns.resolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import httpdns.core.cache.HttpDnsManager;
import httpdns.core.cache.util.DnsRequestState;

public class ConnectivityReceiver implements DnsRequestState.DnsRequestObserver {
    public static final String logTag = "f";
    public DnsRequestState dnsManager;

    public BroadcastReceiver connectivityReceiver;

    public ConnectivityReceiver()
    {
        connectivityReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Registering for a sticky broadcast replays the last cached intent at once, so
                // skipping it means only real changes after registration post a message.
                if (isInitialStickyBroadcast()) {
                    return;
                }

                if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                    return;
                }

                // hand the connectivity change to the manager's handler
                HttpDnsManager instance = HttpDnsManager.getInstance();
                Message obtain = Message.obtain();
                obtain.obj = instance;
                obtain.what = 6;
                HttpDnsManager.handler.sendMessage(obtain);

            }
        };
        dnsManager = new DnsRequestState();

    }
}
