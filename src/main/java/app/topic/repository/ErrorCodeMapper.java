/*
 * Maps a failure to an integer error code. Network availability is checked first, so with no
 * network the fixed value for that case wins even when the throwable carries its own code.
 * Otherwise the code is taken from ErrorCodeException or RpcException. Any other throwable gets a
 * second fixed value.
 */
package app.topic.repository;

import app.exception.ErrorCodeException;
import app.network.NetworkUtils;
import app.rpc.RpcException;

import com.fenrivel.baselib.base.BaseApplication;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorCodeMapper implements Function<Throwable, Integer> {
    public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

    @Override
    public final Integer apply(Throwable obj) {
        int errorCode;
        Throwable throwable = obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            errorCode = 19671003;
        } else if (throwable instanceof ErrorCodeException) {
            errorCode = ((ErrorCodeException) throwable).code;
        } else if (throwable instanceof RpcException) {
            errorCode = ((RpcException) throwable).code;
        } else {
            errorCode = 19671001;
        }
        return Integer.valueOf(errorCode);
    }
}
