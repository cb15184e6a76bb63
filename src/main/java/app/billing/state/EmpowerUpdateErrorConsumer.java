/*
 * Handles an error from the user-privilege update. While retries remain, it schedules message 13
 * on the shared state machine after the next delay in the StateContext's retryIntervals list and
 * advances retryCount. Once the list is used up, it sends message 8, gives the purchase listener
 * an empower-error result carrying the single purchase, and reports the throwable to Analytics.
 * The retryCount is stored on the StateContext, so it carries over between calls and is not reset
 * here.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.delay.DelayedMessageSender;
import app.billing.state.analytics.Analytics;
import billing.BillingResult;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import com.android.billingclient.api.Purchase;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

public final class EmpowerUpdateErrorConsumer
implements Consumer {
    /**
     * The state context that holds the retry counter, the delay list and the state machine.
     */
    public final StateContext mPushMessage;
    /**
     * The purchase being processed, which supplies the listener, the purchase itself and the
     * restore flag.
     */
    public final PurchaseSubEntity mQueryDeviceBindBefore;

    public EmpowerUpdateErrorConsumer(StateContext stateContext, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = stateContext;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        StateContext stateContext = this.mPushMessage;
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        Throwable throwable = (Throwable) object;
        String message = "EmpowerState.updateUserPrivilege: retryCount=" + stateContext.retryCount + " ";
        Log.i("byte_billing", message, throwable);
        // retryCount indexes the delay list. With intervals [1000, 3000], errors at counts 0 and 1
        // schedule retries after 1000 and 3000 ms, and the third error (count 2) takes the give-up
        // branch.
        if (stateContext.retryCount < stateContext.retryIntervals.size()) {
            // schedule another attempt after the configured delay
            DelayedMessageSender stateMachine = stateContext.stateMachine;
            Object interval = stateContext.retryIntervals.get(stateContext.retryCount);
            stateMachine.sendEmptyMessageDelayed(13, ((Number) interval).longValue());
            // Incremented only after the delay has been read, so the next error uses the following
            // entry.
            stateContext.retryCount++;
        } else {
            String doneMessage = AppUtils.newStringBuilder("EmpowerState.updateUserPrivilege: error  sendMessage(EVENT_ACTION_DONE) retry count =")
                    .append(stateContext.retryCount).append(' ').toString();
            Log.i("byte_billing", doneMessage);
            stateContext.stateMachine.sendMessage(8);
            PurchaseCallback listener = purchaseSubEntity.listener;
            // The listener may be null, and then only the state machine and analytics learn of the
            // failure.
            if (listener != null) {
                listener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_ERROR, null, 2),
                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{purchaseSubEntity.purchase}));
            }
            Analytics analytics = Analytics.INSTANCE;
            // Each AppUtils call returns the key that the next one uses, so the chain must run in
            // this order: start event, response code, throwable message, then restore flag and
            // report.
            String eventKey = AppUtils.startThrowableEvent(throwable, analytics);
            String tipsKey = AppUtils.putThrowableMessage(throwable, analytics,
                    AppUtils.putResponseCode(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_ERROR, analytics, eventKey,
                    "subscribe_result", throwable), "err_tips");
            AppUtils.putFlagAndReport(purchaseSubEntity.isRestore, analytics, tipsKey, "isrestore", throwable);
        }
    }
}
