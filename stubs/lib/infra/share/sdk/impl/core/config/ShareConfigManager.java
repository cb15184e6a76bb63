package lib.infra.share.sdk.impl.core.config;

/**
 * Stand-in for the share SDK's config holder: keeps the adapters the app hands it (the SDK's own
 * adapter types are not available, so they are held as Object).
 */
public class ShareConfigManager {
    public Object imageLoader;
    public Object uiProvider;
    public Object permissionChecker;
    public Object httpClient;
    public Object appInfoProvider;
    public Object extraProvider;
    public Object eventLogger;
    public Object twitterConfigProvider;
    public boolean debugMode;

    public static class Holder {
        public static final ShareConfigManager instance = new ShareConfigManager();
    }
}
