package com.fenrivel.novel.rpc.model;

import app.json.core.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Each FieldAlias string equals the constant's value, so change them together.
 */
@RpcKeep
public enum UserReadMode {
    @FieldAlias("0")
    NOSET(0),
    @FieldAlias("1")
    TEENAGER(1),
    @FieldAlias("2")
    ADULT(2);

    private final int value;

    public int getValue() {
        return this.value;
    }

    UserReadMode(int value) {
        this.value = value;
    }

    /**
     * Returns null for any value outside 0 to 2, and callers must check for that.
     */
    public static UserReadMode findByValue(int value) {
        if (value == 0) {
            return NOSET;
        }
        if (value == 1) {
            return TEENAGER;
        }
        if (value != 2) {
            return null;
        }
        return ADULT;
    }
}
