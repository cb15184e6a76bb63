package core.app.base.network.error;

/**
 * A request that ended with an error code (the app's ApiException under the name the pay page uses).
 */
public class ApiException extends app.novel.base.net.error.ApiException {
    public ApiException(int errorCode, String message) {
        super(errorCode, message);
    }
}
