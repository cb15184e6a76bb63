package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values run 1 to 13 without gaps, each one greater than its ordinal. Still store getValue(),
 * since inserting a constant mid-list would shift ordinals but not values.
 */
@RpcKeep
public enum ExchangeVipType {
    @b_2("1")
    ExchangeVipFromFMAd(1),
    @b_2("2")
    ExchangeVipFromUGCoin(2),
    @b_2("3")
    ExchangeVipFromFMBWC(3),
    @b_2("4")
    ExchangeVipFromUGInactivationRecall(4),
    @b_2("5")
    ExchangeVipFromUGLottery(5),
    @b_2("6")
    ExchangeVipFromUGC(6),
    @b_2("7")
    ExchangeVipRewardMusicVip(7),
    @b_2("8")
    ExchangeVipForDesignatedAccount(8),
    @b_2("9")
    ExchangeVipRecyclingVip(9),
    @b_2("10")
    ExchangeVipBackstageAdd(10),
    @b_2("11")
    ExchangeVipFromFMLiveFirstGift(11),
    @b_2("12")
    ExchangeVipMaigcAward(12),
    @b_2("13")
    ExchangeVipFromFMVipDeduction(13);

    ExchangeVipType(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Any value outside 1 to 13, including 0, returns null. A new constant needs a matching case
     * here, or findByValue(14) still returns null.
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
