package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum OpeationType {
    @b_2("0")
    No(0),
    @b_2("1")
    Guide(1);

    private final int value;

    private OpeationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * 0 maps to No and 1 maps to Guide. Other values return null.
     */
    public static OpeationType findByValue(int value) {
        switch (value) {
            case 0: return No;
            case 1: return Guide;
            default: return null;
        }
    }
}
