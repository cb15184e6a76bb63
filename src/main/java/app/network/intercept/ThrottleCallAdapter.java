/*
 * Wraps a retrofit2 CallAdapter so that every adapted call goes through ThrottledCall, which can
 * hold back synchronous requests to listed paths until ReqIntercept.endIntercept runs. adapt wraps
 * the raw call and hands the wrapper to the original adapter, so the returned object drives the
 * throttled call. ThrottledCall forwards all other operations to its delegate, while execute
 * consults ReqIntercept's shared flag, lock and lazily loaded config before running the real
 * request. enqueue is passed through untouched, so only execute can be delayed.
 */
package app.network.intercept;

import app.image.LogUtils;

import apm.util.ApmUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallAdapter;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.IMetricsCollect;
import com.bytedance.retrofit2.IRequestInfo;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottleCallAdapter<ResponseT, ReturnT> implements CallAdapter<ResponseT, ReturnT> {

    public final CallAdapter<ResponseT, ReturnT> origin;

    public ThrottleCallAdapter(CallAdapter<ResponseT, ReturnT> origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        this.origin = origin;
    }

    @Override
    public ReturnT adapt(Call<ResponseT> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        return origin.adapt(new ThrottledCall<>(call));
    }

    @Override
    public Type responseType() {
        Type type = origin.responseType();
        Intrinsics.checkNotNullExpressionValue(type, "origin.responseType()");
        return type;
    }

    public final class ThrottledCall<ResponseT> implements Call<ResponseT>, IMetricsCollect,
            IRequestInfo {

        public final Call<ResponseT> delegate;

        public ThrottledCall(Call<ResponseT> delegate) {
            Intrinsics.checkNotNullParameter(delegate, "delegate");
            this.delegate = delegate;
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public void doCollect() {
            // Metrics and request info are forwarded only when the delegate implements those
            // optional interfaces; otherwise doCollect does nothing and getRequestInfo returns
            // null.
            Call<ResponseT> call = delegate;
            if (call instanceof IMetricsCollect) {
                ((IMetricsCollect) call).doCollect();
            }
        }

        @Override
        public void enqueue(Callback<ResponseT> callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            // Asynchronous calls skip the throttle entirely.
            delegate.enqueue(callback);
        }

        @Override
        public SsResponse<ResponseT> execute() throws Exception {
            final String path = request().getPath();
            final long beforeTime = System.currentTimeMillis();

            // Once interception has ended, this check skips the config lookup and path matching
            // altogether.
            if (!ReqIntercept.endIntercepted) {

                final boolean isThrottleUrl;
                // A null or blank path never matches; otherwise List.contains needs an exact
                // string, so "/share_strategy/v2/init" without the trailing slash would not be
                // held.
                if (path != null && !StringsKt.isBlank(path)) {
                    List<String> requestList = ReqIntercept.getConfig().getRequestList();
                    isThrottleUrl = requestList != null && requestList.contains(path);
                } else {
                    isThrottleUrl = false;
                }

                LogUtils.debugLog(
                        "ReqInterceptManager",
                        "InterceptCall path: " + path + ", and isThrottleUrl: " + isThrottleUrl
                );

                // The flag is read again because endIntercept may have run during the path lookup.
                if (isThrottleUrl && !ReqIntercept.endIntercepted) {
                    try {
                        final long await = ReqIntercept.getConfig().getMaxDelayTime();

                        // wait until endIntercept notifies or the max delay runs out
                        synchronized (ReqIntercept.lock) {
                            // Re-checking under the lock avoids missing a notify that lands
                            // between the outer check and wait, which would cost the full delay; a
                            // max delay of 0 makes wait block until notified.
                            if (!ReqIntercept.endIntercepted) ReqIntercept.lock.wait(await);
                        }
                        // When released by endIntercept, each call sleeps a random 0 to duration
                        // ms inclusive, since nextLong excludes its bound; with 1000 the pause is
                        // anywhere from 0 to 1000 ms, spreading released requests out.
                        if (ReqIntercept.endIntercepted) {
                            final long execute =
                                    ReqIntercept.getConfig().getRandomDuration();
                            final long onesideMillis = kotlin.random.Random.Default.nextLong(execute + 1);
                            LogUtils.debugLog(
                                    "ReqInterceptManager",
                                    "path: " + path
                                        + ", notify by endIntercept"
                                        + " and delayTime: " + onesideMillis + "ms to execute"
                            );
                            ApmUtils.sleepSafely(onesideMillis);
                        } else {
                            // Reached on timeout or an early wake with the flag still false; the
                            // request then runs at once.
                            LogUtils.debugLog(
                                    "ReqInterceptManager",
                                    "path: " + path
                                        + ", wait over " + await + "ms and execute right now"
                            );
                        }
                    }
                    catch (Exception e) {
                        // An interrupted wait or a config failure is only logged, and the request
                        // still executes below.
                        LogUtils.errorLog("ReqInterceptManager", "", e);
                    }
                }
            }
            // The logged cost covers only the wait and sleep, not the request itself.
            final long afterTime = System.currentTimeMillis();
            LogUtils.debugLog(
                    "ReqInterceptManager",
                    "InterceptCall execute path: " + path + " and cost " + (afterTime - beforeTime) + "ms"
            );
            SsResponse<ResponseT> execute = delegate.execute();
            Intrinsics.checkNotNullExpressionValue(execute, "delegate.execute()");
            return execute;
        }

        @Override
        public Object getRequestInfo() {
            Call<ResponseT> call = delegate;
            if (call instanceof IRequestInfo) {
                return ((IRequestInfo)call).getRequestInfo();
            }
            return null;
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public Request request() {
            Request request = delegate.request();
            Intrinsics.checkNotNullExpressionValue(request, "delegate.request()");
            return request;
        }

        @Override
        public Call<ResponseT> clone() {
            Call<ResponseT> clone = delegate.clone();
            Intrinsics.checkNotNullExpressionValue(clone, "delegate.clone()");
            // The clone is wrapped again so it stays throttled, bound to the same outer adapter.
            return ThrottleCallAdapter.this.new ThrottledCall<>(clone);
        }
    }
}
