package com.fenrivel.novel.rpc.model;

import base.net.rpc.types.RpcConstants;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public class DeviceToken implements Serializable {

    private static Class fieldTypeClassRef = RpcConstants.class;

    private static final long serialVersionUID = 0L;
    public long id;
    @b_2("app_id")
    public int appId;
    @b_2("device_id")
    public long deviceId;
    @b_2("token_type")
    public int tokenType;
    @b_2("token_value")
    public String tokenValue;
    @b_2("token_enabled")
    public boolean tokenEnabled;
    @b_2("token_debug_enabled")
    public boolean tokenDebugEnabled;
    /**
     * As int these hold at most 2147483647; Device declares the same names as long.
     */
    @b_2("create_time")
    public int createTime;
    @b_2("modify_time")
    public int modifyTime;
}
