package com.fenrivel.novel.rpc.model;

import app.rpc.field.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetSpecialPushResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    // Keeps the field type class referenced
    private static Class fieldTypeClassRef = RpcConstants.class;

    @b_2("tt_stable")
    public String tTStable;
    @b_2("log_id")
    public String logID;
    public String message;
    /**
     * data can be null, as any reference field can; check it before use.
     */
    public SpecialPushData data;
    public ApiErrorCode code;
}
