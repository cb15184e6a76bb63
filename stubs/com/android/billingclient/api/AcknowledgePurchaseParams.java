// Stands in for Google Play Billing's acknowledge request (com.android.billingclient.api).
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    private String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * No token check here, while Play Billing's build throws when none is set.
         */
        public AcknowledgePurchaseParams build() {
            AcknowledgePurchaseParams p = new AcknowledgePurchaseParams();
            p.purchaseToken = purchaseToken;
            return p;
        }
    }
}
