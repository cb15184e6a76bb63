package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class OkSpinCallbackResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = e_2.class;
    /**
     * code and message have no name annotation. code is null in a new instance.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
    @b_2("log_id")
    public String logID;

    public OkSpinCallbackResponse() {
    }
}
