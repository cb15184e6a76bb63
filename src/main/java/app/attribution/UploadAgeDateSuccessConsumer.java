/*
 * On a successful age-date event upload, stores whichever AF and FB info strings were actually set
 * into the owner's preferences. It then reports "upload_ug_event_end" with status "1" and the
 * caller's type and info.
 */
package app.attribution;

import com.fenrivel.novel.rpc.model.UploadEventResponse;

import analytics.event.Params;

import app.image.LogUtils2;
import app.report2.ReportManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class UploadAgeDateSuccessConsumer<T> implements Consumer<UploadEventResponse> {
    /**
     * The info strings sit in shared Ref holders, so accept reads their values at success time,
     * not at construction.
     */
    public final Ref.ObjectRef<String> $afInfo;
    public final String $info;
    public final Ref.ObjectRef<String> $fbInfo;
    public final String $type;
    public final UgManager this$0;

    public UploadAgeDateSuccessConsumer(Ref.ObjectRef<String> afInfo, UgManager ugManager, Ref.ObjectRef<String> fbInfo, String type, String info) {
        this.$afInfo = afInfo;
        this.this$0 = ugManager;
        this.$fbInfo = fbInfo;
        this.$type = type;
        this.$info = info;
    }

    @Override
    public void accept(UploadEventResponse uploadEventResponse) {
        // "-unSetAf" and "-unSetFb" mark a value that was never set, and such a value is skipped;
        // e.g. afInfo "-unSetAf" with fbInfo "abc" writes only ug_upload_fb_info.
        if (!Intrinsics.areEqual(this.$afInfo.element, "-unSetAf")) {
            this.this$0.prefs.edit().putString("ug_upload_af_info", this.$afInfo.element).apply();
        }
        if (!Intrinsics.areEqual(this.$fbInfo.element, "-unSetFb")) {
            this.this$0.prefs.edit().putString("ug_upload_fb_info", this.$fbInfo.element).apply();
        }
        LogUtils2.infoLogAlt("UgManager", "uploadAgeDateEvent success");
        String type = this.$type;
        String info = this.$info;
        Params params = new Params();
        params.put("type", type);
        params.put("status", "1");
        params.put("info", info);
        ReportManager.reportEvent("upload_ug_event_end", params);
    }
}
