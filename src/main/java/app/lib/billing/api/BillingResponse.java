package app.lib.billing.api;

import billing.BillingResult;

/**
 * billing.BillingResult under the name the connect and acknowledge listeners import (they also
 * import the Play client's BillingResult); ResponseCode is BillingResult.ResponseCode.
 */
public class BillingResponse extends BillingResult {

    public BillingResponse(ResponseCode responseCode, String message) {
        super(responseCode, message);
    }

    public BillingResponse(ResponseCode responseCode, String message, int mask) {
        super(responseCode, message, mask);
    }
}
