/*
 * Tracks the state of one RPC call: the request, an opaque handler, timing marks in nanoseconds, a
 * cancelable connection and the exceptions recorded during the call. release() tears the state
 * down, and isReady() reports readiness from the connection and start time.
 */
package app.rpc;

import net.rentarex.Request2;
import app.rpc.util.Cancelable;

import java.util.ArrayList;
import java.util.List;

public class CallState {

    public RpcRequest request;

    public Request2 handler;

    public long startNanos;

    public long queueNanos;

    public long connectNanos;

    public long sendNanos;

    public long receiveNanos;

    public long parseNanos;

    public long finishNanos;

    public long totalNanos;

    public Cancelable connection;

    public List<RpcException> interceptors;

    public RpcException lastInterceptor;

    public CallState(RpcRequest request) {
        this.request = request;
    }

    /**
     * The connection is cancelled before its reference is dropped, so an open transport is stopped
     * rather than abandoned. Every step except clearing the request checks for null, so calling
     * release twice does no harm.
     */
    public void release() {
        request = null;
        if (interceptors != null) {
            interceptors.clear();
            interceptors = null;
        }
        if (handler != null) {
            handler = null;
        }
        if (connection != null) {
            connection.cancel();
            connection = null;
        }
    }

    /**
     * True only when no connection is held and a positive start time has been recorded, so a fresh
     * CallState with startNanos of 0 is not ready.
     */
    public boolean isReady() {
        return connection == null && startNanos > 0;
    }

    /**
     * lastInterceptor always holds the newest exception. The list is created lazily with a
     * double-checked lock, so a call that records nothing never allocates it.
     */
    public void addInterceptor(RpcException exception) {
        lastInterceptor = exception;
        if (interceptors == null) {
            synchronized (this) {
                if (interceptors == null) {
                    interceptors = new ArrayList<>();
                }
            }
        }
        interceptors.add(exception);
    }

    /**
     * Unlike release, this keeps the connection reference, so isReady stays false after a cancel.
     */
    public void cancelConnection() {
        if (connection != null) {
            connection.cancel();
        }
    }
}
