/*
 * Wire enum of five cold-start data sources numbered 1 to 5, each mapped by Gson to its number as
 * text and converted to and from int by getValue and findByValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ColdStartDataSource {
    @SerializedName("1")
    FacebookSdk(1),
    @SerializedName("2")
    AppsflyerSdk(2),
    @SerializedName("3")
    UgRealTimeApi(3),
    @SerializedName("4")
    GoogleApi(4),
    @SerializedName("5")
    AfPushApi(5);

    private final int value;

    private ColdStartDataSource(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ColdStartDataSource findByValue(int value) {
        switch (value) {
            case 1:
                return FacebookSdk;
            case 2:
                return AppsflyerSdk;
            case 3:
                return UgRealTimeApi;
            case 4:
                return GoogleApi;
            case 5:
                return AfPushApi;
            default:
                // There is no constant for 0, so findByValue(0), like any value above 5, returns
                // null.
                return null;
        }
    }
}
