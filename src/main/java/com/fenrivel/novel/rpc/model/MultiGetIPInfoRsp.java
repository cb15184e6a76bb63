package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetIPInfoRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Map.get returns null both for a missing key and for a key mapped to null.
     */
    @b_2("LocationKV")
    public Map<String, GetIPInfoRsp> locationKV;
}
