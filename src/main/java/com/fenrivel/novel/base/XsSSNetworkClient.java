/*
 * Sends raw byte POST requests for a network SDK through the Retrofit-style ICommonApi. post uses
 * splitUrl to break the URL into a base address and a relative path, and gets an ICommonApi for
 * that base address from ApiServiceCache. It then converts the header map with toHeaders, sends
 * the body and reads the whole response into a byte array. Every failure is logged and rethrown as
 * a NetworkException, which carries the HTTP status when one is known and 0 otherwise.
 */
package com.fenrivel.novel.base;

import android.net.Uri;
import android.util.Pair;

import app.image.TaggedLogger;
import app.net.service.ApiServiceCache;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import app.sdk.net.http.NetworkClient;
import app.sdk.net.http.NetworkException;
import app.sdk.transport.core.client.BaseNetworkClient;
import app.util2.AppUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XsSSNetworkClient extends BaseNetworkClient {

    public static final TaggedLogger LOGGER = new TaggedLogger("XsSSNetworkClient", 3, false);

    public interface ICommonApi {
        @POST
        Call<TypedInput> postDataStream(@MaxLength int maxLength, @Url String url, @Body TypedOutput body, @HeaderList List<Header> headers, @AddCommonParam boolean addCommonParam);
    }

    /**
     * Copies each map entry into a Header, in the map's iteration order. A null map gives null
     * rather than an empty list.
     */
    public static List<Header> toHeaders(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            arrayList.add(new Header(entry.getKey(), entry.getValue()));
        }
        return arrayList;
    }

    // Splits a URL into its scheme/host/port part and its path/query part.
    public static Pair<String, String> splitUrl(String url) throws Exception {
        Uri uri = Uri.parse(url);
        StringBuilder sb = new StringBuilder();
        String scheme = uri.getScheme();
        String host = uri.getHost();
        int port = uri.getPort();
        if (host != null) {
            if (scheme != null) {
                sb.append(scheme);
                sb.append("://");
            }
            sb.append(host);
            if (port > 0) {
                sb.append(':');
                sb.append(port);
            }
        }
        String baseUrl = sb.toString();
        String path = uri.getEncodedPath();
        String query = uri.getEncodedQuery();
        if (query != null) {
            path = AppUtils.concatThree(path, "?", query);
        }
        return new Pair<>(baseUrl, path);
    }

    @Override // app.sdk.net.http.NetworkClient
    public byte[] post(String url, byte[] data, Map<String, String> map, NetworkClient.RequestContext requestContext) throws NetworkException {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            Pair<String, String> urlPair = splitUrl(url);
            ICommonApi commonApi = ApiServiceCache.getCachedService(urlPair.first, ICommonApi.class);
            // The content type travels as the body's MIME type. It is removed from the map so it
            // is not also sent as a plain header. This changes the caller's map, which must not be
            // null.
            String contentType = map.get("Content-Type");
            map.remove("Content-Type");
            List<Header> headerList = toHeaders(map);
            // Passes -1 as MaxLength and false for AddCommonParam, then reads the body stream of
            // the executed call.
            inputStream = commonApi.postDataStream(-1, urlPair.second, new TypedByteArray(contentType, data), headerList, false).execute().body().in();
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            // Copies the stream in 1024-byte chunks until read returns -1.
            while (true) {
                int count = inputStream.read(buffer);
                if (count == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, count);
            }
            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            LOGGER.log(6, "error:%s", e);
            // An HttpResponseException keeps its status code. Any other failure, including a URL
            // parse error, is reported with code 0.
            if (e instanceof HttpResponseException) {
                throw new NetworkException(((HttpResponseException) e).statusCode, e.getMessage());
            }
            throw new NetworkException(0, e.getMessage());
        } finally {
            // Both streams are closed on success and on failure. Close errors are only printed, so
            // they never replace the result or the NetworkException.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
