package app.log.reaper;

import com.ss.android.common.applog.AppLog;

/**
 * Sends one realtime event on its own thread; when that fails, the event is stored like any
 * other and goes out with the next batch.
 */
public class RealtimeSender {
    public final AppLog appLog;
    public final String content;
    public final Event event;

    public RealtimeSender(AppLog appLog, String content, Event event) {
        this.appLog = appLog;
        this.content = content;
        this.event = event;
    }

    public void send() {
        new Thread("RealtimeSender") {
            @Override
            public void run() {
                if (!AppLog.sendRealtimeEvent(appLog, content)) {
                    event.skipRealtime = true;
                    AppLogDatabase.getInstance(appLog.appContext).insertEvent(event);
                }
            }
        }.start();
    }
}
