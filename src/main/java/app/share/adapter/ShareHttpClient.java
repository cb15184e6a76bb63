/*
 * Carries the share library's HTTP traffic. postJson serializes the JSON, gzips bodies over 128
 * bytes, splits the URL, and posts through a cached INetworkApi service, returning the response
 * body. getText passes GET requests to HttpRequestUtils. handleError logs the stack trace and
 * turns the error into a code, and getBaseUrl returns a fixed host.
 */
package app.share.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.net.http.HttpRequestUtils;
import app.net.service.ApiServiceCache;
import app.player.callback.AppUtils;

import network.http.NetworkUtils;
import network.url.UrlUtils;
import app.share.api.ShareNetworkInterface;

import com.bytedance.common.utility.Logger;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.INetworkApi;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public class ShareHttpClient implements ShareNetworkInterface {
    @Override
    public String postJson(int requestType, String url, JSONObject json) throws Exception {
        // An empty or null URL returns null before any body is built.
        boolean empty = TextUtils.isEmpty(url);
        String responseBody = null;
        if (empty) {
            return null;
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android and so matches the
        // declared content type.
        byte[] bytes = json.toString().getBytes();
        NetworkUtils.CompressType compressType = NetworkUtils.CompressType.GZIP;
        if (!MonitorUtils.isEmptyString(url)) {
            if (bytes == null) {
                new Pair<>(bytes, null);
            }
            Pair pair;
            // Bodies longer than 128 bytes are compressed; the pair holds the body and its encoding.
            compressBlock: {
                String encoding;
                try {
                    int length = bytes.length;
                    // A body of exactly 128 bytes stays uncompressed: a 200-byte body is gzipped,
                    // a 128-byte one is not.
                    if (compressType == compressType && length > 128) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream(8192);
                        GZIPOutputStream gzipStream = new GZIPOutputStream(stream);
                        try {
                            gzipStream.write(bytes);
                        } catch (Throwable e) {
                            try {
                                Logger.w("NetworkUtils", "compress with gzip exception: " + e);
                                pair = new Pair<>(bytes, null);
                            } finally {
                                gzipStream.close();
                            }
                            break compressBlock;
                        }
                        // Closing writes the gzip trailer, so the bytes must be read only after
                        // close.
                        gzipStream.close();
                        bytes = stream.toByteArray();
                        encoding = "gzip";
                    } else if (NetworkUtils.CompressType.DEFLATER == compressType && length > 128) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream(8192);
                        Deflater deflater = new Deflater();
                        deflater.setInput(bytes);
                        deflater.finish();
                        byte[] buffer = new byte[8192];
                        // The deflater output is drained in 8 KB chunks until it reports finished,
                        // and end then releases the deflater.
                        while (!deflater.finished()) {
                            stream.write(buffer, 0, deflater.deflate(buffer));
                        }
                        deflater.end();
                        bytes = stream.toByteArray();
                        encoding = "deflate";
                    } else {
                        encoding = null;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    encoding = null;
                }
                pair = new Pair<>(bytes, encoding);
            }
            byte[] compressedBytes = (byte[]) pair.first;
            String contentEncoding = (String) pair.second;
            ArrayList headers = new ArrayList<>();
            // The encoding header is added only when the body was compressed, so the header and
            // the body always agree.
            if (contentEncoding != null) {
                headers.add(new Header("Content-Encoding", contentEncoding));
            }
            headers.add(new Header("Content-Type", "application/json; charset=utf-8"));
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            // The returned pair supplies the base URL and the path. The map filled here is passed
            // to postBody along with the path.
            Pair pair1 = UrlUtils.splitUrl(url, map);
            String baseUrl = (String) pair1.first;
            String path = (String) pair1.second;
            INetworkApi api = ApiServiceCache.getService(baseUrl, INetworkApi.class);
            // When no service exists for the base URL, nothing is sent and the method returns
            // null.
            if (api != null) {
                // execute runs the call synchronously, so this method blocks its calling thread
                // until the response arrives.
                responseBody = (String) api.postBody(-1, path, map, new TypedByteArray(null, compressedBytes), headers)
                        .execute().body();
            }
        }
        return responseBody;
    }

    @Override
    public String getText(int requestType, String url) throws Exception {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HttpRequestUtils.executeGet(requestType, url);
    }

    @Override
    public int handleError(Throwable e) {
        LogUtils2.errorLogAlt("share", Log.getStackTraceString(e));
        // The error is logged before it is converted, so every handled error leaves a stack trace
        // in the log.
        return AppUtils.getErrorCode(e);
    }

    @Override
    public String getBaseUrl() {
        return "https://share-sg.isnssdk.com";
    }
}
