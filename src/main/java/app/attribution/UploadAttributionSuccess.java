package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import com.fenrivel.novel.rpc.model.UploadEventResponse;
import x.a.f0.g_2;
import z.x.c.k;
import z.x.c.z_2;

/**
 * Callback for a successful back-flow upload. It stores the AF and FB info, each under its own
 * key, and reports upload_ug_event_end with status "1".
 */
public final class UploadAttributionSuccess<T> implements g_2 {
    public final z_2<String> afInfo;
    public final UgManager storage;
    public final z_2<String> fbInfo;
    public final String type;
    public final String info;

    @Override
    public void accept(Object obj) {
        UploadEventResponse uploadEventResponse = (UploadEventResponse) obj;
        // Values still holding the "unset" marker are not persisted
        if (!k.b(this.afInfo.a, "-unSetAf")) {
            // Each value is saved in its own edit, so one can be stored while the other still
            // holds its unset marker.
            this.storage.prefs.edit().putString("ug_upload_af_info", this.afInfo.a).apply();
        }
        if (!k.b(this.fbInfo.a, "-unSetFb")) {
            this.storage.prefs.edit().putString("ug_upload_fb_info", this.fbInfo.a).apply();
        }
        LogUtils2.infoLog("UgManager", "uploadBackFlowEvent success");
        String eventType = this.type;
        // Success sends status "1" and UploadBackFlowFailure sends "0" under the same event name,
        // so the two outcomes differ only by status.
        String status = String.valueOf(1);
        String eventInfo = this.info;
        k.g(eventType, "type");
        k.g(status, "status");
        k.g(eventInfo, "info");
        Params params = new Params();
        params.put("type", eventType);
        params.put("status", status);
        params.put("info", eventInfo);
        ReportManager.reportEvent("upload_ug_event_end", params);
    }

    public UploadAttributionSuccess(z_2<String> afInfo, UgManager ugManager, z_2<String> fbInfo, String type, String info) {
        this.afInfo = afInfo;
        this.storage = ugManager;
        this.fbInfo = fbInfo;
        this.type = type;
        this.info = info;
    }
}
