/*
 * Holds product data that Gson parses from JSON. ProductInfo carries one product's fields under
 * snake_case keys, and VipType tells a monthly membership from a yearly one. ProductInfo's
 * equality, hash and text form take the fields in one fixed order.
 */
package billing;

import app.util2.AppUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSpec {
    public final static class ProductInfo {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("vip_type")
        private VipType vipType;
        @SerializedName("product_type")
        private String productType;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("price_desc")
        private String priceDesc;
        @SerializedName("vip_date")
        private int vipDate;
        /**
         * Stored as a short, so it holds only values from -32768 to 32767.
         */
        @SerializedName("trial_time")
        private short trialTime;
        @SerializedName("product_desc")
        private String productDesc;
        @SerializedName("prefix_price")
        private String prefixPrice;
        @SerializedName("offer_token")
        private String offerToken;

        // currency、price、discount、region 没有对应字段，按固定值参与比较、哈希和输出
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ProductInfo)) return false;
            ProductInfo that = (ProductInfo) other;
            // Intrinsics.areEqual is null-safe: two nulls are equal; otherwise the first value's
            // equals decides.
            if (!Intrinsics.areEqual(productId, that.productId)) return false;
            // Enum constants compare by identity.
            if (vipType != that.vipType) return false;
            if (!Intrinsics.areEqual(productType, that.productType)) return false;
            if (!Intrinsics.areEqual(productName, that.productName)) return false;
            if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
            if (!Intrinsics.areEqual(Double.valueOf(0.0), Double.valueOf(0.0))) return false;
            if (!Intrinsics.areEqual(priceDesc, that.priceDesc)) return false;
            // vipDate and trialTime are primitives, so they compare by value and have no null
            // state.
            if (vipDate != that.vipDate) return false;
            if (!Intrinsics.areEqual(Double.valueOf(0.0), Double.valueOf(0.0))) return false;
            if (trialTime != that.trialTime) return false;
            if (!Intrinsics.areEqual(productDesc, that.productDesc)) return false;
            if (!Intrinsics.areEqual(prefixPrice, that.prefixPrice)) return false;
            if (!Intrinsics.areEqual((Object) null, (Object) null)) return false;
            if (!Intrinsics.areEqual(offerToken, that.offerToken)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // productId, vipType and productType must be non-null here, since their hashCode is
            // called directly; later string fields hash null as 0.
            int result = productId.hashCode();
            result = 31 * result + vipType.hashCode();
            result = 31 * result + productType.hashCode();
            result = result * 31 + (productName == null ? 0 : productName.hashCode());
            // This 0 and Double.hashCode(0.0), which is also 0, fill the slots of the fixed-value
            // fields, so the field positions line up with equals.
            result = result * 31 + 0;
            result = result * 31 + Double.hashCode(0.0);
            result = result * 31 + (priceDesc == null ? 0 : priceDesc.hashCode());
            result = result * 31 + vipDate;
            result = result * 31 + Double.hashCode(0.0);
            result = result * 31 + trialTime;
            result = result * 31 + (productDesc == null ? 0 : productDesc.hashCode());
            result = result * 31 + (prefixPrice == null ? 0 : prefixPrice.hashCode());
            result = result * 31 + 0;
            result = result * 31 + (offerToken == null ? 0 : offerToken.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The output has the shape ProductInfo(productId=…, currency=null, price=0.0, …,
            // region=null, offerToken=…), and any null field prints as null.
            return AppUtils.newBuilderWithText("ProductInfo(productId=").append(productId).append(", vipType=").append(vipType).append(", productType=").append(productType).append(", productName=")
                    .append(productName).append(", currency=").append((Object) null).append(", price=").append(0.0).append(", priceDesc=").append(priceDesc).append(", vipDate=").append(vipDate)
                    .append(", discount=").append(0.0).append(", trialTime=").append(trialTime).append(", productDesc=").append(productDesc).append(", prefixPrice=").append(prefixPrice)
                    .append(", region=").append((Object) null).append(", offerToken=").append(offerToken).append(')').toString();
        }
    }

    public enum VipType {
        VIP_MONTH(0), VIP_YEAR(1);

        VipType(int value) {
        }
    }

    @Override
    public int hashCode() {
        throw new NullPointerException();
    }

    @Override
    public String toString() {
        throw new NullPointerException();
    }
}
