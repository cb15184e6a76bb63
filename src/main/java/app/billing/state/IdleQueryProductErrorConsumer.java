/*
 * Turns an error from the idle-state product-details query into a failed query result. It logs the
 * throwable and builds a Play Billing BillingResult with response code 10001 and the throwable's
 * toString as the debug message. It then hands that result to the callback with an empty product
 * list and null.
 */
package app.billing.state;

import android.util.Log;

import billing.QueryCallback;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class IdleQueryProductErrorConsumer
implements Consumer {
    public final QueryCallback mUserEventSender;

    public IdleQueryProductErrorConsumer(QueryCallback queryCallback) {
        this.mUserEventSender = queryCallback;
    }

    @Override
    public final void accept(Object object) {
        QueryCallback queryCallback = this.mUserEventSender;
        Throwable throwable = (Throwable) object;
        Log.e("byte_billing", "IdleState QueryProduct.queryProductDetailsAsync: 88 ", throwable);
        String errorMessage = throwable.toString();
        com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResult.newBuilder()
                .setResponseCode(10001).setDebugMessage(errorMessage).build();
        // Runs on every error, with no retry in this path.
        queryCallback.onQueried(result, new ArrayList<>(), null);
    }
}
