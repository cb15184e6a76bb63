package com.fenrivel.novel.rpc.model;

import app.rpc.core.constants.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class GetVipProductListResponse implements Serializable {
    /**
     * Fixed at 0. Changing it stops Java serialization from reading back instances written before
     * the change.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcConstants.class;
    public ApiErrorCode code;
    public VipProductListData data;
    @b_2("log_id")
    public String logID;
    public String message;
    @b_2("tt_stable")
    public String tTStable;
}
