/*
 * On a successful AF data upload, stores the uploaded info string under "ug_upload_af_info" in the
 * owner's preferences. It then reports "upload_ug_event_end" with type "1", status "1" and info
 * "af".
 */
package app.attribution;

import com.fenrivel.novel.rpc.model.UploadEventResponse;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

public final class UploadAfSuccessConsumer<T> implements Consumer<UploadEventResponse> {
    public final String $afInfo;
    public final UgManager this$0;

    public UploadAfSuccessConsumer(UgManager ugManager, String str) {
        this.this$0 = ugManager;
        this.$afInfo = str;
    }

    @Override
    public void accept(UploadEventResponse uploadEventResponse) {
        // apply() writes asynchronously; the response body is never read, so its arrival alone
        // counts as success.
        this.this$0.prefs.edit().putString("ug_upload_af_info", this.$afInfo).apply();
        LogUtils2.infoLogAlt("UgManager", "uploadAfSdkData success");
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "1");
        params.put("info", "af");
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
