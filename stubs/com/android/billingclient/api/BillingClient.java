// Stands in for Google Play Billing (com.android.billingclient.api): billing answers unpaid. There
// is no Play store here: connecting finishes with BILLING_UNAVAILABLE and the client stays
// disconnected, so every query and acknowledgement answers SERVICE_DISCONNECTED with no purchases.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class BillingClient {
    public interface BillingResponseCode {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract int getConnectionState();

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void queryPurchasesAsync(String productType, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unlike Play Billing, whose build throws unless enablePendingPurchases was called, this
         * build never reads that flag and always returns a client with no store behind it.
         */
        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new NoStoreClient();
        }
    }

    private static final class NoStoreClient extends BillingClient {
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile int state = ConnectionState.DISCONNECTED;

        @Override
        public int getConnectionState() {
            return state;
        }

        @Override
        public boolean isReady() {
            return state == ConnectionState.CONNECTED;
        }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            // Every start ends on the main thread with BILLING_UNAVAILABLE and the state back at
            // DISCONNECTED, so isReady stays false and onBillingServiceDisconnected is never
            // called; the real client gives that code only where Play billing is missing.
            state = ConnectionState.CONNECTING;
            main.post(new Runnable() {
                @Override
                public void run() {
                    state = ConnectionState.DISCONNECTED;
                    listener.onBillingSetupFinished(result(BillingResponseCode.BILLING_UNAVAILABLE,
                            "Google Play billing is not available on this device."));
                }
            });
        }

        @Override
        public void endConnection() {
            state = ConnectionState.CLOSED;
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            listener.onAcknowledgePurchaseResponse(disconnected());
        }

        @Override
        public void queryPurchasesAsync(String productType, PurchasesResponseListener listener) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<Purchase>());
        }

        private static BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }
    }
}
