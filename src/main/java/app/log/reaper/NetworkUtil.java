/*
 * Builds and sends the event log's HTTP requests. Common parameters come from whatever
 * ParamsProvider sits in paramsProvider, read again on each call. Every post variant ends in the
 * private request method, which does one blocking POST and answers the body as text.
 * addCommonParams inserts its own separators, so formatUrl need not run before it.
 */
package app.log.reaper;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import app.common.ParamLevel;
import app.network.HttpStatusException;
import network.request.NetRequest;

/**
 * The event log's requests: the common parameters the host's provider gives, added to urls or
 * maps, and posts of the packed logs. A post answers the response body, and a status other than
 * 2xx throws HttpStatusException (an app.net.HttpResponseException, so the catches of both
 * types see it). The maker's payload encryption is not done here: the encrypted sends throw,
 * and their callers post the plain bytes instead.
 */
public class NetworkUtil {

    /**
     * While this is null there are no common parameters: putCommonParams leaves the map as it was
     * and addCommonParams gives the url back unchanged.
     */
    public static volatile ParamsProvider paramsProvider;

    public static ParamLevel realtimeParamLevel = ParamLevel.L0;

    public static ParamLevel configParamLevel = ParamLevel.L1;

    public static ParamLevel queryParam = ParamLevel.L0;

    /**
     * Gives the host's common parameters of a request.
     */
    public interface ParamsProvider {
        HashMap<String, String> buildCommonParams(NetRequest request);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Null, empty, "0" and negative ids are not ids the server gave.
     */
    public static boolean isInvalidDeviceId(String deviceId) {
        if (isBlank(deviceId)) {
            return true;
        }
        // Only a number at or below zero counts as invalid; text that does not parse as a long,
        // such as "abc", is reported as valid.
        try {
            return Long.parseLong(deviceId.trim()) <= 0L;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The url, trimmed; with query, ready for parameters to be appended (ending in '?' or '&').
     */
    public static String formatUrl(String url, boolean query) {
        if (url == null) {
            return null;
        }
        String result = url.trim();
        if (query) {
            if (result.indexOf('?') < 0) {
                result = result + "?";
            } else if (!result.endsWith("?") && !result.endsWith("&")) {
                result = result + "&";
            }
        }
        return result;
    }

    public static String buildUrl(String url, boolean query) {
        return formatUrl(url, query);
    }

    private static Map<String, String> commonParams(String url, ParamLevel level) {
        // The provider is read once into a local, so a concurrent change cannot fall between the
        // null check and the call; a null map from it becomes an empty one.
        ParamsProvider provider = paramsProvider;
        Map<String, String> params = provider != null ? provider.buildCommonParams(new NetRequest(url)) : null;
        return params != null ? params : new HashMap<String, String>();
    }

    public static void putCommonParams(Map<String, String> map, boolean replace, ParamLevel level) {
        if (map == null) {
            return;
        }
        // With replace false the caller's values win: a map holding "aid"="1" keeps it when the
        // provider gives "aid"="2"; with replace true it becomes "2".
        for (Map.Entry<String, String> entry : commonParams(null, level).entrySet()) {
            if (replace || !map.containsKey(entry.getKey())) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
    }

    public static String addCommonParams(String url, ParamLevel level) {
        if (url == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, String> entry : commonParams(url, level).entrySet()) {
            // Entries with a null key or value are left out rather than written as "null".
            if (entry.getKey() == null || entry.getValue() == null) {
                continue;
            }
            char last = builder.length() > 0 ? builder.charAt(builder.length() - 1) : '?';
            if (last != '?' && last != '&') {
                builder.append(builder.indexOf("?") < 0 ? '?' : '&');
            }
            try {
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return builder.toString();
    }

    public static String appendParam(String url, ParamLevel level) {
        return addCommonParams(url, level);
    }

    public static String sendEncrypted(String url, byte[] data, Context context, boolean isRetry, String[] keyPair,
                                       String plainText, Map<String, String> abTest, boolean addHeaders, boolean compress) {
        throw new UnsupportedOperationException("payload encryption is not available");
    }

    public static String postEncrypted(String url, byte[] data, Context context, boolean isRetry, String[] keyPair,
                                       String plainText, Map<String, String> abTest, boolean addHeaders, boolean compress) {
        return sendEncrypted(url, data, context, isRetry, keyPair, plainText, abTest, addHeaders, compress);
    }

    public static String postWithHeaders(String url, byte[] data, boolean gzip, String contentType, boolean encrypt,
                                         Map<String, String> headers, boolean addHeaders, boolean compress) throws Exception {
        // Extra headers go out only when addHeaders is true; url, data, gzip and contentType shape
        // the rest of the request.
        return request(url, data, gzip, contentType, addHeaders ? headers : null);
    }

    public static String postBytes(String url, byte[] data, boolean gzip, String contentType, boolean encrypt,
                                   Map<String, String> headers, boolean addHeaders, boolean compress) throws Exception {
        return postWithHeaders(url, data, gzip, contentType, encrypt, headers, addHeaders, compress);
    }

    public static String post(String url, byte[] data, boolean gzip, String contentType, boolean encrypt,
                              boolean addHeaders, boolean compress) throws Exception {
        return request(url, data, gzip, contentType, null);
    }

    private static String request(String url, byte[] data, boolean gzip, String contentType, Map<String, String> headers)
            throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 15 seconds, so a stalled server makes the call throw rather than
            // wait without end.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // With Accept-Encoding set here, a gzip reply is unpacked below when its
            // Content-Encoding says gzip.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (contentType != null) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A null body is sent as zero bytes, or with gzip as an empty gzip stream.
            byte[] body = data != null ? data : new byte[0];
            if (gzip) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                GZIPOutputStream out = new GZIPOutputStream(zipped);
                out.write(body);
                // Closing writes the gzip trailer, which must happen before the bytes are taken.
                out.close();
                body = zipped.toByteArray();
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            // Any status outside 200 to 299 throws before the body is read: 204 passes, while 304
            // and 500 throw.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new HttpStatusException(code, connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                result.write(buffer, 0, read);
            }
            in.close();
            // The body is decoded as UTF-8 whatever charset the response names.
            return result.toString("UTF-8");
        } finally {
            // Runs on every path, the status throw included, so the connection is always released.
            connection.disconnect();
        }
    }
}
