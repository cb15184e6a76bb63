/*
 * Sends one HTTP request described by a ByteBenchRequest and reads the reply body into memory. The
 * body bytes come back as the returned stream. The status code, body length or error message are
 * written into the ByteBenchResponse passed in.
 */
package app.network;

import android.util.Pair;

import network.url.UrlUtils;
import app.logger.Logger;
import app.net.service.ApiServiceCache;
import app.zalteno.BenchCore;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.benchmark.netUtils.BytebenchAPI;
import com.benchmark.network.ByteBenchRequest;
import com.benchmark.network.ByteBenchResponse;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.TypedInput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ByteBenchNetwork implements RequestExecutor {
    /**
     * Merged into the query parameters only when mUseCommonParams is set. putAll overwrites any
     * same-named parameter already in requestParams.
     */
    public HashMap<String, String> commonParams = new HashMap<>();

    public ByteArrayOutputStream fetch(ByteBenchRequest req, ByteBenchResponse res) throws IOException {
        // Here is the code used to make a specific network request
        LinkedHashMap<String, String> requestParams = new LinkedHashMap<>();


        HashMap<String, String> headers = new HashMap<>();

        ByteArrayOutputStream output = null;

        try {
            //请求的全部host和url
            String fullHost = req.mUrl;
            boolean useCommonParams = req.mUseCommonParams;

            // Only pair.second is used as the request path; requestParams goes to splitUrl before
            // common parameters are merged in.
            Pair<String, String> pair = UrlUtils.splitUrl(fullHost, requestParams);
            String url = pair.second;

            // The service is taken from the cache under BenchCore's sessionKey, which
            // BenchCore.init must have set first.
            BytebenchAPI api = ApiServiceCache.getCachedRetrofit(BenchCore.instance.sessionKey).create(BytebenchAPI.class);

            SsResponse<TypedInput> response = null;
            if (useCommonParams) {
                requestParams.putAll(commonParams);
            }
            if (req.mHeaders != null) {
                headers.putAll(req.mHeaders);
            }

            Logger.info("ByteBenchNetWorkImp","request headers: "+headers.size());
            // Compared by ordinal: 1 (POST) posts mRequestBody typed by mContentType with headers.
            // 0 or any other value sends a GET with only the query parameters, so headers are not
            // sent.
            if (HttpMethod.POST.ordinal() == req.mHttpMethod) {
                response = api.doPost(url, requestParams, headers, RequestBody.create(MediaType.parse(req.mContentType), req.mRequestBody)).execute();
            } else {
                response = api.doGet(url, requestParams).execute();
            }

            if (response.isSuccessful()) {
                try (InputStream stream = response.body().in()) {
                    byte[] buffer = new byte[4096];
                    int readBytes = 0;
                    output = new ByteArrayOutputStream();
                    // Stops when read returns 0 or -1. For example, reads of 4096, 4096 and 1808
                    // bytes followed by -1 store 10000 bytes.
                    do {
                        readBytes = stream.read(buffer, 0, 4096);
                        if (readBytes > 0) {
                            output.write(buffer, 0, readBytes);
                        }
                    } while (readBytes > 0);
                    res.mResponseLength = response.body().length();
                }
            }

            // Set for unsuccessful responses too; it stays unset only when an exception is thrown
            // first.
            res.mHttpCode = response.code();
        } catch (IOException e) {
            e.printStackTrace();
            res.mMessage = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            res.mMessage = e.getMessage();
        }

        // Null unless the response succeeded. If reading fails part way, the partly filled stream
        // is returned and mMessage is set.
        return output;
    }


}
