/*
 * Converts each Request2 into the HTTP client's Request by picking a raw, multipart or form body.
 * It runs the request either at once on the caller's thread (execute) or on a shared thread pool
 * through a TrackedCall (enqueue). Either way, the client's Response goes through toResponseInfo
 * to become a ResponseInfo. Background calls are stored in activeCalls under the caller's id
 * before they start, so cancel(id) can reach them at any point.
 */
package net.renladex;

import app.rpc.RequestData;
import app.rpc.network.ResponseListener;
import app.rpc.network.TransportClient;
import app.rpc.serialize.MultipartPart;
import app.rpc.converter.UrlCodec;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.rentarex.CloseListener;
import net.rentarex.Request2;
import net.rentarex.RequestCallback;
import net.rentarex.ResponseInfo;

/**
 * The rpc transport over the HTTP client: turns a Request2 into the client's request, sends it and
 * reads the reply into a ResponseInfo. Calls sent in the background are kept by id until they end.
 */
public class CallTracker implements TransportClient {
    /**
     * One cached pool serves every tracker: each concurrent background call takes an idle thread
     * or starts a new one.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final Client client;
    /**
     * Written by enqueue under the caller's id, replacing any call already under that id; cancel
     * removes the entry.
     */
    public final Map<Integer, Call<TypedInput>> activeCalls = new ConcurrentHashMap<>();

    public CallTracker(Client client) {
        this.client = client;
    }

    /**
     * Told when the stream of a reply body is closed.
     */
    public static class CloseHandler implements CloseListener {
        public void onClose() {
        }
    }

    public Request toRequest(Request2 request) throws Exception {
        RequestData.RequestDataSnapshot params = request.urlParams;
        // httpMethod 1 means POST and every other value GET, but any body found below turns the
        // method into POST.
        String method = request.httpMethod == 1 ? "POST" : "GET";
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.headers.entrySet()) {
            headers.add(new Header(entry.getKey(), entry.getValue()));
        }
        TypedOutput body = null;
        // A single unnamed part is sent as the raw body with its own MIME type, and any fields or
        // files are then left out of the body.
        if (params.parts.size() == 1 && params.parts.get(0).name == null) {
            MultipartPart part = params.parts.get(0);
            body = new TypedByteArray(part.mimeType, part.content);
        } else if (!params.parts.isEmpty() || !params.files.isEmpty()) {
            body = multipart(params);
        } else if (!params.fields.isEmpty()) {
            String form = UrlCodec.appendQueries("", params.fields, "UTF-8").substring(1);
            body = new TypedByteArray("application/x-www-form-urlencoded", form.getBytes("UTF-8"));
        }
        if (body != null) {
            method = "POST";
        }
        // Queries always go on the URL, whatever the method or body.
        return new Request.Builder()
                .url(UrlCodec.appendQueries(request.url, params.queries, "UTF-8"))
                .method(method, body)
                .headers(headers)
                .build();
    }

    private static TypedOutput multipart(RequestData.RequestDataSnapshot params) throws Exception {
        // Each body gets a fresh random boundary, which is repeated in the Content-Type so the
        // receiver can split the parts.
        String boundary = UUID.randomUUID().toString();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The given parts come first, then one text/plain part per field, then one octet-stream
        // part per file carrying its file name; each file is read fully into memory, and a read
        // error leaves toRequest with an exception.
        List<MultipartPart> parts = new ArrayList<>(params.parts);
        for (Map.Entry<String, String> entry : params.fields.entrySet()) {
            parts.add(new MultipartPart(entry.getKey(), null, "text/plain; charset=utf-8",
                    entry.getValue().getBytes("UTF-8")));
        }
        for (Map.Entry<String, File> entry : params.files.entrySet()) {
            File file = entry.getValue();
            parts.add(new MultipartPart(entry.getKey(), file.getName(), "application/octet-stream",
                    Files.readAllBytes(file.toPath())));
        }
        // For a field a=1 and boundary B, this writes "--B", then the Content-Disposition line
        // with name="a", then "Content-Type: text/plain; charset=utf-8", a blank line, "1" and
        // CRLF.
        for (MultipartPart part : parts) {
            StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part.name).append('"');
            if (part.fileName != null) {
                head.append("; filename=\"").append(part.fileName).append('"');
            }
            head.append("\r\nContent-Type: ").append(part.mimeType).append("\r\n\r\n");
            out.write(head.toString().getBytes("UTF-8"));
            out.write(part.content);
            out.write("\r\n".getBytes("UTF-8"));
        }
        // The closing delimiter is the boundary with two trailing dashes.
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return new TypedByteArray("multipart/form-data; boundary=" + boundary, out.toByteArray());
    }

    @Override
    public ResponseInfo execute(Request2 request) throws Exception {
        // The synchronous path is not put in activeCalls, so cancel(id) cannot stop it, and the
        // body is passed on whatever the status.
        Request clientRequest = toRequest(request);
        SsCall call = client.newSsCall(clientRequest);
        Response response = call.execute();
        return toResponseInfo(response, response.getBody());
    }

    @Override
    public void enqueue(Request2 request, ResponseListener listener, int id) {
        // If the request cannot be built, the listener hears onError and nothing is tracked or
        // queued.
        final Request clientRequest;
        try {
            clientRequest = toRequest(request);
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        TrackedCall call = new TrackedCall(clientRequest);
        activeCalls.put(id, call);
        call.enqueue(new RetrofitCallback(this, (RequestCallback) listener, id));
    }

    @Override
    public void cancel(int id) {
        // An unknown id, or a second cancel of the same id, finds nothing and does nothing.
        Call<TypedInput> call = activeCalls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    public ResponseInfo parseResponse(Call<TypedInput> call, SsResponse<TypedInput> r) {
        // A 2xx reply contributes its body and any other status its error body; both end up in the
        // same ResponseInfo shape.
        return toResponseInfo(r.raw(), r.isSuccessful() ? r.body() : r.errorBody());
    }

    private ResponseInfo toResponseInfo(Response response, TypedInput body) {
        ResponseInfo.ResponseInfoBuilder builder = new ResponseInfo.ResponseInfoBuilder(response.getStatus());
        builder.statusMessage = response.getReason();
        Map<String, String> headers = new HashMap<>();
        for (Header header : response.getHeaders()) {
            // Headers go into a plain map, so a repeated header name keeps only its last value.
            headers.put(header.getName(), header.getValue());
        }
        builder.headers = headers;
        // A non-null body is wrapped so that closing its stream reaches a CloseHandler; a missing
        // body stays null.
        builder.body = body == null ? null : new TypedResponseBody(body, new CloseHandler());
        return new ResponseInfo(builder);
    }

    /**
     * One background call of the client.
     */
    public class TrackedCall implements Call<TypedInput> {
        private final Request request;
        /**
         * Written by execute on the pool thread and read by cancel on another thread, hence
         * volatile.
         */
        private volatile SsCall ssCall;
        private volatile boolean executed;
        private volatile boolean canceled;

        TrackedCall(Request request) {
            this.request = request;
        }

        @Override
        public SsResponse<TypedInput> execute() throws Exception {
            // The SsCall is stored before canceled is checked, while cancel sets the flag before
            // reading ssCall. A cancel that comes first is therefore caught by the check, and one
            // that comes later finds the SsCall and cancels it directly.
            executed = true;
            ssCall = client.newSsCall(request);
            if (canceled) {
                throw new IOException("Canceled");
            }
            Response response = ssCall.execute();
            // Only statuses 200 to 299 count as success: 204 succeeds, while 304 or 404 become an
            // error response.
            if (response.getStatus() >= 200 && response.getStatus() < 300) {
                return SsResponse.success(response.getBody(), response);
            }
            return SsResponse.error(response.getBody(), response);
        }

        @Override
        public void enqueue(final Callback<TypedInput> callback) {
            // Both callback methods run on the pool thread.
            EXECUTOR.execute(() -> {
                SsResponse<TypedInput> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    // Every throwable ends up in onFailure, including the "Canceled" IOException;
                    // onResponse is called outside the try, so an exception it throws does not
                    // reach onFailure.
                    callback.onFailure(this, t);
                    return;
                }
                callback.onResponse(this, response);
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
            SsCall call = ssCall;
            if (call != null) {
                call.cancel();
            }
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public Call<TypedInput> clone() {
            // The copy carries the same request but starts neither executed nor canceled, and it
            // is not entered in activeCalls.
            return new TrackedCall(request);
        }
    }
}
