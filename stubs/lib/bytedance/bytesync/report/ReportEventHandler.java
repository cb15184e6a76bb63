// Stand-in for lib.bytedance.bytesync.report.ReportEventHandler, the sync SDK's handler of its
// report events, one per process, written from its callers.
package lib.bytedance.bytesync.report;

import android.content.Context;

public final class ReportEventHandler {
    private static volatile ReportEventHandler instance;

    public final Context context;

    private ReportEventHandler(Context context) {
        this.context = context;
    }

    public static ReportEventHandler getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportEventHandler.class) {
                if (instance == null) {
                    instance = new ReportEventHandler(context);
                }
            }
        }
        return instance;
    }
}
