/*
 * Success handler for the fb SDK data upload. It saves the fbInfo string under ug_upload_fb_info
 * in the UgManager's preferences, logs, and reports upload_ug_event_end with type "1", status "1"
 * and info "fb". Unlike UploadAttributionSuccess, it stores its value with no marker check.
 */
package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import com.fenrivel.novel.rpc.model.UploadEventResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFbSdkSuccess<T> implements Consumer {
    public final UgManager storage;
    public final String fbInfo;

    @Override
    public void accept(Object obj) {
        UploadEventResponse uploadEventResponse = (UploadEventResponse) obj;
        // apply() queues the write without blocking, so the report below does not wait for it.
        this.storage.prefs.edit().putString("ug_upload_fb_info", this.fbInfo).apply();
        LogUtils2.infoLog("UgManager", "uploadFbSdkData success");
        Intrinsics.checkNotNullParameter("1", "type");
        Intrinsics.checkNotNullParameter("1", "status");
        Intrinsics.checkNotNullParameter("fb", "info");
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "1");
        params.put("info", "fb");
        ReportManager.reportEvent("upload_ug_event_end", params);
    }

    public UploadFbSdkSuccess(UgManager ugManager, String fbInfo) {
        this.storage = ugManager;
        this.fbInfo = fbInfo;
    }
}
