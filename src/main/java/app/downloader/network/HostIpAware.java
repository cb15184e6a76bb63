package app.downloader.network;

/**
 * A connection that knows the address its host name resolved to.
 */
public interface HostIpAware {
    String getHostRealIp();
}
