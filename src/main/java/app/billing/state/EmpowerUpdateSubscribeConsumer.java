/*
 * Receives the result of the user-privilege update subscription and logs it under the billing tag.
 * The method then ends by throwing a NullPointerException: requireNonNull throws it for a null
 * result, and the closing throw throws it for any other value.
 */
package app.billing.state;

import android.util.Log;

import billing.ConnectionResult;
import billing.PurchaseSubEntity;

import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class EmpowerUpdateSubscribeConsumer
implements Consumer {
    public final StateContext mPushMessage;
    public final PurchaseSubEntity mQueryDeviceBindBefore;

    public EmpowerUpdateSubscribeConsumer(StateContext stateContext, PurchaseSubEntity purchaseSubEntity) {
        this.mPushMessage = stateContext;
        this.mQueryDeviceBindBefore = purchaseSubEntity;
    }

    @Override
    public final void accept(Object object) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // ConnectionResult.
        ConnectionResult result = (ConnectionResult) object;
        String message = "EmpowerState.updateUserPrivilege: subscribe end it=" + result + " ";
        Log.i("byte_billing", message);
        Objects.requireNonNull(result);
        throw null;
    }
}
