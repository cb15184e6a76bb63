package lib.core.share.sdk.panel.impl.config;

import java.util.concurrent.ConcurrentHashMap;

import lib.core.share.sdk.panel.api.provider.ShareDialogProvider;

/**
 * The share panel's configuration: the host's panel provider and its switches by key.
 */
public class ShareConfigManager {
    public volatile ShareDialogProvider dialogProvider;
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /**
     * The value set for key, or fallback when none is.
     */
    public Object getValue(String key, Object fallback) {
        Object value = key == null ? null : values.get(key);
        return value != null ? value : fallback;
    }

    public static class Holder {
        public static final ShareConfigManager INSTANCE = new ShareConfigManager();
    }
}
