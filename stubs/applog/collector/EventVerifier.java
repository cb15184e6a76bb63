// Stand-in for the event-log SDK's event-verify mode (applog.collector.EventVerifier), written from
// its callers: it keeps the switch and the URL; no event is sent there.
package applog.collector;

import android.util.Log;

public class EventVerifier {
    private static final EventVerifier INSTANCE = new EventVerifier();
    public volatile boolean enabled;
    public volatile String verifyUrl;

    public static EventVerifier getInstance() {
        return INSTANCE;
    }

    public synchronized void setEnabled(boolean enabled, Object unused) {
        this.enabled = enabled;
        Log.i("EventVerifier", "stand-in: verify mode " + enabled + ", nothing is sent");
    }
}
