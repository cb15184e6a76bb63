package com.fenrivel.novel.rpc.model;

import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

//订单状态
@RpcKeep
public enum OrderStatus {
    /**
     * Unknown is -1 and no constant uses 0, so a default int field maps to no status.
     */
    @b_2("-1")
    Unknown(-1),
    @b_2("1")
    Success(1),
    @b_2("2")
    Failure(2),
    @b_2("3")
    Pending(3),
    @b_2("4")
    Init(4),
    @b_2("5")
    Cancel(5);

    private final int value;

    private OrderStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for 0 and for any value other than -1 and 1 through 5.
     */
    public static OrderStatus findByValue(int value) {
        switch (value) {
            case -1: return Unknown;
            case 1: return Success;
            case 2: return Failure;
            case 3: return Pending;
            case 4: return Init;
            case 5: return Cancel;
            default: return null;
        }
    }
}
