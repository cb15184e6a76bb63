/*
 * Carries the result of BillingStore.getCacheOrder: a list of CacheItem values. Each field is set
 * once in its constructor and only read afterwards, and toString gives a readable dump of one
 * item.
 */
package app.billing.state.store;

import billing.BillingResult;

import java.util.List;

/** The orders kept for one user token: each purchase's json, signature and last response code. */
public final class CacheOrder {

    /**
     * Stored as passed, not copied, so later changes to the caller's list show through getItems.
     */
    private final List<CacheItem> items;

    public CacheOrder(List<CacheItem> items) {
        this.items = items;
    }

    public final List<CacheItem> getItems() {
        return items;
    }

    public static final class CacheItem {
        private final String json;
        private final String signature;
        private final BillingResult.ResponseCode responseCode;

        public CacheItem(String json, String signature, BillingResult.ResponseCode responseCode) {
            this.json = json;
            this.signature = signature;
            this.responseCode = responseCode;
        }

        public final String getJson() {
            return json;
        }

        public final String getSignature() {
            return signature;
        }

        public final BillingResult.ResponseCode getResponseCode() {
            return responseCode;
        }

        /**
         * Prints json and signature in full next to the response code.
         */
        @Override
        public String toString() {
            return "CacheItem(json=" + json + ", signature=" + signature + ", responseCode=" + responseCode + ')';
        }
    }
}
