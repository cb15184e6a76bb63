/*
 * Enumerates audit states by int code. Gson reads and writes each state as its SerializedName
 * string, and findByValue maps a raw int back to a constant.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

/**
 * Audit states are numbered 1 to 6, and each SerializedName string must equal the value passed to the
 * constructor.
 */
@RpcKeep
public enum VerifyStatusType {
    @SerializedName("1")
    WaitAudit(1),
    @SerializedName("2")
    FirstAuditFail(2),
    @SerializedName("3")
    ModifyAuditFail(3),
    @SerializedName("4")
    AuditPass(4),
    @SerializedName("5")
    ModifyWaitAudit(5),
    @SerializedName("6")
    DeleteAuditFail(6);

    /**
     * Fixed for each constant at construction and returned by getValue; this is the code to use
     * wherever an int is needed instead of the enum.
     */
    private final int value;

    public int getValue() {
        return this.value;
    }

    VerifyStatusType(int value) {
        this.value = value;
    }

    /**
     * A switch over codes 1 to 6; 0, negatives and anything above 6 return null, for example
     * findByValue(7), so callers must handle a missing state.
     */
    public static VerifyStatusType findByValue(int value) {
        switch (value) {
            case 1:
                return WaitAudit;
            case 2:
                return FirstAuditFail;
            case 3:
                return ModifyAuditFail;
            case 4:
                return AuditPass;
            case 5:
                return ModifyWaitAudit;
            case 6:
                return DeleteAuditFail;
            default:
                return null;
        }
    }
}
