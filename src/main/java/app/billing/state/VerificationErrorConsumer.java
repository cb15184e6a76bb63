/*
 * Handles an error from the purchase-token check during order verification. While
 * VerificationState's retryIntervals has an entry at retryCount, it re-sends message 170 with the
 * same purchase entity after that delay and advances retryCount. Once the list is used up, it
 * sends message 8, gives the listener a verify-error result with the single purchase, and reports
 * the throwable to Analytics. Message 170 is also the code the bill-upload result consumer sends
 * with the entity, so a retry uses the same message code as the first hand-off.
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

public final class VerificationErrorConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final VerificationState mPushMessage;

    public VerificationErrorConsumer(VerificationState verificationState, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = verificationState;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        VerificationState verificationState = this.mPushMessage;
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        Throwable throwable = (Throwable) object;
        Log.e("byte_billing", "VerificationState.verifyOrder: ", throwable);
        // With intervals [1000, 2000, 4000], the fourth error arrives with retryCount 3, which
        // equals the size, and ends verification.
        if (verificationState.retryCount < verificationState.retryIntervals.size()) {
            // schedule another verification attempt after the configured delay
            DelayedMessageSender stateMachine = verificationState.stateMachine;
            Object interval = verificationState.retryIntervals.get(verificationState.retryCount);
            // The entity rides along as the message object, so the retried check works on the same
            // purchase.
            stateMachine.sendMessageDelayed(170, purchaseSubEntity, ((Number) interval).longValue());
            verificationState.retryCount++;
        } else {
            String doneMessage = AppUtils.newStringBuilder("VerificationState.verifyOrder: onCheckPurchaseToken error  sendMessage(EVENT_ACTION_DONE) retry count =")
                    .append(verificationState.retryCount).append(' ').toString();
            Log.i("byte_billing", doneMessage);
            // Message 8 is sent before the listener call and the analytics report.
            verificationState.stateMachine.sendMessage(8);
            PurchaseCallback listener = purchaseSubEntity.listener;
            if (listener != null) {
                listener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR, null, 2),
                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{purchaseSubEntity.purchase}));
            }
            Analytics analytics = Analytics.INSTANCE;
            // Each AppUtils call returns the key for the next one, so start, response code,
            // message and restore-flag report must stay in this order.
            String eventKey = AppUtils.startThrowableEvent(throwable, analytics);
            String tipsKey = AppUtils.putThrowableMessage(throwable, analytics,
                    AppUtils.putResponseCode(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR, analytics, eventKey,
                    "subscribe_result", throwable), "err_tips");
            AppUtils.putFlagAndReport(purchaseSubEntity.isRestore, analytics, tipsKey, "isrestore", throwable);
        }
    }
}
