/*
 * Runtime exception for failed rpc calls, carrying an error code, request id, error time, source
 * and a class-keyed tag map. It is made through wrap and ExceptionBuilder. An existing
 * RpcException is copied field by field, while any other throwable starts with code 987654321 and
 * passes through every registered ExceptionHandler, each of which can fill in the builder.
 * isRetryable reads the code and the deepest cause.
 */
package app.rpc;

import androidx.annotation.Nullable;

import app.rpc.util.CollectionUtils;

import java.io.Serializable;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class RpcException extends RuntimeException implements Serializable {
    /**
     * Static and global: handlers added here apply, in list order, to every later wrap of a
     * throwable that is not an RpcException.
     */
    public static final List<ExceptionHandler> exceptionHandlers = new ArrayList<>();
    public boolean httpProtocolError;
    public int code;
    public int requestId;
    public long errorTime;
    public String source;
    public Map<Class<?>, Object> tags;

    private RpcException(String message, @Nullable final Throwable cause) {
        super(message, cause);
    }

    public static ExceptionBuilder wrap(Throwable t) {
        return new ExceptionBuilder(t);
    }

    public final Throwable getRootCause() {
        // Walks down to the deepest cause. Returns null when there is no cause at all, not this
        // exception.
        Throwable cause = getCause();
        Throwable root = null;

        if (cause != null) {
            root = cause;
            while (root.getCause() != null) {
                root = root.getCause();
            }
        }
        return root;
    }

    public boolean isRetryable() {
        int c = code;

        // Code 987654324 is always retryable.
        if (987654324 == c) {
            return true;
        }

        // For code 987654321 only a timeout at the root cause counts. For example, wrap(new
        // SocketTimeoutException("t")).build() keeps that default code with that root cause, so it
        // is retryable.
        if (987654321 == c) {
            Throwable cause = getRootCause();
            if (cause != null && cause instanceof TimeoutException || cause instanceof SocketTimeoutException) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RpcException{");
        sb.append("code=").append(code);
        sb.append(", reason=").append(getMessage());
        sb.append(", httpProtocolError=").append(httpProtocolError);
        sb.append(", requestId=").append(requestId);
        sb.append(", errorTime=").append(errorTime);
        sb.append(", source='").append(source).append('\'');
        sb.append(", cause=").append(getRootCause());
        sb.append(", tags=").append(tags);
        sb.append('}');
        return sb.toString();
    }

    public interface ExceptionHandler {
        void handle(Throwable t, ExceptionBuilder builder);
    }

    public static class ExceptionBuilder {
        public boolean httpProtocolError;
        public int code;
        public int requestId;
        public String message;
        public Throwable cause;
        public long errorTime;
        public String source;
        public Map<Class<?>, Object> tags;

        private ExceptionBuilder(Throwable t) {
            this.cause = t;
            this.code = 987654321;
            if (t instanceof RpcException) {
                RpcException rpcException = (RpcException) t;
                httpProtocolError = rpcException.httpProtocolError;
                code = rpcException.code;
                message = rpcException.getMessage();
                requestId = rpcException.requestId;
                // The wrapped exception's own cause is taken, so re-wrapping does not nest one
                // RpcException inside another.
                this.cause = rpcException.getCause();
                errorTime = rpcException.errorTime;
                // The tag map is shared with the wrapped exception, not copied.
                tags = rpcException.tags;
                source = rpcException.source;
            } else {
                tags = new HashMap<>(2);
                for (ExceptionHandler handler : exceptionHandlers) {
                    handler.handle(t, this);
                }
            }
        }

        public RpcException build() {
            String msg;
            // The message falls back to the cause's message, and then to an empty string.
            if (CollectionUtils.isEmpty(message)) {
                if (cause != null) {
                    msg = cause.getMessage();
                } else {
                    msg = "";
                }
            } else {
                msg = message;
            }

            RpcException exception = new RpcException(msg, cause);

            exception.code = code;
            exception.requestId = requestId;
            exception.httpProtocolError = httpProtocolError;
            exception.errorTime = errorTime;
            // An unset time of 0 becomes the moment of building.
            if (errorTime == 0) {
                exception.errorTime = System.currentTimeMillis();
            }
            exception.tags = tags;
            exception.source = source;
            return exception;
        }
    }
}
