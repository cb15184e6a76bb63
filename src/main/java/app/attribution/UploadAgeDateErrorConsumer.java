/*
 * On a failed age-date event upload, logs the error and reports "upload_ug_event_end" with status
 * "0" and the caller's type and info. UploadAgeDateSuccessConsumer sends the same fields with
 * status "1"; this path writes no preference.
 */
package app.attribution;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

public final class UploadAgeDateErrorConsumer<T> implements Consumer<Throwable> {
    public final String $info;
    public final String $type;

    public UploadAgeDateErrorConsumer(String type, String info) {
        this.$type = type;
        this.$info = info;
    }

    @Override
    public void accept(Throwable error) {
        LogUtils2.errorLogAlt("UgManager", "uploadAgeDateEvent failed, error msg: " + error.getMessage());
        String type = this.$type;
        String info = this.$info;
        Params params = new Params();
        params.put("type", type);
        params.put("status", "0");
        params.put("info", info);
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
