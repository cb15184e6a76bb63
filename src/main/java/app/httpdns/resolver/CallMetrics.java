/*
 * Collects the measurements of one HTTP call in public mutable fields that start at -1, IDLE,
 * IO_PENDING or UNKNOWN until something sets them, and turns a failure's IOException into a
 * negative network error code. Only callEndTime, state and status are atomic or volatile, so only
 * their writes are guaranteed to be seen by other threads while the call runs.
 */
package app.httpdns.resolver;

import android.util.Pair;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.SSLException;

import httpdns.core.cache.DnsResolveInfo;

import okhttp3.CipherSuite;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

/**
 * What one call went through: its times (milliseconds, -1 until reached), state, addresses, TLS
 * and redirects. MetricsEventListener fills it from OkHttp's events.
 */
public final class CallMetrics {
    /**
     * Atomic, unlike the other times; -1 means the call has not ended yet.
     */
    public final AtomicLong callEndTime = new AtomicLong(-1L);
    /**
     * volatile so a step forward made on the call's thread is visible to any thread reading it.
     */
    public volatile LoadState state = LoadState.IDLE;
    public volatile RequestStatus status = RequestStatus.IO_PENDING;
    public int errorCode;
    public long callStartTime = -1L;
    public long dnsStartTime = -1L;
    public long dnsEndTime = -1L;
    public long connectStartTime = -1L;
    public long secureConnectStartTime = -1L;
    public long secureConnectEndTime = -1L;
    public long connectionAcquiredTime = -1L;
    public long requestHeadersStartTime = -1L;
    public long requestHeadersEndTime = -1L;
    public long requestBodyStartTime = -1L;
    public long requestBodyEndTime = -1L;
    public long responseHeadersStartTime = -1L;
    public long responseHeadersEndTime = -1L;
    public long responseBodyStartTime = -1L;
    public long responseBodyEndTime = -1L;
    public long requestBodyByteCount;
    public long responseBodyByteCount;
    public Proxy.Type proxyType;
    /**
     * Each failed connection attempt, as its address paired with an int; the list itself is final
     * and only grows.
     */
    public final List<Pair<InetSocketAddress, Integer>> failedConnections = new ArrayList<>();
    public String remoteIp;
    public DnsResolveInfo.ResolveSource dnsSource = DnsResolveInfo.ResolveSource.UNKNOWN;
    public final List<String> resolvedIps = new ArrayList<>();
    public Socket socket;
    public HandshakeType handshakeType = HandshakeType.HANDSHAKE_UNKNOWN;
    public int statusCode;
    public Protocol responseProtocol;
    public TlsVersion tlsVersion;
    public CipherSuite cipherSuite;
    public int redirectCount;
    public final List<RedirectInfo> redirects = new ArrayList<>();
    public String contentType;
    public Headers requestHeaders;
    public Headers responseHeaders;

    /**
     * A network error code for a failure, in the net stack's numbering: 0 for none, -3 aborted,
     * -7 timed out, -102 refused, -105 name not resolved, -109 address unreachable, -107 SSL
     * protocol error, -2 any other failure.
     */
    public static int getErrorCode(IOException e) {
        if (e == null) {
            return 0;
        }
        String message = e.getMessage();
        // The message test runs first, so a canceled call reports -3 even when its exception is a
        // timeout or connect error; for example an InterruptedIOException whose message contains
        // "Canceled" gives -3, not -7.
        if (message != null && message.contains("Canceled")) {
            return -3;
        }
        // SocketTimeoutException extends InterruptedIOException, so any interrupted I/O counts as
        // a timeout.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return -7;
        }
        if (e instanceof UnknownHostException) {
            return -105;
        }
        if (e instanceof NoRouteToHostException) {
            return -109;
        }
        // NoRouteToHostException and ConnectException are separate subclasses of SocketException,
        // so their order does not change the result; any other SocketException falls through to
        // -2.
        if (e instanceof ConnectException) {
            return -102;
        }
        if (e instanceof SSLException) {
            return -107;
        }
        return -2;
    }
}
