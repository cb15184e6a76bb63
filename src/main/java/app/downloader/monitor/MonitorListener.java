package app.downloader.monitor;

/**
 * Receives the download module's monitor events.
 */
public interface MonitorListener {
}
