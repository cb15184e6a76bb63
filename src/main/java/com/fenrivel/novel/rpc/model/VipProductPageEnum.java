/*
 * Identifies product pages by int code. Gson writes each page as its SerializedName string, and
 * findByValue reads raw ints back.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Page identifiers run from 1 to 6. Each SerializedName string must equal the constant's value, and
 * findByValue needs a matching case.
 */
@RpcKeep
public enum VipProductPageEnum {
    @SerializedName("1")
    Withdrawal(1),
    @SerializedName("2")
    VipCenter(2),
    @SerializedName("3")
    HalfScreen(3),
    @SerializedName("4")
    InspirePopup(4),
    @SerializedName("5")
    LynxWithdrawal(5),
    @SerializedName("6")
    PurchaseFinish(6);

    /**
     * Holds the code passed to the constructor, for example 3 for HalfScreen, and getValue returns
     * it unchanged.
     */
    private final int value;

    public int getValue() {
        return this.value;
    }

    VipProductPageEnum(int value) {
        this.value = value;
    }

    /**
     * Each code from 1 to 6 maps to one constant; default returns null for 0, negatives and
     * anything above 6, so an unknown page code reaches callers as null.
     */
    public static VipProductPageEnum findByValue(int value) {
        switch (value) {
            case 1:
                return Withdrawal;
            case 2:
                return VipCenter;
            case 3:
                return HalfScreen;
            case 4:
                return InspirePopup;
            case 5:
                return LynxWithdrawal;
            case 6:
                return PurchaseFinish;
            default:
                return null;
        }
    }
}
