/*
 * Handles a failed product query during execPurchased, with no retry. Each error immediately tells
 * the listener through onError and then through onPurchases, with a query-error result and a null
 * purchase list. It then logs the action-done step, records the throwable in Analytics and sends
 * message 8 to the state machine. retryIndex is read only for the log line and is never advanced
 * here.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.analytics.Analytics;
import billing.BillingResult;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

public final class PurchaseExecPurchasedQueryErrorConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final PurchaseAction mPushMessage;

    public PurchaseExecPurchasedQueryErrorConsumer(PurchaseAction purchaseAction, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = purchaseAction;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        PurchaseAction purchaseAction = this.mPushMessage;
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        Throwable throwable = (Throwable) object;
        String message = "PurchaseAction.execPurchased: onQueryProduct error retry=" + purchaseAction.retryIndex + " ";
        Log.e("byte_billing", message, throwable);
        // A null listener skips both callbacks, but the analytics report and message 8 still
        // happen.
        PurchaseCallback errorListener = purchaseSubEntity.listener;
        if (errorListener != null) {
            errorListener.onError(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, null, 2));
        }
        PurchaseCallback purchasesListener = purchaseSubEntity.listener;
        if (purchasesListener != null) {
            purchasesListener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, null, 2), null);
        }
        AppUtils.logInfo("byte_billing", "tag",
                "PurchaseAction.execPurchased:    onQueryProduct error     sendMessage(EVENT_ACTION_DONE) ", "msg",
                "byte_billing",
                "PurchaseAction.execPurchased:    onQueryProduct error     sendMessage(EVENT_ACTION_DONE) ");
        Analytics analytics = Analytics.INSTANCE;
        // Each AppUtils call returns the key that the next one builds on, so the order is fixed:
        // start, response code, message, then restore flag and report.
        String eventKey = AppUtils.startThrowableEvent(throwable, analytics);
        String tipsKey = AppUtils.putThrowableMessage(throwable, analytics,
                AppUtils.putResponseCode(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR, analytics, eventKey,
                "subscribe_result", throwable), "err_tips");
        AppUtils.putFlagAndReport(purchaseSubEntity.isRestore, analytics, tipsKey, "isrestore", throwable);
        // Message 8 comes after the listener and analytics calls.
        purchaseAction.stateMachine.sendMessage(8);
    }
}
