/*
 * Key kind coded 1 or 2, with no constant for 0.
 */
package com.fenrivel.novel.rpc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum KeyType {
    @SerializedName("1")
    Device(1),
    @SerializedName("2")
    User(2);

    private final int value;

    KeyType(int value) {
        this.value = value;
    }

    /**
     * Codes start at 1, so 0, the default of an unset int, returns null rather than Device; only 1
     * and 2 resolve.
     */
    public static KeyType findByValue(int value) {
        switch (value) {
            case 1:
                return Device;
            case 2:
                return User;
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
