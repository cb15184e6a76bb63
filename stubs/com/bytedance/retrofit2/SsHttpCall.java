// Stand-in for com.bytedance.retrofit2.SsHttpCall (the maker's HTTP client's call: interceptors, then the client, then the body converter), written from its callers.
package com.bytedance.retrofit2;

import android.util.Log;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.concurrent.Executor;

public final class SsHttpCall<T> implements Call<T>, IMetricsCollect, IRequestInfo {
    /** Delays requests per URL. */
    public interface IHttpCallThrottleControl {
        int getDelayTimeByApp(String url);

        int getDispatchDelayTime(String url, String tag);

        boolean isAppDelayHandleEnable();

        boolean isDispatchDelayEnabled();
    }

    /** Controls requests by level. */
    public interface IHttpCallReqLevelControl {
    }

    private static volatile IHttpCallThrottleControl throttleControl;

    public static void setThrottleControl(IHttpCallThrottleControl control) {
        throttleControl = control;
    }

    private final Request request;
    private final List<Interceptor> interceptors;
    private final Client.Provider clientProvider;
    private final Executor executor;
    private final Converter<TypedInput, T> converter;
    private volatile boolean executed;
    private volatile boolean canceled;
    private volatile SsCall ssCall;

    SsHttpCall(Request request, List<Interceptor> interceptors, Client.Provider clientProvider, Executor executor, Converter<TypedInput, T> converter) {
        this.request = request;
        this.interceptors = interceptors;
        this.clientProvider = clientProvider;
        this.executor = executor;
        this.converter = converter;
    }

    static int delayFor(String url) {
        IHttpCallThrottleControl control = throttleControl;
        if (control == null) {
            return 0;
        }
        if (control.isAppDelayHandleEnable()) {
            return control.getDelayTimeByApp(url);
        }
        return control.isDispatchDelayEnabled() ? control.getDispatchDelayTime(url, "") : 0;
    }

    @Override
    public SsResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        int delay = delayFor(request.getUrl());
        if (delay > 0) {
            Thread.sleep(delay);
        }
        return run();
    }

    @SuppressWarnings("unchecked")
    private SsResponse<T> run() throws Exception {
        if (canceled) {
            throw new java.io.IOException("Canceled");
        }
        SsResponse<?> response = new RealChain(0, request).proceed(request);
        return (SsResponse<T>) response;
    }

    private final class RealChain implements Interceptor.Chain {
        private final int index;
        private final Request current;

        RealChain(int index, Request current) {
            this.index = index;
            this.current = current;
        }

        @Override
        public Request request() {
            return current;
        }

        @Override
        public RetrofitMetrics metrics() {
            return current.getMetrics();
        }

        @Override
        public SsResponse<?> proceed(Request next) throws Exception {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new RealChain(index + 1, next));
            }
            return callServer(next);
        }
    }

    private SsResponse<T> callServer(Request req) throws Exception {
        Client client = clientProvider == null ? null : clientProvider.get();
        if (client == null) {
            client = new com.bytedance.retrofit2.client.DefaultClient();
        }
        SsCall call = client.newSsCall(req);
        ssCall = call;
        if (canceled) {
            call.cancel();
        }
        Response raw = call.execute();
        if (raw.getStatus() < 200 || raw.getStatus() >= 300) {
            throw new HttpResponseException(raw.getStatus(), raw.getReason());
        }
        TypedInput body = raw.getBody();
        if (raw.getStatus() == 204 || raw.getStatus() == 205 || body == null) {
            return SsResponse.success(null, raw);
        }
        return SsResponse.success(converter.convert(body), raw);
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        final int delay = delayFor(request.getUrl());
        executor.execute(new SsRunnable() {
            @Override
            public int priority() {
                return 1;
            }

            @Override
            public boolean isStreaming() {
                return request.isResponseStreaming();
            }

            @Override
            public int getRequestDelayTime() {
                return delay;
            }

            @Override
            public void run() {
                SsResponse<T> response;
                try {
                    response = SsHttpCall.this.run();
                } catch (Throwable t) {
                    callback.onFailure(SsHttpCall.this, t);
                    return;
                }
                callback.onResponse(SsHttpCall.this, response);
            }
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
    public Call<T> clone() {
        return new SsHttpCall<>(request, interceptors, clientProvider, executor, converter);
    }

    /** Logs the request's timings. */
    @Override
    public void doCollect() {
        Log.d("SsHttpCall", request + " " + request.getMetrics());
    }

    @Override
    public Object getRequestInfo() {
        return request.getMetrics();
    }
}
