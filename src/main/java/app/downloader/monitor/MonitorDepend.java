package app.downloader.monitor;

/**
 * What a download event report depends on from its host.
 */
public interface MonitorDepend {
}
