// Stand-in for com.bytedance.services.apm.api.IMonitorLogManager (the APM SDK's log access), written from its callers.
package com.bytedance.services.apm.api;

import java.util.List;

import org.json.JSONObject;

import app.base.service.log.callback.LegacyLogCallback;

public interface IMonitorLogManager {
    void deleteLegacyLogByIds(String logType, String ids);

    void getLegacyLog(long startTime, long endTime, String logType, LegacyLogCallback callback);

    List<JSONObject> getRecentUiActionRecords();
}
