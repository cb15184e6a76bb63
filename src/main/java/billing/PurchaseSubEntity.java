/*
 * Bundles the state of one purchase run: the activity and callback it reports to, the query and
 * upload results, the purchase itself, and whether it is a restore. The activity and callback are
 * final and set once. The result fields, the purchase and the restore flag stay public and can be
 * assigned after construction.
 */
package billing;

import android.app.Activity;

import app.util2.AppUtils;

import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseSubEntity {

    public final Activity context;

    public final PurchaseCallback listener;

    /**
     * Every constructor leaves this null. equals and hashCode include it, so assigning it changes
     * the object's hash.
     */
    public List<?> gpQueryResult;

    public UploadBillResult uploadBillResult;

    public Purchase purchase;

    public boolean isRestore;

    // mask 按位标记使用默认值；gpQueryResult 和 uploadBillResult 始终为 null
    public PurchaseSubEntity(Activity activity, PurchaseCallback purchaseCallback, List gpQueryResult, UploadBillResult uploadBillResult, Purchase purchase, boolean isRestore, int mask) {
        // Example: mask 255 sets bits 1, 2, 64 and 128, which gives a null context, a null
        // listener, a null purchase and isRestore false; mask 0 keeps every value passed in. Bits
        // 4 to 32 are not read.
        this.context = (mask & 1) != 0 ? null : activity;
        this.listener = (mask & 2) != 0 ? null : purchaseCallback;
        this.gpQueryResult = null;
        this.uploadBillResult = null;
        this.purchase = (mask & 64) != 0 ? null : purchase;
        this.isRestore = (mask & 128) != 0 ? false : isRestore;
    }

    @Override
    public int hashCode() {
        // 两个始终为 null 的结果在哈希中占位为 0
        int result = (context == null ? 0 : context.hashCode()) * 31;
        // The total is multiplied by 31 once for each slot, so the slots run: context, listener,
        // 0, gpQueryResult, 0, uploadBillResult, purchase, and finally isRestore as 1 or 0.
        result = ((result + (listener == null ? 0 : listener.hashCode())) * 31 + 0) * 31;
        result = ((result + (gpQueryResult == null ? 0 : gpQueryResult.hashCode())) * 31 + 0) * 31;
        result = ((result + (uploadBillResult == null ? 0 : uploadBillResult.hashCode())) * 31 + (purchase == null ? 0 : purchase.hashCode())) * 31;
        return result + (isRestore ? 1 : 0);
    }

    public PurchaseSubEntity() {
        this(null, null, null, null, null, false, 255);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseSubEntity)) {
            return false;
        }
        PurchaseSubEntity other = (PurchaseSubEntity) obj;
        // This checks the fields in the same order as hashCode. The two constant null comparisons
        // are always true and stand in the same placeholder slots.
        return Intrinsics.areEqual(this.context, other.context) && Intrinsics.areEqual(this.listener, other.listener) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual(this.gpQueryResult, other.gpQueryResult) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual(this.uploadBillResult, other.uploadBillResult) && Intrinsics.areEqual(this.purchase, other.purchase) && this.isRestore == other.isRestore;
    }

    public String toString() {
        // businessQueryResult and placeOrderResult always print as null, matching the zero slots
        // in hashCode.
        StringBuilder builder = AppUtils.newBuilderWithText("PurchaseSubEntity(context=").append(this.context).append(", listener=").append(this.listener).append(", businessQueryResult=");

        builder.append((Object) null);
        builder.append(", gpQueryResult=");

        builder.append(this.gpQueryResult);
        builder.append(", placeOrderResult=");
        builder.append((Object) null);
        builder.append(", uploadBillResult=");
        builder.append(this.uploadBillResult);
        builder.append(", purchase=");
        builder.append(this.purchase);
        builder.append(", isRestore=");
        builder.append(this.isRestore);
        builder.append(')');
        return builder.toString();
    }


}
