package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum CreationStatus {

    @b_2("0")
    Finish(0),
    @b_2("1")
    Updating(1),
    @b_2("4")
    UpdateStop(4);

    private final int value;

    private CreationStatus(int value) {
        this.value = value;
    }

    /**
     * Only 0, 1 and 4 have constants, so 2, 3 and any other value return null.
     */
    public static CreationStatus findByValue(int value) {
        switch (value) {

            case 0:
                return Finish;
            case 1:
                return Updating;
            case 4:
                return UpdateStop;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }
}
