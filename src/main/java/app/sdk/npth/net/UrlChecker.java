package app.sdk.npth.net;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds back uploads to a host that asked to be left alone: after a 429 or 503 answer no upload
 * goes there until its Retry-After time (a minute when none is given) has passed.
 */
public final class UrlChecker {
    private static final ConcurrentHashMap<String, Long> blockedUntil = new ConcurrentHashMap<>();

    private UrlChecker() {
    }

    /**
     * 0 when the upload may go; otherwise the milliseconds still to wait.
     */
    public static long check(String aid, URL url) {
        if (url == null) {
            return 0L;
        }
        Long until = blockedUntil.get(url.getHost());
        if (until == null) {
            return 0L;
        }
        long wait = until - System.currentTimeMillis();
        if (wait <= 0L) {
            blockedUntil.remove(url.getHost());
            return 0L;
        }
        return wait;
    }

    public static void onResponse(URL url, UploadResponse response) {
        if (url == null || response == null) {
            return;
        }
        if (response.responseCode != 429 && response.responseCode != 503) {
            blockedUntil.remove(url.getHost());
            return;
        }
        long delay = 60000L;
        Map<String, List<String>> headers = response.headers;
        if (headers != null) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if ("Retry-After".equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                    try {
                        delay = Long.parseLong(entry.getValue().get(0).trim()) * 1000L;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        blockedUntil.put(url.getHost(), System.currentTimeMillis() + delay);
    }
}
