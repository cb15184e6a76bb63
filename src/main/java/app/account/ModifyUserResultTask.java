/*
 * Passes the result of a profile change to a ProfileCallback when onEmpty runs. The constructor
 * captures the error, the user model, the old and new verify statuses and the manager. onEmpty
 * then reports either an error code with its message or the resulting user model with both
 * statuses.
 */
package app.account;

import app.exception.ErrorCodeException;
import app.rpc.RpcException;
import app.rx.main.FallbackObserver;

import com.fenrivel.novel.rpc.model.ProfileVerifyStatus;
import com.fenrivel.novel.user.model.AcctUserModel;

public final class ModifyUserResultTask extends FallbackObserver<String>{
    public final Throwable error;
    public final AccountManager2.ProfileCallback callback;
    public final AcctUserModel userModel;
    public final ProfileVerifyStatus verifyStatus;
    public final ProfileVerifyStatus newVerifyStatus;
    public final AccountManager2 manager;
    public ModifyUserResultTask(Throwable error, AccountManager2.ProfileCallback callback, AcctUserModel acctUserModel, ProfileVerifyStatus verifyStatus, ProfileVerifyStatus newVerifyStatus, AccountManager2 manager) {
        super("callbackModifyResultOnUIThread");
        this.error = error;
        this.callback = callback;
        this.userModel = acctUserModel;
        this.verifyStatus = verifyStatus;
        this.newVerifyStatus = newVerifyStatus;
        this.manager = manager;
    }
    @Override
    public void onEmpty() {
        AcctUserModel userModel;
        if (this.error != null) {
            AccountManager2.ProfileCallback callback;
            // -1 is the code for any other error type. For example, a plain IOException reaches
            // onError as -1 with its own message.
            int i = -1;
            if (this.error instanceof ErrorCodeException) {
                i = ((ErrorCodeException) this.error).code;
            } else if (this.error instanceof RpcException) {
                i = ((RpcException) this.error).code;
            }
            // With no callback, both the error and the success result are dropped without notice.
            if ((callback = this.callback) != null) {
                callback.onError(i, this.error.getMessage());
            }
        } else {
            // With no model captured, the manager's current model is reported instead.
            if (this.userModel == null) {
                userModel = this.manager.getUserModel();
            } else {
                userModel = this.userModel;
            }
            if (this.callback != null) {
                this.callback.onSuccess(userModel, this.verifyStatus, this.newVerifyStatus);
            }
        }
    }
}
