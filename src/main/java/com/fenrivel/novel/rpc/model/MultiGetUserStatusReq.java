package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MultiGetUserStatusReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Two separate id lists; nothing here requires them to match in size or order.
     */
    @b_2("Dids")
    public List<String> dids;
    @b_2("Uids")
    public List<String> uids;
    @b_2("AppId")
    public String appId;
}
