/*
 * Handles the email-code login response. On success it builds a user entity from the response,
 * records the login with AccountManager2 and emits the result. On failure it logs, then either
 * emits the error result or, for one error code, passes two actions to
 * PassportManager.promptAccountRecover that finish the Single later. Outcomes go through
 * onSuccess, so subscribers read errors from the UserResult's code instead of receiving onError.
 */
package app.account.api;

import app.account.AccountManager2;
import app.account.result.UserResult;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.response.CommonRequestResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class EmailCodeLoginCallback extends AbsApiCall {
   public final SingleEmitter<UserResult> emitter;
   public final PassportManager helper;

   public EmailCodeLoginCallback(SingleEmitter<UserResult> emitter, PassportManager helper) {
      this.emitter = emitter;
      this.helper = helper;
   }

   @Override
   public void onResponse(BaseApiResponse response) {
      try {
         // The cast assumes a CommonRequestResponse; any other type throws ClassCastException,
         // which the catch rethrows unchanged.
         CommonRequestResponse commonResponse = (CommonRequestResponse) response;
         UserResult result;
         if (commonResponse.success) {
            // Even on success the result carries the response's error code and message, so callers
            // judge the outcome from those fields.
            result = new UserResult(commonResponse.error, commonResponse.errorMsg);
            IBDAccountUserEntity user = new IBDAccountUserEntity();
            // The new entity is filled from the response's result and data before it reaches the
            // login handler.
            IBDAccountUserEntity.extract(user, commonResponse.result, commonResponse.data);
            AccountManager2 manager = AccountManager2.INSTANCE;
            // The user is recorded with AccountManager2 before the Single completes, so
            // subscribers observe the logged-in state.
            AccountManager2.onLoginSuccess$default(AccountManager2.getInstance(), user, 1, null, null, 12);
            ((SingleEmitter) this.emitter).onSuccess(result);
         } else {
            PassportManager.logger.log(6, new StringBuilder().append("emailRegisterVerifyLogin onError:").append(commonResponse.error).append(", msg=").append(commonResponse.errorMsg).toString());
            int error = commonResponse.error;
            result = new UserResult(error, commonResponse.errorMsg);
            if (error == 1075) {
               // Error 1075 goes through the account recovery prompt
               String token = commonResponse.data.optString("token");
               // The token is read from the data object's token field. The first action emits the
               // stored error result and the second emits whatever UserResult the prompt supplies,
               // so the Single completes only once one of them runs.
               PassportManager.promptAccountRecover(this.helper, token, new EmitResultAction2(this.emitter, result), new EmitLoginResultAction(this.emitter));
            } else {
               ((SingleEmitter) this.emitter).onSuccess(result);
            }
         }
      } catch (Throwable thrown) {
         // Any throwable from parsing or emitting is rethrown as is, reaching the SDK's caller
         // rather than the emitter.
         throw sneakyThrow(thrown);
      }

   }

   // Rethrows checked exceptions from the response parsing without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception escape without a throws clause; the declared
      // RuntimeException return is never produced.
      throw (T) thrown;
   }
}
