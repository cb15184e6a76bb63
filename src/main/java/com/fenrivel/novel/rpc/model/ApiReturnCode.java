/*
 * Names the result codes a call can return and converts between integer code and constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ApiReturnCode {
    /**
     * Codes are not evenly spaced (1001 sits beside 11002), so findByValue must list each one
     * explicitly.
     */
    @SerializedName("1001") PARAMS_ERROR(1001),
    @SerializedName("11002") PROCESS_ERROR(11002),
    @SerializedName("11003") INTERNAL_ERROR(11003),
    @SerializedName("11004") OPERATION_ERROR(11004),
    @SerializedName("1004") BOOK_NOT_EXIST(1004),
    @SerializedName("1005") CHAPTER_NOT_EXIST(1005),
    @SerializedName("2001") USER_NOT_LOGIN(2001),
    @SerializedName("2002") USER_NOT_REQ(2002);

    private final int value;

    private ApiReturnCode(int value) {
        this.value = value;
    }

    /**
     * Checks 1001, 11002, 11003 and 11004 first, then uses nested switches for 1004, 1005, 2001
     * and 2002. The codes are distinct, so the order of checks changes no result. Any other code,
     * such as 0 or 1002, returns null.
     */
    public static ApiReturnCode findByValue(int value) {
        if (value == 1001) {
            return PARAMS_ERROR;
        }
        if (value == 11002) {
            return PROCESS_ERROR;
        }
        if (value == 11003) {
            return INTERNAL_ERROR;
        }
        if (value == 11004) {
            return OPERATION_ERROR;
        }
        switch (value) {
            case 1004:
                return BOOK_NOT_EXIST;
            case 1005:
                return CHAPTER_NOT_EXIST;
            default:
                switch (value) {
                    case 2001:
                        return USER_NOT_LOGIN;
                    case 2002:
                        return USER_NOT_REQ;
                    default:
                        return null;
                }
        }
    }

    public int getValue() {
        return this.value;
    }
}
