package app.log.reaper;

/**
 * Where the app log sends its data: the realtime, launch and config addresses.
 */
public class UrlConfig {
    public String[] realtimeUrls;
    public String[] sendUrls;
    public String launchUrl;
    public String configUrl;
    public String configBackupUrl;
}
