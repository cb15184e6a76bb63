/*
 * Checks a finished subscription order with the business backend before the billing state machine
 * moves on. verifyOrder needs the entity's uploadBillResult to hold both an order id and a channel
 * order id. With them it calls BillingApi.queryPurchase and leaves the outcome to
 * VerificationCheckResultConsumer and VerificationErrorConsumer, which receive this state and the
 * entity. Without them it sends message 8 at once, reports the business verify error to the
 * entity's listener, and records the failure in Analytics.
 */
package app.billing.state;

import android.util.Log;

import app.billing.state.analytics.Analytics;
import app.billing.state.store.BillingStore;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import billing.BillingResult;
import billing.PurchaseCallback;
import billing.PurchaseSubEntity;
import billing.UploadBillResult;
import com.android.billingclient.api.Purchase;
import java.util.ArrayList;

/**
 * 验证等待状态类
 */
public class VerificationState {

    public final BillingApi businessAction;
    public final ArrayList<Long> retryIntervals;
    public int retryCount;
    public final BillingStateMachine stateMachine;

    /**
     * Only the business API, the machine and the interval list are kept; the client, store and
     * memory cache arguments are not stored.
     */
    public VerificationState(final BillingApi businessAction,
                             final com.android.billingclient.api.BillingClient billingClient,
                             final BillingStateMachine sm,
                             final BillingStore store,
                             final MemoryCache memoryCache,
                             final ArrayList<Long> retryAfterOrderCompletionInterval) {
        super();

        this.businessAction = businessAction;
        stateMachine = sm;
        retryIntervals = retryAfterOrderCompletionInterval;
    }

    public final void verifyOrder(final PurchaseSubEntity data) {

        final String str = "VerificationState.verifyOrder: data=" + data + " ";
        Log.i("byte_billing", str);

        final UploadBillResult uploadResult = data.uploadBillResult;
        // A missing upload result fails verification at once, and message 8 is sent before the
        // listener is told.
        if (uploadResult == null) {
            stateMachine.sendEmptyMessage(8);

            final PurchaseCallback purchaseCallback = data.listener;
            if (purchaseCallback != null) {
                // The listener receives the verify error code and a list holding only
                // data.purchase; with no listener, the failure is recorded in analytics alone.
                purchaseCallback.onPurchases(
                        new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR, null, 2),

                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{data.purchase})
                );
            }

            final Analytics analytics = Analytics.INSTANCE;
            // logStart and logEnd bracket the records under one key, here the entity's text.
            analytics.logStart(data.toString());
            analytics.record(data.toString(), "subscribe_result",
                    BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR.getValue());
            analytics.record(data.toString(), "err_tips", "uploadBillResult is null");
            analytics.record(data.toString(), "isrestore", data.isRestore);
            analytics.logEnd(data.toString());
            return;
        }

        final String resultMsg = "VerificationState.verifyOrder: uploadResultData=" + uploadResult + " ";
        Log.i("byte_billing", resultMsg);

        // Both ids must be non-null; the nested checks below read them again into locals, so
        // queryPurchase runs only when both are present.
        if ((data.uploadBillResult == null ? null : data.uploadBillResult.getChannelOrderId()) != null && (data.uploadBillResult == null ? null : data.uploadBillResult.getOrderId()) != null) {
            final String orderId = uploadResult.getOrderId();
            if (orderId != null) {
                final String channelOrderId = uploadResult.getChannelOrderId();
                if (channelOrderId != null) {
                    // The query result is handled asynchronously, so verifyOrder returns without
                    // sending any machine message on this path.
                    businessAction
                            .queryPurchase(orderId, channelOrderId)
                            .subscribe(
                                    new VerificationCheckResultConsumer(
                                            this,
                                            data,
                                            orderId
                                    ),
                                    new VerificationErrorConsumer(
                                            this,
                                            data
                                    )
                            );
                }
            }
        } else {
            stateMachine.sendEmptyMessage(8);

            final PurchaseCallback purchaseCallback2 = data.listener;
            if (purchaseCallback2 != null) {
                purchaseCallback2.onPurchases(
                        new BillingResult(BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR, null, 2),

                        kotlin.collections.CollectionsKt.arrayListOf(new Purchase[]{data.purchase})
                );
            }

            final Analytics analytics = Analytics.INSTANCE;
            // Records here are keyed by the upload result's text rather than the entity text used
            // in the first failure branch.
            analytics.logStart(uploadResult.toString());
            analytics.record(uploadResult.toString(), "subscribe_result",
                    BillingResult.ResponseCode.EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR.getValue());
            analytics.record(uploadResult.toString(), "err_tips", "channelOrderID or orderID is null");
            analytics.record(uploadResult.toString(), "isrestore", data.isRestore);
            analytics.logEnd(uploadResult.toString());

            final String invalidMsg = "VerificationState.verifyOrder: uploadResultData=" + uploadResult + " data.uploadBillResult HAS invalid params sendMessage(BillingStateMachine.EVENT_ACTION_DONE)";
            Log.i("byte_billing", invalidMsg);
        }
    }
}
