package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum BookStatus {
    @b_2("1") UpShelf(1),

    @b_2("2") StayToShelf(2),

    @b_2("3") DownShelf(3),

    @b_2("4") DownShelfAtDetail(4);


    private final int value;

    private BookStatus(int value) {
        this.value = value;
    }

    public static com.fenrivel.novel.rpc.model.BookStatus findByValue(int value) {
        switch (value) {
            case 1:
                return UpShelf;
            case 2:
                return StayToShelf;
            case 3:
                return DownShelf;
            case 4:
                return DownShelfAtDetail;
            default:
                // Any other code returns null, and callers must handle it.
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
