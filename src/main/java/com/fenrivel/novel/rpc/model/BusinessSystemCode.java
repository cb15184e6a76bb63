/*
 * Ten business system codes: 100 to 108 run in sequence, and the last,
 * NOVEL_PGC_RESOURCE_AUTHORIZATION, jumps to 200. Each constant's code doubles as its Gson
 * serialized name, and findByValue and getValue convert between code and constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BusinessSystemCode {
    @SerializedName("100") NOVEL_FM_BOOKAPI(100),

    @SerializedName("101") NOVEL_FM_USERAPI(101),

    @SerializedName("102") NOVEL_FM_PLAYERAPI(102),

    @SerializedName("103") NOVEL_FM_BOOKMALLAPI(103),

    @SerializedName("104") NOVEL_FM_PGC_RESOURCE_AUTHORIZATION_API(104),

    @SerializedName("105") I18N_NOVEL_BOOKMALLAPI(105),

    @SerializedName("106") NOVELSALE_DISTRIBUTORAPI(106),

    @SerializedName("107") NOVEL_TRADE_SYSTEM_CODE(107),

    @SerializedName("108") NOVEL_FM_UGCAPI(108),

    /**
     * The gap from 108 to 200 means codes 109 to 199 have no constant.
     */
    @SerializedName("200") NOVEL_PGC_RESOURCE_AUTHORIZATION(200);


    private final int value;

    private BusinessSystemCode(int value) {
        this.value = value;
    }

    /**
     * Switches on the exact code, e.g. 104 gives NOVEL_FM_PGC_RESOURCE_AUTHORIZATION_API and 200
     * gives NOVEL_PGC_RESOURCE_AUTHORIZATION; any other int, including 109 to 199, returns null,
     * so a new constant needs a matching case here too.
     */
    public static com.fenrivel.novel.rpc.model.BusinessSystemCode findByValue(int value) {
        switch (value) {
            case 100:
                return NOVEL_FM_BOOKAPI;
            case 101:
                return NOVEL_FM_USERAPI;
            case 102:
                return NOVEL_FM_PLAYERAPI;
            case 103:
                return NOVEL_FM_BOOKMALLAPI;
            case 104:
                return NOVEL_FM_PGC_RESOURCE_AUTHORIZATION_API;
            case 105:
                return I18N_NOVEL_BOOKMALLAPI;
            case 106:
                return NOVELSALE_DISTRIBUTORAPI;
            case 107:
                return NOVEL_TRADE_SYSTEM_CODE;
            case 108:
                return NOVEL_FM_UGCAPI;
            case 200:
                return NOVEL_PGC_RESOURCE_AUTHORIZATION;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
