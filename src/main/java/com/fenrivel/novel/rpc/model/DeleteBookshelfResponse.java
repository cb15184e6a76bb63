package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * This response has no payload beyond code, message and the two log strings.
 */
@RpcKeep
public class DeleteBookshelfResponse implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
    public ApiErrorCode code;
    public String message;
}
