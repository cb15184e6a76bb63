/*
 * Entry point for account operations that mix the app's RPC reader service with the account SDK.
 * RPC calls run on the IO scheduler and check each response before using it. SDK calls such as
 * reopening a closed account are wrapped in Singles: the subscribe step registers a callback in
 * the shared pendingCallbacks set and a doFinally action removes it. The email and password
 * helpers in this package use the same set, and a recovery dialog lets the user choose between
 * restoring an account by ticket and a fallback.
 */
package app.account.api;

import app.account.AccountManager2;
import app.activity.ActivityRecordManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.exception.ErrorCodeException;
import app.image.LocalConfig;
import app.image.RpcResponseUtils;
import app.image.TaggedLogger;
import app.image.ValueHolder;
import app.player.callback.AppUtils;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.rpc.model.GetWithdrawInfoRequest;
import com.fenrivel.novel.rpc.model.GetWithdrawInfoResponse;
import com.fenrivel.novel.rpc.model.SyncUserDataRequest;
import com.fenrivel.novel.rpc.model.SyncUserDataResponse;
import com.fenrivel.novel.rpc.model.UserAction;
import com.fenrivel.novel.rpc.model.UserWithdrawInfo;

import com.bytedance.sdk.account.api.callback.CancelCloseAccountCallback;
import com.bytedance.sdk.account.api.response.CancelCloseAccountResponse;
import com.bytedance.sdk.account.impl.BDAccountDelegate;
import com.fenrivel.baselib.base.BaseApplication;

import app.account.result.UserInfoResult;
import app.account.result.UserResult;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class PassportManager {
    /** The companion of getInstance: static calls through it reach the same instance. */
    public static final PassportManager Companion = null;
    /** Companion, under the name the withdraw flow reads it by. */
    public static final PassportManager INSTANCE = Companion;
    /**
     * Built by InstanceFactory on first access; SYNCHRONIZED mode makes concurrent first callers
     * share one construction.
     */
    public static final Lazy<PassportManager> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public static final PassportManager getInstance() {
        return lazyInstance.getValue();
    }

    public static final TaggedLogger logger = new TaggedLogger("PassportApi", 3, false);

    /**
     * Holds each in-flight SDK callback from the moment a source's subscribe adds it until its
     * cleanup action removes it. It is a synchronized set because the subscribe and cleanup steps
     * may run on different threads.
     */
    public static final Set<Object> pendingCallbacks =
            Collections.synchronizedSet(new HashSet<>());

    public PassportManager() {
    }

    /**
     * Runs on the IO scheduler and passes each response through assertRspDataOk before emitting
     * only its data field; if that check throws, the exception becomes the Observable's error.
     */
    public final Observable<UserWithdrawInfo> getWithdrawInfo() {
        GetWithdrawInfoRequest request = new GetWithdrawInfoRequest();
        Observable<GetWithdrawInfoResponse> rxJava = AppUtils.getReaderService()
                .getWithdrawInfoRxJava(request);
        Observable<UserWithdrawInfo> observable = rxJava
                .subscribeOn(Schedulers.io())
                .map(it -> {RpcResponseUtils.assertRspDataOk(it, false, "data");return it.data;});
        return observable;
    }

    // 直接传token,loginType来恢复账号
    public final Single<UserInfoResult> cancelCloseAccount(String token, int loginType) {
        // CancelCloseAccountSource fills this holder on subscription, and CallbackRemover, run by
        // doFinally after success, error or disposal, reads it to drop the callback. Nothing is
        // sent until the Single is subscribed.
        final ValueHolder<CancelCloseAccountCallback> callbackRef = new ValueHolder<>();
        final CancelCloseAccountSource<UserInfoResult> source = new CancelCloseAccountSource<>(callbackRef, token, loginType);
        final Single<UserInfoResult> single = Single.create(source)
                .doFinally(new CallbackRemover(callbackRef))
                .subscribeOn(Schedulers.io());
        return single;
    }

    /**
     * Sends a SignIn sync. With checkLogin true it runs only for a logged-in user and, unless
     * ignoreFailedSuc is set, only if the last sync left the failure flag set; with checkLogin
     * false both checks are skipped. Example: checkLogin=true, ignoreFailedSuc=false, flag false
     * means it returns without a request.
     */
    public final void syncUserData(boolean checkLogin, boolean ignoreFailedSuc) {
        if (checkLogin &&
                !AccountManager2.getInstance().isLoggedIn()) {

            return;
        }
        if (checkLogin && !ignoreFailedSuc &&
                !LocalConfig.getInstance().getBoolean("account_sync_user_data_failed_", false)) {

            return;
        }

        SyncUserDataRequest request = new SyncUserDataRequest();
        request.action = UserAction.SignIn;

        Observable<SyncUserDataResponse> rxJava = AppUtils.getReaderService()
                .syncUserDataRxJava(request);
        Observable<SyncUserDataResponse> observable = rxJava
                .subscribeOn(Schedulers.io())
                .map(ifSuccess -> {
                    // A nonzero status becomes ErrorCodeException, routing it to the error
                    // consumer with its code, message and log ID.
                    if (ifSuccess.code.getValue() != 0) {
                        throw new ErrorCodeException(ifSuccess.code.getValue(), ifSuccess.message, ifSuccess.logID);
                    }
                    return ifSuccess;
                });

        observable.subscribe(
                it -> {
                    // Clearing the flag makes later guarded calls (checkLogin=true,
                    // ignoreFailedSuc=false) skip the request.
                    LocalConfig.getInstance().putBoolean("account_sync_user_data_failed_", false);
                },
                it -> {
                    // retry once, skipping the failure-flag check
                    if (!ignoreFailedSuc) {
                        syncUserData(checkLogin, true);
                    }
                    // Set on every failure, including the retry's. The retry passes
                    // ignoreFailedSuc=true, so its own failure does not retry again: one call
                    // makes at most two requests.
                    LocalConfig.getInstance().putBoolean("account_sync_user_data_failed_", true);
                }
        );
    }

    /**
     * Inclusive range: 1100 and 1199 give true, 1099 and 1200 give false.
     */
    public final boolean isAccountErrorCode(int code) {
        return (code >= 1100 && code <= 1199);
    }

    public static boolean isAccountErrorCode(PassportManager manager, int code) {
        return manager.isAccountErrorCode(code);
    }

    public static void promptAccountRecover(PassportManager manager, String recoverTicket, Function0<Unit> fallback, Function1<? super UserResult, Unit> callback) {
        manager.promptAccountRecover(recoverTicket, fallback, callback);
    }

    /**
     * With a null ticket the fallback runs at once and no dialog appears. Otherwise a dialog opens
     * on the last visible activity with its cancel flags cleared, so the buttons are the way out:
     * cancel passes the fallback to ActionClickListener, and confirm passes this manager, the
     * ticket and the callback to EmailLoginClickListener.
     */
    public final void promptAccountRecover(final String recoverTicket, final Function0<Unit> fallback, final Function1<? super UserResult, Unit> callback) {
        if (recoverTicket == null) {
            fallback.invoke();
            return;
        }
        ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(ActivityRecordManager.getInstance().getLastVisibleActivity());
        dialogBuilder.setTitle(R.string.settings_account_recover);
        dialogBuilder.setMessage(R.string.settings_account_recover_desc);
        dialogBuilder.cancelable = false;
        dialogBuilder.canceledOnTouchOutside = false;
        dialogBuilder.setCancelButton(R.string.common_cancel, new ActionClickListener(fallback));
        dialogBuilder.setConfirmButton(R.string.settings_account_recover_btn, new EmailLoginClickListener(this, recoverTicket, callback));
        dialogBuilder.show();
    }

    /**
     * Creator given to the lazy holder; each invoke builds a new manager, so the lazy wrapper is
     * what keeps the instance single.
     */
    public static final class InstanceFactory extends Lambda<PassportManager> implements Function0<PassportManager> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final PassportManager invoke() {
            return new PassportManager();
        }
    }

    /**
     * Maps the SDK's reopen-account callback to a UserInfoResult. Both paths emit onSuccess with
     * the response's error code and message, and only success copies userInfo.
     */
    public static final class CancelCloseAccountListener extends CancelCloseAccountCallback {
        public final SingleEmitter<UserInfoResult> emitter;
        public final int loginType;

        public CancelCloseAccountListener(int i, SingleEmitter<UserInfoResult> singleEmitter) {
            this.loginType = i;
            this.emitter = singleEmitter;
        }

        @Override
        public void onError(CancelCloseAccountResponse cancelCloseAccountResponse, int i) {
            logger.log(6, "reactive onError:" + cancelCloseAccountResponse);
            UserInfoResult userInfoResult = new UserInfoResult(cancelCloseAccountResponse.error, cancelCloseAccountResponse.errorMsg);
            emitter.onSuccess(userInfoResult);
        }

        @Override
        public void onSuccess(CancelCloseAccountResponse cancelCloseAccountResponse) {
            logger.log(6, "reactive onSuccess:" + cancelCloseAccountResponse);

            UserInfoResult userInfoResult = new UserInfoResult(cancelCloseAccountResponse.error, cancelCloseAccountResponse.errorMsg);
            userInfoResult.userInfo = cancelCloseAccountResponse.userInfo;
            emitter.onSuccess(userInfoResult);
        }
    }

    /**
     * On each subscription this creates the listener, stores it in the holder under the holder's
     * lock and adds it to pendingCallbacks. Only then does it start the SDK call with the token,
     * so the cleanup can find the callback when the request ends.
     */
    public static final class CancelCloseAccountSource<T> implements SingleOnSubscribe<UserInfoResult> {
        public final ValueHolder<CancelCloseAccountCallback> holder;
        public final String token;
        public final int loginType;

        public CancelCloseAccountSource(ValueHolder<CancelCloseAccountCallback> valueHolder, String str, int i) {
            this.holder = valueHolder;
            this.token = str;
            this.loginType = i;
        }

        @Override
        public final void subscribe(SingleEmitter<UserInfoResult> singleEmitter) {
            final CancelCloseAccountCallback callback = new CancelCloseAccountListener(this.loginType, singleEmitter);
            synchronized (holder) {
                holder.value = callback;
            }
            pendingCallbacks.add(callback);
            BDAccountDelegate.createBDAccountApi(BaseApplication.getAppContext()).cancelCloseAccountWithToken(token, callback);
        }
    }


    /**
     * doFinally action for cancelCloseAccount; removing a callback the set does not hold leaves
     * the set unchanged.
     */
    public static final class CallbackRemover implements Action {

        public final ValueHolder<CancelCloseAccountCallback> holder;

        public CallbackRemover(ValueHolder<CancelCloseAccountCallback> valueHolder) {
            this.holder = valueHolder;
        }

        @Override
        public final void run() {
            pendingCallbacks.remove(this.holder.getValue());
        }
    }

}
