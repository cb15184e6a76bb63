/*
 * Handles an error while uploading the bill to the business server. While PurchasedState's
 * retryIntervals has an entry at retryCount, it re-sends message 11 with the same purchase entity
 * after that delay and advances retryCount. Once the list is used up, it sends message 8, gives
 * the listener an upload-error result with the single purchase, and reports the throwable to
 * Analytics. PurchasedBillUpdateResultConsumer reads and advances the same retryCount field, so
 * when both hold the same PurchasedState, errors and failed replies draw from one retry budget.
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

public final class PurchasedBillUpdateErrorConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final PurchasedState mPushMessage;

    public PurchasedBillUpdateErrorConsumer(PurchasedState purchasedState, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = purchasedState;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        PurchasedState purchasedState = this.mPushMessage;
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        Throwable throwable = (Throwable) object;
        String message = "PurchasedState.updateBillToBusinessServer: throwable.retrycount=" + purchasedState.retryCount + " ";
        Log.i("byte_billing", message, throwable);
        // With intervals [2000, 5000], count 0 schedules a retry after 2000 ms and count 1 after
        // 5000 ms. Count 2 equals the size, so the upload is abandoned.
        if (purchasedState.retryCount < purchasedState.retryIntervals.size()) {
            // schedule another upload attempt after the configured delay
            DelayedMessageSender stateMachine = purchasedState.stateMachine;
            Object interval = purchasedState.retryIntervals.get(purchasedState.retryCount);
            // Message 11 carries the entity, so the repeated upload works on the same purchase.
            stateMachine.sendMessageDelayed(11, purchaseSubEntity, ((Number) interval).longValue());
            purchasedState.retryCount++;
        } else {
            String doneMessage = AppUtils.newStringBuilder("PurchasedState.updateBillToBusinessServer: retry count =").append(purchasedState.retryCount)
                    .append(' ').toString();
            Log.i("byte_billing", doneMessage);
            // Message 8 goes out before the listener callback and the analytics report.
            purchasedState.stateMachine.sendMessage(8);
            PurchaseCallback listener = purchaseSubEntity.listener;
            if (listener != null) {
                listener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_ERROR, null, 2),
                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{purchaseSubEntity.purchase}));
            }
            Analytics analytics = Analytics.INSTANCE;
            String eventKey = AppUtils.startThrowableEvent(throwable, analytics);
            String tipsKey = AppUtils.putThrowableMessage(throwable, analytics,
                    AppUtils.putResponseCode(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_ERROR, analytics, eventKey,
                    "subscribe_result", throwable), "err_tips");
            AppUtils.putFlagAndReport(purchaseSubEntity.isRestore, analytics, tipsKey, "isrestore", throwable);
        }
    }
}
