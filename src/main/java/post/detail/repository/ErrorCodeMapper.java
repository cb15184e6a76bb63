/*
 * Turns a failure into an integer error code. Connectivity is checked first, so with no network a
 * fixed code is returned even for exceptions that carry their own code.
 */
package post.detail.repository;

import app.exception.ErrorCodeException;
import app.network.NetworkUtils;
import app.rpc.RpcException;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Function;

public final class ErrorCodeMapper implements Function<Throwable, Integer> {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    @Override
    public final Integer apply(Throwable throwable) {
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            return 19671003;
        }
        if (throwable instanceof ErrorCodeException) {
            // The exception's own code is used as is.
            return Integer.valueOf(((ErrorCodeException) throwable).code);
        }
        if (throwable instanceof RpcException) {
            return Integer.valueOf(((RpcException) throwable).code);
        }
        // Any other throwable, and a null one, since instanceof is false for null, falls through
        // to this fixed fallback.
        return 19671001;
    }
}
