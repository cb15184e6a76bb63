package com.fenrivel.novel.rpc.model;

import b.a.n0.x.e_2;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class SetSpecialPushResponse implements Serializable{

    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = e_2.class;

    /**
     * code and message carry no annotation, while logID and tTStable do. All four start as null.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
}
