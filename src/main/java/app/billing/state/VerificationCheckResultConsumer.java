/*
 * Receives the purchase-token check result during order verification and logs it under the billing
 * tag. The method then ends by throwing a NullPointerException, from requireNonNull for a null
 * result and from the closing throw otherwise. The state, purchase entity and order id it holds
 * are not read in this method.
 */
package app.billing.state;

import android.util.Log;

import billing.PurchaseSubEntity;
import billing.QueryResult;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class VerificationCheckResultConsumer
implements Consumer {
    public final PurchaseSubEntity mQueryDeviceBindBefore;
    public final VerificationState mPushMessage;
    /**
     * Holds the order id passed to the constructor.
     */
    public final String mUserEventSender;

    public VerificationCheckResultConsumer(VerificationState verificationState, PurchaseSubEntity purchaseSubEntity, String orderId) {
        this.mPushMessage = verificationState;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
        this.mUserEventSender = orderId;
    }

    @Override
    public final void accept(Object object) {
        QueryResult result = (QueryResult) object;
        String message = "VerificationState.verifyOrder:checkPurchaseTokenResult=" + result + " ";
        Log.i("byte_billing", message);
        Objects.requireNonNull(result);
        throw null;
    }
}
