/*
 * Wire enum with two ranges of pool types, 0 to 5 and 10000 to 10011, each mapped by Gson to its
 * number as text and converted to and from int by getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ChannelPoolType {
    @SerializedName("0")
    EMPTY(0),
    @SerializedName("1")
    BOOK(1),
    @SerializedName("2")
    BANNER(2),
    @SerializedName("3")
    NAV_LIST(3),
    @SerializedName("4")
    VideoMaterial(4),
    @SerializedName("5")
    RANK_LIST(5),
    /**
     * A second range begins at 10000; the numbers 6 to 9999 have no constant.
     */
    @SerializedName("10000")
    RPC_START(10000),
    @SerializedName("10001")
    RPC_GENDER(10001),
    @SerializedName("10002")
    RPC_CHECKIN(10002),
    @SerializedName("10003")
    RPC_NAV(10003),
    @SerializedName("10004")
    RPC_REC_BOOK(10004),
    @SerializedName("10005")
    RPC_REC_READ_HIST(10005),
    @SerializedName("10006")
    RPC_REC_VIP_INFO(10006),
    @SerializedName("10007")
    RPC_BOOKSHELF(10007),
    @SerializedName("10008")
    RPC_GENDER_ADJUST(10008),
    @SerializedName("10009")
    RPC_ZONE(10009),
    @SerializedName("10010")
    RPC_TOP_CATEGORY(10010),
    @SerializedName("10011")
    RPC_RANK(10011);

    private final int value;

    private ChannelPoolType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ChannelPoolType findByValue(int value) {
        switch (value) {
            case 0:
                return EMPTY;
            case 1:
                return BOOK;
            case 2:
                return BANNER;
            case 3:
                return NAV_LIST;
            case 4:
                return VideoMaterial;
            case 5:
                return RANK_LIST;
            // Cases jump from 5 to 10000, so findByValue(6) returns null while findByValue(10005)
            // returns RPC_REC_READ_HIST.
            case 10000:
                return RPC_START;
            case 10001:
                return RPC_GENDER;
            case 10002:
                return RPC_CHECKIN;
            case 10003:
                return RPC_NAV;
            case 10004:
                return RPC_REC_BOOK;
            case 10005:
                return RPC_REC_READ_HIST;
            case 10006:
                return RPC_REC_VIP_INFO;
            case 10007:
                return RPC_BOOKSHELF;
            case 10008:
                return RPC_GENDER_ADJUST;
            case 10009:
                return RPC_ZONE;
            case 10010:
                return RPC_TOP_CATEGORY;
            case 10011:
                return RPC_RANK;
            default:
                // Any number outside the two ranges, including negatives and 10012, returns null.
                return null;
        }
    }
}
