/*
 * Error handler paired with UploadAttributionSuccess. It logs the throwable's message and reports
 * upload_ug_event_end with status "0" and the type and info fixed at construction. Nothing is
 * written to preferences on failure.
 */
package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UploadBackFlowFailure<T> implements Consumer {
    public final String type;
    public final String info;

    @Override
    public void accept(Object obj) {
        // The cast assumes the emitted object is a Throwable; a null message is logged as "null".
        LogUtils2.errorLogAlt("UgManager", "uploadBackFlowEvent failed, error msg: " + ((Throwable) obj).getMessage());
        String eventType = this.type;
        String status = String.valueOf(0);
        String eventInfo = this.info;
        Intrinsics.checkNotNullParameter(eventType, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(eventInfo, "info");
        Params params = new Params();
        params.put("type", eventType);
        params.put("status", status);
        params.put("info", eventInfo);
        ReportManager.reportEvent("upload_ug_event_end", params);
    }

    public UploadBackFlowFailure(String type, String info) {
        this.type = type;
        this.info = info;
    }
}
