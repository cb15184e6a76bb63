/*
 * Implements the monitor log manager interface for the provider passed to its constructor, where
 * deleting and fetching legacy logs do nothing and never call the callback. Recent UI action
 * records are returned directly as the records list held in the shared recorder's action buffer.
 */
package com.bytedance.apm6.hub;

import app.base.apm.hub.MonitorLogManagerProvider;
import app.base.monitor.trace.uiaction.UiActionRecorder;
import app.base.service.log.callback.LegacyLogCallback;

import com.bytedance.services.apm.api.IMonitorLogManager;

import java.util.List;

import org.json.JSONObject;

public class Apm$19$1 implements IMonitorLogManager {
  public final MonitorLogManagerProvider this$0;

  public Apm$19$1(MonitorLogManagerProvider outer) {
    this.this$0 = outer;
  }

  @Override
  public void deleteLegacyLogByIds(String logType, String ids) {
  }

  @Override
  public void getLegacyLog(long startTime, long endTime, String logType, LegacyLogCallback callback) {
  }

  @Override
  public List<JSONObject> getRecentUiActionRecords() {
    return UiActionRecorder.getInstance().actionBuffer.records;
  }
}
