/*
 * Maps trade codes 0, 1, 2 and 8 to constants, for Gson through the annotated strings and for ints
 * through findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum TradeType {
    @SerializedName(value = "0")
    Recharge(0),// 0 充值
    @SerializedName(value = "1")
    Purchase(1),// 1 购买
    @SerializedName(value = "2")
    VipPurchase(2),
    @SerializedName(value = "8")
    NovelSaleRecharge(8);

    /**
     * Fixed at construction; getValue returns it unchanged.
     */
    private final int value;

    private TradeType(int theValue) {
        value = theValue;
    }

    public static TradeType findByValue(int value) {
        switch (value) {
            case 0 :
                return Recharge;
            case 1 :
                return Purchase;
            case 2 :
                return VipPurchase;
            case 8 :
                return NovelSaleRecharge;
            // Codes 3 to 7 have no constant, so findByValue(5) returns null just like any unknown
            // code.
            default :
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
