package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum UserAction {
    @b_2("1")
    SignIn(1),
    ;

    private final int value;

    private UserAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 maps to a constant; every other value, including 0, returns null.
     */
    public static UserAction findByValue(int value) {
        switch (value) {
            case 1: return SignIn;
            default: return null;
        }
    }
}
