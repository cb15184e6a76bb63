package app.base.net.client.core.http.exception;

import java.io.IOException;

/**
 * A response whose verify id differs from the request's: a stale CDN cache answered.
 */
public class CdnVerifyException extends IOException {
    public CdnVerifyException(String message) {
        super(message);
    }
}
