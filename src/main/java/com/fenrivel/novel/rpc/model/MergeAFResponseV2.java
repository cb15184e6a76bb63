package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MergeAFResponseV2 implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    @b_2("tt_stable")
    public String tTStable;
    public String message;
    @b_2("log_id")
    public String logID;
    public ApiErrorCode code;
    /**
     * Same shape as MergeAFResponse except for the type of data.
     */
    public Data data;
}
