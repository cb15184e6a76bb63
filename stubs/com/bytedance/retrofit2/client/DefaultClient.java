// Stand-in for com.bytedance.retrofit2.client.DefaultClient (the maker's HTTP transport; requests go out through OkHttp 4 to the server of the "app.server" setting), written from its callers.
package com.bytedance.retrofit2.client;

import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Sends each request with OkHttp. Whatever host a request names, it goes to the server given by
 * the system property "app.server" (or the environment variable APP_SERVER), which defaults to
 * this machine, http://127.0.0.1:8080; the path and query are kept.
 */
public class DefaultClient implements Client {
    public static final String SERVER_SETTING = "app.server";

    private static final OkHttpClient OK_HTTP = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /** The server every request goes to. */
    public static HttpUrl server() {
        String value = System.getProperty(SERVER_SETTING);
        if (value == null || value.isEmpty()) {
            value = System.getenv("APP_SERVER");
        }
        if (value == null || value.isEmpty()) {
            value = "http://127.0.0.1:8080";
        }
        return HttpUrl.get(value);
    }

    /** The request's URL with scheme, host and port taken from the server setting. */
    public static HttpUrl target(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        HttpUrl server = server();
        if (parsed == null) {
            return server.resolve(url.startsWith("/") ? url : "/" + url);
        }
        return parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }

    @Override
    public SsCall newSsCall(Request request) {
        return new OkCall(request);
    }

    static final class OkCall implements SsCall {
        private final Request request;
        private volatile okhttp3.Call call;

        OkCall(Request request) {
            this.request = request;
        }

        @Override
        public Response execute() throws IOException {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(target(request.getUrl()));
            String userAgent = com.bytedance.ttnet.TTNetInit.getDefaultUserAgent();
            if (userAgent != null && request.getFirstHeader("User-Agent") == null) {
                builder.header("User-Agent", userAgent);
            }
            for (Header h : request.getHeaders()) {
                if (h.getName() != null && h.getValue() != null) {
                    builder.addHeader(h.getName(), h.getValue());
                }
            }
            final TypedOutput body = request.getBody();
            RequestBody requestBody = null;
            if (body != null) {
                requestBody = new RequestBody() {
                    @Override
                    public MediaType contentType() {
                        return body.mimeType() == null ? null : MediaType.parse(body.mimeType());
                    }

                    @Override
                    public long contentLength() {
                        return body.length();
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        body.writeTo(sink.outputStream());
                    }
                };
            } else if ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod())) {
                requestBody = RequestBody.create(new byte[0], null);
            }
            builder.method(request.getMethod(), requestBody);
            call = OK_HTTP.newCall(builder.build());
            final okhttp3.Response response = call.execute();
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            TypedInput input = null;
            if (responseBody != null) {
                final String mime = responseBody.contentType() == null ? null : responseBody.contentType().toString();
                if (request.isResponseStreaming()) {
                    final long length = responseBody.contentLength();
                    final InputStream stream = new FilterInputStream(responseBody.byteStream()) {
                        @Override
                        public void close() throws IOException {
                            super.close();
                            response.close();
                        }
                    };
                    input = new TypedInput() {
                        @Override
                        public String mimeType() {
                            return mime;
                        }

                        @Override
                        public long length() {
                            return length;
                        }

                        @Override
                        public InputStream in() {
                            return stream;
                        }
                    };
                } else {
                    try {
                        long length = responseBody.contentLength();
                        if (request.getMaxLength() > 0 && length > request.getMaxLength()) {
                            throw new IOException("response of " + length + " bytes exceeds " + request.getMaxLength());
                        }
                        byte[] bytes = responseBody.bytes();
                        if (request.getMaxLength() > 0 && bytes.length > request.getMaxLength()) {
                            throw new IOException("response of " + bytes.length + " bytes exceeds " + request.getMaxLength());
                        }
                        input = new com.bytedance.retrofit2.mime.TypedByteArray(mime, bytes);
                    } finally {
                        response.close();
                    }
                }
            } else {
                response.close();
            }
            return new Response(request.getUrl(), response.code(), response.message(), headers, input);
        }

        @Override
        public void cancel() {
            okhttp3.Call c = call;
            if (c != null) {
                c.cancel();
            }
        }
    }
}
