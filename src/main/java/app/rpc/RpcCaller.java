/*
 * Turns RpcRequest calls into HTTP exchanges and back. execute runs a call on the caller's thread
 * (buildRequest, then the lazily made transport, then deserialize), or, for a method with a
 * callback, hands it to enqueue, which records a CallState in pending under the request's sequence
 * and sends it in the background. A message 4 on the main-looper handler carries a background
 * reply (arg1 the sequence, obj the ResponseInfo). The reply is read on the rpc-work thread, where
 * message 5 removes the call from pending and releases it; finish does the same removal for
 * failures. Errors leave as RpcException with the sequence and a source of network, serialize,
 * http or deserialize.
 */
package app.rpc;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.logging.Logger2;
import app.rpc.converter.BodyConverter;
import app.rpc.network.ResponseParser;
import app.rpc.network.TransportClient;
import app.rpc.network.TransportClientFactory;
import app.rpc.serialize.ConverterOptions;
import app.rpc.serialize.Extension;
import app.rpc.serialize.MultipartPart;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.renladex.TypedResponseBody;
import net.rentarex.RawResponse;
import net.rentarex.Request2;
import net.rentarex.ResponseFactory;
import net.rentarex.ResponseInfo;
import net.rentarex.ResponseSink;

/**
 * Runs the calls of the rpc services: writes the request model into an HTTP request (query,
 * headers and body as the method's annotations and the model's fields say), sends it through the
 * transport and reads the reply into the method's body type with the serializer of its format.
 */
public class RpcCaller implements ReplyAdapter.Marker {
    /**
     * Supplies the shared headers and queries, the response sinks and the response parsers used by
     * buildRequest and deserialize.
     */
    public final RpcContext context;
    public final RpcComponents components;
    public final TransportClientFactory poster;
    public final ResponseFactory parser;
    /**
     * Volatile so the double-checked creation in transport() publishes a fully made client to
     * every thread.
     */
    public volatile TransportClient transport;
    public final Handler mainHandler;
    public final Handler workHandler;
    /**
     * The background calls under way, by sequence.
     */
    public final Map<Integer, CallState> pending = new ConcurrentHashMap<>();

    /**
     * Collects the caller's parts: config is fixed when the builder is made, and the other fields
     * are set afterwards and copied once by the RpcCaller constructor.
     */
    public static class Builder {
        public final RpcContext config;
        public TransportClientFactory poster;
        public ResponseFactory parser;
        public RpcComponents components;

        public Builder(RpcContext config) {
            this.config = config;
        }
    }

    /**
     * Each RpcCaller starts its own rpc-work HandlerThread here, and its Handler is built on that
     * thread's looper.
     */
    public RpcCaller(Builder builder) {
        context = builder.config;
        components = builder.components;
        poster = builder.poster;
        parser = builder.parser;
        mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // For what 4, arg1 is the call's sequence and obj its ResponseInfo.
                if (msg.what == 4) {
                    final CallState state = pending.get(msg.arg1);
                    final ResponseInfo info = (ResponseInfo) msg.obj;
                    final int id = msg.arg1;
                    // A sequence no longer in pending, because it already finished or failed, is
                    // dropped without reading.
                    if (state != null) {
                        // The reply is read on the work thread, off the main one.
                        workHandler.post(() -> {
                            try {
                                // The result returns as message 5 with the same id, so removal
                                // from pending comes only after reading. No http request is
                                // passed, so the response sinks are not fed for background calls.
                                workHandler.obtainMessage(5, id, 0, deserialize(state.request, info)).sendToTarget();
                            } catch (Exception e) {
                                RpcException.ExceptionBuilder builder = RpcException.wrap(e);
                                builder.requestId = id;
                                builder.source = "deserialize";
                                // A read failure ends the call through finish, which removes it
                                // from pending and logs it.
                                finish(builder.build(), true, true);
                            }
                        });
                    }
                }
            }
        };
        HandlerThread thread = new HandlerThread("rpc-work");
        thread.start();
        workHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5) {
                    // Removing instead of reading makes a second completion for the same id do
                    // nothing.
                    CallState state = pending.remove(msg.arg1);
                    if (state != null) {
                        state.finishNanos = System.currentTimeMillis();
                        if (Logger2.isDebugEnabled()) {
                            Logger2.debug("rpc: done " + state.request.getOperation() + " -> " + msg.obj);
                        }
                        state.release();
                    }
                }
            }
        };
    }

    public TransportClient transport() {
        if (transport == null) {
            synchronized (this) {
                if (transport == null) {
                    // Without a factory, the first call fails here rather than at construction.
                    if (poster == null) {
                        throw new IllegalStateException("no rpc transport: RpcComponents.transportClientFactory is not set");
                    }
                    transport = poster.create(context);
                }
            }
        }
        return transport;
    }

    /**
     * Parses the method's annotations once.
     */
    public void prepare(RpcRequest request) {
        request.getOperation();
    }

    public Extension serializer(ConverterOptions type) {
        // The first registered Extension that supports the type is used, and entries of other
        // types are skipped. If none matches, such as PB with only a JSON serializer registered,
        // the RpcException below is thrown.
        for (Object extension : components.getSerializers()) {
            if (extension instanceof Extension && ((Extension) extension).supports(type)) {
                return (Extension) extension;
            }
        }
        throw RpcException.wrap(new IllegalStateException("no serializer for " + type)).build();
    }

    /**
     * Runs the call and returns its reply, or, for a method with a callback, sends it in the
     * background and returns null.
     */
    public Object execute(RpcRequest request) {
        prepare(request);
        if (request.hasCallback()) {
            enqueue(request);
            return null;
        }
        // The synchronous path: a transport failure becomes an RpcException with source network
        // and the request's sequence.
        Request2 http = buildRequest(request);
        ResponseInfo info;
        try {
            info = transport().execute(http);
        } catch (Exception e) {
            RpcException.ExceptionBuilder builder = RpcException.wrap(e);
            builder.requestId = request.sequence;
            builder.source = "network";
            throw builder.build();
        }
        try {
            return deserialize(request, info, http);
        } catch (RpcException e) {
            throw e;
        } catch (Exception e) {
            RpcException.ExceptionBuilder builder = RpcException.wrap(e);
            builder.requestId = request.sequence;
            builder.source = "deserialize";
            builder.tags.put(ResponseInfo.class, info);
            throw builder.build();
        }
    }

    public void enqueue(RpcRequest request) {
        CallState state = new CallState(request);
        state.startNanos = System.currentTimeMillis();
        Request2 http = buildRequest(request);
        state.handler = http;
        // The state goes into pending before sending, so a reply that comes back quickly still
        // finds it.
        pending.put(request.sequence, state);
        final TransportClient client = transport();
        final int id = request.sequence;
        // Cancelling goes to the same client that took the call, under the same id.
        state.connection = () -> client.cancel(id);
        client.enqueue(http, new ResultHandler(this, state, id), id);
    }

    /**
     * Ends a call that failed: drops it from the calls under way and logs the error.
     */
    public void finish(RpcException exception, boolean fromDeserialize, boolean notify) {
        // The call is released at most once: a second finish for the same id finds nothing in
        // pending and only logs.
        CallState state = pending.remove(exception.requestId);
        if (state != null) {
            state.addInterceptor(exception);
            state.release();
        }
        if (notify) {
            Logger2.error(null, "rpc: call " + exception.requestId + " failed"
                    + (fromDeserialize ? " reading the reply: " : ": ") + exception);
        }
    }

    public Request2 buildRequest(RpcRequest request) {
        MethodMeta meta = request.meta;
        RpcConfig config = context.config;
        RpcOptions options = request.serviceConfig.methodParams;
        Extension extension = serializer(meta.serializeType);

        RequestData data = new RequestData();
        // Parameters are gathered in this order: shared headers, the method's headers, the shared
        // and common queries (only when meta.commonParams is set), then bizParams, which are
        // always added.
        for (Map.Entry<String, String> entry : config.headers.entrySet()) {
            data.addHeader(entry.getKey(), entry.getValue());
        }
        options.mergeParams(options.headers, data.headers);
        if (meta.commonParams) {
            data.queries.putAll(config.queries);
            options.mergeParams(options.commonParams, data.queries);
        }
        options.mergeParams(options.bizParams, data.queries);

        Object model = null;
        // The model is the first argument that is neither null nor a Class. For args (null,
        // someRequest, SomeType.class), that is someRequest; with none, model stays null and fill
        // does nothing.
        for (Object arg : request.args) {
            if (arg != null && !(arg instanceof Class)) {
                model = arg;
                break;
            }
        }
        BodyConverter converter = extension.requestConverter(model, meta.serializeType);
        converter.fill(data, meta.post, extension.gson());
        // On POST, fill skipped the body fields, and the whole model is encoded here as the single
        // unnamed part with the serializer's content type, which the transport sends as the body.
        if (meta.post && model != null) {
            try {
                data.parts.add(new MultipartPart(null, null, extension.mimeType(), converter.encode(model, null)));
            } catch (Exception e) {
                RpcException.ExceptionBuilder builder = RpcException.wrap(e);
                builder.requestId = request.sequence;
                builder.source = "serialize";
                throw builder.build();
            }
        }

        // The method code is 1 for POST and 0 otherwise.
        Request2.RequestBuilder builder = new Request2.RequestBuilder(meta.post ? 1 : 0);
        builder.url = meta.path;
        builder.baseUrl = options.extraInfo[0];
        builder.timeoutMs = options.endTime;
        builder.urlParams = data.build();
        Request2 http = builder.build();
        // The service's interceptors run in order, each one given the request the previous one
        // returned.
        for (net.rentarex.RequestInterceptor interceptor : request.serviceConfig.interceptors) {
            http = interceptor.intercept(http);
        }
        return http;
    }

    public Object deserialize(RpcRequest request, ResponseInfo info) throws Exception {
        return deserialize(request, info, null);
    }

    public Object deserialize(RpcRequest request, ResponseInfo info, Request2 http) throws Exception {
        byte[] bytes = new byte[0];
        // A body that is not a TypedResponseBody leaves bytes empty.
        if (info.body instanceof TypedResponseBody) {
            try (InputStream in = ((TypedResponseBody) info.body).openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                bytes = out.toByteArray();
            }
        }
        if (http != null) {
            RawResponse.RawResponseBuilder raw = new RawResponse.RawResponseBuilder();
            raw.statusCode = info.statusCode;
            raw.headers = info.headers;
            raw.body = bytes;
            RawResponse rawResponse = new RawResponse(raw);
            // The sinks see every reply, error statuses included, because they run before the
            // status check.
            for (ResponseSink sink : context.callAdapters) {
                sink.deliver(rawResponse, http);
            }
        }
        // Only 2xx passes. A 404, for example, is thrown with code 404, httpProtocolError set and
        // source http.
        if (info.statusCode < 200 || info.statusCode >= 300) {
            RpcException.ExceptionBuilder builder = RpcException.wrap(
                    new java.io.IOException("HTTP " + info.statusCode + " " + info.statusMessage));
            builder.code = info.statusCode;
            builder.httpProtocolError = true;
            builder.requestId = request.sequence;
            builder.source = "http";
            throw builder.build();
        }
        // The first parser that returns a non-null result wins, and the serializer is used only
        // when all of them return null.
        for (ResponseParser responseParser : context.parsers) {
            Object result = responseParser.parse(info, request.bodyType);
            if (result != null) {
                return result;
            }
        }
        String charset = "UTF-8";
        String contentType = info.headers == null ? null : headerValue(info.headers, "Content-Type");
        // For "application/json; charset=GBK", the text after "charset=" gives GBK. Without a
        // Content-Type header or a charset in it, UTF-8 is used.
        if (contentType != null && contentType.toLowerCase().contains("charset=")) {
            charset = contentType.substring(contentType.toLowerCase().indexOf("charset=") + 8).trim();
        }
        return serializer(request.meta.serializeType).parseResponse(bytes, charset, request.bodyType);
    }

    /**
     * Header names are compared ignoring case, so "content-type" also matches.
     */
    private static String headerValue(Map<String, String> headers, String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
