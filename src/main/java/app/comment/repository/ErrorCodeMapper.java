/*
 * Turns a stream error into an integer code. It checks network availability first, then takes the
 * code of an ErrorCodeException or RpcException, and otherwise returns 19671001.
 */
package app.comment.repository;

import app.exception.ErrorCodeException;
import app.network.NetworkUtils;
import app.rpc.RpcException;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Function;

public final class ErrorCodeMapper<T, R> implements Function {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    @Override
    public Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        // Being offline wins over the error type: an ErrorCodeException with code 5 still yields
        // 19671003 when no network is available.
        return !NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext()) ? 19671003 : error instanceof ErrorCodeException ? ((ErrorCodeException) error).code : error instanceof RpcException ? ((RpcException) error).code : 19671001;
    }
}
