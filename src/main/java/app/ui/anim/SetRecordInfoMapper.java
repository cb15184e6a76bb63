/*
 * Turns a server response with a non-zero code into an ErrorCodeException that carries the code,
 * message and log id. The Rx chain then reports it as an error and SubmitErrorHandler runs; code
 * zero passes through unchanged.
 */
package app.ui.anim;

import app.exception.ErrorCodeException;

import com.fenrivel.novel.rpc.model.SetRecordInfoResponse;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class SetRecordInfoMapper<T, R> implements Function<SetRecordInfoResponse, SetRecordInfoResponse> {
    public static final SetRecordInfoMapper INSTANCE = new SetRecordInfoMapper();

    @Override
    public SetRecordInfoResponse apply(SetRecordInfoResponse setRecordInfoResponse) throws ErrorCodeException {
        Intrinsics.checkNotNullParameter(setRecordInfoResponse, "it");
        if (setRecordInfoResponse.code.getValue() != 0) {
            throw new ErrorCodeException(setRecordInfoResponse.code.getValue(), setRecordInfoResponse.message, setRecordInfoResponse.logID);
        }
        return setRecordInfoResponse;
    }
}
