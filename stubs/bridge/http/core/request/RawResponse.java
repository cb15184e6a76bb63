// Stand-in for the bridge network SDK's answer to a request sent as it is: the body as a stream,
// or what went wrong; written from its callers.
package bridge.http.core.request;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class RawResponse implements Closeable {
    private final String message;
    private final Throwable throwable;
    private final InputStream bodyStream;
    private final Closeable source;

    public RawResponse(String message, Throwable throwable, InputStream bodyStream, Closeable source) {
        this.message = message != null ? message : "";
        this.throwable = throwable;
        this.bodyStream = bodyStream;
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public InputStream getBodyStream() {
        return bodyStream;
    }

    @Override
    public void close() throws IOException {
        if (source != null) {
            source.close();
        }
    }
}
