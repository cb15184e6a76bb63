package app.cache.api;

/**
 * How a resource is loaded: only from the local cache, with CDN negotiation, and the retry count
 * the download takes.
 */
public class LoaderConfig {
    public boolean onlyLocal;
    public boolean cdnNegotiate;
    public int downloadSettings;
}
