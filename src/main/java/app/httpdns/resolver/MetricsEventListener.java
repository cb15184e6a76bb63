/*
 * Records the timing, progress state and outcome of OkHttp calls into a shared CallMetrics object,
 * and forwards every event to an optional wrapped listener. Each override calls super, then the
 * delegate when it is not null, then stamps System.currentTimeMillis into metrics. Handlers move
 * metrics.state through resolving, connecting, handshake, sending, waiting and reading stages,
 * until callEnd or callFailed sets IDLE and fixes the final status. Several handlers record only
 * while callEndTime is still -1, so events arriving after the call has finished leave the captured
 * data alone.
 */
package app.httpdns.resolver;

import android.text.TextUtils;
import android.util.Pair;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

public class MetricsEventListener extends EventListener {
    /**
     * Shared and mutable; every event on the call writes into this object, so one instance should
     * belong to one call.
     */
    public final CallMetrics metrics;
    /**
     * May be null; every override checks it before forwarding, so a null delegate just turns this
     * into a pure recorder.
     */
    public final EventListener delegate;
    public MetricsEventListener(EventListener eventListener,
                                CallMetrics metrics) {
        super();
        this.delegate = eventListener;
        this.metrics = metrics;
    }
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        if (this.delegate != null) {
            this.delegate.callEnd(call);
        }
        // callEndTime is set first, which switches off the later callEndTime == -1 guards for any
        // event that still arrives.
        this.metrics.callEndTime.set(System.currentTimeMillis());
        this.metrics.state = LoadState.IDLE;
        this.metrics.status = RequestStatus.SUCCESS;
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        if (this.delegate != null) {
            this.delegate.callFailed(call, ioe);
        }
        this.metrics.callEndTime.set(System.currentTimeMillis());
        this.metrics.state = LoadState.IDLE;
        // Cancellation is told apart only by a case-sensitive "Canceled" substring in the message;
        // a null exception, an empty message or text such as "timeout" all end up as FAILED.
        if (ioe != null && !TextUtils.isEmpty(ioe.getMessage()) && ioe.getMessage().contains("Canceled")) {
            this.metrics.status = RequestStatus.CANCELED;
        } else {
            this.metrics.status = RequestStatus.FAILED;
        }
        // Stored for both outcomes, canceled and failed alike.
        this.metrics.errorCode = CallMetrics.getErrorCode(ioe);
    }

    @Override
    public void callStart(Call call) {
        super.callStart(call);
        if (this.delegate != null) {
            this.delegate.callStart(call);
        }
        // Sets no state; state only changes when DNS, connect or request-header events arrive.
        this.metrics.callStartTime = System.currentTimeMillis();
        this.metrics.status = RequestStatus.IO_PENDING;

    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if (this.delegate != null) {
            this.delegate.connectEnd(call, inetSocketAddress, proxy, protocol);
        }
        System.currentTimeMillis();
        // A later connect attempt with a proxy overwrites the type recorded by an earlier one.
        if (proxy != null) {
            this.metrics.proxyType = proxy.type();
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
        IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if (this.delegate != null) {
            this.delegate.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
        // Only recorded while the call has not finished yet
        if (inetSocketAddress != null && this.metrics.callEndTime.get() == -1L) {
            // One entry is added per failed route attempt, so a call that tries several addresses
            // can collect several pairs before it succeeds or fails.
            this.metrics.failedConnections.add(new Pair<>(inetSocketAddress, CallMetrics.getErrorCode(ioe)));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        if (this.delegate != null) {
            this.delegate.connectStart(call, inetSocketAddress, proxy);
        }
        // Overwritten on each attempt, so after retries this holds the start of the last attempt.
        this.metrics.connectStartTime = System.currentTimeMillis();
        this.metrics.state = LoadState.CONNECTING;
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        if (this.delegate != null) {
            this.delegate.connectionAcquired(call, connection);
        }
        if (connection != null && this.metrics.callEndTime.get() == -1L) {
            // remoteIp is kept only when the full chain to a host address resolves, while the
            // socket reference below is stored whatever it is.
            if (connection.socket() != null && connection.socket().getInetAddress() != null
                    && connection.socket().getInetAddress().getHostAddress() != null) {
                this.metrics.remoteIp = connection.socket().getInetAddress().getHostAddress();
            }
            this.metrics.socket = connection.socket();
        }
        // Unlike the fields above, this timestamp is written even after the call has ended.
        this.metrics.connectionAcquiredTime = System.currentTimeMillis();
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        // Forwards only; releasing a connection changes no metrics.
        super.connectionReleased(call, connection);
        if (this.delegate != null) {
            this.delegate.connectionReleased(call, connection);
        }
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        if (this.delegate != null) {
            this.delegate.dnsEnd(call, domainName, inetAddressList);
        }
        this.metrics.dnsEndTime = System.currentTimeMillis();
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        if (this.delegate != null) {
            this.delegate.dnsStart(call, domainName);
        }

        // The DNS timestamps stay unchanged on a call where these events do not fire.
        this.metrics.dnsStartTime = System.currentTimeMillis();
        this.metrics.state = LoadState.RESOLVING_HOST;
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        if (this.delegate != null) {
            this.delegate.requestBodyEnd(call, byteCount);
        }
        this.metrics.requestBodyEndTime = System.currentTimeMillis();
        // byteCount is the body length that OkHttp reports, written alongside the end time.
        this.metrics.requestBodyByteCount = byteCount;
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        if (this.delegate != null) {
            this.delegate.requestBodyStart(call);
        }
        this.metrics.requestBodyStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        if (this.delegate != null) {
            this.delegate.responseBodyEnd(call, byteCount);
        }
        this.metrics.responseBodyEndTime = System.currentTimeMillis();
        // Written together with the end time, so both describe the same body.
        this.metrics.responseBodyByteCount = byteCount;
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        if (this.delegate != null) {
            this.delegate.requestHeadersStart(call);
        }
        // State changes before the timestamp is taken, unlike the end handlers, which stamp time
        // first.
        this.metrics.state = LoadState.SENDING_REQUEST;
        this.metrics.requestHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        if (this.delegate != null) {
            this.delegate.requestHeadersEnd(call, request);
        }
        this.metrics.requestHeadersEndTime = System.currentTimeMillis();
        // Headers are those of the request actually sent, and are captured only while the call is
        // still running.
        if (request != null && this.metrics.callEndTime.get() == -1L) {
            this.metrics.requestHeaders = request.headers();
        }
        // From here until responseBodyStart the call counts as waiting, which covers both the
        // request body upload and the server's reply.
        this.metrics.state = LoadState.WAITING_FOR_RESPONSE;
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        if (this.delegate != null) {
            this.delegate.responseBodyStart(call);
        }
        this.metrics.state = LoadState.READING_RESPONSE;
        this.metrics.responseBodyStartTime = System.currentTimeMillis();
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        if (this.delegate != null) {
            this.delegate.responseHeadersEnd(call, response);
        }
        // The handshake type is decided even when the call has already ended, because this branch
        // does not check callEndTime.
        this.metrics.responseHeadersEndTime = System.currentTimeMillis();
        // A finished secure connect on this call means a full handshake, otherwise a resumed one
        if (this.metrics.secureConnectEndTime != -1L) {
            this.metrics.handshakeType = HandshakeType.HANDSHAKE_FULL;
        } else {
            // Plain HTTP calls, which never reach secureConnectEnd, also land here while
            // secureConnectEndTime still holds -1.
            this.metrics.handshakeType = HandshakeType.HANDSHAKE_RESUME;
        }
        if (response != null && this.metrics.callEndTime.get() == -1L) {
            // Everything in this block describes the latest response; on a redirect chain each hop
            // overwrites the earlier values.
            int code = response.code();
            this.metrics.statusCode = code;
            this.metrics.responseProtocol = response.protocol();
            Handshake handshake = response.handshake();
            if (handshake != null) {
                this.metrics.tlsVersion = handshake.tlsVersion();
                this.metrics.cipherSuite = handshake.cipherSuite();
            }
            boolean isRedirect;
            // Codes 300 to 303, 307 and 308 count as redirects; for example 304 and 305 fall to
            // the default branch and are not counted.
            if (code != 307 && code != 308) {
                switch (code) {
                    case 300:
                    case 301:
                    case 302:
                    case 303:
                        isRedirect = true;
                        break;
                    default:
                        isRedirect = false;
                        break;
                }
            } else {
                isRedirect = true;
            }
            if (isRedirect) {
                // The counter and the redirects list grow together, one step per redirect
                // response.
                this.metrics.redirectCount++;
                RedirectInfo redirect = new RedirectInfo();
                redirect.statusCode = code;
                // The method is taken from the request that drew this redirect, not from the
                // follow-up request.
                redirect.method = response.request().method();
                String location = response.header("location");
                // A missing or empty Location header leaves redirect.location at its default.
                if (!TextUtils.isEmpty(location)) {
                    redirect.location = location;
                }
                this.metrics.redirects.add(redirect);
            }
            // Content type is captured only for successful responses, so a redirect hop or an
            // error response cannot replace a value already taken.
            if (response.isSuccessful()) {
                String contentType = response.header("content-type");
                if (!TextUtils.isEmpty(contentType)) {
                    this.metrics.contentType = contentType;
                }
            }
            // After a chain of redirects, these are the headers of the last response seen.
            this.metrics.responseHeaders = response.headers();
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        if (this.delegate != null) {
            this.delegate.responseHeadersStart(call);
        }
        this.metrics.responseHeadersStartTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        if (this.delegate != null) {
            this.delegate.secureConnectEnd(call, handshake);
        }
        // responseHeadersEnd reads this value later to choose between a full and a resumed
        // handshake.
        this.metrics.secureConnectEndTime = System.currentTimeMillis();
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        if (this.delegate != null) {
            this.delegate.secureConnectStart(call);
        }
        this.metrics.secureConnectStartTime = System.currentTimeMillis();
        // The state stays SSL_HANDSHAKE until request headers start, because secureConnectEnd does
        // not change it.
        this.metrics.state = LoadState.SSL_HANDSHAKE;
    }
}
