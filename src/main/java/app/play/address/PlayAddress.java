package app.play.address;

import java.io.Serializable;

/**
 * Where one item is played from. type 0: url (a network address or a local path), type 1: none,
 * type 2: the engine's video model JSON in videoJson. The cache key is built from the source fields,
 * so two addresses of the same source share a cache entry.
 */
public class PlayAddress implements Serializable {
    public int type;
    public String url;
    public String backupUrl;
    public String videoJson;
    public String host;
    public String tag;
    public String subTag;
    public String source;
    public String sourceKey;
    public String sourceToken;
    public String sourceExtra;
    public String chapterId;
    public String cacheKey;
    public long requestTime;
    public boolean fromCache;
    /** The server's status for the address; 0 is a plain address. */
    public int status;

    /**
     * An address stays usable for expireMs after it was fetched; 0 means it does not expire.
     */
    public long expireMs;

    public String buildCacheKey() {
        return type + "_" + (type == 2 ? String.valueOf(videoJson != null ? videoJson.hashCode() : 0) : url);
    }

    public boolean isValid() {
        boolean hasSource = type == 2 ? videoJson != null && videoJson.length() > 0 : url != null && url.length() > 0;
        return hasSource && (expireMs <= 0 || System.currentTimeMillis() - requestTime < expireMs);
    }

    @Override
    public String toString() {
        return "PlayAddress{type=" + type + ", url=" + url + ", tag=" + tag + ", source=" + source
                + ", chapterId=" + chapterId + ", fromCache=" + fromCache + '}';
    }
}
