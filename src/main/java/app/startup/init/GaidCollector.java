/*
 * Fetches the Google advertising id and reports the outcome, with the lookup time, as a
 * "check_google_aid" event. A null or empty id, or one equal to the zero UUID, is turned into a
 * thrown exception so one catch handles it along with lookup errors. Failures report gaid "0" and
 * the full stack trace text instead of the limit-tracking flag.
 */
package app.startup.init;

import android.app.Application;
import android.os.SystemClock;

import analytics.event.Params;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.internal.Intrinsics;

public final class GaidCollector {
    public static final void fetchGaid(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // elapsedRealtime is monotonic, so the reported duration is unaffected by wall-clock
        // changes.
        long startTimeMs = SystemClock.elapsedRealtime();
        try {
            // This Play services call blocks and throws if made on the main thread, so fetchGaid
            // must run on a background thread.
            AdvertisingIdClient.Info adsIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(application.getApplicationContext());
            Intrinsics.checkNotNullExpressionValue(adsIdInfo, "getAdvertisingIdInfo(app\u2026ation.applicationContext)");
            String gaid = adsIdInfo.getId();
            boolean isLimited = adsIdInfo.isLimitAdTrackingEnabled();
            if (gaid == null || gaid.length() == 0 || Intrinsics.areEqual(gaid, "00000000-0000-0000-0000-000000000000")) {
                throw new IllegalArgumentException("gaid(" + gaid + ") invalid!");
            }
            long costTime = SystemClock.elapsedRealtime() - startTimeMs;
            reportGaid(true, gaid, Boolean.valueOf(isLimited), costTime, (String) null);
        } catch (Throwable th) {
            reportGaid(false, "0", (Boolean) null, SystemClock.elapsedRealtime() - startTimeMs, LogUtils2.getStackTraceText(th, Integer.MAX_VALUE));
        }
    }

    public static final void reportGaid(boolean isSuccess, String gaid, Boolean isLimited, long duration, String message) {
        Params params = AppUtils.newPairEntry("gaid", gaid);
        params.put("duration", duration);
        if (isSuccess) {
            params.put("is_limited", isLimited);
        } else {
            params.put("message", message);
        }
        ReportManager.reportEvent("check_google_aid", params);
    }
}
