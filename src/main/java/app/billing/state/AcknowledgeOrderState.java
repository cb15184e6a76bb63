/*
 * Acknowledges a completed Play Billing purchase and reports the outcome three ways: a message to
 * the billing state machine, a PurchaseCallback on the purchase entity, and Analytics records. A
 * missing purchase or token ends the flow at once with message 8 and an acknowledge-error
 * callback. Otherwise acknowledgePurchase runs asynchronously. Success sends message 13 carrying
 * the entity. A failure schedules message 180 after the next configured interval until the
 * intervals run out, then falls back to message 8.
 */
package app.billing.state;

import android.util.Log;

import billing.BillingApi;
import app.lib.billing.api.BillingResponse;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import app.lib.billing.state.report.Analytics;
import app.lib.billing.state.store.BillingStore;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public class AcknowledgeOrderState {

    public final BillingClient billingClient;
    public final BillingStateMachine stateMachine;
    /**
     * Delays handed to sendMessageDelayed, indexed by retryCount; the list size is the retry
     * limit, so an empty list means a failed acknowledgement gives up at once.
     */
    public final ArrayList<Long> retryIntervals;
    /**
     * Index of the next interval to use; it lives on the instance, so failures of every purchase
     * acknowledged through this object count against the same budget.
     */
    public int retryCount;

    public AcknowledgeOrderState(
            BillingApi businessAction,
            BillingClient billingClient,
            BillingStateMachine sm,
            BillingStore store,
            ArrayList<Long> retryAfterOrderCompletionInterval) {
        super();
        this.billingClient = billingClient;
        this.stateMachine = sm;
        this.retryIntervals = retryAfterOrderCompletionInterval;
    }

    public final void acknowledgeOrder(final PurchaseSubEntity data) {
        String msg = "AcknowledgeOrderState.acknowledgeOrder: data=" + data + " ";
        Log.i("byte_billing", msg);
        Purchase purchase = data.purchase;
        // Both early exits send message 8, write a one-shot analytics record keyed by
        // data.toString(), and report the acknowledge error to the listener; here the callback
        // list holds the single null purchase.
        if (purchase == null) {
            msg = "AcknowledgeOrderState.acknowledgeOrder: data.purchase is null ";
            Log.i("byte_billing", msg);
            stateMachine.sendEmptyMessage(8);

            Analytics analytics = Analytics.INSTANCE;
            analytics.recordStart(data.toString()); // 开始记录
            analytics.recordValue(data.toString(), "subscribe_result", BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR.getValue());
            analytics.recordValue(data.toString(), "err_tips", "purchase is null");
            analytics.recordValue(data.toString(), "isrestore", data.isRestore);
            analytics.recordEnd(data.toString()); // 结束记录

            // 回调
            PurchaseCallback purchaseCallback = data.listener;
            if (purchaseCallback != null) {
                BillingResponse billingResult = new BillingResponse(BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR, null, 2);
                purchaseCallback.onPurchases(billingResult, CollectionsKt.arrayListOf(new Purchase[]{data.purchase}));
            }
            return;
        }


        final String purchaseToken = purchase.getPurchaseToken();
        // Same early exit as above, differing only in the err_tips text and in the list holding a
        // non-null purchase.
        if (purchaseToken == null) {
            msg = "AcknowledgeOrderState.acknowledgeOrder: data.purchase?.purchaseToken is null ";
            Log.i("byte_billing", msg);
            stateMachine.sendEmptyMessage(8);

            Analytics analytics = Analytics.INSTANCE;
            analytics.recordStart(data.toString()); // 开始记录
            analytics.recordValue(data.toString(), "subscribe_result", BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR.getValue());
            analytics.recordValue(data.toString(), "err_tips", "purchaseToken is null");
            analytics.recordValue(data.toString(), "isrestore", data.isRestore);
            analytics.recordEnd(data.toString()); // 结束记录

            // 回调
            PurchaseCallback purchaseCallback = data.listener;
            if (purchaseCallback != null) {
                BillingResponse billingResult = new BillingResponse(BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR, null, 2);
                purchaseCallback.onPurchases(billingResult, CollectionsKt.arrayListOf(new Purchase[]{data.purchase}));
            }
            return;
        }
        Purchase current = data.purchase;
        if (current == null) return;

        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();

        AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {

            @Override
            public void onAcknowledgePurchaseResponse(com.android.billingclient.api.BillingResult p0) {
                String msg = "AcknowledgeOrderState.onAcknowledgePurchaseResponse: result=" + p0 + " ";
                Log.i("byte_billing", msg);

                // OK hands the entity on via message 13 before the success callback, so the state
                // machine moves on even when no listener is set.
                if (p0.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    msg = "AcknowledgeOrderState.acknowledgeOrder: acknowledge success  , sendMessage( EVENT_EXEC_EMPOWER) ";
                    Log.i("byte_billing", msg);

                    stateMachine.sendMessage(13, data);

                    // 回调
                    PurchaseCallback cb = data.listener;
                    if (cb != null) {
                        BillingResponse billingResult = new BillingResponse(BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_SUCCESS, null, 2);
                        cb.onPurchases(billingResult, CollectionsKt.arrayListOf(new Purchase[]{data.purchase}));
                    }
                } else {
                    // Worked example with intervals [1000, 5000]: the first failure uses index 0
                    // and sets retryCount to 1, the second uses 5000 and sets it to 2, and the
                    // third finds 2 not below 2 and gives up below.
                    if (retryCount < retryIntervals.size()) {
                        stateMachine.sendMessageDelayed(180, data, retryIntervals.get(retryCount));
                        retryCount++;
                    } else {
                        msg = "AcknowledgeOrderState.acknowledgeOrder: error  sendMessage(EVENT_ACTION_DONE) retry count =" + retryCount + ' ';
                        Log.i("byte_billing", msg);
                        stateMachine.sendEmptyMessage(8);

                        // 回调
                        PurchaseCallback cb = data.listener;
                        if (cb != null) {
                            BillingResponse billingResult = new BillingResponse(BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR, null, 2);
                            cb.onPurchases(billingResult, CollectionsKt.arrayListOf(new Purchase[]{data.purchase}));
                        }

                        // The final failure's analytics record is keyed by the purchase token and
                        // marks a billing-side acknowledge error with Play's debug message, unlike
                        // the business-side code used for the early exits.
                        Analytics analytics = Analytics.INSTANCE;
                        analytics.recordStart(purchaseToken); // 开始记录
                        analytics.recordValue(purchaseToken, "subscribe_result", BillingResponse.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BILLING_ACKNOWLEDGE_ERROR.getValue());
                        analytics.recordValue(purchaseToken, "err_tips", p0.getDebugMessage());
                        analytics.recordValue(purchaseToken, "isrestore", data.isRestore);
                        analytics.recordEnd(purchaseToken); // 结束记录
                    }
                }
            }
        };

        // Returns immediately; all outcome handling happens in the listener when Play Billing
        // answers.
        billingClient.acknowledgePurchase(params, listener);
    }

}
