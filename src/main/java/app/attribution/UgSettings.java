package app.attribution;

import analytics.event.Params;

import java.util.HashMap;

/**
 * putValue accepts any Object value. reportEvent sends a named event with its Params.
 */
public interface UgSettings {
    void clearCache();

    HashMap<String, String> getParams();

    int getStatus();

    String getUrl();

    int getVersion();

    boolean isEnabled();

    boolean isFinished();

    boolean isFirstLaunch();

    boolean isNewUser();

    boolean isNotified();

    boolean isPending();

    boolean isReady();

    boolean isShown();

    boolean isSuppressed();

    boolean isValid();

    void putValue(String key, Object value);

    void reportEvent(String eventName, Params params);

    void reset();

    void setEnabled(boolean enabled);

}
