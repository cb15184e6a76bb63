// Stand-in for com.bytedance.services.apm.api.IMonitorLogManager (the APM SDK's log access (getLegacyLog is left out: its callback type is the app's missing LegacyLogCallback)), written from its callers.
package com.bytedance.services.apm.api;

import java.util.List;

import org.json.JSONObject;

public interface IMonitorLogManager {
    void deleteLegacyLogByIds(String logType, String ids);

    List<JSONObject> getRecentUiActionRecords();
}
