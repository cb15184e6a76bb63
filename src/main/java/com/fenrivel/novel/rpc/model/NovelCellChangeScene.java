package com.fenrivel.novel.rpc.model;

import app.json.mapping.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Zero maps to EXCHANGE, so an int left at its default reads as EXCHANGE, not as missing.
 */
@RpcKeep
public enum NovelCellChangeScene {
    @FieldAlias("0")
    EXCHANGE(0),

    @FieldAlias("1")
    LANDPAGE(1),

    @FieldAlias("2")
    DETAIL(2),

    ;

    private final int value;

    private NovelCellChangeScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Values outside 0 to 2 return null.
     */
    public static NovelCellChangeScene findByValue(int value) {
        switch (value) {
            case 0:
                return EXCHANGE;
            case 1:
                return LANDPAGE;
            case 2:
                return DETAIL;
            default:
                return null;
        }
    }
}
