/*
 * Handles a failed AF data upload: logs the error and sends "upload_ug_event_end" with type "1",
 * status "0" and info "af", matching UploadAfSuccessConsumer's report except for status. Unlike
 * the success path, it stores nothing.
 */
package app.attribution;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

public final class UploadAfErrorConsumer<T> implements Consumer<Throwable> {
    public static final UploadAfErrorConsumer INSTANCE = new UploadAfErrorConsumer();

    public UploadAfErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        LogUtils2.errorLogAlt("UgManager", "uploadAfSdkData failed, error msg: " + error.getMessage());
        Params params = new Params();
        params.put("type", "1");
        params.put("status", "0");
        params.put("info", "af");
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
