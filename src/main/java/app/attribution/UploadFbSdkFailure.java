/*
 * Stateless error handler, shared through INSTANCE, that logs the throwable's message and reports
 * upload_ug_event_end with the fixed values type "1", status "0" and info "fb".
 */
package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFbSdkFailure<T> implements Consumer {
    public static final UploadFbSdkFailure INSTANCE = new UploadFbSdkFailure();

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLogAlt("UgManager", "uploadFbSdkData failed, error msg: " + ((Throwable) obj).getMessage());
        Intrinsics.checkNotNullParameter("1", "type");
        Intrinsics.checkNotNullParameter("0", "status");
        Intrinsics.checkNotNullParameter("fb", "info");
        Params params = new Params();
        // These constants match UploadFbSdkSuccess except for status, which is "0" here and "1"
        // there.
        params.put("type", "1");
        params.put("status", "0");
        params.put("info", "fb");
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
