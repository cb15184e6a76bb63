/*
 * Reports the outcome of an ID lookup as 0 for success, 1 when the ID does not exist and 2 for an
 * internal error.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum IDStatus {
    @SerializedName("0")
    SUCCESS(0),
    /**
     * ID不存在
     */
    @SerializedName("1")
    NOTEXIST(1),
    @SerializedName("2")
    INNERErr(2),
    ;

    private final int value;

    private IDStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Maps those three codes back to constants; any other int, for example 3, returns null instead
     * of throwing.
     */
    public static IDStatus findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 0:
                return SUCCESS;

            case 1:
                return NOTEXIST;

            case 2:
                return INNERErr;
        }
    }
}
