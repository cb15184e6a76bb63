package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public class DeviceInfo implements java.io.Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    /**
     * Both ids are String here, while other device models hold device ids as long.
     */
    @b_2("UserID")
    public String userID;
    @b_2("DeviceID")
    public String deviceID;
}
