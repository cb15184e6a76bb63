// Stand-in for the event-log SDK's sender setup (applog.collector.ReaperBootstrap), written from its
// callers: it logs a line.
package applog.collector;

import android.util.Log;

public final class ReaperBootstrap {
    private ReaperBootstrap() {
    }

    public static void init() {
        Log.i("ReaperBootstrap", "stand-in: event-log SDK sender not started");
    }
}
