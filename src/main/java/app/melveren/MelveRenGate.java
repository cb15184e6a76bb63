/*
 * Decides whether the Cronet stack may be used and supplies a client wrapper that falls back to a
 * freshly built client when Cronet can't create a call. isEnabled reads the shared availability,
 * degraded, ready and errorMessage fields, and FallbackClient writes degraded and errorMessage
 * after repeated init-time failures. While ready stays false, those failures therefore shut the
 * gate. Each refusal except an unavailable Availability leaves a numeric code in
 * HttpDnsResolver.status.
 */
package app.melveren;

import android.content.Context;

import app.httpdns.resolver.HttpDnsResolver;
import app.lifecycle.core.init.InitManager;
import app.lifecycle.core.init.cronet.CronetClient;
import app.lifecycle.core.util.DeviceUtils;
import b.a.tnc.TncConfigManager;
import app.melveren.util.ThrowableUtils;

import com.bytedance.retrofit2.client.Client;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.SsCall;
import com.bytedance.ttnet.TTNetInit;

import java.io.IOException;
import java.net.MalformedURLException;

public class MelveRenGate {

    public static final GateBase defaultOptions = new GateBase();
    public static final DefaultGate defaultGate = new DefaultGate();

    public static volatile boolean ready;
    public static boolean degraded;
    public static String errorMessage;

    /**
     * A null value makes isEnabled refuse with status 9.
     */
    public static volatile Availability availability;

    // Records the reason in HttpDnsResolver.status whenever Cronet can't be used.
    public static boolean isEnabled() {
        if (availability == null) {
            HttpDnsResolver.status = 9;
            return false;
        } else if (!availability.isAvailable()) {
            return false;
        }

        if (!TTNetInit.getMelveRenDepend().c()) {
            HttpDnsResolver.status = 6;
            return false;
        }
        // A degraded gate stays open once ready is true; otherwise the trace captured by
        // FallbackClient is copied into statusMessage.
        if (degraded && !ready) {
            HttpDnsResolver.status = 7;
            HttpDnsResolver.statusMessage = errorMessage;
            return false;
        }

        return true;
    }

    public interface Availability {
        boolean isAvailable();
    }

    public static class GateBase {
        /**
         * The private constructor limits creation to code inside MelveRenGate, which builds the
         * defaultOptions instance.
         */
        private GateBase() {}
    }

    public static class DefaultGate extends GateBase {
        private DefaultGate() {}
    }

    // Wraps the Cronet client; if it fails to create a call, a new client is built and used instead.
    public static class FallbackClient implements Client {
        public static volatile FallbackClient cachedInstance;
        public CronetClient delegate;
        /**
         * Counts init-time failures on this instance across all its calls.
         */
        public volatile int errorCount;

        public FallbackClient(CronetClient cronetClient) {
            delegate = cronetClient;
        }

        @Override
        public SsCall newSsCall(Request request) throws IOException {
            try {
                return delegate.newSsCall(request);
            } catch (Throwable t) {
                // A malformed URL, recognised by its type or by its message text, is not counted
                // but still takes the fallback path below.
                boolean shouldDegrade = t instanceof MalformedURLException ||
                        t.getMessage() != null && t.getMessage().contains("MalformedURLException");

                if (!shouldDegrade) {
                    InitManager.InitState state = InitManager.getInstance().state;
                    // Failures count only while InitManager is in PRE_INIT or FORCE_INIT; in any
                    // other state they fall back without counting.
                    if (state == InitManager.InitState.PRE_INIT || state == InitManager.InitState.FORCE_INIT) {
                        errorCount++;
                        // After more than 3 failures during init, Cronet is marked as degraded.
                        if (errorCount > 3) {
                            // The fourth counted failure sets degraded, and each later one
                            // replaces errorMessage with the newest trace.
                            degraded = true;
                            errorMessage = ThrowableUtils.stackTraceToString(t);
                            // Example: a 1000-character trace keeps characters 0 to 255.
                            if (errorMessage.length() > 256) {
                                errorMessage = errorMessage.substring(0, 256);
                            }
                        }
                    }
                }

                // Every caught failure, counted or not, reaches here. A new client is built for
                // this request only and is not stored in delegate, so the next call tries Cronet
                // again.
                TTNetInit.notifyColdStartFinish();
                Context context = TTNetInit.getMelveRenDepend().getContext();
                Client client = HttpDnsResolver.createClient(context);

                // TncConfigManager is installed only when DeviceUtils approves it for this
                // context.
                if (DeviceUtils.shouldUseTncManager(context)) {
                    HttpDnsResolver.tncManager = TncConfigManager.getInstance();
                }
                // An exception from the fallback client is not caught here and goes to the caller.
                return client.newSsCall(request);
            }
        }
    }


}
