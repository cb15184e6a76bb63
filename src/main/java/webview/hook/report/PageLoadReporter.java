/*
 * Tracks the latest page load and sends analytics for it. reportLoad stores a new PageLoadRecord
 * as currentRecord and logs a load event. toJson turns a record into event parameters, with the
 * duration measured at the moment toJson is called.
 */
package webview.hook.report;

import android.os.SystemClock;

import app.image.LogUtils2;
import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.common.lib.AppLogNewUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadReporter {
    public PageLoadRecord currentRecord;
    public final JSONObject toJson(PageLoadRecord record) {
        JSONObject json = new JSONObject();
        // A null record yields an empty object.
        if (record != null) {
            try {
                json.put("url", record.url);
                json.put("host", record.host);
                json.put("path", record.path);
                json.put("reason", record.reason.getValue());
                // Milliseconds since the record was made: a loadTime of 10000 and a current time
                // of 12500 give 2500.
                json.put("duration", SystemClock.elapsedRealtime() - record.loadTime);
            } catch (Throwable e) {
                // Failures are handed off and swallowed; keys already put stay in the returned
                // object.
                AppUtilsKt.toResultFailure(e);
            }
        }

        return json;
    }
    public final void reportLoad(String url, LoadReason reason) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(reason, "reason");
        PageLoadRecord record = new PageLoadRecord(url, reason);
        this.currentRecord = record;
        JSONObject params = this.toJson(record);
        LogUtils2.infoLogAlt("CommonPageHookEvent", "loadUrl, params= %s", params);
        AppLogNewUtils.onEventV3("common_webview_load_url", params);
    }
}
