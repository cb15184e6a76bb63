package app.comment.repository;

import app.exception.ErrorCodeException;
import app.network.NetworkUtils;
import app.rpc.RpcException;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns any failure into an Integer code. Lost connectivity is checked first and wins over the
 * error's own code.
 */
public final class ErrorCodeMapper<T, R> implements Function {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    @Override
    public Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            return 19671003;
        }
        if (error instanceof ErrorCodeException) {
            return Integer.valueOf(((ErrorCodeException) error).code);
        }
        if (error instanceof RpcException) {
            return Integer.valueOf(((RpcException) error).code);
        }
        // Any other throwable gets this fixed fallback code.
        return 19671001;
    }
}
