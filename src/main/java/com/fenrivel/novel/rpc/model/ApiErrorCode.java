/*
 * Numbers the error codes an API reply can carry. Gson reads and writes each constant as the
 * string in its SerializedName, getValue gives the int form, and findByValue turns an int back
 * into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
@RpcKeep
public enum ApiErrorCode {
    /**
     * The SerializedName string and the constructor number must match: "3" in JSON and
     * findByValue(3) both mean BOOKMALLAPI_SESSION_EXPIRED, and changing only one makes the JSON
     * and int forms disagree.
     */
    @SerializedName("0")
    SUCCESS(0),
    @SerializedName("1")
    BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR(1),
    @SerializedName("2")
    BOOKAPI_GET_DETAIL_FILTERED_ERROR(2),
    @SerializedName("3")
    BOOKMALLAPI_SESSION_EXPIRED(3),
    @SerializedName("4")
    READERAPI_NO_AVAILABLE_TIMEPOINT_DATA(4),
    @SerializedName("5")
    UGCAPI_DUP_ACTION_ERROR(5),
    @SerializedName("6")
    UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR(6),
    @SerializedName("7")
    UGCAPI_USER_BLOCK_OTHERS_ERROR(7),
    @SerializedName("8")
    USERAPI_DUP_USERNAME_ERROR(8),
    @SerializedName("9")
    USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR(9),
    @SerializedName("10")
    USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR(10),
    /**
     * The lone semicolon closes the constant list after the trailing comma, so the field and
     * methods can follow.
     */
    ;

    /**
     * Set once per constant by the constructor; getValue returns it, and the switch in findByValue
     * must use the same numbers.
     */
    private final int value;

    ApiErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Returns null for a number without a constant.
     */
    public static ApiErrorCode findByValue(int value) {
        // A constant added above needs its own case here as well, or findByValue returns null for
        // its number; negative numbers and anything above 10 also give null.
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR;
            case 2:
                return BOOKAPI_GET_DETAIL_FILTERED_ERROR;
            case 3:
                return BOOKMALLAPI_SESSION_EXPIRED;
            case 4:
                return READERAPI_NO_AVAILABLE_TIMEPOINT_DATA;
            case 5:
                return UGCAPI_DUP_ACTION_ERROR;
            case 6:
                return UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR;
            case 7:
                return UGCAPI_USER_BLOCK_OTHERS_ERROR;
            case 8:
                return USERAPI_DUP_USERNAME_ERROR;
            case 9:
                return USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR;
            case 10:
                return USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR;
            default:
                return null;
        }
    }
}
