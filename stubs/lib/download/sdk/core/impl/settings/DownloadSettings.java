// Stands in for the file downloader SDK's settings (lib.download.sdk.core.impl.settings), which no registry serves:
// how many task infos the in-memory cache keeps before it drops the least recently used one.
package lib.download.sdk.core.impl.settings;

public class DownloadSettings {
    public static int maxCacheSize = 100;
}
