/*
 * Enumerates the three payment channels as codes 1 to 3. Gson writes each constant as its code
 * string, and findByValue turns an int code back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum I18nPayChannel {
    /**
     * 支付渠道
     */
    @SerializedName("1")

    GOOGLE_PAY(1),
    /**
     * 支付渠道
     */
    @SerializedName("2")
    APPLE_PAY(2),
    /**
     * 支付渠道
     */
    @SerializedName("3")
    WEB_PAY(3),
    ;

    private final int value;

    private I18nPayChannel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * A code of 0 or 4 falls to the default branch and yields null, so an unknown channel has no
     * constant.
     */
    public static I18nPayChannel findByValue(int value) {
        switch (value) {
            default:
                return null;

            case 1:
                return GOOGLE_PAY;

            case 2:
                return APPLE_PAY;

            case 3:
                return WEB_PAY;
        }
    }
}
