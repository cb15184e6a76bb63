package com.fenrivel.novel.rpc.model;

import app.rpc.serialize.fieldtype.FieldTypes;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DoActionResponse implements Serializable{

    private static Class fieldTypeClassRef = FieldTypes.class;
    private static final long serialVersionUID = 0L;
    public String message;
    @b_2(value = "log_id")
    public String logID;
    @b_2(value = "tt_stable")
    public String tTStable;
    /**
     * Typed as ApiErrorCode, not the ErrorCode or ErrCode enums declared alongside in this
     * package.
     */
    public ApiErrorCode code;
}
