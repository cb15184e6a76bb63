/*
 * Reports a failed idle mall preload as mall_idle_fetch_data_event with success false;
 * IdleFetchDataAction registers it as the error handler. The throwable's details are not added to
 * the report.
 */
package app.talvetix.discover;

import analytics.event.Params;
import app.report2.ReportManager;
import io.reactivex.functions.Consumer;

public final class MallIdleFetchErrorHandler<T> implements Consumer {

    public MallIdleFetchErrorHandler(String eventName) {
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Throwable throwable = (Throwable) obj;
        Params params = new Params();
        params.put("success", Boolean.FALSE);
        ReportManager.onReport("mall_idle_fetch_data_event", params);
    }
}
