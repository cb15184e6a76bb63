package monitoring;

import java.util.Map;

/**
 * The setup of the reader's performance monitor.
 */
public final class MonitorConfig {
    private MonitorConfig() {
    }

    /** Supplies the session id and the common parameters every monitor record carries. */
    public interface ParamsProvider {
        String getSessionId();

        Map<String, String> getCommonParams();
    }
}
