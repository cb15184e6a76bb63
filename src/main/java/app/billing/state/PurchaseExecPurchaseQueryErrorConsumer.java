/*
 * Handles a failed product query during execPurchase. While the action's
 * retryBeforeOrderCompletionInterval list still has an entry at retryIndex, it re-sends message 9
 * with the purchase entity after that delay and advances retryIndex. After the last entry, it
 * reports a query error to the listener twice (onError, then onPurchases with a null list), logs,
 * records the throwable in Analytics, and finally sends message 8 to the state machine. The retry
 * index is stored on the PurchaseAction, so it persists across calls for that action.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.delay.DelayedMessageSender;
import app.billing.state.analytics.Analytics;
import billing.BillingResult;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

public final class PurchaseExecPurchaseQueryErrorConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final PurchaseAction mPushMessage;

    public PurchaseExecPurchaseQueryErrorConsumer(PurchaseAction purchaseAction, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = purchaseAction;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        PurchaseAction purchaseAction = this.mPushMessage;
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        Throwable throwable = (Throwable) object;
        String message = "PurchaseAction.execPurchase: onQueryProduct error retry=" + purchaseAction.retryIndex + " ";
        Log.e("byte_billing", message, throwable);
        // With a two-entry list, errors at indexes 0 and 1 retry, and the third error gives up.
        if (purchaseAction.retryIndex < purchaseAction.retryBeforeOrderCompletionInterval.size()) {
            // schedule another product query after the configured delay
            DelayedMessageSender stateMachine = purchaseAction.stateMachine;
            Object interval = purchaseAction.retryBeforeOrderCompletionInterval.get(purchaseAction.retryIndex);
            // The entity travels as the message object, so the retried query works on the same
            // purchase.
            stateMachine.sendMessageDelayed(9, purchaseSubEntity, ((Number) interval).longValue());
            purchaseAction.retryIndex++;
        } else {
            // Both callbacks are guarded separately; a null listener skips them, and the failure
            // is then only logged and reported.
            PurchaseCallback errorListener = purchaseSubEntity.listener;
            if (errorListener != null) {
                errorListener.onError(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, null, 2));
            }
            PurchaseCallback purchasesListener = purchaseSubEntity.listener;
            if (purchasesListener != null) {
                // No purchases are passed because the product query never succeeded.
                purchasesListener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, null, 2), null);
            }
            String doneMessage = "PurchaseAction.execPurchase:    onQueryProduct error     sendMessage(EVENT_ACTION_DONE) entity="
                    + purchaseSubEntity;
            Log.i("byte_billing", doneMessage);
            Analytics analytics = Analytics.INSTANCE;
            String eventKey = AppUtils.startThrowableEvent(throwable, analytics);
            String tipsKey = AppUtils.putThrowableMessage(throwable, analytics,
                    AppUtils.putResponseCode(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, analytics, eventKey,
                    "subscribe_result", throwable), "err_tips");
            AppUtils.putFlagAndReport(purchaseSubEntity.isRestore, analytics, tipsKey, "isrestore", throwable);
            // Message 8 is sent last, after the listener and analytics calls, whereas the empower,
            // upload and verify error paths send it before them.
            purchaseAction.stateMachine.sendMessage(8);
        }
    }
}
