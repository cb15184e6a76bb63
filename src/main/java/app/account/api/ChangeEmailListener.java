/*
 * Adapts the SDK's change-email callback to a Single of LogoutResult. Error and success are
 * handled alike, each emitting a result built from the response's error code and message, so this
 * listener never signals an error on the Single and callers must inspect the code.
 */
package app.account.api;

import app.account.result.LogoutResult;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.response.EmailChangeBindResponse;

import io.reactivex.SingleEmitter;

public final class ChangeEmailListener extends CommonCallBack<EmailChangeBindResponse> {

    public final SingleEmitter<LogoutResult> emitter;

    public ChangeEmailListener(SingleEmitter<LogoutResult> singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    // com.bytedance.sdk.account.CommonCallBack
    public void onError(EmailChangeBindResponse emailChangeBindResponse, int i) {
        this.emitter.onSuccess(new LogoutResult(emailChangeBindResponse.error, emailChangeBindResponse.errorMsg));
    }

    @Override
    // com.bytedance.sdk.account.CommonCallBack
    public void onSuccess(EmailChangeBindResponse emailChangeBindResponse) {
        this.emitter.onSuccess(new LogoutResult(emailChangeBindResponse.error, emailChangeBindResponse.errorMsg));
    }
}
