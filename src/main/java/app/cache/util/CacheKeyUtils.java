/*
 * Turns a url into a cache file key.
 */
package app.cache.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CacheKeyUtils {
    private CacheKeyUtils() {
    }

    /** The cache file key of a url: the MD5 of the url, in hex. */
    public static String getCacheKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0 to 255, printed as two hex digits, so -1 becomes "ff" and 10
                // becomes "0a", and the key is 32 characters.
                key.append(String.format("%02x", b & 0xff));
            }
            return key.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback key is the decimal hash code, which may be negative.
            return String.valueOf(url.hashCode());
        }
    }
}
