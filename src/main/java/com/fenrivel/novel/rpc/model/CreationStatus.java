/*
 * Gives each creation state a fixed integer code. Gson reads and writes each constant under its
 * quoted annotated name, and callers convert through findByValue and getValue.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CreationStatus {

    @SerializedName("0")
    Finish(0),
    @SerializedName("1")
    Updating(1),
    @SerializedName("4")
    UpdateStop(4);

    private final int value;

    private CreationStatus(int value) {
        this.value = value;
    }

    /**
     * Codes 2 and 3 are unused, so findByValue(2) returns null, as does any code other than 0, 1
     * or 4.
     */
    public static CreationStatus findByValue(int value) {
        switch (value) {

            case 0:
                return Finish;
            case 1:
                return Updating;
            case 4:
                return UpdateStop;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
