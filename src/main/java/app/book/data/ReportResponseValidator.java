/*
 * Passes a questionnaire report response through unchanged when its code is SUCCESS. Any other
 * code becomes an ErrorCodeException carrying the code value, the message and the log id, so an
 * API error turns into a stream error. It holds no state, so the single INSTANCE can be reused.
 */
package app.book.data;

import app.exception.ErrorCodeException;

import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.ReportQuestionnaireResponse;

import io.reactivex.functions.Function;

public final class ReportResponseValidator<T, R> implements Function<ReportQuestionnaireResponse, ReportQuestionnaireResponse> {
    public static final ReportResponseValidator INSTANCE = new ReportResponseValidator<>();

    @Override
    public ReportQuestionnaireResponse apply(ReportQuestionnaireResponse response) throws ErrorCodeException {
        if (response.code != ApiErrorCode.SUCCESS) {
            throw new ErrorCodeException(response.code.getValue(), response.message, response.logID);
        }
        return response;
    }
}
