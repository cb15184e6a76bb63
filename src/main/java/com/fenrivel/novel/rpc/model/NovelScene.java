package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum NovelScene {
    /**
     * Numbering starts at 1, so findByValue(0) returns null, as does anything above 5.
     */
    @b_2("1")
    DETAIL(1),
    @b_2("2")
    SHARE(2),
    @b_2("3")
    BOOKSHELF(3),
    @b_2("4")
    READER(4),
    @b_2("5")
    SEARCH(5);

    private final int value;

    private NovelScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static NovelScene findByValue(int value) {
        switch (value) {
            case 1: return DETAIL;
            case 2: return SHARE;
            case 3: return BOOKSHELF;
            case 4: return READER;
            case 5: return SEARCH;
            default: return null;
        }
    }
}
