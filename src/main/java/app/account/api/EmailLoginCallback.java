/*
 * Turns the SDK's email-and-password login callbacks into one UserResult emission. Errors are
 * logged and emitted with their code, except one code that goes to
 * PassportManager.promptAccountRecover with actions that finish the Single later. Success records
 * the user with AccountManager2 and emits a code normalized by isAccountErrorCode.
 */
package app.account.api;

import app.account.AccountManager2;
import app.account.result.UserResult;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleEmitter;

public final class EmailLoginCallback extends EmailLoginQueryCallback {
   public final PassportManager helper;
   public final SingleEmitter<UserResult> emitter;

   public EmailLoginCallback(PassportManager helper, SingleEmitter<UserResult> emitter) {
      this.helper = helper;
      this.emitter = emitter;
   }

   @Override
   public void onError(MobileApiResponse<EmailLoginQueryObj> response, int error) {
      PassportManager.logger.log(6, new StringBuilder().append("emailLogin onError:").append(error).append(", msg=").append(response.errorMsg).toString());
      if (error == 1075) {
         // Error 1075 goes through the account recovery prompt
         PassportManager.promptAccountRecover(this.helper, response.mobileObj.mCancelToken, new EmailLoginErrorAction(response, this.emitter), new EmailLoginSuccessAction(this.emitter));
      } else {
         // The code comes from the error argument, paired with the response's message.
         UserResult result = new UserResult(error, response.errorMsg);
         ((SingleEmitter) this.emitter).onSuccess(result);
      }

   }

   @Override
   public void onSuccess(MobileApiResponse<EmailLoginQueryObj> response) {
      PassportManager.logger.log(6, "emailLogin onSuccess:" + response);
      int error = response.error;
      // A nonzero error is kept only when isAccountErrorCode rejects it; e.g. error 0 gives 0, and
      // a code the helper treats as an account error is also reported as 0.
      int code = error != 0 && !PassportManager.isAccountErrorCode(this.helper, error) ? response.error : 0;
      UserResult result = new UserResult(code, response.errorMsg);
      AccountManager2 manager = AccountManager2.INSTANCE;
      // User info comes from the response's mobile object and is recorded before the emit, so
      // subscribers see the account already logged in.
      AccountManager2.onLoginSuccess$default(AccountManager2.getInstance(), response.mobileObj.mUserInfo, 1, null, null, 12);
      ((SingleEmitter) this.emitter).onSuccess(result);
   }
}
