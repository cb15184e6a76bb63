package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Holds the same status fields as the other responses: code, message and two log strings.
 */
@RpcKeep
public class DiggRsponse implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public ApiErrorCode code;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
    public String message;
}
