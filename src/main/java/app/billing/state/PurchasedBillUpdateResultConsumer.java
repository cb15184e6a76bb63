/*
 * Handles the reply from uploading the bill to the business server. The reply is stored on the
 * purchase entity, and then one of three branches runs. The first forwards the entity as message
 * 170 and reports an upload success with the purchase to the listener. The second, while
 * PurchasedState's retryIntervals still has an entry at retryCount, re-sends message 11 with the
 * entity after that delay and advances retryCount. The last reports the upload error to Analytics,
 * sends message 8, and gives the listener an upload-error result with the purchase.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.delay.DelayedMessageSender;
import app.billing.state.analytics.Analytics;
import billing.BillingResult;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import billing.ServerErrorCode;
import billing.UploadBillResult;
import com.android.billingclient.api.Purchase;
import app.util2.AppUtils;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class PurchasedBillUpdateResultConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final PurchasedState mPushMessage;

    public PurchasedBillUpdateResultConsumer(PurchaseSubEntity purchaseSubEntity, PurchasedState purchasedState) {
        this.mQueryDeviceBindBefore = purchaseSubEntity;
        this.mPushMessage = purchasedState;
    }

    @Override
    public final void accept(Object object) {
        PurchaseSubEntity purchaseSubEntity = this.mQueryDeviceBindBefore;
        PurchasedState purchasedState = this.mPushMessage;
        UploadBillResult result = (UploadBillResult) object;
        // Stored before branching, so the entity keeps the latest reply whichever branch runs.
        purchaseSubEntity.uploadBillResult = result;
        Objects.requireNonNull(result);
        if (ServerErrorCode.SUCCESS == null) {
            String message = "PurchasedState.updateBillToBusinessServer: upload success it=" + result
                    + ".sendMessage(EVENT_VERIFY_ORDER,data)  ";
            Log.i("byte_billing", message);
            // Message 170 is the same code that VerificationErrorConsumer re-sends for a
            // verification retry.
            purchasedState.stateMachine.sendObjectMessage(170, purchaseSubEntity);
            PurchaseCallback listener = purchaseSubEntity.listener;
            if (listener != null) {
                listener.onPurchases(new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_SUCCESS, null, 2),
                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{purchaseSubEntity.purchase}));
            }
        } else if (purchasedState.retryCount < purchasedState.retryIntervals.size()) {
            // Reached when the first branch is not taken and retryCount is below the list size.
            // For example, count 1 with three intervals uses the second delay and leaves the count
            // at 2.
            String message = AppUtils.newStringBuilder("PurchasedState.updateBillToBusinessServer: do retry.count =").append(purchasedState.retryCount)
                    .append(" sendMessageDelayed(EVENT_PURCHASE_RESULT_PURCHASED ").toString();
            Log.i("byte_billing", message);
            DelayedMessageSender stateMachine = purchasedState.stateMachine;
            Object interval = purchasedState.retryIntervals.get(purchasedState.retryCount);
            stateMachine.sendMessageDelayed(11, purchaseSubEntity, ((Number) interval).longValue());
            purchasedState.retryCount++;
        } else {
            String message = "PurchasedState.updateBillToBusinessServer:fail . it=" + result + " .return retry end .count ="
                    + purchasedState.retryCount + " ";
            Log.i("byte_billing", message);
            // There is no throwable here, so the reply's toString serves as the event key, the
            // error tip and the report key, and the response code is put directly through
            // getValue.
            Analytics analytics = Analytics.INSTANCE;
            analytics.beginEvent(result.toString());
            String eventKey = result.toString();
            BillingResult.ResponseCode responseCode = BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_ERROR;
            analytics.putParam(eventKey, "subscribe_result", responseCode.getValue());
            analytics.putParam(result.toString(), "err_tips", result.toString());
            analytics.putParam(result.toString(), "isrestore", purchaseSubEntity.isRestore);
            analytics.reportEvent(result.toString());
            // Message 8 is sent after the analytics report but before the listener call.
            purchasedState.stateMachine.sendMessage(8);
            PurchaseCallback listener = purchaseSubEntity.listener;
            if (listener != null) {
                listener.onPurchases(new BillingResult(responseCode, null, 2), kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{purchaseSubEntity.purchase}));
            }
        }
    }
}
