package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelDimensionEnum {
    @b_2("1")
    TOPIC(1),
    @b_2("2")
    ROLE(2),
    @b_2("3")
    PLOT(3),
    /**
     * OTHER jumps to 10, which leaves 4 to 9 unassigned.
     */
    @b_2("10")
    OTHER(10);

    private final int value;

    private NovelDimensionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Values 4 through 9, and anything else not listed, return null.
     */
    public static NovelDimensionEnum findByValue(int value) {
        switch (value) {
            case 1: return TOPIC;
            case 2: return ROLE;
            case 3: return PLOT;
            case 10: return OTHER;
            default: return null;
        }
    }
}
