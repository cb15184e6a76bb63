package novel.sdk.apm.common;

import java.util.Map;

/**
 * Stands in for the APM SDK's supplier of the common parameters, session id and user id that
 * every monitor record carries.
 */
public interface IMonitorCommonParams {
    Map<String, String> getCommonParams();

    String getSessionId();

    long getUid();
}
