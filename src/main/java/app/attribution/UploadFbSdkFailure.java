package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import x.a.f0.g_2;
import z.x.c.k;

/**
 * Holds no state, so one shared INSTANCE serves every failure. It reports "0" with the same type
 * and info as UploadFbSdkSuccess.
 */
public final class UploadFbSdkFailure<T> implements g_2 {
    public static final UploadFbSdkFailure INSTANCE = new UploadFbSdkFailure();

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLogAlt("UgManager", "uploadFbSdkData failed, error msg: " + ((Throwable) obj).getMessage());
        k.g("1", "type");
        k.g("0", "status");
        k.g("fb", "info");
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "0");
        params.put("info", "fb");
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
