package lib.infra.share.sdk.impl.core.setting;

/**
 * Stand-in for the share SDK's settings holder: keeps the enabled flag.
 */
public class ShareSettings {
    public volatile boolean enabled;

    public static class Holder {
        public static final ShareSettings instance = new ShareSettings();
    }
}
