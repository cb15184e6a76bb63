/*
 * Holds the business API, the state machine and the post-completion retry intervals for the step
 * after a purchase is done. Of the constructor arguments, only these three are kept.
 * updateBillToBusinessServer uploads the entity's purchase, and its outcome goes to consumer
 * classes that receive the entity and this state.
 */
package app.billing.state;

import android.util.Log;

import org.jetbrains.annotations.NotNull;

import app.billing.state.store.BillingStore;
import app.billing.state.store.MemoryCache;
import billing.BillingApi;
import billing.PurchaseSubEntity;

import java.util.ArrayList;

public class PurchasedState {

    private static final String TAG = "byte_billing";

    public final BillingApi businessAction;
    public final BillingStateMachine stateMachine;
    public final ArrayList<Long> retryIntervals;
    /**
     * Starts at 0 and is not changed in this class.
     */
    public int retryCount;

    public PurchasedState(
            @NotNull BillingApi businessAction, // 业务服务器的上下文

            @NotNull com.android.billingclient.api.BillingClient billingClient,
            @NotNull BillingStateMachine stateMachine, // 用于抛消息
            @NotNull BillingStore localStore,
            @NotNull MemoryCache memoryCache,
            @NotNull ArrayList<Long> retryAfterOrderCompletionInterval,
            @NotNull PurchasesUpdatedListenerImpl purchasesUpdatedListenerImpl
    ) {
        this.businessAction = businessAction;
        this.stateMachine = stateMachine;
        this.retryIntervals = retryAfterOrderCompletionInterval;
    }


    /**
     * 更新订单到服务器
     */
    public final void updateBillToBusinessServer(@NotNull PurchaseSubEntity entity) {
        Log.i(TAG, "PurchasedState.updateBillToBusinessServer: 658 ");
        // Only the purchase is sent; the other two arguments are null. Success goes to
        // PurchasedBillUpdateResultConsumer and failure to PurchasedBillUpdateErrorConsumer.
        businessAction.uploadPurchaseBill(entity.purchase, null, null)
                .subscribe(
                        new PurchasedBillUpdateResultConsumer(entity, this),
                        new PurchasedBillUpdateErrorConsumer(this, entity)
                );
    }

}
