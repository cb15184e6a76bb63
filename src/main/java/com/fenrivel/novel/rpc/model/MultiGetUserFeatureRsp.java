package com.fenrivel.novel.rpc.model;

import app.rpc.core.meta.RpcMeta;
import b.j.d.w.b_2;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class MultiGetUserFeatureRsp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = RpcMeta.class;
    /**
     * Keyed by String; a missing key and a null value both read as null from get.
     */
    @b_2("UserFeatureInfo")
    public Map<String, GetUserFeatureRsp> userFeatureInfo;
}
