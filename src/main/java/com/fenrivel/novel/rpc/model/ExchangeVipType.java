/*
 * Enumerates exchange VIP types numbered 1 to 13 without gaps. Each carries the same number as
 * SerializedName text for Gson and as the int behind getValue, and findByValue reverses the
 * mapping.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ExchangeVipType {
    @SerializedName("1")
    ExchangeVipFromFMAd(1),
    @SerializedName("2")
    ExchangeVipFromUGCoin(2),
    @SerializedName("3")
    ExchangeVipFromFMBWC(3),
    @SerializedName("4")
    ExchangeVipFromUGInactivationRecall(4),
    @SerializedName("5")
    ExchangeVipFromUGLottery(5),
    @SerializedName("6")
    ExchangeVipFromUGC(6),
    @SerializedName("7")
    ExchangeVipRewardMusicVip(7),
    @SerializedName("8")
    ExchangeVipForDesignatedAccount(8),
    @SerializedName("9")
    ExchangeVipRecyclingVip(9),
    @SerializedName("10")
    ExchangeVipBackstageAdd(10),
    @SerializedName("11")
    ExchangeVipFromFMLiveFirstGift(11),
    @SerializedName("12")
    ExchangeVipMaigcAward(12),
    /**
     * 13 is the highest value. A new constant needs the next number in its SerializedName, its
     * constructor argument and the switch, because none of the three is derived from the others.
     */
    @SerializedName("13")
    ExchangeVipFromFMVipDeduction(13);

    ExchangeVipType(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * With no gaps, value equals ordinal()+1 today: ExchangeVipFromFMAd has ordinal 0 and value 1.
     * Call getValue anyway, since inserting a constant mid-list would break that relation.
     * findByValue(0) and findByValue(14) both return null.
     */
    public static ExchangeVipType findByValue(int value) {
        switch (value) {
            case 1:
                return ExchangeVipFromFMAd;
            case 2:
                return ExchangeVipFromUGCoin;
            case 3:
                return ExchangeVipFromFMBWC;
            case 4:
                return ExchangeVipFromUGInactivationRecall;
            case 5:
                return ExchangeVipFromUGLottery;
            case 6:
                return ExchangeVipFromUGC;
            case 7:
                return ExchangeVipRewardMusicVip;
            case 8:
                return ExchangeVipForDesignatedAccount;
            case 9:
                return ExchangeVipRecyclingVip;
            case 10:
                return ExchangeVipBackstageAdd;
            case 11:
                return ExchangeVipFromFMLiveFirstGift;
            case 12:
                return ExchangeVipMaigcAward;
            case 13:
                return ExchangeVipFromFMVipDeduction;
            default:
                return null;
        }
    }
    public int getValue() {
        return value;
    }
}
