/*
 * Handles a successful attribution upload. It saves the AF and fb info strings to the UgManager's
 * preferences, logs the success, and reports upload_ug_event_end with status "1" and the type and
 * info given at construction. The two info values come from shared ObjectRef holders that are read
 * only when accept runs, so whatever was last stored in them is what gets saved. The response
 * itself is not inspected.
 */
package app.attribution;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import com.fenrivel.novel.rpc.model.UploadEventResponse;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class UploadAttributionSuccess<T> implements Consumer {
    /**
     * This is a shared mutable holder; its element is read at accept time, not at construction.
     */
    public final ObjectRef<String> afInfo;
    public final UgManager storage;
    public final ObjectRef<String> fbInfo;
    public final String type;
    public final String info;

    @Override
    public void accept(Object obj) {
        UploadEventResponse uploadEventResponse = (UploadEventResponse) obj;
        // Values still holding the "unset" marker are not persisted
        if (!Intrinsics.areEqual(this.afInfo.element, "-unSetAf")) {
            this.storage.prefs.edit().putString("ug_upload_af_info", this.afInfo.element).apply();
        }
        if (!Intrinsics.areEqual(this.fbInfo.element, "-unSetFb")) {
            this.storage.prefs.edit().putString("ug_upload_fb_info", this.fbInfo.element).apply();
        }
        LogUtils2.infoLog("UgManager", "uploadBackFlowEvent success");
        String eventType = this.type;
        // Status "1" marks success; UploadBackFlowFailure sends "0" for the same event.
        String status = String.valueOf(1);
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

    public UploadAttributionSuccess(ObjectRef<String> afInfo, UgManager ugManager, ObjectRef<String> fbInfo, String type, String info) {
        this.afInfo = afInfo;
        this.storage = ugManager;
        this.fbInfo = fbInfo;
        this.type = type;
        this.info = info;
    }
}
