package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class MGetPostDataResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Code and data are both references and stay null until set.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
    public MGetPostData data;
}
