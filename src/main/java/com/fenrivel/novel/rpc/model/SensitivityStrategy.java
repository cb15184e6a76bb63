package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SensitivityStrategy {
    @b_2("1")
    Strict(1),
    @b_2("2")
    Loose(2),
    @b_2("3")
    Refined(3),
    ;

    private final int value;

    SensitivityStrategy(int value) {
        this.value = value;
    }

    //get int value
    public int getValue() {
        return this.value;
    }

    //find by int value
    public static SensitivityStrategy findByValue(int value) {
        switch (value) {
            case 1:
                return Strict;
            case 2:
                return Loose;
            case 3:
                return Refined;
            default:
                return null;
        }
    }
}
