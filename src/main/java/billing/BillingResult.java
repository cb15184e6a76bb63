/*
 * Pairs a billing response code with an optional message. The code set copies the billing
 * library's BillingResponseCode values and adds app-defined codes for each step of the purchase
 * flow. Equality, hashing and the text form all use both fields.
 */
package billing;

import app.util2.AppUtils;

import com.android.billingclient.api.BillingClient;

import kotlin.jvm.internal.Intrinsics;

public class BillingResult {

    public enum ResponseCode {

        /**
         * -999 lies outside the library's codes and marks a result whose code was not given; the
         * no-arg constructor picks it.
         */
        RESPONSE_CODE_UNSPECIFIED(-999),
        SERVICE_TIMEOUT(-3 /* BillingClient.BillingResponseCode.SERVICE_TIMEOUT */),
        FEATURE_NOT_SUPPORTED(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED),
        SERVICE_DISCONNECTED(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED),
        OK(BillingClient.BillingResponseCode.OK),
        USER_CANCELED(BillingClient.BillingResponseCode.USER_CANCELED),
        SERVICE_UNAVAILABLE(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE),
        BILLING_UNAVAILABLE(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE),
        ITEM_UNAVAILABLE(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE),
        DEVELOPER_ERROR(BillingClient.BillingResponseCode.DEVELOPER_ERROR),
        ERROR(BillingClient.BillingResponseCode.ERROR),
        ITEM_ALREADY_OWNED(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED),
        ITEM_NOT_OWNED(BillingClient.BillingResponseCode.ITEM_NOT_OWNED),
        EXPIRED_OFFER_TOKEN(11),
        /**
         * Codes 1500 to 1518 are app-defined outcomes of the purchase steps: connect, query, place
         * order, launch, upload, verify, acknowledge and empower. Each number is used once.
         */
        EXECUTE_PURCHASE_RESPONSE_BILLING_CONNECT_ERROR(1500),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_COUNT_INVALID(1501),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_QUERY_ERROR(1502),
        EXECUTE_PURCHASE_RESPONSE_BILLING_QUERY_FAIL(1503),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_PLACE_ORDER_ERROR(1504),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_PLACE_ORDER_SUCCESS(1505),
        EXECUTE_PURCHASE_RESPONSE_SDK_LAUNCH_ERROR(1506),
        EXECUTE_PURCHASE_RESPONSE_SDK_LAUNCH_SUCCESS(1507),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_SUCCESS(1508),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_UPLOAD_ERROR(1509),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_ERROR(1510),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_VERIFY_SUCCESS(1511),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_SUCCESS(1512),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_ACKNOWLEDGE_ERROR(1513),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_SUCCESS(1514),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_EMPOWER_ERROR(1515),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_ALREADY_COMPLETED_ORDER(1516),
        EXECUTE_PURCHASE_RESPONSE_BUSINESS_ORDER_IN_CACHE(1517),
        EXECUTE_PURCHASE_RESPONSE_BILLING_ACKNOWLEDGE_ERROR(1518);

        private final int value;

        ResponseCode(final int value) {
            this.value = value;
        }

        /**
         * For constants that copy the library, this equals the matching BillingClient response
         * code.
         */
        public final int getValue() {
            return value;
        }
    }

    /**
     * This field is public and mutable, and equals and hashCode read it, so changing it changes
     * the result's hash.
     */
    public ResponseCode responseCode;

    public String message;

    public BillingResult(ResponseCode responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    // mask 第1位表示使用默认响应码；message 始终为 null
    public BillingResult(ResponseCode responseCode, String message, int mask) {
        // Example: mask 3 has bit 1 set, so the code becomes RESPONSE_CODE_UNSPECIFIED whatever
        // was passed; mask 0 keeps the given code. No other bit is read.
        this((mask & 1) != 0 ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : responseCode, null);
    }

    public BillingResult() {
        // Gives RESPONSE_CODE_UNSPECIFIED with a null message.
        this(null, null, 3);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BillingResult)) return false;
        BillingResult that = (BillingResult) other;
        // Enum constants compare by identity. Intrinsics.areEqual on the message is null-safe, so
        // two null messages count as equal.
        if (responseCode != that.responseCode) return false;
        if (!Intrinsics.areEqual(message, that.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // responseCode must be non-null here, because its hashCode is called directly; a null
        // message hashes as 0.
        int result = responseCode.hashCode();
        result = 31 * result + (message == null ? 0 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints both fields inside parentheses after a class label; a null message prints as
        // null.
        return AppUtils.newBuilderWithText("ByteBillingResult(responseCode=").append(responseCode).append(", message=").append(message).append(')').toString();
    }
}
