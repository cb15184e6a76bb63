/*
 * Supplies APM monitor data with its common parameters, session id and user id, all drawn from
 * AppLog. The parameters are built from HeaderCollector's header pairs, with a fixed region value
 * added last.
 */
package app.praise2;

import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.image.LogUtils2;
import novel.sdk.apm.common.IMonitorCommonParams;
import novel.stats.core.applog.tools.HeaderCollector;
import novel.stats.core.model.header.param.ParamPair;

public final class MonitorCommonParams implements IMonitorCommonParams {
    @Override
    public Map<String, String> getCommonParams() {
        HashMap params = new HashMap();
        ArrayList headers = new ArrayList();
        HeaderCollector.collectHeaders(headers, true);
        Iterator it = headers.iterator();
        while (it.hasNext()) {
            ParamPair paramPair = (ParamPair) it.next();
            String name = paramPair.name;
            String value = paramPair.value;
            // Pairs with a null or empty name or value are dropped, and a later pair with the same
            // name overwrites an earlier one.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                params.put(name, value);
            }
        }
        // Added after the loop, so it replaces any "region" value taken from the headers.
        params.put("region", "SG");
        LogUtils2.infoLogAlt(LogUtils2.TAG, "MonitorCommon getCommonParams -> " + params, new Object[0]);
        return params;
    }

    @Override
    public String getSessionId() {
        return AppLog.getCurrentSessionId();
    }

    @Override
    public long getUid() {
        // A null or non-numeric user id makes parseLong throw, and 0 is returned instead. For
        // example, "12345" gives 12345 and "abc" gives 0.
        try {
            String userIdString = AppLog.r();
            return Long.parseLong(userIdString);
        } catch (Exception unused) {
            return 0L;
        }
    }
}
