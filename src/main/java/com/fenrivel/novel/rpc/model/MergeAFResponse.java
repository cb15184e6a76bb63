package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("tt_stable")
    public String tTStable;
    public String message;
    @b_2("log_id")
    public String logID;
    /**
     * This response has no primitive fields, so every field, code included, is null until set.
     */
    public ApiErrorCode code;
    public AFData data;
}
