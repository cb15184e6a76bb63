/*
 * Holds the order id, subscription id and channel order id that Gson parses from an upload
 * response under snake_case JSON keys.
 */
package billing;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UploadBillResult {

    @SerializedName("order_id")
    private String orderId;

    @SerializedName("subscribe_id")
    private String subscribeId;

    @SerializedName("channel_order_id")
    private String channelOrderId;

    /**
     * Only channelOrderId and orderId have getters; subscribeId is read only by equals and
     * toString.
     */
    public final String getChannelOrderId() {
        return this.channelOrderId;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UploadBillResult)) return false;
        UploadBillResult that = (UploadBillResult) other;
        // All three ids compare null-safely, and two nulls count as equal.
        if (!Intrinsics.areEqual(orderId, that.orderId)) return false;
        if (!Intrinsics.areEqual(subscribeId, that.subscribeId)) return false;
        if (!Intrinsics.areEqual(channelOrderId, that.channelOrderId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        // The responseCode label always prints null, because the class stores no such field.
        return "UploadBillResult(responseCode=" + null + ", orderID=" + orderId + ", subscribeID=" + subscribeId + ", channelOrderID=" + channelOrderId + ")";
    }
}
