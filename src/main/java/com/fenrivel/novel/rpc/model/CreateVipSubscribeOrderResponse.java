package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class CreateVipSubscribeOrderResponse implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    /**
     * Changing this 0 makes Java serialization reject instances that were serialized with the
     * earlier value.
     */
    private static final long serialVersionUID = 0L;
    @b_2("log_id")
    public String logID;
    @b_2("tt_stable")
    public String tTStable;
    public VipSubscribeOrderData data;
    public ApiErrorCode code;
    public String message;
}
