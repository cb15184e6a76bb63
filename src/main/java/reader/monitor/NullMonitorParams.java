/*
 * Supplies null for both the session id and the common parameter map, so callers receive no
 * session or shared parameters.
 */
package reader.monitor;

import monitoring.MonitorConfig;

import java.util.Map;

/**
 * 不提供会话 id 与公共参数
 */
public final class NullMonitorParams implements MonitorConfig.ParamsProvider {

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public Map<String, String> getCommonParams() {
        return null;
    }

}
