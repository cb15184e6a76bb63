/*
 * Error path of the geo name id lookup. It still reports the stored app instance id, then logs the
 * failure.
 */
package app.account;

import app.image.LogUtils2;
import app.util2.AppUtils;

import io.reactivex.functions.Consumer;

public final class GeoNameIdErrorConsumer<T> implements Consumer {
    public final String appInstanceId;

    public GeoNameIdErrorConsumer(String str) {
        this.appInstanceId = str;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // Reporting comes before logging, so a failed lookup never stops the report. It also
        // ignores the excluded-id check, because no geo name id is known here.
        AppInstanceIdHelper.reportAppInstanceId(AppInstanceIdHelper.INSTANCE, this.appInstanceId);
        StringBuilder sb = new StringBuilder();
        sb.append("reportAppInstanceIdByServerInfo failed, error msg: ");
        LogUtils2.errorLogAlt("AppInstanceIdHelper", AppUtils.buildErrorMessage(th, sb));
    }
}
