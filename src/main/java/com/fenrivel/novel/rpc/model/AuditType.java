/*
 * Three audit states, PUBLISH (1), NEED_AUDIT (2) and AUDIT_CALLBACK (3), stored as ints and
 * written to JSON as their digit strings.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum AuditType {
    @SerializedName("1")
    PUBLISH(1),
    @SerializedName("2")
    NEED_AUDIT(2),
    @SerializedName("3")
    AUDIT_CALLBACK(3),
    ;

    private final int value;

    private AuditType(int value) {
        this.value = value;
    }

    /**
     * Numbering starts at 1, so 0 and any value above 3 return null.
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
