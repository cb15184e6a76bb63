package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class UploadEventResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = e_2.class;
    /**
     * Status-only reply; code, message and logID are null unless assigned.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
}
