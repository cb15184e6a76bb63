/*
 * TTS availability per item, coded 0 to 2; Gson reads and writes the codes as constant names, and
 * findByValue turns a raw int back into a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ItemTtsAvailability {
    @SerializedName("0")
    Available(0),
    @SerializedName("1")
    ContentVerifying(1),
    @SerializedName("2")
    NoTtsData(2);

    private final int value;

    ItemTtsAvailability(int value) {
        this.value = value;
    }

    /**
     * Only 0, 1 and 2 resolve, to Available, ContentVerifying and NoTtsData; any other int returns
     * null, so a null here is not the same as NoTtsData.
     */
    public static ItemTtsAvailability findByValue(int value) {
        switch (value) {
            case 0:
                return Available;
            case 1:
                return ContentVerifying;
            case 2:
                return NoTtsData;
            default:
                return null;
        }
    }

    /**
     * Get the integer value of this enum value.
     */
    public int getValue() {
        return value;
    }
}
