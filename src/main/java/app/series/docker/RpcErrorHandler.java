/*
 * Validates network responses and maps failures to integer error codes. handleResult accepts
 * either a DataResult or any object with public code and message fields and an optional data
 * field, read by reflection. It throws ErrorCodeException unless the code is 0 and the data is
 * non-null. getErrorCode turns a thrown error back into a code, preferring the code the exception
 * carries.
 */
package app.series.docker;

import com.belnevio.read.rpc.model.BookApiERR;
import com.fenrivel.baselib.base.BaseApplication;

import app.exception.ErrorCodeException;
import app.network.error.CodedException;
import app.network.utils.NetworkUtils;
import app.network2.DataResult;
import app.player.api.NetworkGradeService;
import app.rpc.RpcException;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.lang.reflect.Field;

public final class RpcErrorHandler implements NetworkGradeService {

    @Override
    public void handleResult(Object result) throws ErrorCodeException, IllegalAccessException, NoSuchFieldException {
        String msg;
        Object data;
        int code;
        if (result == null) {
            throw new ErrorCodeException(-2001, "response is null");
        }
        // A DataResult is read directly. A null message makes the Intrinsics check throw.
        if (result instanceof DataResult) {
            DataResult rsp = (DataResult) result;
            code = rsp.code;
            msg = rsp.message;
            Intrinsics.checkNotNullExpressionValue(msg, "rsp.msg");
            data = ((DataResult) result).data;
        } else {
            // The message field is looked up before the code, outside any try, so an object
            // without a public message field fails with NoSuchFieldException.
            Field msgField = result.getClass().getField("message");
            // Sentinel codes are -2002 when the code field cannot be read, -2003 when it is null,
            // and -2004 when it is neither Integer nor BookApiERR. Example: a Long code of 0
            // yields -2004, and the call throws.
            code = -2002;
            try {
                Object codeField = result.getClass().getField("code").get(result);
                code = -2000;
                if (codeField == null) {
                    code = -2003;
                } else if (codeField instanceof Integer) {
                    code = (Integer) codeField;
                } else if (codeField instanceof BookApiERR) {
                    code = ((BookApiERR) codeField).getValue();
                } else {
                    code = -2004;
                }
            } catch (Throwable t) {
                // code keeps the last value assigned before the failure
            }
            Object msgData = msgField.get(result);
            if (msgData == null || (msg = msgData.toString()) == null) {
                msg = "";
            }
            // A missing data field counts as null data, so a code of 0 still ends in the "data is
            // null" exception.
            try {
                Field dataField = result.getClass().getField("data");
                data = dataField.get(result);
            } catch (Exception e) {
                data = null;
            }
        }
        // Example: code 0 with non-null data returns normally, while code 0 with null data throws
        // ErrorCodeException(0, "data is null").
        if (code != 0) {
            throw new ErrorCodeException(code, msg);
        } else if (data == null) {
            throw new ErrorCodeException(code, "data is null");
        }
    }

    @Override
    public int getErrorCode(Throwable error) {
        if (error instanceof ErrorCodeException) {
            return ((ErrorCodeException) error).code;
        }
        // This check runs before the type checks. While the network is unavailable, every error
        // except ErrorCodeException maps to 100000002. The RpcException, CodedException and
        // IOException codes apply only when it is available.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            return 100000002;
        }
        if (error instanceof RpcException) {
            return ((RpcException) error).code;
        } else if (error instanceof CodedException) {
            return ((CodedException) error).code;
        } else if (error instanceof IOException) {
            return 100000001;
        } else {
            return 100000000;
        }

    }

    @Override
    public void onRelease() {

    }

    @Override
    public int getRetryCount() {
        return -1;
    }
}
