package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Unlike the other delete responses, this one has no tTStable field.
 */
@RpcKeep
public class DeleteObjectResponse implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    @b_2("log_id")
    public String logID;
    public ApiErrorCode code;
    public String message;
}
