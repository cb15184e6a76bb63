package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeleteUserReadHistoryResponse implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * Holds the same four fields as the other delete responses, declared in a different order.
     */
    public ApiErrorCode code;
    public String message;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
}
