package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetUserStatusRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Null until set; get on an absent key returns null rather than throwing.
     */
    @b_2("UsersPermissionInfo")
    public Map<String, StatusInfo> usersPermissionInfo;
}
