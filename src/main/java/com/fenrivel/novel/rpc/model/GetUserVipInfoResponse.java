package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetUserVipInfoResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    /**
     * code is an enum reference, so an unset status reads as null rather than any numbered code.
     */
    public ApiErrorCode code;
    public GetUserVipInfoData data;
    @b_2("log_id")
    public String logID;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
}
