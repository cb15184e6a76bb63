/*
 * Supplies crash reporting with its common parameters, device id, session id and user id, all
 * taken from AppLog. The parameters come from HeaderCollector's header pairs. Patch and plugin
 * info are always fresh empty collections.
 */
package app.praise2;

import android.text.TextUtils;

import com.bytedance.crash.ICommonParams;
import com.ss.android.common.applog.AppLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.image.LogUtils2;
import novel.stats.core.applog.tools.HeaderCollector;
import novel.stats.core.model.header.param.ParamPair;

public final class NpthCommonParams implements ICommonParams {
    @Override
    public Map<String, Object> getCommonParams() {
        HashMap params = new HashMap();
        ArrayList headers = new ArrayList();
        HeaderCollector.collectHeaders(headers, true);
        Iterator it = headers.iterator();
        while (it.hasNext()) {
            ParamPair paramPair = (ParamPair) it.next();
            String name = paramPair.name;
            String value = paramPair.value;
            // Null or empty names and values are skipped, and later duplicates replace earlier
            // ones. Unlike MonitorCommonParams, no region key is added.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                params.put(name, value);
            }
        }
        LogUtils2.infoLogAlt(LogUtils2.TAG, "Npth getCommonParams -> " + params, new Object[0]);
        return params;
    }

    @Override
    public String getDeviceId() {
        return AppLog.q();
    }

    @Override
    public List<String> getPatchInfo() {
        // A new empty list is returned on each call, so one caller's changes do not show up in
        // later results.
        return new ArrayList();
    }

    @Override
    public Map<String, Integer> getPluginInfo() {
        return new HashMap();
    }

    @Override
    public String getSessionId() {
        return AppLog.getCurrentSessionId();
    }

    @Override
    public long getUserId() {
        // A null or non-numeric AppLog.r() value makes parseLong throw, and 0 is returned. Callers
        // therefore cannot tell a failed parse from a user id of 0.
        try {
            String userIdString = AppLog.r();
            return Long.parseLong(userIdString);
        } catch (Exception unused) {
            return 0L;
        }
    }
}
