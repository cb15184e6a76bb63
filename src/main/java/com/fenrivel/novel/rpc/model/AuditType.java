package com.fenrivel.novel.rpc.model;

import app.serialize.annotation.FieldAlias;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AuditType {
    @FieldAlias("1")
    PUBLISH(1),
    @FieldAlias("2")
    NEED_AUDIT(2),
    @FieldAlias("3")
    AUDIT_CALLBACK(3),
    ;

    private final int value;

    private AuditType(int value) {
        this.value = value;
    }

    /**
     * Values start at 1. Both 0, the value of an unset int field, and anything above 3 return
     * null.
     */
    public static AuditType findByValue(int value) {
        switch (value) {
            case 1:
                return PUBLISH;
            case 2:
                return NEED_AUDIT;
            case 3:
                return AUDIT_CALLBACK;
            default:
                return null;
        }
    }

    public int getValue() {
        return this.value;
    }
}
