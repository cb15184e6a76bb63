/*
 * Collects per-request state across image pipeline callbacks and reports each finished request
 * once. Start stores the start time and caller context, and a successful network fetch producer
 * marks the request as network. Success or failure removes all three entries to build the event,
 * while cancellation removes them without reporting. The maps are keyed by request id.
 */
package lib.image.monitor;

import android.util.Pair;

import app.image.monitor.ImageMonitor;
import app.image.monitor.Interceptor2;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.producers.NetworkFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Request listener of the image pipeline that turns each finished request into an ImageMonitor
 * event: the interceptors add their params, then ImageMonitor dispatches it to its listeners.
 */
public class ImageMonitorControllerListener extends BaseRequestListener {
    private final Map<String, Long> startTimes = new ConcurrentHashMap<>();
    private final Map<String, Object> callerContexts = new ConcurrentHashMap<>();
    private final Map<String, Boolean> fromNetwork = new ConcurrentHashMap<>();

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        startTimes.put(requestId, System.currentTimeMillis());
        // Concurrent maps reject null values, so a missing caller context is not stored and
        // reaches the interceptors as null.
        if (callerContext != null) {
            callerContexts.put(requestId, callerContext);
        }
    }

    @Override
    public void onProducerFinishWithSuccess(String requestId, String producerName, Map<String, String> extraMap) {
        // Only this producer's success sets the flag; a request that never finishes it leaves the
        // flag absent, which reports false.
        if (NetworkFetchProducer.PRODUCER_NAME.equals(producerName)) {
            fromNetwork.put(requestId, Boolean.TRUE);
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        report(true, request, requestId, null);
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        report(false, request, requestId, throwable);
    }

    @Override
    public void onRequestCancellation(String requestId) {
        startTimes.remove(requestId);
        callerContexts.remove(requestId);
        fromNetwork.remove(requestId);
    }

    private void report(boolean success, ImageRequest request, String requestId, Throwable throwable) {
        Long start = startTimes.remove(requestId);
        Object callerContext = callerContexts.remove(requestId);
        Boolean network = fromNetwork.remove(requestId);
        String url = request != null ? request.getSourceUri().toString() : "";
        JSONObject extra = new JSONObject();
        try {
            extra.put("uri", url);
            extra.put("is_request_network", network != null && network);
            // Duration is milliseconds since onRequestStart, or -1 when no start was recorded; a
            // start at 1000 and a report at 1250 give 250.
            extra.put("duration", start != null ? System.currentTimeMillis() - start : -1L);
            if (throwable != null) {
                extra.put("error", throwable.toString());
            }
            List<Interceptor2> interceptors;
            // The list is copied under its lock so the interceptors run without holding it.
            synchronized (ImageMonitor.interceptors) {
                interceptors = new ArrayList<>(ImageMonitor.interceptors);
            }
            for (Interceptor2 interceptor : interceptors) {
                Pair<Boolean, Map<String, Object>> result = interceptor.intercept(request, callerContext, url, extra, false, false);
                // A result counts only when its first value is TRUE and its map is non-null; its
                // entries overwrite same-named keys, and later interceptors see them in extra.
                if (result != null && Boolean.TRUE.equals(result.first) && result.second != null) {
                    for (Map.Entry<String, Object> entry : result.second.entrySet()) {
                        extra.put(entry.getKey(), entry.getValue());
                    }
                }
            }
        } catch (Exception ignore) {
        }
        // Dispatch happens even if building the event threw, with whatever fields were set before
        // the error.
        ImageMonitor.dispatchEvent(success, url, extra);
    }
}
