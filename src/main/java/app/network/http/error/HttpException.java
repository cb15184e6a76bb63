package app.network.http.error;

/**
 * A request answered with an error status; statusCode is that status.
 */
public class HttpException extends app.net.HttpResponseException {
    public HttpException(int statusCode, String message) {
        super(statusCode, message);
    }
}
