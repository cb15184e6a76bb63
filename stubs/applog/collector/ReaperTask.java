// Stand-in for the event-log SDK's sender task (applog.collector.ReaperTask), written from its
// callers: running it logs its name; the SDK's cache holds nothing to send.
package applog.collector;

import android.util.Log;

public class ReaperTask {
    public final ReaperManager manager;
    public final String name;

    public ReaperTask(ReaperManager manager, String name) {
        this.manager = manager;
        this.name = name;
    }

    public void execute() {
        Log.i("ReaperTask", "stand-in: " + name + ", nothing to send");
    }
}
