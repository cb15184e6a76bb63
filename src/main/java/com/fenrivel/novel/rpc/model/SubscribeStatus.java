package com.fenrivel.novel.rpc.model;

import app.json.binding.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum SubscribeStatus {
    @FieldAlias("-1")
    Unknown(-1),
    @FieldAlias("1")
    Success(1),
    @FieldAlias("2")
    Cancel(2),
    @FieldAlias("3")
    Init(3);

    private final int value;

    private SubscribeStatus(int value) {
        this.value = value;
    }

    /**
     * No constant uses 0: findByValue(0) returns null, as does any value other than -1, 1, 2 or 3.
     */
    public static SubscribeStatus findByValue(int value) {
        switch(value) {
            case -1:
                return Unknown;
            case 1:
                return Success;
            case 2:
                return Cancel;
            case 3:
                return Init;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
