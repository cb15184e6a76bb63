/*
 * Turns a failure into an integer error code, in the same order as ErrorCodeMapper: a fixed code
 * when offline, then the code carried by either exception type, then a fixed fallback.
 */
package post.detail.repository;

import app.exception.ErrorCodeException;
import app.network.NetworkUtils;
import app.rpc.RpcException;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Function;

public final class NetworkErrorCodeMapper implements Function<Throwable, Integer> {
    public static final NetworkErrorCodeMapper INSTANCE = new NetworkErrorCodeMapper();

    @Override
    public final Integer apply(Throwable throwable) {
        if (!NetworkUtils.isConnected(BaseApplication.getAppContext())) {
            // Checked before the throwable's type, so being offline overrides any code the
            // exception holds.
            return 19671003;
        }
        if (throwable instanceof ErrorCodeException) {
            return Integer.valueOf(((ErrorCodeException) throwable).code);
        }
        if (throwable instanceof RpcException) {
            return Integer.valueOf(((RpcException) throwable).code);
        }
        // Reached for any other throwable, including null.
        return 19671001;
    }
}
