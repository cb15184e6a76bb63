/*
 * Turns an address into a cache key: the hex MD5 of its UTF-8 bytes, or its hashCode as a decimal
 * string when MD5 is unavailable.
 */
package app.player.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keys of the engine's data loader cache: the MD5 of the address, in hex.
 */
public final class DataLoaderHelper2 {
    private DataLoaderHelper2() {
    }

    public static String getCacheKey(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two digits and a negative byte is formatted as unsigned (-1
                // gives "ff"), so 16 bytes make 32 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(url.hashCode());
        }
    }
}
