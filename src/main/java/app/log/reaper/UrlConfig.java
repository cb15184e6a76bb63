package app.log.reaper;

import app.net.ServerConfig;

/**
 * Where the app log sends its data: the realtime, launch and config addresses.
 */
public class UrlConfig {
    public String[] realtimeUrls;
    public String[] sendUrls;
    public String launchUrl;
    public String configUrl;
    public String configBackupUrl;
    public String[] deviceRegisterUrls;
    public String[] batchUrls;
    public String profileUrl;

    public UrlConfig() {
    }

    /**
     * The addresses the launch task gives: each keeps its path and goes to the app's server setting
     * (app.net.ServerConfig); the arrays are resolved in place, so a caller holding one sees the same.
     */
    public UrlConfig(String[] sendUrls, String[] realtimeUrls, String[] deviceRegisterUrls, String launchUrl,
            String configUrl, String[] batchUrls, String configBackupUrl, String profileUrl) {
        this.sendUrls = resolve(sendUrls);
        this.realtimeUrls = resolve(realtimeUrls);
        this.deviceRegisterUrls = resolve(deviceRegisterUrls);
        this.launchUrl = resolve(launchUrl);
        this.configUrl = resolve(configUrl);
        this.batchUrls = resolve(batchUrls);
        this.configBackupUrl = resolve(configBackupUrl);
        this.profileUrl = resolve(profileUrl);
    }

    private static String resolve(String url) {
        return url == null || url.isEmpty() ? url : ServerConfig.resolve(url);
    }

    private static String[] resolve(String[] urls) {
        if (urls != null) {
            for (int i = 0; i < urls.length; i++) {
                urls[i] = resolve(urls[i]);
            }
        }
        return urls;
    }
}
